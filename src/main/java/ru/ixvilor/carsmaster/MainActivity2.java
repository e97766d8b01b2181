/*
 * Hosts a single fragment container and acts as the listener for every screen. Starting a game
 * builds a BaseGame or RetroGame, hands it to the game fragment and swaps that fragment in.
 * Level-up, game-over and win callbacks save a best score per mode in the default shared
 * preferences, send an analytics event and show the matching dialog or screen. Level tags from the
 * game are turned into display text by looking them up as string resource names. Ads are requested
 * through Appodeal, and only every third request can show one.
 */
package ru.ixvilor.carsmaster;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ru.ixvilor.carsmaster.fragments.GameFragment;
import ru.ixvilor.carsmaster.fragments.GameOverFragment;
import ru.ixvilor.carsmaster.fragments.LevelDialogFragment;
import ru.ixvilor.carsmaster.fragments.MainFragment;
import ru.ixvilor.carsmaster.fragments.WinFragment;

public class MainActivity2 extends FragmentActivity implements
		MainFragment.Listener, GameFragment.Listener,
		WinFragment.Listener, GameOverFragment.Listener, LevelDialogFragment.Listener {

	final String TAG = "CarsG";

	/**
	 * Each mode keeps its best score together with the level name saved alongside it.
	 */
	public static final String MAIN_LEVEL_PREF = "mainLevel";
	public static final String MAIN_SCORE_PREF = "mainScore";

	public static final String RETRO_LEVEL_PREF = "retroLevel";
	public static final String RETRO_SCORE_PREF = "retroScore";

	public static final String FONT_NAME = "segoeprb.ttf";

	MainFragment mMainFragment;
	GameFragment mGameFragment;
	WinFragment mWinFragment;
	GameOverFragment mGameOverFragment;
	/**
	 * Counts showAd calls for the lifetime of this activity.
	 */
	private int showAdAttemptCount = 0;

	Typeface myFont;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this runs first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		
		((MyApplication) getApplication()).getTracker();

		String appKey = "YOUR_APPODEAL_APP_KEY";
		Appodeal.disableLocationPermissionCheck();
		Appodeal.initialize(this, appKey, 130);
		
		setContentView(R.layout.activity_main);

		myFont = Typeface.createFromAsset(getAssets(), FONT_NAME);
		// Each screen fragment is created once and reused on every switch.
		mMainFragment = MainFragment.getInstance(this);
		mGameFragment = GameFragment.getInstance(this);
		mWinFragment = WinFragment.getInstance(this);
		mGameOverFragment = GameOverFragment.getInstance(this);

		Fragment frag = getSupportFragmentManager().findFragmentById(
				R.id.fragment_container);

		// The main fragment is added only when the container is empty. After a recreation the
		// restored fragment stays, and no second one is stacked on it.
		if (frag == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_container, mMainFragment).commit();
		}
	}

	@Override
	public void onAdOffButtonClicked() {
		Log.d(this.TAG, "Ad off button clicked; launching purchase flow for upgrade.");
	}

	/**
	 * replace keeps one fragment in the container. Every caller passes false for toStack, so back
	 * presses are routed through onBackPressed and never through the back stack.
	 */
	private void switchToFragment(Fragment newFrag, boolean toStack) {
		FragmentTransaction tran = getSupportFragmentManager()
				.beginTransaction();
		tran.replace(R.id.fragment_container, newFrag);
		tran.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		if (toStack) {
			tran.addToBackStack(null);
		}
		tran.commit();
	}
	
	/**
	 * Sends one event hit to the application's tracker.
	 */
	private void sendAnalytic(String cat, String action, String label){
		Tracker t = ((MyApplication) getApplication()).getTracker();
		t.send(new HitBuilders.EventBuilder().setCategory(cat).setAction(action).setLabel(label).build());
	}

	@Override
	public void onStartMainGame() {
		sendAnalytic(getString(R.string.categoryId), 
				getString(R.string.actionIdstart), getString(R.string.labelIdBase));
		// A fresh game object on each start resets the score, the level and the quest cursor.
		mGameFragment.setGame(new BaseGame(this));
		switchToFragment(mGameFragment, false);
	}

	@Override
	public void onStartRetroGame() {
		sendAnalytic(getString(R.string.categoryId), 
				getString(R.string.actionIdstart), getString(R.string.labelIdBonus));
		mGameFragment.setGame(new RetroGame(this));
		switchToFragment(mGameFragment, false);
	}

	@Override
	public void onWinScreenDismissed() {
		switchToFragment(mMainFragment, false);
	}

	@Override
	public void onBackPressed() {
		Fragment frag = getSupportFragmentManager().findFragmentById(
				R.id.fragment_container);
		// The game, win and game-over screens return to the main menu on back. Only leaving the
		// game-over screen counts toward an ad.
		if (frag instanceof GameFragment){
			switchToFragment(mMainFragment, false);
		}
		else if (frag instanceof WinFragment || frag instanceof GameOverFragment){
			switchToFragment(mMainFragment, false);
			if (frag instanceof GameOverFragment)
				showAd();
		} else{
			// For any other screen the default handling applies.
			super.onBackPressed();
		}
	}

	@Override
	public void onGameOver(int score, String levelTag) {
		// The mode is decided by the game's class; any game that is not a BaseGame is saved under
		// the retro keys.
		if (mGameFragment.getGame() instanceof BaseGame) {
			setScoreMainPref(levelTag, score);
		} else {
			setScoreRetroPref(levelTag, score);
		}
		
		// Score and level are handed over through static setters before the switch.
		GameOverFragment.setFinalScore(score);
		// levelTag is used as a string resource name, so every level name needs a matching string.
		GameOverFragment.setLevel(getString(getResources().getIdentifier(
				levelTag, "string", getPackageName())));
		
		switchToFragment(mGameOverFragment, false);
	}

	@Override
	public void onEndGame(int score, String levelTag) {
		
		// A win sends its own analytics action, labelled by mode, and then saves the score under
		// the same rule as game over.
		if (mGameFragment.getGame() instanceof BaseGame) {
			sendAnalytic(getString(R.string.categoryId), 
					getString(R.string.actionIdWin), getString(R.string.labelIdBase));
			setScoreMainPref(levelTag, score);
		} else {
			sendAnalytic(getString(R.string.categoryId), 
					getString(R.string.actionIdWin), getString(R.string.labelIdBonus));
			setScoreRetroPref(levelTag, score);
		}
		
		WinFragment.setFinalScore(score);
		WinFragment.setLevel(getString(getResources().getIdentifier(
				levelTag, "string", getPackageName())));
		
		switchToFragment(mWinFragment, false);

	}

	@Override
	public void showAd() {
		// Example: calls 1 and 2 only increase the count, call 3 shows an ad, then 6, 9 and so on.
		showAdAttemptCount++;
		// Only every third attempt shows an ad
		if (showAdAttemptCount % 3 == 0) {
			// When type 128 is not loaded, type 2 is shown instead. Any exception from the ad
			// library is logged and swallowed, so ad failures never end the activity.
			try{
			if (Appodeal.isLoaded(128))
				Appodeal.show(this, 128);
			else 
				Appodeal.show(this, 2);
			} catch (Exception e){
				Log.v("ad show err", e.toString());
			}
		}
	}

	/**
	 * Only a strictly higher score is written, and the level goes with it. Example: with 40
	 * stored, a score of 40 writes nothing and 45 replaces both values.
	 */
	public void setScoreMainPref(String level, int score) {
		int currentScore = PreferenceManager.getDefaultSharedPreferences(this)
				.getInt(MAIN_SCORE_PREF, 0);
		if (currentScore < score) {
			PreferenceManager.getDefaultSharedPreferences(this).edit()
					.putInt(MAIN_SCORE_PREF, score).apply();
			PreferenceManager.getDefaultSharedPreferences(this).edit()
					.putString(MAIN_LEVEL_PREF, level).apply();
		}
	}

	/**
	 * Same rule as the main mode, on the retro keys.
	 */
	public void setScoreRetroPref(String level, int score) {
		int currentScore = PreferenceManager.getDefaultSharedPreferences(this)
				.getInt(RETRO_SCORE_PREF, 0);
		if (currentScore < score) {
			PreferenceManager.getDefaultSharedPreferences(this).edit()
					.putInt(RETRO_SCORE_PREF, score).apply();
			PreferenceManager.getDefaultSharedPreferences(this).edit()
					.putString(RETRO_LEVEL_PREF, level).apply();
		}
	}

	@Override
	public void onGameOverScreenDismissed() {
		switchToFragment(mMainFragment, false);
	}

	@Override
	public Typeface getFont() {
		return myFont;
	}

	@Override
	public void levelUp(String level, int score) {
		
		if (mGameFragment.getGame() instanceof BaseGame) {
			sendAnalytic(getString(R.string.categoryId), 
					"level up " + level, getString(R.string.labelIdBase));
			// Saving here keeps the best score even when the session is left mid-game.
			setScoreMainPref(level, score);
		} else {
			sendAnalytic(getString(R.string.categoryId), 
					"level up " + level, getString(R.string.labelIdBonus));
			setScoreRetroPref(level, score);
		}
		
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		LevelDialogFragment ldf = LevelDialogFragment.getInstance();
		
		ldf.setLevel(getString(getResources().getIdentifier(
				level, "string", getPackageName())));
		ldf.setScore(score);
		// A new level dialog is shown on its own transaction with no tag. The current screen stays
		// underneath it.
		ldf.show(ft, null);
	}
	
	@Override
	public void shareResult(int score, String level){
		
		// The base-game label is sent for every share, whichever mode produced the score.
		sendAnalytic(getString(R.string.categoryId), 
				getString(R.string.actionIdshare), getString(R.string.labelIdBase));
		
		Intent sendMailIntent = new Intent(Intent.ACTION_SEND);
		// The share_text resource receives, in order, the level, the score, the app tag and the
		// app URL as format arguments.
		sendMailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, level,
				score, getString(R.string.app_tag), getString(R.string.app_url)));
		sendMailIntent.setType("text/plain");
	
			    
		// The chooser lets the user pick any app that accepts plain text.
		Intent intent = Intent.createChooser(sendMailIntent,
		            "Email / SMS / Tweet ?");
		
		startActivity(intent);
	}
	
	@Override
	public void onAttachedToWindow() {
		    super.onAttachedToWindow();
		    
		    // Once the window is attached its pixel format is set to 32-bit RGBA.
		    getWindow().setFormat(PixelFormat.RGBA_8888); 
		}
}
