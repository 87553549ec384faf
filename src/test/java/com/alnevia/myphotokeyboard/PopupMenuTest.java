/*
 * Opens each settings-style screen with its boolean extra set to false and checks where each item
 * of its popup menu leads, then where its back icon goes. The popup is found through the
 * application shadow's latest popup window. Launches are read one at a time from the screen's
 * queue of started intents.
 */
package com.alnevia.myphotokeyboard;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alnevia.myphotokeyboard.Activity.ChooseImage;
import com.alnevia.myphotokeyboard.Activity.KeypadSetting;
import com.alnevia.myphotokeyboard.Activity.MainActivity;
import com.alnevia.myphotokeyboard.Activity.SelectFontStyle;
import com.alnevia.myphotokeyboard.Activity.SelectLanguage;
import com.alnevia.myphotokeyboard.Activity.ThemeStyle;
import com.alnevia.myphotokeyboard.Activity.setImage;
import com.alnevia.myphotokeyboard.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopupMenuTest {
	static final String STORE = "details?id=com.alnevia.myphotokeyboard";

	void check(Class<? extends Activity> type, String extra, int menu, int back, Class<?> backTo) {
		Activity screen = Robolectric.buildActivity(type, new Intent().putExtra(extra, false)).setup().get();
		ShadowActivity shadow = shadowOf(screen);
		// rows starts at 1 so the loop runs at least once; the first pass sets it to the real item
		// count, and the popup is opened again for each item.
		int rows = 1;
		for (int i = 0; i < rows; i++) {
			screen.findViewById(menu).performClick();
			ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
					.findViewById(R.id.lvPopup);
			rows = list.getCount();
			// Items are matched by their text; any item other than the two named ones must be
			// "Rate Us".
			String item = (String) list.getItemAtPosition(i);
			list.performItemClick(null, i, i);
			Intent started = shadow.getNextStartedActivity();
			if (item.equals("Setting")) {
				assertEquals(KeypadSetting.class.getName(), started.getComponent().getClassName());
			} else if (item.equals("Tell Your Friend")) {
				assertEquals(Intent.ACTION_CHOOSER, started.getAction());
				// The chooser carries the send intent itself in EXTRA_INTENT.
				Intent share = started.getParcelableExtra(Intent.EXTRA_INTENT);
				assertEquals(Intent.ACTION_SEND, share.getAction());
				assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/" + STORE));
			} else {
				assertEquals("Rate Us", item);
				assertEquals(Intent.ACTION_VIEW, started.getAction());
				assertEquals("market://" + STORE, started.getDataString());
			}
		}
		screen.findViewById(back).performClick();
		// A null backTo means the back icon must finish the screen instead of starting another.
		if (backTo == null)
			assertTrue(screen.isFinishing());
		else
			assertEquals(backTo.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// Screens whose back icon goes to MainActivity must also go there on system back.
		if (backTo == MainActivity.class) {
			screen.onBackPressed();
			assertEquals(backTo.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void eachScreensMenuItemsAndBack() {
		Utils.setStaticVariables(RuntimeEnvironment.getApplication());
		// ChooseImage and setImage use this static file path, so it is set before they are built.
		ChooseImage.filetemp = new File(RuntimeEnvironment.getApplication().getCacheDir(), "temp_photo.jpeg");
		check(ChooseImage.class, "b_notification", R.id.ivKeyboardSettingForImgChoose, R.id.ivBackForImgChoose, null);
		check(setImage.class, "flage", R.id.ivKeyboardSettingForActivityCrop, R.id.ivBackForActivityCrop, ChooseImage.class);
		check(ThemeStyle.class, "flgbool", R.id.ivKeyboardSettingForActivityTheme, R.id.ivBackForActivityTheme, MainActivity.class);
		check(SelectLanguage.class, "none", R.id.ivKeyboardSettingForActivityLang, R.id.ivBackForActivityLang, MainActivity.class);
		check(SelectFontStyle.class, "fontflg", R.id.ivKeyboardSettingForActivityFont, R.id.ivBackForActivityFont, MainActivity.class);
		check(KeypadSetting.class, "backflg", R.id.ivKeyboardSettingForSetting, R.id.ivBackForSetting, MainActivity.class);
	}
}
