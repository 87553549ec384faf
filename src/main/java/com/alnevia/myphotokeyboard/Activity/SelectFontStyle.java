/*
 * Shows a list of font names to pick from, with a back icon, a settings popup, a banner ad and an
 * interstitial ad. onCreate binds the views, fills arraylist_fontitems and hands it to
 * AdapterFontsStyle, then starts loading both ads. Each navigation action (back, settings, share,
 * rate) first stores a key in id, and if an interstitial is loaded it shows the ad instead of
 * acting. The ad's close listener then reads id, runs the stored action and requests the next ad.
 * When no ad is loaded, the action runs at once.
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
import com.alnevia.myphotokeyboard.utils.Utils;
import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.adapter.AdapterFontsStyle;

import java.util.ArrayList;

public class SelectFontStyle extends Activity {

	ListView Listvie_fontlist;

	ArrayList<String> arraylist_fontitems = null;// font names shown in the list

	/**
	 * Null until loadAd creates it. isLoaded() stays false until each request completes, so the
	 * click handlers act directly in that window.
	 */
	private InterstitialAd interstitial;
	/**
	 * Key of the action waiting behind an interstitial: R.id.ivBackForActivityLang means go back,
	 * 101 settings, 102 share and 103 rate. onAdClosed switches on it; 101 has no case there and
	 * falls to the default, which also opens settings.
	 */
	private int id;
	boolean fromKeyboard = false;
	ImageView Image_back, imageview_setting;

	private void addFontItems() {

		// A new list replaces any earlier one, so a repeat call does not duplicate entries. It
		// ends with 33 names, passed in this order to AdapterFontsStyle.
		arraylist_fontitems = new ArrayList<String>();

		arraylist_fontitems.add("Default");
		arraylist_fontitems.add("Serif-Regular");
		arraylist_fontitems.add("Serif-Bold");
		arraylist_fontitems.add("Serif-Italic");
		arraylist_fontitems.add("Serif-Bolditalic");
		arraylist_fontitems.add("Pinyon Font");
		arraylist_fontitems.add("Riesling Font");
		arraylist_fontitems.add("Charming Font");
		arraylist_fontitems.add("Gentle Touch Font");
		arraylist_fontitems.add("Typewritter Font");
		arraylist_fontitems.add("AYearWithoutRain Font");
		arraylist_fontitems.add("AA TypeWritter Font");
		arraylist_fontitems.add("Abricos Font");
		arraylist_fontitems.add("Caesar Font");
		arraylist_fontitems.add("King Richard Font");
		arraylist_fontitems.add("Alienoid Flux Font");
		arraylist_fontitems.add("Concrete Shoes Font");
		arraylist_fontitems.add("Maiden Orange Font");
		arraylist_fontitems.add("Marketing Script Font");
		arraylist_fontitems.add("Rechtman Script Font");
		arraylist_fontitems.add("Podkova Font");
		arraylist_fontitems.add("Play Font");
		arraylist_fontitems.add("KG Only Font");
		arraylist_fontitems.add("Monitorica-Rg Font");
		arraylist_fontitems.add("Johanna Italic Font");
		arraylist_fontitems.add("London Font");
		arraylist_fontitems.add("Calligraphia Font");
		arraylist_fontitems.add("SloppyJoes Font");
		arraylist_fontitems.add("MyHandwriting Font");
		arraylist_fontitems.add("rousseau Font");
		arraylist_fontitems.add("Twilight Font");
		arraylist_fontitems.add("Kenny Font");
		arraylist_fontitems.add("Redressed Font");

	}


	private void addListner() {
		Image_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Set before the check so that, if the ad is shown instead, onAdClosed knows to
				// return to MainActivity once it closes.
				id = R.id.ivBackForActivityLang;
				if (interstitial != null && interstitial.isLoaded()) {
					interstitial.show();
				} else {
					Intent intent = new Intent(SelectFontStyle.this,
							MainActivity.class);
			    	// The flags are separate bits, so adding them gives the same value as
			    	// OR-ing them; a repeated flag would not.
			    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP+Intent.FLAG_ACTIVITY_CLEAR_TASK+Intent.FLAG_ACTIVITY_NEW_TASK	);
			    	
					startActivity(intent);
				}

			}
		});

		imageview_setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens the Setting / Tell Your Friend / Rate Us popup, dropped down from the
				// settings icon.
				openPopupMenu(getApplicationContext(), imageview_setting);

			}
		});

		// Relies on onCreate calling addFontItems first, so the adapter gets the filled list
		// rather than null.
		Listvie_fontlist.setAdapter(new AdapterFontsStyle(this,
				arraylist_fontitems));


	}

	private void bindView() {
		// The launching intent must carry extras, because getExtras() is dereferenced without a
		// check; a bundle without "fontflg" reads as false.
		fromKeyboard = getIntent().getExtras().getBoolean("fontflg");

		Listvie_fontlist = (ListView) findViewById(R.id.lvFontForActivityFont);
		Image_back = (ImageView) findViewById(R.id.ivBackForActivityFont);

		imageview_setting = (ImageView) findViewById(R.id.ivKeyboardSettingForActivityFont);

	}

	// Call when press back button
	@Override
	public void onBackPressed() {
		// super is never called, so the activity is left only by starting MainActivity, either now
		// or when the interstitial closes.
		id = R.id.ivBackForActivityLang;
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		} else {
			Intent intent = new Intent(SelectFontStyle.this,
					MainActivity.class);
	    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP+Intent.FLAG_ACTIVITY_CLEAR_TASK+Intent.FLAG_ACTIVITY_NEW_TASK	);
	    	
			startActivity(intent);
		}

		 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_font);

		// Order matters: views must be bound before addListner sets listeners on them, and the
		// list must be filled before addListner hands it to the adapter.
		bindView();

		addFontItems(); // fill the list of font names

		addListner(); // add Event

		loadAd();

	}

	
	
	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	/**
	 * Popup labels. Their positions 0, 1 and 2 are the cases in openPopupMenu's click handler.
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

		// getDimension returns pixels as a float and the cast truncates it, so 12.75 becomes 12.
		popupWindow.showAsDropDown(imageview_setting,
				(int) getResources().getDimension(R.dimen.popup_x),
				(int) getResources().getDimension(R.dimen.popup_y));

		listPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				// Position 0 (Setting), and any position other than 1 or 2, takes the default
				// branch.
				switch (position) {
				case 1:

					// With a loaded ad, the popup stays open and the share waits for onAdClosed.
					// Otherwise the popup closes and the share sheet opens right away. Any
					// exception from the ad checks is printed, and the tap does nothing more.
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
					id = 103;
					// For example, tapping Rate Us while an ad is loaded sets id to 103 and shows
					// the ad. On close, onAdClosed calls loadRateUs and then requests a fresh ad.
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
						loadKeyboardSetting();
					} else {
						interstitial.show();
					}

					popupWindow.dismiss();
					break;
				}

			}

			
		});

	}

	

	private void loadKeyboardSetting() {

		Intent intent = new Intent(getApplicationContext(),
				KeypadSetting.class);
		intent.putExtra("backflg", false);
		startActivity(intent);

	}

	private void loadRateUs() {
		Intent intent = new Intent(
				Intent.ACTION_VIEW);
		// The market URI opens the store listing for this package. If no app can handle it, the
		// exception is caught and the tap has no effect.
		intent.setData(Uri.parse("market://details?id="
				+ getPackageName()));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// no app store here to rate the app in
		}
	}

	private void loadShare() {
		
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		intent.putExtra(Intent.EXTRA_SUBJECT,
				getResources().getString(R.string.app_name));
		String shareText = "\nLet me recommend you this application\n\n";
		// The link is built from getPackageName(), so it always follows the installed package id.
		shareText = shareText + "https://play.google.com/store/apps/details?id="
				+ getPackageName() + " \n\n";
		intent.putExtra(Intent.EXTRA_TEXT, shareText);
		// The chooser lets the user pick the receiving app, under the title "Choose one".
		startActivity(Intent.createChooser(intent, "Choose one"));
	}


	@Override
	public void onStart() {
		super.onStart();
	}

	private void loadAd() {

		// The banner is requested only when Utils reports a network; otherwise it is set GONE so
		// its space collapses. The interstitial below is created and requested in either case.
		if (Utils.isNetworkAvailable(this)) {

			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

		} else {

			AdView mAdView = (AdView) findViewById(R.id.adView);
			mAdView.setVisibility(View.GONE);

		}
		interstitial = new InterstitialAd(SelectFontStyle.this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// Set after loadAd is called. It acts only on close, which cannot happen before the ad has
		// loaded and been shown.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {

				// run the action that was waiting for the interstitial
				switch (id) {
				case R.id.ivBackForActivityLang:
					Intent intent = new Intent(SelectFontStyle.this,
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
					loadKeyboardSetting();
					break;
				}

				// Reloading after each close lets the next action be gated by an ad again. Until
				// the new ad loads, isLoaded() is false and actions run without one.
				requestNewInterstitial();
			}
		});

	}

	/**
	 * Reuses the same InterstitialAd, so the listener attached in loadAd keeps dispatching the
	 * pending action for later ads.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}
	
}
