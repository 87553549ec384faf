/*
 * Launches the home screen and checks which activities it starts, read in order from the shadow's
 * queue of started intents. Each getNextStartedActivity call consumes one launch, so the reads
 * must follow the order of the clicks.
 */
package com.alnevia.myphotokeyboard;

import android.content.Intent;

import com.alnevia.myphotokeyboard.Activity.ChooseImage;
import com.alnevia.myphotokeyboard.Activity.KeypadSetting;
import com.alnevia.myphotokeyboard.Activity.MainActivity;
import com.alnevia.myphotokeyboard.Activity.SelectFontStyle;
import com.alnevia.myphotokeyboard.Activity.SelectLanguage;
import com.alnevia.myphotokeyboard.Activity.ThemeStyle;
import com.alnevia.myphotokeyboard.utils.BootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void homeStartsBootAndEachButtonOpensItsScreen() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(home);
		// Building home starts BootActivity at once; that launch is consumed first or the button
		// checks below would read it.
		assertEquals(BootActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		// buttons and screens are parallel: button i must start screens[i].
		int[] buttons = { R.id.btnPhotoForActivityMain, R.id.btnThemeForActivityMain, R.id.btnLangForActivityMain,
				R.id.btnFontForActivityMain, R.id.btnSettingForActivityMain };
		Class<?>[] screens = { ChooseImage.class, ThemeStyle.class, SelectLanguage.class, SelectFontStyle.class,
				KeypadSetting.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			Intent intent = shadow.getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
		}
		home.findViewById(R.id.btnPhotoForActivityMain).performClick();
		// The default of true makes a missing extra fail; the photo button must pass
		// b_notification as false.
		assertFalse(shadow.getNextStartedActivity().getBooleanExtra("b_notification", true));
	}
}
