/*
 * Checks Comparer.equals on two Item objects: the third argument decides whether inherited Base
 * fields count, arrays and nested arrays are compared by content, and the stamp field is left out.
 */
package com.gn.common.utility.equality;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gn.common.exception.ArgumentNullException;

import org.junit.Test;

/**
 * Field by field equality through reflection.
 */
public class ComparerTest {

	static class Base {
		int id;
	}

	static class Item extends Base {
		String name = "camera";
		int[] sizes = { 1, 2 };
		Object[][] nested = { { "a" }, { 1 } };
		@Equals(useInEquals = false)
		long stamp;
	}

	@Test
	public void comparesTheFieldsThatAreMarkedForIt() {
		final Item item = new Item();
		final Item other = new Item();
		other.stamp = 5;
		other.id = 7;
		// With false, the inherited id (7 against 0) is skipped; with true it makes the items
		// unequal.
		assertTrue(Comparer.equals(item, other, false));
		assertFalse(Comparer.equals(item, other, true));
		other.id = 0;
		assertTrue(Comparer.equals(item, other, true));

		other.sizes = new int[] { 1, 3 };
		assertFalse(Comparer.equals(item, other, false));
		other.sizes = new int[] { 1, 2 };
		// The inner arrays {1} and {2} differ, so the items are unequal.
		other.nested = new Object[][] { { "a" }, { 2 } };
		assertFalse(Comparer.equals(item, other, false));
		other.nested = null;
		assertFalse(Comparer.equals(item, other, false));
		assertFalse(Comparer.equals(item, null, false));
		assertFalse(Comparer.equals(item, new Base(), false));
	}

	/**
	 * Two null arguments throw instead of comparing equal.
	 */
	@Test(expected = ArgumentNullException.class)
	public void bothNullThrows() {
		Comparer.equals(null, null, false);
	}
}
