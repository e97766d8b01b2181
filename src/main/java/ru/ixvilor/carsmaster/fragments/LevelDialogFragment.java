/*
 * Level-up dialog that shows a fixed heading, the level reached and the score, taken from static
 * fields that setLevel and setScore fill before the dialog is shown. onCreateDialog removes the
 * title bar. onCreateView gives the window a white background, fills the texts and applies the
 * host's font. Share passes the score and level to the host, and the other button closes the
 * dialog.
 */
package ru.ixvilor.carsmaster.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ru.ixvilor.carsmaster.R;

public class LevelDialogFragment extends DialogFragment implements View.OnClickListener {
	
	/**
	 * There is one shared instance and level and score are static, so each setLevel or setScore
	 * call changes what the next showing displays.
	 */
	private static LevelDialogFragment instance = null;
	private static String level;
	private static int score;
	
	/**
	 * The host must implement this, because the dialog casts getActivity() to it.
	 */
	public interface Listener {
		 void shareResult(int score, String levelName);
		 Typeface getFont();
	}
	

	public static LevelDialogFragment getInstance(){
		if ( instance == null )
			instance = new LevelDialogFragment();
		return instance;
	} 
	
	public void setLevel(String level){
		LevelDialogFragment.level = level;
	}

	public void setScore(int score){
		LevelDialogFragment.score = score;
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		
		// Opaque white replaces the dialog window's default background.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffffff")));

        View v = inflater.inflate(R.layout.dialog_levelup, container, false);

        Log.v("tag", "LevelDialogFragment - onCreateView");
        
        TextView tv1 = (TextView)v.findViewById(R.id.textView1);
        TextView tv2 = (TextView)v.findViewById(R.id.textView2);
        TextView tv3 = (TextView)v.findViewById(R.id.textView3);
        
        tv1.setText(getString(R.string.level_up_str));
        tv1.setTypeface(((Listener) getActivity()).getFont());
        
        tv2.setText(LevelDialogFragment.level);
        tv2.setTypeface(((Listener) getActivity()).getFont());
        
        // Appending "" turns the int into text, so 120 becomes "120".
        tv3.setText(LevelDialogFragment.score + "");
        tv3.setTypeface(((Listener) getActivity()).getFont());
        
        Button shareLevel = (Button)v.findViewById(R.id.shareLevel);
        shareLevel.setOnClickListener(this);
        
        Button okDialog = (Button)v.findViewById(R.id.okDialog);
        okDialog.setTypeface(((Listener) getActivity()).getFont());
        okDialog.setOnClickListener(this);
        
        return v;
    }
	
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
	    
	    // A window feature can be requested only before content is set, so the title is removed
	    // here, before DialogFragment places the view in the dialog.
	    Dialog dialog = super.onCreateDialog(savedInstanceState);

	    /* 
	     * Request for window without title 
	     */
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

	    return dialog;
	  }


	@Override
	public void onClick(View v) {
		
		// Only shareLevel and okDialog get this listener, so any other id here is the OK button.
		if (v.getId() == R.id.shareLevel) {
            ((Listener) getActivity()).shareResult(score, level);
        } else {
            // else, just dismiss the dialog
            dismiss();
        }
		
	}

}
