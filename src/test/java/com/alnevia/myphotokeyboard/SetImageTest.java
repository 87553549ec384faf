/*
 * Drives the photo crop screen: touches on the photo move and scale its image matrix. Save must
 * write keyboard background images into the app's files dir, mark the photo as set, delete the
 * temporary photo and schedule the weekly reminder. photo writes a 600x900 JPEG to
 * ChooseImage.filetemp before each test. save waits on the main looper until the screen finishes,
 * because saving completes on another thread.
 */
package com.alnevia.myphotokeyboard;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.alnevia.myphotokeyboard.Activity.ChooseImage;
import com.alnevia.myphotokeyboard.Activity.setImage;
import com.alnevia.myphotokeyboard.utils.ShowNotification;
import com.alnevia.myphotokeyboard.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetImageTest {
	Context app = RuntimeEnvironment.getApplication();
	/**
	 * The zone is kept so the change made by ReminderTest.afternoon can be undone after each test.
	 */
	TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	@Before
	public void photo() throws Exception {
		Utils.setStaticVariables(app);
		ChooseImage.filetemp = new File(app.getCacheDir(), "temp_photo.jpeg");
		FileOutputStream out = new FileOutputStream(ChooseImage.filetemp);
		Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
	}

	setImage crop(boolean landscape) {
		return Robolectric.buildActivity(setImage.class, new Intent().putExtra("flage", landscape)).setup().get();
	}

	static void touch(ImageView view, int action, float... xy) {
		// xy holds x,y pairs, one pair per pointer, and the pointer ids run from 0.
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[ids.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	void save(setImage screen) throws Exception {
		screen.findViewById(R.id.btnSaveForActivityCrop).performClick();
		Looping.idleUntil(screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}

	@Test
	public void dragAndPinchMovePhotoAndSaveWritesBandAndSchedulesReminder() throws Exception {
		setImage screen = crop(false);
		ImageView photo = screen.findViewById(R.id.ivMainForActivityCrop);
		// Dragging one finger from (10,10) to (50,30) must translate the image by (40,20).
		touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
		touch(photo, MotionEvent.ACTION_MOVE, 50, 30);
		float[] m = new float[9];
		photo.getImageMatrix().getValues(m);
		assertEquals(40f, m[Matrix.MTRANS_X], 0);
		assertEquals(20f, m[Matrix.MTRANS_Y], 0);
		touch(photo, MotionEvent.ACTION_UP, 50, 30);
		touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
		// The second finger goes down as pointer index 1.
		touch(photo, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 100);
		// The fingers, 100 apart around x 150, spread to 200 apart about the same midpoint, so
		// scale doubles about 150: tx = 150 + 2 * (40 - 150) = -70.
		touch(photo, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
		photo.getImageMatrix().getValues(m);
		assertEquals(2f, m[Matrix.MSCALE_X], 1e-4);
		assertEquals(0f, m[Matrix.MSKEW_X], 1e-4);
		assertEquals(-70f, m[Matrix.MTRANS_X], 1e-3);

		// Local time is moved to the afternoon before saving so the alarm falls on the set hour.
		ReminderTest.afternoon();
		save(screen);
		Bitmap saved = BitmapFactory.decodeFile(app.getFilesDir() + "/keyboard_image.png");
		// The portrait image spans the screen width and is keyboard_height tall; a landscape image
		// is written as well.
		assertEquals(Utils.screenWidth, saved.getWidth());
		assertEquals((int) app.getResources().getDimension(R.dimen.keyboard_height), saved.getHeight());
		assertTrue(new File(app.getFilesDir(), "keyboard_image_land.png").exists());
		assertTrue(Utils.isPhotoSet);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isPhotoSet", false));
		assertFalse(ChooseImage.filetemp.exists());
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		// The reminder must first fire more than six days from now.
		assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + 6 * AlarmManager.INTERVAL_DAY);
		ReminderTest.remindsAtTheSetHour(alarm);
		assertEquals(ShowNotification.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void landscapeSaveWritesOnlyTheLandscapePhoto() throws Exception {
		save(crop(true));
		Bitmap saved = BitmapFactory.decodeFile(app.getFilesDir() + "/keyboard_image_land.png");
		// A landscape save uses the screen height as the image width and writes no portrait image.
		assertEquals(Utils.screenHeight, saved.getWidth());
		assertEquals((int) app.getResources().getDimension(R.dimen.land_keyboard_height), saved.getHeight());
		assertFalse(new File(app.getFilesDir(), "keyboard_image.png").exists());
	}

	@Test
	public void backIconReopensChooseImage() {
		setImage screen = crop(false);
		screen.findViewById(R.id.ivBackForActivityCrop).performClick();
		Intent back = shadowOf(screen).getNextStartedActivity();
		// The ChooseImage screen that the back intent opens must stay open.
		assertFalse(Robolectric.buildActivity(ChooseImage.class, back).setup().get().isFinishing());
	}
}
