/*
 * Robolectric tests of BootActivity. Once loading is done, the suggestion list must hold words
 * from contacts, the user dictionary and the bundled word list, and a saved photo must lead to a
 * repeating reminder alarm. Each test installs HostProvider for contacts and the user dictionary
 * and empties SuggestionWords, so words left by an earlier run cannot satisfy the checks.
 */
package com.alnevia.myphotokeyboard;

import android.app.AlarmManager;
import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.UserDictionary;

import com.alnevia.myphotokeyboard.utils.BootActivity;
import com.alnevia.myphotokeyboard.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BootActivityTest {
	Context app = RuntimeEnvironment.getApplication();

	@Before
	public void host() {
		Robolectric.setupContentProvider(HostProvider.class, ContactsContract.AUTHORITY);
		Robolectric.setupContentProvider(HostProvider.class, UserDictionary.AUTHORITY);
		Utils.SuggestionWords.clear();
	}

	BootActivity boot() throws Exception {
		BootActivity boot = Robolectric.buildActivity(BootActivity.class).setup().get();
		// Waits until Utils.dictionaryisLoad is true; by then the activity must already be
		// finishing.
		Looping.idleUntil(() -> Utils.dictionaryisLoad);
		assertTrue(boot.isFinishing());
		return boot;
	}

	@Test
	public void suggestionWordsHoldContactsUserWordsAndWholeWordList() throws Exception {
		boot();
		// HostProvider supplies the contact "Ada Lovelace" and the words "Zyzzyva" and "Quokka";
		// they are expected in lower case, with the name split into its two words.
		assertTrue(Utils.SuggestionWords.contains("ada"));
		assertTrue(Utils.SuggestionWords.contains("lovelace"));
		assertTrue(Utils.SuggestionWords.contains("zyzzyva"));
		assertTrue(Utils.SuggestionWords.contains("quokka"));
		// Every line of the wordlist.txt asset must also be present.
		BufferedReader list = new BufferedReader(new InputStreamReader(app.getAssets().open("wordlist.txt")));
		for (String word; (word = list.readLine()) != null;)
			assertTrue(word, Utils.SuggestionWords.contains(word));
	}

	@Test
	public void reminderIsScheduledFromTheLastSave() throws Exception {
		Calendar afternoon = Calendar.getInstance();
		afternoon.set(Calendar.HOUR_OF_DAY, 15);
		// Today at 15:00 (current minutes kept) minus one day, so the save time is yesterday
		// afternoon.
		long saved = afternoon.getTimeInMillis() - AlarmManager.INTERVAL_DAY;
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isPhotoSet", true)
				.putLong("CurrentMiliSeconds", saved).commit();
		boot();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		// The trigger must fall within half a day of save time plus 604800000 ms. That margin
		// leaves room for a different time of day, e.g. 5 hours between a 15:00 save and the 10:00
		// in HourNotification.
		assertEquals(saved + Utils.sevendayMillisecond, alarm.triggerAtTime, AlarmManager.INTERVAL_HALF_DAY);
		ReminderTest.remindsAtTheSetHour(alarm);

		// With the five-minute flag on, a second boot must leave exactly one alarm, now repeating
		// every 300000 ms.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("fiveMinNoti", true).commit();
		boot();
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(Utils.iferaseNoficationThenCallMilliSecond, alarms.getNextScheduledAlarm().interval);
	}
}
