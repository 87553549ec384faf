/*
 * Drives the keypad settings screen under Robolectric and checks that each control writes its
 * preference and that Utils.setStaticVariables reads the same values back into Utils' static
 * fields. The screen and the assertions share the default shared preferences, and start builds a
 * fresh screen before each test. Colour pickers open as AlertDialogs whose content is a
 * LinearLayout of sliders. Their results show only after the main looper has run the queued work.
 */
package com.alnevia.myphotokeyboard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.alnevia.myphotokeyboard.Activity.KeypadSetting;
import com.alnevia.myphotokeyboard.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeypadSettingTest {
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	KeypadSetting screen;

	@Before
	public void start() {
		// theme_no is written before setStaticVariables and before the screen is built, so both
		// read this theme; the colour test expects its result in entry 2 of the per-theme list.
		prefs.edit().putInt("theme_no", 2).commit();
		Utils.setStaticVariables(RuntimeEnvironment.getApplication());
		screen = Robolectric.buildActivity(KeypadSetting.class, new Intent().putExtra("backflg", false)).setup().get();
	}

	@Test
	public void togglesSlidersAndHeightStepsAreStored() {
		// The labels, boxes and keys arrays are parallel: clicking label i must uncheck box i,
		// which starts checked, and store false under keys[i].
		int[] labels = { R.id.tvSuggetionKeyPressForSetting, R.id.tvSoundKeyPressForSetting,
				R.id.tvVibrateKeyPressForSetting, R.id.tvPopupKeyPressForSetting, R.id.tvAutoCapitalizationForSetting };
		int[] boxes = { R.id.cbSuggetionKeyPressForSetting, R.id.cbSoundKeyPressForSetting,
				R.id.cbVibrateKeyPressForSetting, R.id.cbPopupKeyPressForSetting, R.id.cbAutoCapitalizationForSetting };
		String[] keys = { "suggestionEnable", "soundEnable", "vibEnable", "prevEnable", "capsEnable" };
		for (int i = 0; i < keys.length; i++) {
			screen.findViewById(labels[i]).performClick();
			assertFalse(((CheckBox) screen.findViewById(boxes[i])).isChecked());
			// The key is passed as the assertion message so a failure names the preference.
			assertFalse(keys[i], prefs.getBoolean(keys[i], true));
		}
		// Reloading from the screen's preferences shows that the stored false values reach every
		// static flag.
		Utils.setStaticVariables(screen);
		assertFalse(Utils.isSuggestionOn || Utils.isSoundOn || Utils.isVibrateOn || Utils.isPreviewEnabled || Utils.isCapsOn);

		((SeekBar) screen.findViewById(R.id.sbSoundVolumeForSetting)).setProgress(40);
		// Slider value 40 is stored raw as progress and as 40 / 100 = 0.4 in soundLevel.
		assertEquals(40, prefs.getInt("progress", -1));
		assertEquals(0.4f, prefs.getFloat("soundLevel", -1), 1e-6);

		// default display 320x470 px at mdpi
		int[] portrait = { 132, 156, 120, 190, 230 }, landscape = { 140, 145, 160, 185, 205 };
		// Each of the five height steps stores its pixel height and the step itself for both
		// orientations; the expected heights hold only for the default display noted above.
		for (int step = 0; step < 5; step++) {
			((SeekBar) screen.findViewById(R.id.sbPortraitHeightForSetting)).setProgress(step);
			((SeekBar) screen.findViewById(R.id.sbLanscapeHeightForSetting)).setProgress(step);
			assertEquals(portrait[step], prefs.getInt("keyboardHeight", -1));
			assertEquals(landscape[step], prefs.getInt("keyboardHeightLand", -1));
			assertEquals(step, prefs.getInt("progressDefault", -1));
			assertEquals(step, prefs.getInt("progressDefaultLand", -1));
		}
		// After the loop the last step, 4, is what reloads: 230 portrait and 205 landscape pixels,
		// alongside the volume 40 and 0.4 set earlier in this test.
		Utils.setStaticVariables(screen);
		assertEquals(230, Utils.DynamicKeyboardHeight);
		assertEquals(205, Utils.DynamicKeyboardHeightLandScape);
		assertEquals(4, Utils.progressDefault);
		assertEquals(4, Utils.progressDefaultLand);
		assertEquals(40, Utils.progress);
		assertEquals(0.4f, Utils.mFxVolume, 1e-6);
	}

	@Test
	public void colourChosenInPickerIsStoredForTheTheme() {
		screen.findViewById(R.id.tvChooseKeyColorForSetting).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Child 0 of the picker layout is not a slider; children 1 to 3 take red, green and blue
		// in that order.
		LinearLayout picker = (LinearLayout) shadowOf(dialog).getView();
		int[] rgb = { 0x12, 0xab, 0x34 };
		for (int i = 0; i < 3; i++)
			((SeekBar) picker.getChildAt(i + 1)).setProgress(rgb[i]);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The chosen colour is applied by work posted to the main looper, so it is run before the
		// preference is read.
		shadowOf(Looper.getMainLooper()).idle();

		// The list holds one "#rrggbb," entry per theme, eight characters each, so 32 characters
		// cover four entries; sliders 0x12, 0xab, 0x34 turn entry 2, the theme set in start, into
		// #12ab34 while the others stay white.
		assertEquals("#ffffff,#ffffff,#12ab34,#ffffff,", prefs.getString("textcolor", "").substring(0, 32));
		Utils.setStaticVariables(screen);
		assertEquals("#12ab34", Utils.tmpthemeTextColor[2]);
	}

	@Test
	public void tapOnABoxKeepsWhatIsStored() {
		for (int box : new int[] { R.id.cbSuggetionKeyPressForSetting, R.id.cbSoundKeyPressForSetting,
				R.id.cbVibrateKeyPressForSetting, R.id.cbPopupKeyPressForSetting, R.id.cbAutoCapitalizationForSetting }) {
			View view = screen.findViewById(box);
			// A raw touch on the box itself, not a click on its label, is expected to leave the
			// stored, checked state as it is.
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(((CheckBox) view).isChecked());
		}
	}

	@Test
	public void eachColourSwatchShowsItsOwnColour() {
		screen.findViewById(R.id.tvChoosePreviewKeyColorForSetting).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(1)).setProgress(0);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The text swatch must stay white, so the preview choice has not leaked into it; the
		// preview swatch shows white with red cleared, 0xff00ffff.
		assertEquals(Color.WHITE, ((GradientDrawable) screen.findViewById(R.id.textColorview).getBackground()).getColor().getDefaultColor());
		assertEquals(0xff00ffff, ((GradientDrawable) screen.findViewById(R.id.previewColorview).getBackground()).getColor().getDefaultColor());
	}
}
