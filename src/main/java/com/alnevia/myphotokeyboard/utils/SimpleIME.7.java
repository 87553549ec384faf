package com.alnevia.myphotokeyboard.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.adapter.AdapterTemplate;
import java.util.Map;

@SuppressLint("NewApi")
public class SimpleIME extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener, AccelerometerListener,
        RecognitionListener {

    public boolean tmpShowSuggestion = true;
    private settingUtilsKeyBoard keyboard;
    private MyKeyboardView kv;
    static FrameLayout  flTemplate;
    public static boolean isTempleteVisible=false;
    static boolean tempPreviceDontShow=true;
    static boolean templateAdded;
    static String templateString="";
    int keybpardHeight = 0;
    boolean shiftonoffbtn=false;

    GridView emojigrid = null;
    boolean capsonoffflg = false;
    boolean newcapital = false;
    boolean checkflg = false;
    boolean wordscomesfromdelete = false;
    boolean emojiclick = false;
    private boolean caps = false;
    boolean setClick = false;
    boolean isPopupOpen;

    RelativeLayout Text_options_pad;
    private RelativeLayout optionMenus, r2, templateLayout;
    LinearLayout keyboardly,headertext,hindLayout,mainMenu;
    ListView lvTemplate;
    AdapterTemplate templateAdapter;
    private Map<Keyboard.Key, View> mMiniKeyboardCache;
    boolean editorisOpen = false;
    boolean shakeventflg=false;
    String word="";
    String shakeWord="";

    boolean Toggle_selection=false;

    @Override
    @SuppressLint("NewApi")
    public void onKey(int keyCode, int[] keyCodes) {
        final InputConnection ic = getCurrentInputConnection();
        setClick=false;
        // Any key press closes the emoji panel and shows the keys again. Removing a view that is
        // not a child does nothing, so this is harmless when the grid was never added. Pressing
        // -5000 adds the grid back.
        r2.removeView(emojigrid);
        kv.setVisibility(View.VISIBLE);
        if(headertext.getVisibility()==View.VISIBLE){
            headertext.setVisibility(View.GONE);
        }
        // A key pressed after a failed delete is swallowed. It only redraws the keys, and the flag
        // is cleared so that exactly one key is lost.
        if(Utils.deleteFlg){
            kv.invalidateAllKeys();
            Utils.deleteFlg=false;
            return;
        }

        switch (keyCode) {
            case -2831:
                Utils.wordExist=true;
                checkflg = false;
                // Layout variants 1 to 4 choose the letter layout array, indexed by the current
                // language. Any other nonzero value keeps the previous keyboard but still
                // reapplies it to kv.
                if (Utils.flg_lang_change != 0) {
                    if (Utils.flg_lang_change == 1) {
                        keyboard = new settingUtilsKeyBoard(this,
                                default3keyquerty[Utils.CurrentLang], keybpardHeight,0);
                    }

                    if (Utils.flg_lang_change == 2) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout3simple[Utils.CurrentLang], keybpardHeight,0);
                    }

                    if (Utils.flg_lang_change == 3) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout4simple[Utils.CurrentLang], keybpardHeight,0);
                    }
                    if (Utils.flg_lang_change == 4) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout5simple[Utils.CurrentLang], keybpardHeight,0);
                    }

                    kv.setKeyboard(keyboard);
                    commonkeyTask();
                    kv.invalidateAllKeys();

                    try {
                        if (newcapital) {
                            CapsOn();
                            capsonoffflg = true;
                            caps = true;
                        }
                        // The shift state is set from the single character before the cursor. In
                        // an empty field, or with the cursor at position 0, charAt(0) throws. The
                        // catch then turns shift on for the first letter, unless the user has
                        // locked capitals.
                        String text = getCurrentInputConnection().getTextBeforeCursor(1, 0).toString(); // get the character before the cursor
                        char k = text.charAt(0);


                        // After an uppercase letter with auto-capitals on and no lock, caps is
                        // forced false so that the -1 branch flips it to true. That turns on
                        // one-shot shift. The return skips the rest because the -1 call has
                        // already redrawn the keys. The keyCodes array is never read by the -1
                        // branch.
                        if (Character.isLetter(k) && Character.isUpperCase(k)) {
                            if (!newcapital && Utils.isCapsOn){
                                caps = false;
                                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                                return;
                            }

                        }

                    } catch (Exception e) {
                        if (!newcapital) {
                            caps = true;
                            capsonoffflg = false;
                            SelectQuertyShiftOn();
                        }
                    }
                } else {
                    if (Utils.flg_lang_change == 1) {
                        keyboard = new settingUtilsKeyBoard(this,
                                default3keyquerty[Utils.CurrentLang], keybpardHeight,0);
                    }

                    if (Utils.flg_lang_change == 2) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout3simple[Utils.CurrentLang], keybpardHeight,0);
                    }

                    if (Utils.flg_lang_change == 3) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout4simple[Utils.CurrentLang], keybpardHeight,0);
                    }
                    if (Utils.flg_lang_change == 4) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout5simple[Utils.CurrentLang], keybpardHeight,0);
                    }
                }
                break;
            case -2830:
                Utils.wordExist=true;
                checkflg = false;

                if (Utils.flg_lang_change == 0) {
                    keyboard = new settingUtilsKeyBoard(this,
                            defaultquerty[Utils.CurrentLang], keybpardHeight,0);
                    kv.setKeyboard(keyboard);
                    commonkeyTask();
                    kv.invalidateAllKeys();
                    try {

                        // A shift lock set by the user (newcapital) is re-applied to the freshly
                        // built layout before the character check.
                        if (newcapital) {
                            CapsOn();
                            capsonoffflg = true;
                            caps = true;
                        }

                        // This follows the same rule as -2831: an empty field or a cursor at 0
                        // goes through the catch and turns on one-shot shift.
                        String text = getCurrentInputConnection().getTextBeforeCursor(1, 0).toString(); // get the character before the cursor
                        char k = text.charAt(0);
                        if (Character.isLetter(k) && Character.isUpperCase(k)) {
                            if (!newcapital && Utils.isCapsOn) {
                                capsonoffflg = false;
                                caps = false;

                                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                                return;
                            }
                        }
                    } catch (Exception e) {
                        if (!newcapital) {
                            caps = true;
                            capsonoffflg = false;
                            SelectQuertyShiftOn();

                        }
                    }
                } else {
                    if (Utils.flg_lang_change == 1) {
                        keyboard = new settingUtilsKeyBoard(this,
                                default3keyquerty[Utils.CurrentLang], keybpardHeight,0);
                    }

                    if (Utils.flg_lang_change == 2) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout3simple[Utils.CurrentLang], keybpardHeight,0);
                    }

                    if (Utils.flg_lang_change == 3) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout4simple[Utils.CurrentLang], keybpardHeight,0);
                    }
                    if (Utils.flg_lang_change == 4) {
                        keyboard = new settingUtilsKeyBoard(this,
                                layout5simple[Utils.CurrentLang], keybpardHeight,0);
                    }
                }
                break;
            case -2260:
                Toggle_selection=false;
                // 5 is META_SHIFT_ON | META_SYM_ON. Clearing it ends the shift-held selection mode
                // that -2254 starts, so later cursor moves stop extending the selection.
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

            case -2263:
                Toggle_selection=false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                // Committing an empty string replaces the current selection, which deletes the
                // selected text.
                getCurrentInputConnection().commitText("", 0);
                mMiniKeyboardCache.clear();
                break;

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


            case -2250:
                // This selects the whole extracted text. For example, with 12 characters it
                // selects 0 to 12.
                ic.setSelection(0, ic.getExtractedText(new ExtractedTextRequest(), InputConnection.GET_TEXT_WITH_STYLES).text.length());
                break;

            case -2251:
                // The cursor moves up only when a newline lies before it, that is, when it is not
                // on the first line.
                if (ic.getTextBeforeCursor(Integer.MAX_VALUE, 1)
                        .toString().contains("\n")) {
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DPAD_UP));
                }
                break;
            case -2255:
                try {
                    // The cursor moves right only when it is not already at the end. With "abc"
                    // and the cursor at 3, both lengths are 3 and nothing happens. With the cursor
                    // at 1, 1 differs from 3 and the cursor moves. A failure to read the text
                    // skips the move.
                    int uppmaxvalue = ic.getTextBeforeCursor(
                            Integer.MAX_VALUE, 1).toString().length();
                    int currentuppvalue = ic.getExtractedText(
                            new ExtractedTextRequest(), 0).text.toString()
                            .length();
                    if (uppmaxvalue != currentuppvalue) {

                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_DPAD_RIGHT));
                        mMiniKeyboardCache.clear();
                    }
                } catch (Exception e) {
                }

                break;
            case -2252:
                Toggle_selection=false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                ic.performContextMenuAction(android.R.id.selectAll);
                ic.commitText("", 1);
                break;

            case -2253:

                try {
                    // The cursor moves left only when at least one character lies before it.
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
            case -2254:

                // The first press sends SHIFT_LEFT down, so later arrow keys extend the selection.
                // The second press clears the meta state and leaves the selection mode.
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

            case -2257:
                // Without selection mode this jumps to the start of the field. With it, the
                // selection runs from the cursor back to 0. For example, with the cursor at 7,
                // setSelection(7, 0) selects the first 7 characters.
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
            case -2258:
                try {
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DPAD_DOWN));
                    mMiniKeyboardCache.clear();
                } catch (Exception e) {

                }
                break;
            case -2259:
                mMiniKeyboardCache.clear();
                // In selection mode this selects from the current selection start to the end of
                // the text.
                if(Toggle_selection) {
                    Toggle_selection = true;
                    final InputConnection currentInputConnection = getCurrentInputConnection();
                    final ExtractedText extractedText = currentInputConnection.getExtractedText(new ExtractedTextRequest(), InputConnection.GET_TEXT_WITH_STYLES);
                    currentInputConnection.setSelection(extractedText.selectionStart, extractedText.text.length());
                }else{
                    if (getCurrentInputConnection() == null)
                        return;

                    // At most 1024 characters after the cursor are counted. The target is that
                    // count plus the length before the cursor. For example, 5 before and 20 after
                    // gives setSelection(25, 25). With more than 1024 characters after the cursor,
                    // it moves 1024 characters forward.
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

            case -2256:
                Toggle_selection=false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                // Both the option menus and the text pad are hidden and emptied before the letter
                // keyboard is shown again. The editor and popup flags are reset to match.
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

            case -5:
                Log.e("Case","-5");
                // falls through to the delete handling

            case 66:
                // Key code 66 is handled exactly like -5, as a delete.
                Utils.wordExist=true;
                if(mainMenu.getVisibility()==View.GONE) {
                    hindLayout.setVisibility(View.GONE);
                    mainMenu.setVisibility(View.VISIBLE);
                }
                try {
                    // In an empty field nothing is deleted.
                    if (ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length() < 1) {
                        Log.e("Lenght lessthan 1", "Yuuuppp");
                    } else {
                        // When text exists but the cursor is at 0, charAt(0) throws, and the catch
                        // below swallows the next key.
                        char charBefore = ic.getTextBeforeCursor(1, 0).charAt(0);
                        // The text before the cursor is captured once per run of deletes. Typing a
                        // character in the default branch clears shakeventflg, and that starts a
                        // new capture.
                        if (!shakeventflg) {
                            wordscomesfromdelete = true;
                            shakeWord = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                            shakeventflg = true;
                        }
                        if (templateAdapter != null && flTemplate.getVisibility() == View.VISIBLE
                                && templateString.length() > 0) {
                            lvTemplate.setVisibility(View.VISIBLE);
                            templateLayout.setVisibility(View.GONE);
                            // Every occurrence of the deleted character is removed from the filter
                            // string, not only the last one. For example, "hello" with 'l' deleted
                            // becomes "heo".
                            templateString = templateString.replace("" + charBefore, "");
                            templateAdapter.getFilter().filter(templateString);
                        }
                        // Only non-letters are checked for a surrogate pair. A letter always
                        // deletes a single char.
                        if (!Character.isLetter(charBefore)) {
                            // an emoji or other supplementary character takes two chars
                            if (Character.isHighSurrogate(ic.getTextBeforeCursor(2, 0).charAt(0))) {
                                ic.deleteSurroundingText(2, 0);
                            } else {
                                ic.deleteSurroundingText(1, 0);
                            }
                            Log.e("Char is", "Not Latter");
                        } else {
                            ic.deleteSurroundingText(1, 0);
                            // The mask keeps IME_FLAG_NO_ENTER_ACTION, so a field carrying that
                            // flag never matches a plain action and returns here. GO, SEARCH and
                            // SEND fall through to NEXT. Those four and DONE go on to deleteText.
                            // Any other action returns after the one-character delete.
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
                            // deleteText receives the whole field text as it is after the delete,
                            // together with the removed character.
                            deleteText(ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString(), charBefore);
                        }
                    }
                } catch (Exception e) {
                    // the next key press only redraws the keys
                    Utils.deleteFlg = true;
                }
                break;

            case -4:
                Utils.wordExist=true;
                if(mainMenu.getVisibility()==View.GONE) {
                    hindLayout.setVisibility(View.GONE);
                    mainMenu.setVisibility(View.VISIBLE);
                }
                // The same mask as for delete applies here. A field with IME_FLAG_NO_ENTER_ACTION
                // set lands in the default branch and gets a raw ENTER key.
                int editoptopn = getCurrentInputEditorInfo().imeOptions
                        & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                switch (editoptopn) {
                    case EditorInfo.IME_ACTION_GO:
                        // When the search screen is open, GO closes it and opens a web search for
                        // the URL-encoded field text in a new task. Otherwise GO is passed to the
                        // editor.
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

                        // After a newline, with auto-capitals on and no lock, one-shot shift is
                        // turned on for the next letter and the current word is reset.
                        if(!newcapital && Utils.isCapsOn) {
                            capsonoffflg = false;
                            caps = true;
                            word="";
                            SelectQuertyShiftOn();
                        }
                }
                break;

            case -6003:
                Utils.wordExist=true;
                checkflg = true;
                // Variant 1 and other unlisted values build no numeric layout here, so kv is given
                // the previous keyboard again.
                if (Utils.flg_lang_change == 0) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.numeric_querty, keybpardHeight,1);
                } else if (Utils.flg_lang_change == 2) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.layout3_numeric_querty, keybpardHeight,1);
                } else if (Utils.flg_lang_change == 4) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.right_numeric_querty, keybpardHeight,1);
                } else if (Utils.flg_lang_change == 3) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.left_numeric_querty, keybpardHeight,1);
                }
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                caps = false;
                break;

            case -6002:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this,
                        R.xml.num_querty, keybpardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                caps = false;
                break;

            case -1763:
                checkflg = true;
                Utils.wordExist=true;
                if (Utils.flg_lang_change == 0) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.numeric_shift_querty, keybpardHeight,1);
                } else if (Utils.flg_lang_change == 2) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.layout3_numeric_shift_querty, keybpardHeight,1);
                } else if (Utils.flg_lang_change == 3) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.left_numeric_shift_querty, keybpardHeight,1);
                } else if (Utils.flg_lang_change == 4) {
                    keyboard = new settingUtilsKeyBoard(this,
                            R.xml.right_numeric_shift_querty, keybpardHeight,1);
                }
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                caps = false;
                break;

            case -1762:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this,
                        R.xml.sym_querty, keybpardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                caps = false;
                break;

            case -1:
                Utils.wordExist=true;
                // Without auto-capitals, shift acts as a lock toggled by shiftonoffbtn, and
                // newcapital marks the lock as on. With auto-capitals, caps flips for one-shot
                // use. In that mode, capsonoffflg false means shift is released after the next
                // letter.
                if (!Utils.isCapsOn) {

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
            // -97255 and -972550 open the same symbol page, as do -97890 and -978902, -99255 and
            // -978901, and -9789020 and -9789001.
            case -97255:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty3, keybpardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;

            case -972550:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty3, keybpardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;

            case -97890:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty1, keybpardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;

            case -99255:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty, keybpardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;

            case -978901:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty, keybpardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;

            case -978902:
                Utils.wordExist=true;
                checkflg = true;
                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty1, keybpardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;

            // This locks capitals without redrawing the keys and returns instead of breaking.
            case -978903:
                Utils.wordExist=true;
                CapsOn();
                caps = true;
                capsonoffflg = true;
                newcapital = true;

                return;
            case -9789020:
                Utils.wordExist=true;
                checkflg = true;

                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty2, keybpardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;


            case -9789001:
                Utils.wordExist=true;
                checkflg = true;

                keyboard = new settingUtilsKeyBoard(this, R.xml.sym_querty2, keybpardHeight,1);
                kv.setKeyboard(keyboard);
                commonkeyTask();
                kv.invalidateAllKeys();
                break;
            case -5000:

                // Opening or closing the emoji panel always hides the template panel and ends
                // template filtering.
                tempPreviceDontShow=true;
                flTemplate.setVisibility(View.GONE);
                isTempleteVisible=false;
                templateAdded=false;
                // emojiclick records whether the emoji panel is open. Opening hides the other
                // panels and replaces the keys with the grid.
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

                // The first key after a template insertion starts a new filter string.
                if(templateAdded){
                    templateString="";
                    templateAdded=false;
                }
                // Positive key codes are taken as a single UTF-16 char. Values above 0xFFFF keep
                // only their low 16 bits.
                char code = (char) keyCode;
                shakeventflg=false;
                    if (Character.isLetter(code) && caps) {
                        code = Character.toUpperCase(code);
                        ic.commitText(String.valueOf(code), 1);
                        if (!capsonoffflg) {
                            // The shift release is posted after the letter. With variant 1 and no
                            // lock it waits 800 ms; otherwise it runs on the next pass of the main
                            // loop. It acts only if auto-capitals are still on when it runs.
                            final int check = Utils.flg_lang_change == 1 && !newcapital ? 800 : 0;
                            capsonoffflg = true;
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                    if (Utils.isCapsOn) {
                                        // With caps true, the -1 branch flips it to false, shows
                                        // the unshifted layout and sets capsonoffflg. That ends
                                        // one-shot shift.
                                        onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                                    }


                                }
                            }, check);
                        }
                        if(Utils.SuggestionView && tmpShowSuggestion) {
                            showhintnewkeyboard(keyCode,ic);
                        }
                        if(templateAdapter!=null && flTemplate.getVisibility()==View.VISIBLE){
                            templateString += String.valueOf(code);
                            templateAdapter.getFilter().filter("" + templateString);
                        }else{
                            templateString="";
                        }

                        // This path returns early, so the full-stop check and the filter reset
                        // below never run for shifted letters.
                        return;
                    }

                    ic.commitText(String.valueOf(code), 1);

                    if(templateAdapter!=null && flTemplate.getVisibility()==View.VISIBLE){
                        templateString+=String.valueOf(code);
                        templateAdapter.getFilter().filter(""+templateString);
                    }else{
                        templateString="";
                    }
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
                            // A full stop (46) in a field with no editor action, with
                            // auto-capitals on, turns on one-shot shift for the next sentence.
                            // Fields with GO, NEXT, SEARCH, SEND or DONE skip this.
                            if(keyCode==46 && Utils.isCapsOn && tmpShowSuggestion){
                                caps=true;
                                capsonoffflg = false;
                                SelectQuertyShiftOn();
                            }
                    }
                    if(Utils.SuggestionView && tmpShowSuggestion) {
                        showhintnewkeyboard(keyCode,ic);
                    }

                    // Lowercase letters keep the template filter string. Any other character typed
                    // on this path clears it.
                    if (keyCode >= (int) ('a') && keyCode <= (int) ('z')) {
                        capsonoffflg = true;
                        return;
                    }

                    templateString="";
                }


    }

}
