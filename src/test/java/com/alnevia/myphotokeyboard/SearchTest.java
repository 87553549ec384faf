/*
 * Opens the Search activity twice and checks that the static Utils.isSearchOpen flag is set while
 * it shows. The flag must be cleared when either the done button or back closes the screen, and
 * the back path must also clear the static Search.SearchAct.
 */
package com.alnevia.myphotokeyboard;

import com.alnevia.myphotokeyboard.utils.Search;
import com.alnevia.myphotokeyboard.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Test
	public void doneAndBackCloseTheSearchWindow() {
		Search search = Robolectric.buildActivity(Search.class).setup().get();
		assertTrue(Utils.isSearchOpen);
		search.findViewById(R.id.btnDoneForActivitySearch).performClick();
		assertTrue(search.isFinishing());
		assertFalse(Utils.isSearchOpen);

		search = Robolectric.buildActivity(Search.class).setup().get();
		assertTrue(Utils.isSearchOpen);
		search.onBackPressed();
		assertTrue(search.isFinishing());
		assertFalse(Utils.isSearchOpen);
		assertNull(Search.SearchAct);
	}
}
