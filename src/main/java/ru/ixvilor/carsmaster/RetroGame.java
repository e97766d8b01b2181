/*
 * Sets up the retro game with two levels, the second reached at quest 21, and with the quests
 * whose ord is above 5000, in ord order.
 */
package ru.ixvilor.carsmaster;

import android.content.Context;

public class RetroGame extends CarsGame {
	
	public RetroGame(Context cont) {
		super(cont);
	}

	@Override
	void initLevels() {
		levels.add(new Level("Newb", 0));
		levels.add(new Level("Master", 21));
	}

	@Override
	void selectQuests() {
		quests = db.query("quests_view", null,
				"ord > 5000", null, null,
				null, "ord");
		quests.moveToFirst();
	}
}
