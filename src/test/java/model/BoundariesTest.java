/*
 * Tests Boundaries.contains on one cell from 10 to 20 latitude and 30 to 40 longitude. The
 * four-argument form includes the north edge only when its third argument is true and the east
 * edge only when its fourth is true; the two-argument form includes all four edges.
 */
package model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoundariesTest {

	private final Boundaries cell = new Boundaries(10.0, 20.0, 30.0, 40.0);

	@Test
	public void northAndEastEdgesCountOnlyWhenTheirFlagIsSet() {
		// south and west edges are always inside
		assertTrue(cell.contains(10.0, 30.0, false, false));
		assertTrue(cell.contains(15.0, 35.0, false, false));
		assertFalse(cell.contains(20.0, 35.0, false, true));
		assertTrue(cell.contains(20.0, 35.0, true, false));
		assertFalse(cell.contains(15.0, 40.0, true, false));
		assertTrue(cell.contains(15.0, 40.0, false, true));
		// A point on the north-east corner needs both flags.
		assertFalse(cell.contains(20.0, 40.0, true, false));
		assertTrue(cell.contains(20.0, 40.0, true, true));
		assertFalse(cell.contains(9.9, 35.0, true, true));
		assertFalse(cell.contains(15.0, 40.1, true, true));
	}

	@Test
	public void twoArgumentContainsTakesEveryEdge() {
		assertTrue(cell.contains(10.0, 30.0));
		assertTrue(cell.contains(20.0, 40.0));
		assertFalse(cell.contains(20.1, 35.0));
		assertFalse(cell.contains(15.0, 29.9));
	}
}
