/*
 * Robolectric tests of key feedback in the keyboard service: pressing a key must click, vibrate
 * and show a preview popup, each according to its setting. Two shadows record sound effects and
 * haptic requests instead of playing them. setUp resets preferences to suggestions off and sound
 * level 0.3 and empties both records before each test. start brings the keyboard up through
 * KeyboardHost, and touch presses or releases the centre of a key found by its first code.
 */
package com.alnevia.myphotokeyboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.myphotokeyboard.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowSystemVibrator;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.alnevia.myphotokeyboard.OptionMenuTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { KeyFeedbackTest.Sounds.class, KeyFeedbackTest.Haptics.class })
public class KeyFeedbackTest {
	/** The audio service's part: records each sound effect played with its volume. */
	@Implements(AudioManager.class)
	public static class Sounds extends ShadowAudioManager {
		/**
		 * Static so that the shadow and the test share it; each entry has the form effect@volume.
		 */
		static final List<String> played = new ArrayList<String>();

		@Implementation
		protected void playSoundEffect(int effect, float volume) {
			played.add(effect + "@" + volume);
		}
	}

	/** The vibrator service's part: records each haptic feedback asked for. */
	@Implements(className = "android.os.SystemVibrator")
	public static class Haptics extends ShadowSystemVibrator {
		static final List<Integer> done = new ArrayList<Integer>();

		@Implementation
		protected void performHapticFeedback(int feedback, boolean always, String reason, boolean fromIme) {
			// Only the feedback constant is kept; the flags and reason are dropped.
			done.add(feedback);
		}
	}

	KeyboardHost host;
	KeyboardView kv;

	@Before
	public void setUp() {
		// Clearing first stops settings from an earlier test leaking in.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear()
				.putBoolean("suggestionEnable", false).putFloat("soundLevel", 0.3f).commit();
		// deleteFlg is static and can be left set by another test.
		Utils.deleteFlg = false;
		Sounds.played.clear();
		Haptics.done.clear();
	}

	/** Starts the keyboard and shows its window, as the system does when a field is tapped. */
	void start() {
		host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
		// A window token is set by reflection so that showWindow can attach the input window
		// without a real system server.
		ReflectionHelpers.callInstanceMethod(host.ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
		host.ime.showWindow(true);
		// Runs the posted work so the keyboard view is laid out before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		kv = (KeyboardView) find(R.id.keyboard);
		// Draws once onto an offscreen bitmap the size of the view, as a shown keyboard is drawn
		// before any touch.
		kv.draw(new Canvas(Bitmap.createBitmap(kv.getWidth(), kv.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	void touch(int action, Keyboard.Key key) {
		long now = SystemClock.uptimeMillis();
		// The touch lands at the key's centre, in keyboard view coordinates.
		kv.dispatchTouchEvent(MotionEvent.obtain(now, now, action, key.x + key.width / 2, key.y + key.height / 2, 0));
	}

	Keyboard.Key key(int code) {
		// Matches on the first code only, and returns null when no key has it.
		for (Keyboard.Key k : kv.getKeyboard().getKeys())
			if (k.codes[0] == code)
				return k;
		return null;
	}

	@Test
	public void keyPressClicksVibratesShowsPreviewAndLongPressGivesHint() {
		start();
		touch(MotionEvent.ACTION_DOWN, key('q'));
		// A press alone must play the standard click at the saved 0.3 volume and one
		// KEYBOARD_PRESS haptic.
		assertEquals("[" + AudioManager.FX_KEYPRESS_STANDARD + "@0.3]", Sounds.played.toString());
		assertEquals("[" + HapticFeedbackConstants.KEYBOARD_PRESS + "]", Haptics.done.toString());
		PopupWindow preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(preview.isShowing());
		assertEquals("q", ((TextView) preview.getContentView()).getText().toString());
		// Holding for one second before release must type "×" instead of "q".
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(MotionEvent.ACTION_UP, key('q'));
		assertEquals("×", host.text());
		// 32 is the space key's code; its press must be the second sound recorded, the spacebar
		// effect.
		touch(MotionEvent.ACTION_DOWN, key(32));
		assertEquals(AudioManager.FX_KEYPRESS_SPACEBAR + "@0.3", Sounds.played.get(1));
	}

	@Test
	public void feedbackOffInSettingsGivesNone() {
		// With sound, vibration and preview all off, the key still types q, nothing is played or
		// felt, and no popup is ever created.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("soundEnable", false).putBoolean("vibEnable", false).putBoolean("prevEnable", false).commit();
		start();
		touch(MotionEvent.ACTION_DOWN, key('q'));
		touch(MotionEvent.ACTION_UP, key('q'));
		assertEquals("q", host.text());
		assertEquals(0, Sounds.played.size() + Haptics.done.size());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
	}

	@Test
	public void keyPopupShowsWithSoundOff() {
		// With only sound off, the preview popup must still appear.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("soundEnable", false).commit();
		start();
		touch(MotionEvent.ACTION_DOWN, key('q'));
		assertEquals(0, Sounds.played.size());
		PopupWindow preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(preview.isShowing());
		assertEquals("q", ((TextView) preview.getContentView()).getText().toString());
	}
}
