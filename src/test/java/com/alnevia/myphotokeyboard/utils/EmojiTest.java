/*
 * Robolectric tests of the emoji panel. Code -5000 opens the panel on Utils.commonView in place of
 * the keyboard view. On each of the five tabs the tests tap the first and last cell and delete
 * both emojis, then use btn_emoji to close the panel. A second test checks that coming back from
 * the panel after enter types lower-case letters.
 */
package com.alnevia.myphotokeyboard.utils;

import android.inputmethodservice.Keyboard;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alnevia.myphotokeyboard.KeyboardHost;
import com.alnevia.myphotokeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

	@Before
	public void resetStatics() {
		// These statics outlive a test, so both are reset before each one.
		Utils.deleteFlg = Utils.isSearchOpen = false;
	}

	/**
	 * Returns the first GridView inside contents1, or null when the panel has no grid, which is
	 * how a closed panel is recognised.
	 */
	static GridView grid() {
		ViewGroup r2 = Utils.commonView.findViewById(R.id.contents1);
		for (int i = 0; i < r2.getChildCount(); i++)
			if (r2.getChildAt(i) instanceof GridView)
				return (GridView) r2.getChildAt(i);
		return null;
	}

	@Test
	public void tabsCommitTheirFirstEmojiAndDeleteRemovesIt() {
		KeyboardHost h = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
		h.type("a1");
		// -5000 shows the emoji header and hides the keyboard view.
		KeyboardViewTest.press(h, -5000);
		View header = Utils.commonView.findViewById(R.id.rl_headertext);
		assertEquals(View.VISIBLE, header.getVisibility());
		assertEquals(View.GONE, KeyboardViewTest.kv().getVisibility());

		int[] tabs = { R.id.emojis_tab_1_people, R.id.emojis_tab_1_flower, R.id.emojis_tab_1_bell,
				R.id.emojis_tab_1_car, R.id.emojis_tab_1_symbol };
		String[][] tables = { EmojiUtils.peopleEmoji, EmojiUtils.flowerEmoji, EmojiUtils.bellEmoji,
				EmojiUtils.carEmoji, EmojiUtils.symbolEmoji };
		// Expected cell count of each tab, in the same order as tabs and tables.
		int[] sizes = { 133, 110, 120, 70, 72 };
		for (int i = 0; i < tabs.length; i++) {
			header.findViewById(tabs[i]).performClick();
			GridView grid = grid();
			assertEquals(sizes[i], grid.getAdapter().getCount());
			// A null convertView makes the adapter build fresh cells. Index sizes[i] - 1 is the
			// last cell, e.g. 132 on the first tab.
			View first = grid.getAdapter().getView(0, null, grid), last = grid.getAdapter().getView(sizes[i] - 1, null, grid);
			assertNotNull(last.findViewById(R.id.ivItemForEmoji).getBackground());
			for (View cell : new View[] { first, last })
				cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
			assertEquals("a1" + tables[i][0] + tables[i][sizes[i] - 1], h.text());
			// Each delete removes one whole emoji, even when an emoji spans more than one char, so
			// two presses bring the text back to "a1".
			header.findViewById(R.id.emojis_tab_1_delete).performClick();
			header.findViewById(R.id.emojis_tab_1_delete).performClick();
			assertEquals("a1", h.text());
		}
		// With no emoji left, delete removes the "1".
		header.findViewById(R.id.emojis_tab_1_delete).performClick();
		assertEquals("a", h.text());
		// btn_emoji closes the panel: the grid is removed, the header hidden and the keyboard view
		// shown again.
		header.findViewById(R.id.btn_emoji).performClick();
		assertNull(grid());
		assertEquals(View.GONE, header.getVisibility());
		assertEquals(View.VISIBLE, KeyboardViewTest.kv().getVisibility());
	}

	/** After enter turns on one-shot shift, ABC from the emoji panel gives small letters. */
	@Test
	public void abcFromEmojiPanelTypesSmallLetters() {
		// The multi-line flag lets -4 put a newline into the field, the "\n" expected at the end.
		KeyboardHost h = new KeyboardHost(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 0);
		h.field.requestFocus();
		h.field.getViewRootImpl().windowFocusChanged(true);
		KeyboardViewTest.press(h, -4);
		TypingTest.idle();
		KeyboardViewTest.press(h, -5000);
		Utils.commonView.findViewById(R.id.btn_emoji).performClick();
		// Keys are found by label ignoring case, so the lookup works whichever case the shown
		// layout has; the result must still be lower case.
		for (char c : "yoj".toCharArray())
			for (Keyboard.Key k : KeyboardViewTest.kv().getKeyboard().getKeys())
				if (k.label != null && k.label.toString().equalsIgnoreCase(String.valueOf(c)))
					h.ime.onKey(k.codes[0], k.codes);
		assertEquals("\nyoj", h.text());
	}
}
