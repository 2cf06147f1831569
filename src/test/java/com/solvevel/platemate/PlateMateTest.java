/*
 * Drives the app through start-up from saved preferences, keypad entry, results in kg and lb, the
 * unit switch, the custom bar and custom plates, and moving between panels by taps and keys. Each
 * test begins on a fresh app whose preferences file was deleted, so it starts in pounds on the
 * entry screen. menuPosition is read straight off MainScreen to tell which panel is showing.
 */
package com.solvevel.platemate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import org.junit.Test;

/** Each thing the app does, driven through the screen as a person does. */
public class PlateMateTest extends ScreenHarness {

	@Test
	public void startBuildsEntryScreenFromSavedPreferences() throws Exception {
		assertTrue(game.mainScreen.usingPounds);
		// Written on the app thread and flushed before restart, so the new app reads them back.
		onApp(() -> {
			PlateMate.prefs.putBoolean("usingPounds", false);
			PlateMate.prefs.putBoolean("customBarSet", true);
			PlateMate.prefs.putString("customBarNumber", "15");
			PlateMate.prefs.putString("plate2String", "22");
			PlateMate.prefs.flush();
		});
		restart();
		MainScreen screen = game.mainScreen;
		assertSame(screen, game.getScreen());
		assertEquals(0, screen.menuPosition);
		assertFalse(screen.usingPounds);
		assertTrue(screen.customBarSet);
		assertEquals(15.0, screen.customBarNumber, 0);
		assertEquals("22", text("plate2"));
		// A slot with no saved string shows the empty marker.
		assertEquals("- EMPTY -", text("plate0"));
	}

	@Test
	public void keypadEditsTheEntry() throws Exception {
		tap("buttonOk");
		assertEquals(0, game.mainScreen.menuPosition);
		assertTrue(game.mainScreen.mainmenu);
		// After a lone dot, OK then backspace leaves the entry screen at position 0.
		type(".");
		tap("buttonOk", "backspace");
		assertEquals(0, game.mainScreen.menuPosition);
		// The second dot is dropped, so 1.2.5 reads as 1.25.
		type("1.2.5");
		assertEquals("1.25", text("numberLabel"));
		tap("backspace");
		assertEquals("1.2", text("numberLabel"));
	}

	@Test
	public void resultInKilogramsWithStandardBar() throws Exception {
		tap("kgButton");
		// 63 less the 20 bar is 43, or 21.5 per side; 20 plus 1.25 makes 21.25, leaving 0.25 per
		// side and 0.5 in all.
		assertEquals("For 63kg, you need:\n\n1 x 20kg bar\n2 x 20kg (1 per side).\n2 x 1.25kg (1 per side).\n\n0.5 kg left over",
				result("63"));
		assertEquals(1, game.mainScreen.menuPosition);
	}

	@Test
	public void resultInPoundsWithStandardBar() throws Exception {
		// 225 less the 45 bar is 180, or 90 per side: two 45s each.
		assertEquals("For 225lb, you need:\n\n1 x 45lb bar\n4 x 45lb (2 per side).", result("225"));
	}

	@Test
	public void unitSwitchIsSavedAndReadBack() throws Exception {
		tap("kgButton");
		assertFalse(PlateMate.prefs.getBoolean("usingPounds", true));
		restart();
		assertFalse(game.mainScreen.usingPounds);
		tap("lbButton");
		assertTrue(PlateMate.prefs.getBoolean("usingPounds", false));
	}

	@Test
	public void customBarIsSavedUsedAndTurnedOff() throws Exception {
		openOptions();
		tap("customBar");
		type("15");
		tap("buttonOk");
		assertTrue(PlateMate.prefs.getBoolean("customBarSet"));
		assertEquals("15", PlateMate.prefs.getString("customBarNumber"));
		closeOptions();
		// 105 less the 15 custom bar leaves 45 per side.
		assertEquals("For 105lb, you need:\n\n1 x 15.0lb bar (custom)\n2 x 45lb (1 per side).", result("105"));

		tap("options", "customBar", "cancel");
		assertTrue(game.mainScreen.customBarSet);
		// Zero, an empty entry, clear and a bare dot each turn the bar off; entering 5 turns it on
		// again.
		tap("customBar", "backspace", "backspace", "button0", "buttonOk");
		assertFalse(PlateMate.prefs.getBoolean("customBarSet"));
		tap("customBar", "backspace", "button5", "buttonOk");
		assertTrue(game.mainScreen.customBarSet);
		tap("customBar", "backspace", "backspace", "buttonOk");
		assertFalse(game.mainScreen.customBarSet);
		tap("customBar", "button5", "buttonOk", "customBar", "clear");
		assertFalse(game.mainScreen.customBarSet);
		assertFalse(PlateMate.prefs.getBoolean("customBarSet"));
		tap("customBar", "backspace", "buttonDot", "buttonOk");
		assertFalse(game.mainScreen.customBarSet);
	}

	@Test
	public void customPlatesAreSavedUsedAndEmptied() throws Exception {
		openOptions();
		tap("customPlates");
		setPlate(0, "22");
		assertEquals("22", text("plate0"));
		assertEquals("22", PlateMate.prefs.getString("plate0String"));
		tap("customPlatesBack");
		closeOptions();
		// 89 less 45 is 44, one 22 per side.
		assertEquals("For 89lb, you need:\n\n1 x 45lb bar\n2 x 22.0lb (1 per side).", result("89"));

		// OK with nothing typed empties slot 0.
		tap("options", "customPlates", "plate0", "buttonOk");
		assertEquals("- EMPTY -", text("plate0"));
		setPlate(1, "5");
		tap("plate1", "clear");
		assertEquals("- EMPTY -", text("plate1"));
		// An emptied slot saves the marker text itself.
		assertEquals("- EMPTY -", PlateMate.prefs.getString("plate1String"));
		setPlate(2, ".");
		assertEquals("- EMPTY -", text("plate2"));
		assertEquals("- EMPTY -", PlateMate.prefs.getString("plate2String"));
	}

	@Test
	public void navigationByTapsAndKeys() throws Exception {
		MainScreen screen = game.mainScreen;
		type("9");
		tap("buttonOk", "backToMain");
		assertEquals(0, screen.menuPosition);
		assertTrue(screen.mainmenu);
		// Positions seen here: 0 entry, 1 result, 2 options, 4 custom plates list.
		tap("buttonOk", "options", "customPlates");
		assertEquals(4, screen.menuPosition);
		tap("customPlatesBack");
		assertEquals(2, screen.menuPosition);
		tap("optionsBack");
		assertEquals(0, screen.menuPosition);

		// Enter opens options and Escape returns to the entry, both from the entry and after OK.
		press(Keys.ENTER);
		assertEquals(2, screen.menuPosition);
		press(Keys.ESCAPE);
		assertEquals(0, screen.menuPosition);
		tap("buttonOk");
		press(Keys.ESCAPE);
		assertEquals(0, screen.menuPosition);
		tap("buttonOk");
		press(Keys.ENTER);
		assertEquals(2, screen.menuPosition);
		// Escape from the bar edit and Enter from the plate list land on options; from a plate
		// edit, Escape returns to the list and Enter goes to options.
		tap("customBar");
		press(Keys.ESCAPE);
		assertEquals(2, screen.menuPosition);
		tap("customPlates");
		press(Keys.ENTER);
		assertEquals(2, screen.menuPosition);
		tap("customPlates", "plate0");
		press(Keys.ESCAPE);
		assertEquals(4, screen.menuPosition);
		tap("plate0");
		press(Keys.ENTER);
		assertEquals(2, screen.menuPosition);
	}
}
