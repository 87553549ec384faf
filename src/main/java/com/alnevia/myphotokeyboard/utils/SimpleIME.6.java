package com.alnevia.myphotokeyboard.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.alnevia.myphotokeyboard.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Input method service that builds and switches keyboard layouts, handles emoji and
 * template insertion, and reacts to speech recognition events.
 */
@SuppressLint("NewApi")
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, AccelerometerListener, RecognitionListener {
    /**
     * Stays null until filled elsewhere, and getErrorText reads it by fixed index, so it has to be
     * populated before any recognition error arrives.
     */
    public ArrayList<String> errmsg1 = null;

    private MyKeyboardView kv;

    private settingUtilsKeyBoard keyboard;

    private RelativeLayout r2;
    private RelativeLayout rl;
    private RelativeLayout optionMenus;
    int selectedTheme = 0;
    SharedPreferences.Editor edit;
    SharedPreferences prefs;

    LinearLayout headertext, keyboardly;
    GridView emojigrid = null;

    boolean capsonoffflg = false;
    boolean newcapital = false;
    boolean isPopupOpen;

    boolean checkflg = false;

    private Map<Keyboard.Key, View> mMiniKeyboardCache;

    boolean wordscomesfromdelete = false;

    Drawable shiftOffDrawable;
    Drawable shiftOnDrawable;
    Drawable shiftOnDrawable1;
    Drawable spaceDrawable;
    Drawable enterDrawable;
    Drawable deleteDrawable;

    View v;
    boolean emojiclick = false;
    ImageLoader imageLoader;
    boolean editorisOpen=false;
    private ProgressBar progressBar;
    private TextView returnedText;
    private ToggleButton toggleButton;
    static boolean tempPreviceDontShow = true;
    static ArrayList<String> tempTemplateList;
    static boolean templateAdded;
    private boolean caps = false;

    private int deleteKeys[] = {R.drawable.btn_back, R.drawable.btn_back1, R.drawable.btn_back2,
            R.drawable.btn_back3, R.drawable.btn_back4, R.drawable.btn_back5, R.drawable.btn_back6,
            R.drawable.btn_back7, R.drawable.btn_back8};

    private int spaceKeys[] = {R.drawable.btn_space, R.drawable.btn_space1, R.drawable.btn_space2,
            R.drawable.btn_space3, R.drawable.btn_space4, R.drawable.btn_space5, R.drawable.btn_space6,
            R.drawable.btn_space7, R.drawable.btn_space8};

    private int enterKeys[] = {R.drawable.btn_enter, R.drawable.btn_enter1, R.drawable.btn_enter2,
            R.drawable.btn_enter3, R.drawable.btn_enter4, R.drawable.btn_enter5, R.drawable.btn_enter6,
            R.drawable.btn_enter7, R.drawable.btn_enter8};

    /**
     * Every entry is the same drawable, so the shift icon does not change with the theme even
     * though it is looked up by theme number. Like its two neighbours, it must keep nine entries
     * to match the other arrays.
     */
    private int shiftOffKeys[] = {R.drawable.btn_shift, R.drawable.btn_shift, R.drawable.btn_shift,
            R.drawable.btn_shift, R.drawable.btn_shift, R.drawable.btn_shift, R.drawable.btn_shift,
            R.drawable.btn_shift, R.drawable.btn_shift};

    /**
     * This array holds btn_shift_off, and shiftOnKeys1 holds btn_shift_on. Go by the drawable
     * names, not the field names, when choosing which one to change.
     */
    private int shiftOnKeys[] = {R.drawable.btn_shift_off, R.drawable.btn_shift_off,
            R.drawable.btn_shift_off, R.drawable.btn_shift_off, R.drawable.btn_shift_off,
            R.drawable.btn_shift_off, R.drawable.btn_shift_off, R.drawable.btn_shift_off,
            R.drawable.btn_shift_off,};

    private int shiftOnKeys1[] = {R.drawable.btn_shift_on, R.drawable.btn_shift_on,
            R.drawable.btn_shift_on, R.drawable.btn_shift_on, R.drawable.btn_shift_on,
            R.drawable.btn_shift_on, R.drawable.btn_shift_on, R.drawable.btn_shift_on,
            R.drawable.btn_shift_on,};

    boolean shakeventflg = false;
    boolean setClick = false;
    String shakeWord = "";
    static String templateString = "";
    boolean Toggle_selection = false;

    public void SetKeyBoardLayout1() {
        setClick = false;
        newcapital = false;
        keyboardly.setVisibility(View.GONE);
        kv.setVisibility(View.VISIBLE);
        // removeView has no effect when the emoji grid is not currently a child of r2, so this is
        // also fine when the emoji panel was never opened.
        r2.removeView(emojigrid);
        headertext.setVisibility(View.GONE);
        // The chosen layout index (0 to 4 across the five methods) is written both to
        // Utils.flg_lang_change and to the "layout" preference. commit() writes synchronously, so
        // the value is on disk before the caps reset below runs.
        edit = prefs.edit();
        Utils.flg_lang_change = 0;
        edit.putInt("layout", Utils.flg_lang_change);
        edit.commit();
        if (!newcapital) {
            if (Utils.isCapsOn) {
                capsonoffflg = false;
                caps = false;
                // When caps is on, a synthetic shift press is sent through onKey so the shift
                // handling turns it back off on the new layout. capsonoffflg and caps are cleared
                // first, before that handling runs. The twelve -1 entries carry no alternative key
                // codes.
                this.onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1,-1, -1, -1, -1, -1,-1, -1});
            }
        }
        kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadein));
    }

    public void SetKeyBoardLayout2() {
        setClick = false;
        newcapital = false;
        // Layouts 2 to 5 send key code -2830 through onKey before switching. Layout 1 and
        // SetSelectKeyBoard do not.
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
            }
        }
        kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadein));
    }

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
            }
        }
        kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadein));
    }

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
            }
        }
        kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadein));
    }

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
            }
        }
        kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadein));
    }

    public void SetNewTemplats(int pos) {
        // position must be a valid index into Utils.resulttemp. A new cursor position of 1 leaves
        // the cursor after the inserted text.
        getCurrentInputConnection().commitText(Utils.resulttemp.get(pos), 1);
    }

    public void SetSelectKeyBoard() {
        setClick = false;
        // kv.init() runs before the shared layout reset, and this path always stores layout 0.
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
            }
        }
        kv.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadein));
    }

    @Override
    public View onCreateInputView() {
        // Static fields outlive this view, so every rebuild resets them along with the per-view
        // flags. Otherwise template and preview state from the last session would carry over.
        tempTemplateList = null;
        tempTemplateList = new ArrayList<String>();
        tempPreviceDontShow = true;
        templateAdded = false;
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
        // prefs is created once and reused whenever the input view is rebuilt, for example on a
        // theme change.
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }
        SelectQuery();
        int themeNo = prefs.getInt("theme_no", 0);
        Utils.setStaticVariables(getApplicationContext());
        selectedTheme = themeNo;
        Utils.selectedThemeNo = themeNo;
        // The nine-entry theme arrays make "theme_no" valid only from 0 to 8. A larger stored
        // value throws here, before the layout switch below runs. A value the switch doesn't list
        // leaves the views from the previous call in place.
        shiftOffDrawable = getResources().getDrawable(shiftOffKeys[themeNo]);
        shiftOnDrawable = getResources().getDrawable(shiftOnKeys[themeNo]);
        shiftOnDrawable1 = getResources().getDrawable(shiftOnKeys1[themeNo]);
        spaceDrawable = getResources().getDrawable(spaceKeys[themeNo]);
        enterDrawable = getResources().getDrawable(enterKeys[themeNo]);
        deleteDrawable = getResources().getDrawable(deleteKeys[themeNo]);
        mMiniKeyboardCache = new HashMap<Keyboard.Key, View>();
        Toggle_selection = false;
        Utils.setLangAdapter(this);
        checkflg = false;
        switch (themeNo) {
            case 0: {
                caps = false;
                v = (View) getLayoutInflater().inflate(R.layout.mykeyboard, null);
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
                v = (View) getLayoutInflater().inflate(R.layout.mykeyboard1, null);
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
                v = (View) getLayoutInflater().inflate(R.layout.mykeyboard2, null);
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
                v = (View) getLayoutInflater().inflate(R.layout.mykeyboard3, null);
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
                v = (View) getLayoutInflater().inflate(R.layout.mykeyboard4, null);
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
                v = (View) getLayoutInflater().inflate(R.layout.mykeyboard5, null);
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
                v = (View) getLayoutInflater().inflate(R.layout.mykeyboard6, null);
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
                v = (View) getLayoutInflater().inflate(R.layout.mykeyboard7, null);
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
                v = (View) getLayoutInflater().inflate(R.layout.mykeyboard8, null);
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

        // The background image is a user file under the app's files directory, with a separate
        // file for landscape. decodeFile returns null when the file is absent or unreadable. In
        // that case the layout's own background stays.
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
        // Swaps in this theme's icons by each key's first code. Space (32), delete, done and shift
        // get their own drawables, code -2264 reuses the delete icon and code -978903 reuses the
        // shift-off icon. Keys with any other code keep the icon from the keyboard XML. The field
        // keyboard must be non-null by this point.
        for (Keyboard.Key key : keyboard.getKeys()) {
            // Turning the int into a string and parsing it back gives key.codes[0] unchanged. Only
            // the first code of a key decides its icon.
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
        // An empty BitmapDrawable draws nothing, which replaces any background the layout gave the
        // keyboard view.
        kv.setBackgroundDrawable(new BitmapDrawable());
        kv.setKeyboard(keyboard);
        kv.setOnKeyboardActionListener(this);
        kv.invalidate();
        // The root view is published statically, so other classes reach the current keyboard views
        // through Utils.
        Utils.commonView = v;
        return v;
    }

    public void clickevent(int position) {
        // Each emoji handler indexes its own EmojiUtils array, so position must come from a grid
        // backed by that same array.
        getCurrentInputConnection().commitText(EmojiUtils.peopleEmoji[position], 1);
    }

    public void clickeventHeartEmoji(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.heart_unicode[position], 1);
    }

    public void clickeventcar(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.carEmoji[position], 1);
    }

    public void clickeventfg(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.bellEmoji[position], 1);
    }

    public void clickeventfl(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.flowerEmoji[position], 1);
    }

    public void clickeventsymbol(int position) {
        getCurrentInputConnection().commitText(EmojiUtils.symbolEmoji[position], 1);
    }

    public String getErrorText(int errorCode) {
        String message;

        switch (errorCode) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                // errmsg1 must hold at least ten messages in this order: 0 audio, 1 client, 2
                // permissions, 3 network, 4 network timeout, 5 no match, 6 busy, 7 server, 8
                // speech timeout, 9 anything else. A shorter list throws on the first code that
                // maps past its end.
                message = errmsg1.get(4);
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                message = errmsg1.get(3);
                break;
            case SpeechRecognizer.ERROR_AUDIO:
                message = errmsg1.get(0);
                break;
            case SpeechRecognizer.ERROR_SERVER:
                message = errmsg1.get(7);
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                message = errmsg1.get(1);
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                message = errmsg1.get(8);
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                message = errmsg1.get(5);
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                message = errmsg1.get(6);
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                message = errmsg1.get(2);
                break;
            default:
                message = errmsg1.get(9);
                break;
        }
        return message;
    }

    public void gridLayoutClick(int position) {
        switch (position) {
            // Grid positions 0 to 4 select layouts 1 to 5, stored as layout indices 0 to 4. Any
            // other position is ignored. The fade-out is set before the switch, and the menu's
            // children are removed after it.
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

    public int getResId(String resName, Class<?> c) {
        // The Class argument is not used. The name is looked up as a drawable in this package, and
        // getIdentifier returns 0 when nothing matches.
        return getResources().getIdentifier(resName, "drawable", getPackageName());
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running listener before the service goes away.
        if (rometManager.isListening())
            rometManager.stopListening();
        shakeWord = "";
    }

    @Override
    public boolean onEvaluateInputViewShown() {
        // The input view may not exist yet when this is asked, so the background is reloaded only
        // after onCreateInputView has run. Reloading here picks up a newly saved image or a
        // rotation without rebuilding the view.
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

    public boolean hasSwitchLayout(){
        // The listed language numbers return false. Every other value of Utils.CurrentLang returns
        // true.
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
        imageLoader = ImageLoader.getInstance();
        // Create global configuration and initialize ImageLoader with this configuration
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // ImageLoader is a process-wide singleton, so this configuration applies to every user of
        // getInstance().
        imageLoader.init(config);
    }


    public void onBeginningOfSpeech() {
        // Switches the bar to determinate with a range of 0 to 10 while speech is heard.
        progressBar.setIndeterminate(false);
        progressBar.setMax(10);
    }

    public void onEndOfSpeech() {
        // The bar goes back to indeterminate while results are pending, and the toggle is released
        // because listening has stopped.
        progressBar.setIndeterminate(true);
        toggleButton.setChecked(false);
    }

    public void onError(int errorCode) {
        returnedText.setText(getErrorText(errorCode));
        toggleButton.setChecked(false);
        // Restores the toggle's normal background after a failed session, in addition to showing
        // the message.
        toggleButton.setBackgroundResource(R.drawable.speakpressxml);
    }

}
