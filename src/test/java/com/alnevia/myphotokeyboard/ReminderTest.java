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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	Context app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	ShadowAlarmManager.ScheduledAlarm alarm() {
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(ShowNotification.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		return alarm;
	}

	@Test
	public void notificationOpensChooseImageWhoseBackMovesTheAlarm() {
		Utils.setStaticVariables(app);
		long now = System.currentTimeMillis();
		Robolectric.buildService(ShowNotification.class).create();
		Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(Utils.Noti_ID);
		ShadowAlarmManager.ScheduledAlarm alarm = alarm();
		assertEquals(Utils.iferaseNoficationThenCallMilliSecond, alarm.interval);
		assertEquals(alarm.triggerAtTime, prefs.getLong("tomorrowMili", 0), 1000);
		assertTrue(alarm.triggerAtTime >= now + Utils.iferaseNoficationThenCallMilliSecond);

		Intent open = shadowOf(notice.contentIntent).getSavedIntent();
		assertEquals(ChooseImage.class.getName(), open.getComponent().getClassName());
		prefs.edit().putBoolean("fiveMinNoti", true).commit();
		ChooseImage screen = Robolectric.buildActivity(ChooseImage.class, open).setup().get();
		screen.findViewById(R.id.ivBackForImgChoose).performClick();
		ShadowActivity shadow = shadowOf(screen);
		assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertFalse(prefs.getBoolean("fiveMinNoti", true));
		assertTrue(prefs.getLong("CurrentMiliSeconds", 0) >= now);
		alarm = alarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		assertTrue(alarm.triggerAtTime > now + Utils.sevendayMillisecond - AlarmManager.INTERVAL_HALF_DAY);
	}
}
