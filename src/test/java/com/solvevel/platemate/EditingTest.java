/*
 * Checks that each custom plate slot takes only the value typed for it. A slot edit left by cancel
 * or Escape must not catch the next slot's digits, and a panel opened with the Enter key must send
 * digits to the slot, not to the entry.
 */
package com.solvevel.platemate;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Input.Keys;
import org.junit.Test;

/** Typed values reach the slot being edited, whatever way the panel was reached or left. */
public class EditingTest extends ScreenHarness {

	@Test
	public void cancelledSlotDoesNotTakeTheNextValue() throws Exception {
		openOptions();
		tap("customPlates");
		setPlate(1, "10");
		tap("plate1", "cancel");
		setPlate(3, "5");
		assertEquals("10", text("plate1"));
		assertEquals("5", text("plate3"));
		assertEquals("10", PlateMate.prefs.getString("plate1String"));
		assertEquals("5", PlateMate.prefs.getString("plate3String"));
		tap("plate1");
		press(Keys.ESCAPE);
		setPlate(2, "7");
		assertEquals("10", text("plate1"));
		assertEquals("7", text("plate2"));
	}

	@Test
	public void platesOpenedWithMenuKeyGetTheDigits() throws Exception {
		press(Keys.ENTER);
		tap("customPlates");
		setPlate(0, "25");
		assertEquals("25", text("plate0"));
		assertEquals("25", PlateMate.prefs.getString("plate0String"));
		// The plate digits never reached the entry label, which fills only after options are left.
		assertEquals("", text("numberLabel"));
		tap("customPlatesBack", "optionsBack");
		type("9");
		assertEquals("9", text("numberLabel"));
	}
}
