/*
 * Types text into a KeyboardHost and taps the suggestion strip, checking which words are listed,
 * what text is committed, and that an unknown word is added to Utils.SuggestionWords. typeAndShow
 * lays out Utils.commonView after each typed character so the strip has items to read, and tap
 * hits an item's centre. Both helpers need a host to exist first.
 */
package com.alnevia.myphotokeyboard.utils;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alnevia.myphotokeyboard.KeyboardHost;
import com.alnevia.myphotokeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {

	@Before
	public void resetStatics() {
		// Both flags are static, so they are cleared here so that state left by one test cannot
		// carry into the next.
		Utils.deleteFlg = Utils.isSearchOpen = false;
	}

	/** Types the text, laying the keyboard out after each key as the system does, and returns the strip's words. */
	static List<String> typeAndShow(KeyboardHost h, String text) {
		HorizontalListView strip = Utils.commonView.findViewById(R.id.horizontalListView1);
		for (char c : text.toCharArray()) {
			h.type("" + c);
			TypingTest.idle();
			// A height spec of 0 is UNSPECIFIED, so the view picks its own height. Without this
			// layout pass the strip would have no child views to read.
			Utils.commonView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
			Utils.commonView.layout(0, 0, 320, Utils.commonView.getMeasuredHeight());
		}
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < strip.getChildCount(); i++)
			words.add(((TextView) strip.getChildAt(i).findViewById(R.id.tvItemForHint)).getText().toString());
		return words;
	}

	/** Taps the strip where its item at this position lies. */
	static void tap(int position) {
		HorizontalListView strip = Utils.commonView.findViewById(R.id.horizontalListView1);
		View item = strip.getChildAt(position);
		float x = (item.getLeft() + item.getRight()) / 2f;
		strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 20, 0));
		strip.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 20, 0));
	}

	@Test
	public void matchReplacesWordAndUnknownWordIsAdded() {
		// Runs AsyncTasks inline, so suggestion work is done before the strip is read.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Utils.SuggestionWords = new ArrayList<String>(List.of("hello", "help", "world"));
		KeyboardHost h = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
		// Only the last word, hel, is matched: hello and help start with it, but world does not.
		assertEquals(List.of("hello", "help"), typeAndShow(h, "say hel"));
		assertEquals(View.VISIBLE, Utils.commonView.findViewById(R.id.hintword).getVisibility());
		tap(0);
		assertEquals("say hello ", h.text());
		assertEquals(View.VISIBLE, Utils.commonView.findViewById(R.id.mainMenuLay).getVisibility());
		assertEquals(List.of("world"), typeAndShow(h, ",wor"));
		tap(0);
		assertEquals("say hello ,world ", h.text());

		// An unknown word is listed with an add item. Tapping position 1 adds qzx to the list and,
		// as the text shows, ends the word with a space.
		assertEquals(List.of("qzx", "Touch to add"), typeAndShow(h, "qzx"));
		tap(1);
		h.type("a");
		assertEquals("say hello ,world qzx a", h.text());
		assertTrue(Utils.SuggestionWords.contains("qzx"));
	}
}
