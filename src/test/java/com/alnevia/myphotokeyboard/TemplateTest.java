/*
 * Robolectric tests of the template panel. setUp stores the two templates "see you soon" and
 * "thanks" with suggestions turned off. The tests check how text typed while the panel is open
 * filters the list, that a tapped row is inserted and closes the panel, and that unmatched text
 * can be saved as a new template.
 */
package com.alnevia.myphotokeyboard;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alnevia.myphotokeyboard.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;

import static com.alnevia.myphotokeyboard.OptionMenuTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TemplateTest {
	KeyboardHost host;

	@Before
	public void setUp() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear()
				.putBoolean("suggestionEnable", false)
				.putStringSet("templates", new HashSet<String>(Arrays.asList("see you soon", "thanks"))).commit();
		Utils.deleteFlg = false;
		host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
	}

	/** Runs the adapter filter's thread, then the main looper, as the system would. */
	static void settle() {
		// Two passes are needed because one pass may idle the main looper before the filter thread
		// has posted its result.
		for (int i = 0; i < 2; i++)
			for (Looper looper : ShadowLooper.getAllLoopers())
				shadowOf(looper).idle();
	}

	@Test
	public void savedTemplateIsListedFilteredAndInserted() {
		// Opening the panel lists both stored templates.
		find(R.id.btn_template).performClick();
		ListView list = (ListView) find(R.id.list_view);
		assertEquals(View.VISIBLE, find(R.id.fl_template).getVisibility());
		ListAdapter adapter = list.getAdapter();
		assertEquals(2, adapter.getCount());
		// "se" matches only "see you soon", leaving one row.
		host.type("se");
		settle();
		assertEquals("see you soon", adapter.getItem(0));
		assertEquals(1, adapter.getCount());
		// The click goes to textView1 inside the row view rather than to the list item. Typing "x"
		// afterwards gives "see you soon x", so the typed "se" was replaced and a space added.
		adapter.getView(0, null, list).findViewById(R.id.textView1).performClick();
		assertEquals(View.GONE, find(R.id.fl_template).getVisibility());
		host.type("x");
		assertEquals("see you soon x", host.text());
	}

	@Test
	public void unmatchedTextIsSavedAsTemplate() {
		find(R.id.btn_template).performClick();
		host.type("ok");
		settle();
		// "ok" matches no template, so the list is empty and the add row is shown.
		assertEquals(0, ((ListView) find(R.id.list_view)).getAdapter().getCount());
		assertEquals(View.VISIBLE, find(R.id.templateLayout).getVisibility());
		// Adding commits "ok " to the field and stores "ok" in the templates set.
		find(R.id.addTemplate).performClick();
		assertEquals("ok ", host.text());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getStringSet("templates", null).contains("ok"));
	}

	@Test
	public void firstTemplateIsOfferedAndSavedWithNoneStored() {
		// The key is removed outright and the host rebuilt, so the keyboard starts with no stored
		// set at all.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("templates").commit();
		host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
		find(R.id.btn_template).performClick();
		host.type("brb");
		settle();
		assertEquals(View.VISIBLE, find(R.id.templateLayout).getVisibility());
		find(R.id.addTemplate).performClick();
		// The saved set holds exactly the new template.
		assertEquals(new HashSet<String>(Arrays.asList("brb")), PreferenceManager
				.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getStringSet("templates", null));
	}
}
