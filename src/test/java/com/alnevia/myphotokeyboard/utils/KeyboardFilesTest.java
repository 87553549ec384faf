package com.alnevia.myphotokeyboard.utils;

import android.content.Context;
import android.inputmethodservice.Keyboard;

import com.alnevia.myphotokeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The keyboard files of SimpleIME's tables and of onKey's pages, loaded as the code loads them. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardFilesTest {
	/**
	 * One row per layout, indexed as flg_lang_change. Each row names the SimpleIME fields for the
	 * default, caps and caps-on files, each an int[] indexed by language.
	 */
	static final String[][] FAMILIES = { { "defaultquerty", "capsquerty", "capsOnquerty" },
			{ "default3keyquerty", "caps3key", "capsOn3key" }, { "layout3simple", "capslayout3", "capsonlayout3" },
			{ "layout4simple", "capslayout4", "capsonlayout4" }, { "layout5simple", "capslayout5", "capsonlayout5" } };
	/** Each page onKey shows (loaded with fourRowLayout 1) and the codes onKey needs on it. */
	static final String[] PAGES = { "numeric_querty -1763 -2830", "numeric_shift_querty -6003 -2830",
			"layout3_numeric_querty -1763 -2831", "layout3_numeric_shift_querty -6003 -2831",
			"left_numeric_querty -1763 -2831", "left_numeric_shift_querty -6003 -2831",
			"right_numeric_querty -1763 -2831", "right_numeric_shift_querty -6003 -2831", "num_querty -1762 -2831",
			"sym_querty -97890 -972550 -2831", "sym_querty1 -9789020 -978901 -2831",
			"sym_querty2 -97255 -978902 -2831", "sym_querty3 -99255 -9789001 -2831",
			"editor -2250 -2251 -2252 -2253 -2254 -2255 -2256 -2257 -2258 -2259 -2260 -2261 -2262 -2263 -2264" };

	Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Built directly, not as a running service; only its fields and hasSwitchLayout are used.
	 */
	SimpleIME ime = new SimpleIME();

	/**
	 * Reads a field by name through reflection, so the name must match the field exactly.
	 */
	int[] table(String name) throws Exception {
		return (int[]) SimpleIME.class.getDeclaredField(name).get(ime);
	}

	static Set<Integer> codes(Keyboard kb) {
		Set<Integer> codes = new HashSet<Integer>();
		for (Keyboard.Key k : kb.getKeys())
			codes.add(k.codes[0]);
		return codes;
	}

	/**
	 * Keys in one row share a y, so the number of distinct y values is the row count.
	 */
	static int rows(Keyboard kb) {
		Set<Integer> ys = new HashSet<Integer>();
		for (Keyboard.Key k : kb.getKeys())
			ys.add(k.y);
		return ys.size();
	}

	/**
	 * Every file loads at the given height with the row count settingUtilsKeyBoard divides it by,
	 * and its shift, delete, space and enter keys show an icon inside the key, themed or not.
	 */
	@Test
	public void everyFileLoadsWithItsRowCount() throws Exception {
		for (int f = 0; f < FAMILIES.length; f++)
			for (String name : FAMILIES[f])
				for (int lang = 0; lang < 46; lang++) {
					Utils.CurrentLang = lang;
					Utils.flg_lang_change = f;
					// Layout 1 files are checked only for languages where hasSwitchLayout is true.
					if (f == 1 && !ime.hasSwitchLayout())
						continue;
					settingUtilsKeyBoard kb = new settingUtilsKeyBoard(ctx, table(name)[lang], 600, 0);
					// Layout 1 has 4 rows, languages 21, 37 and 44 have 6, and all others 5. For
					// example, 600 over 5 rows gives 120 per row.
					int rows = f == 1 ? 4 : lang == 21 || lang == 37 || lang == 44 ? 6 : 5;
					assertEquals(name + " " + lang, rows, rows(kb));
					assertEquals(600, kb.getHeight());
					assertSpecialKeysShow(kb, name + " " + lang);
				}
		for (String page : PAGES) {
			String[] p = page.split(" ");
			// Pages are looked up by file name, so a renamed file breaks this lookup.
			settingUtilsKeyBoard kb = new settingUtilsKeyBoard(ctx,
					ctx.getResources().getIdentifier(p[0], "xml", ctx.getPackageName()), 600, 1);
			assertEquals(p[0], 4, rows(kb));
			assertSpecialKeysShow(kb, p[0]);
			// Every code after the page name must be on that page.
			for (int i = 1; i < p.length; i++)
				assertTrue(page, codes(kb).contains(Integer.parseInt(p[i])));
		}
	}

	/**
	 * A resize lays the rows out as a keyboard made at the new height; one made without a height
	 * keeps its file's rows and height.
	 */
	@Test
	public void resizedAndPlainKeyboardsLayTheirRowsOut() {
		// settingUtilsKeyBoard reads the static language and layout, so both are set to 0 first.
		Utils.CurrentLang = Utils.flg_lang_change = 0;
		settingUtilsKeyBoard resized = new settingUtilsKeyBoard(ctx, R.xml.eng_default_querty0, 600, 0);
		resized.setkeyBoardHeight(300);
		// Rows after a resize to 300 must match those of a keyboard built at 300.
		assertEquals(bounds(new settingUtilsKeyBoard(ctx, R.xml.eng_default_querty0, 300, 0)), bounds(resized));
		Keyboard file = new Keyboard(ctx, R.xml.eng_default_querty0);
		settingUtilsKeyBoard plain = new settingUtilsKeyBoard(ctx, R.xml.eng_default_querty0);
		assertEquals(bounds(file), bounds(plain));
		assertEquals(file.getHeight(), plain.getHeight());
	}

	/**
	 * Each key's vertical span as "top-bottom", for example "0-120".
	 */
	static List<String> bounds(Keyboard kb) {
		List<String> bounds = new ArrayList<String>();
		for (Keyboard.Key k : kb.getKeys())
			bounds.add(k.y + "-" + (k.y + k.height));
		return bounds;
	}

	/** Letter files have delete, space, enter, ?123 and emoji; only a caps_ file has the lock code. */
	@Test
	public void letterFilesUseTheCodesOnKeyExpects() throws Exception {
		for (int f = 0; f < FAMILIES.length; f++)
			for (int lang = 0; lang < 46; lang++) {
				Utils.CurrentLang = lang;
				if (f == 1 && !ime.hasSwitchLayout())
					continue;
				List<Set<Integer>> files = new ArrayList<Set<Integer>>();
				for (String name : FAMILIES[f])
					files.add(codes(new Keyboard(ctx, table(name)[lang])));
				for (Set<Integer> c : files) {
					String at = f + " " + lang + " " + c;
					// Every file needs delete (-5), space (32), enter (-4) and emoji (-5000).
					// Layout 1 uses -6002 for ?123 where the others use -6003, and a file must not
					// carry the other one.
					assertTrue(at, c.containsAll(List.of(-5, 32, -4, -5000, f == 1 ? -6002 : -6003)));
					assertTrue(at, !c.contains(f == 1 ? -6003 : -6002));
				}
				// The lock code -978903 may appear only in the caps file, index 1.
				assertTrue(f + " " + lang, !files.get(0).contains(-978903) && !files.get(2).contains(-978903));
				// The caps file either has the lock code or has the same codes as the default
				// file.
				assertTrue(f + " " + lang, files.get(1).contains(-978903) || files.get(1).equals(files.get(0)));
				// Shift (-1) is in the default file exactly when it is in the caps-on file.
				assertEquals(f + " " + lang, files.get(0).contains(-1), files.get(2).contains(-1));
			}
	}

	/** The 43-key files carry, on their 26 letter keys, the hint MyKeyboardView draws there. */
	@Test
	public void smallCharLanguagesHaveFortyThreeKeysWithTheirHints() throws Exception {
		MyKeyboardView view = new MyKeyboardView(ctx);
		// A private method reached through reflection, so its name must match exactly.
		Method hasSmallChar = MyKeyboardView.class.getDeclaredMethod("hasSmallChar");
		hasSmallChar.setAccessible(true);
		int checked = 0;
		for (int lang = 0; lang < 46; lang++) {
			Utils.CurrentLang = lang;
			if (!(Boolean) hasSmallChar.invoke(view))
				continue;
			// Layout 1 is not checked here.
			for (int f : new int[] { 0, 2, 3, 4 })
				for (String name : FAMILIES[f]) {
					List<Keyboard.Key> keys = new Keyboard(ctx, table(name)[lang]).getKeys();
					assertEquals(name + " " + lang, 43, keys.size());
					int i = 0;
					for (Keyboard.Key k : keys) {
						// Unlabelled and special keys are skipped, and at most 36 keys are
						// compared. Their hints must match smallChars in file order.
						if (k.label == null || Set.of(-978903, -1, 32, -5, -4).contains(k.codes[0]) || i > 35)
							continue;
						// A key with no popup characters must match a single space.
						String hint = k.popupCharacters == null ? " " : k.popupCharacters.toString();
						assertEquals(name + " " + lang + " " + k.label, view.smallChars[i++], hint);
					}
					checked++;
				}
		}
		// Fails if no language had small characters, so the loop cannot pass without checking
		// anything.
		assertNotEquals(0, checked);
	}

	/** Shift, delete, space and enter show a label or an icon that fits inside the key. */
	static void assertSpecialKeysShow(Keyboard kb, String at) {
		for (Keyboard.Key k : kb.getKeys())
			if (Set.of(-978903, -1, 32, -5, -4).contains(k.codes[0])) {
				// The key must show a label or an icon, and an icon must fit within the key's
				// width and height.
				assertTrue(at + " " + k.codes[0], k.label != null || k.icon != null);
				if (k.icon != null)
					assertTrue(at + " " + k.codes[0], k.icon.getIntrinsicWidth() <= k.width && k.icon.getIntrinsicHeight() <= k.height);
			}
	}
}
