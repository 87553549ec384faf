package com.alnevia.myphotokeyboard.utils;

import android.annotation.SuppressLint;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedTextRequest;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.adapter.AdapterTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@SuppressLint("NewApi")
public class SimpleIME extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener, AccelerometerListener,
        RecognitionListener {
    View v;
    public static InputMethodService ims;
    int selectedTheme = 0;
    boolean isPopup;
    private MyKeyboardView kv;

    // Template
    public static boolean isTempleteVisible = false;
    static boolean templateAdded = false;
    ListView lvTemplate;
    AdapterTemplate templateAdapter;
    static FrameLayout flTemplate;
    private RelativeLayout templateLayout;
    static boolean tempPreviceDontShow = true;
    static String templateString = "";

    boolean wordscomesfromdelete = false, shakeventflg = false;
    HorizontalListView hlist;
    String word = "";
    ArrayList<String> result = null;
    private long mKeypressVibrationDuration = -1L;
    private VibratorCompat mVibrator;
    private TextView returnedText;
    private ToggleButton toggleButton;
    private ProgressBar progressBar;
    String shakeWord = "";

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {

        // The back key is forwarded to the search screen only on release and only while the search
        // is marked open.
        if (Search.SearchAct != null
                && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP
                    && Utils.isSearchOpen)
                Search.SearchAct.onBackPressed();
        }

        if (rometManager.isListening()) {
            rometManager.stopListening();
        }

        // Clearing the shake word on every key release ties a shake to the key press just before
        // it.
        shakeWord = "";
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public void onPress(int primaryCode) {
        if (Utils.isSoundOn) {
            playKeyClick(primaryCode);
        }
        if (Utils.isVibrateOn) {
            vibrate();
        }

    }

    @Override
    public void onRelease(final int primaryCode) {
        Handler handler = new Handler();
        Runnable runnAble = new Runnable() {
            public void run() {
                kv.dismissPreviewPopUp();
                kv.invalidate();
            }
        };
        // Hiding the key preview 22 ms after release lets the popup show briefly; the Handler
        // posts to the thread that called onRelease.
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
        // Runs only after a suggestion has set shakeWord, and only when the field text contains a
        // space; any key release clears shakeWord, so a shake after further typing does nothing.
        if (!shakeWord.equals("")) {
            try {
                CharSequence extractedText = getCurrentInputConnection()
                        .getExtractedText(new ExtractedTextRequest(), 0).text;
                if ((extractedText.toString().contains(" "))) {
                    CharSequence textbeforecursor = getCurrentInputConnection()
                            .getTextBeforeCursor(Integer.MAX_VALUE, 0);
                    // Removes up to the full field length before the cursor, which takes out
                    // everything before it; the text is then rebuilt from the copy saved just
                    // above.
                    getCurrentInputConnection().deleteSurroundingText(
                            extractedText.toString().length(), 0);
                    if (wordscomesfromdelete) {
                        getCurrentInputConnection()
                                .commitText(shakeWord, 0);
                    } else {
                        String tempText;
                        if (textbeforecursor.toString().contains(" ")) {
                            // Keeps everything up to and including the last space and replaces the
                            // last word, e.g. "hello wrld" with shakeWord "world" becomes "hello
                            // world".
                            tempText = (String) (textbeforecursor.toString()
                                    .substring(
                                            0,
                                            textbeforecursor.toString()
                                                    .lastIndexOf(" ")) + " ");
                            tempText = tempText + shakeWord;
                        } else
                            tempText = shakeWord;
                        getCurrentInputConnection().commitText(tempText, 0);
                    }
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

    @SuppressLint("NewApi")
    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);

        if (rometManager.isSupported(this)) {

            rometManager.startListening(this);

        }

        // While isPopup is false the input view is rebuilt on every start of input.
        if (!isPopup) {
            setInputView(onCreateInputView());
            isPopup = false;
        }

    }

    public void onTemplateItemClick(String selectedString) {
        tempPreviceDontShow = true;
        // The partial template text before the cursor is deleted first so the chosen item replaces
        // it rather than following it.
        ims.getCurrentInputConnection().deleteSurroundingText(
                Utils.tempTemplateItem.length(), 0);
        ims.getCurrentInputConnection().commitText(selectedString + " ", 0);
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

        // The cast truncates, so 7.9 dB shows as 7.
        progressBar.setProgress((int) rmsdB);

    }

    @Override
    public void onReadyForSpeech(Bundle params) {

    }

    @Override
    public void onResults(Bundle results) {

        ArrayList<String> matches = results
                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Use the first (best) recognition match
        String text = "";
        // Only the first match is used; with an empty list an empty string is committed.
        for (String result : matches) {
            text = result;
            break;
        }

        returnedText.setText("Speak Now");
        toggleButton.setBackgroundResource(2130838308);

        // A cursor position of 1 leaves the cursor after the inserted text.
        getCurrentInputConnection().commitText(text, 1);

    }

    public void setButtonVisibity() {
        // The listed language codes hide the button; every other code shows it.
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

    public void templateAddFunction() {
        // Shows the template layout in place of the list, but only while the template frame is
        // already showing.
        if (templateAdapter != null
                && flTemplate.getVisibility() == View.VISIBLE
                && templateLayout.getVisibility() == View.GONE) {
            templateLayout.setVisibility(View.VISIBLE);
            lvTemplate.setVisibility(View.GONE);
        }
    }

    class myAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Suggestions are fetched off the UI thread; if the lookup throws, the field keeps
                // its previous list.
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
                // The parameter named result hides the field, so the field is reached through
                // SimpleIME.this.
                if (SimpleIME.this.result.size() >= 1) {
                    Collections.sort(SimpleIME.this.result,
                            new Comparator<String>() {
                                @Override
                                public int compare(String lhs, String rhs) {
                                    return lhs.compareToIgnoreCase(rhs);
                                }
                            });

                    ListAdapter la = Utils.setSuggestionAdapter(
                            getApplicationContext(), SimpleIME.this.result,
                            selectedTheme, hlist.getWidth());
                    hlist.setAdapter(la);
                } else if (SimpleIME.this.result.size() <= 0) {
                    // With no suggestions the typed word is offered together with a "Touch to add"
                    // entry.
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
                // A single blank entry clears the suggestion strip when no word is being typed.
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

    public void vibrate() {
        // A negative duration, the default, uses view haptic feedback that ignores the system
        // setting; otherwise the vibrator runs for that duration.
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
