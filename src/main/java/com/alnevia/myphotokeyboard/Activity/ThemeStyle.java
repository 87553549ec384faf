/*
 * Shows a scrollable list of keyboard theme previews built from images in the app's asset folders,
 * and applies the one the user taps. onCreate runs init, bindView, addListner, bindListview and
 * loadAd in that order, and each later step uses views, preferences or lists set up by an earlier
 * one. A tap saves the theme index to default shared preferences on a worker thread, updates the
 * shared selection in Utils, returns the index as the activity result and finishes. Back
 * navigation and the three menu entries first show an interstitial ad when one is loaded. The id
 * field records which action was chosen so the ad's close callback can carry it out; when no ad is
 * loaded the action runs at once.
 */
package com.alnevia.myphotokeyboard.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.rey.material.widget.ProgressView;
import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ThemeStyle extends Activity implements AdapterView.OnItemClickListener {
	int rowHeight;
	ImageView Imageview_setting, Image_back;
	ListView listview;
	ArrayList<String> themePaths = new ArrayList<String>();
	ArrayList<String> backgroundPaths = new ArrayList<String>();
	String[] themeNames, backgroundNames;
	DisplayImageOptions DisplayImage_options;
	SharedPreferences.Editor editor;
	SharedPreferences Shared_preference;
	boolean fromKeyboard;
	/**
	 * Pending action code read by the interstitial's onAdClosed: the back view's id, or 101
	 * setting, 102 share, 103 rate.
	 */
	private int id;
	private InterstitialAd interstitial;
	String path = null;
	/**
	 * Decoded once in bindListview from the saved keyboard photo and reused as the background of
	 * every row while Utils.isPhotoSet is true.
	 */
	Bitmap bitmap = null;
	ProgressView progressView;
	/**
	 * Order matters: the popup's click handler maps position 1 to share, 2 to rate, and everything
	 * else, including 0, to settings.
	 */
	String[] stringArray = new String[] { "Setting", "Tell Your Friend",
			"Rate Us", };
	int padding, pad;

	// get image name from asset
	private String[] getAssetNames(String Path) throws IOException {
		Log.d("tag", "Asset : " + getAssets().list(Path).length);
		return getAssets().list(Path);
	}

	// Initialize image loader
	public static void initImageLoader(Context context) {
		// LIFO processing loads the most recently requested rows first, so rows scrolled into view
		// are not stuck behind ones already gone; disc cache files are named by MD5 of the URI,
		// and only one decoded size per URI is kept in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);

	}

	private void init() {
		// Every preview image and its background get this fixed row height.
		rowHeight = Utils.DpToPx(this, 180);
		// Padding steps up with the width in Utils.screenWidth: below 480 gives 5/1, below 700 gives 10/2,
		// otherwise 20/1.
		if (Utils.screenWidth < 480) {
			padding = 5;
			pad = 1;
		} else if (Utils.screenWidth < 700) {
			padding = 10;
			pad = 2;
		} else {
			padding = 20;
			pad = 1;
		}
		fromKeyboard = getIntent().getExtras().getBoolean("flgbool");
	}

	// ----------- Find view by id ------------//
	private void bindView() {
		Image_back = (ImageView) findViewById(R.id.ivBackForActivityTheme);
		Imageview_setting = (ImageView) findViewById(R.id.ivKeyboardSettingForActivityTheme);
		listview = (ListView) findViewById(R.id.lvThemeForActivityTheme);
	}

	private void addListner() {
		Image_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Set before show() so onAdClosed knows to go back to MainActivity after the ad.
				id = R.id.ivBackForActivityTheme;
				if (interstitial != null && interstitial.isLoaded()) {
					interstitial.show();
				} else {
					Intent in = new Intent(ThemeStyle.this, MainActivity.class);
					// CLEAR_TASK with NEW_TASK empties the current task, leaving MainActivity as
					// its only activity.
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(in);
				}
			}
		});
		Imageview_setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openPopupMenu(getApplicationContext(), Imageview_setting);
			}
		});
	}

	// back button
	public void onBackPressed() {
		// super is not called, so back never simply pops this activity; it always ends in the ad
		// or in a fresh MainActivity task.
		id = R.id.ivBackForActivityTheme;
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		} else {
			Intent in = new Intent(ThemeStyle.this, MainActivity.class);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(in);
		}
	}

	private void bindListview() {

		// Shared variable
		Shared_preference = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// The editor is kept in a field because progressDialogThread writes the chosen theme
		// through it off the UI thread.
		editor = Shared_preference.edit();

		// initialize and set image loader
		initImageLoader(getApplicationContext());
		// Green marks an empty URI and black a failed load; RGB_565 uses 2 bytes per pixel instead
		// of 4, halving preview memory.
		DisplayImage_options = new DisplayImageOptions.Builder()
				.showImageOnLoading(0).showImageForEmptyUri(new ColorDrawable(Color.GREEN))
				.showImageOnFail(new ColorDrawable(Color.BLACK)).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// get image name form assets
		try {
			// If listing fails, themeNames stays null and the loop below throws, so the "themes"
			// asset folder must exist.
			themeNames = getAssetNames("themes");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// set assets path name
		for (String s : themeNames) {
			themePaths.add("assets://themes/" + s);
		}

		// get image name form assets
		try {
			backgroundNames = getAssetNames("background");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// set assets path name
		for (String s : backgroundNames) {
			// Background paths are looked up by the same row position as theme paths, so the two
			// folder listings are paired by index.
			backgroundPaths.add("assets://background/" + s);
		}

		// Set only after both path lists are filled, since getCount and getView read them.
		listview.setAdapter(new CustomAdapter());
		listview.setOnItemClickListener(this);

		// load the saved keyboard photo
		if (new File(getFilesDir().getAbsolutePath()
				+ "/keyboard_image.png").exists()) {
			path = getFilesDir().getAbsolutePath() + "/keyboard_image.png";
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			// ARGB_8888 keeps the photo's alpha channel and full color depth, unlike the RGB_565
			// used for previews.
			bitmap = BitmapFactory.decodeFile(path, options);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede bindView, whose findViewById calls need the inflated layout.
		setContentView(R.layout.activity_theme);
		init();
		bindView();
		addListner();
		bindListview();
		loadAd();
	}

	private void loadAd() {
		// check network is available or not
		if (Utils.isNetworkAvailable(this)) {
			// The banner is requested only when a network is available; otherwise it is hidden.
			// The interstitial below is requested either way.
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} else {
			((AdView) findViewById(R.id.adView)).setVisibility(View.GONE);
		}

		// Create the interstitial.
		interstitial = new InterstitialAd(ThemeStyle.this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {

				// Carries out the action deferred when the ad was shown; the default case does
				// nothing.
				switch (id) {
				case R.id.ivBackForActivityTheme:
					Intent in = new Intent(ThemeStyle.this, MainActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(in);
					break;

				case 101:
					loadSetting();
					break;

				case 102:
					loadShare();
					break;

				case 103:
					loadRateUs();
					break;

				default:
					break;
				}

				// A loaded interstitial can be shown only once, so a new one is requested after
				// each close.
				requestNewInterstitial();
			}
		});

	}

	// ready for second interstitial
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// show progress dialog
		ProgressDialog pDialog = new ProgressDialog(ThemeStyle.this,
				R.style.dialog);
		// Window features have to be requested before the dialog is shown and its content set.
		pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pDialog.show();
		pDialog.setContentView(R.layout.progress_dialog);
		TextView tvMsg = (TextView) pDialog.findViewById(R.id.tvPdMessage);
		progressView = (ProgressView)pDialog
				.findViewById(R.id.progress_wheel);
		progressView.start();
		tvMsg.setText(getString(R.string.apply_theme));

		// Not cancelable, so the user cannot dismiss it while the theme is being written and the
		// activity is about to finish.
		pDialog.setCancelable(false);
		pDialog.setProgress(0);

		// Preference writes and Utils.setPhoto run on this thread so the spinner keeps animating.
		new Thread(new progressDialogThread(position, pDialog)).start();
	}

	class progressDialogThread implements Runnable {

		private final ProgressDialog p_dialog;
		private final int selected_themeNo;

		progressDialogThread(int position, ProgressDialog pDialog) {
			selected_themeNo = position;
			p_dialog = pDialog;
		}

		@Override
		public void run() {

			// set theme of keyboard
			editor.putInt("theme_no", selected_themeNo);
			editor.commit();
			// The photo is reset only when no custom photo is set and the theme really changed;
			// e.g. with selectedThemeNo 2, tapping row 2 skips setPhoto.
			if (!Utils.isPhotoSet) {
				if (Utils.selectedThemeNo != selected_themeNo)
					Utils.setPhoto(getApplicationContext(), selected_themeNo);
			}
			// Updated after the check above, so the comparison sees the previous selection.
			Utils.selectedThemeNo = selected_themeNo;
			// Dismissing the dialog and finishing must happen on the UI thread.
			ThemeStyle.this.runOnUiThread(new progressdialogClass(p_dialog,
					selected_themeNo));
		}

		class progressdialogClass implements Runnable {

			private final ProgressDialog progressDialog;
			private final int ThemeNo;

			progressdialogClass(ProgressDialog pd, int themeNo) {
				progressDialog = pd;
				ThemeNo = themeNo;
			}

			@Override
			public void run() {
				progressDialog.dismiss();
				Intent intent = new Intent();
				Utils.flg_lang_change = 0;
				// The caller reads the chosen index from the "selected" extra.
				intent.putExtra("selected", ThemeNo);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
	}

	// CustomAdapter for theme setting
	class CustomAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return themePaths.size();
		}

		@Override
		public Object getItem(int position) {
			return themePaths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row tree is built on every call; convertView is not used.
			LinearLayout ll_parent = new LinearLayout(getApplicationContext());
			ll_parent.setPadding(padding, padding, padding, padding);
			RelativeLayout rl = new RelativeLayout(getApplicationContext());
			rl.setGravity(Gravity.CENTER);
			ImageView iv, iv_background;
			iv = new ImageView(getApplicationContext());
			iv_background = new ImageView(getApplicationContext());

			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv_background.setScaleType(ImageView.ScaleType.FIT_XY);

			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
			iv.setLayoutParams(linearParams);
			LinearLayout.LayoutParams backgroundParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
			iv_background.setLayoutParams(backgroundParams);

			ImageLoader.getInstance().displayImage(
					themePaths.get(position), iv,
					DisplayImage_options);
			// With a custom photo set, every row shows that photo behind the theme image instead
			// of the paired asset background.
			if (Utils.isPhotoSet) {
				iv_background.setImageBitmap(bitmap);
			}else {
				ImageLoader.getInstance().displayImage(
						backgroundPaths.get(position), iv_background,
						DisplayImage_options);
			}
			
			// Children added later draw on top: background first, then the theme image, then the
			// tick.
			rl.addView(iv_background);
			rl.addView(iv);

			RelativeLayout.LayoutParams tickParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			tickParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			tickParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			ImageView iv_tick = new ImageView(getApplicationContext());
			iv_tick.setBackgroundResource(R.drawable.selectedthemeimage);

			// set border and tick mark to selected item
			if (position == Utils.selectedThemeNo) {
				iv_tick.setLayoutParams(tickParams);
				rl.addView(iv_tick);
				rl.setBackgroundResource(R.drawable.white_border1);
				// The selected row gets 5 extra pixels of padding, e.g. pad 2 on a 600-wide screen
				// gives 7 instead of 2.
				rl.setPadding(pad + 5, pad + 5, pad + 5, pad + 5);
			} else {
				rl.setBackgroundResource(R.drawable.white_border);
				rl.setPadding(pad, pad, pad, pad);
			}

			ll_parent.addView(rl);

			return ll_parent;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	// popup menu
	@SuppressLint("NewApi")
	public void openPopupMenu(Context context, ImageView Image) {
		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.popup, null);
		ListView popdownmenu = (ListView) popupView.findViewById(R.id.lvPopup);
		popdownmenu.setAdapter(new ArrayAdapter<String>(
				getApplicationContext(), R.layout.menu_list_items, R.id.textdata,
				stringArray));
		@SuppressWarnings("deprecation")
		final PopupWindow popupWindow = new PopupWindow(popupView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);
		popupWindow.showAsDropDown(Image,
				(int) getResources().getDimension(R.dimen.popup_x),
				(int) getResources().getDimension(R.dimen.popup_y));
		popdownmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row 0, "Setting", falls through to the default branch.
				switch (position) {
				case 1:
					// share
					try {
						// Recorded before show() so onAdClosed runs loadShare when the ad closes.
						ThemeStyle.this.id = 102;
						if (interstitial != null && interstitial.isLoaded()) {
							interstitial.show();
						} else {
							loadShare();
							popupWindow.dismiss();
						}
					} catch (Exception e) {

					}

					break;

				case 2:
					// rate us
					ThemeStyle.this.id = 103;
					if (interstitial != null && interstitial.isLoaded()) {
						interstitial.show();
					} else {
						loadRateUs();
						popupWindow.dismiss();
					}
					break;

				default:
					// setting
					ThemeStyle.this.id = 101;
					if (interstitial != null && interstitial.isLoaded()) {
						interstitial.show();
					} else {
						loadSetting();
						popupWindow.dismiss();
					}
					break;
				}
			}
		});
	}

	// setting
	private void loadSetting() {
		// Opens KeypadSetting with "backflg" false.
		Intent it = new Intent(getApplicationContext(), KeypadSetting.class);
		it.putExtra("backflg", false);
		startActivity(it);
	}

	// share application
	private void loadShare() {
		// Plain-text share with the app name as subject and a store link built from this package
		// name, sent through a chooser.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources()
				.getString(R.string.app_name));
		sharingIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id="
								+ getPackageName() + " \n\n");
		startActivity(Intent.createChooser(sharingIntent, "Choose one"));
	}

	// rating application
	private void loadRateUs() {
		Intent rateusIntent = new Intent(Intent.ACTION_VIEW);
		// market: URI opens the app store page for this package.
		rateusIntent.setData(Uri.parse("market://details?id="
				+ getPackageName()));
		// A missing store app throws ActivityNotFoundException, which is caught and ignored, so
		// the tap does nothing.
		try {
			startActivity(rateusIntent);
		} catch (ActivityNotFoundException e) {
			// no app store here to rate the app in
		}
	}
}
