/*
 * Seeds the chosen languages, opens the language screen and taps rows. Each test then checks the
 * resulting list in Utils.langueges, the JSON stored under SelectedLanguages and the current
 * language. Entries have the form Name.number; in these tests the number matches the row position,
 * as with Arabic.3 at row 3 and Bulgarian.4 at row 4.
 */
package com.alnevia.myphotokeyboard;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alnevia.myphotokeyboard.Activity.SelectLanguage;
import com.alnevia.myphotokeyboard.utils.Utils;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageTest {
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	ListView rows;

	void start(String selected) {
		prefs.edit().putString("SelectedLanguages", selected).commit();
		Utils.setStaticVariables(RuntimeEnvironment.getApplication());
		rows = Robolectric.buildActivity(SelectLanguage.class).setup().get().findViewById(R.id.lvLangForActivityLang);
	}

	View row(int position, int id) {
		// Adapter position minus first visible position gives the child index; the row must be on
		// screen.
		return rows.getChildAt(position - rows.getFirstVisiblePosition()).findViewById(id);
	}

	@Test
	public void checkedLanguagesAreStoredAndLastBecomesCurrent() throws Exception {
		start("[\"English.0\"]");
		// Tapping the name in row 3 and the box in row 4 must each add their language, in tap
		// order after the seeded English.0.
		row(3, R.id.tvNameForLangItem).performClick();
		row(4, R.id.cbSelLangForLanInflater).performClick();
		assertTrue(((CheckBox) row(4, R.id.cbSelLangForLanInflater)).isChecked());
		assertEquals(Arrays.asList("English.0", "Arabic.3", "Bulgarian.4"), Utils.langueges);
		assertEquals("[\"English.0\",\"Arabic.3\",\"Bulgarian.4\"]",
				new JSONArray(prefs.getString("SelectedLanguages", "")).toString());
		// CurrLang takes the number of the last added entry, Bulgarian.4; SelectLang is that
		// entry's index, 2, in the three-entry list.
		assertEquals(4, prefs.getInt("CurrLang", -1));
		assertEquals(2, prefs.getInt("SelectLang", -1));
		assertEquals(4, Utils.CurrentLang);
		assertEquals("Bulgarian", Utils.selectLangName);
	}

	@Test
	public void lastLanguageCannotBeUnchecked() {
		start("[\"Arabic.3\"]");
		// With Arabic the only choice, tapping it must leave it checked and the list unchanged.
		row(3, R.id.tvNameForLangItem).performClick();
		assertTrue(((CheckBox) row(3, R.id.cbSelLangForLanInflater)).isChecked());
		assertEquals(Arrays.asList("Arabic.3"), Utils.langueges);
	}
}
