/*
 * Does background setup and then closes itself. onCreate clears Utils.dictionaryisLoad, loads
 * shared settings through Utils and, when a photo is set, replaces any pending ShowNotification
 * alarm with a new repeating one. A worker thread then gathers contact names and user-dictionary
 * words into Utils.SuggestionWords. When done, it posts to the UI thread, which starts an
 * AsyncTask that appends the bundled word list and then finishes the activity. The flag turns true
 * only after that task has also removed duplicates, so it marks the point where all three sources
 * are in.
 */
package com.alnevia.myphotokeyboard.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.UserDictionary;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.HashSet;

@SuppressLint("DefaultLocale")
public class BootActivity extends Activity {

    /**
     * This class never clears it, so it still refers to the instance after finish().
     */
    public static BootActivity act;

    /**
     * Configures the Universal Image Loader singleton: worker threads run two steps below normal
     * priority, the memory cache keeps one size per image, disc cache files are named by MD5 hash,
     * and tasks run last-in first-out so the newest request is served first. onCreate does not
     * call it.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Runs on the AsyncTask thread only after getMobileData has returned, so the two never write
     * the list at the same time. Words go in as read, with no lowercasing or duplicate check.
     */
    public void AddDictionaryWord() {

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(getAssets().open("wordlist.txt")));

            // Every line of wordlist.txt is one word; a read or open failure is silently ignored.
            String mLine;
            while ((mLine = reader.readLine()) != null)
                Utils.SuggestionWords.add(mLine);
            reader.close();
        } catch (IOException e) {
        }

    }

    /**
     * Each contact name, then each user-dictionary word, is split on single spaces and lowercased,
     * and any piece not yet in the list is added, so 'Anna Lee' adds 'anna' and 'lee'. The user
     * dictionary is read in both branches, so it is scanned even when there are no contacts.
     */
    public void getMobileData() {
        Cursor cursor = getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        Cursor userDictionary;

        if (cursor.getCount() <= 0) {
            userDictionary = getContentResolver().query(
                    UserDictionary.Words.CONTENT_URI, null, null, null, null);
        } else {

            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                if (name == null)
                    continue;

                if (!name.contains(" ")) {
                    if (!Utils.SuggestionWords.contains(name.toLowerCase()))
                        Utils.SuggestionWords.add(name.toLowerCase());
                } else {
                    String arr[] = name.split(" ");

                    // A name made only of spaces splits into an empty array and is skipped.
                    if (arr.length <= 0)

                        continue;

                    for (int i = 0; i < arr.length; i++) {
                        if (!Utils.SuggestionWords.contains(arr[i].toLowerCase()))
                            Utils.SuggestionWords.add(arr[i].toLowerCase());
                    }

                }
            }

            userDictionary = getContentResolver().query(
                    UserDictionary.Words.CONTENT_URI, null, null, null, null);

        }

        while (userDictionary.moveToNext()) {
            String name = userDictionary.getString(userDictionary
                    .getColumnIndex(UserDictionary.Words.WORD));
            if (!name.contains(" ")) {

                if (!Utils.SuggestionWords.contains(name.toLowerCase()))
                    Utils.SuggestionWords.add(name.toLowerCase());
            } else {
                String arr[] = name.split(" ");

                if (arr.length <= 0) {
                    continue;
                }
                for (int i = 0; i < arr.length; i++) {
                    if (!Utils.SuggestionWords.contains(arr[i].toLowerCase()))
                        Utils.SuggestionWords.add(arr[i].toLowerCase());
                }

            }

        }
        userDictionary.close();
        cursor.close();
    }

    // collects contact names and user dictionary words off the UI thread
    class WordCollector implements Runnable {

        public void run() {
            getMobileData();
            runOnUiThread(new DictionaryLoadStarter());
        }

        // starts the dictionary load and closes the activity
        class DictionaryLoadStarter implements Runnable {

            public void run() {
                new DictionaryLoad().execute("load");
                // Finishing does not stop the task, which keeps a reference to this instance for
                // AddDictionaryWord.
                finish();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Cleared so the flag stays false until this run's DictionaryLoad completes.
        Utils.dictionaryisLoad = false;
        Utils.setStaticVariables(getApplicationContext());
        if (Utils.isPhotoSet) {
            if (Utils.fiveminNofication) {
                Intent intent = new Intent(getApplicationContext(),
                        ShowNotification.class);
                // Both branches use the same intent and request code 0, so the cancel below
                // removes an alarm set by either branch before the new one is set; in this branch
                // the first alarm fires one interval from now.
                PendingIntent pendingIntent = PendingIntent.getService(
                        getApplicationContext(), 0, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                alarmManager.cancel(pendingIntent); // cancel timer
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + Utils.iferaseNoficationThenCallMilliSecond,
                        Utils.iferaseNoficationThenCallMilliSecond,
                        pendingIntent);
                // A ShowNotification service that is already running is stopped; the alarm starts
                // it again when it fires.
                stopService(new Intent(getApplicationContext(),
                        ShowNotification.class));

            } else {

                Intent intent = new Intent(getApplicationContext(),
                        ShowNotification.class);
                PendingIntent pendingIntent = PendingIntent.getService(
                        getApplicationContext(), 0, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                alarmManager.cancel(pendingIntent);
                Calendar calender = Calendar.getInstance();
                // Hour, minute and second are then overwritten while the date and milliseconds are
                // kept. A base of 18:30 with 09:00:00 configured gives a first trigger at 09:00 on
                // the same day, before the base, which then repeats daily.
                calender.setTimeInMillis(Utils.afterthisdayShowNotificationForPotrait
                        + Utils.sevendayMillisecond);

                calender.set(Calendar.HOUR_OF_DAY, Utils.HourNotification);
                calender.set(Calendar.MINUTE, Utils.MinuteNotification);
                calender.set(Calendar.SECOND, Utils.SecondNotification);
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                        calender.getTimeInMillis(), (AlarmManager.INTERVAL_DAY),
                        pendingIntent);
            }
        }

        BootActivity.act = this;

        try {
            new Thread(new WordCollector()).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
        // A 0,0 transition turns off the enter and exit animations, both here and in onResume.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {

        super.onResume();

        overridePendingTransition(0, 0);
    }

    // loads the bundled word list and removes duplicate suggestions
    private class DictionaryLoad extends AsyncTask<String, String, String> {

        private String resp = "load";

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... args) {
            AddDictionaryWord();
            return resp;
        }

        @Override
        protected void onProgressUpdate(String... progress) {

        }

        @Override
        protected void onPostExecute(final String stringresp) {
            Utils.dictionaryisLoad = true;

            // Copying through a HashSet drops exact repeats, such as a list word already taken
            // from contacts. The match is case-sensitive, so 'Anna' and 'anna' both stay.
            HashSet hs = new HashSet();
            hs.addAll(Utils.SuggestionWords);
            Utils.SuggestionWords.clear();
            Utils.SuggestionWords.addAll(hs);

        }
    }

}
