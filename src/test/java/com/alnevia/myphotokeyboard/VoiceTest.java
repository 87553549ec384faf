/*
 * Robolectric tests of the voice panel. setUp opens the panel through menu(2, 1) and turns the
 * toggle on, which starts a speech recognizer. The tests use ShadowSpeechRecognizer to deliver
 * results or an error. They check that the first result is committed, that reopening the panel
 * destroys the earlier recognizer, and that an error shows its message and turns the toggle off.
 */
package com.alnevia.myphotokeyboard;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alnevia.myphotokeyboard.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

import static com.alnevia.myphotokeyboard.OptionMenuTest.find;
import static com.alnevia.myphotokeyboard.OptionMenuTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
	KeyboardHost host;
	ToggleButton toggle;

	@Before
	public void setUp() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
		Utils.deleteFlg = false;
		host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
		menu(2, 1).performClick();
		toggle = (ToggleButton) find(R.id.toggleButton1);
		// Turning the toggle on is what starts recognition.
		toggle.performClick();
	}

	@Test
	public void bestResultIsCommitted() {
		// The recognizer was started with a speech-recognition intent.
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
				shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent().getAction());
		Bundle results = new Bundle();
		// Two candidates are given and only the first, "hello there", is expected in the field.
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
				new ArrayList<String>(Arrays.asList("hello there", "hello their")));
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
		assertEquals("hello there", host.text());
	}

	@Test
	public void reopeningThePanelReleasesTheEarlierRecognizer() {
		SpeechRecognizer first = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
		// Leaving through the theme button and reopening the panel creates a new recognizer.
		find(R.id.btnTheme).performClick();
		menu(2, 1).performClick();
		assertNotSame(first, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
		assertTrue(shadowOf(first).isDestroyed());
	}

	@Test
	public void errorShowsItsMessage() {
		assertEquals("Listening...", ((TextView) find(R.id.speacktext)).getText().toString());
		// ERROR_NO_MATCH replaces "Listening..." with "No match" and unchecks the toggle.
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
		assertEquals("No match", ((TextView) find(R.id.speacktext)).getText().toString());
		assertFalse(toggle.isChecked());
	}
}
