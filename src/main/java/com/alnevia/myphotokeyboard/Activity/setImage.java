/*
 * Lets the user move a photo behind a keyboard-shaped window and save the part inside that window
 * as the keyboard background. onCreate loads the temporary image from ChooseImage.filetemp, builds
 * the overlay through mode according to the "flage" extra, and attaches the touch listener, which
 * drags, pinch-scales and rotates the image by editing matrix. The save button grabs the view's
 * drawing cache, cuts out the band held in rect and passes it to saveImage. That task writes a PNG
 * into the app files directory, deletes the temp file, stores preferences and schedules a daily
 * notification alarm before finishing with RESULT_OK.
 */
package com.alnevia.myphotokeyboard.Activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.utils.ShowNotification;
import com.alnevia.myphotokeyboard.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class setImage extends AppCompatActivity implements OnClickListener {

	ImageView imageViewBackground;
	LinearLayout ll_content;
	ImageView Imageview_back, img_setting;

	/**
	 * Angle of the two-finger line when the pinch starts; later angles are measured against it to
	 * get the rotation.
	 */
	float startRotation = 0f;
	/**
	 * Filled when a second finger goes down; ACTION_MOVE only checks whether it is null.
	 */
	float[] last_event = null; // multi touch

	/**
	 * Finger spacing when the pinch starts, so the scale is newDistance / old_dist; fingers moving
	 * from 100 to 150 px apart give 1.5.
	 */
	float old_dist = 1f;
	float f_newRot = 0f;
	/**
	 * matrix is the live image transform; saved_Matrix is its snapshot at gesture start, so each
	 * move reapplies the whole change from the snapshot instead of adding to the last frame.
	 */
	Matrix matrix = new Matrix();
	Matrix saved_Matrix = new Matrix();
	PointF point_start = new PointF();
	PointF mid_point = new PointF();
	/**
	 * Gesture states; their numeric values only need to differ.
	 */
	int Int_NONE = 5;
	int Int_DRAGImage = 6;
	int ZOOM_Image = 7;
	int mode = Int_DRAGImage;
	/**
	 * Keyboard band in overlay coordinates, set by mode and used by onClick to crop; null until
	 * mode runs.
	 */
	RectF rect;
	/**
	 * Set in bindView; decides which PNG saveImage writes.
	 */
	boolean b_potraitImage = true;

	public View.OnTouchListener touch = new View.OnTouchListener() {

		@Override
		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(View v, MotionEvent event) {
			ImageView view = (ImageView) v;
			// Masking removes the pointer index bits, so pointer-down and pointer-up events for
			// any finger match the cases below.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:

				saved_Matrix.set(matrix);
				point_start.set(event.getX(), event.getY());
				mode = Int_DRAGImage;
				last_event = null;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:

				// A second finger switches to pinch mode; spacing, midpoint and angle all read
				// pointers 0 and 1.
				old_dist = spacing(event);

				saved_Matrix.set(matrix);

				midPoint(mid_point, event);
				mode = ZOOM_Image;
				last_event = new float[4];
				last_event[0] = event.getX(0);
				last_event[1] = event.getX(1);
				last_event[2] = event.getY(0);
				last_event[3] = event.getY(1);

				startRotation = rotation(event);
				break;

			case MotionEvent.ACTION_UP:
			// Lifting any finger ends the gesture; the remaining finger does not drag again until
			// a new ACTION_DOWN.
			case MotionEvent.ACTION_POINTER_UP:
				mode = Int_NONE;
				last_event = null;
				break;
			case MotionEvent.ACTION_MOVE:

				if (mode == Int_DRAGImage) {

					// Translation is the total offset since ACTION_DOWN: down at (100,200) and now
					// at (130,180) shifts the snapshot by (30,-20).
					matrix.set(saved_Matrix);
					matrix.postTranslate(
							event.getX() - point_start.x,
							event.getY() - point_start.y);

				} else if (mode == ZOOM_Image && event.getPointerCount() == 2) {

					float newDistance = spacing(event);

					matrix.set(saved_Matrix);

					// Fingers under 10 px apart skip scaling, which avoids extreme ratios;
					// rotation still applies to the reset snapshot.
					if (newDistance > 10f) {
						float FloatScale = newDistance / old_dist;
						matrix.postScale(FloatScale, FloatScale, mid_point.x,
								mid_point.y);
					}
					if (last_event != null) {

						f_newRot = rotation(event);
						// Rotates about the view centre, not the finger midpoint; the measured
						// sizes are divided as integers.
						matrix.postRotate(f_newRot - startRotation,
								view.getMeasuredWidth() / 2,
								view.getMeasuredHeight() / 2);
					}
				}

				break;
			}

			// Applied after every event, even down and up; ImageView only uses this matrix with
			// the MATRIX scale type.
			view.setImageMatrix(matrix);

			// Returning true keeps delivering the rest of the gesture to this listener.
			return true;
		}
	};

	private void addListner() {
		Imageview_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Returns to ChooseImage with b_notification false and asks to clear the
				// activities above it.
				Intent i = new Intent(setImage.this, ChooseImage.class).putExtra("b_notification", false);

				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);

				startActivity(i);
			}
		});

		img_setting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openPopupMenu(getApplicationContext(), img_setting);
			}
		});
		imageViewBackground.setOnTouchListener(touch);

		ImageView btnSave = (ImageView) findViewById(R.id.btnSaveForActivityCrop);
		btnSave.setOnClickListener(this);

	}

	private void bindView() {
		// decodeFile gives null for an unreadable file, and the view then shows no image.
		Bitmap bitmap = BitmapFactory.decodeFile(ChooseImage.filetemp
				.getAbsolutePath());

		imageViewBackground = (ImageView) findViewById(R.id.ivMainForActivityCrop);
		
		Imageview_back = (ImageView) findViewById(R.id.ivBackForActivityCrop);

		// getExtras() must not be null; a missing "flage" reads as false, which selects portrait.
		boolean isLandscape = this.getIntent().getExtras().getBoolean("flage");
		if (isLandscape) {
			b_potraitImage = false;
			// Any value other than 2 makes mode use the landscape keyboard height.
			mode(3);
		} else {
			b_potraitImage = true;
			mode(2);
		}
		img_setting = (ImageView) findViewById(R.id.ivKeyboardSettingForActivityCrop);

		imageViewBackground.setImageBitmap(bitmap);
	}

	private void loadKeyboardSetting() {
		Intent intentSetting = new Intent(getApplicationContext(),
				KeypadSetting.class);
		// backflg false is passed to the settings screen.
		intentSetting.putExtra("backflg",false);
		startActivity(intentSetting);
	}

	private void loadRateUs() {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://details?id=" + this.getPackageName()));
		// With no app able to open the market URI, the tap does nothing.
		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			// no app store here to rate the app in
		}
	}

	private void loadShare() {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");

		i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(
				R.string.app_name));
		String shareText = "\nLet me recommend you this application\n\n";
		// The share text carries the store link built from this package name.
		shareText = shareText + "https://play.google.com/store/apps/details?id="
				+ this.getPackageName() + " \n\n";
		i.putExtra(Intent.EXTRA_TEXT, shareText);
		startActivity(Intent.createChooser(i, "Choose one"));
	}

	/**
	 * Writes into the caller's PointF rather than allocating one; (100,200) and (300,400) give
	 * (200,300).
	 */
	public static void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	// Builds the overlay with a transparent, outlined keyboard-sized band in the middle
	private void mode(int mode) {
		int h;

		// 2 picks the portrait keyboard height; every other value picks the landscape one.
		if (mode == 2) {
			h = (int) getResources().getDimension(R.dimen.keyboard_height);
		} else {
			h = (int) getResources().getDimension(R.dimen.land_keyboard_height);
		}

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int height = displayMetrics.heightPixels;
		int width = displayMetrics.widthPixels;

		Bitmap bm = null;
		// Cleared first so every branch below sets a fresh band.
		rect = null;
		// Prefers the size stored in Utils.screenWidth and Utils.screenHeight; falls back to the display size when
		// either is not positive or bitmap creation fails. The band is h tall and vertically
		// centred, e.g. a 1920 overlay with a 600 band spans 660 to 1260.
		if (Utils.screenWidth > 0 && Utils.screenHeight > 0) {
			try {
				bm = Bitmap.createBitmap(Utils.screenWidth, Utils.screenHeight, Config.ARGB_8888);
				rect = new RectF(0, (Utils.screenHeight / 2) - (h / 2), Utils.screenWidth,
						(Utils.screenHeight / 2) + (h / 2));

			} catch (Exception e) {
				bm = Bitmap.createBitmap(width, height, Config.ARGB_8888);
				rect = new RectF(0, (height / 2) - (h / 2), width,
						(height / 2) + (h / 2));
			}
		} else {
			bm = Bitmap.createBitmap(width, height, Config.ARGB_8888);
			rect = new RectF(0, (height / 2) - (h / 2), width, (height / 2)
					+ (h / 2));
		}
		Canvas canvas = new Canvas(bm);

		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setStyle(Style.FILL);
		// A new ARGB_8888 bitmap starts transparent; CLEAR keeps the band's pixels transparent,
		// then the xfermode is removed so the outline draws normally.
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		canvas.drawRect(rect, p);

		canvas.drawRoundRect(rect, 3, 3, p);
		p.setXfermode(null);

		// A 2 px white stroke outlines the band over the image.
		p.setStyle(Style.STROKE);
		p.setColor(Color.WHITE);
		p.setStrokeWidth(2);
		canvas.drawRect(rect, p);

		ll_content = (LinearLayout) findViewById(R.id.rlHeaderForActivityCrop);
		ll_content.setBackgroundDrawable(new BitmapDrawable(bm));
	}

	/**
	 * Returns the angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0;
	 * (200,100) and (100,100) give 0.
	 */
	public static float rotation(MotionEvent event) {
		float deltaX = (event.getX(0) - event.getX(1));
		float deltaY = (event.getY(0) - event.getY(1));
		double radians = Math.atan2(deltaY, deltaX);
		return (float) Math.toDegrees(radians);
	}

	/**
	 * Distance between the first two pointers; (0,0) and (30,40) give 50.
	 */
	public static float spacing(MotionEvent event) {

		float fx = event.getX(0) - event.getX(1);
		float fy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(fx * fx + fy * fy);
	}

	/**
	 * Writes the cropped bitmap off the UI thread, then updates preferences and the alarm and
	 * closes the activity on the UI thread.
	 */
	class saveImage extends AsyncTask<Void, Void, Void> {
		Bitmap bmp;
		ProgressDialog progressdialog;

		public saveImage(Bitmap bmp) {
			this.bmp = bmp;
		}

		@Override
		protected Void doInBackground(Void... voidList) {
			try {

				File file = new File(getFilesDir().getAbsolutePath()
						+ "/keyboard_image.png");

				File land_file = new File(getFilesDir().getAbsolutePath()
						+ "/keyboard_image_land.png");

				// Portrait always writes keyboard_image.png; when no photo was set before, the
				// same unscaled crop is also written as the landscape image.
				if (b_potraitImage) {

					FileOutputStream out = new FileOutputStream(file);
					bmp.compress(CompressFormat.PNG, 100, out);
					out.close();

					if (Utils.isPhotoSet) {
						try {
							if (Utils.screenHeight != 0) {
								// Width becomes Utils.screenHeight while height stays, so the result is
								// stretched horizontally; a failure keeps the unscaled bitmap.
								bmp = Bitmap.createScaledBitmap(bmp, Utils.screenHeight,
										bmp.getHeight(), false);
							}
						} catch (Exception e) {
						}

					} else {

						FileOutputStream landOut = new FileOutputStream(land_file);
						bmp.compress(CompressFormat.PNG, 100, landOut);
						landOut.close();
					}

				} else {
					// Landscape output is stretched to a width of Utils.screenHeight with its
					// height unchanged: a 1080x400 crop with 1920 becomes 1920x400.
					try {
						if (Utils.screenHeight != 0) {
							bmp = Bitmap.createScaledBitmap(bmp, Utils.screenHeight,
									bmp.getHeight(), false);
						}
					} catch (Exception e) {
					}
					FileOutputStream out = new FileOutputStream(land_file);
					bmp.compress(CompressFormat.PNG, 100, out);
					out.close();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// The temporary source image is deleted once the save is done.
			if (ChooseImage.filetemp.exists()) {
				ChooseImage.filetemp.delete();
			}

			if (b_potraitImage) {
				Utils.isPhotoSet = true;
			}

			SharedPreferences.Editor editor = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext()).edit();
			// FLAG_CANCEL_CURRENT replaces any earlier matching PendingIntent, and cancel removes
			// the old alarm, so only one repeating schedule remains.
			PendingIntent pendingIntent = PendingIntent.getService(
					getApplicationContext(), 0, new Intent(
							getApplicationContext(), ShowNotification.class),
					PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

			alarmManager.cancel(pendingIntent);
			Calendar cal = Calendar.getInstance();

			// First reminder is Utils.sevendayMillisecond from now, then snapped to the configured
			// hour, minute and second of the day, repeating daily.
			cal.setTimeInMillis(System.currentTimeMillis()
					+ Utils.sevendayMillisecond);

			// Stores the save time under CurrentMiliSeconds.
			editor.putLong("CurrentMiliSeconds", System.currentTimeMillis());

			// Only the time of day changes: a target of Tuesday 15:40:12 with 10:00:00 configured
			// becomes Tuesday 10:00:00, and milliseconds keep their value.
			cal.set(Calendar.HOUR_OF_DAY, Utils.HourNotification);
			cal.set(Calendar.MINUTE, Utils.MinuteNotification);
			cal.set(Calendar.SECOND, Utils.SecondNotification);

			alarmManager
					.setRepeating(AlarmManager.RTC_WAKEUP,
							cal.getTimeInMillis(),
							AlarmManager.INTERVAL_DAY, pendingIntent);

			editor.putBoolean("isPhotoSet", true);
			editor.putBoolean("fiveMinNoti", true);
			// commit writes synchronously, so the values are stored before finish runs.
			editor.commit();
			progressdialog.dismiss();

			setResult(RESULT_OK);
			finish();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			progressdialog = new ProgressDialog(setImage.this);
			progressdialog.setMessage("Saving...");
			progressdialog.setCancelable(false);
			progressdialog.show();
			super.onPreExecute();
		}
	}

	@Override
	public void onClick(View v) {

		// The cache holds the view as currently transformed; createBitmap copies it before the
		// cache is disabled and released.
		imageViewBackground.setDrawingCacheEnabled(true);

		Bitmap bitmap = Bitmap.createBitmap(imageViewBackground
				.getDrawingCache());
		imageViewBackground.setDrawingCacheEnabled(false);

		// Crops to the band; rect must fit inside the cached bitmap or createBitmap throws. A rect
		// of 0,660,1080,1260 gives a 1080x600 crop.
		bitmap = Bitmap.createBitmap(bitmap, (int) rect.left,
				(int) rect.top, (int) (rect.right - rect.left),
				(int) (rect.bottom - rect.top));

		new saveImage(bitmap).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_crop);
		// bindView must run before addListner, because the listeners use the views it finds.
		bindView();
		addListner();
	}

	/**
	 * Order matters: the click handler maps index 0 to settings, 1 to share and 2 to rate.
	 */
	String arr[] = { "Setting", "Tell Your Friend", "Rate Us" };

	@SuppressLint("NewApi")
	public void openPopupMenu(final Context context, final ImageView anchor) {

		@SuppressWarnings("deprecation")
		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.popup, null);
		ListView listView = (ListView) popupView.findViewById(R.id.lvPopup);
		listView.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
				R.layout.menu_list_items, R.id.textdata, arr));

		final PopupWindow popupWindow = new PopupWindow(popupView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

		// Gives the focusable popup a background, which older platform versions need before an
		// outside touch dismisses it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);
		popupWindow
				.showAsDropDown(anchor, (int) getResources().getDimension(
						R.dimen.popup_x), (int) getResources().getDimension(
						R.dimen.popup_y));

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				switch (position) {
				// If dismissing throws, sharing is skipped.
				case 1:

					try {
						popupWindow.dismiss();
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
					loadShare();
					break;
				// Rate Us leaves the popup open.
				case 2:
					loadRateUs();

					break;

				// Index 0, and any unexpected index, opens the keyboard settings.
				default:
					loadKeyboardSetting();
					popupWindow.dismiss();
					break;
				}

			}
		});
	}

}
