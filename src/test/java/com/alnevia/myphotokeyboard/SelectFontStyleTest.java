/*
 * Taps a font row on the font screen and checks the stored choice, then builds the keyboard
 * through KeyboardHost and checks that its labels are drawn in that font. Robolectric's legacy
 * typeface and canvas shadows record the font name and each drawn text, and font reads the name
 * back.
 */
package com.alnevia.myphotokeyboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevia.myphotokeyboard.Activity.SelectFontStyle;
import com.alnevia.myphotokeyboard.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLegacyTypeface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectFontStyleTest {

	static String font(Typeface typeface) {
		// The legacy shadow keeps the family name the typeface was made with, here the font's
		// asset path.
		return ((ShadowLegacyTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
	}

	@Test
	public void tappedFontIsStoredAndDrawsTheKeyboardLabels() {
		Utils.setStaticVariables(RuntimeEnvironment.getApplication());
		SelectFontStyle screen = Robolectric.buildActivity(SelectFontStyle.class, new Intent().putExtra("fontflg", false))
				.setup().get();
		ListView rows = screen.findViewById(R.id.lvFontForActivityFont);
		// Subtracting the first visible position turns adapter position 5 into a child index, so
		// row 5 must be on screen.
		TextView row5 = rows.getChildAt(5 - rows.getFirstVisiblePosition()).findViewById(R.id.tvNameForLangItem);
		assertEquals("fonts/5.ttf", font(row5.getTypeface()));
		row5.performClick();
		assertEquals(5, PreferenceManager.getDefaultSharedPreferences(screen).getInt("CurrFontStyle", -1));

		// The keyboard is built after the choice is stored, so its view is created while font 5 is
		// the stored choice.
		View keyboard = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0).ime.onCreateInputView().findViewById(R.id.keyboard);
		// The view is measured and laid out at 320x240 before it is drawn; unmeasured, it would
		// have zero size.
		keyboard.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
		keyboard.layout(0, 0, 320, 240);
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
		keyboard.draw(canvas);
		ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) shadowOf(canvas);
		// Only the first drawn text event is checked.
		assertEquals("fonts/5.ttf", font(drawn.getDrawnTextEvent(0).paint.getTypeface()));
	}
}
