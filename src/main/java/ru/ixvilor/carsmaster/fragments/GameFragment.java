/*
 * Game screen that shows a picture, the level, the score and three answer buttons, and acts as the
 * view side of a CarsGame through the GameLink callbacks. The game sits in a static field, so
 * setGame must run before the view is created: onCreateView links this fragment to the game and
 * calls firstInit. Button presses become game.answer with index 0 to 2, and the game redraws
 * through the set* callbacks. Its game-over, end, ad and level-up events are passed on to the host
 * activity.
 */
package ru.ixvilor.carsmaster.fragments;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ru.ixvilor.carsmaster.CarsGame;
import ru.ixvilor.carsmaster.R;

public class GameFragment extends Fragment implements View.OnClickListener, CarsGame.GameLink {

	/**
	 * The host activity must implement this, because every call casts getActivity() to it; any
	 * other host makes the cast throw ClassCastException.
	 */
	public interface Listener {
		 void onGameOver(int scores, String levelTag);
		 void onEndGame(int scores, String levelTag);
		 void showAd();
		 Typeface getFont();
		 void levelUp(String level, int score); 
	}
	
	private TextView levelText, scoresText;
	private ImageView img;
	private Button button1, button2, button3;
	/**
	 * Holds the bitmap on screen so that it can be recycled when the next one arrives; it is null
	 * before the first image.
	 */
	private Bitmap currentImg = null;
	// ---------------- SINGLETON -----------------
	private static GameFragment instance = null;
	private static CarsGame game = null;
	
	
	/**
	 * Returns one shared fragment, created on the first call and reused afterwards.
	 */
	public static GameFragment getInstance(Listener listener) {
		if (instance == null) {
			instance = new GameFragment();
		}
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_game, container, false);

		Log.v("tag", "GameFragment - onCreateView");
		bindControls(v);
		
		//биндим игру
		game.setLink(this);
		game.firstInit();
		return v;
	}

	public void setGame(CarsGame game){
		// The game being replaced is dropped here, so its quests cursor is closed.
		if (GameFragment.game != null)
			GameFragment.game.close();
		// The game is static, so it outlives any one view of this fragment and is linked again on
		// each onCreateView.
		GameFragment.game = game;
	}
	
	public CarsGame getGame(){
		return game;
	}

	
	private void bindControls(View v) {

		levelText = ((TextView) v.findViewById(R.id.levelText));
		scoresText = ((TextView) v.findViewById(R.id.scoresText));
		// The host supplies the font for both labels and, below, for the three buttons.
		levelText.setTypeface(((Listener) getActivity()).getFont());
		scoresText.setTypeface(((Listener) getActivity()).getFont());
		
		
		img = (ImageView) v.findViewById(R.id.imageView1);
		
		button1 = ((Button) v.findViewById(R.id.button1));
		button2 = ((Button) v.findViewById(R.id.button2));
		button3 = ((Button) v.findViewById(R.id.button3));

		
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		
		
		button1.setTypeface(((Listener) getActivity()).getFont());
		button2.setTypeface(((Listener) getActivity()).getFont());
		button3.setTypeface(((Listener) getActivity()).getFont());
	}
	

	@Override
	public void onClick(View v) {
		// Button order maps to answer index: button1 is 0, button2 is 1 and button3 is 2.
		switch(v.getId()){
		case R.id.button1:
			game.answer(0);
			break;
		case R.id.button2:
			game.answer(1);
			break;
		case R.id.button3:
			game.answer(2);
			break;
		}
	}

	@Override
	public void setScoresText(String str) {
		scoresText.setText(str);
	}

	@Override
	public void setLevelText(String str) {
		levelText.setText(str);
	}

	@Override
	public void setImage(Bitmap bmp) {
		// The new bitmap is put on screen before the old one is recycled, so the view never holds
		// a recycled bitmap. Passing the bitmap already shown would recycle the one now displayed.
		img.setImageBitmap(bmp);
		if ( currentImg != null ){
			currentImg.recycle();
		}
		currentImg = bmp;
	}

	@Override
	public void setBtnText(int pos, String text) {
		switch(pos){
		case 0:
			button1.setText(text);
		case 1:
			button2.setText(text);
		case 2:
			button3.setText(text);
		}
	}

	/**
	 * This and the three callbacks below reach the host activity unchanged.
	 */
	@Override
	public void gameOver(int finalScores, String levelTag) {
		((Listener)getActivity()).onGameOver(finalScores, levelTag);
		
	}

	@Override
	public void endGame(int finalScores, String levelTag) {
		((Listener)getActivity()).onEndGame(finalScores, levelTag);
		
	}

	@Override
	public void showAd() {
		((Listener) getActivity()).showAd();
		
	}

	@Override
	public void levelUp(String level, int score) {
		((Listener)getActivity()).levelUp(level, score);
		
	}
 
}
