/*
 * Presses key codes through KeyboardHost and checks the field's text and the layout that
 * KeyboardViewTest's shown() reports. It covers delete (-5), the action key (-4), letters of
 * non-Latin layouts, and the shift, caps lock and auto-capital rules. Tests that change
 * preferences commit them before building the host. idle() is shared with SuggestionTest.
 */
package com.alnevia.myphotokeyboard.utils;

import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.alnevia.myphotokeyboard.KeyboardHost;
import com.alnevia.myphotokeyboard.OptionMenuTest;
import com.alnevia.myphotokeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.alnevia.myphotokeyboard.utils.KeyboardViewTest.file;
import static com.alnevia.myphotokeyboard.utils.KeyboardViewTest.press;
import static com.alnevia.myphotokeyboard.utils.KeyboardViewTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TypingTest {

	@Before
	public void resetStatics() {
		Utils.deleteFlg = Utils.isSearchOpen = false;
	}

	static void idle() {
		// Runs all work already posted to the paused main looper; typeSpaceDeleteAndGo needs this
		// before the GO action is recorded.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void typeSpaceDeleteAndGo() {
		KeyboardHost h = new KeyboardHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_GO);
		List<Integer> actions = new ArrayList<Integer>();
		h.field.setOnEditorActionListener((v, action, e) -> actions.add(action));
		h.type("hi ");
		h.ime.onKey(-5, new int[] { -5 });
		assertEquals("hi", h.text());
		h.type("x");
		// After this call the next delete leaves hix unchanged, as the assertion below shows.
		h.ime.clickevent(0);
		h.ime.onKey(-5, new int[] { -5 });
		assertEquals("hix", h.text());
		h.field.setSelection(0);
		// With the cursor at 0 there is nothing before it, so delete does nothing and o goes in
		// front, giving ohix.
		h.ime.onKey(-5, new int[] { -5 });
		h.type("o");
		assertEquals("ohix", h.text());
		h.ime.onKey(-4, new int[] { -4 });
		idle();
		assertEquals(List.of(EditorInfo.IME_ACTION_GO), actions);
	}

	/** Each letter key of Russian, Greek and Arabic commits its letter. */
	@Test
	public void lettersOfOtherScripts() {
		for (int lang : new int[] { 31, 15, 3 }) {
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
					.putInt("CurrLang", lang).commit();
			KeyboardHost h = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
			StringBuilder labels = new StringBuilder();
			for (Keyboard.Key k : KeyboardViewTest.kv().getKeyboard().getKeys())
				if (Character.isLetter(k.codes[0])) {
					labels.append(k.label);
					h.ime.onKey(k.codes[0], k.codes);
				}
			assertEquals(labels.toString(), h.text());
		}
	}

	@Test
	public void shiftRules() {
		// The field is multi-line, so -4 inserts a newline instead of sending an action.
		KeyboardHost h = new KeyboardHost(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 0);
		h.field.requestFocus();
		h.field.getViewRootImpl().windowFocusChanged(true);
		// One shift press capitalises only the next letter: a becomes A, b stays small, and the
		// plain layout is back.
		press(h, -1);
		h.type("a");
		idle();
		h.type("b");
		assertEquals("Ab", h.text());
		assertEquals(file(R.xml.eng_default_querty0), shown());

		press(h, -1);
		// Shift then -978903 shows the caps-on layout, so c, d, B and e come out capital. Pressing
		// shift again lets f come out small.
		press(h, -978903);
		assertEquals(file(R.xml.capson_eng_default_querty0), shown());
		h.type("cd");
		press(h, 'B');
		idle();
		h.type("e");
		press(h, -1);
		h.type("f");
		assertEquals("AbCDBEf", h.text());

		// After a full stop and a space, g becomes G; the newline from -4 likewise makes h
		// capital.
		h.type(". g");
		idle();
		press(h, -4);
		idle();
		h.type("h");
		assertEquals("AbCDBEf. G\nH", h.text());

		h.field.setText("");
		// In an empty field, going to symbols (-6003) and back (-2830) still capitalises i.
		press(h, -6003);
		press(h, -2830);
		h.type("i");
		assertEquals("I", h.text());
		press(h, -6003);
		press(h, '.');
		press(h, -4);
		assertEquals(file(R.xml.numeric_querty), shown());
	}

	@Test
	public void withoutAutoCapitalShiftIsALock() {
		// With capsEnable false, shift stays on across letters and idling until it is pressed
		// again, and no capital follows the full stop, giving ABCd. e.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("capsEnable", false).commit();
		KeyboardHost h = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
		press(h, -1);
		h.type("ab");
		idle();
		h.type("c");
		press(h, -1);
		h.type("d. e");
		assertEquals("ABCd. e", h.text());
	}

	/** Without auto-capitals, an empty field stays small after ?123 and ABC, and after a language or layout pick. */
	@Test
	public void withoutAutoCapitalEmptyFieldStaysSmall() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("capsEnable", false).putString("SelectedLanguages", "[\"English.0\",\"Russian.31\"]").commit();
		KeyboardHost h = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
		press(h, -6003);
		press(h, -2830);
		press(h, 'e');
		idle();
		press(h, 'e');
		assertEquals("ee", h.text());
		h.field.setText("");
		OptionMenuTest.menu(0, 3).performClick();
		ListView list = (ListView) OptionMenuTest.find(R.id.keyboardlang);
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals(file(R.xml.russian_default_querty5), shown());
		Utils.commonView.findViewById(R.id.setKeyboardLay2Btn).performClick();
		assertEquals(file(R.xml.russian_default_querty3key5), shown());
	}
}
