/*
 * Settings screen for the photo keyboard: it shows and edits the key-press toggles, sound volume,
 * portrait and landscape keyboard height, and the key and preview text colors. Every change is
 * committed right away to the default SharedPreferences and also copied into static fields on
 * Utils. onCreate must run init, findViewByID, FindViewByIDs, addListner and loadAd in that order,
 * because screen sizes and the editor are read by the later steps, and listeners need the views
 * already found. The id field links the back button and popup menu to the interstitial's close
 * handler, which runs the pending action once the ad is dismissed.
 */
package com.alnevia.myphotokeyboard.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.Slider;
import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.colorPicker.colorpickerDialog;
import com.alnevia.myphotokeyboard.utils.Utils;

public class KeypadSetting extends Activity {

    /**
     * Landscape height slider with positions 0 to 4; each position maps to a pixel height in its
     * listener.
     */
    Slider landheight_Seeker;
    CheckBox CheckBox_previewOnOff, CheckBox_vibrateOnOff, CheckBox_soundonoff, CheckBox_suggestionOnOff;
    Slider Slider_soundVolume;
    ImageView image_back;
    ImageView img_Setting;
    /**
     * Preferences and editor are set up in init; every handler writes through sd_edit and commits
     * at once.
     */
    SharedPreferences sharedpreference;
    SharedPreferences.Editor sd_edit;
    CheckBox CheckBox_capsOnOff;
    View textColorview;
    View previewColorview;
    Slider height_Seeker;
    /**
     * Set from the "backflg" intent extra, and false when the activity was started without extras.
     */
    boolean fromKeyboard = false;
    int screenHeight = 0;
    /**
     * A third of the display height in pixels, computed in init; portrait slider position 1 maps
     * to this value.
     */
    int default_KeyboardHeight = 0;
    /**
     * Half of the display width in pixels; landscape slider position 2 maps to this value.
     */
    int default_KeyboardHeightland = 0;
    int screenWidth = 0;
    private InterstitialAd interstitial;
    /**
     * Color passed to the picker as its starting value, then overwritten with the chosen color
     * before displayColor reads it.
     */
    int color = Color.YELLOW;
    /**
     * Pending action for the interstitial close handler: the back button id, 101 for share, or 102
     * for rate.
     */
    private int id;
    /**
     * Order matters: popup position 0 runs share and position 1 runs rate in openPopupMenu.
     */
    String[] stringArray = {"Tell Your Friend", "Rate Us"};

    /**
     * Places both height sliders from the saved Utils state and paints the two color swatches. It
     * reads default_KeyboardHeight, so init must run first.
     */
    private void FindViewByIDs() {
        height_Seeker = findViewById(R.id.sbPortraitHeightForSetting);
        height_Seeker.setValueRange(0, 4, true);
        // A height of -1 means no height has been chosen yet, so a default of one third of the
        // screen plus 20 dp is stored and the slider shows position 1.
        if (Utils.DynamicKeyboardHeight == -1) {
            int steps = Utils.DpToPx(getApplicationContext(), 20) * 1;
            Utils.DynamicKeyboardHeight = default_KeyboardHeight + steps;
            height_Seeker.setValue(1, true);
        } else {
            height_Seeker.setValue(Utils.progressDefault, true);
        }

        landheight_Seeker = findViewById(R.id.sbLanscapeHeightForSetting);
        landheight_Seeker.setValueRange(0, 4, true);
        int steps1 = Utils.DpToPx(getApplicationContext(), 20) * 1;
        // The landscape slider is reset to position 2 when no height is set, or when the height
        // still equals the default plus 20 dp. For example, with a default of 540 px and 20 dp =
        // 60 px, a stored 600 lands here.
        if (Utils.DynamicKeyboardHeightLandScape == -1 || Utils.DynamicKeyboardHeightLandScape == (default_KeyboardHeightland + steps1)) {
            int steps = Utils.DpToPx(getApplicationContext(), 20) * 1;
            Utils.DynamicKeyboardHeightLandScape = default_KeyboardHeightland + steps;
            landheight_Seeker.setValue(2, true);
        } else {
            // Otherwise the saved slider position is restored rather than derived from the stored
            // pixel height.
            landheight_Seeker.setValue(Utils.progressDefaultLand, true);
        }

        // textColorview shows the key text color. previewColorview shows the preview text color.
        // Both are painted from the tmp* arrays for the selected theme.
        textColorview = findViewById(R.id.textColorview);
        previewColorview = findViewById(R.id.previewColorview);

        textColorview.setBackgroundResource(R.drawable.roundrect);
        // mutate gives this view its own drawable state, so coloring it does not recolor other
        // views that use the roundrect resource. displayColor later recolors this same instance.
        GradientDrawable textGd = (GradientDrawable) textColorview.getBackground().mutate();
        textGd.setColor(Color.parseColor(Utils.tmpthemeTextColor[Utils.selectedThemeNo]));
        previewColorview.setBackgroundResource(R.drawable.roundrect);
        GradientDrawable previewGd = (GradientDrawable) previewColorview.getBackground().mutate();
        previewGd.setColor(Color.parseColor(Utils.tmppreviewTextColor[Utils.selectedThemeNo]));
        findViewById(R.id.tvChooseKeyColorForSetting).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker is seeded from themeTextColor, while the swatch shows
                // tmpthemeTextColor; the chosen value is written to the tmp array.
                color = Color.parseColor(Utils.themeTextColor[Utils.selectedThemeNo]);
                openDialog(false, true);
            }
        });
        findViewById(R.id.tvChoosePreviewKeyColorForSetting).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                color = Color.parseColor(Utils.previewTextColor[Utils.selectedThemeNo]);
                openDialog(false, false);
            }
        });
    }

    /**
     * Wires every control on the screen. It must run after findViewByID and FindViewByIDs, because
     * the fields it uses are still null before them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addListner() {
        // Each toggle row works the same way: a tap on the label flips its checkbox, commits the
        // new state under its preference key, and mirrors it into the matching Utils flag.
        findViewById(R.id.tvSuggetionKeyPressForSetting).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CheckBox_suggestionOnOff.isChecked()) {
                    CheckBox_suggestionOnOff.setChecked(false);
                } else {
                    CheckBox_suggestionOnOff.setChecked(true);
                }
                sd_edit.putBoolean("suggestionEnable", CheckBox_suggestionOnOff.isChecked());
                sd_edit.commit();
                Utils.isSuggestionOn = CheckBox_suggestionOnOff.isChecked();
            }
        });

        findViewById(R.id.tvSoundKeyPressForSetting).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CheckBox_soundonoff.isChecked()) {
                    CheckBox_soundonoff.setChecked(false);
                } else {
                    CheckBox_soundonoff.setChecked(true);
                }
                sd_edit.putBoolean("soundEnable", CheckBox_soundonoff.isChecked());
                sd_edit.commit();
                Utils.isSoundOn = CheckBox_soundonoff.isChecked();
            }
        });
        findViewById(R.id.tvVibrateKeyPressForSetting).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CheckBox_vibrateOnOff.isChecked()) {
                    CheckBox_vibrateOnOff.setChecked(false);
                } else {
                    CheckBox_vibrateOnOff.setChecked(true);
                }
                sd_edit.putBoolean("vibEnable", CheckBox_vibrateOnOff.isChecked());
                sd_edit.commit();
                Utils.isVibrateOn = CheckBox_vibrateOnOff.isChecked();
            }
        });
        findViewById(R.id.tvPopupKeyPressForSetting).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CheckBox_previewOnOff.isChecked()) {
                    CheckBox_previewOnOff.setChecked(false);
                } else {
                    CheckBox_previewOnOff.setChecked(true);
                }
                sd_edit.putBoolean("prevEnable", CheckBox_previewOnOff.isChecked());
                sd_edit.commit();
                Utils.isPreviewEnabled = CheckBox_previewOnOff.isChecked();
            }
        });
        findViewById(R.id.tvAutoCapitalizationForSetting).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (CheckBox_capsOnOff.isChecked()) {
                    CheckBox_capsOnOff.setChecked(false);
                } else {
                    CheckBox_capsOnOff.setChecked(true);
                }
                sd_edit.putBoolean("capsEnable", CheckBox_capsOnOff.isChecked());
                sd_edit.commit();
                Utils.isCapsOn = CheckBox_capsOnOff.isChecked();
            }
        });
        Slider_soundVolume.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {

            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int value) {
                Utils.progress = value;
                Utils.mFxVolume = (float) Utils.progress / (float) 100;
                sd_edit.putInt("progress", Utils.progress);
                sd_edit.putFloat("soundLevel", Utils.mFxVolume);
                sd_edit.commit();
            }
        });
        image_back.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Records that the back action is pending, so onAdClosed navigates back after the
                // ad is dismissed.
                id = R.id.ivBackForSetting;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    // The clear-task and new-task flags make MainActivity the root of a fresh
                    // task, with nothing left on the back stack.
                    Intent intent = new Intent(KeypadSetting.this,
                            MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }

            }
        });
        img_Setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                openPopupMenu(getApplicationContext(), img_Setting);
            }
        });
        height_Seeker.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int value) {

                // Maps a slider position to a portrait keyboard height in pixels. Positions 2 to 4
                // subtract a fixed dp margin from the screen height. For example, at 1920 px high
                // with 350 dp converting to 1050 px, position 2 gives 870 px.
                switch (value) {
                    case 0:
                        // The smallest setting: the screen height minus 140 dp, divided by 2.5.
                        // For example, (1920 - 420) / 2.5 = 600 px.
                        Utils.DynamicKeyboardHeight = (int) ((screenHeight - Utils.DpToPx(getApplicationContext(), 140)) / 2.5);
                        break;
                    case 1:
                        Utils.DynamicKeyboardHeight = default_KeyboardHeight;
                        break;
                    case 2:
                        Utils.DynamicKeyboardHeight = screenHeight - Utils.DpToPx(getApplicationContext(), 350);
                        break;
                    case 3:
                        Utils.DynamicKeyboardHeight = screenHeight - Utils.DpToPx(getApplicationContext(), 280);
                        break;
                    case 4:
                        Utils.DynamicKeyboardHeight = screenHeight - Utils.DpToPx(getApplicationContext(), 240);
                        break;
                    default:
                        Utils.DynamicKeyboardHeight = default_KeyboardHeight;
                        break;
                }
                // The position is saved together with the pixel height, because FindViewByIDs
                // restores the slider from progressDefault and not from the height.
                Utils.progressDefault = value;
                sd_edit.putInt("keyboardHeight", Utils.DynamicKeyboardHeight);
                sd_edit.putInt("progressDefault", value);
                sd_edit.commit();

            }
        });
        // A view holds only one click listener, so this one replaces the listener set on
        // image_back above. Back clicks then go through onBackPressed.
        findViewById(R.id.ivBackForSetting).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        landheight_Seeker.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {

            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int value) {
                // Landscape heights are based on half the screen width. Positions 0 and 1 subtract
                // 20 dp and 15 dp, and positions 3 and 4 subtract a margin from the full width.
                // For example, a 1080 px width with 135 dp = 405 px gives 675 px at position 3.
                switch (value) {
                    case 0:
                        Utils.DynamicKeyboardHeightLandScape = default_KeyboardHeightland - (Utils.DpToPx(getApplicationContext(), 20) * 1);
                        break;
                    case 1:
                        // Here value is always 1, so exactly 15 dp is subtracted.
                        Utils.DynamicKeyboardHeightLandScape = default_KeyboardHeightland - Utils.DpToPx(getApplicationContext(), 15) * value;
                        break;
                    case 2:
                        Utils.DynamicKeyboardHeightLandScape = default_KeyboardHeightland;
                        break;
                    case 3:
                        Utils.DynamicKeyboardHeightLandScape = screenWidth - Utils.DpToPx(getApplicationContext(), 135);
                        break;
                    case 4:
                        Utils.DynamicKeyboardHeightLandScape = screenWidth - Utils.DpToPx(getApplicationContext(), 115);
                        break;
                    default:
                        Utils.DynamicKeyboardHeightLandScape = default_KeyboardHeightland;
                        break;
                }

                // As for portrait, the position is saved next to the height so the slider can be
                // restored later.
                Utils.progressDefaultLand = value;
                sd_edit.putInt("keyboardHeightLand", Utils.DynamicKeyboardHeightLandScape);
                sd_edit.putInt("progressDefaultLand", value);
                sd_edit.commit();

            }
        });
    }

    /**
     * Finds the toggle controls and the volume slider and sets them from the Utils flags, which
     * must already hold the loaded settings.
     */
    private void findViewByID() {
        image_back = (ImageView) findViewById(R.id.ivBackForSetting);
        img_Setting = (ImageView) findViewById(R.id.ivKeyboardSettingForSetting);
        CheckBox_capsOnOff = (CheckBox) findViewById(R.id.cbAutoCapitalizationForSetting);
        CheckBox_previewOnOff = (CheckBox) findViewById(R.id.cbPopupKeyPressForSetting);
        CheckBox_vibrateOnOff = (CheckBox) findViewById(R.id.cbVibrateKeyPressForSetting);
        CheckBox_soundonoff = (CheckBox) findViewById(R.id.cbSoundKeyPressForSetting);
        CheckBox_suggestionOnOff = (CheckBox) findViewById(R.id.cbSuggetionKeyPressForSetting);
        Slider_soundVolume = (Slider) findViewById(R.id.sbSoundVolumeForSetting);
        if (Utils.isSuggestionOn) {
            CheckBox_suggestionOnOff.setChecked(true);
        } else {
            CheckBox_suggestionOnOff.setChecked(false);
        }
        if (Utils.isSoundOn) {
            CheckBox_soundonoff.setChecked(true);
        } else {
            CheckBox_soundonoff.setChecked(false);
        }
        if (Utils.isVibrateOn) {
            CheckBox_vibrateOnOff.setChecked(true);
        } else {
            CheckBox_vibrateOnOff.setChecked(false);
        }
        if (Utils.isPreviewEnabled) {
            CheckBox_previewOnOff.setChecked(true);
        } else {
            CheckBox_previewOnOff.setChecked(false);
        }
        if (Utils.isCapsOn) {
            CheckBox_capsOnOff.setChecked(true);
        } else {
            CheckBox_capsOnOff.setChecked(false);
        }
        // The range must be set before the value, so a saved progress up to 100 is not clamped to
        // a narrower default range.
        Slider_soundVolume.setValueRange(0, 100, true);
        Slider_soundVolume.setValue(Utils.progress, true);
    }

    /**
     * Records the screen size, opens the preference editor, and reads the launch extra. The
     * derived defaults use the orientation current when the screen is created.
     */
    private void init() {
        Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        default_KeyboardHeight = (displayMetrics.heightPixels) / 3;
        default_KeyboardHeightland = displayMetrics.widthPixels / 2;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        sharedpreference = PreferenceManager.getDefaultSharedPreferences(this);
        sd_edit = sharedpreference.edit();
        try {
            // getExtras returns null when no extras were passed. The resulting exception is caught
            // and fromKeyboard stays false.
            fromKeyboard = getIntent().getExtras().getBoolean("backflg");
        } catch (Exception e) {
            fromKeyboard = false;
            e.printStackTrace();
        }
    }

    /**
     * Opens the app's store listing through the market scheme with this package name.
     */
    private void loadRateUs() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app store here to rate the app in
        }
    }

    /**
     * If an interstitial is loaded, it is shown first, and navigation happens in onAdClosed
     * because id marks the back action. Otherwise it goes straight to MainActivity in a new task
     * and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        id = R.id.ivBackForSetting;
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            Intent intent = new Intent(KeypadSetting.this,
                    MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sends a plain-text recommendation holding the store link for this package, through a system
     * chooser so the user picks the target app.
     */
    private void loadShare() {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        String shareMessage = "\nLet me recommend you this application\n\n";
        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id="
                + getPackageName() + " \n\n";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(shareIntent, "Choose one"));
    }

    /**
     * Stores the picked color for the selected theme as a six-digit hex string, saves the whole
     * array, and repaints the swatch. Only the low 24 bits are kept: 0xFFFF8800 formats to
     * "ffff8800", and its last six characters give "#ff8800".
     */
    void displayColor(boolean isKeyTextColor) {
        if (isKeyTextColor) {
            String colorString = String.format("Current color: %08x", color);
            Utils.tmpthemeTextColor[Utils.selectedThemeNo] = "#" + (colorString).substring(colorString.length() - 6, colorString.length());
            // All themes are joined with a comma after each entry, trailing one included. For
            // example, two entries give "#ffffff,#ff8800,".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < Utils.tmpthemeTextColor.length; i++) {
                builder.append(Utils.tmpthemeTextColor[i]);
                builder.append(",");
            }
            sd_edit.putString("textcolor", builder.toString());
            sd_edit.commit();
            // This is the drawable mutated in FindViewByIDs, so only this swatch changes.
            GradientDrawable gd = (GradientDrawable) textColorview.getBackground();
            gd.setColor(Color.parseColor(Utils.tmpthemeTextColor[Utils.selectedThemeNo]));
        } else {
            // Same conversion as above, but it goes to the preview color array and the
            // "previewtextcolor" key.
            String colorString = String.format("Current color: %08x", color);
            Utils.tmppreviewTextColor[Utils.selectedThemeNo] = "#" + (colorString).substring(colorString.length() - 6, colorString.length());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < Utils.tmppreviewTextColor.length; i++) {
                builder.append(Utils.tmppreviewTextColor[i]);
                builder.append(",");
            }
            sd_edit.putString("previewtextcolor", builder.toString());
            sd_edit.commit();
            GradientDrawable gd = (GradientDrawable) previewColorview.getBackground();
            gd.setColor(Color.parseColor(Utils.tmppreviewTextColor[Utils.selectedThemeNo]));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keypad_setting);
        init();
        findViewByID();
        FindViewByIDs();
        addListner();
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
     * Shows the color picker, starting at the current color field. isKeyTextColor is captured so
     * that on OK the chosen color goes to the key text or the preview text. Cancel leaves
     * everything unchanged.
     */
    void openDialog(boolean supportsAlpha, final boolean isKeyTextColor) {
        colorpickerDialog dialog = new colorpickerDialog(this, color, supportsAlpha, new colorpickerDialog.OnAmbilWarnaListener() {


            @Override
            public void onCancel(colorpickerDialog dialog) {
            }

            @Override
            public void onOk(colorpickerDialog dialog, int color) {
                Toast.makeText(getApplicationContext(), "Color Successfully Set", Toast.LENGTH_SHORT).show();
                // The listener's color parameter shadows the field, so the qualified name is
                // needed to store it where displayColor reads it.
                KeypadSetting.this.color = color;
                displayColor(isKeyTextColor);
            }
        });
        dialog.show();
    }

    /**
     * Shows the share/rate menu as a dropdown under the anchor, offset by the popup_x and popup_y
     * dimensions.
     */
    @SuppressLint("NewApi")
    public void openPopupMenu(Context CONTEXT, ImageView anchor) {

        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popup = layoutInflater.inflate(R.layout.popup, null);
        ListView list = (ListView) popup.findViewById(R.id.lvPopup);

        ArrayAdapter adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.menu_list_items, R.id.textdata, stringArray);
        list.setAdapter(adapter);

        // The popup is focusable, and it gets a background drawable so that a touch outside
        // dismisses it.
        final PopupWindow pw = new PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setAnimationStyle(R.style.PauseDialogAnimation);
        pw.showAsDropDown(anchor, (int) getResources().getDimension(R.dimen.popup_x), (int) getResources().getDimension(R.dimen.popup_y));

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Each choice shows a loaded interstitial first and defers its action to
                // onAdClosed through id. Without an ad, the action runs at once. The popup is
                // dismissed either way.
                if (position == 1) {
                    // 102 marks "Rate Us" for the interstitial close handler
                    KeypadSetting.this.id = 102;
                    if (interstitial != null && interstitial.isLoaded()) {
                        interstitial.show();
                    } else {
                        loadRateUs();
                    }
                    pw.dismiss();
                } else {
                    try {
                        // 101 marks "Tell Your Friend" for the interstitial close handler
                        KeypadSetting.this.id = 101;
                        if (interstitial != null && interstitial.isLoaded()) {
                            interstitial.show();
                        } else {
                            loadShare();
                        }
                        pw.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    /**
     * Creates the interstitial with the configured ad unit and starts loading. Until it loads,
     * isLoaded is false and every action runs directly.
     */
    private void loadAd() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // The pending action is run after the ad is dismissed. For the back action,
                // onBackPressed is called again to do the navigation.
                if (id == R.id.ivBackForSetting) {
                    onBackPressed();
                } else {
                    switch (id) {
                        case 101:
                            loadShare();
                            break;
                        case 102:
                            loadRateUs();
                            break;
                        default:
                            break;
                    }
                }
                // A new ad is requested after each close, so a later action can show one again.
                requestNewInterstitial();
            }
        });
    }

    /**
     * Reuses the same InterstitialAd instance with a fresh request. Its listener stays attached.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }
}
