/*
 * Runs all of its work in onCreate and then stops itself. It posts a notification that opens
 * ChooseImage with b_notification set to true, and vibrates the device. It then reschedules itself
 * with a repeating wake-up alarm at the Utils.iferaseNoficationThenCallMilliSecond interval. It
 * also saves the first alarm time under "tomorrowMili" in the default preferences.
 */
package com.alnevia.myphotokeyboard.utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.alnevia.myphotokeyboard.Activity.ChooseImage;
import com.alnevia.myphotokeyboard.R;

public class ShowNotification extends Service {
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		Intent intent = new Intent(ShowNotification.this, ChooseImage.class);
		intent.putExtra("b_notification", true);
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notice=new NotificationCompat.Builder(this)
										.setAutoCancel(true)
										.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
										.setContentTitle(getResources().getString(R.string.app_name))
										.setContentText(getResources().getString(R.string.photosetNotificationText))
										.setDefaults(Notification.DEFAULT_ALL)
										.setSmallIcon(R.mipmap.icon)
										.setTicker(getResources().getString(R.string.app_name))
										.setWhen(System.currentTimeMillis()).build();
		// A fixed id replaces an earlier notification from this service instead of adding a second
		// one.
		manager.notify(Utils.Noti_ID, notice);
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(400);
        
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent for this service and builds a new
        // one.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(),0,
        				new Intent(getApplicationContext(), ShowNotification.class), 
        				PendingIntent.FLAG_CANCEL_CURRENT);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor edit = pref.edit();

		AlarmManager alarm = (AlarmManager) 
											getSystemService(
											Context.ALARM_SERVICE);
		
		// Cancelling first leaves exactly one repeating schedule, even though the alarm is set
		// again on every run.
		alarm.cancel(pendingIntent);
		        
		// If the current time is T and the interval is I, the alarm fires at T+I, then at T+2I,
		// and so on.
		alarm.setRepeating(
				AlarmManager.RTC_WAKEUP, 
				(System.currentTimeMillis()+Utils.iferaseNoficationThenCallMilliSecond), 
				Utils.iferaseNoficationThenCallMilliSecond,
				pendingIntent);
        
		// The stored time is read from a second clock call, so it can differ from the alarm's
		// start time by a few milliseconds.
		edit.putLong("tomorrowMili", (System.currentTimeMillis()+ Utils.iferaseNoficationThenCallMilliSecond));
		edit.commit();
		
        // The service ends straight away; the alarm starts it again.
        stopService(new Intent(getApplicationContext(), ShowNotification.class));
        
        Log.i("ShowNotification", "Notification created"); 
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
