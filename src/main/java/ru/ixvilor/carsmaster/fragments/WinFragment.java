/*
 * Win screen that shows a final score and level from static fields, which setFinalScore and
 * setLevel fill before it is shown. onStart repaints from those fields each time. It looks the
 * views up through the activity, skips any it cannot find and gives the rest the host's font.
 * Share passes the score and level to the host, and OK only tells the host the screen is
 * dismissed, with no ad request.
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

public class WinFragment extends Fragment implements View.OnClickListener {

	/**
	 * The host must implement this, because the fragment casts getActivity() to it.
	 */
	public interface Listener {
		void onWinScreenDismissed();
		void showAd();
		void shareResult(int mScore, String mLevel);
		 Typeface getFont();
	}

	// ---------------- SINGLETON -----------------
	private static WinFragment instance = null;

	/**
	 * Static, so values set before the fragment is created or recreated are kept; they stay 0 and
	 * "" until set.
	 */
	private static int mScore = 0;
	private static String mLevel = "";

	/**
	 * One fragment, made on the first call and reused afterwards.
	 */
	public static WinFragment getInstance(Listener listener) {
		if (instance == null) {
			instance = new WinFragment();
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

		View v = inflater.inflate(R.layout.fragment_win, container, false);

		Log.v("tag", "WinFragment - onCreateView");
		
		v.findViewById(R.id.okDialog).setOnClickListener(this);
		v.findViewById(R.id.shareLevel).setOnClickListener(this);
		return v;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// paint our UI based on the stored score and level
		updateUi();
	}
	
	/**
	 * Views are found in the activity's hierarchy, so they appear only once this fragment's layout
	 * is attached, and each one is null-checked. String.valueOf turns a null level into the text
	 * "null".
	 */
	void updateUi() {

		if (getActivity() == null) {
			return;
		}

		TextView textScore = (TextView) getActivity().findViewById(
				R.id.textScore);
		TextView textCongratulation = (TextView) getActivity().findViewById(
				R.id.textCongratulation);
		TextView level = (TextView) getActivity().findViewById(R.id.textLevel);
		Button okButton = (Button) getActivity().findViewById(R.id.okDialog);

		if (textScore != null) {
			textScore.setText(String.valueOf(mScore));
			textScore.setTypeface(((Listener)getActivity()).getFont());
		}
		if (level != null) { 
			level.setText(String.valueOf(mLevel));
			level.setTypeface(((Listener)getActivity()).getFont());
		}
		if (textCongratulation != null) {
			textCongratulation.setTypeface(((Listener)getActivity()).getFont());
		}
		if (okButton != null) {
			okButton.setTypeface(((Listener)getActivity()).getFont());
		}
	}

	// ---------------------------------------------------------------
	// Implementation of View.OnClickListener
	// ---------------------------------------------------------------
	
	@Override
	public void onClick(View view) {
		// Only okDialog and shareLevel get this listener, so any other id here is the OK button.
		if (view.getId() == R.id.shareLevel) {
			// share button clicked; share result
			((Listener) getActivity()).shareResult(mScore, mLevel);

		} else {
			// ok button clicked; dismiss the screen
			((Listener) getActivity()).onWinScreenDismissed();
		}
	}
}
