package com.alnevia.myphotokeyboard.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.CompletionInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.adapter.AdapterEmoji1;
import com.alnevia.myphotokeyboard.adapter.AdapterEmojis;
import com.alnevia.myphotokeyboard.adapter.AdapterTemplate;

import java.util.ArrayList;
import java.util.Map;

/*
 * Keyboard input method service: keyboard and template views, theme and
 * keyboard layout resource tables, and the click handler for the theme button.
 */
@SuppressLint("NewApi")
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, AccelerometerListener, RecognitionListener {
    /**
     * Held in a static field, so the reference outlives any one service instance and is shared by
     * every caller of the class. The StaticFieldLeak lint warning is suppressed for it.
     */
    @SuppressLint("StaticFieldLeak")
    public static InputMethodService ims;
    /**
     * Static, like the other template fields below, so its contents are shared by every instance
     * of the class rather than kept per service.
     */
    static ArrayList<String> tempTemplateList;
    static FrameLayout flTemplate;
    /**
     * Public and static, so other classes can read or change it without a reference to the
     * service.
     */
    public static boolean isTempleteVisible = false;
    //for template
    static String templateString = "";
    static boolean tempPreviceDontShow = true;
    static boolean templateAdded = false;

    ListView SelectedLanglist = null;
    ListView listview = null;

    ListView lvTemplate;
    ImageLoader imageLoader;
    public boolean tmpShowSuggestion = true;
    public ArrayList<String> errmsg1 = null;
    ImageView add2;
    int tmpHieght;
    ImageView add1;
    String word = "";
    Button b1;
    int keybpardHeight = 0;
    private VibratorCompat mVibrator;
    private AudioManager mAudioManager;
    private long mKeypressVibrationDuration = -1;

    boolean setClick = false;
    private boolean mCompletionOn;
    private CompletionInfo[] mCompletions;

    private StringBuilder mComposing = new StringBuilder();
    private MyKeyboardView kv;

    private settingUtilsKeyBoard keyboard;
    int small = 0;

    private RelativeLayout rl;

    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    boolean shiftonoffbtn = false;
    Drawable deleteDrawable;
    Drawable spaceDrawable;
    Drawable enterDrawable;
    Drawable shiftOffDrawable;
    Drawable shiftOnDrawable;
    Drawable shiftOnDrawable1;
    int selectedTheme = 0;
    RelativeLayout Text_options_pad;
    private RelativeLayout optionMenus;
    GridView emojigrid = null;
    ArrayList<String> wordarray = new ArrayList<String>();
    ArrayList<String> unicodearray = new ArrayList<String>();
    EditText searchData;
    AdapterEmojis adapter = null;
    AdapterEmoji1 HeartAdapter = null;
    View view_addText;
    private RelativeLayout r2;
    boolean capsonoffflg = false;
    boolean capital = false;
    boolean newcapital = false;
    boolean checkflg = false;
    boolean wordscomesfromdelete = false;
    boolean emojiclick = false;
    AdapterTemplate templateAdapter = null;
    boolean editorisOpen = false;
    int shiftonoff = 0;
    ImageButton delete;
    LinearLayout keyboardly;
    HorizontalListView hlist;
    ArrayList<String> icons = new ArrayList<String>();
    ArrayList<ImageButton> btnArray = new ArrayList<ImageButton>();
    private TextView returnedText;
    private ToggleButton toggleButton;
    private ProgressBar progressBar;
    private Intent recognizerIntent;
    private boolean caps = false;
    View v;
    /**
     * Pressed icons for theme 0, five per theme, in the order emoji, flower, bell, car, sign. The
     * matching selector array holds the unpressed icon at the same position, so the two must keep
     * the same length and order.
     */
    private int[] resid = {R.drawable.emoji_presedtheme0, R.drawable.flower_presed0, R.drawable.bell_presed0,
            R.drawable.car_presed0, R.drawable.sign_presed0};
    /**
     * Unpressed counterpart of resid. Position i here pairs with position i in resid.
     */
    private int[] selector = {R.drawable.emoji_unpresedtheme0, R.drawable.flower_unpresed0, R.drawable.bell_unpresed0,
            R.drawable.car_unpresed0, R.drawable.sign_unpresed0};
    private int[] resid1 = {R.drawable.emoji_presedtheme1, R.drawable.flower_presed1, R.drawable.bell_presed1,
            R.drawable.car_presed1, R.drawable.sign_presed1};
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
     * One drawable per theme, indexed 0 to 8, so these tables hold nine entries. Adding a theme
     * means extending every per-theme table here and adding a new resid/selector pair.
     */
    private int[] deleteKeys = {R.drawable.btn_back, R.drawable.btn_back1, R.drawable.btn_back2, R.drawable.btn_back3,
            R.drawable.btn_back4, R.drawable.btn_back5, R.drawable.btn_back6, R.drawable.btn_back7, R.drawable.btn_back8};
    private int[] spaceKeys = {R.drawable.btn_space, R.drawable.btn_space1, R.drawable.btn_space2, R.drawable.btn_space3,
            R.drawable.btn_space4, R.drawable.btn_space5, R.drawable.btn_space6, R.drawable.btn_space7, R.drawable.btn_space8};
    private int[] enterKeys = {R.drawable.btn_enter, R.drawable.btn_enter1, R.drawable.btn_enter2, R.drawable.btn_enter3,
            R.drawable.btn_enter4, R.drawable.btn_enter5, R.drawable.btn_enter6, R.drawable.btn_enter7, R.drawable.btn_enter8};
    /**
     * Every slot holds the same drawable. The table is still nine long, so an index that is valid
     * for deleteKeys, spaceKeys and enterKeys is valid here too.
     */
    private int[] shiftOffKeys = {R.drawable.btn_shift, R.drawable.btn_shift, R.drawable.btn_shift, R.drawable.btn_shift,
            R.drawable.btn_shift, R.drawable.btn_shift, R.drawable.btn_shift, R.drawable.btn_shift, R.drawable.btn_shift};
    /**
     * Nine identical entries, for the same length rule as shiftOffKeys.
     */
    private int[] shiftOnKeys = {R.drawable.btn_shift_off, R.drawable.btn_shift_off, R.drawable.btn_shift_off, R.drawable.btn_shift_off,
            R.drawable.btn_shift_off, R.drawable.btn_shift_off, R.drawable.btn_shift_off, R.drawable.btn_shift_off, R.drawable.btn_shift_off};
    /**
     * Nine identical entries, for the same length rule as shiftOffKeys.
     */
    private int[] shiftOnKeys1 = {R.drawable.btn_shift_on, R.drawable.btn_shift_on, R.drawable.btn_shift_on, R.drawable.btn_shift_on,
            R.drawable.btn_shift_on, R.drawable.btn_shift_on, R.drawable.btn_shift_on, R.drawable.btn_shift_on, R.drawable.btn_shift_on};
    ArrayList<Integer> listinputs = new ArrayList<Integer>();
    LinearLayout hindLayout;
    LinearLayout mainMenu;
    private RelativeLayout HeightLayout;
    LinearLayout headertext;
    private RelativeLayout templateLayout;
    boolean shakeventflg = false;
    ArrayList<String> result = null;
    private Map<Keyboard.Key, View> mMiniKeyboardCache;
    LinearLayout langClick;
    boolean isPopup;
    boolean isPopupOpen;
    boolean isTemplateOpen;
    /**
     * The layout tables capsquerty, capsOnquerty, caps3key, capsOn3key and defaultquerty are read
     * by position, not by the number at the end of each resource name. Each holds 46 entries, so
     * one index selects one slot in every table. Inserting or removing an entry in only one table
     * shifts every later slot out of step with the others.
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
     * Same length and position rules as capsquerty.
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
     * Same length and position rules as capsquerty. Here position 13 holds the same resource as
     * position 14.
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
     * Same length and position rules as caps3key, including the repeated resource at positions 13
     * and 14.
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
     * Same length and position rules as capsquerty.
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
     * Toggles the theme panel. setClick records which state the panel is in. The first tap opens
     * the option layout. The next tap closes it and brings the key view back.
     */
    View.OnClickListener OnClickTheme = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // These flags are reset on both opening and closing, before either branch runs.
            templateAdded = false;
            emojiclick = false;
            Utils.wordExist = true;
            // Text_options_pad is hidden when showing and then always emptied, so a stale pad
            // never carries over into either state.
            if (Text_options_pad.getVisibility() == View.VISIBLE) {
                Text_options_pad.setVisibility(View.GONE);
            }
            Text_options_pad.removeAllViews();
            // setClick is false when the panel is closed. This branch builds the option layout and
            // marks it open.
            if (!setClick) {

                addoptionLayout();
                // setClick must flip here, or the next tap would build the option layout again
                // instead of closing it.
                setClick = true;
                isPopupOpen = true;
            } else {

                // When the editor is open, the keyboard field is handed to kv only after
                // SelectQuery returns. Whatever SelectQuery leaves in that field is what gets
                // shown.
                if (editorisOpen) {
                    SelectQuery();
                    kv.setKeyboard(keyboard);
                    kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
                }
                // Clearing setClick makes the next tap open the panel again.
                setClick = false;
                // The option menu is both hidden and emptied. A later open therefore starts from
                // an empty container.
                optionMenus.setVisibility(View.GONE);
                optionMenus.removeAllViews();
                // keyboardly is hidden and kv is shown with a fade-in, which switches back to the
                // key view. When the editor branch ran, kv gets its animation set a second time
                // here.
                keyboardly.setVisibility(View.GONE);
                kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));

                kv.setVisibility(View.VISIBLE);

                // Removing a view that is not currently a child of r2 changes nothing, so this
                // step is harmless when the emoji grid was never added.
                r2.removeView(emojigrid);
                headertext.setVisibility(View.GONE);


            }
        }

    };
}
