/*
 * Lets the user choose a keyboard background photo from the camera or the gallery, preview it in
 * portrait or landscape, reset to the default theme, or open a settings and share menu. Both photo
 * sources leave their image in the shared temp file filetemp. The crop screen is then started with
 * the current orientation, and any other successful result reloads the preview from
 * keyboard_image.png or keyboard_image_land.png in the app files directory. Orientation switches
 * and back presses first show an interstitial when one is loaded; the field id records which
 * action to finish in onAdClosed. When the starting intent sets b_notification, leaving the screen
 * reschedules the repeating ShowNotification alarm.
 */
package com.alnevia.myphotokeyboard.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.utils.ShowNotification;
import com.alnevia.myphotokeyboard.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class ChooseImage extends Activity {
	static LinearLayout imgBtn_camera;
	static LinearLayout imgbtn_gallery;
	static LinearLayout imgBtn_setTheme;
	/**
	 * Records which control started an interstitial, so onAdClosed can finish that control's
	 * action once the ad is dismissed.
	 */
	private int id;
	/**
	 * Static path set in onCreate before any button works: the camera writes here, the gallery
	 * result is re-encoded here, and both are read back before the crop screen starts.
	 */
	public static File filetemp;
	RelativeLayout rl_keyboard;
	ArrayList<String> Arraylist_gridArray = new ArrayList<String>();

	/**
	 * Picks which preview file is shown and is sent to the crop screen as the "flage" extra; each
	 * new instance starts in portrait.
	 */
	boolean isLandscape = false;
	Button portrateKeyboard, LandscapeKeyboard;
	LinearLayout.LayoutParams Linearlayout_param;
	// keyboard theme image ids, indexed by the saved theme number
	int[] res = { R.drawable.kbd_trans, R.drawable.kbd_trans1, R.drawable.kbd_trans2, R.drawable.kbd_trans3,
			R.drawable.kbd_trans4, R.drawable.kbd_trans5, R.drawable.kbd_trans6, R.drawable.kbd_trans7,
			R.drawable.kbd_trans8, R.drawable.glass_5 };
	ImageView img_keyboard;
	ImageView imageview;
	ImageView image_Back;
	ImageView img_setting;
	// flag passed in the starting intent
	boolean b_notification;

	private SharedPreferences default_SharedPreferences;
	SharedPreferences.Editor sd_edit;

	/**
	 * Created in loadAd and reloaded after every close, so isLoaded() decides whether a tap shows
	 * an ad or acts at once.
	 */
	private InterstitialAd interstitial;

	View.OnClickListener CameraBtnOnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera app writes its full-size output to filetemp; onActivityResult handles the
			// result under request code 99.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(filetemp));
			startActivityForResult(intent, 99);
		}
	};

	View.OnClickListener GalleryBtnOnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The gallery result returns under request code 98, and its content URI is read from
			// data.getData().
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(intent, 98);
		}
	};

	View.OnClickListener setThemeOnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Both flags are committed before Utils.setPhoto runs and before theme_no is read back
			// at the next lines, so the preview background uses index 0 (kbd_trans).
			Utils.isPhotoSet = false;
			isLandscape = false;

			Utils.selectedThemeNo = 0;
			sd_edit.putBoolean("isPhotoSet", false);
			sd_edit.putInt("theme_no", 0);
			sd_edit.commit();
			Utils.setPhoto(getApplicationContext(), Utils.selectedThemeNo);
			imageview.setImageBitmap(BitmapFactory.decodeFile(getFilesDir() + "/keyboard_image.png"));
			img_keyboard.setBackgroundResource(res[default_SharedPreferences.getInt("theme_no", 0)]);
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.set_default_theme_successfully),
					Toast.LENGTH_LONG).show();

		}
	};

	/**
	 * Item order must match the positions in onItemClick: 0 opens settings and 1 shares.
	 */
	String[] string_array = { "Setting", "Tell Your Friend" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.image_choose_activity);

		// boolean value of get intent
		b_notification = getIntent().getExtras().getBoolean("b_notification");
		// SDcard check
		String state = android.os.Environment.getExternalStorageState();
		// Uses external storage when it is mounted and otherwise the app's private files
		// directory, so the camera and gallery paths always have a target file.
		if (state.equals(android.os.Environment.MEDIA_MOUNTED)) {

			filetemp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpeg");
		} else {

			filetemp = new File(getFilesDir(), "temp_photo.jpeg");
		}
		imgBtn_camera = (LinearLayout) findViewById(R.id.btnCameraForImageChooseAct);
		imgbtn_gallery = (LinearLayout) findViewById(R.id.btnGalleryForImageChooseAct);
		imgBtn_setTheme = (LinearLayout) findViewById(R.id.btnThemeSet);
		rl_keyboard = (RelativeLayout) findViewById(R.id.rlKeyboardPreviewForImgChoose);
		// The preview container starts at the portrait keyboard height; setOrientationPreview
		// later swaps it to land_keyboard_height.
		Linearlayout_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				(int) getResources().getDimension(R.dimen.keyboard_height));
		rl_keyboard.setLayoutParams(Linearlayout_param);
		image_Back = (ImageView) findViewById(R.id.ivBackForImgChoose);
		img_setting = (ImageView) findViewById(R.id.ivKeyboardSettingForImgChoose);
		image_Back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		img_setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openPopupMenu(getApplicationContext(), img_setting);
			}
		});
		// click events
		imgBtn_camera.setOnClickListener(CameraBtnOnClick);
		imgbtn_gallery.setOnClickListener(GalleryBtnOnClick);
		imgBtn_setTheme.setOnClickListener(setThemeOnClick);
		// theme image
		imageview = (ImageView) findViewById(R.id.ivSelImageForImgChoose);
		// isLandscape is false here on every new instance, so onCreate always shows the portrait image
		// first.
		if (!isLandscape) {
			imageview.setImageBitmap(BitmapFactory.decodeFile(getFilesDir() + "/keyboard_image.png"));
		} else {
			imageview.setImageBitmap(BitmapFactory.decodeFile(getFilesDir() + "/keyboard_image_land.png"));
		}

		// select keyboard image
		img_keyboard = (ImageView) findViewById(R.id.ivSelKeyboardForImgChoose);
		// sharedpreference declare
		default_SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

		sd_edit = default_SharedPreferences.edit();
		// Shows the saved theme on open; with no saved value, index 0 is used.
		img_keyboard.setBackgroundResource(res[default_SharedPreferences.getInt("theme_no", 0)]);

		portrateKeyboard = (Button) findViewById(R.id.btnPotraitForImgChoose);
		LandscapeKeyboard = (Button) findViewById(R.id.btnLandscapeForImgChoose);

		// -------------portrate

		portrateKeyboard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				id = R.id.btnPotraitForImgChoose;
				// If an ad is ready it is shown and the switch is deferred to onAdClosed via id;
				// otherwise the switch happens right away with the same steps.
				if (interstitial != null && interstitial.isLoaded()) {
					interstitial.show();
				} else {

					isLandscape = false;
					setOrientationPreview(isLandscape);
					findViewById(R.id.viewPortForImgChoose).setBackgroundColor(getResources().getColor(R.color.white));
					findViewById(R.id.viewLandForImgChoose).setBackgroundColor(getResources().getColor(R.color.Black));
					// Disabling the active button stops a repeat tap on the current orientation
					// from showing another ad.
					portrateKeyboard.setClickable(false);
					LandscapeKeyboard.setClickable(true);
				}
			}
		});

		LandscapeKeyboard.setOnClickListener(new View.OnClickListener() {

			// ---------------landscape

			@Override
			public void onClick(View v) {
				id = R.id.btnLandscapeForImgChoose;
				if (interstitial != null && interstitial.isLoaded()) {
					interstitial.show();
				} else {

					isLandscape = true;
					setOrientationPreview(isLandscape);
					findViewById(R.id.viewPortForImgChoose).setBackgroundColor(getResources().getColor(R.color.Black));
					findViewById(R.id.viewLandForImgChoose).setBackgroundColor(getResources().getColor(R.color.White));
					portrateKeyboard.setClickable(true);
					LandscapeKeyboard.setClickable(false);
				}
			}
		});
		loadAd();
	}

	// -------------functions
	// methods
	public static Bitmap adjustImageOrientation(File image, Bitmap bitmap) {
		// Reads the EXIF orientation from the file and rotates the bitmap by 90, 180 or 270
		// degrees; normal, flipped or missing tags leave it unrotated. It returns a mutable
		// ARGB_8888 copy, or null if the EXIF read throws IOException. For example, ROTATE_90 on a
		// 4000x3000 bitmap gives 3000x4000.
		try {

			ExifInterface exif = new ExifInterface(image.getAbsolutePath());
			int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,

					ExifInterface.ORIENTATION_NORMAL);
			int rotate = 0;
			switch (exifOrientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			}
			if (rotate != 0) {
				int imageWidth = bitmap.getWidth();
				int imageHeight = bitmap.getHeight();
				Matrix matrix = new Matrix();
				matrix.preRotate(rotate);
				// Rotating through the matrix swaps width and height for 90 and 270 degrees; the
				// width and height arguments describe the source area, not the output size.
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight, matrix, false);
			}
			// The result is always a fresh mutable copy, even when no rotation was applied.
			return bitmap.copy(Bitmap.Config.ARGB_8888, true);
		} catch (IOException e) {
		}
		return null;
	}

	private void loadCropActivity() {
		// Request code 7 has no case of its own, so the crop result falls into the default branch
		// of onActivityResult, which reloads the preview for the current orientation.
		Intent mainIntent = new Intent(this, setImage.class);
		mainIntent.putExtra("flage", isLandscape);
		startActivityForResult(mainIntent, 7);
	}

	private void loadSetting() {
		Intent mainIntent = new Intent(getApplicationContext(), KeypadSetting.class);
		// Passes false for backflg when opening the settings screen.
		mainIntent.putExtra("backflg", false);
		startActivity(mainIntent);
	}

	private void loadShare() {
		// Opens a system chooser with a plain-text message whose link is built from this app's
		// package name.
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(
				android.content.Intent.EXTRA_SUBJECT,
				getResources().getString(R.string.app_name));
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "" + "\n" + "Let me recommend you this application"
				+ "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + " " + "\n\n");

		startActivity(Intent.createChooser(sharingIntent, "Choose one"));

	}

	private void setOrientationPreview(boolean landscape) {
		// Resizes the preview container to the matching keyboard height and swaps in the image
		// file for that orientation; a missing file decodes to null and leaves the view empty.
		if (!landscape) {
			Linearlayout_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					(int) getResources().getDimension(R.dimen.keyboard_height));
			rl_keyboard.setLayoutParams(Linearlayout_param);
			imageview.setImageBitmap(
					BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image.png"));
		} else {
			Linearlayout_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					(int) getResources().getDimension(R.dimen.land_keyboard_height));
			rl_keyboard.setLayoutParams(Linearlayout_param);
			imageview.setImageBitmap(BitmapFactory
					.decodeFile(getFilesDir().getAbsolutePath() + "/keyboard_image_land.png"));
		}
	}

	private void loadAd() {

		// The banner is requested only when Utils reports a network and is hidden otherwise, but
		// the interstitial below is created and requested in both cases.
		if (Utils.isNetworkAvailable(this)) {
			AdView adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} else
			((AdView) findViewById(R.id.adView)).setVisibility(View.GONE);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// When an ad closes, the action recorded in id runs, so a tap finishes the same way with
		// or without an ad; ids 102 and 103 from the popup match no case and only trigger a
		// reload.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Code to be executed when the interstitial ad is closed.
				switch (id) {
				case R.id.btnPotraitForImgChoose:
					isLandscape = false;
					setOrientationPreview(isLandscape);
					findViewById(R.id.viewPortForImgChoose).setBackgroundColor(getResources().getColor(R.color.white));
					findViewById(R.id.viewLandForImgChoose).setBackgroundColor(getResources().getColor(R.color.Black));
					portrateKeyboard.setClickable(false);
					LandscapeKeyboard.setClickable(true);

					break;
				case R.id.btnLandscapeForImgChoose:

					isLandscape = true;
					setOrientationPreview(isLandscape);
					findViewById(R.id.viewPortForImgChoose).setBackgroundColor(getResources().getColor(R.color.Black));
					findViewById(R.id.viewLandForImgChoose).setBackgroundColor(getResources().getColor(R.color.White));
					portrateKeyboard.setClickable(true);
					LandscapeKeyboard.setClickable(false);

					break;
				// This case has no break and falls into default, which only breaks, so
				// requestNewInterstitial still runs after finish().
				case R.id.ivBackForImgChoose:
					if (b_notification) {
						sd_edit.putBoolean("fiveMinNoti", false);
						Intent i = new Intent(getApplicationContext(), ShowNotification.class);
						// Using the same request code 0 and intent with FLAG_CANCEL_CURRENT, plus
						// cancel(), replaces any earlier schedule instead of adding a second
						// alarm.
						PendingIntent pndngIntntRepeating = PendingIntent.getService(getApplicationContext(), 0, i,
								PendingIntent.FLAG_CANCEL_CURRENT);
						AlarmManager alarmManagerRepeating = (AlarmManager) getSystemService(ALARM_SERVICE);

						alarmManagerRepeating.cancel(pndngIntntRepeating);
						Calendar calendar = Calendar.getInstance();
						// First fire time is now plus Utils.sevendayMillisecond, with hour, minute
						// and second then overwritten and milliseconds kept. For example, now
						// 10:15:30 with 9:00:00 configured fires at 09:00:00 on that later day,
						// then repeats every INTERVAL_DAY.
						calendar.setTimeInMillis(System.currentTimeMillis() + Utils.sevendayMillisecond);
						sd_edit.putLong("CurrentMiliSeconds", System.currentTimeMillis());
						// This commit also saves the fiveMinNoti flag set above.
						sd_edit.commit();
						calendar.set(Calendar.HOUR_OF_DAY, Utils.HourNotification);
						calendar.set(Calendar.MINUTE, Utils.MinuteNotification);
						calendar.set(Calendar.SECOND, Utils.SecondNotification);

						alarmManagerRepeating.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
								AlarmManager.INTERVAL_DAY, pndngIntntRepeating);

						startActivity(new Intent(getApplicationContext(), MainActivity.class));
					}
					setResult(RESULT_OK);
					finish();

				default:
					break;
				}

				// Load the interstitial ad again.
				requestNewInterstitial();
			}
		});

	}

	private void requestNewInterstitial() {
		// Called after each ad close so the next orientation switch or back press can show a fresh
		// ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled; a cancelled camera, gallery or crop screen leaves the preview
		// as it was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 98:
				// Resuest code when start activity result when user tap on
				// Grallery imag
				Uri imageFileUri = data.getData();
				try {
					// image decode from allery
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;

					Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageFileUri);

					options.inSampleSize = Utils.calculateInSampleSize(options, Utils.screenWidth, Utils.screenHeight - 100);
					options.inJustDecodeBounds = false;

					// The picked image is decoded at full size from the content URI and re-encoded
					// as JPEG quality 100 over filetemp, so both sources leave their image in that
					// file before loadCropActivity.
					Bitmap pickedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageFileUri);
					FileOutputStream fos = new FileOutputStream(filetemp);
					pickedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
					fos.close();

					loadCropActivity();

				} catch (Exception e) {
					e.printStackTrace();
					// On any failure the crop screen is not opened and the preview shows the
					// landscape image, whatever the current orientation.
					imageview.setImageBitmap(BitmapFactory.decodeFile(getFilesDir() + "/keyboard_image_land.png"));
				}
				break;
			// ---------------------------------------
			default:

				// Reached for the crop result (code 7) and any other code; it reloads whichever
				// preview file matches the current orientation.
				if (!isLandscape) {
					imageview.setImageBitmap(BitmapFactory.decodeFile(getFilesDir() + "/keyboard_image.png"));
					break;
				} else {
					imageview.setImageBitmap(BitmapFactory.decodeFile(getFilesDir() + "/keyboard_image_land.png"));
					break;
				}
				// ----------------------------------------------------
			case 99:

				// Resuest code when start activity result when user tap on
				// camera button
				try {
					// image decode from camera
					BitmapFactory.Options options = new BitmapFactory.Options();
					// Two-pass decode: the first pass reads only the bounds into options, the
					// sample size is computed against the screen width and the screen height minus
					// 100, and the second pass decodes downsampled. For example, a sample size of
					// 4 turns 4000x3000 into 1000x750.
					options.inJustDecodeBounds = true;

					Bitmap bitmap = BitmapFactory.decodeFile(filetemp.getAbsolutePath(), options);
					options.inSampleSize = Utils.calculateInSampleSize(options, Utils.screenWidth, Utils.screenHeight - 100);
					options.inJustDecodeBounds = false;

					bitmap = BitmapFactory.decodeFile(filetemp.getAbsolutePath(), options);
					// EXIF is read from filetemp before it is overwritten on the next line,
					// because the re-encoded JPEG has no orientation tag; a null return here makes
					// compress throw into the catch.
					bitmap = adjustImageOrientation(filetemp, bitmap);
					FileOutputStream fos = new FileOutputStream(filetemp);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
					fos.close();

					loadCropActivity();
				} catch (Exception e) {
					e.printStackTrace();
					imageview.setImageBitmap(BitmapFactory.decodeFile(getFilesDir() + "/keyboard_image_land.png"));
				}
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back follows the orientation-button pattern: with a loaded ad the exit is deferred to
		// the ad-close case for ivBackForImgChoose, otherwise it runs here.
		id = R.id.ivBackForImgChoose;
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		} else {
			if (b_notification) {
				sd_edit.putBoolean("fiveMinNoti", false);
				Intent i = new Intent(getApplicationContext(), ShowNotification.class);
				PendingIntent pndngIntntRepeating = PendingIntent.getService(getApplicationContext(), 0, i,
						PendingIntent.FLAG_CANCEL_CURRENT);
				AlarmManager alarmManagerRepeating = (AlarmManager) getSystemService(ALARM_SERVICE);

				alarmManagerRepeating.cancel(pndngIntntRepeating);
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(System.currentTimeMillis() + Utils.sevendayMillisecond);
				sd_edit.putLong("CurrentMiliSeconds", System.currentTimeMillis());
				sd_edit.commit();
				calendar.set(Calendar.HOUR_OF_DAY, Utils.HourNotification);
				calendar.set(Calendar.MINUTE, Utils.MinuteNotification);
				calendar.set(Calendar.SECOND, Utils.SecondNotification);

				alarmManagerRepeating.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
						AlarmManager.INTERVAL_DAY, pndngIntntRepeating);

				startActivity(new Intent(getApplicationContext(), MainActivity.class));
			}
			// RESULT_OK is returned whether or not the alarm was rescheduled.
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onDestroy() {

		// Runs the same alarm rescheduling as the back path whenever the activity is destroyed
		// with b_notification set; thanks to the cancel-then-set order, a second run just replaces
		// the schedule.
		if (b_notification) {
			sd_edit.putBoolean("fiveMinNoti", false);
			Intent i = new Intent(getApplicationContext(), ShowNotification.class);
			PendingIntent pndngIntntRepeating = PendingIntent.getService(getApplicationContext(), 0, i,
					PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager alarmManagerRepeating = (AlarmManager) getSystemService(ALARM_SERVICE);

			alarmManagerRepeating.cancel(pndngIntntRepeating);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis() + Utils.sevendayMillisecond);
			sd_edit.putLong("CurrentMiliSeconds", System.currentTimeMillis());
			sd_edit.commit();
			calendar.set(Calendar.HOUR_OF_DAY, Utils.HourNotification);
			calendar.set(Calendar.MINUTE, Utils.MinuteNotification);
			calendar.set(Calendar.SECOND, Utils.SecondNotification);
			alarmManagerRepeating.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
					AlarmManager.INTERVAL_DAY, pndngIntntRepeating);
		}

		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public void openPopupMenu(Context context, ImageView button) {
		// Shows the menu items in a focusable popup anchored below the settings icon, offset by
		// the popup_x and popup_y dimensions.
		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.popup, null);
		ListView lv = (ListView) popupView.findViewById(R.id.lvPopup);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.menu_list_items,
				R.id.textdata, string_array);
		lv.setAdapter(adapter);
		final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// An empty background drawable lets the focusable popup close on outside touches on older
		// platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);
		popupWindow.showAsDropDown(button, (int) getResources().getDimension(R.dimen.popup_x),
				(int) getResources().getDimension(R.dimen.popup_y));

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				switch (position) {
				case 0:
					// Values 102 and 103 match no case in onAdClosed, so a later ad close after
					// these items only reloads the ad.
					ChooseImage.this.id = 102;
					loadSetting();
					popupWindow.dismiss();
					break;
				case 1:
					try {
						ChooseImage.this.id = 103;
						loadShare();
						popupWindow.dismiss();

					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
			}
		});
	}
}
