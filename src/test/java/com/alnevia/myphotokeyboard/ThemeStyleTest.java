package com.alnevia.myphotokeyboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.alnevia.myphotokeyboard.Activity.ThemeStyle;
import com.alnevia.myphotokeyboard.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeStyleTest {

	@Test
	public void tappingRowStoresThemeWritesItsPhotoAndReturnsIt() throws Exception {
		Utils.setStaticVariables(RuntimeEnvironment.getApplication());
		ThemeStyle screen = Robolectric.buildActivity(ThemeStyle.class, new Intent().putExtra("flgbool", false))
				.setup().get();
		ListView rows = screen.findViewById(R.id.lvThemeForActivityTheme);
		assertEquals(screen.getAssets().list("themes").length, rows.getAdapter().getCount());
		rows.performItemClick(null, 3, 3);
		Looping.idleUntil(screen::isFinishing);

		assertEquals(3, PreferenceManager.getDefaultSharedPreferences(screen).getInt("theme_no", -1));
		assertEquals(3, Utils.selectedThemeNo);
		assertTrue(BitmapFactory.decodeFile(screen.getFilesDir() + "/keyboard_image.png")
				.sameAs(BitmapFactory.decodeStream(screen.getAssets().open("background/bg3.png"))));
		ShadowActivity shadow = shadowOf(screen);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals(3, shadow.getResultIntent().getIntExtra("selected", -1));
	}
}
