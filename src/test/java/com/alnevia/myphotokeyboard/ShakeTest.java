/*
 * Robolectric tests that send accelerometer events to the keyboard's registered listeners. They
 * check that a strong motion reverts the last suggestion pick or the last run of deletes, while a
 * weaker one changes nothing. They also check that the close button hides the input method and
 * leaves no sensor listener registered. setUp resets shared preferences and the static Utils
 * state, runs AsyncTask work inline and adds an accelerometer before the KeyboardHost is built.
 */
package com.alnevia.myphotokeyboard;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;

import com.alnevia.myphotokeyboard.utils.HorizontalListView;
import com.alnevia.myphotokeyboard.utils.Utils;
import com.android.internal.inputmethod.IInputMethodPrivilegedOperations;
import com.android.internal.inputmethod.InputMethodPrivilegedOperations;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import static com.alnevia.myphotokeyboard.OptionMenuTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
	KeyboardHost host;
	ShadowSensorManager sensors;

	@Before
	public void setUp() {
		// Preferences persist across tests in the same process, so they are cleared first.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
		// Utils keeps this state in static fields that outlive a test, so it is reset here and the
		// suggestion list is left with only "hello".
		Utils.deleteFlg = false;
		Utils.SuggestionWords.clear();
		Utils.SuggestionWords.add("hello");
		// AsyncTask bodies run on the calling thread, so their results are in place as soon as the
		// call returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
		// ShadowSensorManager only returns sensors added this way, so the accelerometer is added
		// before the host starts the keyboard.
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
	}

	/**
	 * Builds one accelerometer event from the given x, y, z values and delivers it to every
	 * listener registered with the shadow manager.
	 */
	void shake(float... values) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(values).build());
	}

	@Test
	public void shakePutsBackTheWordASuggestionReplaced() {
		host.type("so hel");
		// The suggestion strip is only filled after the pending main-looper work has run.
		shadowOf(Looper.getMainLooper()).idle();
		HorizontalListView strip = (HorizontalListView) find(R.id.horizontalListView1);
		assertEquals("hello", strip.getAdapter().getItem(0));
		// Picking "hello" replaces "hel" and appends a space.
		strip.performItemClick(strip.getChildAt(0), 0, 0);
		assertEquals("so hello ", host.text());
		// (0, 9.8, 9.8) leaves the text unchanged. (0, 20, 20) reverts the pick: typing "p" then
		// gives "so help", so "hel" came back without the space.
		shake(0, 9.8f, 9.8f);
		assertEquals("so hello ", host.text());
		shake(0, 20, 20);
		host.type("p");
		assertEquals("so help", host.text());
	}

	@Test
	public void shakeUndoesADeleteRun() {
		host.type("hi yo");
		// -5 is Keyboard.KEYCODE_DELETE; two presses remove "o" and then "y".
		host.ime.onKey(-5, new int[] { -5 });
		host.ime.onKey(-5, new int[] { -5 });
		assertEquals("hi ", host.text());
		// The shake restores the deleted "yo", so typing "u" afterwards gives "hi you".
		shake(0, 20, 20);
		host.type("u");
		assertEquals("hi you", host.text());
	}

	@Test
	public void closeButtonHidesKeyboardAndStopsShakeListener() {
		// Holds the second argument of each hideMySoftInput call made through the proxy installed
		// below.
		final List<Integer> hides = new ArrayList<Integer>();
		((InputMethodPrivilegedOperations) ReflectionHelpers.getField(host.ime, "mPrivOps")).set(
				(IInputMethodPrivilegedOperations) Proxy.newProxyInstance(getClass().getClassLoader(),
						new Class<?>[] { IInputMethodPrivilegedOperations.class }, (proxy, method, args) -> {
							// hideMySoftInput's future in args[3] is completed so that a caller
							// waiting on it can go on; every other method just returns null.
							if (method.getName().equals("hideMySoftInput")) {
								hides.add((Integer) args[1]);
								((CompletableFuture<?>) args[3]).complete(null);
							}
							return null;
						}));
		// At least one listener was registered while setUp built the host.
		assertTrue(sensors.getListeners().size() > 0);
		find(R.id.closeImeButton).performClick();
		assertEquals(1, hides.size());
		// After the close button there is no listener left on the sensor manager.
		assertEquals(0, sensors.getListeners().size());
	}
}
