// Stands in for the rey material Slider: the platform SeekBar over a value range.
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class Slider extends SeekBar implements SeekBar.OnSeekBarChangeListener {
	public interface OnPositionChangeListener {
		void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue);
	}

	private int min, old;
	private OnPositionChangeListener listener;

	public Slider(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnSeekBarChangeListener(this);
	}

	public void setValueRange(int min, int max, boolean animation) {
		this.min = min;
		setMax(max - min);
	}

	/**
	 * The animation flag is ignored and the value is rounded to a whole number here, whereas the
	 * rey Slider can animate the thumb to the new value.
	 */
	public void setValue(float value, boolean animation) {
		setProgress(Math.round(value) - min);
	}

	public void setOnPositionChangeListener(OnPositionChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int oldProgress = old;
		old = progress;
		if (listener != null)
			listener.onPositionChanged(this, fromUser, (float) oldProgress / getMax(), (float) progress / getMax(), oldProgress + min, progress + min);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
