/*
 * Static wrapper around the device accelerometer. It forwards every reading to one
 * AccelerometerListener and also reports a shake when the magnitude of the reading exceeds 2.5
 * times standard gravity. isSupported must run first, because it is the only place that fetches
 * the SensorManager used by startListening and stopListening. All state is static and shared by
 * every caller.
 */
package com.alnevia.myphotokeyboard.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Accelerometer readings and shake detection: a reading above 2.5 g counts as a shake.
 */
public class AccelerometerManager {

	private static final float SHAKE_G = 2.5f;
	private static SensorManager sensorManager;
	/**
	 * Only one listener at a time; each startListening replaces it.
	 */
	private static AccelerometerListener listener;
	private static boolean running;

	private static final SensorEventListener sensorListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0], y = event.values[1], z = event.values[2];
			listener.onAccelerationChanged(x, y, z);
			// Magnitude in g. A device at rest reads about 9.81 m/s², giving about 1.0, so a shake
			// needs the vector length to pass about 24.5 m/s².
			float force = (float) Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
			if (force > SHAKE_G)
				listener.onShake(force);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	public static boolean isSupported(Context context) {
		// Caches the manager in the static field as a side effect of the check.
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
	}

	public static boolean isListening() {
		return running;
	}

	public static void startListening(AccelerometerListener accelerometerListener) {
		listener = accelerometerListener;
		// running holds registerListener's own result, so it stays false when the sensor could not
		// be registered.
		running = sensorManager.registerListener(sensorListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public static void stopListening() {
		sensorManager.unregisterListener(sensorListener);
		running = false;
	}
}
