/*
 * Lazily created singleton that holds the system Vibrator service and runs it for a given number
 * of milliseconds.
 */
package com.alnevia.myphotokeyboard.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * Key-press vibration on the system Vibrator.
 */
public class VibratorCompat {

	private static VibratorCompat instance;
	private final Vibrator vibrator;

	private VibratorCompat(Context context) {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public static VibratorCompat getInstance(Context context) {
		if (instance == null)
			instance = new VibratorCompat(context.getApplicationContext());
		return instance;
	}

	public void vibrate(long ms) {
		vibrator.vibrate(ms);
	}
}
