/*
 * Runs a soft keyboard as an input method service. onCreateInputView inflates one of nine theme
 * layouts and builds the letter keyboard from parallel resource tables indexed by
 * Utils.CurrentLang and the layout number Utils.flg_lang_change, then puts the theme's icons on
 * the space, enter, delete and shift keys. Every key press reaches onKey, which switches layouts,
 * runs the editor and cursor commands, drives the shift state held in caps, capsonoffflg,
 * newcapital and shiftonoffbtn, and commits characters to the current input connection. Typed
 * words feed showhintnewkeyboard, whose background task fills the suggestion strip, while
 * templates, emoji grids, voice input and the option popup swap parts of the same view tree and
 * share flags such as setClick, emojiclick and editorisOpen. The views and the keyboard field are
 * bound in onCreateInputView, which onStartInputView calls, so every handler depends on that build
 * having run, and onShake restores the text saved in shakeWord.
 */
package com.alnevia.myphotokeyboard.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.alnevia.myphotokeyboard.Activity.KeypadSetting;
import com.alnevia.myphotokeyboard.Activity.SelectFontStyle;
import com.alnevia.myphotokeyboard.Activity.ThemeStyle;
import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.adapter.AdapterEmoji1;
import com.alnevia.myphotokeyboard.adapter.AdapterEmojis;
import com.alnevia.myphotokeyboard.adapter.AdapterHorizontallistView;
import com.alnevia.myphotokeyboard.adapter.AdapterTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/*
 * Keyboard input method service: keyboard and template views, theme and
 * keyboard layout resource tables, and the click handler for the theme button.
 */
@SuppressLint("NewApi")
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, AccelerometerListener, RecognitionListener {
    /**
     * Static handle to the service, set in the constructor, so each new instance replaces the
     * last; onTemplateItemClick reaches the input connection through it.
     */
    @SuppressLint("StaticFieldLeak")
    public static InputMethodService ims;
    /**
     * Scratch list that is replaced with a new empty list each time the input view is built and
     * each time the template button is pressed.
     */
    static ArrayList<String> tempTemplateList;
    /**
     * Frame of the template panel; its visibility decides whether typed letters and deletes update
     * the template filter in onKey.
     */
    static FrameLayout flTemplate;
    /**
     * Mirrors flTemplate's visibility; every place that shows or hides the template frame sets it
     * to match.
     */
    public static boolean isTempleteVisible = false;
    //for template
    static String templateString = "";
    /**
     * playKeyClick shows the custom key preview only while this and Utils.isPreviewEnabled are
     * both true; each assignment in this class sets it to true.
     */
    static boolean tempPreviceDontShow = true;
    /**
     * Set after a template is saved or picked; the next character key clears templateString before
     * adding to it, so the new filter starts empty.
     */
    static boolean templateAdded = false;

    /**
     * Language list in the layout panel; langlist binds it to R.id.keyboardlang and gives it
     * Utils.mainAdapter when that adapter exists.
     */
    ListView SelectedLanglist = null;
    ListView listview = null;

    /**
     * Template list view, assigned in search_templates; the add-template button uses it, so the
     * panel must have been opened through search_templates first.
     */
    ListView lvTemplate;
    /**
     * Shared image loader, obtained and configured by initImageLoader each time the option popup
     * is built.
     */
    ImageLoader imageLoader;
    /**
     * Reset to true by initilizeHeight; gates both the suggestion lookup and the automatic shift
     * after a full stop in onKey.
     */
    public boolean tmpShowSuggestion = true;
    /**
     * Voice error texts, filled by adderrmsg in a fixed order that getErrorText reads by index.
     */
    public ArrayList<String> errorMessages = null;
    /**
     * Second square image cell of the option popup's lower row, built in addoptionLayout.
     */
    ImageView bannerImage2;
	int emojiTabBarHeight;
    /**
     * First square image cell of the option popup's lower row, built in addoptionLayout.
     */
    ImageView bannerImage1;
    /**
     * Word that ends at the cursor, rebuilt by showhintnewkeyboard on each key; the suggestion
     * task and the suggestion click both read it.
     */
    String word = "";
    Button b1;

	/**
	 * Pixel height from initilizeHeight; it is passed to every settingUtilsKeyBoard built here, so
	 * initilizeHeight must run before any layout is loaded.
	 */
	int keyboardHeight=0;
    /**
     * Vibrator wrapper, obtained in initArrayList; vibrate() uses it only when
     * mKeypressVibrationDuration is zero or more.
     */
    private VibratorCompat mVibrator;
    /**
     * Audio service used by playKeyClick for key click effects; set in initArrayList, so clicks
     * need the input view to have been built.
     */
    private AudioManager mAudioManager;
    /**
     * A negative value makes vibrate() use view haptic feedback instead of the vibrator; this
     * private field is not reassigned in this class, so that branch is the one taken.
     */
    private long mKeypressVibrationDuration = -1;

    /**
     * Toggle for the theme button: false means the next press opens the option popup, true means
     * it closes it; onKey clears it on every key, so typing resets the toggle.
     */
    boolean setClick = false;
    private boolean mCompletionOn;
    private CompletionInfo[] mCompletions;

    private StringBuilder mComposing = new StringBuilder();
    /**
     * Keyboard view from the inflated theme layout; it shows whatever keyboard object was last
     * passed to setKeyboard.
     */
    private MyKeyboardView kv;

    /**
     * Keyboard currently built; assigning a new one changes nothing on screen until kv.setKeyboard
     * is called with it.
     */
    private settingUtilsKeyBoard keyboard;
    int small = 0;

    /**
     * Root content layout whose background takes the saved keyboard image for the current
     * orientation.
     */
    private RelativeLayout rl;

    /**
     * Default shared preferences, fetched once; they hold "theme_no", "layout" and "templates".
     */
    SharedPreferences prefs;
    /**
     * Editor taken from prefs just before each write of the layout number or the template set.
     */
    SharedPreferences.Editor edit;
    /**
     * Caps-lock toggle used only when Utils.isCapsOn is false: each shift press flips it and
     * switches between the lock layout and the plain letters.
     */
    boolean shiftonoffbtn = false;
    /**
     * Theme icons for special keys, loaded in onCreateInputView from the key tables below at the
     * saved theme number.
     */
    Drawable deleteDrawable;
    Drawable spaceDrawable;
    Drawable enterDrawable;
    Drawable shiftOffDrawable;
    Drawable shiftOnDrawable;
    Drawable shiftOnDrawable1;
    /**
     * Theme number passed to Utils.setSuggestionAdapter so the suggestion strip matches the
     * keyboard theme.
     */
    int selectedTheme = 0;
    /**
     * Text option pad; most panel switches hide it and remove its children before showing
     * something else.
     */
    RelativeLayout Text_options_pad;
    /**
     * Container reused for the option popup, the voice panel and the layout grid; each builder
     * removes its old children before adding new ones.
     */
    private RelativeLayout optionMenus;

	/*********************** EMOJI KEY CODE -5000 ***********************/

	GridView emojigrid = null;
    ArrayList<String> wordarray = new ArrayList<String>();
    ArrayList<String> unicodearray = new ArrayList<String>();
    EditText searchData;
    /**
     * Adapter of the emoji grid now shown; each tab replaces it with one for that tab's icon
     * names.
     */
    AdapterEmojis adapter = null;
    AdapterEmoji1 HeartAdapter = null;
    /**
     * View that several panel switches remove from r2 before showing another panel.
     */
    View view_addText;
    /**
     * Container that holds the emoji grid; each tab removes the old grid from it before adding a
     * new one.
     */
    private RelativeLayout r2;
    /**
     * False means the shift now showing is one-shot, so the next capital letter posts a shift
     * press to release it; true means no release is pending.
     */
    boolean capsonoffflg = false;
    boolean capital = false;
    /**
     * True while caps lock is on (the CapsOn layout); shift in auto-capitals mode, the layout
     * setters and SetSelectKeyBoard clear it.
     */
    boolean newcapital = false;
    /**
     * True while a numeric or symbol layout is showing; it blocks the automatic shift after Enter
     * and after a full stop, and the -2830 and -2831 keys clear it.
     */
    boolean checkflg = false;
    /**
     * Set by the first delete after typing; onShake then recommits the whole text captured in
     * shakeWord instead of replacing only the last word.
     */
    boolean wordscomesfromdelete = false;
    /**
     * Shared toggle for the emoji key, the voice button and the layout button: true means one of
     * those panels is showing and the next press of that control returns to the keyboard.
     */
    boolean emojiclick = false;
    /**
     * Filterable adapter over Utils.TemplatsArray; it is non-null only after search_templates or
     * the add-template button has run.
     */
    AdapterTemplate templateAdapter = null;
    /**
     * True after the edit button swaps in the editor layout; the emoji, voice, layout and theme
     * close paths then reload the letters through SelectQuery.
     */
    boolean editorisOpen = false;
    int shiftonoff = 0;
    ImageButton delete;
    LinearLayout keyboardly;
    /**
     * Horizontal suggestion strip; its click listener is SuggectionItemClickEvent and its adapter
     * comes from myAsyncTask.
     */
    HorizontalListView hlist;
	/**
	 * Drawable names for the emoji grid, such as "fl1" to "fl110" for the flower tab, handed to
	 * AdapterEmojis.
	 */
	ArrayList<String> icons = new ArrayList<String>();
    /**
     * The five emoji tab buttons in tab order; each button's String tag is parsed as its index
     * into the resid and selector arrays.
     */
    ArrayList<ImageButton> btnArray = new ArrayList<ImageButton>();
    /**
     * Status line of the voice panel showing listening, waiting, the result prompt or an error
     * text.
     */
    private TextView returnedText;
    private ToggleButton toggleButton;
    private ProgressBar progressBar;
    /**
     * Recognition request built in addVoiceInput and passed to startListening each time the voice
     * toggle is checked.
     */
    private Intent recognizerIntent;
    /**
     * Shift state of the letters: when true the default key path uppercases a letter before
     * committing it.
     */
    private boolean caps = false;
    /**
     * Root view inflated for the current theme; every findViewById here except the emoji tab
     * buttons is done on it.
     */
    View v;
    /**
     * Pressed backgrounds of the five emoji tabs for theme 0, in tab order; setTabBg picks resid,
     * resid1 and so on up to resid8 by theme number.
     */
    private int[] resid = {R.drawable.emoji_presedtheme0, R.drawable.flower_presed0, R.drawable.bell_presed0,
            R.drawable.car_presed0, R.drawable.sign_presed0};
    /**
     * Unpressed backgrounds of the five emoji tabs for theme 0, used for every tab that is not
     * selected.
     */
    private int[] selector = {R.drawable.emoji_unpresedtheme0, R.drawable.flower_unpresed0, R.drawable.bell_unpresed0,
            R.drawable.car_unpresed0, R.drawable.sign_unpresed0};

	/**
	 * Pressed tab backgrounds for theme 1; each pair of resid and selector arrays below serves the
	 * theme with the same digit.
	 */
	private int[] resid1 = { R.drawable.emoji_presedtheme1,
			R.drawable.flower_presed1, R.drawable.bell_presed1,
			R.drawable.car_presed1, R.drawable.sign_presed1 };
    private int[] selector1 = {R.drawable.emoji_unpresedtheme1, R.drawable.flower_unpresed1, R.drawable.bell_unpresed1,
            R.drawable.car_unpresed1, R.drawable.sign_unpresed1};
    private int[] resid2 = {R.drawable.emoji_presedtheme2, R.drawable.flower_presed2, R.drawable.bell_presed2,
            R.drawable.car_presed2, R.drawable.sign_presed2};
    private int[] selector2 = {R.drawable.emoji_unpresedtheme2, R.drawable.flower_unpresed2, R.drawable.bell_unpresed2,
            R.drawable.car_unpresed2, R.drawable.sign_unpresed2};
    private int[] resid3 = {R.drawable.emoji_presedtheme3, R.drawable.flower_presed3, R.drawable.bell_presed3,
            R.drawable.car_presed3, R.drawable.sign_presed3};
    private int[] selector3 = {R.drawable.emoji_unpresedtheme3, R.drawable.flower_unpresed3, R.drawable.bell_unpresed3,
            R.drawable.car_unpresed3, R.drawable.sign_unpresed3};
    private int[] resid4 = {R.drawable.emoji_presedtheme4, R.drawable.flower_presed4, R.drawable.bell_presed4,
            R.drawable.car_presed4, R.drawable.sign_presed4};
    private int[] selector4 = {R.drawable.emoji_unpresedtheme4, R.drawable.flower_unpresed4, R.drawable.bell_unpresed4,
            R.drawable.car_unpresed4, R.drawable.sign_unpresed4};
    private int[] resid5 = {R.drawable.emoji_presedtheme5, R.drawable.flower_presed5, R.drawable.bell_presed5,
            R.drawable.car_presed5, R.drawable.sign_presed5};
    private int[] selector5 = {R.drawable.emoji_unpresedtheme5, R.drawable.flower_unpresed5, R.drawable.bell_unpresed5,
            R.drawable.car_unpresed5, R.drawable.sign_unpresed5};
    private int[] resid6 = {R.drawable.emoji_presedtheme6, R.drawable.flower_presed6, R.drawable.bell_presed6,
            R.drawable.car_presed6, R.drawable.sign_presed6};
    private int[] selector6 = {R.drawable.emoji_unpresedtheme6, R.drawable.flower_unpresed6, R.drawable.bell_unpresed6,
            R.drawable.car_unpresed6, R.drawable.sign_unpresed6};
    private int[] resid7 = {R.drawable.emoji_presedtheme7, R.drawable.flower_presed7, R.drawable.bell_presed7,
            R.drawable.car_presed7, R.drawable.sign_presed7};
    private int[] selector7 = {R.drawable.emoji_unpresedtheme7, R.drawable.flower_unpresed7, R.drawable.bell_unpresed7,
            R.drawable.car_unpresed7, R.drawable.sign_unpresed7};
    private int[] resid8 = {R.drawable.emoji_presedtheme8, R.drawable.flower_presed8, R.drawable.bell_presed8,
            R.drawable.car_presed8, R.drawable.sign_presed8};
    private int[] selector8 = {R.drawable.emoji_unpresedtheme8, R.drawable.flower_unpresed8, R.drawable.bell_unpresed8,
            R.drawable.car_unpresed8, R.drawable.sign_unpresed8};
    /**
     * Delete key icon per theme, nine entries for themes 0 to 8; onCreateInputView indexes this
     * and the next five tables by the saved theme number.
     */
    private int[] deleteKeys = {R.drawable.btn_back, R.drawable.btn_back1, R.drawable.btn_back2, R.drawable.btn_back3,
            R.drawable.btn_back4, R.drawable.btn_back5, R.drawable.btn_back6, R.drawable.btn_back7, R.drawable.btn_back8};
    /**
     * Space key icon per theme, indexed like deleteKeys.
     */
    private int[] spaceKeys = {R.drawable.btn_space, R.drawable.btn_space1, R.drawable.btn_space2, R.drawable.btn_space3,
            R.drawable.btn_space4, R.drawable.btn_space5, R.drawable.btn_space6, R.drawable.btn_space7, R.drawable.btn_space8};
    /**
     * Enter key icon per theme, indexed like deleteKeys.
     */
    private int[] enterKeys = {R.drawable.btn_enter, R.drawable.btn_enter1, R.drawable.btn_enter2, R.drawable.btn_enter3,
            R.drawable.btn_enter4, R.drawable.btn_enter5, R.drawable.btn_enter6, R.drawable.btn_enter7, R.drawable.btn_enter8};

    /**
     * Every entry is the same drawable, so the unshifted shift icon looks the same in every theme.
     */
    private int shiftOffKeys[] = {R.drawable.btn_shift, R.drawable.btn_shift, R.drawable.btn_shift,
            R.drawable.btn_shift, R.drawable.btn_shift, R.drawable.btn_shift, R.drawable.btn_shift,
            R.drawable.btn_shift, R.drawable.btn_shift};

    /**
     * Icon put on shift keys by SelectQuertyShiftOn, the one-shot shift.
     */
    private int shiftOnKeys[] = {R.drawable.btn_shift_off, R.drawable.btn_shift_off,
            R.drawable.btn_shift_off, R.drawable.btn_shift_off, R.drawable.btn_shift_off,
            R.drawable.btn_shift_off, R.drawable.btn_shift_off, R.drawable.btn_shift_off,
            R.drawable.btn_shift_off,};
    /**
     * Icon put on shift keys by CapsOn, the caps-lock state.
     */
    private int[] shiftOnKeys1 = {R.drawable.btn_shift_on, R.drawable.btn_shift_on, R.drawable.btn_shift_on, R.drawable.btn_shift_on,
            R.drawable.btn_shift_on, R.drawable.btn_shift_on, R.drawable.btn_shift_on, R.drawable.btn_shift_on, R.drawable.btn_shift_on};
    ArrayList<Integer> listinputs = new ArrayList<Integer>();
    /**
     * Suggestion strip container; it is shown in place of mainMenu while a word is being typed and
     * suggestions are on.
     */
    LinearLayout hindLayout;
    /**
     * Main menu row; it returns whenever the suggestion strip is hidden.
     */
    LinearLayout mainMenu;
    private RelativeLayout HeightLayout;
    /**
     * Emoji tab bar, shown with the emoji grid and hidden by every key press in onKey.
     */
    LinearLayout headertext;
    /**
     * Row offering to save the typed text as a template; templateAddFunction shows it and the
     * add-template button hides it.
     */
    private RelativeLayout templateLayout;
    /**
     * Set by the first delete after typing so shakeWord captures the text only once; character
     * keys and onShake clear it.
     */
    boolean shakeventflg = false;
    /**
     * Suggestions from the last background lookup; when the lookup finds nothing it becomes the
     * typed word plus the "Touch to add" placeholder.
     */
    ArrayList<String> result = new ArrayList<String>();
    /**
     * Map recreated each time the input view is built; the cursor and selection keys clear it.
     */
    private Map<Keyboard.Key, View> mMiniKeyboardCache;
    LinearLayout langClick;
    /**
     * onStartInputView rebuilds the whole input view whenever this is false.
     */
    boolean isPopup;
    /**
     * True while the option popup is up; its buttons and other panels set it back to false.
     */
    boolean isPopupOpen;
    /**
     * Set when the template panel is opened through search_templates.
     */
    boolean isTemplateOpen;
    /**
     * One-shot shift layouts for layout 0, one per language index; SelectQuertyShiftOn reads it,
     * and it must stay the same length and order as defaultquerty.
     */
    int[] capsquerty = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1, R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7, R.xml.caps_bulgarian_default_querty4, R.xml.caps_catalan_default_querty12,
            R.xml.caps_croatian_default_querty17, R.xml.caps_czech_default_querty41, R.xml.caps_danish_default_querty13,
            R.xml.caps_dutch_default_querty23, R.xml.caps_dutch1_default_querty43, R.xml.caps_french_default_querty16,
            R.xml.caps_finnish_default_querty29, R.xml.caps_georgian_default_querty10,
            R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3, R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8, R.xml.caps_hun_default_querty21, R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19, R.xml.caps_japanese_default_querty39, R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45, R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24, R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26, R.xml.caps_roman_default_querty27, R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33, R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37, R.xml.caps_turkishfkey_default_querty42, R.xml.caps_ukrai_default_querty32,
            R.xml.caps_urdu_default_querty6, R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38, R.xml.caps_chai3_default_querty44};
    /**
     * Caps-lock layouts for layout 0, one per language index; CapsOn reads it.
     */
    int[] capsOnquerty = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1, R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7, R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41, R.xml.capson_danish_default_querty13,
            R.xml.capson_dutch_default_querty23, R.xml.capson_dutch1_default_querty43,
            R.xml.capson_french_default_querty16, R.xml.capson_finnish_default_querty29,
            R.xml.capson_georgian_default_querty10, R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8, R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18, R.xml.capson_italian_default_querty19, R.xml.capson_japanese_default_querty39,
            R.xml.capson_korean_default_querty11, R.xml.capson_korean1_default_querty45, R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22, R.xml.capson_norwe_default_querty24, R.xml.capson_persian_default_querty34,
            R.xml.capson_polish_default_querty25, R.xml.capson_portug_default_querty26, R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5, R.xml.capson_serbian_default_querty33, R.xml.capson_spanish_default_querty15,
            R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30, R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35, R.xml.capson_turkish_default_querty37, R.xml.capson_turkishfkey_default_querty42,R.xml.capson_ukrai_default_querty32, R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};

    /**
     * One-shot shift layouts for layout 1, read by SelectQuertyShiftOn.
     */
    int[] caps3key = {R.xml.caps_eng_default_querty3key0, R.xml.caps_eng_default_querty3key1, R.xml.caps_eng_default_querty3key2,
            R.xml.caps_arabic_default_querty3key7, R.xml.caps_bulgarian_default_querty3key4, R.xml.caps_catalan_default_querty3key12,
            R.xml.caps_croatian_default_querty3key17, R.xml.caps_czech_default_querty3key41, R.xml.caps_danish_default_querty3key13,
            R.xml.caps_dutch_default_querty3key23, R.xml.caps_dutch1_default_querty3key43, R.xml.caps_french_default_querty3key16,
            R.xml.caps_finnish_default_querty3key29, R.xml.caps_german_default_querty3key14,
            R.xml.caps_german_default_querty3key14, R.xml.caps_greek_default_querty3key3, R.xml.caps_hebrew_default_querty3key9,
            R.xml.caps_hindi_default_querty3key8,
            R.xml.caps_hun_default_querty3key21, R.xml.caps_indonesian_default_querty3key18, R.xml.caps_italian_default_querty3key19,
            R.xml.caps_japanese_default_querty3key39, R.xml.caps_korean_default_querty3key11, R.xml.caps_korean1_default_querty3key45,
            R.xml.caps_lithu_default_querty3key20, R.xml.caps_malay_default_querty3key22, R.xml.caps_norwe_default_querty3key24,
            R.xml.caps_persian_default_querty3key34, R.xml.caps_polish_default_querty3key25, R.xml.caps_portug_default_querty3key26,
            R.xml.caps_roman_default_querty3key27, R.xml.caps_russian_default_querty3key5, R.xml.caps_serbian_default_querty3key33,
            R.xml.caps_spanish_default_querty3key15,
            R.xml.caps_slovak_default_querty3key28,
            R.xml.caps_swedish_default_querty3key30, R.xml.caps_tagalog_default_querty3key31,
            R.xml.caps_thai_default_querty3key35, R.xml.caps_turkish_default_querty3key37, R.xml.caps_turkishfkey_default_querty3key42,
            R.xml.caps_ukrai_default_querty3key32, R.xml.caps_urdu_default_querty3key6,
            R.xml.caps_viet_default_querty3key40, R.xml.caps_chai1_default_querty3key36, R.xml.caps_chai2_default_querty3key38,
            R.xml.caps_chai3_default_querty3key44};
    /**
     * Caps-lock layouts for layout 1, read by CapsOn.
     */
    int[] capsOn3key = {R.xml.capson_eng_default_querty3key0, R.xml.capson_eng_default_querty3key1, R.xml.capson_eng_default_querty3key2,
            R.xml.capson_arabic_default_querty3key7, R.xml.capson_bulgarian_default_querty3key4, R.xml.capson_catalan_default_querty3key12,
            R.xml.capson_croatian_default_querty3key17, R.xml.capson_czech_default_querty3key41, R.xml.capson_danish_default_querty3key13,
            R.xml.capson_dutch_default_querty3key23, R.xml.capson_dutch1_default_querty3key43, R.xml.capson_french_default_querty3key16,
            R.xml.capson_finnish_default_querty3key29, R.xml.capson_german_default_querty3key14,
            R.xml.capson_german_default_querty3key14, R.xml.capson_greek_default_querty3key3, R.xml.capson_hebrew_default_querty3key9,
            R.xml.capson_hindi_default_querty3key8,
            R.xml.capson_hun_default_querty3key21, R.xml.capson_indonesian_default_querty3key18, R.xml.capson_italian_default_querty3key19,
            R.xml.capson_japanese_default_querty3key39, R.xml.capson_korean_default_querty3key11, R.xml.capson_korean1_default_querty3key45,
            R.xml.capson_lithu_default_querty3key20, R.xml.capson_malay_default_querty3key22, R.xml.capson_norwe_default_querty3key24,
            R.xml.capson_persian_default_querty3key34, R.xml.capson_polish_default_querty3key25, R.xml.capson_portug_default_querty3key26,
            R.xml.capson_roman_default_querty3key27, R.xml.capson_russian_default_querty3key5, R.xml.capson_serbian_default_querty3key33,
            R.xml.capson_spanish_default_querty3key15,
            R.xml.capson_slovak_default_querty3key28,
            R.xml.capson_swedish_default_querty3key30, R.xml.capson_tagalog_default_querty3key31,
            R.xml.capson_thai_default_querty3key35, R.xml.capson_turkish_default_querty3key37, R.xml.capson_turkishfkey_default_querty3key42,
            R.xml.capson_ukrai_default_querty3key32, R.xml.capson_urdu_default_querty3key6,
            R.xml.capson_viet_default_querty3key40, R.xml.capson_chai1_default_querty3key36, R.xml.capson_chai2_default_querty3key38, R.xml.capson_chai3_default_querty3key44};
    /**
     * Unshifted letter layouts for layout 0, one per language index; SelectQuery,
     * SelectQuertyShiftOff and the -2830 key read it.
     */
    int[] defaultquerty = {R.xml.eng_default_querty0, R.xml.eng_default_querty1, R.xml.eng_default_querty2,
            R.xml.arabic_default_querty7, R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17, R.xml.czech_default_querty41, R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23, R.xml.dutch1_default_querty43, R.xml.french_default_querty16,
            R.xml.finnish_default_querty29, R.xml.georgian_default_querty10,
            R.xml.german_default_querty14, R.xml.greek_default_querty3, R.xml.hebrew_default_querty9,
            R.xml.hindi_default_querty8, R.xml.hun_default_querty21, R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19, R.xml.japanese_default_querty39, R.xml.korean_default_querty11,
            R.xml.korean1_default_querty45, R.xml.lithu_default_querty20, R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24, R.xml.persian_default_querty34, R.xml.polish_default_querty25,
            R.xml.portug_default_querty26, R.xml.roman_default_querty27, R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33, R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28,
            R.xml.swedish_default_querty30, R.xml.tagalog_default_querty31,
            R.xml.thai_default_querty35, R.xml.turkish_default_querty37, R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6, R.xml.viet_default_querty40,
            R.xml.chai1_default_querty36, R.xml.chai2_default_querty38, R.xml.chai3_default_querty44};
    /**
     * Theme button handler that toggles the option popup on setClick: the first press builds it,
     * the second closes it and brings back the keyboard view with a fade.
     */
    View.OnClickListener OnClickTheme = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Leaving templates and the emoji toggle cleared means the next emoji, voice or layout
            // press opens its panel instead of closing one.
            templateAdded = false;
            emojiclick = false;
            Utils.wordExist = true;
            if (Text_options_pad.getVisibility() == View.VISIBLE) {
                Text_options_pad.setVisibility(View.GONE);
            }
            // The text pad is emptied on both branches, so neither the popup nor the keyboard
            // opens over its old contents.
            Text_options_pad.removeAllViews();
            if (!setClick) {

                addoptionLayout();
                setClick = true;
                isPopupOpen = true;
            } else {

                // When the editor layout was showing, the letters are rebuilt and shown;
                // editorisOpen is left as is, so later close paths reload the letters again.
                if (editorisOpen) {
                    SelectQuery();
                    kv.setKeyboard(keyboard);
                    kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
                }
                setClick = false;
                optionMenus.setVisibility(View.GONE);
                optionMenus.removeAllViews();
                // The layout panel is hidden so only the keyboard view stays visible.
                keyboardly.setVisibility(View.GONE);
                kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));

                kv.setVisibility(View.VISIBLE);

                // ViewGroup.removeView does nothing when the grid is not a child of r2, so this
                // call works whether or not the emoji panel was open.
                r2.removeView(emojigrid);
                headertext.setVisibility(View.GONE);


            }
        }

    };

	// Keyboard layouts per language; every array uses the same language order.
	int[] default3keyquerty = new int[] {
			 R.xml.eng_default_querty3key0,
			 R.xml.eng_default_querty3key1,
			 R.xml.eng_default_querty3key2,
			 R.xml.arabic_default_querty3key7,
			 R.xml.bulgarian_default_querty3key4,
			 R.xml.catalan_default_querty3key12,
			 R.xml.croatian_default_querty3key17,
			 R.xml.czech_default_querty3key41,
			 R.xml.danish_default_querty3key13,
			 R.xml.dutch_default_querty3key23,
			 R.xml.dutch1_default_querty3key43,
			 R.xml.french_default_querty3key16,
			 R.xml.finnish_default_querty3key29,
			 R.xml.german_default_querty3key14,
			 R.xml.german_default_querty3key14, 
			 R.xml.greek_default_querty3key3,
			 R.xml.hebrew_default_querty3key9,
			 R.xml.hindi_default_querty3key8,
			 R.xml.hun_default_querty3key21,   
			 R.xml.indonesian_default_querty3key18,
			 R.xml.italian_default_querty3key19,
			 R.xml.japanese_default_querty3key39,
			 R.xml.korean_default_querty3key11,
			 R.xml.korean1_default_querty3key45,
			 R.xml.lithu_default_querty3key20,
			 R.xml.malay_default_querty3key22,
			 R.xml.norwe_default_querty3key24,  
			 R.xml.persian_default_querty3key34, 
			 R.xml.polish_default_querty3key25,
			 R.xml.portug_default_querty3key26,
			 R.xml.roman_default_querty3key27,
			 R.xml.russian_default_querty3key5,
			 R.xml.serbian_default_querty3key33, 
			 R.xml.spanish_default_querty3key15,
			 R.xml.slovak_default_querty3key28,
			 R.xml.swedish_default_querty3key30,
			 R.xml.tagalog_default_querty3key31,
			 R.xml.thai_default_querty3key35,
			 R.xml.turkish_default_querty3key37,
			 R.xml.turkishfkey_default_querty3key42,
			 R.xml.ukrai_default_querty3key32,
			 R.xml.urdu_default_querty3key6,  
			 R.xml.viet_default_querty3key40,
			 R.xml.chai1_default_querty3key36,
			 R.xml.chai2_default_querty3key38,
			 R.xml.chai3_default_querty3key44   
	};
	

	
	/**
	 * Unshifted layouts for layout 2; only index 0 differs from defaultquerty, so choosing layout
	 * 2, 3 or 4 changes the keys only for language 0, the one language addLayout offers them for.
	 */
	int[] layout3simple = new int[]{
			 R.xml.eng_gap_default_querty0,
			 R.xml.eng_default_querty1,
			 R.xml.eng_default_querty2,
			 R.xml.arabic_default_querty7,
			 R.xml.bulgarian_default_querty4,
			 R.xml.catalan_default_querty12,
			 R.xml.croatian_default_querty17,
			 R.xml.czech_default_querty41,
			 R.xml.danish_default_querty13,
			 R.xml.dutch_default_querty23,
			 R.xml.dutch1_default_querty43,
			 R.xml.french_default_querty16,
			 R.xml.finnish_default_querty29,
			 R.xml.georgian_default_querty10,
			 R.xml.german_default_querty14,
			 R.xml.greek_default_querty3,
			 R.xml.hebrew_default_querty9,
			 R.xml.hindi_default_querty8,
			 R.xml.hun_default_querty21, 
			 R.xml.indonesian_default_querty18,
			 R.xml.italian_default_querty19,
			 R.xml.japanese_default_querty39,
			 R.xml.korean_default_querty11,
			 R.xml.korean1_default_querty45,
			 R.xml.lithu_default_querty20,
			 R.xml.malay_default_querty22,
			 R.xml.norwe_default_querty24, 
			 R.xml.persian_default_querty34,
			 R.xml.polish_default_querty25, 
			 R.xml.portug_default_querty26,
			 R.xml.roman_default_querty27, 
			 R.xml.russian_default_querty5,
			 R.xml.serbian_default_querty33, 
			 R.xml.spanish_default_querty15,
			 R.xml.slovak_default_querty28,
			 R.xml.swedish_default_querty30,
			 R.xml.tagalog_default_querty31, 
			 R.xml.thai_default_querty35,
			 R.xml.turkish_default_querty37,
			 R.xml.turkishfkey_default_querty42, 
			 R.xml.ukrai_default_querty32,
			 R.xml.urdu_default_querty6, 
			 R.xml.viet_default_querty40,
			 R.xml.chai1_default_querty36,
			 R.xml.chai2_default_querty38,
			 R.xml.chai3_default_querty44 
	};
	
	/**
	 * One-shot shift layouts for layout 2; as with layout3simple, only index 0 differs from
	 * capsquerty.
	 */
	int[] capslayout3 = new int[]{
			 R.xml.caps_eng_gap_default_querty0,
			 R.xml.caps_eng_default_querty1,
			 R.xml.caps_eng_default_querty2,
			 R.xml.caps_arabic_default_querty7,
			 R.xml.caps_bulgarian_default_querty4,
			 R.xml.caps_catalan_default_querty12,
			 R.xml.caps_croatian_default_querty17,
			 R.xml.caps_czech_default_querty41,
			 R.xml.caps_danish_default_querty13,
			 R.xml.caps_dutch_default_querty23,
			 R.xml.caps_dutch1_default_querty43,
			 R.xml.caps_french_default_querty16,
			 R.xml.caps_finnish_default_querty29,
			 R.xml.caps_georgian_default_querty10,
			 R.xml.caps_german_default_querty14,
			 R.xml.caps_greek_default_querty3,
			 R.xml.caps_hebrew_default_querty9,
			 R.xml.caps_hindi_default_querty8,
			 R.xml.caps_hun_default_querty21, 
			 R.xml.caps_indonesian_default_querty18,
			 R.xml.caps_italian_default_querty19,
			 R.xml.caps_japanese_default_querty39,
			 R.xml.caps_korean_default_querty11, 
			 R.xml.caps_korean1_default_querty45,
			 R.xml.caps_lithu_default_querty20,
			 R.xml.caps_malay_default_querty22,
			 R.xml.caps_norwe_default_querty24,
			 R.xml.caps_persian_default_querty34,
			 R.xml.caps_polish_default_querty25,
			 R.xml.caps_portug_default_querty26,
			 R.xml.caps_roman_default_querty27,
			 R.xml.caps_russian_default_querty5,
			 R.xml.caps_serbian_default_querty33,
			 R.xml.caps_spanish_default_querty15,
			 R.xml.caps_slovak_default_querty28, 
			 R.xml.caps_swedish_default_querty30,
			 R.xml.caps_tagalog_default_querty31,
			 R.xml.caps_thai_default_querty35,
			 R.xml.caps_turkish_default_querty37,
			 R.xml.caps_turkishfkey_default_querty42,
			 R.xml.caps_ukrai_default_querty32,
			 R.xml.caps_urdu_default_querty6,
			 R.xml.caps_viet_default_querty40,
			 R.xml.caps_chai1_default_querty36,
			 R.xml.caps_chai2_default_querty38,
			 R.xml.caps_chai3_default_querty44 
	};
	
	/**
	 * Caps-lock layouts for layout 2; only index 0 differs from capsOnquerty.
	 */
	int[] capsonlayout3 = new int[]{
			 R.xml.capson_eng_gap_default_querty0, 
			 R.xml.capson_eng_default_querty1, 
			 R.xml.capson_eng_default_querty2, 
			 R.xml.capson_arabic_default_querty7,
			 R.xml.capson_bulgarian_default_querty4,
			 R.xml.capson_catalan_default_querty12,
			 R.xml.capson_croatian_default_querty17,
			 R.xml.capson_czech_default_querty41,
			 R.xml.capson_danish_default_querty13,
			 R.xml.capson_dutch_default_querty23,
			 R.xml.capson_dutch1_default_querty43,
			 R.xml.capson_french_default_querty16,
			 R.xml.capson_finnish_default_querty29,
			 R.xml.capson_georgian_default_querty10,
			 R.xml.capson_german_default_querty14,
			 R.xml.capson_greek_default_querty3,
			 R.xml.capson_hebrew_default_querty9,
			 R.xml.capson_hindi_default_querty8,
			 R.xml.capson_hun_default_querty21, 
			 R.xml.capson_indonesian_default_querty18,
			 R.xml.capson_italian_default_querty19,
			 R.xml.capson_japanese_default_querty39, 
			 R.xml.capson_korean_default_querty11,
			 R.xml.capson_korean1_default_querty45,
			 R.xml.capson_lithu_default_querty20, 
			 R.xml.capson_malay_default_querty22, 
			 R.xml.capson_norwe_default_querty24, 
			 R.xml.capson_persian_default_querty34,
			 R.xml.capson_polish_default_querty25, 
			 R.xml.capson_portug_default_querty26,
			 R.xml.capson_roman_default_querty27, 
			 R.xml.capson_russian_default_querty5,
			 R.xml.capson_serbian_default_querty33,
			 R.xml.capson_spanish_default_querty15,
			 R.xml.capson_slovak_default_querty28,
			 R.xml.capson_swedish_default_querty30, 
			 R.xml.capson_tagalog_default_querty31, 
			 R.xml.capson_thai_default_querty35,
			 R.xml.capson_turkish_default_querty37, 
			 R.xml.capson_turkishfkey_default_querty42,
			 R.xml.capson_ukrai_default_querty32, 
			 R.xml.capson_urdu_default_querty6,
			 R.xml.capson_viet_default_querty40, 
			 R.xml.capson_chai1_default_querty36,
			 R.xml.capson_chai2_default_querty38,
			 R.xml.capson_chai3_default_querty44 
		};

	
	/**
	 * Unshifted layouts for layout 3; only index 0 differs from defaultquerty.
	 */
	int[] layout4simple = new int[]{
			 R.xml.eng_left_default_querty0,
			 R.xml.eng_default_querty1,
			 R.xml.eng_default_querty2,
			 R.xml.arabic_default_querty7, 
			 R.xml.bulgarian_default_querty4,
			 R.xml.catalan_default_querty12,
			 R.xml.croatian_default_querty17,
			 R.xml.czech_default_querty41, 
			 R.xml.danish_default_querty13,
			 R.xml.dutch_default_querty23, 
			 R.xml.dutch1_default_querty43, 
			 R.xml.french_default_querty16, 
			 R.xml.finnish_default_querty29, 
			 R.xml.georgian_default_querty10, 
			 R.xml.german_default_querty14,
			 R.xml.greek_default_querty3, 
			 R.xml.hebrew_default_querty9,
			 R.xml.hindi_default_querty8, 
			 R.xml.hun_default_querty21,
			 R.xml.indonesian_default_querty18,
			 R.xml.italian_default_querty19, 
			 R.xml.japanese_default_querty39, 
			 R.xml.korean_default_querty11,
			 R.xml.korean1_default_querty45,
			 R.xml.lithu_default_querty20,
			 R.xml.malay_default_querty22,
			 R.xml.norwe_default_querty24,
			 R.xml.persian_default_querty34,
			 R.xml.polish_default_querty25,
			 R.xml.portug_default_querty26,
			 R.xml.roman_default_querty27,
			 R.xml.russian_default_querty5,
			 R.xml.serbian_default_querty33,
			 R.xml.spanish_default_querty15, 
			 R.xml.slovak_default_querty28,
			 R.xml.swedish_default_querty30,
			 R.xml.tagalog_default_querty31,
			 R.xml.thai_default_querty35,
			 R.xml.turkish_default_querty37, 
			 R.xml.turkishfkey_default_querty42, 
			 R.xml.ukrai_default_querty32,
			 R.xml.urdu_default_querty6,
			 R.xml.viet_default_querty40,
			 R.xml.chai1_default_querty36,
			 R.xml.chai2_default_querty38,
			 R.xml.chai3_default_querty44 
	};
	
	/**
	 * One-shot shift layouts for layout 3, matching layout4simple by index.
	 */
	int[] capslayout4 = new int[]{
			 R.xml.caps_eng_left_default_querty0,
			 R.xml.caps_eng_default_querty1,
			 R.xml.caps_eng_default_querty2,
			 R.xml.caps_arabic_default_querty7,
			 R.xml.caps_bulgarian_default_querty4,
			 R.xml.caps_catalan_default_querty12,
			 R.xml.caps_croatian_default_querty17,
			 R.xml.caps_czech_default_querty41,
			 R.xml.caps_danish_default_querty13,
			 R.xml.caps_dutch_default_querty23,
			 R.xml.caps_dutch1_default_querty43,
			 R.xml.caps_french_default_querty16,
			 R.xml.caps_finnish_default_querty29,
			 R.xml.caps_georgian_default_querty10,
			 R.xml.caps_german_default_querty14,
			 R.xml.caps_greek_default_querty3,
			 R.xml.caps_hebrew_default_querty9,
			 R.xml.caps_hindi_default_querty8,
			 R.xml.caps_hun_default_querty21, 
			 R.xml.caps_indonesian_default_querty18,
			 R.xml.caps_italian_default_querty19,
			 R.xml.caps_japanese_default_querty39,
			 R.xml.caps_korean_default_querty11, 
			 R.xml.caps_korean1_default_querty45,
			 R.xml.caps_lithu_default_querty20,
			 R.xml.caps_malay_default_querty22,
			 R.xml.caps_norwe_default_querty24,
			 R.xml.caps_persian_default_querty34, 
			 R.xml.caps_polish_default_querty25, 
			 R.xml.caps_portug_default_querty26,
			 R.xml.caps_roman_default_querty27, 
			 R.xml.caps_russian_default_querty5,
			 R.xml.caps_serbian_default_querty33,
			 R.xml.caps_spanish_default_querty15,
			 R.xml.caps_slovak_default_querty28, 
			 R.xml.caps_swedish_default_querty30,
			 R.xml.caps_tagalog_default_querty31,
			 R.xml.caps_thai_default_querty35,
			 R.xml.caps_turkish_default_querty37,
			 R.xml.caps_turkishfkey_default_querty42,
			 R.xml.caps_ukrai_default_querty32,
			 R.xml.caps_urdu_default_querty6,
			 R.xml.caps_viet_default_querty40,
			 R.xml.caps_chai1_default_querty36,
			 R.xml.caps_chai2_default_querty38,
			 R.xml.caps_chai3_default_querty44 
	};
	
	/**
	 * Caps-lock layouts for layout 3, read by CapsOn.
	 */
	int[] capsonlayout4 = new int[]{
			 R.xml.capson_eng_left_default_querty0,
			 R.xml.capson_eng_default_querty1,
			 R.xml.capson_eng_default_querty2,
			 R.xml.capson_arabic_default_querty7,
			 R.xml.capson_bulgarian_default_querty4,
			 R.xml.capson_catalan_default_querty12,
			 R.xml.capson_croatian_default_querty17,
			 R.xml.capson_czech_default_querty41,
			 R.xml.capson_danish_default_querty13,
			 R.xml.capson_dutch_default_querty23,
			 R.xml.capson_dutch1_default_querty43,
			 R.xml.capson_french_default_querty16,
			 R.xml.capson_finnish_default_querty29,
			 R.xml.capson_georgian_default_querty10,
			 R.xml.capson_german_default_querty14,
			 R.xml.capson_greek_default_querty3,
			 R.xml.capson_hebrew_default_querty9,
			 R.xml.capson_hindi_default_querty8,
			 R.xml.capson_hun_default_querty21, 
			 R.xml.capson_indonesian_default_querty18,
			 R.xml.capson_italian_default_querty19,
			 R.xml.capson_japanese_default_querty39,
			 R.xml.capson_korean_default_querty11,
			 R.xml.capson_korean1_default_querty45,
			 R.xml.capson_lithu_default_querty20, 
			 R.xml.capson_malay_default_querty22, 
			 R.xml.capson_norwe_default_querty24, 
			 R.xml.capson_persian_default_querty34,
			 R.xml.capson_polish_default_querty25,
			 R.xml.capson_portug_default_querty26,
			 R.xml.capson_roman_default_querty27, 
			 R.xml.capson_russian_default_querty5,
			 R.xml.capson_serbian_default_querty33,
			 R.xml.capson_spanish_default_querty15,
			 R.xml.capson_slovak_default_querty28,
			 R.xml.capson_swedish_default_querty30, 
			 R.xml.capson_tagalog_default_querty31,
			 R.xml.capson_thai_default_querty35, 
			 R.xml.capson_turkish_default_querty37, 
			 R.xml.capson_turkishfkey_default_querty42, 
			 R.xml.capson_ukrai_default_querty32, 
			 R.xml.capson_urdu_default_querty6,
			 R.xml.capson_viet_default_querty40, 
			 R.xml.capson_chai1_default_querty36,
			 R.xml.capson_chai2_default_querty38,
			 R.xml.capson_chai3_default_querty44 
	};

	
	/**
	 * Unshifted layouts for layout 4; only index 0 differs from defaultquerty.
	 */
	int[] layout5simple = new int[]{
			 R.xml.eng_right_default_querty0, 
			 R.xml.eng_default_querty1, 
			 R.xml.eng_default_querty2, 
			 R.xml.arabic_default_querty7,
			 R.xml.bulgarian_default_querty4,
			 R.xml.catalan_default_querty12,     
			 R.xml.croatian_default_querty17,
			 R.xml.czech_default_querty41, 
			 R.xml.danish_default_querty13,
			 R.xml.dutch_default_querty23,      
			 R.xml.dutch1_default_querty43,
			 R.xml.french_default_querty16,    
			 R.xml.finnish_default_querty29,
			 R.xml.georgian_default_querty10,  
			 R.xml.german_default_querty14,    
			 R.xml.greek_default_querty3,    
			 R.xml.hebrew_default_querty9,     
			 R.xml.hindi_default_querty8,
			 R.xml.hun_default_querty21, 
			 R.xml.indonesian_default_querty18,
			 R.xml.italian_default_querty19,     
			 R.xml.japanese_default_querty39,     
			 R.xml.korean_default_querty11,
			 R.xml.korean1_default_querty45,       
			 R.xml.lithu_default_querty20, 
			 R.xml.malay_default_querty22,  
			 R.xml.norwe_default_querty24,
			 R.xml.persian_default_querty34,
			 R.xml.polish_default_querty25,  
			 R.xml.portug_default_querty26,
			 R.xml.roman_default_querty27, 
			 R.xml.russian_default_querty5,  
			 R.xml.serbian_default_querty33, 
			 R.xml.spanish_default_querty15,
			 R.xml.slovak_default_querty28,   
			 R.xml.swedish_default_querty30,
			 R.xml.tagalog_default_querty31, 
			 R.xml.thai_default_querty35,  
			 R.xml.turkish_default_querty37,  
			 R.xml.turkishfkey_default_querty42, 
			 R.xml.ukrai_default_querty32,    
			 R.xml.urdu_default_querty6,  
			 R.xml.viet_default_querty40,  
			 R.xml.chai1_default_querty36,
			 R.xml.chai2_default_querty38, 
			 R.xml.chai3_default_querty44 
	};
	
	/**
	 * One-shot shift layouts for layout 4, matching layout5simple by index.
	 */
	int[] capslayout5 = new int[]{
			 R.xml.caps_eng_right_default_querty0, 
			 R.xml.caps_eng_default_querty1, 
			 R.xml.caps_eng_default_querty2,
			 R.xml.caps_arabic_default_querty7, 
			 R.xml.caps_bulgarian_default_querty4, 
			 R.xml.caps_catalan_default_querty12, 
			 R.xml.caps_croatian_default_querty17, 
			 R.xml.caps_czech_default_querty41, 
			 R.xml.caps_danish_default_querty13, 
			 R.xml.caps_dutch_default_querty23, 
			 R.xml.caps_dutch1_default_querty43, 
			 R.xml.caps_french_default_querty16, 
			 R.xml.caps_finnish_default_querty29, 
			 R.xml.caps_georgian_default_querty10,
			 R.xml.caps_german_default_querty14, 
			 R.xml.caps_greek_default_querty3, 
			 R.xml.caps_hebrew_default_querty9, 
			 R.xml.caps_hindi_default_querty8, 
			 R.xml.caps_hun_default_querty21, 
			 R.xml.caps_indonesian_default_querty18, 
			 R.xml.caps_italian_default_querty19, 
			 R.xml.caps_japanese_default_querty39, 
			 R.xml.caps_korean_default_querty11, 
			 R.xml.caps_korean1_default_querty45, 
			 R.xml.caps_lithu_default_querty20, 
			 R.xml.caps_malay_default_querty22,  
			 R.xml.caps_norwe_default_querty24, 
			 R.xml.caps_persian_default_querty34, 
			 R.xml.caps_polish_default_querty25, 
			 R.xml.caps_portug_default_querty26, 
			 R.xml.caps_roman_default_querty27, 
			 R.xml.caps_russian_default_querty5, 
			 R.xml.caps_serbian_default_querty33, 
			 R.xml.caps_spanish_default_querty15, 
			 R.xml.caps_slovak_default_querty28, 
			 R.xml.caps_swedish_default_querty30, 
			 R.xml.caps_tagalog_default_querty31, 
			 R.xml.caps_thai_default_querty35, 
			 R.xml.caps_turkish_default_querty37, 
			 R.xml.caps_turkishfkey_default_querty42, 
			 R.xml.caps_ukrai_default_querty32, 
			 R.xml.caps_urdu_default_querty6, 
			 R.xml.caps_viet_default_querty40, 
			 R.xml.caps_chai1_default_querty36, 
			 R.xml.caps_chai2_default_querty38, 
			 R.xml.caps_chai3_default_querty44 
		};
	
	/**
	 * Caps-lock layouts for layout 4, read by CapsOn.
	 */
	int[] capsonlayout5 = new int[]{
			 R.xml.capson_eng_right_default_querty0, 
			 R.xml.capson_eng_default_querty1, 
			 R.xml.capson_eng_default_querty2, 
			 R.xml.capson_arabic_default_querty7,
			 R.xml.capson_bulgarian_default_querty4,
			 R.xml.capson_catalan_default_querty12,
			 R.xml.capson_croatian_default_querty17,
			 R.xml.capson_czech_default_querty41,
			 R.xml.capson_danish_default_querty13,
			 R.xml.capson_dutch_default_querty23,
			 R.xml.capson_dutch1_default_querty43,
			 R.xml.capson_french_default_querty16,
			 R.xml.capson_finnish_default_querty29,
			 R.xml.capson_georgian_default_querty10,
			 R.xml.capson_german_default_querty14,
			 R.xml.capson_greek_default_querty3,
			 R.xml.capson_hebrew_default_querty9,
			 R.xml.capson_hindi_default_querty8,
			 R.xml.capson_hun_default_querty21, 
			 R.xml.capson_indonesian_default_querty18,
			 R.xml.capson_italian_default_querty19,
			 R.xml.capson_japanese_default_querty39,
			 R.xml.capson_korean_default_querty11,
			 R.xml.capson_korean1_default_querty45,
			 R.xml.capson_lithu_default_querty20, 
			 R.xml.capson_malay_default_querty22, 
			 R.xml.capson_norwe_default_querty24, 
			 R.xml.capson_persian_default_querty34,
			 R.xml.capson_polish_default_querty25,
			 R.xml.capson_portug_default_querty26,
			 R.xml.capson_roman_default_querty27, 
			 R.xml.capson_russian_default_querty5,
			 R.xml.capson_serbian_default_querty33,
			 R.xml.capson_spanish_default_querty15,
			 R.xml.capson_slovak_default_querty28, 
			 R.xml.capson_swedish_default_querty30, 
			 R.xml.capson_tagalog_default_querty31, 
			 R.xml.capson_thai_default_querty35,
			 R.xml.capson_turkish_default_querty37,
			 R.xml.capson_turkishfkey_default_querty42, 
			 R.xml.capson_ukrai_default_querty32, 
			 R.xml.capson_urdu_default_querty6, 
			 R.xml.capson_viet_default_querty40, 
			 R.xml.capson_chai1_default_querty36, 
			 R.xml.capson_chai2_default_querty38, 
			 R.xml.capson_chai3_default_querty44 };	
	
	
	
	/**
	 * Text that onShake puts back: the whole text before the cursor captured at the first delete,
	 * or the typed word saved when a suggestion is picked; the close button, onKeyUp and onDestroy
	 * clear it.
	 */
	String shakeWord =""; // for shake to display word
	/**
	 * The system creates the service before onCreate, so ims points at the newest instance as soon
	 * as it exists.
	 */
	public SimpleIME() 
	{
		ims = this;
	}

	/**
	 * Loads the keyboard layout for the current language with caps off
	 * **/
	private void SelectQuertyShiftOff() //it will display all the internationalized alphabet
	{
		// The layout number picks the table and the language picks the entry; a number outside 0
		// to 4 leaves the previous keyboard in place, though its icons are still reset below.
		if (Utils.flg_lang_change == 0)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,defaultquerty[Utils.CurrentLang], keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 1)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,default3keyquerty[Utils.CurrentLang], keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 2)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,layout3simple[Utils.CurrentLang], keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 3)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,layout4simple[Utils.CurrentLang], keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 4)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,layout5simple[Utils.CurrentLang], keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		// A keyboard built from XML carries only its default key icons, so the theme icons have to
		// be put back after every rebuild.
		commonkeyTask();
		// Redraws every key so the new icons appear without waiting for the next layout pass.
		kv.invalidateAllKeys();
	}
	
	/**
	 * Loads the keyboard layout for the current language with caps on
	 * **/
	private void SelectQuertyShiftOn() //it will display all the Capital alphabet
	{
		// Same selection as SelectQuertyShiftOff but from the one-shot shift tables; the icon loop
		// below uses shiftOnDrawable so the shift key shows the one-shot state.
		if (Utils.flg_lang_change == 0)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,capsquerty[Utils.CurrentLang],keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 1)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,caps3key[Utils.CurrentLang],keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 2)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,capslayout3[Utils.CurrentLang],keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 3)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,capslayout4[Utils.CurrentLang],keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 4)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,capslayout5[Utils.CurrentLang],keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		}

		// The caps layouts get their icons here, not from commonkeyTask. 32 is space; -2264 and
		// -978903 reuse the delete and shift-on icons.
		for (Keyboard.Key key: keyboard.getKeys())
		{
			// Appending "" and parsing turns the first key code back into the same int, so the
			// switch matches on that code.
			switch (Integer.parseInt(key.codes[0] + ""))
			{
			case 32:
				key.icon = spaceDrawable;
				break;
			case Keyboard.KEYCODE_DONE:
				key.icon = enterDrawable;
				break;
			case Keyboard.KEYCODE_DELETE:
				key.icon = deleteDrawable;
				break;
			case Keyboard.KEYCODE_SHIFT:
				key.icon = shiftOnDrawable;
				break;
			case -2264:
				key.icon = deleteDrawable;
				break;
			case -978903:
				key.icon = shiftOnDrawable;
				break;		
			default:
				break;
			}
		}
		// Redraw so the swapped icons show right away.
		kv.invalidateAllKeys();
	}

	/**
	 * Builds the unshifted letters for the current layout and language into keyboard without
	 * showing them or setting icons; every caller must then pass keyboard to kv.setKeyboard.
	 */
	private void SelectQuery()
	{
		if (Utils.flg_lang_change == 0)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,defaultquerty[Utils.CurrentLang], keyboardHeight, 0);
		}
		else if (Utils.flg_lang_change == 1)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,default3keyquerty[Utils.CurrentLang], keyboardHeight, 0);
		}
		else if (Utils.flg_lang_change == 2)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,layout3simple[Utils.CurrentLang], keyboardHeight, 0);
		}
		else if (Utils.flg_lang_change == 3)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,layout4simple[Utils.CurrentLang], keyboardHeight, 0);
		}
		else if (Utils.flg_lang_change == 4)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,layout5simple[Utils.CurrentLang], keyboardHeight, 0);
		}
	}

	/**Adding layouts in dialog box*/
	private void addLayout()
	{
		// Shows the layout chooser inside optionMenus; gridLayoutClick turns a chosen position 0
		// to 4 into SetKeyBoardLayout1 to SetKeyBoardLayout5.
		optionMenus.removeAllViews();

		LinearLayout ll = new LinearLayout(getApplicationContext());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		params.setMargins(10, 0, 10, 15);
		ll.setGravity(Gravity.CENTER);
		ll.setBackgroundResource(R.drawable.popup_box_bg);
		ll.setLayoutParams(params);

		 GridView drawerList = new  GridView(getApplicationContext());
		 drawerList.setNumColumns(3);
		 drawerList.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
				 RelativeLayout.LayoutParams.WRAP_CONTENT));
		
		drawerList.setVerticalSpacing(15);
		
		ArrayList<String> list=new ArrayList<String>();
		// Language 0 is offered five layouts, the fourteen language indexes in the next branch
		// only one, and every other language two; hasSwitchLayout and setButtonVisibity test the
		// same fourteen indexes.
		if(Utils.CurrentLang==0)
		{
			list.add("1");
			list.add("2");
			list.add("3");
			list.add("4");
			list.add("5");
		}
		else if(Utils.CurrentLang==3 || Utils.CurrentLang==13 || Utils.CurrentLang==17 || Utils.CurrentLang==21 ||
				Utils.CurrentLang==22 || Utils.CurrentLang==23 || Utils.CurrentLang==27
				|| Utils.CurrentLang==32 ||
				Utils.CurrentLang==37 || Utils.CurrentLang==41 || Utils.CurrentLang==42 ||
				Utils.CurrentLang==43 || Utils.CurrentLang==44 || Utils.CurrentLang==45)
		{
			list.add("1");
		}
		else
		{
			list.add("1");
			list.add("2");
		}

		AdapterHorizontallistView padapterlayout = new AdapterHorizontallistView(getApplicationContext(), list);

		  drawerList.setAdapter( padapterlayout);

		ll.addView(drawerList);

		ll.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein));
		// The chooser takes kv's current height, which is 0 if the keyboard view has not been laid
		// out yet.
		optionMenus.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, kv.getHeight()));
		optionMenus.setBackgroundDrawable(null);
		optionMenus.setVisibility(View.VISIBLE);

		optionMenus.addView(ll);
	}


	/**
	 * Suggestion strip click handler: it either adds the typed word to the dictionary or replaces
	 * the word before the cursor with the picked suggestion, then brings back the main menu.
	 */
	AdapterView.OnItemClickListener SuggectionItemClickEvent = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// Picking a suggestion means the next shake replaces the last word rather than
			// restoring text captured by a delete.
			wordscomesfromdelete=false;
			String item = (String) parent.getItemAtPosition(position);
			String Word = "";
			
		
				
			// Nothing happens while no word is being typed, for example right after a space.
			if(!word.equals(""))
			{
				// Saves the typed word so a later shake can restore it over the chosen suggestion.
				shakeWord=word;
				// The placeholder item adds the word in lower case, only if missing, and ends it
				// with a space.
				if (item.equals("Touch to add"))
				{
					if(!Utils.SuggestionWords.contains(word.toLowerCase()))
					{
						Utils.SuggestionWords.add(word.toLowerCase());
					}
					Toast.makeText(getApplicationContext(), "Word Added Successfully", Toast.LENGTH_SHORT).show();
					getCurrentInputConnection().commitText(" ", 1);
					word="";
				}
				else
				{
					// When the strip holds the placeholder pair, tapping the word itself also adds
					// it, because myAsyncTask builds that pair only when no suggestions were
					// found.
					if(result.contains("Touch to add"))
					{
						if(!Utils.SuggestionWords.contains(word.toLowerCase()))
						{
							Utils.SuggestionWords.add(word.toLowerCase());
						}
						Toast.makeText(getApplicationContext(), "Word Added Successfully", Toast.LENGTH_SHORT).show();
						getCurrentInputConnection().commitText(" ", 1);
						word=""; 
					}
					else
					{
						// The whole field text is read only to decide whether text before the
						// cursor is worth fetching and how much to delete.
						ExtractedText text = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
						String cnt = text.text.toString(); 

						CharSequence beforeText="";
						// In an empty field beforeText stays empty, and only the suggestion plus a
						// space is committed.
						if(cnt.length() > 0)
						{
							beforeText = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
						}
						

						// Word keeps the text before the cursor as it was before the deletion
						// below.
						Word=beforeText+"";
						// Deletes up to the field's length in characters before the cursor, which
						// removes all text before it; text after the cursor stays.
						getCurrentInputConnection().deleteSurroundingText(text.text.toString().length(), 0);

						// Everything before the typed word is kept, whether a space, a line break,
						// a comma or a full stop ends it.
						if(beforeText.length() > word.length())
							item=beforeText.toString().substring(0, beforeText.length() - word.length())+item+" ";
						else
							item=item+" ";

						// Recommits the kept prefix plus the suggestion and a space; for example,
						// "see wor" with word "wor" and item "world" becomes "see world ".
						getCurrentInputConnection().commitText(item,1);
						word="";
					}
				}
				
				// Once a suggestion is used, the strip gives way to the main menu until the next
				// word is typed.
				hindLayout.setVisibility(View.GONE);
				mainMenu.setVisibility(View.VISIBLE);
			}

			
		}
	};
	
	/**
	 * Selection mode of the editor layout: the -2254 key turns it on by sending a shift-left
	 * press, and most editing keys turn it off again.
	 */
	boolean Toggle_selection = false;
	/**
	 * Recognizer owned by the voice panel; addVoiceInput destroys the old one and creates a new
	 * one each time.
	 */
	private SpeechRecognizer speech = null;
	
	/** Add voice input layout **/
	private void addVoiceInput()
	{
		// Fills optionMenus with the voice panel: a toggle that starts or stops listening, a
		// status line and a progress bar driven by the recognition callbacks below.
		optionMenus.removeAllViews();

		LinearLayout ll = new LinearLayout(getApplicationContext());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		params.setMargins(10, 0, 10, 15);
		ll.setGravity(Gravity.CENTER);
		ll.setWeightSum(2);
		ll.setLayoutParams(params);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setBackgroundResource(R.drawable.popup_box_bg);

		View view = getLayoutInflater().inflate(R.layout.voice_input_layout, null);
		toggleButton = (ToggleButton) view.findViewById(R.id.toggleButton1);
		toggleButton.setBackgroundResource(R.drawable.speakpressxml);
		toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				// Checking the toggle starts listening; onEndOfSpeech and onError uncheck it,
				// which runs the else branch and stops the recognizer.
				if(isChecked)
				{
					
					returnedText.setText("Listening...");
					recordflg=false;
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setIndeterminate(true);
					speech.startListening(recognizerIntent);
					toggleButton.setBackgroundResource(R.drawable.speak_presed);
				}
				else
				{
					// Clearing setClick means the next theme button press opens the option popup
					// again.
					setClick=false;
					returnedText.setText("Please Wait");
					recordflg=true;
					progressBar.setIndeterminate(false);
					progressBar.setVisibility(View.INVISIBLE);
					speech.stopListening();
					toggleButton.setBackgroundResource(R.drawable.speak_unpresed);
				}
			}
		});
		

		returnedText = (TextView) view.findViewById(R.id.speacktext);
		// Status text takes the color of the current theme from Utils.tmpthemeTextColor.
		returnedText.setTextColor(Color.parseColor(Utils.tmpthemeTextColor[Utils.selectedThemeNo]));
		returnedText.setShadowLayer(5, 0, 0, Color.BLACK);
		returnedText.setGravity(Gravity.CENTER);
		returnedText.setTextSize(20);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		progressBar.setVisibility(View.INVISIBLE);
		// A new recognizer is built every time this panel opens, with this service as its
		// listener; the one from an earlier opening is released first.
		if (speech != null)
			speech.destroy();
		// The service itself receives the recognition callbacks, so progressBar, toggleButton and
		// returnedText must be set before listening starts.
		speech = SpeechRecognizer.createSpeechRecognizer(this);
		speech.setRecognitionListener(this);
		// Asks for up to three web-search style results with an "en" language preference;
		// onResults commits only the first.
		recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,"en");
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,this.getPackageName());
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
		
		
		
		// Error texts are rebuilt before any error callback can arrive, since getErrorText reads
		// them by index.
		adderrmsg();
		ll.addView(view);

		ll.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein));
		// The panel takes the keyboard view's height so the input view keeps its size while the
		// keyboard is hidden.
		optionMenus.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, kv.getHeight()));
		optionMenus.setBackgroundDrawable(null);
		optionMenus.setVisibility(View.VISIBLE);

		optionMenus.addView(ll);
	}

	private boolean recordflg=false;
	ListView ResultList=null;

	/**
	 * Rebuilds the ten voice error messages each time the voice panel opens; the last entry is the
	 * fallback for codes getErrorText does not map.
	 */
	private void adderrmsg()
	{
		errorMessages=null;
		errorMessages=new ArrayList<String>();

		errorMessages.add("Audio recording error");

		errorMessages.add("Couldn't Connect");

		errorMessages.add("Insufficient permissions");

		errorMessages.add("Network error");

		errorMessages.add("Network timeout");

		errorMessages.add("No match");

		errorMessages.add("Service busy");

		errorMessages.add("server not responding");

		errorMessages.add("No speech input");

		errorMessages.add("Please !Try Again");
	}

	/**
	 * Wires the emoji tab bar; TAB is the theme number, which setTabBg uses to choose that theme's
	 * pressed and unpressed backgrounds.
	 */
	private void allkeyboardclickEvent(final int TAB) {

		v.findViewById(R.id.btn_emoji).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Highlights tab 0, then sends the emoji key through onKey, which opens or
						// closes the emoji panel; onKey does not read the array of -1 values.
						setTabBg(0, TAB);
						onKey(-5000, new int[] { -1, -1, -1, -1, -1, -1, -1,
								-1, -1, -1, -1, -1 });
						caps = false;
						// The letters follow caps, which is now off, unless capitals are locked.
						if (!newcapital)
							SelectQuertyShiftOff();

					}
				});

		// Backspace inside the emoji panel, removing one character or one surrogate pair.
		v.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						deleteemoji();
					}
				});
	
		// Each tab's tag must be a String holding its index, since it is cast and parsed to pick
		// the background arrays.
		v.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						getFlower();
						setTabBg(Integer.parseInt((String) view.getTag()), TAB);
					}
				});

		v.findViewById(R.id.emojis_tab_1_car).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						getcar();
						setTabBg(Integer.parseInt((String) view.getTag()), TAB);
					}
				});

		v.findViewById(R.id.emojis_tab_1_symbol).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						getSymbols();
						setTabBg(Integer.parseInt((String) view.getTag()), TAB);
					}
				});

		v.findViewById(R.id.emojis_tab_1_bell).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						getBell();
						setTabBg(Integer.parseInt((String) view.getTag()), TAB);
					}
				});

		// initEmojiAdapter builds the grid but does not attach it, so this handler removes the old
		// grid and adds the new one itself.
		v.findViewById(R.id.emojis_tab_1_people).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						icons = null;
						icons = new ArrayList<String>();

						r2.removeView(emojigrid);
						setTabBg(Integer.parseInt((String) view.getTag()), TAB);
						initEmojiAdapter();
						r2.addView(emojigrid);
					}
				});

	}	
	/**
	 * Rebuilds the grid with 110 names, "fl1" to "fl110", and attaches it to r2; the adapter's
	 * third argument is 1 here, and the other tabs pass 0, 2, 3 and 4.
	 */
	private void getFlower() {
		icons = null;
		icons = new ArrayList<String>();
		r2.removeView(emojigrid);
		for (int i = 1; i <= 110; i++) {
			icons.add("fl" + i);
		}

		emojigrid = null;
		emojigrid = new GridView(this);
		emojigrid.setNumColumns(8);
		// Grid height is kv's height less emojiTabBarHeight, e.g. 800 - 120 = 680 px; kv must already be
		// laid out, since an unmeasured kv reports 0.
		emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, kv.getHeight()
						- emojiTabBarHeight));
		// A new adapter over the fresh name list replaces the previous tab's adapter.
		adapter = new AdapterEmojis(getApplicationContext(), icons, 1);
		emojigrid.setAdapter(adapter);	
		
		r2.addView(emojigrid);
		
	}
	/**
	 * Same rebuild as getFlower with 72 names, "sy1" to "sy72", and adapter argument 4.
	 */
	private void getSymbols() {
		icons = null;
		icons = new ArrayList<String>();
		r2.removeView(emojigrid);
		for (int i = 1; i <= 72; i++) {
			icons.add("sy" + i);
		}

		emojigrid = null;
		emojigrid = new GridView(this);
		emojigrid.setNumColumns(8);
		emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, kv.getHeight()
						- emojiTabBarHeight));
		adapter = new AdapterEmojis(getApplicationContext(), icons, 4);
		emojigrid.setAdapter(adapter);	
		r2.addView(emojigrid);
	}
	/**
	 * Same rebuild with 120 names, "fg1" to "fg120", and adapter argument 2.
	 */
	private void getBell() {
		icons = null;
		icons = new ArrayList<String>();
		r2.removeView(emojigrid);
		for (int i = 1; i <= 120; i++) {
			icons.add("fg" + i);
		}
		emojigrid = null;
		emojigrid = new GridView(this);
		emojigrid.setNumColumns(8);
		emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, kv.getHeight()
						- emojiTabBarHeight));
		adapter = new AdapterEmojis(getApplicationContext(), icons, 2);
		emojigrid.setAdapter(adapter);
		r2.addView(emojigrid);
	}
	// Deletes one char, or two when they form a surrogate pair (an emoji).
	private void deleteemoji() {
		// Any exception, such as charAt on an empty field or a missing input connection, is
		// swallowed and nothing is deleted.
		try {
			InputConnection inputConnection = getCurrentInputConnection();
			String selectedText = inputConnection.getTextBeforeCursor(1, 0).toString();
			// For an emoji stored as a surrogate pair this char is the low half, which is not a
			// letter, so the two-character check below runs.
			char lastChar = selectedText.charAt(0);
			if (Character.isLetter(lastChar)
					|| Character.isISOControl(lastChar)) {
				getCurrentInputConnection().deleteSurroundingText(1, 0);
			} else {
				if (Character.isDigit(lastChar)) {
				}
				if (Character.isHighSurrogate(lastChar)) {
				}
				if (Character.isDefined(lastChar)) {
				}

				// With only one character before the cursor this string has length 1 and charAt(0)
				// is that same character, so exactly one is deleted.
				String selectedText1 = getCurrentInputConnection().getTextBeforeCursor(2, 0).toString();
				char previousChar = selectedText1.charAt(0);
				if (Character.isHighSurrogate(previousChar)) {
				}

				// Two chars cover a surrogate pair, e.g. an emoji outside the Basic Multilingual
				// Plane is stored as two chars; any other char is deleted alone.
				getCurrentInputConnection().deleteSurroundingText(Character.isHighSurrogate(previousChar) ? 2 : 1, 0);

			}
		} catch (Exception e) {
		}
	}

	/************************ COMMAN TASK *************************************/


	private void commonkeyTask() {
		// Puts the unshifted theme icons on the special keys of the current keyboard; it runs
		// after every layout load where shift is off.
		List<Keyboard.Key> keys = keyboard.getKeys();		
		// Each continue acts like a break here; keys whose code matches no case keep their XML
		// icon.
		for (Keyboard.Key key : keys) {
			int primaryCode = Integer.parseInt(key.codes[0] + "");
			switch (primaryCode) {
			case Keyboard.KEYCODE_DELETE:
				key.icon = deleteDrawable;
				continue;

			case -2264:
				key.icon = deleteDrawable;
				continue;

			case Keyboard.KEYCODE_SHIFT:
				// Every shift key gets the unshifted icon, which is why shifted loaders set their
				// own icons instead of calling this method.
				key.icon = shiftOffDrawable;
				continue;

			case 32:
				key.icon = spaceDrawable;
				continue;
				
			case -978903:
				key.icon = shiftOffDrawable;
				continue;

			case Keyboard.KEYCODE_DONE:
				key.icon = enterDrawable;
				continue;
			}
		}
	}

	/**
	 * Builds the option popup in code: a row of theme, settings, font and language buttons, a 1 px
	 * divider, then a row with edit, voice, layout (for one language only) and two image cells.
	 */
	private void addoptionLayout() {		
		// Hides the keyboard and every other panel before filling optionMenus, so the popup is the
		// only thing showing.
		kv.setVisibility(View.GONE);
		if (Text_options_pad.getVisibility() == View.VISIBLE) {
			Text_options_pad.setVisibility(View.GONE);
		}
		Text_options_pad.removeAllViews();
		if (keyboardly.getVisibility() == View.VISIBLE) {
			keyboardly.setVisibility(View.GONE);
		}
		r2.removeView(emojigrid);
		headertext.setVisibility(View.GONE);

		optionMenus.setVisibility(View.VISIBLE);
		optionMenus.removeAllViews();
		// The popup takes the keyboard view's last laid-out height; the view was just set to GONE,
		// but its size changes only at the next layout pass.
		RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, kv.getHeight());

		optionMenus.setLayoutParams(mainLayoutParams);
		// keyboardly shares the same params object, so the layout panel gets the same height as
		// the popup.
		keyboardly.setLayoutParams(mainLayoutParams);
		optionMenus.setBackgroundResource(R.drawable.popup_bg);
		optionMenus.setGravity(Gravity.CENTER);

		LinearLayout mainlayout = new LinearLayout(getApplicationContext());
		RelativeLayout.LayoutParams mainlayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		mainlayout.setGravity(Gravity.CENTER);
		// Two rows of weight 1 share the height, while the divider between them has a fixed 1 px
		// height.
		mainlayout.setWeightSum(2.0F);
		mainlayout.setOrientation(LinearLayout.VERTICAL);
		mainlayout.setLayoutParams(mainlayoutParams);

		LinearLayout optionlayout = new LinearLayout(getApplicationContext());
		LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 0);
		optionlayout.setGravity(Gravity.CENTER);
		// The four upper buttons take a quarter of the row width each.
		optionlayout.setWeightSum(4.0F);
		optionlayout.setOrientation(LinearLayout.HORIZONTAL);
		optionParams.weight = 1.0F;
		optionlayout.setLayoutParams(optionParams);

		RelativeLayout relativelayout = new RelativeLayout(
				getApplicationContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT);
		relativelayout.setGravity(Gravity.CENTER);
		layoutParams.weight = 1.0F;
		relativelayout.setLayoutParams(layoutParams);
		Button themeBtn = new Button(getApplicationContext());	
				themeBtn.setBackgroundResource(R.drawable.themebtnxmlpress);

		// Activities started from a service need FLAG_ACTIVITY_NEW_TASK; the popup is emptied
		// after each launch.
		themeBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isPopupOpen = false;
				Intent intent = new Intent(getApplicationContext(),
						ThemeStyle.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("flgbool", true);
				startActivity(intent);
				optionMenus.removeAllViews();
			}
		});
		relativelayout.addView(themeBtn);

		RelativeLayout relativelayout1 = new RelativeLayout(
				getApplicationContext());
		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		relativelayout1.setGravity(Gravity.CENTER);
		layoutParams1.weight = 1.0F;
		relativelayout1.setLayoutParams(layoutParams1);

		Button settingBtn = new Button(getApplicationContext());
		
				settingBtn.setBackgroundResource(R.drawable.settindpressxml);


		// Opens the keyboard settings screen with the "backflg" extra set.
		settingBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isPopupOpen = false;
				Intent intent = new Intent(getApplicationContext(),
						KeypadSetting.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("backflg", true);
				startActivity(intent);
				optionMenus.removeAllViews();
			}
		});
		relativelayout1.addView(settingBtn);

		RelativeLayout relativelayout2 = new RelativeLayout(
				getApplicationContext());
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		relativelayout2.setGravity(Gravity.CENTER);
		layoutParams2.weight = 1.0F;
		relativelayout2.setLayoutParams(layoutParams2);

		Button fontsBtn = new Button(getApplicationContext());
		
				fontsBtn.setBackgroundResource(R.drawable.fontpressxml);

		// Opens the font chooser with the "fontflg" extra set.
		fontsBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isPopupOpen = false;
				Intent intent = new Intent(getApplicationContext(),
						SelectFontStyle.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("fontflg", true);
				startActivity(intent);
				optionMenus.removeAllViews();
			}
		});
		relativelayout2.addView(fontsBtn);

		RelativeLayout relativelayout3 = new RelativeLayout(
				getApplicationContext());
		LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		relativelayout3.setGravity(Gravity.CENTER);
		layoutParams3.weight = 1.0F;
		relativelayout3.setLayoutParams(layoutParams3);
		Button languageBtn = new Button(getApplicationContext());
		
				languageBtn.setBackgroundResource(R.drawable.langpressxml);

		// Shows the language and layout panel in place of the popup.
		languageBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isPopupOpen = false;
				setkeyboardLayoutData();
			}
		});
		relativelayout3.addView(languageBtn);

		optionlayout.addView(relativelayout);
		optionlayout.addView(relativelayout1);
		optionlayout.addView(relativelayout2);
		optionlayout.addView(relativelayout3);

		LinearLayout layout1 = new LinearLayout(getApplicationContext());
		LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 1);
		layout1.setWeightSum(3.0F);
		layout1.setGravity(Gravity.CENTER);
		layout1.setOrientation(LinearLayout.HORIZONTAL);
		layout1.setBackgroundColor(Color.parseColor("#AA9C97"));
		layout1.setLayoutParams(layoutParams4);

		LinearLayout layout2 = new LinearLayout(getApplicationContext());
		LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 0);
		// The sum stays at 5 even when the layout cell is left out, so then a fifth of the row
		// stays empty.
		layout2.setWeightSum(5.0F);
		layout2.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		layout2.setOrientation(LinearLayout.HORIZONTAL);
		layoutParams5.weight = 1.0F;
		layout2.setLayoutParams(layoutParams5);
		
		RelativeLayout relativelayout4 = new RelativeLayout(
				getApplicationContext());
		LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		relativelayout4.setGravity(Gravity.CENTER);
		layoutParams6.weight = 1.0F;
		relativelayout4.setLayoutParams(layoutParams6);
		Button editBtn = new Button(getApplicationContext());
		
				editBtn.setBackgroundResource(R.drawable.editpressxml);

		// Swaps the letters for the editor layout with the cursor and clipboard keys; the -2256
		// key closes it and restores the letters.
		editBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isPopupOpen = false;
				if (mainMenu.getVisibility() == View.GONE) {
					hindLayout.setVisibility(View.GONE);
					mainMenu.setVisibility(View.VISIBLE);
				}
				if (keyboardly.getVisibility() == View.VISIBLE) {
					keyboardly.setVisibility(View.GONE);
				}
				r2.removeView(emojigrid);
				r2.removeView(view_addText);
				r2.removeView(listview);
				headertext.setVisibility(View.GONE);
				optionMenus.setVisibility(View.GONE);
				Text_options_pad.setVisibility(View.GONE);
				kv.setVisibility(View.VISIBLE);	
				
				keyboard = new settingUtilsKeyBoard(
						getApplicationContext(), R.xml.editor, keyboardHeight, 1);
				
				// kv shows whatever keyboard holds after the assignment above.
				kv.setKeyboard(keyboard);
				editorisOpen =true;
	
				
			}
		});
		relativelayout4.addView(editBtn);
		layout2.addView(relativelayout4);

		RelativeLayout relativelayout5 = new RelativeLayout(
				getApplicationContext());
		LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		relativelayout5.setGravity(Gravity.CENTER);
		layoutParams7.weight = 1.0F;
		relativelayout5.setLayoutParams(layoutParams7);

		Button voiceBtn = new Button(getApplicationContext());
	
				voiceBtn.setBackgroundResource(R.drawable.voicepressxml);

		// Toggles the voice panel through emojiclick; the first press hides the other panels and
		// fills optionMenus with the voice input, the second restores the keyboard view.
		voiceBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!emojiclick) {
					isPopupOpen = false;
					emojiclick = true;
					setClick = true;
					Utils.wordExist = true;
					kv.setVisibility(View.GONE);
					if (keyboardly.getVisibility() == View.VISIBLE) {
						keyboardly.setVisibility(View.GONE);
					}
					r2.removeView(emojigrid);
					r2.removeView(view_addText);
					r2.removeView(listview);
					headertext.setVisibility(View.GONE);
					optionMenus.setVisibility(View.GONE);
					Text_options_pad.setVisibility(View.GONE);
					Text_options_pad.removeAllViews();
					// addVoiceInput empties optionMenus and makes it visible again, so the voice
					// panel replaces the popup.
					addVoiceInput();
					
				} else {
					emojiclick = false;
					setClick = false;
					if (keyboardly.getVisibility() == View.VISIBLE) {
						keyboardly.setVisibility(View.GONE);
					}
					r2.removeView(emojigrid);
					
					r2.removeView(view_addText);
					r2.removeView(listview);
					headertext.setVisibility(View.GONE);
					optionMenus.setVisibility(View.GONE);
					kv.setVisibility(View.VISIBLE);
					Text_options_pad.setVisibility(View.GONE);
					kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
					
					// When the editor layout was showing, the letters are rebuilt so closing the
					// panel does not bring the editor back.
					if(editorisOpen){
						SelectQuery();
						kv.setKeyboard(keyboard);
					}
					

				}
			}
		});
		relativelayout5.addView(voiceBtn);
		layout2.addView(relativelayout5);

		RelativeLayout relativelayout6 = new RelativeLayout(
				getApplicationContext());
		LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		relativelayout6.setGravity(Gravity.CENTER);
		layoutParams8.weight = 1.0F;
		relativelayout6.setLayoutParams(layoutParams8);

		Button layoutBtn = new Button(getApplicationContext());
		
		layoutBtn.setBackgroundResource(R.drawable.layoutpressxml);
			
		

		// Toggles the layout chooser the same way the voice button does, using the shared
		// emojiclick flag.
		layoutBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!emojiclick) {
					emojiclick = true;
					setClick = true;
					Utils.wordExist = true;
					kv.setVisibility(View.GONE);
					if (keyboardly.getVisibility() == View.VISIBLE) {
						keyboardly.setVisibility(View.GONE);
					}
					r2.removeView(emojigrid);
					r2.removeView(view_addText);
					r2.removeView(listview);
					headertext.setVisibility(View.GONE);
					optionMenus.setVisibility(View.GONE);
					Text_options_pad.setVisibility(View.GONE);
					Text_options_pad.removeAllViews();
					// addLayout also reuses optionMenus, so the chooser replaces the popup.
					addLayout();
					
				} else {
					emojiclick = false;
					setClick = false;

					if (keyboardly.getVisibility() == View.VISIBLE) {
						keyboardly.setVisibility(View.GONE);
					}
					r2.removeView(emojigrid);
					r2.removeView(view_addText);
					r2.removeView(listview);
					headertext.setVisibility(View.GONE);
					optionMenus.setVisibility(View.GONE);
					kv.setVisibility(View.VISIBLE);
					Text_options_pad.setVisibility(View.GONE);
					kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
					
					if(editorisOpen){
						SelectQuery();
						kv.setKeyboard(keyboard);
					}
					

				}
			}
		});
		relativelayout6.addView(layoutBtn);

		RelativeLayout relativelayout7 = new RelativeLayout(
				getApplicationContext());
		LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		relativelayout7.setGravity(Gravity.CENTER);
		layoutParams9.weight = 1.0F;
		relativelayout7.setLayoutParams(layoutParams9);

		Button textBtn = new Button(getApplicationContext());
		
			textBtn.setBackgroundResource(R.drawable.voicepressxml);
	
		textBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
			textBtn.setVisibility(View.GONE);
		relativelayout7.addView(textBtn);

		// Only language 0 has five layouts, so only it gets the layout button.
		if (Utils.CurrentLang == 0) {
			layout2.addView(relativelayout6);
		}

		AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.jellyanim);
		// Configures the shared image loader before the image cells are built.
		initImageLoader(getApplicationContext());

		// Everything from the image cells to attaching mainlayout sits in this try; if anything
		// throws, the popup stays empty and only the stack trace is printed.
		try {
		RelativeLayout relativelayout8 = new RelativeLayout(
				getApplicationContext());
		LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		relativelayout8.setGravity(Gravity.CENTER);
		layoutParams10.weight = 1.0F;
		relativelayout8.setLayoutParams(layoutParams10);

		// Square cells sized from keypad_banner; getDimension returns float pixels and the cast
		// truncates, e.g. 48.6 becomes 48. bannerImage2 reuses the same params.
		RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
				(int) getResources().getDimension(R.dimen.keypad_banner),
				(int) getResources().getDimension(R.dimen.keypad_banner));
		// First image cell, sized by bannerParams and stretched to fit with FIT_XY.
		bannerImage1 = new ImageView(getApplicationContext());
		bannerImage1.setLayoutParams(bannerParams);
		bannerImage1.setScaleType(ImageView.ScaleType.FIT_XY);

	
		initImageLoader(getApplicationContext());

		relativelayout8.addView(bannerImage1);
		layout2.addView(relativelayout8);



		RelativeLayout relativelayout9 = new RelativeLayout(
				getApplicationContext());
		LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		relativelayout9.setGravity(Gravity.CENTER);
		layoutParams11.weight = 1.0F;
		relativelayout9.setLayoutParams(layoutParams10);

		// Second image cell, sharing bannerParams with the first one.
		bannerImage2 = new ImageView(getApplicationContext());
		bannerImage2.setLayoutParams(bannerParams);
		bannerImage2.setScaleType(ImageView.ScaleType.FIT_XY);
	
	

		relativelayout9.addView(bannerImage2);
		layout2.addView(relativelayout9);		
		
		// Fades the popup in as it is filled.
		optionMenus.setAnimation( AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein));
		mainlayout.addView(optionlayout);
		mainlayout.addView(layout1);
		mainlayout.addView(layout2);
		optionMenus.addView(mainlayout);
	
		// Marks the popup as showing after every row has been attached.
		isPopupOpen = true;
		

		} catch (Exception e) {
			e.printStackTrace();
		}
		

	}

	/**
	 * Sets keyboardHeight from the screen size or the saved custom height for the current
	 * orientation, and emojiTabBarHeight as 40 dp in pixels.
	 */
	private void initilizeHeight() {
		Display display = ((WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (Utils.DynamicKeyboardHeight == -1) {
				// Default portrait height is a third of the screen height, for example 1920 / 3 =
				// 640 px; a saved value other than -1 replaces it.
				keyboardHeight = dm.heightPixels / 3;
			} else {
				keyboardHeight = Utils.DynamicKeyboardHeight;
			}
		} else {
			if (Utils.DynamicKeyboardHeightLandScape == -1) {
				// The computed landscape default is also stored in Utils.defaultLandHeight, but only
				// when no custom landscape height is set.
				keyboardHeight = dm.heightPixels / 2;
				// Landscape default is half the height, for example 1080 / 2 = 540 px.
				Utils.defaultLandHeight = keyboardHeight;
			} else {
				keyboardHeight = Utils.DynamicKeyboardHeightLandScape;
			}
		}
		// This bar height is taken away from the keyboard view's height to size each emoji grid.
		emojiTabBarHeight = Utils.DpToPx(getApplicationContext(), 40);

		// Suggestions and the automatic shift after a full stop are turned back on each time the
		// input view is built.
		tmpShowSuggestion = true;
	}

	/**
	 * Shows the key press preview if enabled and plays the key click sound
	 * if sound is on
	 * 
	 * @param keyCode
	 *            code of the pressed key
	 */
	private void playKeyClick(int keyCode) {
		// The system preview stays off in both branches; when previews are on, kv.pressEvent shows
		// the view's own preview instead.
		if (Utils.isPreviewEnabled && tempPreviceDontShow) {
			kv.setPreviewEnabled(false);
			kv.pressEvent(keyCode);
		} else {
			kv.setPreviewEnabled(false);
		}

		if (Utils.isSoundOn) {
			// The click sound depends on the key: spacebar for 32, return for done, delete for
			// delete, and the standard click for every other code, played at Utils.mFxVolume.
			int sound = AudioManager.FX_KEYPRESS_STANDARD;
			switch (keyCode) {
			case 32:
				sound = AudioManager.FX_KEYPRESS_SPACEBAR;
				break;
			case Keyboard.KEYCODE_DONE:
				sound = AudioManager.FX_KEYPRESS_RETURN;
				break;
			case Keyboard.KEYCODE_DELETE:
				sound = AudioManager.FX_KEYPRESS_DELETE;
				break;
			}
			mAudioManager.playSoundEffect(sound, Utils.mFxVolume);
		}
	}

	/**
	 * Opens the language and layout panel: it updates the second layout button, binds the language
	 * list and sets shift from the text, then shows the panel only when Utils.tmp_flg is 0.
	 */
	private void setkeyboardLayoutData() {
		setButtonVisibity();
		langlist(v);

		if (optionMenus.getVisibility() == View.VISIBLE) {
			optionMenus.setVisibility(View.GONE);
		}

		// With any other Utils.tmp_flg value the popup is hidden but the keyboard view stays as it
		// is.
		if (Utils.tmp_flg == 0) {
			keyboardly.setVisibility(View.VISIBLE);
			keyboardly.setAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.fadein));
			kv.setVisibility(View.GONE);
			r2.removeView(emojigrid);
			headertext.setVisibility(View.GONE);
			caps = false;
		}
	}

	/**
	 * Opens the template panel over unshifted letters; after this, typed letters filter the list
	 * through templateString.
	 */
	private void search_templates() {
		flTemplate.setVisibility(View.VISIBLE);
		isTempleteVisible = true;
		isTemplateOpen = true;
		SelectQuery();
		kv.setKeyboard(keyboard);
		kv.setVisibility(View.VISIBLE);
		// lvTemplate is first bound here, so the add-template button relies on this method having
		// run before it.
		lvTemplate = (ListView) v.findViewById(R.id.list_view);
		templateAdapter = new AdapterTemplate(getApplicationContext(),
				Utils.TemplatsArray);
		lvTemplate.setAdapter(templateAdapter);
		// Turns on the list's own text filtering.
		lvTemplate.setTextFilterEnabled(true);
	}

	/**
	 * Sets the shift state from the character before the cursor. If that read throws, for example
	 * on an empty field where charAt(0) has nothing to read, shift is switched on unless
	 * newcapital is set, and only while auto-capitals are on.
	 */
	private void langlist(View v) {
		checkflg = false;
		// The list keeps its previous adapter when Utils.mainAdapter is null.
		SelectedLanglist = (ListView) v.findViewById(R.id.keyboardlang);
		if (Utils.mainAdapter != null) {
			SelectedLanglist.setAdapter(Utils.mainAdapter);
		}
		try {

			// With caps lock on, the lock flags are kept and the text is not read.
			if (newcapital) {
				caps = true;
				capsonoffflg = true;
			} else {
				char subject = getCurrentInputConnection()
						.getTextBeforeCursor(1, 0).charAt(0);
				boolean isUpper = Character.isUpperCase(subject);
				// An uppercase letter before the cursor with Utils.isCapsOn set sends a shift
				// key through onKey so the layout leaves shift.
				if (Character.isLetter(subject) && isUpper && Utils.isCapsOn) {
					capsonoffflg = false;
					caps = false;
					onKey(Keyboard.KEYCODE_SHIFT, new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 });
				}
			}
		} catch (Exception e) {
			if (!newcapital && Utils.isCapsOn) {
				caps = true;
				capsonoffflg = false;
				SelectQuertyShiftOn();
			}
		}
	}

	/**
	 * Colors the emoji tabs: tab i gets the pressed background of theme key, and every other tab
	 * the unpressed one at its own tag index; a theme outside 0 to 8 changes nothing.
	 */
	private void setTabBg(int i, int key) {
		if (key == 0) {
			for (ImageButton ib : btnArray) {
				int position = Integer.parseInt((String) ib.getTag());
				if (position == i) {
					// For example, with theme 2 and tab 3 selected, tab 3 gets resid2[3] and the
					// others get selector2 at their tags.
					ib.setBackgroundResource(resid[i]);
				} else
					ib.setBackgroundResource(selector[position]);
			}
		} else if (key == 1) {
			for (ImageButton ib : btnArray) {
				int position = Integer.parseInt((String) ib.getTag());
				if (position == i) {
					ib.setBackgroundResource(resid1[i]);
				} else
					ib.setBackgroundResource(selector1[position]);
			}

		} else if (key == 2) {
			for (ImageButton ib : btnArray) {
				int position = Integer.parseInt((String) ib.getTag());
				if (position == i) {
					ib.setBackgroundResource(resid2[i]);
				} else
					ib.setBackgroundResource(selector2[position]);
			}
		} else if (key == 3) {
			for (ImageButton ib : btnArray) {
				int position = Integer.parseInt((String) ib.getTag());
				if (position == i) {
					ib.setBackgroundResource(resid3[i]);
				} else
					ib.setBackgroundResource(selector3[position]);
			}
		} else if (key == 4) {
			for (ImageButton ib : btnArray) {
				int position = Integer.parseInt((String) ib.getTag());
				if (position == i) {
					ib.setBackgroundResource(resid4[i]);
				} else
					ib.setBackgroundResource(selector4[position]);
			}
		} else if (key == 5) {
			for (ImageButton ib : btnArray) {
				int position = Integer.parseInt((String) ib.getTag());
				if (position == i) {
					ib.setBackgroundResource(resid5[i]);
				} else
					ib.setBackgroundResource(selector5[position]);
			}
		} else if (key == 6) {
			for (ImageButton ib : btnArray) {
				int position = Integer.parseInt((String) ib.getTag());
				if (position == i) {
					ib.setBackgroundResource(resid6[i]);
				} else
					ib.setBackgroundResource(selector6[position]);
			}
		} else if (key == 7) {
			for (ImageButton ib : btnArray) {
				int position = Integer.parseInt((String) ib.getTag());
				if (position == i) {
					ib.setBackgroundResource(resid7[i]);
				} else
					ib.setBackgroundResource(selector7[position]);
			}
		} else if (key == 8) {
			for (ImageButton ib : btnArray) {
				int position = Integer.parseInt((String) ib.getTag());
				if (position == i) {
					ib.setBackgroundResource(resid8[i]);
				} else {
					ib.setBackgroundResource(selector8[position]);
				}
			}
		}
	}
	
	/**
	 * Builds a grid of 133 names, "emoji1" to "emoji133", with adapter argument 0, but does not
	 * add it to r2; callers attach it.
	 */
	private void initEmojiAdapter() {
		icons = null;
		icons = new ArrayList<String>();

		for (int i = 1; i <= 133; ++i) {
			icons.add("emoji" + i);
		}
		r2.removeView(emojigrid);
		emojigrid = null;
		emojigrid = new GridView(this);
		emojigrid.setNumColumns(8);
		emojigrid.setGravity(Gravity.CENTER);
		// Same height rule as the other tabs: the keyboard view's height minus the tab bar.
		emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, kv.getHeight() - emojiTabBarHeight));

		adapter = new AdapterEmojis(getApplicationContext(), icons, 0);
		emojigrid.setAdapter(adapter);
	}

	/**
	 * Binds the panels and wires the close, layout, theme, search and template buttons;
	 * setHintString runs first so the suggestion strip exists before any key can use it.
	 */
	private void initArrayList(View tabsView) {
		setHintString();
		// The tab buttons come from tabsView; every other view is looked up in v.
		flTemplate = (FrameLayout) v.findViewById(R.id.fl_template);
		// Row that offers to save the typed text as a new template.
		templateLayout = (RelativeLayout) v.findViewById(R.id.templateLayout);
		optionMenus = (RelativeLayout) v.findViewById(R.id.customMenulay);
		Text_options_pad = (RelativeLayout) v
				.findViewById(R.id.customText_option_pad);
		((Button) v.findViewById(R.id.closeImeButton))
				.setOnClickListener(new View.OnClickListener() {
					// Hides the keyboard, finishes any open search screen, stops listening for
					// shakes and forgets shakeWord.
					public void onClick(View v) {
						requestHideSelf(0);
						templateAdded = false;
						kv.closing();
						if (Search.SearchAct != null)
							Search.SearchAct.finish();
						if (AccelerometerManager.isListening()) {
							AccelerometerManager.stopListening();
						}
						shakeWord = "";
					}
				});

		((Button) v.findViewById(R.id.setKeyboardLay1Btn))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SetKeyBoardLayout1();
					}
				});

		((Button) v.findViewById(R.id.setKeyboardLay2Btn))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SetKeyBoardLayout2();
					}
				});

		((Button) v.findViewById(R.id.btnTheme))
				.setOnClickListener(OnClickTheme);

		// Tab buttons are collected in tab index order so their positions match the indexes stored
		// in their tags.
		btnArray = null;
		btnArray = new ArrayList<ImageButton>();
		btnArray.add((ImageButton) tabsView.findViewById(R.id.emojis_tab_1_people));
		btnArray.add((ImageButton) tabsView.findViewById(R.id.emojis_tab_1_flower));
		btnArray.add((ImageButton) tabsView.findViewById(R.id.emojis_tab_1_bell));
		btnArray.add((ImageButton) tabsView.findViewById(R.id.emojis_tab_1_car));
		btnArray.add((ImageButton) tabsView.findViewById(R.id.emojis_tab_1_symbol));
		// The vibrator and audio manager are fetched here, so key clicks and vibration need the
		// input view to have been built first.
		mVibrator = VibratorCompat.getInstance(this);
		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		mainMenu = (LinearLayout) v.findViewById(R.id.mainMenuLay);
		((Button) v.findViewById(R.id.btn_Search))
				.setOnClickListener(new View.OnClickListener() {
					// Hides the template panel and starts the search screen in a new, cleared task
					// unless it is already open.
					public void onClick(View v) {
						tempPreviceDontShow = true;
						flTemplate.setVisibility(View.GONE);
						isTempleteVisible = false;
						isPopupOpen = false;
						if (!Utils.isSearchOpen) {
							Intent SearchIntent = new Intent(
									getApplicationContext(), Search.class);
							SearchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TASK);
							SearchIntent.putExtra("fontflg", true);
							startActivity(SearchIntent);
						}

					}
				});
		((Button) v.findViewById(R.id.addTemplate))
				.setOnClickListener(new View.OnClickListener() {
					// Saves templateString as a new template; one leading space is dropped, so "
					// hello" is stored as "hello".
					public void onClick(View view) {
						if (templateString.startsWith(" ")) {
							templateString = templateString.substring(1,
									templateString.length());
						}
						// A new editor is taken for this write.
						edit = prefs.edit();
						HashSet<String> tmpTemplateSet = new HashSet<String>();
						Utils.TemplatsArray.add(templateString);
						templateString = "";
						templateAdded = true;
						tempPreviceDontShow = true;
						templateLayout.setVisibility(View.GONE);
						flTemplate.setVisibility(View.GONE);
						isTempleteVisible = false;
						lvTemplate.setVisibility(View.VISIBLE);

						// Saving as a set keeps each distinct template once and does not keep list
						// order.
						tmpTemplateSet.addAll(Utils.TemplatsArray);
						edit.putStringSet("templates", tmpTemplateSet);
						edit.commit();
						templateAdapter = new AdapterTemplate(
								getApplicationContext(), Utils.TemplatsArray);
						// A new adapter is built so the list shows the added template.
						lvTemplate.setAdapter(templateAdapter);

						lvTemplate.setTextFilterEnabled(true);
						// A space is committed after the template is saved.
						getCurrentInputConnection().commitText(" ", 1);
						Toast.makeText(getApplicationContext(),
								"Successfully Template Added",
								Toast.LENGTH_SHORT).show();

					}
				});

		((Button) v.findViewById(R.id.btn_template))
				.setOnClickListener(new View.OnClickListener() {
					// Resets the popup and template flags, closes the emoji, layout and option
					// panels, then opens the template panel.
					public void onClick(View view) {
						tempTemplateList = null;
						tempTemplateList = new ArrayList<String>();
						tempPreviceDontShow = true;
						setClick = false;
						isPopupOpen = false;
						templateAdded = false;
						if (keyboardly.getVisibility() == View.VISIBLE) {
							keyboardly.setVisibility(View.GONE);
						}
						r2.removeView(emojigrid);
						r2.removeView(view_addText);
						r2.removeView(listview);
						headertext.setVisibility(View.GONE);
						optionMenus.setVisibility(View.GONE);
						search_templates();

					}
				});

	}

	/**
	 * Finds the word that ends at the cursor and starts a suggestion lookup for it; the density
	 * argument is not read here.
	 */
	private void showhintnewkeyboard(int density, InputConnection ic) {
		word = "";
		// The whole text before the cursor is fetched; when it is empty, only word is cleared and
		// no lookup starts.
		CharSequence s = ic.getTextBeforeCursor(Integer.MAX_VALUE, 0);
		int cursorpos = s.toString().length();
		if (cursorpos >= 1) {
			boolean appendflg = false;
			// collect the characters of the current word, walking back from the cursor
			while (cursorpos != 0) {
				// A space, newline, comma or full stop ends the word; the strip is hidden only
				// when it comes straight before the cursor, meaning no word is being typed.
				char ch = s.toString().charAt(cursorpos - 1);
				if (ch == '\n' || ch == ',' || ch == '.') {
					Utils.wordExist = true;
					if (Utils.isSuggestionOn) {
						if (appendflg == false) {
							hindLayout.setVisibility(View.GONE);
							mainMenu.setVisibility(View.VISIBLE);
						}
					}
					break;
				} else if (ch != ' ') {
					// Characters are collected from the cursor backwards, so "see wor" gives "row"
					// before the reversal below.
					word += "" + s.toString().charAt(cursorpos - 1);
					if (Utils.isSuggestionOn) {
						hindLayout.setVisibility(View.VISIBLE);
						mainMenu.setVisibility(View.GONE);
						appendflg = true;
					}
					cursorpos--;
				} else {

					Utils.wordExist = true;
					if (Utils.isSuggestionOn) {
						if (appendflg == false) {
							hindLayout.setVisibility(View.GONE);
							mainMenu.setVisibility(View.VISIBLE);
						}
					}
					break;
				}
			}
			// Reversing gives the word in reading order, for example "row" becomes "wor".
			word = new StringBuilder(word).reverse().toString();
			// Each key starts a new task; the task reads word when it runs and when it finishes,
			// so a newer key can change it in between.
			new myAsyncTask().execute();
		}
	}

	/**
	 * Binds the suggestion strip and its click handler; initArrayList calls this before anything
	 * else.
	 */
	private void setHintString() {
		hindLayout = (LinearLayout) v.findViewById(R.id.hintword);
		hlist = (HorizontalListView) v.findViewById(R.id.horizontalListView1);
		hlist.setVisibility(View.VISIBLE);
		hlist.setOnItemClickListener(SuggectionItemClickEvent);
	}

	/**
	 * Same rebuild as the other tabs with 70 names, "tr1" to "tr70", and adapter argument 3.
	 */
	private void getcar() {
		icons = null;
		icons = new ArrayList<String>();
		r2.removeView(emojigrid);

		for (int i = 1; i <= 70; ++i) {
			icons.add("tr" + i);
		}
		emojigrid = null;
		emojigrid = new GridView(this);
		emojigrid.setNumColumns(8);
		emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, kv.getHeight() - emojiTabBarHeight));

		adapter = new AdapterEmojis(getApplicationContext(), icons, 3);
		emojigrid.setAdapter(adapter);
		r2.addView(emojigrid);
	}

	/**
	 * Shows the caps-lock layout with the lock icon on shift; it sets caps to false itself, so
	 * every caller sets caps to true right after.
	 */
	public void CapsOn() {
		caps = false;
		if (Utils.flg_lang_change == 0) {
			keyboard = new settingUtilsKeyBoard(this,
					capsOnquerty[Utils.CurrentLang], keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		} else if (Utils.flg_lang_change == 1) {
			keyboard = new settingUtilsKeyBoard(this,
					capsOn3key[Utils.CurrentLang], keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		} else if (Utils.flg_lang_change == 2) {
			keyboard = new settingUtilsKeyBoard(this,
					capsonlayout3[Utils.CurrentLang], keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		} else if (Utils.flg_lang_change == 3) {
			keyboard = new settingUtilsKeyBoard(this,
					capsonlayout4[Utils.CurrentLang], keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		} else if (Utils.flg_lang_change == 4) {
			keyboard = new settingUtilsKeyBoard(this,
					capsonlayout5[Utils.CurrentLang], keyboardHeight, 0);
			kv.setKeyboard(keyboard);
		}

		for (Keyboard.Key key : keyboard.getKeys()) {

			switch (Integer.parseInt(key.codes[0] + "")) {
			case Keyboard.KEYCODE_DELETE:
				key.icon = deleteDrawable;
				break;
			// -2264 gets the delete icon and -978903 the shift icon, the same as delete and shift.
			case -2264:
				key.icon = deleteDrawable;
				break;
			case Keyboard.KEYCODE_SHIFT:
				// The lock icon is set here rather than in commonkeyTask, which would show the
				// unshifted icon.
				key.icon = shiftOnDrawable1;
				break;
			case -978903:
				key.icon = shiftOnDrawable1;
				break;
			case Keyboard.KEYCODE_DONE:
				key.icon = enterDrawable;
				break;
			case 32:
				key.icon = spaceDrawable;
				break;
			}
		}
		kv.invalidateAllKeys();
	}

    /**
     * Chooses layout 0, saves it under "layout" and shows the keyboard; newcapital was just
     * cleared, so the shift branch below always runs.
     */
    public void SetKeyBoardLayout1() {
        setClick = false;
        newcapital = false;
        keyboardly.setVisibility(View.GONE);
        kv.setVisibility(View.VISIBLE);
        r2.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        edit = prefs.edit();
        Utils.flg_lang_change = 0;
        edit.putInt("layout", Utils.flg_lang_change);
        edit.commit();
        if (!newcapital) {
            if (Utils.isCapsOn) {
                capsonoffflg = false;
                caps = false;
                // With auto-capitals on, caps is false before the shift key goes through onKey, so
                // shift flips it to true and shows the one-shot shift for the first letter.
                this.onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1,-1, -1, -1, -1, -1,-1, -1});
            } else
                SelectQuertyShiftOff();
        }
        kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadein));
    }

    /**
     * Chooses layout 1; the -2830 key sent first runs onKey's common reset, including clearing
     * checkflg, while the layout it builds is replaced once flg_lang_change is set below.
     */
    public void SetKeyBoardLayout2() {
        setClick = false;
        newcapital = false;
        // If Utils.deleteFlg is set, this onKey call only consumes the flag and redraws.
        this.onKey(-2830, new int[]{-1, -1, -1, -1, -1,-1, -1, -1, -1, -1,-1, -1});
        keyboardly.setVisibility(View.GONE);
        kv.setVisibility(View.VISIBLE);
        r2.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        edit = prefs.edit();
        Utils.flg_lang_change = 1;
        edit.putInt("layout", Utils.flg_lang_change);
        edit.commit();
        if (!newcapital) {
            if (Utils.isCapsOn) {
                capsonoffflg = false;
                caps = false;
                this.onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1,-1, -1, -1, -1, -1,-1, -1});
            } else
                SelectQuertyShiftOff();
        }
        kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadein));
    }

    /**
     * Same steps as SetKeyBoardLayout2 for layout 2; setClick is cleared by the onKey call instead
     * of directly.
     */
    public void SetKeyBoardLayout3() {
        newcapital = false;
        this.onKey(-2830, new int[]{-1, -1, -1, -1, -1,-1, -1, -1, -1, -1,-1, -1});
        keyboardly.setVisibility(View.GONE);
        kv.setVisibility(View.VISIBLE);
        r2.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        edit = prefs.edit();
        Utils.flg_lang_change = 2;
        edit.putInt("layout", Utils.flg_lang_change);
        edit.commit();
        if (!newcapital) {
            if (Utils.isCapsOn) {
                capsonoffflg = false;
                caps = false;
                this.onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1,-1, -1, -1, -1, -1,-1, -1});
            } else
                SelectQuertyShiftOff();
        }
        kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadein));
    }

    /**
     * Same steps as SetKeyBoardLayout2 for layout 3.
     */
    public void SetKeyBoardLayout4() {
        newcapital = false;
        this.onKey(-2830, new int[]{-1, -1, -1, -1, -1,-1, -1, -1, -1, -1,-1, -1});
        keyboardly.setVisibility(View.GONE);
        kv.setVisibility(View.VISIBLE);
        r2.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        edit = prefs.edit();
        Utils.flg_lang_change = 3;
        edit.putInt("layout", Utils.flg_lang_change);
        edit.commit();
        if (!newcapital) {
            if (Utils.isCapsOn) {
                capsonoffflg = false;
                caps = false;
                this.onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1,-1, -1, -1, -1, -1,-1, -1});
            } else
                SelectQuertyShiftOff();
        }
        kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadein));
    }

    /**
     * Same steps as SetKeyBoardLayout2 for layout 4.
     */
    public void SetKeyBoardLayout5() {

        newcapital = false;
        this.onKey(-2830, new int[]{-1, -1, -1, -1, -1,-1, -1, -1, -1, -1,-1, -1});
        keyboardly.setVisibility(View.GONE);
        kv.setVisibility(View.VISIBLE);
        r2.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        edit = prefs.edit();
        Utils.flg_lang_change = 4;
        edit.putInt("layout", Utils.flg_lang_change);
        edit.commit();

        if (!newcapital) {
            if (Utils.isCapsOn) {
                capsonoffflg = false;
                caps = false;
                this.onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1,-1, -1, -1, -1, -1,-1, -1});
            } else
                SelectQuertyShiftOff();
        }
        kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadein));
    }

    /**
     * Commits the template result at pos; a position outside Utils.resulttemp throws.
     */
    public void SetNewTemplats(int pos) {
        getCurrentInputConnection().commitText(Utils.resulttemp.get(pos), 1);
    }

    /**
     * Resets the keyboard view with kv.init(), then chooses layout 0 and loads the letters the
     * same way SetKeyBoardLayout1 does.
     */
    public void SetSelectKeyBoard() {
        setClick = false;
        kv.init();
        newcapital = false;
        keyboardly.setVisibility(View.GONE);
        kv.setVisibility(View.VISIBLE);
        r2.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        edit = prefs.edit();
        Utils.flg_lang_change = 0;
        edit.putInt("layout", Utils.flg_lang_change);
        edit.commit();
        if (!newcapital) {
            if (Utils.isCapsOn) {
                capsonoffflg = false;
                caps = false;
                this.onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1,-1, -1, -1, -1, -1,-1, -1});
            } else
                SelectQuertyShiftOff();
        }
        kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadein));
    }

    @Override
    public View onCreateInputView() {
        // Per-view state is reset before the view is inflated, since onStartInputView calls this
        // for every input session.
        tempTemplateList = null;
        tempTemplateList = new ArrayList<String>();
        tempPreviceDontShow = true;
        templateAdded = false;
        // The height has to exist before SelectQuery, because every layout is built with it.
        initilizeHeight();
        editorisOpen = false;
        isPopupOpen = false;
        emojiclick = false;
        wordscomesfromdelete = false;
        shakeventflg = false;
        shakeWord = "";
        Utils.wordExist = true;
        setClick = false;
        templateString = "";
        // Preferences are fetched once and kept for later builds.
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }
        // The letters are built before the theme switch so the icon loop after it has a keyboard
        // to work on.
        SelectQuery();
        int themeNo = prefs.getInt("theme_no", 0);
        Utils.setStaticVariables(getApplicationContext());
        selectedTheme = themeNo;
        Utils.selectedThemeNo = themeNo;
        // These tables have entries for themes 0 to 8 only, so a saved theme number outside that
        // range throws here.
        shiftOffDrawable = getResources().getDrawable(shiftOffKeys[themeNo]);
        shiftOnDrawable = getResources().getDrawable(shiftOnKeys[themeNo]);
        shiftOnDrawable1 = getResources().getDrawable(shiftOnKeys1[themeNo]);
        spaceDrawable = getResources().getDrawable(spaceKeys[themeNo]);
        enterDrawable = getResources().getDrawable(enterKeys[themeNo]);
        deleteDrawable = getResources().getDrawable(deleteKeys[themeNo]);
        // A fresh map is made for each build; the cursor keys clear it during use.
        mMiniKeyboardCache = new HashMap<Keyboard.Key, View>();
        Toggle_selection = false;
        Utils.setLangAdapter(this);
        checkflg = false;
        // The nine cases differ only in the inflated layout and the theme number passed to the tab
        // wiring; each binds rl, r2, kv, keyboardly and headertext from the new view.
        switch (themeNo) {
            case 0: {
                caps = false;
                v = getLayoutInflater().inflate(R.layout.mykeyboard, null);
                headertext = (LinearLayout) v.findViewById(R.id.rl_headertext);
                rl = v.findViewById(R.id.contents);
                r2 = v.findViewById(R.id.contents1);
                kv = v.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) v.findViewById(R.id.keyboardly);
                initArrayList(v);
                allkeyboardclickEvent(0);
                break;
            }
            case 1: {
                caps = false;
                v = getLayoutInflater().inflate(R.layout.mykeyboard1, null);
                headertext = (LinearLayout) v.findViewById(R.id.rl_headertext);
                rl = v.findViewById(R.id.contents);
                r2 = v.findViewById(R.id.contents1);
                kv = v.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) v.findViewById(R.id.keyboardly);
                initArrayList(v);
                allkeyboardclickEvent(1);
                break;
            }
            case 2: {
                caps = false;
                v = getLayoutInflater().inflate(R.layout.mykeyboard2, null);
                headertext = (LinearLayout) v.findViewById(R.id.rl_headertext);
                rl = v.findViewById(R.id.contents);
                r2 = v.findViewById(R.id.contents1);
                keyboardly = (LinearLayout) v.findViewById(R.id.keyboardly);
                kv = v.findViewById(R.id.keyboard);
                initArrayList(v);
                allkeyboardclickEvent(2);
                break;
            }
            case 3: {
                caps = false;
                v = getLayoutInflater().inflate(R.layout.mykeyboard3, null);
                headertext = (LinearLayout) v.findViewById(R.id.rl_headertext);
                rl = v.findViewById(R.id.contents);
                r2 = v.findViewById(R.id.contents1);
                keyboardly = (LinearLayout) v.findViewById(R.id.keyboardly);
                kv = v.findViewById(R.id.keyboard);
                initArrayList(v);
                allkeyboardclickEvent(3);
                break;
            }
            case 4: {
                caps = false;
                v = getLayoutInflater().inflate(R.layout.mykeyboard4, null);
                headertext = (LinearLayout) v.findViewById(R.id.rl_headertext);
                rl = v.findViewById(R.id.contents);
                r2 = v.findViewById(R.id.contents1);
                keyboardly = (LinearLayout) v.findViewById(R.id.keyboardly);
                kv = v.findViewById(R.id.keyboard);
                initArrayList(v);
                allkeyboardclickEvent(4);
                break;
            }
            case 5: {
                caps = false;
                v = getLayoutInflater().inflate(R.layout.mykeyboard5, null);
                headertext = (LinearLayout) v.findViewById(R.id.rl_headertext);
                rl = v.findViewById(R.id.contents);
                r2 = v.findViewById(R.id.contents1);
                keyboardly = (LinearLayout) v.findViewById(R.id.keyboardly);
                kv = v.findViewById(R.id.keyboard);
                initArrayList(v);
                allkeyboardclickEvent(5);
                break;
            }
            case 6: {
                caps = false;
                v = getLayoutInflater().inflate(R.layout.mykeyboard6, null);
                headertext = (LinearLayout) v.findViewById(R.id.rl_headertext);
                rl = v.findViewById(R.id.contents);
                r2 = v.findViewById(R.id.contents1);
                keyboardly = (LinearLayout) v.findViewById(R.id.keyboardly);
                kv = v.findViewById(R.id.keyboard);
                initArrayList(v);
                allkeyboardclickEvent(6);
                break;
            }
            case 7: {
                caps = false;
                v = getLayoutInflater().inflate(R.layout.mykeyboard7, null);
                headertext = (LinearLayout) v.findViewById(R.id.rl_headertext);
                rl = v.findViewById(R.id.contents);
                r2 = v.findViewById(R.id.contents1);
                kv = v.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) v.findViewById(R.id.keyboardly);
                initArrayList(v);
                allkeyboardclickEvent(7);
                break;
            }
            case 8: {
                caps = false;
                v = getLayoutInflater().inflate(R.layout.mykeyboard8, null);
                headertext = (LinearLayout) v.findViewById(R.id.rl_headertext);
                rl = v.findViewById(R.id.contents);
                r2 = v.findViewById(R.id.contents1);
                kv = v.findViewById(R.id.keyboard);
                keyboardly = (LinearLayout) v.findViewById(R.id.keyboardly);
                initArrayList(v);
                allkeyboardclickEvent(8);
                break;
            }
        }

        // Uses the saved image for the current orientation; decodeFile returns null when the file
        // is missing or unreadable, and the background is then left unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir()
                    .getAbsolutePath() + "/keyboard_image.png");
            if (bitmap != null)
                rl.setBackgroundDrawable(new BitmapDrawable(bitmap));
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir()
                    .getAbsolutePath() + "/keyboard_image_land.png");
            if (bitmap != null)
                rl.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
        // Same unshifted icons as commonkeyTask, set before the keyboard is first shown.
        for (Keyboard.Key key : keyboard.getKeys()) {
            int code = Integer.parseInt(key.codes[0] + "");
            switch (code) {
                case Keyboard.KEYCODE_SHIFT:
                    key.icon = shiftOffDrawable;
                    break;
                case 32:
                    key.icon = spaceDrawable;
                    break;
                case Keyboard.KEYCODE_DELETE:
                    key.icon = deleteDrawable;
                    break;
                case Keyboard.KEYCODE_DONE:
                    key.icon = enterDrawable;
                    break;
                case -2264:
                    key.icon = deleteDrawable;
                    break;
                case -978903:
                    key.icon = shiftOffDrawable;
                    break;
            }
        }
        // A BitmapDrawable with no bitmap draws nothing, so the keyboard view shows whatever is
        // behind it.
        kv.setBackgroundDrawable(new BitmapDrawable());
        kv.setKeyboard(keyboard);
        // Key events from the view come back to onKey, onPress and onRelease of this service.
        kv.setOnKeyboardActionListener(this);
        kv.invalidate();
        // The new root view is stored in Utils.commonView for code outside this class.
        Utils.commonView = v;
        return v;
    }

    /**
     * Commits the people emoji at the tapped grid position; a position outside
     * EmojiUtils.peopleEmoji throws.
     */
    public void clickevent(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.peopleEmoji[position], 1);
    }

    /**
     * Commits the heart emoji string at the given position.
     */
    public void clickeventHeartEmoji(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.heart_unicode[position], 1);
    }

    /**
     * Commits the car-tab emoji string at the given position.
     */
    public void clickeventcar(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.carEmoji[position], 1);
    }

    /**
     * Commits the entry of EmojiUtils.bellEmoji at the given position.
     */
    public void clickeventfg(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.bellEmoji[position], 1);
    }

    /**
     * Commits the flower-tab emoji string at the given position.
     */
    public void clickeventfl(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.flowerEmoji[position], 1);
    }

    /**
     * Commits the symbol string at the given position.
     */
    public void clickeventsymbol(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.symbolEmoji[position], 1);
    }

    /**
     * Maps a recognizer error code to a message from errorMessages; adderrmsg must have filled the
     * list, since calling get on a null list throws.
     */
    public String getErrorText(int errorCode) {
        String message;

        switch (errorCode) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                // errorMessages must hold at least ten messages in this order: 0 audio, 1 client, 2
                // permissions, 3 network, 4 network timeout, 5 no match, 6 busy, 7 server, 8
                // speech timeout, 9 anything else. A shorter list throws on the first code that
                // maps past its end.
                message = errorMessages.get(4);
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                message = errorMessages.get(3);
                break;
            case SpeechRecognizer.ERROR_AUDIO:
                message = errorMessages.get(0);
                break;
            case SpeechRecognizer.ERROR_SERVER:
                message = errorMessages.get(7);
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                message = errorMessages.get(1);
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                message = errorMessages.get(8);
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                message = errorMessages.get(5);
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                message = errorMessages.get(6);
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                message = errorMessages.get(2);
                break;
            default:
                message = errorMessages.get(9);
                break;
        }
        return message;
    }

    /**
     * Positions 0 to 4 from the layout chooser select layouts 1 to 5, each fading out and emptying
     * optionMenus; any other position does nothing.
     */
    public void gridLayoutClick(int position) {
        switch (position) {
            case 0:
                optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout));
                SetKeyBoardLayout1();
                optionMenus.removeAllViews();
                break;
            case 1:
                optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout));
                SetKeyBoardLayout2();
                optionMenus.removeAllViews();
                break;
            case 2:
                optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout));
                SetKeyBoardLayout3();
                optionMenus.removeAllViews();
                break;
            case 3:
                optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout));
                SetKeyBoardLayout4();
                optionMenus.removeAllViews();
                break;
            case 4:
                optionMenus.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout));
                SetKeyBoardLayout5();
                optionMenus.removeAllViews();
                break;
        }
    }

    /**
     * Looks up a drawable by name in this package; getIdentifier returns 0 when no drawable has
     * that name, and the class argument is not read.
     */
    public int getResId(String resName, Class<?> c) {
        return getResources().getIdentifier(resName, "drawable", getPackageName());
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
    }

    @Override
    public void onDestroy() {
        // Stops shake listening so the accelerometer listener does not outlive the service.
        super.onDestroy();
        if (AccelerometerManager.isListening())
            AccelerometerManager.stopListening();
        shakeWord = "";
    }

    @Override
    public boolean onEvaluateInputViewShown() {
        // Each time the view is about to show, the background image is reloaded, so a newly saved
        // image appears without rebuilding the view.
        if (v != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir()
                        .getAbsolutePath() + "/keyboard_image.png");
                if (bitmap != null)
                    rl.setBackgroundDrawable(new BitmapDrawable(bitmap));
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir()
                        .getAbsolutePath() + "/keyboard_image_land.png");
                if (bitmap != null)
                    rl.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
        return super.onEvaluateInputViewShown();
    }

    /**
     * Returns false for the fourteen language indexes that have a single layout, the same set
     * addLayout and setButtonVisibity test; the three lists must be changed together.
     */
    public boolean hasSwitchLayout(){
        if (Utils.CurrentLang == 3
                || Utils.CurrentLang == 13
                || Utils.CurrentLang == 17
                || Utils.CurrentLang == 21
                || Utils.CurrentLang == 22
                || Utils.CurrentLang == 23
                || Utils.CurrentLang == 27
                || Utils.CurrentLang == 32
                || Utils.CurrentLang == 37
                || Utils.CurrentLang == 41
                || Utils.CurrentLang == 42
                || Utils.CurrentLang == 43
                || Utils.CurrentLang == 44
                || Utils.CurrentLang == 45){
            return false;
        }
        return true;
    }

    /**
     * Initialize ImageLoader with configuration.
     */
    public void initImageLoader(Context context) {
        // Configures the shared loader for lower thread priority, newest-first loading, MD5 file
        // names in the disk cache and one size per image in memory.
        imageLoader = ImageLoader.getInstance();
        // Create global configuration and initialize ImageLoader with this configuration
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        imageLoader.init(config);
    }


    /**
     * Once speech starts, the bar switches to a 0 to 10 scale that onRmsChanged fills.
     */
    public void onBeginningOfSpeech() {
        progressBar.setIndeterminate(false);
        progressBar.setMax(10);
    }

    /**
     * Unchecking the toggle runs its listener, which stops the recognizer and shows the waiting
     * text.
     */
    public void onEndOfSpeech() {
        progressBar.setIndeterminate(true);
        toggleButton.setChecked(false);
    }

    /**
     * Unchecks the toggle, which also stops listening, then shows the message for the error code.
     */
    public void onError(int errorCode) {
        toggleButton.setChecked(false);
        returnedText.setText(getErrorText(errorCode));
        toggleButton.setBackgroundResource(R.drawable.speakpressxml);
    }

    @Override
    @SuppressLint("NewApi")
    public void onKey(int keyCode, int[] keyCodes) {
        // Every key first clears the popup toggle, removes the emoji grid, shows the keyboard view
        // and hides the emoji tab bar, so any key press brings the letters back into view.
        final InputConnection ic = getCurrentInputConnection();
        setClick=false;
        r2.removeView(emojigrid);
        kv.setVisibility(View.VISIBLE);
        if(headertext.getVisibility()==View.VISIBLE){
            headertext.setVisibility(View.GONE);
        }
        // The key that finds this flag set is consumed: only the redraw and the flag reset happen.
        if(Utils.deleteFlg){
            kv.invalidateAllKeys();
            Utils.deleteFlg=false;
            return;
        }

        switch (keyCode) {
            // Returns to the letters for layouts 1 to 4 and sets shift from the text before the
            // cursor; with layout 0 this key changes only the flags.
            case -2831:
                Utils.wordExist=true;
                checkflg = false;
                if (Utils.flg_lang_change != 0) {
                    if (Utils.flg_lang_change == 1) {
                        keyboard = new settingUtilsKeyBoard(this,
                                default3keyquerty[Utils.CurrentLang], keyboardHeight,0);
                    }

                    if (Utils.flg_lang_change == 2) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout3simple[Utils.CurrentLang], keyboardHeight,0);
                    }

                    if (Utils.flg_lang_change == 3) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout4simple[Utils.CurrentLang], keyboardHeight,0);
                    }
                    if (Utils.flg_lang_change == 4) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout5simple[Utils.CurrentLang], keyboardHeight,0);
                    }

                    kv.setKeyboard(keyboard);
                    commonkeyTask();
                    kv.invalidateAllKeys();

                    try {
                        // With caps lock on, the lock layout is shown before the text check.
                        if (newcapital) {
                            CapsOn();
                            capsonoffflg = true;
                            caps = true;
                        }
                        // The shift state is set from the single character before the cursor. In
                        // an empty field, or with the cursor at position 0, charAt(0) throws. The
                        // catch then turns shift on for the first letter while auto-capitals
                        // are on, unless the user has locked capitals.
                        String text = getCurrentInputConnection().getTextBeforeCursor(1, 0).toString(); // get the character before the cursor
                        char k = text.charAt(0);


                        // After an uppercase letter with auto-capitals on and no lock, caps is
                        // forced false so that the shift branch flips it to true. That turns on
                        // one-shot shift. The return skips the rest because the shift call has
                        // already redrawn the keys. The keyCodes array is never read by the shift
                        // branch.
                        if (Character.isLetter(k) && Character.isUpperCase(k)) {
                            if (!newcapital && Utils.isCapsOn){
                                caps = false;
                                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                                return;
                            }

                        }

                    } catch (Exception e) {
                        if (!newcapital && Utils.isCapsOn) {
                            caps = true;
                            capsonoffflg = false;
                            SelectQuertyShiftOn();
                        }
                    }
                } else {
                    if (Utils.flg_lang_change == 1) {
                        keyboard = new settingUtilsKeyBoard(this,
                                default3keyquerty[Utils.CurrentLang], keyboardHeight,0);
                    }

                    if (Utils.flg_lang_change == 2) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout3simple[Utils.CurrentLang], keyboardHeight,0);
                    }

                    if (Utils.flg_lang_change == 3) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout4simple[Utils.CurrentLang], keyboardHeight,0);
                    }
                    if (Utils.flg_lang_change == 4) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout5simple[Utils.CurrentLang], keyboardHeight,0);
                    }
                }
                break;
            // Returns to the letters: for layout 0 it shows them and sets shift from the text,
            // while for layouts 1 to 4 it only builds keyboard and the caller has to show it.
            case -2830:
                Utils.wordExist=true;
                checkflg = false;

                if (Utils.flg_lang_change == 0) {
                    keyboard = new settingUtilsKeyBoard(this,
                            defaultquerty[Utils.CurrentLang], keyboardHeight,0);
                    kv.setKeyboard(keyboard);
                    commonkeyTask();
                    kv.invalidateAllKeys();
                    try {

                        if (newcapital) {
                            CapsOn();
                            capsonoffflg = true;
                            caps = true;
                        }

                        // This follows the same rule as -2831: an empty field or a cursor at 0
                        // goes through the catch and, with auto-capitals on, turns on one-shot
                        // shift.
                        String text = getCurrentInputConnection().getTextBeforeCursor(1, 0).toString(); // get the character before the cursor
                        char k = text.charAt(0);
                        if (Character.isLetter(k) && Character.isUpperCase(k)) {
                            if (!newcapital && Utils.isCapsOn) {
                                capsonoffflg = false;
                                caps = false;

                                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                                return;
                            }
                        }
                    } catch (Exception e) {
                        if (!newcapital && Utils.isCapsOn) {
                            caps = true;
                            capsonoffflg = false;
                            SelectQuertyShiftOn();

                        }
                    }
                } else {
                    if (Utils.flg_lang_change == 1) {
                        keyboard = new settingUtilsKeyBoard(this,
                                default3keyquerty[Utils.CurrentLang], keyboardHeight,0);
                    }

                    if (Utils.flg_lang_change == 2) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout3simple[Utils.CurrentLang], keyboardHeight,0);
                    }

                    if (Utils.flg_lang_change == 3) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout4simple[Utils.CurrentLang], keyboardHeight,0);
                    }
                    if (Utils.flg_lang_change == 4) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout5simple[Utils.CurrentLang], keyboardHeight,0);
                    }
                }
                break;
            // Copy, cut and paste go through the editor's context menu actions after ending
            // selection mode.
            case -2260:
                Toggle_selection=false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().performContextMenuAction(
                        android.R.id.copy);
                break;

            case -2261:
                Toggle_selection=false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().performContextMenuAction(
                        android.R.id.cut);
                break;
            case -2262:
                Toggle_selection=false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().performContextMenuAction(
                        android.R.id.paste);
                break;

            // Ends selection mode, commits empty text and clears the cache.
            case -2263:
                Toggle_selection=false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().commitText("", 0);
                mMiniKeyboardCache.clear();
                break;

            // Deletes through a DEL key event rather than deleteSurroundingText, after hiding the
            // suggestion strip.
            case -2264:
                if(mainMenu.getVisibility()==View.GONE) {
                    hindLayout.setVisibility(View.GONE);
                    mainMenu.setVisibility(View.VISIBLE);
                }
                Toggle_selection=false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL));

                break;


            // Selects the whole field, from 0 to the length of its extracted text.
            case -2250:
                ic.setSelection(0, ic.getExtractedText(new ExtractedTextRequest(), InputConnection.GET_TEXT_WITH_STYLES).text.length());
                break;

            // Moves up only when the text before the cursor contains a newline, meaning the cursor
            // is not on the first line.
            case -2251:
                if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1)
                        .toString().contains("\n")) {
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DPAD_UP));
                }
                break;
            // Moves right only when the cursor is not at the end: with "abc" and the cursor after
            // "a", 1 differs from 3 and the arrow is sent; errors are swallowed.
            case -2255:
                try {
                    int lengthBeforeCursor = ic.getTextBeforeCursor(
                            Integer.MAX_VALUE, 1).toString().length();
                    int textLength = ic.getExtractedText(
                            new ExtractedTextRequest(), 0).text.toString()
                            .length();
                    if (lengthBeforeCursor != textLength) {

                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_DPAD_RIGHT));
                        mMiniKeyboardCache.clear();
                    }
                } catch (Exception e) {
                }

                break;
            // Selects everything and commits empty text, which empties the field.
            case -2252:
                Toggle_selection=false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                ic.performContextMenuAction(android.R.id.selectAll);
                ic.commitText("", 1);
                break;

            // Moves left only when there is text before the cursor; errors are swallowed.
            case -2253:

                try {
                    int preMaxvalue = ic.getTextBeforeCursor(
                            Integer.MAX_VALUE, 1).toString().length();
                    if (preMaxvalue > 0) {
                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_DPAD_LEFT));
                        mMiniKeyboardCache.clear();
                    }
                } catch (Exception e) {
                }

                break;
            // The first press sends a shift-left key down and shows "Shift on"; the next press
            // clears the meta states and shows "Shift off".
            case -2254:

                if(!Toggle_selection) {
                    Toggle_selection=true;
                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_SHIFT_LEFT));
                    Toast.makeText(getApplicationContext(),"Shift on",Toast.LENGTH_SHORT).show();
                }else if(Toggle_selection){
                    Toggle_selection=false;
                    mMiniKeyboardCache.clear();
                    getCurrentInputConnection().clearMetaKeyStates(5);
                    Toast.makeText(getApplicationContext(),"Shift off",Toast.LENGTH_SHORT).show();
                }
                break;

            // Outside selection mode the cursor goes to the start; in selection mode the range
            // from the cursor back to the start is selected.
            case -2257:
                if(!Toggle_selection){
                    getCurrentInputConnection().setSelection(0, 0);
                }else{
                    Toggle_selection = true;
                    String before = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                    if(before.length()>0)
                        getCurrentInputConnection().setSelection(before.length(),0);
                }
                mMiniKeyboardCache.clear();
                break;
            // Sends a down arrow key event; errors are swallowed.
            case -2258:
                try {
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DPAD_DOWN));
                    mMiniKeyboardCache.clear();
                } catch (Exception e) {

                }
                break;
            // In selection mode, selects from the current selection start to the field end;
            // otherwise moves the cursor to the end.
            case -2259:
                mMiniKeyboardCache.clear();
                if(Toggle_selection) {
                    Toggle_selection = true;
                    final InputConnection currentInputConnection = getCurrentInputConnection();
                    final ExtractedText extractedText = currentInputConnection.getExtractedText(new ExtractedTextRequest(), InputConnection.GET_TEXT_WITH_STYLES);
                    currentInputConnection.setSelection(extractedText.selectionStart, extractedText.text.length());
                }else{
                    if (getCurrentInputConnection() == null)
                        return;

                    // At most 1024 characters after the cursor are read, so the new position is at
                    // most 1024 past the cursor; for example "ab" before and "cde" after gives end
                    // 5.
                    CharSequence charEnd = getCurrentInputConnection().getTextAfterCursor(1024,0);
                    if (!TextUtils.isEmpty(charEnd) && charEnd.length()>0)
                    {
                        int end = charEnd.length();
                        if (1 < charEnd.length())
                            end = charEnd.length();

                        try {
                            CharSequence charBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(
                                    Integer.MAX_VALUE, 0);
                            if (!TextUtils.isEmpty(charBeforeCursor))
                            {
                                end += charBeforeCursor.length();
                            }
                            getCurrentInputConnection().setSelection(end, end);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            // Closes the editor layout: the panels are emptied, the letters are rebuilt and shown,
            // and the editor and popup flags are cleared.
            case -2256:
                Toggle_selection=false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                optionMenus.setVisibility(View.GONE);
                optionMenus.removeAllViews();
                Text_options_pad.setVisibility(View.GONE);
                Text_options_pad.removeAllViews();
                keyboardly.setVisibility(View.GONE);
                kv.setVisibility(View.VISIBLE);
                SelectQuery();

                kv.setKeyboard(keyboard);
                kv.setAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fadein));

                editorisOpen = false;
                isPopupOpen = false;
                break;

            // Deletes one character or one surrogate pair and keeps the shake text and the
            // template filter in step with the deletion.
            case Keyboard.KEYCODE_DELETE:
                Log.e("Case","-5");
                Utils.wordExist=true;
                if(mainMenu.getVisibility()==View.GONE) {
                    hindLayout.setVisibility(View.GONE);
                    mainMenu.setVisibility(View.VISIBLE);
                }
                try {
                    // In an empty field, or with the cursor at its start, nothing is deleted.
                    if (ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length() < 1
                            || ic.getTextBeforeCursor(1, 0).length() < 1) {
                        Log.e("Lenght lessthan 1", "Yuuuppp");
                    } else {
                        // Read after the emptiness check, so charAt(0) has a character to return.
                        char charBefore = ic.getTextBeforeCursor(1, 0).charAt(0);
                        // Only the first delete after typing saves the text before the cursor, so
                        // a shake restores the text as it was before deleting began.
                        if (!shakeventflg) {
                            wordscomesfromdelete = true;
                            shakeWord = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                            shakeventflg = true;
                        }
                        // While the template panel is visible, its filter shrinks with each
                        // delete.
                        if (templateAdapter != null && flTemplate.getVisibility() == View.VISIBLE
                                && templateString.length() > 0) {
                            lvTemplate.setVisibility(View.VISIBLE);
                            templateLayout.setVisibility(View.GONE);
                            // The deleted character is the last one of the filter string.
                            templateString = templateString.substring(0, templateString.length() - 1);
                            templateAdapter.getFilter().filter(templateString);
                        }
                        if (!Character.isLetter(charBefore)) {
                            // an emoji or other supplementary character takes two chars
                            if (Character.isHighSurrogate(ic.getTextBeforeCursor(2, 0).charAt(0))) {
                                ic.deleteSurroundingText(2, 0);
                            } else {
                                ic.deleteSurroundingText(1, 0);
                            }
                            Log.e("Char is", "Not Latter");
                        } else {
                            // A letter is always a single char here, so one is deleted.
                            ic.deleteSurroundingText(1, 0);
                            // The switch falls through from GO to NEXT; fields with GO, SEARCH,
                            // SEND, NEXT or DONE go on to deleteText with the remaining text, and
                            // every other field returns here.
                            switch (getCurrentInputEditorInfo().imeOptions
                                    & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                                case EditorInfo.IME_ACTION_GO:
                                    Log.e("Case", "2");
                                case EditorInfo.IME_ACTION_SEARCH:
                                    Log.e("Case", "3");
                                case EditorInfo.IME_ACTION_SEND:
                                    Log.e("Case", "4");
                                case EditorInfo.IME_ACTION_NEXT:
                                    Log.e("Case", "5");
                                    break;
                                case EditorInfo.IME_ACTION_DONE:
                                    break;
                                default:
                                    return;
                            }
                            Log.e("Case", "6");
                            deleteText(ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString(), charBefore);
                        }
                    }
                } catch (Exception e) {
                    // the next key press only redraws the keys
                    Utils.deleteFlg = true;
                }
                break;

            // Enter either performs the field's editor action or inserts a newline, then may turn
            // on shift for the next line.
            case Keyboard.KEYCODE_DONE:
                Utils.wordExist=true;
                if(mainMenu.getVisibility()==View.GONE) {
                    hindLayout.setVisibility(View.GONE);
                    mainMenu.setVisibility(View.VISIBLE);
                }
                // The no-enter-action flag is kept in the mask, so a field such as SEND with that
                // flag matches no case and gets a plain Enter key.
                int editorAction = getCurrentInputEditorInfo().imeOptions
                        & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                switch (editorAction) {
                    case EditorInfo.IME_ACTION_GO:
                        // While the search screen is open, GO closes it and opens a browser search
                        // for the URL-encoded field text.
                        if (Utils.isSearchOpen) {
                            if (Search.SearchAct != null)
                                Search.SearchAct.finish();
                            String url = "http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q="
                                    + Uri.encode(getCurrentInputConnection().getExtractedText(
                                    new ExtractedTextRequest(), 0).text
                                    .toString());
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else
                            ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        break;
                    case EditorInfo.IME_ACTION_SEND:
                        ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                        break;
                    case EditorInfo.IME_ACTION_NEXT:
                        ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                        break;
                    case EditorInfo.IME_ACTION_DONE:
                        ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                        break;
                    default:
                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_ENTER));

                        // After a newline on the letters, with auto-capitals on and no lock, one-shot
                        // shift is turned on for the next letter and the current word is reset.
                        if(!newcapital && Utils.isCapsOn && !checkflg) {
                            capsonoffflg = false;
                            caps = true;
                            word="";
                            SelectQuertyShiftOn();
                        }
                }
                break;

            // Numeric layout for the current layout; layout 1 has no numeric branch here, so the
            // keyboard object already built is shown again.
            case -6003:
                Utils.wordExist=true;
                checkflg = true;
                if (Utils.flg_lang_change == 0) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.numeric_querty, keyboardHeight,1);
                } else if (Utils.flg_lang_change == 2) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.layout3_numeric_querty, keyboardHeight,1);
                } else if (Utils.flg_lang_change == 4) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.right_numeric_querty, keyboardHeight,1);
                } else if (Utils.flg_lang_change == 3) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.left_numeric_querty, keyboardHeight,1);
                }
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                caps = false;
                break;

            // One numeric layout shared by every layout number.
            case -6002:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this,
                        R.xml.num_querty, keyboardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                caps = false;
                break;

            // Shifted numeric page for layouts 0, 2, 3 and 4; layout 1 again keeps the current
            // keyboard.
            case -1763:
                checkflg = true;
                Utils.wordExist=true;
                if (Utils.flg_lang_change == 0) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.numeric_shift_querty, keyboardHeight,1);
                } else if (Utils.flg_lang_change == 2) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.layout3_numeric_shift_querty, keyboardHeight,1);
                } else if (Utils.flg_lang_change == 3) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.left_numeric_shift_querty, keyboardHeight,1);
                } else if (Utils.flg_lang_change == 4) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.right_numeric_shift_querty, keyboardHeight,1);
                }
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                caps = false;
                break;

            // First symbol page; setting checkflg keeps Enter and the full stop from turning shift
            // on while symbols show.
            case -1762:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this,
                        R.xml.sym_querty, keyboardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                caps = false;
                break;

            // Two shift modes: without auto-capitals each press toggles caps lock, and with
            // auto-capitals each press flips one-shot shift.
            case Keyboard.KEYCODE_SHIFT:
                Utils.wordExist=true;
                if (!Utils.isCapsOn) {

                    // The lock toggle keeps capsonoffflg true in both directions, so no release is
                    // scheduled after a capital letter.
                    if(shiftonoffbtn){
                        shiftonoffbtn=false;
                        SelectQuertyShiftOff();
                        caps = false;
                        capsonoffflg = true;
                        newcapital = false;
                        kv.invalidateAllKeys();
                    }else{
                        shiftonoffbtn=true;
                        CapsOn();
                        caps = true;
                        capsonoffflg = true;
                        newcapital = true;
                    }
                }else{

                    // For example, with caps false a press sets caps true and shows the shift
                    // layout with capsonoffflg false, so the next letter commits as a capital and
                    // schedules a release.
                    newcapital = false;
                    caps = !caps;
                    if (caps) {
                        SelectQuertyShiftOn();
                        capsonoffflg = false;
                    } else {
                        SelectQuertyShiftOff();
                        capsonoffflg = true;
                    }
                    kv.invalidateAllKeys();
                }
                break;
            // This code and -972550 both show the third symbol page.
            case -97255:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty3, keyboardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;

            case -972550:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty3, keyboardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;

            // This code and -978902 both show the second symbol page.
            case -97890:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty1, keyboardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;

            // This code and -978901 both show the first symbol page.
            case -99255:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty, keyboardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;

            case -978901:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty, keyboardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;

            case -978902:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty1, keyboardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;

            // Turns on caps lock with the lock icon; the return skips the work after the switch,
            // which is empty for this key.
            case -978903:
                Utils.wordExist=true;
                CapsOn();
                caps = true;
                capsonoffflg = true;
                newcapital = true;

                return;
            // This code and -9789001 both show symbol page sym_querty2.
            case -9789020:
                Utils.wordExist=true;
                checkflg = true;

                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty2, keyboardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;


            case -9789001:
                Utils.wordExist=true;
                checkflg = true;

                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty2, keyboardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;
            // Toggles the emoji panel: the first press hides the other panels and shows the tab
            // bar with the people grid, the second restores the keyboard view.
            case -5000:

                tempPreviceDontShow=true;
                flTemplate.setVisibility(View.GONE);
                isTempleteVisible=false;
                templateAdded=false;
                if(!emojiclick){
                    emojiclick=true;
                    setClick=true;
                    Utils.wordExist=true;
                    if(mainMenu.getVisibility()==View.GONE) {
                        hindLayout.setVisibility(View.GONE);
                        mainMenu.setVisibility(View.VISIBLE);
                    }
                    if(keyboardly.getVisibility()==View.VISIBLE)
                        keyboardly.setVisibility(View.GONE);
                    if(optionMenus.getVisibility()==View.VISIBLE)
                        optionMenus.setVisibility(View.GONE);
                    if(Text_options_pad.getVisibility()==View.VISIBLE){
                        Text_options_pad.removeAllViews();
                        Text_options_pad.setVisibility(View.GONE);
                    }

                    headertext.setVisibility(View.VISIBLE);
                    // Resetting Utils.tmp_flg lets setkeyboardLayoutData show the layout panel
                    // later.
                    Utils.tmp_flg=0;
                    initEmojiAdapter();
                    kv.setVisibility(View.GONE);
                    r2.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadein));
                    r2.addView(emojigrid);
                }else{
                    if(Text_options_pad.getVisibility()==View.VISIBLE){
                        Text_options_pad.removeAllViews();
                        Text_options_pad.setVisibility(View.GONE);
                    }
                    emojiclick=false;
                    setClick=false;
                    kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadein));
                    if(editorisOpen){
                        SelectQuery();
                        kv.setKeyboard(keyboard);
                    }
                }
                break;

            default:

                // After a saved or picked template, the next typed character starts a new filter
                // string.
                if(templateAdded){
                    templateString="";
                    templateAdded=false;
                }
                // Key codes that reach here are Unicode characters, so the code is committed as
                // that char.
                char code = (char) keyCode;
                // Typing after a delete lets the next delete capture a new shake text.
                shakeventflg=false;
                    if (Character.isLetter(code) && caps) {
                        code = Character.toUpperCase(code);
                        ic.commitText(String.valueOf(code), 1);
                        // Only one-shot shift schedules a release; with caps lock capsonoffflg is
                        // true and nothing is posted.
                        if (!capsonoffflg) {
                            // Layout 1 without caps lock waits 800 ms before releasing shift;
                            // every other case uses 0, which still runs only after this onKey call
                            // returns.
                            final int releaseDelay = Utils.flg_lang_change == 1 && !newcapital ? 800 : 0;
                            capsonoffflg = true;
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                    if (Utils.isCapsOn) {
                                        // With caps true, the shift branch flips it to false, shows
                                        // the unshifted layout and sets capsonoffflg. That ends
                                        // one-shot shift.
                                        onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                                    }


                                }
                            }, releaseDelay);
                        }
                        // The shifted path runs the suggestion and template updates itself and
                        // then returns, so the full-stop and lowercase checks below do not apply
                        // to capitals.
                        if(Utils.isSuggestionOn && tmpShowSuggestion) {
                            showhintnewkeyboard(keyCode,ic);
                        }
                        if(templateAdapter!=null && flTemplate.getVisibility()==View.VISIBLE){
                            templateString += String.valueOf(code);
                            templateAdapter.getFilter().filter(templateString);
                        }else{
                            templateString="";
                        }

                        return;
                    }

                    ic.commitText(String.valueOf(code), 1);

                    if(templateAdapter!=null && flTemplate.getVisibility()==View.VISIBLE){
                        templateString+=String.valueOf(code);
                        templateAdapter.getFilter().filter(templateString);
                    }else{
                        templateString="";
                    }
                    // The mask keeps the no-enter-action flag, so a field with that flag set goes
                    // to the default branch.
                    int editorOptions=0;
                    editorOptions = getCurrentInputEditorInfo().imeOptions
                            & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                    switch (editorOptions) {
                        case EditorInfo.IME_ACTION_GO:
                        case EditorInfo.IME_ACTION_NEXT:
                        case EditorInfo.IME_ACTION_SEARCH:
                        case EditorInfo.IME_ACTION_SEND:
                        case EditorInfo.IME_ACTION_DONE:

                            break;
                        default:
                            // A full stop (46) on the letters, in a field with no editor action,
                            // with auto-capitals on, turns on one-shot shift for the next sentence.
                            // Fields with GO, NEXT, SEARCH, SEND or DONE skip this.
                            if(keyCode==46 && Utils.isCapsOn && tmpShowSuggestion && !checkflg){
                                caps=true;
                                capsonoffflg = false;
                                SelectQuertyShiftOn();
                            }
                    }
                    // Every committed character refreshes the word and its suggestions.
                    if(Utils.isSuggestionOn && tmpShowSuggestion) {
                        showhintnewkeyboard(keyCode,ic);
                    }

                    // A lowercase ASCII letter marks that no shift release is pending and returns,
                    // keeping templateString for the filter.
                    if (keyCode >= (int) ('a') && keyCode <= (int) ('z')) {
                        capsonoffflg = true;
                        return;
                    }

                    // Any other character, such as a digit, punctuation or a non-ASCII letter,
                    // clears the filter string after it has been applied once.
                    templateString="";
                }


    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {

        // Back key releases close an open search screen instead of only passing through.
        if (Search.SearchAct != null
                && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP
                    && Utils.isSearchOpen)
                Search.SearchAct.onBackPressed();
        }

        // Any key release stops shake listening and forgets shakeWord; onStartInputView starts
        // listening again for the next input session.
        if (AccelerometerManager.isListening()) {
            AccelerometerManager.stopListening();
        }

        shakeWord = "";
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public void onPress(int primaryCode) {
        // Click sound and preview come first, then vibration when it is turned on.
        playKeyClick(primaryCode);
        if (Utils.isVibrateOn) {
            vibrate();
        }

    }

    @Override
    public void onRelease(final int primaryCode) {
        // 22 ms after a key is released, the custom preview popup is dismissed and the keyboard
        // view redrawn.
        Handler handler = new Handler();
        Runnable runnAble = new Runnable() {
            public void run() {
                kv.dismissPreviewPopUp();
                kv.invalidate();
            }
        };
        handler.postDelayed(runnAble, 22);
    }

    private void deleteText(String tempSearchString, char lastChar) {
    }

    // Shake Start
    @Override
    public void onAccelerationChanged(float x, float y, float z) {
    }

    @Override
    public void onShake(float force) {
        // Works only when there is saved text and the field contains a space; any exception is
        // printed and the field is left as it was at that point.
        if (!shakeWord.equals("")) {
            try {
                CharSequence extractedText = getCurrentInputConnection()
                        .getExtractedText(new ExtractedTextRequest(), 0).text;
                // The space test runs on the whole field, not only on the text before the cursor.
                if (extractedText.toString().contains(" ")) {
                    CharSequence textbeforecursor = getCurrentInputConnection()
                            .getTextBeforeCursor(Integer.MAX_VALUE, 0).toString().trim();
                    // Removes all text before the cursor, at most the field's length in
                    // characters.
                    getCurrentInputConnection().deleteSurroundingText(
                            extractedText.toString().length(), 0);
                    // After a delete, the whole text saved by the first delete is put back.
                    if (wordscomesfromdelete) {
                        getCurrentInputConnection()
                                .commitText(shakeWord, 1);
                    } else {
                        String tempText;
                        if (textbeforecursor.toString().contains(" ")) {
                            // Keeps everything up to and including the space before the last word
                            // and replaces that word, e.g. "see world " with shakeWord "wor" becomes
                            // "see wor".
                            tempText = textbeforecursor.toString()
                                    .substring(
                                            0,
                                            textbeforecursor.toString()
                                                    .lastIndexOf(" ")) + " ";
                            // The last word is then replaced by shakeWord.
                            tempText = tempText + shakeWord;
                        } else
                            tempText = shakeWord;
                        // When the trimmed text has no space, for example "hello " after trimming,
                        // only shakeWord is committed.
                        getCurrentInputConnection().commitText(tempText, 1);
                    }
                    // Clearing these makes each saved text restorable by one shake only.
                    wordscomesfromdelete = false;
                    shakeWord = "";
                    shakeventflg = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Shake End

    @Override
    public void onEvent(int eventType, Bundle params) {

    }

    /**
     * Starts shake listening when the device supports it, then rebuilds the input view for each
     * new session.
     */
    @SuppressLint("NewApi")
    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);

        if (AccelerometerManager.isSupported(this)) {

            AccelerometerManager.startListening(this);

        }

        if (!isPopup) {
            setInputView(onCreateInputView());
            isPopup = false;
        }

    }

    /**
     * Replaces the typed filter text with the chosen template: as many characters as
     * Utils.tempTemplateItem holds are deleted before the cursor, then the template and a space
     * are committed, so "he" and "hello" give "hello ".
     */
    public void onTemplateItemClick(String selectedString) {
        tempPreviceDontShow = true;
        ims.getCurrentInputConnection().deleteSurroundingText(
                Utils.tempTemplateItem.length(), 0);
        ims.getCurrentInputConnection().commitText(selectedString + " ", 1);
        Utils.tempTemplateItem = "";
        templateString = "";
        flTemplate.setVisibility(View.GONE);
        isTempleteVisible = false;
        templateAdded = false;

    }

    @Override
    public void onPartialResults(Bundle partialResults) {

    }

    @Override
    public void onRmsChanged(float rmsdB) {

        // Levels are cut to whole numbers, so 6.7 shows as 6; ProgressBar clamps values outside 0
        // to its maximum of 10.
        progressBar.setProgress((int) rmsdB);

    }

    @Override
    public void onReadyForSpeech(Bundle params) {

    }

    @Override
    public void onResults(Bundle results) {

        // Only the first match is committed; with an empty list an empty string is committed.
        ArrayList<String> matches = results
                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Use the first (best) recognition match
        String text = "";
        for (String result : matches) {
            text = result;
            break;
        }

        // Resets the prompt and the toggle image before committing the spoken text.
        returnedText.setText("Speak Now");
        toggleButton.setBackgroundResource(R.drawable.speak_unpresed);

        getCurrentInputConnection().commitText(text, 1);

    }

    /**
     * Hides the second layout button for the single-layout languages and shows it for every other
     * language.
     */
    public void setButtonVisibity() {
        if (Utils.CurrentLang != 3 && Utils.CurrentLang != 13
                && Utils.CurrentLang != 17 && Utils.CurrentLang != 21
                && Utils.CurrentLang != 22 && Utils.CurrentLang != 23
                && Utils.CurrentLang != 27 && Utils.CurrentLang != 32
                && Utils.CurrentLang != 37 && Utils.CurrentLang != 41
                && Utils.CurrentLang != 42 && Utils.CurrentLang != 43
                && Utils.CurrentLang != 44 && Utils.CurrentLang != 45) {
            if (v.findViewById(R.id.setKeyboardLay2Btn).getVisibility() == View.GONE)
                v.findViewById(R.id.setKeyboardLay2Btn).setVisibility(
                        View.VISIBLE);

        } else {
            v.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.GONE);
        }
    }

    /**
     * While the template panel is showing its list, swaps the list for the add-template row; in
     * any other state nothing changes.
     */
    public void templateAddFunction() {
        if (templateAdapter != null
                && flTemplate.getVisibility() == View.VISIBLE
                && templateLayout.getVisibility() == View.GONE) {
            templateLayout.setVisibility(View.VISIBLE);
            lvTemplate.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up suggestions on a background thread and fills the strip on the UI thread; the Void
     * parameter of onPostExecute hides the result field, so the list is reached through
     * SimpleIME.this.
     */
    class myAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Suggestions are fetched off the UI thread; if the lookup throws, the field keeps
                // its previous list, empty before the first lookup.
                if (!word.equals(""))
                    result = Utils.getSuggestion(word);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            if (!word.equals("")) {
                // Sorting ignores case, so "World", "apple" and "Banana" show as apple, Banana,
                // World.
                if (SimpleIME.this.result.size() >= 1) {
                    Collections.sort(SimpleIME.this.result,
                            new Comparator<String>() {
                                @Override
                                public int compare(String lhs, String rhs) {
                                    return lhs.compareToIgnoreCase(rhs);
                                }
                            });

                    // The adapter is sized from the strip's current width.
                    ListAdapter la = Utils.setSuggestionAdapter(
                            getApplicationContext(), SimpleIME.this.result,
                            selectedTheme, hlist.getWidth());
                    hlist.setAdapter(la);
                } else if (SimpleIME.this.result.size() <= 0) {
                    // An empty lookup shows the typed word and the "Touch to add" item, which
                    // SuggectionItemClickEvent treats as a request to add the word.
                    SimpleIME.this.result = null;
                    SimpleIME.this.result = new ArrayList<String>();
                    SimpleIME.this.result.add(word);
                    SimpleIME.this.result.add("Touch to add");
                    ListAdapter la = Utils.setSuggestionAdapter(
                            getApplicationContext(), SimpleIME.this.result,
                            selectedTheme, hlist.getWidth());
                    hlist.setAdapter(la);

                }
            } else {
                // With no word being typed, the strip shows a single empty entry, clearing the old
                // suggestions.
                ArrayList<String> list = new ArrayList<String>();
                list.add("");
                ListAdapter la = Utils.setSuggestionAdapter(
                        getApplicationContext(), list, selectedTheme,
                        hlist.getWidth());
                hlist.setAdapter(la);

            }

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeRight() {


    }

    @Override
    public void swipeLeft() {


    }

    @Override
    public void swipeDown() {


    }

    /**
     * A negative duration uses the view's keyboard-press haptic, ignoring the global haptic
     * setting; otherwise the vibrator runs for that many milliseconds.
     */
    public void vibrate() {
        if (mKeypressVibrationDuration < 0) {
            if (kv != null) {
                kv.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_PRESS,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
        } else {
            if (mVibrator != null) {
                mVibrator.vibrate(mKeypressVibrationDuration);
            }
        }

    }

    @Override
    public void swipeUp() {


    }
}
