/*
 * Process-wide static state shared by the app's screens and the keyboard, filled from the default
 * SharedPreferences by setStaticVariables, plus small helpers. setStaticVariables must run before
 * the fields are read. Until then the fields hold the starting values written here, which match
 * the preference defaults except for the language list and the screen size. The other methods
 * build adapters, filter suggestion words by prefix, copy a theme background into the app's files,
 * convert dp to pixels, pick a bitmap sample size and check connectivity.
 */
package com.alnevia.myphotokeyboard.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;

import com.alnevia.myphotokeyboard.adapter.AdapterHint;
import com.alnevia.myphotokeyboard.adapter.AdapterKeypad;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Shared state of the app and the keyboard, loaded from the default SharedPreferences.
 */
public class Utils {

	public static int CurrentLang, selectedLang, flg_lang_change, tmp_flg, CurrentFontStyle, selectedThemeNo;
	public static String selectLangName = "English";
	public static boolean isPhotoSet, fiveminNofication;
	public static boolean isSuggestionOn = true, isSoundOn = true, isVibrateOn = true, isPreviewEnabled = true, isCapsOn = true;
	public static float mFxVolume = 0.5f;
	public static int progress = 50, progressDefault = 1, progressDefaultLand = 2;
	/**
	 * -1 means no height has been saved yet, matching the defaults read for keyboardHeight and
	 * keyboardHeightLand.
	 */
	public static int DynamicKeyboardHeight = -1, DynamicKeyboardHeightLandScape = -1, defaultLandHeight, screenWidth, screenHeight;
	public static View commonView;
	public static boolean deleteFlg, wordExist = true, isSearchOpen, dictionaryisLoad;
	public static String tempTemplateItem = "";
	public static ArrayList<String> langueges = new ArrayList<String>();
	public static ArrayList<String> SuggestionWords = new ArrayList<String>();
	public static ArrayList<String> TemplatsArray = new ArrayList<String>();
	public static ArrayList<String> resulttemp = new ArrayList<String>();
	public static AdapterKeypad mainAdapter;

	public static final int Noti_ID = 1;
	/**
	 * 5 × 60 × 1000 = 300000 ms.
	 */
	public static final long iferaseNoficationThenCallMilliSecond = 5 * 60 * 1000L;
	/**
	 * 7 × 24 × 60 × 60 × 1000 = 604800000 ms.
	 */
	public static final long sevendayMillisecond = 7 * 24 * 60 * 60 * 1000L;
	public static final int HourNotification = 10, MinuteNotification = 0, SecondNotification = 0;
	/** Time of the last photo save (CurrentMiliSeconds); the reminder counts seven days from it. */
	public static long afterthisdayShowNotificationForPotrait;

	public static final String[] themeTextColor = { "#ffffff", "#ffffff", "#ffffff", "#ffffff", "#ffffff",
			"#ffffff", "#ffffff", "#ffffff", "#ffffff" };
	public static final String[] previewTextColor = { "#ffffff", "#ffffff", "#ffffff", "#ffffff", "#ffffff",
			"#ffffff", "#ffffff", "#ffffff", "#ffffff" };
	/**
	 * The working copies are clones, so edits to them leave the constant defaults untouched.
	 */
	public static String[] tmpthemeTextColor = themeTextColor.clone();
	public static String[] tmppreviewTextColor = previewTextColor.clone();

	/** Index 0 is the default face; 1..32 follow the rows of SelectFontStyle. */
	public static final String[] fontFromAsset = new String[33];

	static {
		// Fills slots 1 to 32 with fonts/1.ttf to fonts/32.ttf; slot 0 is left null.
		for (int i = 1; i < fontFromAsset.length; i++)
			fontFromAsset[i] = "fonts/" + i + ".ttf";
	}

	public static void setStaticVariables(Context context) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		CurrentLang = pref.getInt("CurrLang", 0);
		selectedLang = pref.getInt("SelectLang", 0);
		flg_lang_change = pref.getInt("layout", 0);
		CurrentFontStyle = pref.getInt("CurrFontStyle", 0);
		selectedThemeNo = pref.getInt("theme_no", 0);
		isPhotoSet = pref.getBoolean("isPhotoSet", false);
		fiveminNofication = pref.getBoolean("fiveMinNoti", false);
		afterthisdayShowNotificationForPotrait = pref.getLong("CurrentMiliSeconds", 0);
		isSuggestionOn = pref.getBoolean("suggestionEnable", true);
		isSoundOn = pref.getBoolean("soundEnable", true);
		isVibrateOn = pref.getBoolean("vibEnable", true);
		isPreviewEnabled = pref.getBoolean("prevEnable", true);
		isCapsOn = pref.getBoolean("capsEnable", true);
		progress = pref.getInt("progress", 50);
		mFxVolume = pref.getFloat("soundLevel", 0.5f);
		DynamicKeyboardHeight = pref.getInt("keyboardHeight", -1);
		progressDefault = pref.getInt("progressDefault", 1);
		DynamicKeyboardHeightLandScape = pref.getInt("keyboardHeightLand", -1);
		progressDefaultLand = pref.getInt("progressDefaultLand", 2);
		// A new list is created rather than the old one being cleared, so lists handed out earlier
		// keep their contents.
		langueges = new ArrayList<String>();
		try {
			// Each entry is a name, a dot and a number, and the default holds three English
			// layouts numbered 0 to 2. A parse error is only logged, and the list keeps whatever
			// was read before it.
			JSONArray array = new JSONArray(pref.getString("SelectedLanguages",
					"[\"English.0\",\"English(AZERTY).1\",\"English(QWERTZ).2\"]"));
			for (int i = 0; i < array.length(); i++)
				langueges.add(array.getString(i));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The saved set has no order, so the order of templates in the list is not fixed.
		TemplatsArray = new ArrayList<String>(pref.getStringSet("templates", new HashSet<String>()));
		String colors = pref.getString("textcolor", null);
		// Saved colours come as one comma-separated string, e.g. "#ffffff,#000000" gives two
		// entries.
		tmpthemeTextColor = colors == null ? themeTextColor.clone() : colors.split(",");
		colors = pref.getString("previewtextcolor", null);
		tmppreviewTextColor = colors == null ? previewTextColor.clone() : colors.split(",");
		// These are the pixel sizes for the orientation the display has at the time of the call.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	public static void setLangAdapter(Context context) {
		mainAdapter = new AdapterKeypad(context, langueges);
	}

	public static AdapterHint setSuggestionAdapter(Context context, ArrayList<String> list, int theme, int width) {
		return new AdapterHint(context, list, theme, width);
	}

	public static ArrayList<String> getSuggestion(String word) {
		ArrayList<String> list = new ArrayList<String>();
		for (String s : SuggestionWords) {
			// Case-insensitive prefix match that keeps the order of SuggestionWords. An empty word
			// matches every entry.
			if (s.toLowerCase().startsWith(word.toLowerCase()))
				list.add(s);
		}
		return list;
	}

	/** Copies the theme's assets/background image (sorted by name, theme order) to both keyboard photos. */
	public static void setPhoto(Context context, int themeNo) {
		try {
			String[] names = context.getAssets().list("background");
			// themeNo indexes the names in String order, e.g. "bg10.png" sorts before "bg2.png".
			Arrays.sort(names);
			// The same asset is written to both orientation files, replacing any photo they held.
			for (String file : new String[] { "keyboard_image.png", "keyboard_image_land.png" }) {
				InputStream in = context.getAssets().open("background/" + names[themeNo]);
				OutputStream out = new FileOutputStream(new File(context.getFilesDir(), file));
				byte[] buffer = new byte[8192];
				int n;
				// Copies in 8 KB chunks until read reports no more bytes.
				while ((n = in.read(buffer)) > 0)
					out.write(buffer, 0, n);
				in.close();
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static int DpToPx(Context context, int dp) {
		// Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, giving 26.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		// A zero or negative request, or an image already within the bounds, keeps the sample size
		// at 1.
		if (reqWidth > 0 && reqHeight > 0 && (options.outHeight > reqHeight || options.outWidth > reqWidth)) {
			int halfHeight = options.outHeight / 2;
			int halfWidth = options.outWidth / 2;
			// Doubles while half the image, divided by the factor, still covers the request.
			// Example: a 4000x3000 image asked for at 1000x750 has halves 2000x1500. Factor 2
			// still fits (1000x750), factor 4 does not, so the result is 4 and the image decodes
			// at 1000x750.
			while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth)
				inSampleSize *= 2;
		}
		return inSampleSize;
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// A null result, meaning no active network, counts as offline, as does a network that is
		// present but not connected.
		return info != null && info.isConnected();
	}
}
