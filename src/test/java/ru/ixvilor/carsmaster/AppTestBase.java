/*
 * Drives the app as a user would: start() launches MainActivity2 with the package's launcher
 * intent, and every click, back or answer is followed by draining the main looper, so fragment
 * changes and posted work are done before a test asserts. Results are read from views, from
 * default shared preferences and from the log lines of the Tracker stub. finish() destroys the
 * activity after each test.
 */
package ru.ixvilor.carsmaster;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import ru.ixvilor.carsmaster.fragments.GameFragment;

/**
 * Starts the app from its launcher intent and plays it through its own views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/**
	 * answer() tries these in this order, so of two wrong buttons it clicks the first.
	 */
	static final int[] BUTTONS = { R.id.button1, R.id.button2, R.id.button3 };

	ActivityController<MainActivity2> controller;
	MainActivity2 activity;

	SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	MainActivity2 start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("ru.ixvilor.carsmaster");
		controller = Robolectric.buildActivity(MainActivity2.class, launch).setup();
		activity = controller.get();
		idle();
		return activity;
	}

	@After
	public void finish() {
		// controller stays null if a test fails before start().
		if (controller != null)
			controller.pause().stop().destroy();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	void back() {
		activity.onBackPressed();
		idle();
	}

	Fragment shown() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	/** The last analytics hit that the tracker logged. */
	String lastHit() {
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Tracker");
		// Fails with an index error when no hit has been logged yet.
		return hits.get(hits.size() - 1).msg;
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The name of the car of the quest on screen, read from the game's own cursor. */
	String questCar() {
		CarsGame game = GameFragment.getInstance(null).getGame();
		// The right car is looked up by quest_id and cars_id from the current row of game.quests,
		// so that cursor must sit on the quest on screen.
		Cursor c = game.db.rawQuery("SELECT cars_name FROM answers_view WHERE quest_id = ? AND car_id = ?",
				new String[] { game.quests.getString(game.quests.getColumnIndex("quest_id")),
						game.quests.getString(game.quests.getColumnIndex("cars_id")) });
		// With no matching row, getString fails and the test errors.
		c.moveToFirst();
		String name = c.getString(0);
		c.close();
		return name;
	}

	void answer(boolean right) {
		String car = questCar();
		for (int id : BUTTONS) {
			// A button is picked when whether its text equals the car matches right: true finds
			// the correct button, false finds a wrong one.
			if (((Button) activity.findViewById(id)).getText().toString().equals(car) == right) {
				click(id);
				return;
			}
		}
		throw new AssertionError("no such button");
	}
}
