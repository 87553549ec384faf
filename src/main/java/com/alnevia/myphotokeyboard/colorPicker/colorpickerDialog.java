/*
 * Builds a colour chooser whose seek bars each hold one 8-bit channel of an ARGB int, over a
 * preview strip that is repainted from the bars on every change. The constructor splits the
 * starting colour into the bars. getColor packs them back, and the same packing feeds both the
 * preview and the value handed to onOk. Nothing appears until show is called, and Cancel reports
 * through onCancel with no colour.
 */
package com.alnevia.myphotokeyboard.colorPicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour chooser: a preview over R, G, B (and A when supportsAlpha) bars in a plain AlertDialog.
 */
public class colorpickerDialog {

	public interface OnAmbilWarnaListener {
		void onCancel(colorpickerDialog dialog);

		void onOk(colorpickerDialog dialog, int color);
	}

	// bit shift of each bar's channel: red, green, blue, alpha
	private static final int[] SHIFT = { 16, 8, 0, 24 };
	/**
	 * Three or four bars in SHIFT order; the array length doubles as the alpha flag that getColor
	 * reads.
	 */
	private final SeekBar[] bars;
	private final View preview;
	private final AlertDialog dialog;

	public colorpickerDialog(Context context, int color, boolean supportsAlpha, final OnAmbilWarnaListener listener) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(context);
		// The preview is 100 raw pixels tall, not dp, and spans the dialog width.
		layout.addView(preview, ViewGroup.LayoutParams.MATCH_PARENT, 100);
		SeekBar.OnSeekBarChangeListener change = new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Any bar change rebuilds the whole colour from all the bars, not just the one
				// that moved.
				preview.setBackgroundColor(getColor());
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		};
		bars = new SeekBar[supportsAlpha ? 4 : 3];
		for (int i = 0; i < bars.length; i++) {
			bars[i] = new SeekBar(context);
			bars[i].setMax(255);
			// The mask is needed because >> keeps the sign. Example: for 0x80FF4020, red is (>>
			// 16) & 0xff = 0xFF, green 0x40, blue 0x20, and alpha (>> 24) & 0xff = 0x80.
			bars[i].setProgress(color >> SHIFT[i] & 0xff);
			// The listener is attached after setProgress, so the starting values do not call
			// getColor while later slots of bars are still null.
			bars[i].setOnSeekBarChangeListener(change);
			layout.addView(bars[i]);
		}
		// No change event has fired yet, so the first paint is done by hand.
		preview.setBackgroundColor(getColor());
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						// The colour is read from the bars at the moment OK is pressed.
						listener.onOk(colorpickerDialog.this, getColor());
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(colorpickerDialog.this);
					}
				}).create();
	}

	// opaque unless there is an alpha bar
	private int getColor() {
		// Without an alpha bar the top byte is forced to 0xff; with one, it starts at zero and bar
		// 3 fills it. Example: three bars at 255, 0, 0 give 0xffff0000.
		int color = bars.length == 4 ? 0 : 0xff000000;
		for (int i = 0; i < bars.length; i++) {
			// Each 0..255 value lands in its own byte, so OR never mixes channels. Alpha shifted
			// by 24 can set the sign bit and give a negative int, as Android colours do.
			color |= bars[i].getProgress() << SHIFT[i];
		}
		return color;
	}

	public void show() {
		// The dialog is built once in the constructor, so showing it again reuses the same bars at
		// their last positions.
		dialog.show();
	}
}
