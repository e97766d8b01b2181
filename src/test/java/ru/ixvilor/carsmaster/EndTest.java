/*
 * Plays rounds to game over or to a win through the views. Checks the end screens, the level-up
 * dialog, the share intent, each mode's best in preferences and how often an ad is asked for. The
 * dialog is reached through LevelDialogFragment.getInstance(), and clicks in it idle the looper
 * just like clicks in the activity.
 */
package ru.ixvilor.carsmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.ixvilor.carsmaster.fragments.GameOverFragment;
import ru.ixvilor.carsmaster.fragments.LevelDialogFragment;
import ru.ixvilor.carsmaster.fragments.MainFragment;
import ru.ixvilor.carsmaster.fragments.WinFragment;

public class EndTest extends AppTestBase {

	LevelDialogFragment dialog() {
		return LevelDialogFragment.getInstance();
	}

	String dialogText(int id) {
		return ((TextView) dialog().getView().findViewById(id)).getText().toString();
	}

	void clickInDialog(int id) {
		dialog().getView().findViewById(id).performClick();
		idle();
	}

	void assertShared(String level, int score) {
		// getNextStartedActivity takes the oldest started intent off Robolectric's queue, so each
		// share is read once.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Rebuilt from share_text with level, score, app_tag and app_url, so the app must pass
		// them in that order.
		assertEquals(activity.getString(R.string.share_text, level, score,
				activity.getString(R.string.app_tag), activity.getString(R.string.app_url)),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Answers right until the round ends, closing each level-up dialog; gives "quest:level" of each. */
	List<String> playToTheEnd() {
		List<String> levelUps = new ArrayList<String>();
		// quest numbers the answers from 1, so a level-up given by the 30th right answer is
		// recorded as 30.
		for (int quest = 1; !(shown() instanceof WinFragment); quest++) {
			answer(true);
			// The dialog only shows on a level-up; its textView2 holds the level.
			if (dialog().isAdded()) {
				levelUps.add(quest + ":" + dialogText(R.id.textView2));
				clickInDialog(R.id.okDialog);
			}
		}
		return levelUps;
	}

	int adsShown() {
		// Minus one for the line the stub logs on initialize, so only show calls are counted.
		return ShadowLog.getLogsForTag("Appodeal").size() - 1;
	}

	/**
	 * Two right answers and then a wrong one end at Newb with 2. After ok, home shows 2 as the
	 * main best and retro still shows 0.
	 */
	@Test
	public void wrongAnswerEndsTheRoundAndKeepsTheBest() {
		start();
		click(R.id.mainGame);
		answer(true);
		answer(true);
		answer(false);

		assertTrue(shown() instanceof GameOverFragment);
		assertEquals(activity.getString(R.string.game_over_str), text(R.id.textGameOver));
		assertEquals("2", text(R.id.textScore));
		assertEquals(activity.getString(R.string.Newb), text(R.id.textLevel));
		click(R.id.shareLevel);
		assertShared(activity.getString(R.string.Newb), 2);

		click(R.id.okDialog);
		assertTrue(shown() instanceof MainFragment);
		assertEquals(activity.getString(R.string.Newb), text(R.id.titleMainScoreText));
		assertEquals("2", text(R.id.titleMainScore));
		assertEquals("0", text(R.id.titleRetroScore));

		// A second round lost at 0 and left by back keeps the best at 2.
		click(R.id.mainGame);
		answer(false);
		back();
		assertEquals("2", text(R.id.titleMainScore));
	}

	/**
	 * Profi 5 and then Newb 5 keeps Profi, since an equal score does not replace it; Newb 6
	 * replaces it even though that level is lower. One right retro answer scores 2, saved only
	 * under the retro keys.
	 */
	@Test
	public void bestScoreIsStoredOnlyWhenStrictlyHigher() {
		start();
		activity.setScoreMainPref("Profi", 5);
		activity.setScoreMainPref("Newb", 5);
		assertEquals("Profi", prefs().getString("mainLevel", ""));
		activity.setScoreMainPref("Newb", 6);
		assertEquals("Newb", prefs().getString("mainLevel", ""));
		assertEquals(6, prefs().getInt("mainScore", 0));

		click(R.id.retroGame);
		answer(true);
		answer(false);
		assertEquals(2, prefs().getInt("retroScore", 0));
		assertEquals("Newb", prefs().getString("retroLevel", ""));
		assertEquals(6, prefs().getInt("mainScore", 0));
	}

	/**
	 * Thirty right answers score 30 and reach Dilettant. The best is saved at once, and the next
	 * quest is already loaded behind the dialog.
	 */
	@Test
	public void levelUpShowsTheDialogSavesAndPlayGoesOn() {
		start();
		click(R.id.mainGame);
		for (int i = 0; i < 30; i++)
			answer(true);

		assertTrue(dialog().getDialog().isShowing());
		assertEquals(activity.getString(R.string.level_up_str), dialogText(R.id.textView1));
		assertEquals(activity.getString(R.string.Dilettant), dialogText(R.id.textView2));
		assertEquals("30", dialogText(R.id.textView3));
		assertEquals("Dilettant", prefs().getString("mainLevel", ""));
		assertEquals(30, prefs().getInt("mainScore", 0));
		assertEquals(activity.getString(R.string.Dilettant), text(R.id.levelText));
		assertEquals("BMW 3 Series", questCar());

		clickInDialog(R.id.shareLevel);
		assertShared(activity.getString(R.string.Dilettant), 30);
		clickInDialog(R.id.okDialog);
		assertFalse(dialog().isAdded());
	}

	/**
	 * A full main round levels up on quests 30, 60 and 90 and wins with 184.
	 */
	@Test
	public void baseLevelsFireOnTheirThresholdQuests() {
		start();
		click(R.id.mainGame);

		assertEquals(Arrays.asList("30:" + activity.getString(R.string.Dilettant),
				"60:" + activity.getString(R.string.Profi), "90:" + activity.getString(R.string.Master)),
				playToTheEnd());
		assertEquals("184", text(R.id.textScore));
		click(R.id.okDialog);
		assertTrue(shown() instanceof MainFragment);
		assertEquals(activity.getString(R.string.Master), text(R.id.titleMainScoreText));
		assertEquals("184", text(R.id.titleMainScore));
	}

	/**
	 * The retro round's only level-up comes on quest 20, straight to Master, and the round wins
	 * with 43.
	 */
	@Test
	public void lastRetroQuestWinsAsMaster() {
		start();
		click(R.id.retroGame);

		assertEquals(Arrays.asList("20:" + activity.getString(R.string.Master)), playToTheEnd());
		assertEquals(activity.getString(R.string.win_str), text(R.id.textCongratulation));
		assertEquals("43", text(R.id.textScore));
		assertEquals(activity.getString(R.string.Master), text(R.id.textLevel));
		assertEquals("Master", prefs().getString("retroLevel", ""));
		assertEquals(43, prefs().getInt("retroScore", 0));
		assertEquals("hit {category=game, action=win, label=bonus}", lastHit());

		click(R.id.shareLevel);
		assertShared(activity.getString(R.string.Master), 43);
		back();
		assertTrue(shown() instanceof MainFragment);
	}

	/**
	 * Three returns home (ok after a loss, back after a loss, back before answering) ask for no
	 * ad. The fourth, ok after a loss, logs a show of type 2. Back on home then finishes the
	 * activity.
	 */
	@Test
	public void backAndOkGoHomeAndEveryThirdAdAttemptShowsAnAd() {
		start();
		click(R.id.mainGame);
		answer(false);
		click(R.id.okDialog);
		assertTrue(shown() instanceof MainFragment);

		click(R.id.mainGame);
		answer(false);
		back();
		assertTrue(shown() instanceof MainFragment);

		click(R.id.mainGame);
		back();
		assertTrue(shown() instanceof MainFragment);
		assertEquals(0, adsShown());

		click(R.id.mainGame);
		answer(false);
		click(R.id.okDialog);
		assertEquals("show 2", ShadowLog.getLogsForTag("Appodeal").get(1).msg);
		assertEquals(1, adsShown());

		back();
		assertTrue(activity.isFinishing());
	}
}
