/*
 * Sets up the main game with four levels, reached at quests 1, 31, 61 and 91, and with the quests
 * whose ord is below 5000, in ord order.
 */
package ru.ixvilor.carsmaster;

import android.content.Context;

public class BaseGame extends CarsGame {
	

	public BaseGame(Context cont) {
		super(cont);
	}

	@Override
	void initLevels() {
		levels.add(new Level("Newb", 1));
		levels.add(new Level("Dilettant", 31));
		levels.add(new Level("Profi", 61));
		levels.add(new Level("Master", 91));
	}

	@Override
	void selectQuests() {
		quests = db.query("quests_view", null,
				"ord < 5000", null, null,
				null, "ord");
		quests.moveToFirst();
	}
}
