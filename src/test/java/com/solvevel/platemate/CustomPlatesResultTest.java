package com.solvevel.platemate;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** How printPlates ranks, counts and lists custom plates, in kg and in lb. */
public class CustomPlatesResultTest extends ScreenHarness {

	/** Sets the slots in order through the options panel, then shows the result for the entry. */
	String resultWithPlates(String unit, String entry, String... slots) throws Exception {
		tap(unit);
		openOptions();
		tap("customPlates");
		for (int slot = 0; slot < slots.length; slot++) setPlate(slot, slots[slot]);
		tap("customPlatesBack");
		closeOptions();
		return result(entry);
	}

	@Test
	public void lighterPlateInEarlierSlotKeepsItsRank() throws Exception {
		assertEquals("For 65kg, you need:\n\n1 x 20kg bar\n2 x 22.0kg (1 per side).\n2 x 0.5kg (1 per side).",
				resultWithPlates("kgButton", "65", "0.5", "22"));
	}

	@Test
	public void thirdPlateLinesShowTheThirdWeight() throws Exception {
		assertEquals("For 32kg, you need:\n\n1 x 20kg bar\n2 x 5kg (1 per side).\n2 x 1.0kg (1 per side).",
				resultWithPlates("kgButton", "32", "3", "2", "1"));
	}

	@Test
	public void unusedHeavyPlateGetsNoLine() throws Exception {
		assertEquals("For 70kg, you need:\n\n1 x 20kg bar\n2 x 25.0kg (1 per side).",
				resultWithPlates("kgButton", "70", "25", "22"));
	}

	@Test
	public void poundsListCustomPlatesByPoundSizes() throws Exception {
		assertEquals("For 195lb, you need:\n\n1 x 45lb bar\n2 x 45lb (1 per side).\n2 x 30.0lb (1 per side).",
				resultWithPlates("lbButton", "195", "30"));
	}
}
