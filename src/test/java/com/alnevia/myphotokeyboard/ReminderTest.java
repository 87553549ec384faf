/*
 * Checks the reminder flow: creating ShowNotification posts a notification and schedules a
 * repeating alarm back to that service, the notification opens ChooseImage, and leaving
 * ChooseImage reschedules the alarm. Alarms are read from the AlarmManager shadow and checked
 * against Utils constants. afternoon changes the default time zone, which is global for the JVM,
 * so restoreZone puts it back after each test.
 */
package com.alnevia.myphotokeyboard;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alnevia.myphotokeyboard.Activity.ChooseImage;
import com.alnevia.myphotokeyboard.Activity.MainActivity;
import com.alnevia.myphotokeyboard.utils.ShowNotification;
import com.alnevia.myphotokeyboard.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	Context app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Moves the default time zone to one where it is now afternoon. */
	static void afternoon() {
		// Picks an offset of 15 minus the current UTC hour so local time reads 15 o'clock: at 09
		// UTC the zone becomes GMT+06:00, at 20 UTC GMT-05:00, with %+03d giving a signed
		// two-digit hour.
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 15 - utcHour)));
	}

	static void remindsAtTheSetHour(ShadowAlarmManager.ScheduledAlarm alarm) {
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		// The trigger time, read in the default zone, must fall on Utils.HourNotification and
		// Utils.MinuteNotification.
		assertEquals(Utils.HourNotification, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(Utils.MinuteNotification, at.get(Calendar.MINUTE));
	}

	ShadowAlarmManager.ScheduledAlarm alarm() {
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		// Each alarm checked here must start the ShowNotification service.
		assertEquals(ShowNotification.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		return alarm;
	}

	@Test
	public void notificationOpensChooseImageWhoseBackMovesTheAlarm() {
		Utils.setStaticVariables(app);
		long now = System.currentTimeMillis();
		// Creating the service alone must post the notification and schedule the first alarm.
		Robolectric.buildService(ShowNotification.class).create();
		Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(Utils.Noti_ID);
		ShadowAlarmManager.ScheduledAlarm alarm = alarm();
		assertEquals(Utils.iferaseNoficationThenCallMilliSecond, alarm.interval);
		// The trigger stored in tomorrowMili may differ from the alarm's by up to 1000 ms.
		assertEquals(alarm.triggerAtTime, prefs.getLong("tomorrowMili", 0), 1000);
		assertTrue(alarm.triggerAtTime >= now + Utils.iferaseNoficationThenCallMilliSecond);

		Intent open = shadowOf(notice.contentIntent).getSavedIntent();
		assertEquals(ChooseImage.class.getName(), open.getComponent().getClassName());
		// fiveMinNoti is set to true before the screen opens, so the back path must be what clears
		// it.
		prefs.edit().putBoolean("fiveMinNoti", true).commit();
		ChooseImage screen = Robolectric.buildActivity(ChooseImage.class, open).setup().get();
		screen.findViewById(R.id.ivBackForImgChoose).performClick();
		ShadowActivity shadow = shadowOf(screen);
		assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertFalse(prefs.getBoolean("fiveMinNoti", true));
		// CurrentMiliSeconds must hold a time no earlier than the start of the test.
		assertTrue(prefs.getLong("CurrentMiliSeconds", 0) >= now);
		alarm = alarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		// After going back, the alarm repeats daily and first fires about seven days on, with up
		// to half a day of slack below that.
		assertTrue(alarm.triggerAtTime > now + Utils.sevendayMillisecond - AlarmManager.INTERVAL_HALF_DAY);
	}

	@Test
	public void leavingInTheAfternoonRemindsAtTheSetHour() {
		afternoon();
		Intent open = new Intent(app, ChooseImage.class).putExtra("b_notification", true);
		ChooseImage screen = Robolectric.buildActivity(ChooseImage.class, open).setup().get();
		screen.findViewById(R.id.ivBackForImgChoose).performClick();
		// The back icon, system back and destroying the screen must each leave an alarm at the set
		// hour when ChooseImage was opened from a notification.
		remindsAtTheSetHour(alarm());
		ActivityController<ChooseImage> controller = Robolectric.buildActivity(ChooseImage.class, open).setup();
		controller.get().onBackPressed();
		remindsAtTheSetHour(alarm());
		controller.destroy();
		remindsAtTheSetHour(alarm());
	}
}
