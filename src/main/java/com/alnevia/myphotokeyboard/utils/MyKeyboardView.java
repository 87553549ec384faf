/*
 * Draws its own key labels on top of the stock KeyboardView drawing and manages one preview
 * PopupWindow, held in popup, for presses and long presses. onDraw refreshes the key lists from
 * the current keyboard and records the last key size. onTouchEvent uses that size to dismiss the
 * preview after a large drag, and pressEvent searches the list for the pressed key. On layouts of
 * exactly 43 keys in certain languages, a small symbol is drawn in each key's corner, and a long
 * press sends the key's first popup character instead of its own code. Language, theme, font and
 * preview settings all come from static Utils fields.
 */
package com.alnevia.myphotokeyboard.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.myphotokeyboard.R;

import java.util.List;

public class MyKeyboardView extends KeyboardView {

	Context context;
	int x;
	int doneKeyY;
	/**
	 * Indexed by the order in which onDraw reaches ordinary keys: the first ten entries draw a
	 * blank, the rest pair symbols with later keys, and keys past the 36th get none.
	 */
	String[] smallChars = { " ", " ", " ", " ", " ", " ", " ", " ", " ", " ",
			"×", "÷", "=", "%", "_", "\\", "~", "^", "[", "]", "@", "#", "$",
			"&", "*", "-", "+", "(", ")", "!", "\"", "'", ":", ";", "/", "?" };

	String[] str_colorData = { "#FCFCFC", "#FFFFFFFF", "#FFFFFFFF", "#3F51B5",
			"#FFFFFFFF", "#FFFFFFFF", "#FFFFFF", "#FFFFFF", "#FCFCFC" };

	/**
	 * One preview layout per theme, indexed by Utils.selectedThemeNo, so theme numbers run 0 to 8.
	 */
	int[] previewRes = { R.layout.preview, R.layout.preview1, R.layout.preview2,
			R.layout.preview3, R.layout.preview4, R.layout.preview5,
			R.layout.preview6, R.layout.preview7, R.layout.preview8 };

	/**
	 * Both are set from the same getKeys call in onDraw and stay null until the first draw;
	 * pressEvent checks list_keys for that.
	 */
	List<Keyboard.Key> list_totalkey = null;
	List<Keyboard.Key> list_keys = null;
	/**
	 * Size of the last ordinary key drawn. It is zero before the first draw, so until then any
	 * drag right and down dismisses the preview.
	 */
	int keywidth = 0;
	int KeyHeight = 0;
	Paint paint = new Paint();
	Typeface typeface = null;
	Paint labelPaint = new Paint();
	/**
	 * At most one preview exists; each show method dismisses the previous one first, and
	 * dismissPreviewPopUp nulls this field.
	 */
	PopupWindow popup = null;

	public MyKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// init reads the font, theme and color settings from Utils, so those must be set before
		// the view is built; later changes reach the paints only if init runs again.
		init();
	}

	public MyKeyboardView(Context context) {
		super(context, null);
		this.context = context;
		init();
	}

	int down_PointX = 0;
	int down_PointY = 0;

	@SuppressLint("NewApi")
	@Override
	public boolean onTouchEvent(MotionEvent me) {

		switch (me.getAction()) {
		case MotionEvent.ACTION_DOWN:
			down_PointX = (int) me.getX();
			down_PointY = (int) me.getY();

			break;

		case MotionEvent.ACTION_MOVE:
			int E_PointX = (int) me.getX();
			int E_PointY = (int) me.getY();
			// Dismisses only when the finger has moved more than one key width right and more than
			// one key height down from the touch-down point. With 100 by 150 keys and a down at
			// 200,300, a move to 310,460 dismisses, while any move left or up never does.
			if ((E_PointX > (down_PointX + keywidth))
					&& (E_PointX > (down_PointX + keywidth))) {

				if ((E_PointY > (down_PointY + KeyHeight))
						&& (E_PointY > (down_PointY + KeyHeight))) {

					dismissPreviewPopUp();
				}

			}

			break;
		}

		// Every event still goes to KeyboardView, so normal key handling is unchanged.
		return super.onTouchEvent(me);

	}

	/**
	 * True for the language indices whose layouts carry corner symbols; onDraw and onLongPress
	 * also require exactly 43 keys.
	 */
	private boolean hasSmallChar() {
		boolean hassmallChar = false;

		if (Utils.CurrentLang == 0 || Utils.CurrentLang == 1
				|| Utils.CurrentLang == 2
				|| Utils.CurrentLang == 5
				|| Utils.CurrentLang == 6
				|| Utils.CurrentLang == 7
				|| Utils.CurrentLang == 9
				|| Utils.CurrentLang == 13
				|| Utils.CurrentLang == 15
				|| Utils.CurrentLang == 18
				|| Utils.CurrentLang == 19
				|| Utils.CurrentLang == 20
				|| Utils.CurrentLang == 22
				|| Utils.CurrentLang == 24
				|| Utils.CurrentLang == 25
				|| Utils.CurrentLang == 28
				|| Utils.CurrentLang == 29
				|| Utils.CurrentLang == 30
				|| Utils.CurrentLang == 34
				|| Utils.CurrentLang == 36
				|| Utils.CurrentLang == 41
				|| Utils.CurrentLang == 42
				|| Utils.CurrentLang == 43
				|| Utils.CurrentLang == 45)
			hassmallChar = true;

		return hassmallChar;
	}

	/**
	 * Selects the languages whose labels keep the font chosen in init; for all others onDraw
	 * forces bold default labels. The same index list decides the preview typeface.
	 */
	private boolean isdrawText() {
		boolean isDrawText = false;
		if (Utils.CurrentLang == 0 || Utils.CurrentLang == 1
				|| Utils.CurrentLang == 2
				|| Utils.CurrentLang == 5
				|| Utils.CurrentLang == 6
				|| Utils.CurrentLang == 7
				|| Utils.CurrentLang == 8
				|| Utils.CurrentLang == 9
				|| Utils.CurrentLang == 10
				|| Utils.CurrentLang == 11
				|| Utils.CurrentLang == 12
				|| Utils.CurrentLang == 18
				|| Utils.CurrentLang == 19
				|| Utils.CurrentLang == 20
				|| Utils.CurrentLang == 24
				|| Utils.CurrentLang == 25
				|| Utils.CurrentLang == 26
				|| Utils.CurrentLang == 28
				|| Utils.CurrentLang == 29
				|| Utils.CurrentLang == 30
				|| Utils.CurrentLang == 33
				|| Utils.CurrentLang == 34
				|| Utils.CurrentLang == 35
				|| Utils.CurrentLang == 36
				|| Utils.CurrentLang == 42)
			isDrawText = true;
		return isDrawText;

	}

	/**
	 * Whichever branch runs, the paint takes the color of the tmp entry for the current theme,
	 * because the theme entry is used only when it matches that entry ignoring case.
	 */
	private void setKeyboardTextColor(Paint textpaint) {

		if (Utils.themeTextColor[Utils.selectedThemeNo]
				.equalsIgnoreCase(Utils.tmpthemeTextColor[Utils.selectedThemeNo]))
			textpaint
					.setColor(Color
							.parseColor(Utils.themeTextColor[Utils.selectedThemeNo]));
		else
			textpaint
					.setColor(Color
							.parseColor(Utils.tmpthemeTextColor[Utils.selectedThemeNo]));
	}

	private void setPreviewTextColor(TextView previewTextView) {

		if (Utils.previewTextColor[Utils.selectedThemeNo]
				.equalsIgnoreCase(Utils.tmppreviewTextColor[Utils.selectedThemeNo]))
			previewTextView
					.setTextColor(Color
							.parseColor(Utils.previewTextColor[Utils.selectedThemeNo]));
		else
			previewTextView
					.setTextColor(Color
							.parseColor(Utils.tmppreviewTextColor[Utils.selectedThemeNo]));
	}

	/**
	 * Called from onLongPress with the popup character. Because dismissPreviewPopUp has just
	 * nulled popup, a new window 40 px wider and 30 px taller than the key is built on every call.
	 */
	private void showLongPressPreviewPopup(Keyboard.Key key, char popupChar) {

		Log.d("tag", "showLongPressPreviewPopup");

		dismissPreviewPopUp();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		TextView previewview = (TextView) inflater.inflate(
				previewRes[Utils.selectedThemeNo], null, false);
		setPreviewTextColor(previewview);

		previewview.setText(popupChar + "");

		// set typeface
		if (Utils.CurrentLang == 0 || Utils.CurrentLang == 1
				|| Utils.CurrentLang == 2
				|| Utils.CurrentLang == 5
				|| Utils.CurrentLang == 6
				|| Utils.CurrentLang == 7
				|| Utils.CurrentLang == 8
				|| Utils.CurrentLang == 9
				|| Utils.CurrentLang == 10
				|| Utils.CurrentLang == 11
				|| Utils.CurrentLang == 12
				|| Utils.CurrentLang == 18
				|| Utils.CurrentLang == 19
				|| Utils.CurrentLang == 20
				|| Utils.CurrentLang == 24
				|| Utils.CurrentLang == 25
				|| Utils.CurrentLang == 26
				|| Utils.CurrentLang == 28
				|| Utils.CurrentLang == 29
				|| Utils.CurrentLang == 30
				|| Utils.CurrentLang == 33
				|| Utils.CurrentLang == 34
				|| Utils.CurrentLang == 35
				|| Utils.CurrentLang == 36
				|| Utils.CurrentLang == 42)
			previewview.setTypeface(typeface);

		else
			previewview.setTypeface(Typeface.DEFAULT_BOLD);

		if (popup == null) {
			popup = new PopupWindow(previewview, key.width + 40,
					(key.height + 30));
			popup.setTouchable(false);
		}
		int previewX = 0;
		int previewY = 0;

		// Portrait places the preview one key height above the key and 10 px left of it. Values
		// are px and go to showAtLocation with no gravity, in the window of Utils.commonView.
		if (this.getResources().getConfiguration().orientation == this
				.getResources().getConfiguration().ORIENTATION_PORTRAIT) {
			previewX = key.x - 10;
			previewY = key.y - key.height;
		} else {
			previewX = key.x - 10;
			// The landscape offset depends on the OS release prefix, the width in Utils.screenWidth and how
			// the dynamic height compares with defaultLandHeight; -1 means no dynamic height is set.
			if (!Build.VERSION.RELEASE.startsWith("4.4")
					&& (Utils.screenWidth >= 480))
			{
				// If the dynamic height is below the default, the preview sits 28 dp under the
				// key's bottom edge. If it is above the default, the preview goes at key.y plus
				// height/2.5, so a key at y 200 with height 100 gives 240. If it is equal or
				// unset, the preview sits 20 dp under the bottom edge.
				if (Utils.DynamicKeyboardHeightLandScape != -1) {
					if (Utils.DynamicKeyboardHeightLandScape < Utils.defaultLandHeight) {

						previewY = key.y + key.height + Utils.DpToPx(context, 28);

					} else if (Utils.DynamicKeyboardHeightLandScape > Utils.defaultLandHeight) {

						previewY = (int) (key.y + (key.height / 2.5));
					} else {

						previewY = key.y + key.height + Utils.DpToPx(context, 20);
					}
				} else {

					previewY = key.y + key.height + Utils.DpToPx(context, 20);
				}
			} else {

				// On 4.4 releases or screens narrower than 480, every case puts the preview one
				// key height above the key, as in portrait.
				if (Utils.DynamicKeyboardHeightLandScape != -1) {
					if (Utils.DynamicKeyboardHeightLandScape < Utils.defaultLandHeight) {

						previewY = (key.y - key.height);

					} else if (Utils.DynamicKeyboardHeightLandScape > Utils.defaultLandHeight) {

						previewY = (key.y - key.height);

					} else {

						previewY = (key.y - key.height);

					}
				} else {

					previewY = (key.y - key.height);

				}

			}
		}

		// While SimpleIME.isTempleteVisible is set, the preview moves 100 dp down.
		if (SimpleIME.isTempleteVisible) {
			previewY += Utils.DpToPx(context, 100);
		}

		popup.showAtLocation(Utils.commonView, Gravity.NO_GRAVITY, previewX,
				previewY);

	}

	/**
	 * Called from pressEvent for each key whose first code matches. It uses the same placement
	 * rules as showLongPressPreviewPopup, but the window is 10 px wider than the key instead of
	 * 40. A null key.label throws, and pressEvent catches that.
	 */
	private void showPreviewPopup(Keyboard.Key key, int primaryCode) {

		Log.d("tag", "showPreviewPopup");

		dismissPreviewPopUp();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		TextView previewview = (TextView) inflater.inflate(
				previewRes[Utils.selectedThemeNo], null, false);
		setPreviewTextColor(previewview);
		previewview.setText(key.label.toString());

		// set typeface
		if (Utils.CurrentLang == 0 || Utils.CurrentLang == 1
				|| Utils.CurrentLang == 2
				|| Utils.CurrentLang == 5
				|| Utils.CurrentLang == 6
				|| Utils.CurrentLang == 7
				|| Utils.CurrentLang == 8
				|| Utils.CurrentLang == 9
				|| Utils.CurrentLang == 10
				|| Utils.CurrentLang == 11
				|| Utils.CurrentLang == 12
				|| Utils.CurrentLang == 18
				|| Utils.CurrentLang == 19
				|| Utils.CurrentLang == 20
				|| Utils.CurrentLang == 24
				|| Utils.CurrentLang == 25
				|| Utils.CurrentLang == 26
				|| Utils.CurrentLang == 28
				|| Utils.CurrentLang == 29
				|| Utils.CurrentLang == 30
				|| Utils.CurrentLang == 33
				|| Utils.CurrentLang == 34
				|| Utils.CurrentLang == 35
				|| Utils.CurrentLang == 36
				|| Utils.CurrentLang == 42)
			previewview.setTypeface(typeface);

		else
			previewview.setTypeface(Typeface.DEFAULT_BOLD);

		// popup is always null here after the dismiss above, so this branch builds and shows the
		// window each time.
		if (popup == null) {
			popup = new PopupWindow(previewview, key.width + 10,
					(key.height + 30));
			popup.setTouchable(false);

			int previewX = 0;
			int previewY = 0;

			if (this.getResources().getConfiguration().orientation == this
					.getResources().getConfiguration().ORIENTATION_PORTRAIT) {
				previewX = key.x - 10;
				previewY = key.y - key.height;
			} else {
				previewX = key.x - 10;
				if (!Build.VERSION.RELEASE.startsWith("4.4")
						&& (Utils.screenWidth >= 480))
				{
					if (Utils.DynamicKeyboardHeightLandScape != -1) {
						if (Utils.DynamicKeyboardHeightLandScape < Utils.defaultLandHeight) {

							previewY = key.y + key.height
									+ Utils.DpToPx(context, 28);

						} else if (Utils.DynamicKeyboardHeightLandScape > Utils.defaultLandHeight) {

							previewY = (int) (key.y + (key.height / 2.5));
						} else {

							previewY = key.y + key.height + Utils.DpToPx(context, 20);
						}
					} else {

						previewY = key.y + key.height + Utils.DpToPx(context, 20);
					}
				} else {

					if (Utils.DynamicKeyboardHeightLandScape != -1) {
						if (Utils.DynamicKeyboardHeightLandScape < Utils.defaultLandHeight) {

							previewY = (key.y - key.height);

						} else if (Utils.DynamicKeyboardHeightLandScape > Utils.defaultLandHeight) {

							previewY = (key.y - key.height);

						} else {

							previewY = (key.y - key.height);

						}
					} else {

						previewY = (key.y - key.height);

					}

				}
			}
			if (SimpleIME.isTempleteVisible) {
				previewY += Utils.DpToPx(context, 100);
			}
			popup.showAtLocation(Utils.commonView, Gravity.NO_GRAVITY,
					previewX, previewY);
		} else {
			dismissPreviewPopUp();
		}

	}

	/**
	 * Leaves popup null in both cases, so callers may invoke it when nothing is shown.
	 */
	public void dismissPreviewPopUp() {

		if (popup != null) {
			popup.dismiss();
			popup = null;
		} else {
			popup = null;
		}
	}

	/**
	 * Scales by densityDpi over the 160 dpi baseline and rounds, so 20 dp is 40 px at 320 dpi and
	 * 30 px at 240 dpi.
	 */
	public int dpToPx(int dp) {
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		return Math.round(dp
				* (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
	}

	/**
	 * Font style 0 keeps typeface null and uses bold default. Any other index loads the asset font
	 * from Utils.fontFromAsset, which both paints use and, in the selected languages, the previews
	 * too. paint gets the corner-symbol size now, while labelPaint's size is set per key in
	 * onDraw.
	 */
	public void init() {

		if (Utils.CurrentFontStyle == 0) {
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			labelPaint.setTypeface(Typeface.DEFAULT_BOLD);

		} else {

			typeface = Typeface.createFromAsset(getContext().getAssets(),
					Utils.fontFromAsset[Utils.CurrentFontStyle]);
			labelPaint.setTypeface(typeface);
			paint.setTypeface(typeface);

		}
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(getResources().getDimension(R.dimen.key_small_text_size));
		setKeyboardTextColor(paint);
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.FILL);

		labelPaint.setTextAlign(Paint.Align.CENTER);

		setKeyboardTextColor(labelPaint);
		labelPaint.setStrokeWidth(1);
		labelPaint.setStyle(Paint.Style.FILL);

	}

	@Override
	public void onDraw(Canvas canvas) {

		// The stock drawing runs first, so the labels and symbols below are painted over it.
		super.onDraw(canvas);
		// Re-read on every draw so both lists follow keyboard switches; onLongPress and pressEvent
		// rely on them.
		list_keys = getKeyboard().getKeys();
		list_totalkey = getKeyboard().getKeys();
		// i counts only keys that reach the default branch and indexes smallChars, so skipped,
		// delete and done keys do not advance it.
		int i = 0;
		for (Keyboard.Key k : list_keys) {

			if (k.label == null)
				continue;

			int code = k.codes[0];
			if (code == -978903 || code == Keyboard.KEYCODE_SHIFT || code == 32)
				continue;
			switch (code) {
			case Keyboard.KEYCODE_DELETE:
				break;
			case Keyboard.KEYCODE_DONE:
				// Only the row position of the done key is recorded; no label is drawn for it.
				doneKeyY = k.y;
				break;
			default:
				keywidth = k.width;
				KeyHeight = k.height;
				if (list_keys.size() == 43 && hasSmallChar()) {
					if (i < smallChars.length) {
						// paint is center-aligned, so the symbol is centered key_small_text_x in
						// from the key's right edge, with its baseline key_small_text_y below the
						// key's top.
						canvas.drawText(
								smallChars[i],
								(k.x + k.width)
										- ((int) getResources()
												.getDimension(R.dimen.key_small_text_x)),
								k.y + (int) getResources().getDimension(
										R.dimen.key_small_text_y), paint);
					}
				}
				i++;

				// Draw text
				if (!isdrawText()) {
					if (k.label.toString().equals("?123"))
						labelPaint.setTextSize((int) getResources().getDimension(
								R.dimen.key123_text_size));
					else if (k.label.toString().equals("sym"))
						labelPaint.setTextSize((int) getResources().getDimension(
								R.dimen.keysym_text_size));
					else
						labelPaint.setTextSize((int) getResources().getDimension(
								R.dimen.key_text_size));

					// This is set on the shared labelPaint, so the bold face stays for later draws
					// until init runs again.
					labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
					// Text is centered horizontally on the key, and its baseline sits at
					// mid-height plus text_top_margin; a key at y 100 with height 80 and a 10 px
					// margin gives a baseline of 150.
					canvas.drawText(
							k.label.toString(),
							k.x + (k.width / 2),
							k.y
									+ (k.height / 2)
									+ (int) getResources().getDimension(
											R.dimen.text_top_margin), labelPaint);
				} else {

					if (k.label.toString().equals("?123"))
						labelPaint.setTextSize((int) getResources().getDimension(
								R.dimen.key123_text_size));
					else if (k.label.toString().equals("sym"))
						labelPaint.setTextSize((int) getResources().getDimension(
								R.dimen.keysym_text_size));
					else
						labelPaint.setTextSize((int) getResources().getDimension(
								R.dimen.key_text_size));

					canvas.drawText(
							k.label.toString(),
							k.x + (k.width / 2),
							k.y
									+ (k.height / 2)
									+ ((int) getResources().getDimension(
											R.dimen.text_top_margin)), labelPaint);
				}
				break;
			}

		}

	}

	@Override
	protected boolean onLongPress(Keyboard.Key key) {

		dismissPreviewPopUp();
		// These special codes get no long-press action; only the return value below applies.
		switch (key.codes[0]) {
		case -978903:
		case -6003:
		case -6002:
		case -2831:
		case -2830:
		case -2264:
		case Keyboard.KEYCODE_DELETE:
		case Keyboard.KEYCODE_DONE:
		case Keyboard.KEYCODE_SHIFT:
		case 32:
			break;
		default:
			// On 43-key layouts in corner-symbol languages, the key's first popup character is
			// sent as a key code equal to its Unicode value. If popupCharacters is null or empty,
			// the exception is swallowed and nothing is sent. Other layouts resend the key's own
			// first code.
			if (list_totalkey.size() == 43 && hasSmallChar()) {
				try {

					char popupchar = key.popupCharacters.charAt(0);

					dismissPreviewPopUp();

					if (Utils.isPreviewEnabled) {

						showLongPressPreviewPopup(key, popupchar);

					}

					getOnKeyboardActionListener().onKey(popupchar, null);

				} catch (Exception e) {
				}
			} else
				getOnKeyboardActionListener().onKey(key.codes[0], null);
			break;
		}

		// The result alternates on each call through the shared Utils.deleteFlg, whatever the key.
		// With the flag clear it returns false and sets the flag; the next call returns true and
		// clears it. Returning true tells KeyboardView the long press was handled.
		if (Utils.deleteFlg) {
			Utils.deleteFlg = false;
			return true;
		} else {
			Utils.deleteFlg = true;
			return false;
		}

	}

	/**
	 * Shows the press preview unless the code is one of the listed special codes or no draw has
	 * filled list_keys yet. Each key with a matching first code gets a preview in turn, and each
	 * call dismisses the one before, so the last match stays on screen. Errors are printed and
	 * dropped.
	 */
	public void pressEvent(int primaryCode) {

		if (primaryCode != -978903
				&& primaryCode != Keyboard.KEYCODE_SHIFT && primaryCode != 32
				&& primaryCode != Keyboard.KEYCODE_DELETE && primaryCode != Keyboard.KEYCODE_DONE
				&& primaryCode != -2831 && primaryCode != -2830
				&& primaryCode != -6002 && primaryCode != -6003
				&& primaryCode != -1762 && primaryCode != -1763
				&& primaryCode != -1764 && primaryCode != -1765
				&& primaryCode != -97890 && primaryCode != -9789001
				&& primaryCode != -972550 && primaryCode != -978901
				&& primaryCode != -978902 && primaryCode != -9789020
				&& primaryCode != -99255 && primaryCode != -97255
				&& primaryCode != -2250 && primaryCode != -2251
				&& primaryCode != -2252 && primaryCode != -2264
				&& primaryCode != -2253 && primaryCode != -2254
				&& primaryCode != -2255 && primaryCode != -2256
				&& primaryCode != -2257 && primaryCode != -2258
				&& primaryCode != -2259 && primaryCode != -2260
				&& primaryCode != -2261 && primaryCode != -2262
				&& primaryCode != -2263 && list_keys != null) {
			try {
				Log.d("key", "pressEvent IF");
				for (Keyboard.Key k : list_keys) {
					if (k.codes[0] == primaryCode) {
						showPreviewPopup(k, primaryCode);
					}
				}
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

	}

}
