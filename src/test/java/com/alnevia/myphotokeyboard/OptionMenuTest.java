/*
 * Checks the option menu inside the keyboard by running SimpleIME through KeyboardHost and
 * reaching its views through the static Utils.commonView. menu opens the menu with the theme
 * button and picks a button by row and cell. keys and assertKeyboard compare the keyboard on
 * screen with one parsed from an XML layout, using each key's first code and x position. setUp
 * clears preferences and seeds two chosen languages so the language list has known content.
 */
package com.alnevia.myphotokeyboard;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.alnevia.myphotokeyboard.Activity.KeypadSetting;
import com.alnevia.myphotokeyboard.Activity.SelectFontStyle;
import com.alnevia.myphotokeyboard.Activity.ThemeStyle;
import com.alnevia.myphotokeyboard.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OptionMenuTest {
	KeyboardHost host;

	@Before
	public void setUp() {
		// clear drops anything earlier tests stored; English.0 and Russian.31 are the two entries
		// the language test expects.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear()
				.putString("SelectedLanguages", "[\"English.0\",\"Russian.31\"]").commit();
		// Utils.deleteFlg is static and outlives a test, so it is set to false before the keyboard
		// starts.
		Utils.deleteFlg = false;
		host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
	}

	/**
	 * Lookups go through the view held in Utils.commonView, so they work only after KeyboardHost
	 * has created the input view.
	 */
	public static View find(int id) {
		return Utils.commonView.findViewById(id);
	}

	/** Opens the option menu with the theme button and returns the button in the given row and cell. */
	public static View menu(int row, int cell) {
		ViewGroup menu = (ViewGroup) find(R.id.customMenulay);
		// If the menu is still empty after one click on the theme button, one more click is tried;
		// if it is empty after that too, the casts below fail.
		if (menu.getChildCount() == 0)
			find(R.id.btnTheme).performClick();
		if (menu.getChildCount() == 0)
			find(R.id.btnTheme).performClick();
		ViewGroup main = (ViewGroup) menu.getChildAt(0);
		// row picks a child of the menu's main layout, cell picks a child of that row, and the
		// button is the cell's first child.
		return ((ViewGroup) ((ViewGroup) main.getChildAt(row)).getChildAt(cell)).getChildAt(0);
	}

	static String keys(Keyboard keyboard) {
		StringBuilder s = new StringBuilder();
		for (Keyboard.Key k : keyboard.getKeys())
			s.append(k.codes[0]).append('@').append(k.x).append(' ');
		return s.toString();
	}

	static void assertKeyboard(int xml) {
		Keyboard shown = ((KeyboardView) find(R.id.keyboard)).getKeyboard();
		assertEquals(keys(new Keyboard(RuntimeEnvironment.getApplication(), xml)), keys(shown));
	}

	@Test
	public void menuButtonsOpenThemesSettingsAndFonts() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		Class<?>[] screens = { ThemeStyle.class, KeypadSetting.class, SelectFontStyle.class };
		String[] extras = { "flgbool", "backflg", "fontflg" };
		for (int i = 0; i < 3; i++) {
			menu(0, i).performClick();
			Intent intent = app.getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertTrue(intent.getBooleanExtra(extras[i], false));
		}
	}

	@Test
	public void editorKeysSelectMoveCopyAndPaste() {
		host.type("ab");
		menu(2, 0).performClick();
		assertKeyboard(R.xml.editor);
		// Integers go to onKey as key codes and strings are typed; with "ab" already typed, this
		// sequence must leave "xabyxabz".
		Object[] steps = { -2257, "x", -2250, -2260, -2257, -2262, "y", -2259, "z" };
		for (Object step : steps) {
			if (step instanceof String)
				host.type((String) step);
			else
				host.ime.onKey((Integer) step, null);
		}
		assertEquals("xabyxabz", host.text());
		host.ime.onKey(-2256, null);
		// Code -2256 must leave the editor keys and bring back the default English layout.
		assertKeyboard(R.xml.eng_default_querty0);
	}

	@Test
	public void layoutPickerSwitchesEnglishLayouts() {
		int[] layouts = { R.xml.caps_eng_default_querty3key0, R.xml.caps_eng_gap_default_querty0,
				R.xml.caps_eng_left_default_querty0, R.xml.caps_eng_right_default_querty0 };
		// Grid items 1 to 4 map to the four layouts in order, and the chosen index is stored as
		// "layout"; item 0 is not tapped.
		for (int i = 1; i <= 4; i++) {
			menu(2, 2).performClick();
			// The picker replaces the menu content, and its grid is the first child of the first
			// child.
			GridView grid = (GridView) ((ViewGroup) ((ViewGroup) find(R.id.customMenulay)).getChildAt(0)).getChildAt(0);
			assertEquals(5, grid.getAdapter().getCount());
			// getView builds a fresh item view whose button runs the same click handler as a tap
			// on screen.
			grid.getAdapter().getView(i, null, grid).findViewById(R.id.btnItemForCustomGrid).performClick();
			assertKeyboard(layouts[i - 1]);
			assertEquals(i, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
					.getInt("layout", -1));
		}
	}

	@Test
	public void languageListSwitchesToAnotherChosenLanguage() {
		menu(0, 3).performClick();
		assertEquals(View.VISIBLE, find(R.id.keyboardly).getVisibility());
		ListView list = (ListView) find(R.id.keyboardlang);
		// Two entries match the two languages seeded in setUp.
		assertEquals(2, list.getAdapter().getCount());
		list.getAdapter().getView(1, null, list).performClick();
		assertKeyboard(R.xml.caps_russian_default_querty5);
		// Choosing Russian stores 31, the number after the dot in "Russian.31".
		assertEquals(31, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getInt("CurrLang", -1));
		// The second layout button must switch to the 3key variant of the Russian layout.
		find(R.id.setKeyboardLay2Btn).performClick();
		assertKeyboard(R.xml.caps_russian_default_querty3key5);
	}
}
