/*
 * Start menu offering two game modes, main and retro, each shown with its stored level and score.
 * onCreateView reads both values from the default SharedPreferences under the keys held in
 * MainActivity2. It turns a stored level name into display text with getRealLevel, applies the
 * host's font to every label and makes the two mode views clickable. A click asks the host to
 * start the chosen mode, and onStart logs and calls updateUi.
 */
package ru.ixvilor.carsmaster.fragments;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.ixvilor.carsmaster.MainActivity2;
import ru.ixvilor.carsmaster.R;

public class MainFragment extends Fragment implements View.OnClickListener {

	/**
	 * The host must implement this, because each call casts getActivity() to it; any other host
	 * makes the cast throw ClassCastException.
	 */
	public interface Listener {
		 void onStartMainGame();
		 void onStartRetroGame();
		 Typeface getFont();
		 void onAdOffButtonClicked();
	}
	
	// ---------------- SINGLETON -----------------
	private static MainFragment instance = null;

	
	/**
	 * One fragment, made on the first call and reused afterwards.
	 */
	public static MainFragment getInstance(Listener listener) {
		if (instance == null) {
			instance = new MainFragment();
		}

		return instance;
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		
        View v = inflater.inflate(R.layout.fragment_main, container, false);

        
        Log.v("tag", "MainFragment - onCreateView");

        // onClick handles these same two ids, so an id added here also needs a case there.
        int[] CLICKABLES = new int[] {
                R.id.mainGame, R.id.retroGame
            };
        
        
        TextView scoreMainLevelText = (TextView)v.findViewById(R.id.titleMainScoreText);
        TextView scoreMainText = (TextView)v.findViewById(R.id.titleMainScore);
        TextView scoreRetroLevelText = (TextView)v.findViewById(R.id.titleRetroScoreText);
        TextView scoreRetroText = (TextView)v.findViewById(R.id.titleRetroScore);
        
        TextView titleMainText = (TextView)v.findViewById(R.id.titleMainGame);
        
        // The font comes from the host, and each of the six labels asks for it separately.
        titleMainText.setTypeface(((Listener) getActivity()).getFont());
        scoreMainLevelText.setTypeface(((Listener) getActivity()).getFont());
        scoreMainText.setTypeface(((Listener) getActivity()).getFont());
        
        TextView titleRetroText = (TextView)v.findViewById(R.id.titleRetroGame);
        titleRetroText.setTypeface(((Listener) getActivity()).getFont());
        scoreRetroLevelText.setTypeface(((Listener) getActivity()).getFont());
        scoreRetroText.setTypeface(((Listener) getActivity()).getFont());
        
        // A mode that was never played shows score 0 and an empty level, from the defaults below.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Получаем текущий уровень и очки из настроек
        scoreMainLevelText.setText(getRealLevel(pref, MainActivity2.MAIN_LEVEL_PREF));
        scoreMainText.setText(pref.getInt(MainActivity2.MAIN_SCORE_PREF, 0) + "");
        
        scoreRetroLevelText.setText(getRealLevel(pref, MainActivity2.RETRO_LEVEL_PREF));
        scoreRetroText.setText(pref.getInt(MainActivity2.RETRO_SCORE_PREF, 0) + "");
       
       // Only these two views become clickable; the score labels do not react to taps.
       for (int i : CLICKABLES) {
            v.findViewById(i).setOnClickListener(this);
        }
       
       return v;
    }
	
	/**
	 * The preference holds the name of a string resource, not the text itself: a stored "x" is
	 * looked up as the string x in this package and its text is returned. An empty or absent value
	 * gives "". A name that matches no string resource gives id 0, and getString then throws
	 * Resources.NotFoundException.
	 */
	private String getRealLevel(SharedPreferences pref, String prefName){
		String levelTag = pref.getString(prefName, "");
        if (!"".equals(levelTag)){
        	return getString(getResources().getIdentifier(levelTag, "string", getActivity().getPackageName()));
        }else
        	return "";
	}
	

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
        case R.id.mainGame:
        	// button clicked: start game
            ((Listener)getActivity()).onStartMainGame();
            break;
        case R.id.retroGame:
        	// button clicked: start game
            ((Listener)getActivity()).onStartRetroGame();
            break;
		}
		
	}
	
	
	
	// ---------------------------------------------------------------
    // Fragment life-cycle
    // ---------------------------------------------------------------

    @Override
    public void onStart() {
    	Log.v("tag", "MainFragment - onStart");
        super.onStart();
        updateUi();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void updateUi() {
    	
        if (getActivity() == null) {
            return;
        }
        
        
        
    }
    
}
