/*
 * Game-over screen that shows a final score and level held in static fields, which setFinalScore
 * and setLevel fill before the screen appears. onStart repaints from those fields each time the
 * fragment starts, finding the views through the activity and applying the host's font. The share
 * button passes the score and level to the host. The other button tells the host the screen is
 * dismissed and then asks it to show an ad.
 */
package ru.ixvilor.carsmaster.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ru.ixvilor.carsmaster.R;

public class GameOverFragment extends Fragment implements View.OnClickListener {

	/**
	 * The host must implement this; the fragment casts getActivity() to it.
	 */
	public interface Listener {
		void shareResult(int mScore, String mLevel);
		void showAd();
		void onGameOverScreenDismissed();
		 Typeface getFont();
	}

	// ---------------- SINGLETON -----------------
	private static GameOverFragment instance = null;

	/**
	 * Static, so values set before the fragment is created or recreated are kept; they stay 0 and
	 * "" until set.
	 */
	private static int mScore = 0;
	private static String mLevel = "";

	/**
	 * One fragment, made on the first call and reused afterwards.
	 */
	public static GameOverFragment getInstance(Listener listener) {
		if (instance == null) {
			instance = new GameOverFragment();
		}
		return instance;
	}

	public static void setFinalScore(int score) {
		mScore = score;
	}

	public static void setLevel(String level) {
		mLevel = level;
	}

	// ---------------------------------------------------------------
	// Fragment life-cycle
	// ---------------------------------------------------------------

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_gameover, container, false);

		Log.v("tag", "GameOverFragment - onCreateView");
		
		v.findViewById(R.id.shareLevel).setOnClickListener(this);
		v.findViewById(R.id.okDialog).setOnClickListener(this);
		return v;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// paint our UI based on the stored score and level
		updateUi();
	}
	
	/**
	 * Views are looked up in the activity's hierarchy rather than through getView(), so they are
	 * found only once this fragment's layout is attached. A detached fragment does nothing.
	 */
	void updateUi() {

		if (getActivity() == null) {
			return;
		}

		TextView textScore = (TextView) getActivity().findViewById(
				R.id.textScore);
		TextView level = (TextView) getActivity().findViewById(R.id.textLevel);

		if (textScore != null) {
			textScore.setText(String.valueOf(mScore));
			textScore.setTypeface(((Listener)getActivity()).getFont());
		}
		if (level != null) {
			level.setText(mLevel);
			level.setTypeface(((Listener)getActivity()).getFont());
		}
		
		((Button)getActivity().findViewById(R.id.okDialog)).setTypeface(((Listener)getActivity()).getFont());
		((TextView)getActivity().findViewById(R.id.textGameOver)).setTypeface(((Listener)getActivity()).getFont());
	}

	// ---------------------------------------------------------------
	// Implementation of View.OnClickListener
	// ---------------------------------------------------------------

	@Override
	public void onClick(View view) {
		// Only shareLevel and okDialog get this listener, so any other id here is the OK button.
		if (view.getId() == R.id.shareLevel) {
			// share button clicked; share result
			((Listener) getActivity()).shareResult(mScore, mLevel);

		} else {
			// ok button clicked; dismiss the screen and show an ad
			((Listener) getActivity()).onGameOverScreenDismissed();
			((Listener) getActivity()).showAd();
		}
	}
}
