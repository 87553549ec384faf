/*
 * Robolectric tests of the keyboard view inside Utils.commonView. They check that the saved photo
 * and the height and delete icon stored in settings are used for each theme and orientation. They
 * also walk through the number and symbol pages and back to letters, and check that the photo
 * shows through the keys when they are drawn. The static helpers find keys by their first code and
 * compare keyboards by the list of their first codes.
 */
package com.alnevia.myphotokeyboard.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;

import com.alnevia.myphotokeyboard.KeyboardHost;
import com.alnevia.myphotokeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeyboardViewTest {

	@Before
	public void resetStatics() {
		Utils.deleteFlg = Utils.isSearchOpen = false;
	}

	static MyKeyboardView kv() {
		return Utils.commonView.findViewById(R.id.keyboard);
	}

	/**
	 * Returns the first key whose primary code matches, or null when the shown keyboard has none.
	 */
	static Keyboard.Key key(int code) {
		for (Keyboard.Key k : kv().getKeyboard().getKeys())
			if (k.codes[0] == code)
				return k;
		return null;
	}

	/** The shown keyboard as its keys' first codes, to tell which file it came from. */
	static String shown() {
		return codes(kv().getKeyboard());
	}

	/**
	 * Two keyboards give the same string only when their keys have the same first codes in the
	 * same order.
	 */
	static String codes(Keyboard kb) {
		StringBuilder s = new StringBuilder();
		for (Keyboard.Key k : kb.getKeys())
			s.append(k.codes[0]).append(',');
		return s.toString();
	}

	/**
	 * Loads the resource into a plain Keyboard so it can be compared with what is shown.
	 */
	static String file(int xml) {
		return codes(new Keyboard(RuntimeEnvironment.getApplication(), xml));
	}

	/** Presses the key of the shown keyboard that has this code. */
	static void press(KeyboardHost h, int code) {
		// Sends the key's primary code together with its full codes array, as a key press would.
		h.ime.onKey(key(code).codes[0], key(code).codes);
	}

	@Test
	public void themeShowsSavedPhotoAtSettingsHeight() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// Expected delete icon for each round: theme 0, then theme 8 in portrait, then theme 8 in
		// landscape.
		int[] deleteIcons = { R.drawable.btn_back, R.drawable.btn_back8, R.drawable.btn_back8 };
		String[] photos = { "keyboard_image.png", "keyboard_image.png", "keyboard_image_land.png" };
		for (int i = 0; i < 3; i++) {
			if (i == 2)
				RuntimeEnvironment.setQualifiers("+land");
			// The heights differ per round (300, 301, then 200 in landscape), so the measured
			// height shows which setting was read.
			PreferenceManager.getDefaultSharedPreferences(ctx).edit().putInt("theme_no", i == 0 ? 0 : 8)
					.putInt("keyboardHeight", 300 + i).putInt("keyboardHeightLand", 200).commit();
			FileOutputStream out = new FileOutputStream(new File(ctx.getFilesDir(), photos[i]));
			// The photo is 7 + i pixels wide, so the background's width tells which file was
			// loaded.
			Bitmap.createBitmap(7 + i, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			// A new host is built each round so it reads the preferences and photo just written.
			new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);

			BitmapDrawable photo = (BitmapDrawable) Utils.commonView.findViewById(R.id.contents).getBackground();
			assertEquals(7 + i, photo.getBitmap().getWidth());
			View v = Utils.commonView;
			// The width is fixed at 320 and the height spec 0 is UNSPECIFIED, so the keyboard
			// takes its own height.
			v.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
			v.layout(0, 0, 320, v.getMeasuredHeight());
			v.draw(new Canvas(Bitmap.createBitmap(320, v.getHeight(), Bitmap.Config.ARGB_8888)));
			assertEquals(i == 2 ? 200 : 300 + i, kv().getHeight());
			// The delete key's icon must come from the expected drawable resource.
			assertEquals(deleteIcons[i], shadowOf(key(-5).icon).getCreatedFromResId());
		}
	}

	@Test
	public void numberAndSymbolPagesAndBack() {
		KeyboardHost h = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
		String letters = shown();
		// -6003 shows the numeric page, -1763 its shifted page, -6003 goes back to it and -2830
		// returns to the letters. Typing "a" after "1" gives "1a".
		press(h, -6003);
		assertEquals(file(R.xml.numeric_querty), shown());
		h.type("1");
		press(h, -1763);
		assertEquals(file(R.xml.numeric_shift_querty), shown());
		press(h, -6003);
		assertEquals(file(R.xml.numeric_querty), shown());
		press(h, -2830);
		assertEquals(letters, shown());
		h.type("a");
		assertEquals("1a", h.text());

		// Switches to the second layout, where -6002 opens num_querty and -1762 opens the first
		// symbol page.
		Utils.commonView.findViewById(R.id.setKeyboardLay2Btn).performClick();
		press(h, -6002);
		assertEquals(file(R.xml.num_querty), shown());
		press(h, -1762);
		int[] next = { -97890, -9789020, -97255, -99255 }, prev = { -972550, -978901, -978902, -9789001 };
		int[] ring = { R.xml.sym_querty, R.xml.sym_querty1, R.xml.sym_querty2, R.xml.sym_querty3 };
		for (int i = 0; i < 4; i++) {
			assertEquals(file(ring[i]), shown());
			press(h, next[i]);
		}
		// Walks backwards round the ring: from page 0, prev[0] leads to page 3, and (0 + 3) % 4 =
		// 3. The next steps visit pages 2, 1 and 0.
		for (int p = 0, i = 0; i < 4; i++) {
			press(h, prev[p]);
			p = (p + 3) % 4;
			assertEquals(file(ring[p]), shown());
		}
		// -2831 returns to the letters of the layout chosen at setKeyboardLay2Btn.
		press(h, -2831);
		assertEquals(file(R.xml.eng_default_querty3key0), shown());
	}

	/** The photo shows through the keys, and a pressed key looks different. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void keysShowThePhotoThroughThem() {
		// Native graphics mode makes draw produce real pixels that can be read back.
		new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
		MyKeyboardView kv = kv();
		kv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
		kv.layout(0, 0, 320, kv.getMeasuredHeight());
		Keyboard.Key q = key('q');
		int[] seen = new int[4];
		for (int i = 0; i < 4; i++) {
			// Rounds 0 and 1 draw q unpressed, rounds 2 and 3 pressed; even rounds use a red
			// background and odd rounds a blue one.
			q.pressed = i >= 2;
			kv.invalidateAllKeys();
			Bitmap shot = Bitmap.createBitmap(320, kv.getHeight(), Bitmap.Config.ARGB_8888);
			shot.eraseColor(i % 2 == 0 ? Color.RED : Color.BLUE);
			kv.draw(new Canvas(shot));
			// Samples a point a quarter of the way into q and 4 px above its bottom edge.
			seen[i] = shot.getPixel(q.x + q.width / 4, q.y + q.height - 4);
		}
		// The pixel follows the background both unpressed and pressed, so the key lets the photo
		// show through; red unpressed and red pressed must also differ.
		assertNotEquals(seen[0], seen[1]);
		assertNotEquals(seen[2], seen[3]);
		assertNotEquals(seen[0], seen[2]);
	}
}
