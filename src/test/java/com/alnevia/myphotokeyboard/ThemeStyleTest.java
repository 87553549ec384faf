/*
 * Robolectric tests of the theme list screen. tapRow loads the statics, opens ThemeStyle with
 * flgbool false and taps one row. It then checks that the row index went to the "theme_no"
 * preference, to Utils.selectedThemeNo and to the RESULT_OK intent's "selected" extra. The two
 * tests check which photo file ends up in the files directory.
 */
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

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeStyleTest {

	ThemeStyle tapRow(int row) throws Exception {
		// The statics are loaded from preferences before the screen reads them.
		Utils.setStaticVariables(RuntimeEnvironment.getApplication());
		ThemeStyle screen = Robolectric.buildActivity(ThemeStyle.class, new Intent().putExtra("flgbool", false))
				.setup().get();
		ListView rows = screen.findViewById(R.id.lvThemeForActivityTheme);
		// The list has one row per entry in the assets "themes" folder.
		assertEquals(screen.getAssets().list("themes").length, rows.getAdapter().getCount());
		rows.performItemClick(null, row, row);
		// Idles until the screen has called finish, so the stored values and the result are in
		// place.
		Looping.idleUntil(screen::isFinishing);
		assertEquals(row, PreferenceManager.getDefaultSharedPreferences(screen).getInt("theme_no", -1));
		assertEquals(row, Utils.selectedThemeNo);
		ShadowActivity shadow = shadowOf(screen);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals(row, shadow.getResultIntent().getIntExtra("selected", -1));
		return screen;
	}

	@Test
	public void tappingRowStoresThemeWritesItsPhotoAndReturnsIt() throws Exception {
		// Row 3 writes background/bg3.png as the keyboard photo.
		ThemeStyle screen = tapRow(3);
		assertTrue(BitmapFactory.decodeFile(screen.getFilesDir() + "/keyboard_image.png")
				.sameAs(BitmapFactory.decodeStream(screen.getAssets().open("background/bg3.png"))));
	}

	@Test
	public void userPhotoIsKeptWhenThemeChanges() throws Exception {
		File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "keyboard_image.png");
		FileOutputStream out = new FileOutputStream(photo);
		out.write("user photo".getBytes());
		out.close();
		// With isPhotoSet true, the user's own photo file must not be overwritten.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("isPhotoSet", true).commit();
		tapRow(5);
		// The file still holds its 10 bytes, so tapping row 5 did not replace it.
		assertEquals("user photo".length(), photo.length());
	}
}
