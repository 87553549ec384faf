package com.alnevia.myphotokeyboard.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.adapter.AdapterHorizontallistView;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, AccelerometerListener, RecognitionListener
{
	private MyKeyboardView kv;
	private settingUtilsKeyBoard keyboard;
	private RelativeLayout optionMenus;
	Drawable deleteDrawable,spaceDrawable,enterDrawable,shiftOnDrawable;
	public ArrayList<String> errmsg1=null;
	LinearLayout mainMenu,hindLayout;

	/**
	 * Passed as the height to every layout constructor; it starts at 0.
	 */
	int keybpardHeight=0;
	public static InputMethodService ims;
	boolean wordscomesfromdelete=false;
	private boolean caps = false;
	String word="";
	ArrayList<String> result=null;
	/**
	 * ims always points to the most recently created instance of this service.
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
		// flg_lang_change picks one of five layout families, 0 to 4. Any other value keeps the
		// previous keyboard, and commonkeyTask then runs on that one. Utils.CurrentLang must be a
		// valid index into every layout array.
		if (Utils.flg_lang_change == 0)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,defaultquerty[Utils.CurrentLang], keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 1)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,default3keyquerty[Utils.CurrentLang], keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 2)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,layout3simple[Utils.CurrentLang], keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 3)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,layout4simple[Utils.CurrentLang], keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 4)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,layout5simple[Utils.CurrentLang], keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		commonkeyTask();
		kv.invalidateAllKeys();
	}
	
	/**
	 * Loads the keyboard layout for the current language with caps on
	 * **/
	private void SelectQuertyShiftOn() //it will display all the Capital alphabet
	{
		if (Utils.flg_lang_change == 0)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,capsquerty[Utils.CurrentLang],keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 1)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,caps3key[Utils.CurrentLang],keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 2)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,capslayout3[Utils.CurrentLang],keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 3)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,capslayout4[Utils.CurrentLang],keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		}
		else if (Utils.flg_lang_change == 4)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,capslayout5[Utils.CurrentLang],keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		}

		// The caps layouts get their icons here, not from commonkeyTask. 32 is space; -4, -5 and
		// -1 are the Keyboard done, delete and shift codes. -2264 and -978903 reuse the delete and
		// shift-on icons.
		for (Keyboard.Key key: keyboard.getKeys())
		{
			// Only the first code of each key decides its icon.
			switch (Integer.parseInt(key.codes[0] + ""))
			{
			case 32:
				key.icon = spaceDrawable;
				break;
			case -4:
				key.icon = enterDrawable;
				break;
			case -5:
				key.icon = deleteDrawable;
				break;
			case -1:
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
		kv.invalidateAllKeys();
	}

	/**
	 * Only the keyboard field is rebuilt here. The view is neither given the new keyboard nor
	 * redrawn, so callers must do both.
	 */
	private void SelectQuery()
	{
		if (Utils.flg_lang_change == 0)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,defaultquerty[Utils.CurrentLang], keybpardHeight, 0);
		}
		else if (Utils.flg_lang_change == 1)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,default3keyquerty[Utils.CurrentLang], keybpardHeight, 0);
		}
		else if (Utils.flg_lang_change == 2)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,layout3simple[Utils.CurrentLang], keybpardHeight, 0);
		}
		else if (Utils.flg_lang_change == 3)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,layout4simple[Utils.CurrentLang], keybpardHeight, 0);
		}
		else if (Utils.flg_lang_change == 4)
		{
			keyboard = new settingUtilsKeyBoard(SimpleIME.this,layout5simple[Utils.CurrentLang], keybpardHeight, 0);
		}
	}

	// Static setters for private state
	static void _access$12(SimpleIME ime, settingUtilsKeyBoard keyboard)
	{
		ime.keyboard = keyboard;
	}

	static void _access$14(SimpleIME ime, boolean caps)
	{
		ime.caps = caps;
	}

	static void _access$22(SimpleIME ime, boolean recordflg)
	{
		ime.recordflg = recordflg;
	}


	/**Adding layouts in dialog box*/
	private void addLayout()
	{
		// Clearing first keeps repeated openings from stacking panels on top of each other.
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
		
		// The number of entries depends on the language. Language 0 gets five, the listed
		// languages get one, and all others get two.
		ArrayList<String> list=new ArrayList<String>();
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
		// The overlay takes the keyboard view's current height so it covers the keys exactly. This
		// height is 0 if the view has not been laid out yet.
		optionMenus.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, kv.getHeight()));
		optionMenus.setBackgroundDrawable(null);
		optionMenus.setVisibility(View.VISIBLE);

		optionMenus.addView(ll);
	}


	AdapterView.OnItemClickListener SuggectionItemClickEvent = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			wordscomesfromdelete=false;
			String item = (String) parent.getItemAtPosition(position);
			String Word = "";
			
		
				
			// A tap with no word in progress is ignored, and the suggestion strip stays visible.
			if(!word.equals(""))
			{
				// shakeWord keeps the word before it is cleared below.
				shakeWord=word;
				// The word is stored lowercased and added only if absent, so repeated adds never
				// duplicate it. The typed text stays in the editor; only a space is appended.
				if (item.equals("Touch to add"))
				{
					if(!Utils.SuggestionWords.contains(word.toLowerCase()))
					{
						Utils.SuggestionWords.add(word.toLowerCase());
					}
					Toast.makeText(getApplicationContext(), "Word Added Successfully", Toast.LENGTH_SHORT).show();
					getCurrentInputConnection().commitText(" ", 0);
					word="";
				}
				else
				{
					// While "Touch to add" is among the results, tapping any entry saves the typed
					// word instead of replacing it.
					if(result.contains("Touch to add"))
					{
						if(!Utils.SuggestionWords.contains(word.toLowerCase()))
						{
							Utils.SuggestionWords.add(word.toLowerCase());
						}
						Toast.makeText(getApplicationContext(), "Word Added Successfully", Toast.LENGTH_SHORT).show();
						getCurrentInputConnection().commitText(" ", 0);
						word=""; 
					}
					else
					{
						// Replaces the word being typed with the tapped suggestion. This assumes
						// the cursor is at the end of the field, because the whole field length is
						// deleted backwards. Example: the field holds "hello wor" and "world" is
						// tapped. Nine characters are deleted, then "hello world " is committed.
						ExtractedText text = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
						String cnt = text.text.toString(); 

						CharSequence beforeText="";
						// With no space in the field, beforeText stays empty. The field is then
						// cleared and only the suggestion plus a space is committed.
						if(cnt.contains(" "))
						{
							beforeText = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
						}
						

						Word=beforeText+"";
						getCurrentInputConnection().deleteSurroundingText(text.text.toString().length(), 0);

						if(beforeText.toString().contains(" "))
							item=beforeText.toString().substring(0, beforeText.toString().lastIndexOf(" "))+" "+item+" ";
						else
							item=item+" ";

						getCurrentInputConnection().commitText(item,0);
						word="";
					}
				}
				
				// After any handled tap, the suggestion strip is hidden and the main menu returns.
				hindLayout.setVisibility(View.GONE);
				mainMenu.setVisibility(View.VISIBLE);
			}

			
		}
	};
	
	boolean Toggle_selection = false;
	private SpeechRecognizer speech = null;
	private Intent recognizerIntent;

	private ProgressBar progressBar;
	private ToggleButton toggleButton;
	private TextView returnedText;
	
	/** Add voice input layout **/
	private void addVoiceInput()
	{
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
				// recordflg is false while listening and true once listening stops.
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
		returnedText.setTextColor(Color.parseColor(Utils.tmpthemeTextColor[Utils.selectedThemeNo]));
		returnedText.setShadowLayer(5, 0, 0, Color.BLACK);
		returnedText.setGravity(Gravity.CENTER);
		returnedText.setTextSize(20);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		progressBar.setVisibility(View.INVISIBLE);
		// A new recognizer is built every time this panel opens, with this service as its
		// listener.
		speech = SpeechRecognizer.createSpeechRecognizer(this);
		speech.setRecognitionListener(this);
		recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		// Recognition asks for English and at most three candidate results.
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,"en");
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,this.getPackageName());
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
		
		
		
		// The message list is rebuilt on every opening, with ten entries in a fixed order. Any
		// lookup by position depends on that order.
		adderrmsg();
		ll.addView(view);

		ll.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein));
		optionMenus.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, kv.getHeight()));
		optionMenus.setBackgroundDrawable(null);
		optionMenus.setVisibility(View.VISIBLE);

		optionMenus.addView(ll);
	}

	private boolean recordflg=false;
	boolean setClick=false;
	
	String shakeWord="";
	ListView ResultList=null;

	private void adderrmsg()
	{
		errmsg1=null;
		errmsg1=new ArrayList<String>();

		errmsg1.add("Audio recording error");

		errmsg1.add("Couldn't Connect");

		errmsg1.add("Insufficient permissions");

		errmsg1.add("Network error");

		errmsg1.add("Network timeout");

		errmsg1.add("No match");

		errmsg1.add("Service busy");

		errmsg1.add("server not responding");

		errmsg1.add("No speech input");

		errmsg1.add("Please !Try Again");
	}
}
