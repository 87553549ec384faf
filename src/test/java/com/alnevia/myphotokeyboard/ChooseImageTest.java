/*
 * Robolectric tests of the ChooseImage screen. A picture from the gallery or camera must pass
 * through a temporary file to the setImage crop screen, and the theme and orientation buttons must
 * swap the preview image and height. Each test first loads Utils from preferences, then starts the
 * screen with b_notification false, the same extra MainActivity sends. picture writes small JPEGs,
 * and shows compares the preview bitmap with a background asset.
 */
package com.alnevia.myphotokeyboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.alnevia.myphotokeyboard.Activity.ChooseImage;
import com.alnevia.myphotokeyboard.Activity.setImage;
import com.alnevia.myphotokeyboard.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseImageTest {
	ChooseImage screen;

	@Before
	public void start() {
		Utils.setStaticVariables(RuntimeEnvironment.getApplication());
		screen = Robolectric.buildActivity(ChooseImage.class,
				new Intent().putExtra("b_notification", false)).setup().get();
	}

	static void picture(File file) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		// A blank 40x30 bitmap saved as JPEG at quality 90 is enough to be decodable.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
	}

	/**
	 * Drives one pick round trip. The pending request must carry the expected code, and an OK
	 * result with data is fed back. The screen must then open setImage with request code 7 and
	 * flage false, after writing a decodable picture to ChooseImage.filetemp.
	 */
	void resultLeadsToCropScreen(int request, Intent data) {
		ShadowActivity shadow = shadowOf(screen);
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(request, pick.requestCode);
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, data);
		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals(setImage.class.getName(), crop.intent.getComponent().getClassName());
		assertEquals(7, crop.requestCode);
		assertFalse(crop.intent.getBooleanExtra("flage", true));
		assertNotNull(BitmapFactory.decodeFile(ChooseImage.filetemp.getPath()));
	}

	boolean shows(String background) throws IOException {
		// Expects the preview ImageView to hold a BitmapDrawable; sameAs checks size, config and
		// pixels.
		Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivSelImageForImgChoose)).getDrawable()).getBitmap();
		return shown.sameAs(BitmapFactory.decodeStream(screen.getAssets().open("background/" + background)));
	}

	@Test
	public void galleryPictureLeadsToCropScreen() throws Exception {
		File picture = new File(screen.getCacheDir(), "picked.jpeg");
		picture(picture);
		Uri uri = Uri.parse("content://media/external/images/media/1");
		// Serves the test file for this gallery uri in place of the media provider. The
		// IOException is wrapped because the supplier cannot throw it.
		shadowOf(screen.getContentResolver()).registerInputStreamSupplier(uri, () -> {
			try {
				return new FileInputStream(picture);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		});
		// Deleting the temp file first makes the later decode prove that this pick wrote it.
		ChooseImage.filetemp.delete();
		Utils.screenWidth = Utils.screenHeight = 0; // as when the reminder opens this screen in a new process
		screen.findViewById(R.id.btnGalleryForImageChooseAct).performClick();
		// 98 is the request code the gallery button must use.
		resultLeadsToCropScreen(98, new Intent().setData(uri));

		// Theme 6's background goes into the keyboard photo files, and the screen then gets an OK
		// back from the crop screen, after which it must show bg6.png.
		Utils.setPhoto(screen, 6);
		shadowOf(screen).receiveResult(new Intent(screen, setImage.class), Activity.RESULT_OK, null);
		assertTrue(shows("bg6.png"));
	}

	@Test
	public void cameraPictureLeadsToCropScreen() throws Exception {
		// HostProvider answers for MediaStore, so the camera intent's EXTRA_OUTPUT can be read
		// back as a plain file path.
		Robolectric.setupContentProvider(HostProvider.class, MediaStore.AUTHORITY);
		screen.findViewById(R.id.btnCameraForImageChooseAct).performClick();
		Uri output = shadowOf(screen).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Writes the photo where the camera would, then returns a result with no data under
		// request code 99.
		picture(new File(output.getPath()));
		resultLeadsToCropScreen(99, null);
	}

	@Test
	public void defaultThemeAndOrientationSwitch() throws Exception {
		// Theme 4 with a photo set is stored both in preferences and in Utils, so the button's
		// reset shows in each.
		PreferenceManager.getDefaultSharedPreferences(screen).edit().putInt("theme_no", 4).putBoolean("isPhotoSet", true).commit();
		Utils.selectedThemeNo = 4;
		// The default-theme button must store theme 0, clear isPhotoSet, update the static copy
		// and show bg0.png.
		screen.findViewById(R.id.btnThemeSet).performClick();
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(screen).getInt("theme_no", -1));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("isPhotoSet", true));
		assertEquals(0, Utils.selectedThemeNo);
		assertTrue(shows("bg0.png"));

		// bg7 goes straight into the landscape photo file so that the landscape preview can be
		// told apart from portrait.
		Files.copy(screen.getAssets().open("background/bg7.png"), new File(screen.getFilesDir(), "keyboard_image_land.png")
				.toPath(), StandardCopyOption.REPLACE_EXISTING);
		screen.findViewById(R.id.btnLandscapeForImgChoose).performClick();
		assertTrue(shows("bg7.png"));
		// The landscape preview takes land_keyboard_height, and its button can no longer be
		// clicked.
		assertEquals((int) screen.getResources().getDimension(R.dimen.land_keyboard_height),
				screen.findViewById(R.id.rlKeyboardPreviewForImgChoose).getLayoutParams().height);
		assertFalse(screen.findViewById(R.id.btnLandscapeForImgChoose).isClickable());
		// The portrait button brings back bg0 and keyboard_height.
		screen.findViewById(R.id.btnPotraitForImgChoose).performClick();
		assertTrue(shows("bg0.png"));
		assertEquals((int) screen.getResources().getDimension(R.dimen.keyboard_height),
				screen.findViewById(R.id.rlKeyboardPreviewForImgChoose).getLayoutParams().height);
	}
}
