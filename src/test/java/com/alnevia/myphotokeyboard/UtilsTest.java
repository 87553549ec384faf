/*
 * Robolectric tests of Utils' static helpers. They cover loading the statics from the preferences
 * the screens write, prefix lookup in the suggestion word list, and writing a bundled background
 * into both keyboard photo files.
 */
package com.alnevia.myphotokeyboard;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

import com.alnevia.myphotokeyboard.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	Context app = RuntimeEnvironment.getApplication();

	@Test
	public void preferencesWrittenByTheScreensAreReadBack() {
		// Each preference key is given a value that differs from its default, so every static can
		// be checked against its own source.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("theme_no", 6).putBoolean("isPhotoSet", true)
				.putBoolean("fiveMinNoti", true).putInt("CurrLang", 14).putInt("SelectLang", 1).putInt("layout", 1)
				.putInt("CurrFontStyle", 9).putLong("CurrentMiliSeconds", 1234L)
				.putString("SelectedLanguages", "[\"English.0\",\"German.14\"]")
				.putStringSet("templates", new HashSet<String>(Collections.singleton("See you")))
				.putString("previewtextcolor", "#000000,#111111,#222222,#333333,#444444,#555555,#666666,#777777,#888888,")
				.commit();
		// Copies the preferences into Utils' static fields.
		Utils.setStaticVariables(app);
		assertEquals(6, Utils.selectedThemeNo);
		assertTrue(Utils.isPhotoSet && Utils.fiveminNofication);
		assertEquals(14, Utils.CurrentLang);
		assertEquals(1, Utils.selectedLang);
		// The "layout" preference is read into flg_lang_change.
		assertEquals(1, Utils.flg_lang_change);
		assertEquals(9, Utils.CurrentFontStyle);
		// "CurrentMiliSeconds" is read into afterthisdayShowNotificationForPotrait.
		assertEquals(1234L, Utils.afterthisdayShowNotificationForPotrait);
		// The JSON array string becomes a list of its entries in order.
		assertEquals(Arrays.asList("English.0", "German.14"), Utils.langueges);
		assertEquals(Arrays.asList("See you"), Utils.TemplatsArray);
		// Nine colours with a trailing comma give nine entries, not ten.
		assertEquals(9, Utils.tmppreviewTextColor.length);
		assertEquals("#888888", Utils.tmppreviewTextColor[8]);
	}

	@Test
	public void prefixFindsItsWordsAndUnknownWordNone() {
		// Replaces the shared word list. "aP" matches "apple" and "Apricot" regardless of case, in
		// list order, and leaves out "banana".
		Utils.SuggestionWords = new java.util.ArrayList<String>(Arrays.asList("apple", "Apricot", "banana"));
		assertEquals(Arrays.asList("apple", "Apricot"), Utils.getSuggestion("aP"));
		assertTrue(Utils.getSuggestion("zebra").isEmpty());
	}

	@Test
	public void setPhotoWritesBothKeyboardPhotos() throws Exception {
		// Background 5 is written to both the portrait and the landscape photo files.
		Utils.setPhoto(app, 5);
		for (String name : new String[] { "/keyboard_image.png", "/keyboard_image_land.png" })
			assertTrue(BitmapFactory.decodeFile(app.getFilesDir() + name)
					.sameAs(BitmapFactory.decodeStream(app.getAssets().open("background/bg5.png"))));
	}
}
