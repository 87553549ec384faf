package com.alnevia.myphotokeyboard;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.alnevia.myphotokeyboard.utils.SimpleIME;

import org.robolectric.Robolectric;

/** Test helper: plays the system's part for the keyboard, attaching SimpleIME to an EditText. */
public class KeyboardHost {
	/**
	 * The activity hosts the field, so the field has a window and can create an input connection.
	 */
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	public final EditText field = new EditText(activity);
	public final EditorInfo info = new EditorInfo();
	public final SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();

	/** Starts the keyboard on a field of the given input type and IME options. */
	public KeyboardHost(int inputType, int imeOptions) {
		field.setInputType(inputType);
		field.setImeOptions(imeOptions);
		activity.setContentView(field);
		// Mirrors the system order: create and set the input view, bind the field's connection,
		// then start the input view.
		ime.setInputView(ime.onCreateInputView());
		((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
		ime.onStartInputView(info, false);
	}

	/** Sends each character of the text through onKey, as the keyboard view does for a key tap. */
	public void type(String text) {
		// Each character is sent as both the primary code and the only entry of the codes array.
		for (char c : text.toCharArray())
			ime.onKey(c, new int[] { c });
	}

	public String text() {
		return field.getText().toString();
	}
}
