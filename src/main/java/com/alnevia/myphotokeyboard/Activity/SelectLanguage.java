/*
 * Lists keyboard languages for the user to choose from, alongside the same back, settings-popup
 * and ad handling as the font screen. onCreate binds the views and wires the icons. It seeds the
 * shared Utils.langueges with three English layouts when that list is empty, then fills
 * ArrayList_langs and gives it to AdapterLanguageselect before loading ads. The field id records
 * which action is pending. When an interstitial is loaded, the action is deferred until onAdClosed
 * runs it and requests a new ad; otherwise the action happens immediately.
 */
package com.alnevia.myphotokeyboard.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.adapter.AdapterLanguageselect;
import com.alnevia.myphotokeyboard.utils.Utils;

import java.util.ArrayList;

public class SelectLanguage extends Activity {

	ListView Listview_languagelist;
	ImageView image_back;
	ImageView image_setting;
	/**
	 * Assigned in loadAd. Every use checks for null and isLoaded() before showing.
	 */
	private InterstitialAd interstitial;
	/**
	 * Pending-action key read by onAdClosed: the back icon's view id, or 101, 102 or 103 for
	 * settings, share and rate. 101 reaches the default case there, which opens settings.
	 */
	private int id;

	/**
	 * Created with the activity and only appended to by addLanguages. A second call would list
	 * every language twice; onCreate calls it once.
	 */
	ArrayList<String> ArrayList_langs = new ArrayList<String>();

	private void addListner() {
		image_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Recorded first so that, if the ad is shown, its close listener still navigates
				// back.
				id = R.id.ivBackForActivityLang;
				if (interstitial != null && interstitial.isLoaded()) {
					interstitial.show();
				} else {
					Intent intent = new Intent(SelectLanguage.this,
							MainActivity.class);
			    	// Clearing the task and starting a new one makes MainActivity the only
			    	// activity left, so this screen is not kept behind it.
			    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP+Intent.FLAG_ACTIVITY_CLEAR_TASK+Intent.FLAG_ACTIVITY_NEW_TASK	);
			    	
					startActivity(intent);
				}

			}
		});

		image_setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openPopupMenu(getApplicationContext(), image_setting);

			}
		});
	}

	private void bindView() {
		image_back = (ImageView) findViewById(R.id.ivBackForActivityLang);
		image_setting = (ImageView) findViewById(R.id.ivKeyboardSettingForActivityLang);
		Listview_languagelist = (ListView) findViewById(R.id.lvLangForActivityLang);
	}

	private void loadRateUs() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// If no app handles market URIs, the exception is swallowed and nothing opens.
		intent.setData(Uri.parse("market://details?id=" + getPackageName()));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// no app store here to rate the app in
		}
	}

	private void loadSetting() {

		Intent intent = new Intent(getApplicationContext(),
				KeypadSetting.class);
		// This screen always sends false for "backflg".
		intent.putExtra("backflg", false);
		startActivity(intent);
	}

	private void loadShare() {

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		intent.putExtra(Intent.EXTRA_SUBJECT,
				getResources().getString(R.string.app_name));
		// The shared text embeds a Play Store link built from this app's package name.
		String shareText = "\nLet me recommend you this application\n\n";
		shareText = shareText + "https://play.google.com/store/apps/details?id="
				+ getPackageName() + " \n\n";
		intent.putExtra(Intent.EXTRA_TEXT, shareText);
		startActivity(Intent.createChooser(intent, "Choose one"));
	}

	public void addLanguages() {

		// 46 names in display order. The first three, English, AZERTY and QWERTZ, sit at positions
		// 0, 1 and 2, the same numbers carried by the entries onCreate seeds into Utils.langueges.
		ArrayList_langs.add("English");
		ArrayList_langs.add("English(AZERTY)");
		ArrayList_langs.add("English(QWERTZ)");

		ArrayList_langs.add("Arabic");
		ArrayList_langs.add("Bulgarian");
		ArrayList_langs.add("Catalan");
		ArrayList_langs.add("Croatian");
		ArrayList_langs.add("Czech");
		ArrayList_langs.add("Danish");
		ArrayList_langs.add("Dutch");
		ArrayList_langs.add("Dutch(Belgi\u00eb)");

		ArrayList_langs.add("French");

		ArrayList_langs.add("Finnish");
		ArrayList_langs.add("Georgian");
		ArrayList_langs.add("German");
		ArrayList_langs.add("Greek");
		ArrayList_langs.add("Hebrew");
		ArrayList_langs.add("Hindi");
		ArrayList_langs.add("Hungarian");
		ArrayList_langs.add("Indonesian");
		ArrayList_langs.add("Italian");
		ArrayList_langs.add("Japanese");
		ArrayList_langs.add("Korean");
		ArrayList_langs.add("Korean(\uD55C\uAD6D\uC5B4)");
		ArrayList_langs.add("Lithuanian");
		ArrayList_langs.add("Malay");
		ArrayList_langs.add("Norwegian");
		ArrayList_langs.add("Persian");
		ArrayList_langs.add("Polish");
		ArrayList_langs.add("Portuguese");
		ArrayList_langs.add("Romanian");
		ArrayList_langs.add("Russian");
		ArrayList_langs.add("Serbian");
		ArrayList_langs.add("Spanish");
		ArrayList_langs.add("Slovak");
		ArrayList_langs.add("Swedish");
		ArrayList_langs.add("Tagalog");
		ArrayList_langs.add("Thai");
		ArrayList_langs.add("Turkish");
		ArrayList_langs.add("Turkish(F key)");
		ArrayList_langs.add("Ukrainian");
		ArrayList_langs.add("Urdu");
		ArrayList_langs.add("Vietnamese");

		// The last three entries are written as Unicode escapes and are listed after Vietnamese.
		ArrayList_langs.add("\u5009\u9821");
		ArrayList_langs.add("\u6ce8\u97f3");
		ArrayList_langs.add("\u901f\u9821");

	}

	// Called when the back button is pressed
	@Override
	public void onBackPressed() {
		// super.onBackPressed() is not called, so leaving always means starting MainActivity, at
		// once or after the ad closes.
		id = R.id.ivBackForActivityLang;
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		} else {
			Intent intent = new Intent(SelectLanguage.this,
					MainActivity.class);
	    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP+Intent.FLAG_ACTIVITY_CLEAR_TASK+Intent.FLAG_ACTIVITY_NEW_TASK	);
	    	
			startActivity(intent);
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lang);

		bindView();

		addListner();
		// Runs only while the shared list is empty, so reopening this screen does not add the
		// three defaults again. Each entry is a name, a dot and an index, for example
		// "English(QWERTZ).2". Utils.setLangAdapter is then called after seeding.
		if (Utils.langueges.size() <= 0) {
			Utils.langueges.add("English.0");
			Utils.langueges.add("English(AZERTY).1");
			Utils.langueges.add("English(QWERTZ).2");
			Utils.setLangAdapter(this);
		}

		// Must precede setAdapter so the adapter receives the filled list.
		addLanguages();
		Listview_languagelist.setAdapter(new AdapterLanguageselect(this,
				ArrayList_langs));

		loadAd();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	/**
	 * Labels at positions 0, 1 and 2, matching the default, 1 and 2 branches of the popup click
	 * handler.
	 */
	String[] stringArray = { "Setting", "Tell Your Friend", "Rate Us" };

	@SuppressLint("NewApi")
	public void openPopupMenu(Context context, ImageView imageview_setting) {

		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.popup, null);

		final ListView listPopup = (ListView) popupView
				.findViewById(R.id.lvPopup);

		listPopup.setAdapter(new ArrayAdapter(getApplicationContext(),
				R.layout.menu_list_items, R.id.textdata, stringArray));

		final PopupWindow popupWindow = new PopupWindow(popupView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);

		// The float offsets are truncated to whole pixels; 8.5 would become 8.
		popupWindow.showAsDropDown(imageview_setting,
				(int) getResources().getDimension(R.dimen.popup_x),
				(int) getResources().getDimension(R.dimen.popup_y));

		listPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				// Any position besides 1 and 2, including 0 (Setting), takes the default branch.
				switch (position) {
				case 1:

					// When an ad is ready, it is shown and the method returns with the popup still
					// open; loadShare then runs from onAdClosed. Without an ad, the popup closes
					// first and sharing starts directly.
					try {
						id = 102;
						
						if (interstitial == null || !interstitial.isLoaded()) {
							popupWindow.dismiss();
						} else {
							interstitial.show();
							return;
						}

					} catch (Exception e) {
						e.printStackTrace();
						return;
					}

					
					loadShare();
					break;

				case 2:
					// For example, with an ad loaded, Rate Us stores 103 and shows the ad, then
					// closes the popup. When the ad closes, loadRateUs runs and a new ad is
					// requested.
					id = 103;
					if (interstitial == null || !interstitial.isLoaded()) {
						
						loadRateUs();
					} else {
						interstitial.show();
					}

					popupWindow.dismiss();
					break;
					
				default:
					id = 101;
					if (interstitial == null || !interstitial.isLoaded()) {
						loadSetting();
					} else {
						interstitial.show();
					}

					popupWindow.dismiss();
					break;
				}

			}
		});
	}

	private void loadAd() {

		// The banner is hidden (GONE) when Utils reports no network. The interstitial is requested
		// regardless.
		if (Utils.isNetworkAvailable(this)) {

			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

		} else {

			AdView mAdView = (AdView) findViewById(R.id.adView);
			mAdView.setVisibility(View.GONE);

		}
		interstitial = new InterstitialAd(SelectLanguage.this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {

				// run the action that was waiting for the interstitial
				switch (id) {
				case R.id.ivBackForActivityLang:
					Intent intent = new Intent(SelectLanguage.this,
							MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP+Intent.FLAG_ACTIVITY_CLEAR_TASK+Intent.FLAG_ACTIVITY_NEW_TASK	);
					startActivity(intent);
					
					break;

				case 102:
					loadShare();
					break;

				case 103:
					loadRateUs();
					break;

				default:
					loadSetting();
					break;
				}

				// Requests the next ad so later actions can be gated again. Until it loads,
				// isLoaded() is false and actions run directly.
				requestNewInterstitial();
			}
		});

	}

	/**
	 * Loads into the same InterstitialAd object, so the listener from loadAd remains attached.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}
}
