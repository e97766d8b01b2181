/*
 * Checks the first quest of each mode: the start hit, the car and its three distinct buttons, and
 * the image scaled to the screen. Also checks the score after a right answer, and that played
 * quests and left games close their database cursors. Leaks are found through Robolectric's
 * ShadowCloseGuard, whose recorded errors carry the stack of the code that opened a cursor left
 * open.
 */
package ru.ixvilor.carsmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ru.ixvilor.carsmaster.fragments.GameFragment;

public class PlayTest extends AppTestBase {

	/**
	 * A set, so duplicate button texts show up as a size below 3.
	 */
	Set<String> buttons() {
		Set<String> names = new HashSet<String>();
		for (int id : BUTTONS)
			names.add(text(id));
		return names;
	}

	Bitmap image() {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
	}

	/** Cursors still open that were opened in the given CarsGame method. */
	int openCursorsFrom(String method) {
		int count = 0;
		// Each recorded error counts once, on its first frame from the method; the message check
		// keeps only unclosed cursors.
		for (Throwable t : ShadowCloseGuard.getErrors())
			for (StackTraceElement e : t.getStackTrace())
				if (t.getMessage().contains("AbstractCursor.close") && e.getMethodName().equals(method)) {
					count++;
					break;
				}
		return count;
	}

	void assertQuestShown(String car) {
		assertEquals(car, questCar());
		assertEquals(3, buttons().size());
		assertTrue(buttons().contains(car));
	}

	@Test
	public void mainGameStartsOnTheFirstBaseQuestFittedToWidth() {
		start();
		click(R.id.mainGame);

		assertEquals("hit {category=game, action=start, label=base}", lastHit());
		assertEquals(activity.getString(R.string.Newb), text(R.id.levelText));
		assertEquals("0", text(R.id.scoresText));
		assertQuestShown("Toyota Camry");
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		assertEquals(dm.widthPixels, image().getWidth());
		// Height keeps 120 per 200 of width: a screen 480 px wide gives round(120 * 480 / 200) =
		// 288.
		assertEquals(Math.round(120f * dm.widthPixels / 200), image().getHeight());
	}

	@Test
	public void retroGameStartsOnTheFirstRetroQuest() {
		start();
		click(R.id.retroGame);

		assertEquals("hit {category=game, action=start, label=bonus}", lastHit());
		assertEquals(activity.getString(R.string.Newb), text(R.id.levelText));
		assertQuestShown("GAZ-21 Volga");
	}

	@Test
	public void rightAnswerAddsComplexityAndLoadsTheNextQuest() {
		start();
		click(R.id.mainGame);
		Bitmap first = image();

		answer(true);
		assertEquals("1", text(R.id.scoresText));
		// The image must be a different Bitmap object, not the first one reused.
		assertNotSame(first, image());
		assertQuestShown("Toyota Corolla");
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeImageFillsBothSides() {
		start();
		click(R.id.mainGame);

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		assertTrue(dm.widthPixels > dm.heightPixels);
		// Unlike portrait, the height here equals the screen height rather than a ratio of the
		// width.
		assertEquals(dm.widthPixels, image().getWidth());
		assertEquals(dm.heightPixels, image().getHeight());
	}

	@Test
	public void requiredWrongAnswersAlwaysGoOnTheButtons() {
		start();
		click(R.id.mainGame);
		answer(true);

		// The Corolla quest shows exactly these three cars, whatever their order.
		assertEquals(new HashSet<String>(Arrays.asList("Toyota Corolla", "Toyota RAV4", "Toyota Land Cruiser")),
				buttons());
	}

	@Test
	public void playedQuestsAndLeftGamesCloseTheirCursors() {
		start();
		click(R.id.mainGame);
		// Held so that its quests cursor can be checked after the game is left.
		CarsGame left = GameFragment.getInstance(null).getGame();
		answer(true);
		assertEquals(0, openCursorsFrom("questLoad"));

		back();
		click(R.id.retroGame);
		// Leaving with back and opening the retro game must have closed the main game's quests
		// cursor.
		assertTrue(left.quests.isClosed());
		assertQuestShown("GAZ-21 Volga");
	}
}
