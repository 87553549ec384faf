/*
 * Builds MainActivity and prints the activity it starts. It then connects a SimpleIME service to
 * an EditText in a plain Activity, sends the codes of "hello" one key at a time and prints the
 * field's text. Nothing is asserted; the output only shows the flow.
 */
package com.alnevia.myphotokeyboard;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.alnevia.myphotokeyboard.Activity.MainActivity;
import com.alnevia.myphotokeyboard.utils.SimpleIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Start example: does the Android system's part, starts the home screen and the keyboard, types a word. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Returns the first intent started by the home screen that has not yet been read.
		Intent opened = shadowOf(home).getNextStartedActivity();
		System.out.println("Home screen: " + home.getClass().getSimpleName() + ", it opened "
				+ opened.getComponent().getShortClassName());

		Activity app = Robolectric.buildActivity(Activity.class).setup().get();
		EditText field = new EditText(app);
		app.setContentView(field);
		EditorInfo info = new EditorInfo();
		// Fills info with the field's editor attributes and returns the connection the keyboard
		// will write into.
		InputConnection ic = field.onCreateInputConnection(info);

		SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
		ime.setInputView(ime.onCreateInputView());
		((InputMethod) ime.onCreateInputMethodInterface()).startInput(ic, info);
		ime.onStartInputView(info, false);
		// Each character's value serves as both the primary code and the only entry in the codes
		// array.
		for (char c : "hello".toCharArray())
			ime.onKey(c, new int[] { c });
		System.out.println("Keyboard typed into the field: " + field.getText());
	}
}
