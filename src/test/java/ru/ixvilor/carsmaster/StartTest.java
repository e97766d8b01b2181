/*
 * Seeds a main best of Profi 57 before launch. Then checks that home shows both modes in the
 * activity's font with their bests, and that each mode button opens a GameFragment holding the
 * matching game class.
 */
package ru.ixvilor.carsmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

import ru.ixvilor.carsmaster.fragments.GameFragment;
import ru.ixvilor.carsmaster.fragments.MainFragment;

public class StartTest extends AppTestBase {

	@Test
	public void startShowsBothModesWithTheirBest() {
		prefs().edit().putString("mainLevel", "Profi").putInt("mainScore", 57).commit();
		start();

		assertTrue(shown() instanceof MainFragment);
		assertEquals(activity.getString(R.string.main_game), text(R.id.titleMainGame));
		assertEquals(activity.getString(R.string.retro_game), text(R.id.titleRetroGame));
		assertSame(activity.getFont(), ((TextView) activity.findViewById(R.id.titleMainGame)).getTypeface());
		assertSame(activity.getFont(), ((TextView) activity.findViewById(R.id.titleRetroGame)).getTypeface());
		// The stored level key Profi is shown as the text of its string resource.
		assertEquals("Pro", text(R.id.titleMainScoreText));
		assertEquals("57", text(R.id.titleMainScore));
		// With nothing stored for retro, the level is empty and the score is 0.
		assertEquals("", text(R.id.titleRetroScoreText));
		assertEquals("0", text(R.id.titleRetroScore));

		click(R.id.mainGame);
		assertTrue(shown() instanceof GameFragment);
		assertTrue(GameFragment.getInstance(null).getGame() instanceof BaseGame);
		// back() returns home so that the retro button can be clicked.
		back();
		click(R.id.retroGame);
		assertTrue(GameFragment.getInstance(null).getGame() instanceof RetroGame);
	}
}
