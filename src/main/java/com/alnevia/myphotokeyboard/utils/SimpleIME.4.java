package com.alnevia.myphotokeyboard.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import com.alnevia.myphotokeyboard.Activity.KeypadSetting;
import com.alnevia.myphotokeyboard.Activity.SelectFontStyle;
import com.alnevia.myphotokeyboard.Activity.ThemeStyle;
import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.adapter.AdapterEmojis;

import java.util.ArrayList;
import java.util.List;

/**
 * Input method service that draws its own keyboard, emoji grids and an option popup inside one
 * view tree, swapping panels by visibility and by adding or removing views.
 */
@SuppressLint("NewApi")
public class SimpleIME extends InputMethodService
		implements KeyboardView.OnKeyboardActionListener, AccelerometerListener,
		RecognitionListener {

	private MyKeyboardView kv;
	private settingUtilsKeyBoard keyboard;

	private RelativeLayout optionMenus;
	LinearLayout hindLayout;
	LinearLayout keyboardly;
	private RelativeLayout r2;
	RelativeLayout Text_options_pad;
	boolean isPopupOpen;
	ListView listview;
	LinearLayout headertext;
	LinearLayout mainMenu;
	View v;
	View view_addText;
	/**
	 * Subtracted from kv's height to size each emoji grid.
	 */
	int tmpHieght;
	
	Drawable deleteDrawable;
	Drawable spaceDrawable;
	Drawable shiftOffDrawable;
	Drawable enterDrawable;

	int keybpardHeight = 0;
	ImageView add1, add2;

	/*********************** EMOJI KEY CODE -5000 ***********************/

	GridView emojigrid = null;
	AdapterEmojis adapter = null;
	boolean emojiclick = false;

	boolean editorisOpen = false;
	/**
	 * Names handed to the emoji adapter; a fresh list is built on every tab switch, so an adapter
	 * never sees another tab's names.
	 */
	ArrayList<String> icons = new ArrayList<String>();
	boolean setClick = false;

	/**
	 * TAB is passed unchanged to every setTabBg call made by these tab buttons.
	 */
	private void allkeyboardclickEvent(final int TAB) {

		v.findViewById(R.id.btn_emoji).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						setTabBg(0, TAB);
						// -5000 is the emoji key code; the twelve -1 entries fill the codes array
						// with no alternate codes.
						onKey(-5000, new int[] { -1, -1, -1, -1, -1, -1, -1,
								-1, -1, -1, -1, -1 });
						SimpleIME._access$14(SimpleIME.this, false);

					}
				});

		v.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						deleteemoji();
					}
				});
	
		v.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						getFlower();
						// The tab index comes from the view's tag, which must be a String holding
						// an integer or this click throws.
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

		v.findViewById(R.id.emojis_tab_1_people).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						icons = null;
						icons = new ArrayList<String>();

						// The grid is detached before it is replaced and added again, because
						// addView throws if the view already has a parent.
						r2.removeView(emojigrid);
						setTabBg(Integer.parseInt((String) view.getTag()), TAB);
						initEmojiAdapter();
						r2.addView(emojigrid);
					}
				});

	}	
	/**
	 * Shows a fresh 8-column grid of "fl1".."fl110" in r2; the symbol and bell tabs follow the
	 * same steps with other prefixes and counts.
	 */
	private void getFlower() {
		icons = null;
		icons = new ArrayList<String>();
		// Detach the old grid before the field is replaced, or it stays in r2 with no reference
		// left to remove it.
		r2.removeView(emojigrid);
		for (int i = 1; i <= 110; i++) {
			icons.add("fl" + i);
		}

		emojigrid = null;
		emojigrid = new GridView(this);
		emojigrid.setNumColumns(8);
		// Grid height is kv's height less tmpHieght, e.g. 800 - 120 = 680 px; kv must already be
		// laid out, since an unmeasured kv reports 0.
		emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, kv.getHeight()
						- tmpHieght));
		adapter = new AdapterEmojis(getApplicationContext(), icons, 1);
		emojigrid.setAdapter(adapter);	
		
		r2.addView(emojigrid);
		
	}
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
						- tmpHieght));
		adapter = new AdapterEmojis(getApplicationContext(), icons, 4);
		emojigrid.setAdapter(adapter);	
		r2.addView(emojigrid);
	}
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
						- tmpHieght));
		adapter = new AdapterEmojis(getApplicationContext(), icons, 2);
		emojigrid.setAdapter(adapter);
		r2.addView(emojigrid);
	}
	// Deletes one char after a letter or control char, otherwise two (an emoji).
	private void deleteemoji() {
		// With no connection or no text before the cursor, the exception is swallowed and nothing
		// is deleted.
		try {
			InputConnection inputConnection = getCurrentInputConnection();
			String selectedText = inputConnection.getTextBeforeCursor(1, 0).toString();
			char word = selectedText.charAt(0);
			if (Character.isLetter(word)
					|| Character.isISOControl(word)) {
				getCurrentInputConnection().deleteSurroundingText(1, 0);
			} else {
				if (Character.isDigit(word)) {
				}
				if (Character.isHighSurrogate(word)) {
				}
				if (Character.isDefined(word)) {
				}

				String selectedText1 = getCurrentInputConnection().getTextBeforeCursor(2, 0).toString();
				char word1 = selectedText1.charAt(0);
				if (Character.isHighSurrogate(word1)) {
				}

				// Two chars cover a surrogate pair, e.g. an emoji outside the Basic Multilingual
				// Plane is stored as two chars.
				getCurrentInputConnection().deleteSurroundingText(2, 0);

			}
		} catch (Exception e) {
		}
	}

	/************************ COMMAN TASK *************************************/


	private void commonkeyTask() {
		List<Keyboard.Key> keys = keyboard.getKeys();		
		for (Keyboard.Key key : keys) {
			int primaryCode = Integer.parseInt(key.codes[0] + "");
			switch (primaryCode) {
			case Keyboard.KEYCODE_DELETE:
				key.icon = deleteDrawable;
				continue;

			// Shares the delete icon with KEYCODE_DELETE.
			case -2264:
				key.icon = deleteDrawable;
				continue;

			case Keyboard.KEYCODE_SHIFT:
				key.icon = shiftOffDrawable;
				continue;

			case 32:
				key.icon = spaceDrawable;
				continue;
				
			// Shares the shift-off icon with KEYCODE_SHIFT.
			case -978903:
				key.icon = shiftOffDrawable;
				continue;

			// -4 is Keyboard.KEYCODE_DONE.
			case -4:
				key.icon = enterDrawable;
				continue;
			}
		}
	}

	/**
	 * Builds the option popup in code: a row of theme, settings, font and language buttons, a 1 px
	 * divider, then a row with edit, layout (for one language only) and two image cells.
	 */
	private void addoptionLayout() {		
		// kv is hidden first, but kv.getHeight() below still returns its last laid-out height,
		// because a visibility change does not relayout at once.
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
		// Cleared on every open so repeated opens never stack a second copy of the menu.
		optionMenus.removeAllViews();
		RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, kv.getHeight());

		optionMenus.setLayoutParams(mainLayoutParams);
		// optionMenus and keyboardly share one LayoutParams object, so both take kv's height.
		keyboardly.setLayoutParams(mainLayoutParams);
		optionMenus.setBackgroundResource(R.drawable.popup_bg);
		optionMenus.setGravity(Gravity.CENTER);

		LinearLayout mainlayout = new LinearLayout(getApplicationContext());
		RelativeLayout.LayoutParams mainlayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		mainlayout.setGravity(Gravity.CENTER);
		// Both rows have weight 1 out of 2 with zero height, so they split the height equally
		// after the 1 px divider.
		mainlayout.setWeightSum(2.0F);
		mainlayout.setOrientation(LinearLayout.VERTICAL);
		mainlayout.setLayoutParams(mainlayoutParams);

		LinearLayout optionlayout = new LinearLayout(getApplicationContext());
		LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 0);
		optionlayout.setGravity(Gravity.CENTER);
		// Four cells of weight 1 each take a quarter of the width.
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

		themeBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isPopupOpen = false;
				Intent intent = new Intent(getApplicationContext(),
						ThemeStyle.class);
				// NEW_TASK is needed because startActivity is called from a Service context, not
				// an Activity.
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

		languageBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isPopupOpen = false;
				// This button opens no activity; it only calls setkeyboardLayoutData.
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
		// 17 equals Gravity.CENTER.
		layout1.setGravity(17);
		layout1.setOrientation(LinearLayout.HORIZONTAL);
		layout1.setBackgroundColor(Color.parseColor("#AA9C97"));
		layout1.setLayoutParams(layoutParams4);

		LinearLayout layout2 = new LinearLayout(getApplicationContext());
		LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 0);
		// The sum stays at 4 even when the layout cell is left out, so then a quarter of the row
		// stays empty.
		layout2.setWeightSum(4.0F);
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

		// Brings kv back with the editor keyboard and sets editorisOpen, so the voice and layout
		// toggles later call SelectQuery before restoring kv.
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
				
				SimpleIME._access$12(SimpleIME.this,new settingUtilsKeyBoard(
						getApplicationContext(), R.xml.editor, keybpardHeight, 1));
				
				// kv shows whatever keyboard holds after the call above.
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

		voiceBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// emojiclick is a toggle shared with layoutBtn: the first tap opens the panel, the
				// next tap on either button restores kv.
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
					
					// SelectQuery runs before setKeyboard so kv gets the keyboard as it stands
					// after that call; without the editor flag kv keeps its current keyboard.
					if(editorisOpen){
						SelectQuery();
						kv.setKeyboard(keyboard);
					}
					

				}
			}
		});
		relativelayout5.addView(voiceBtn);

		RelativeLayout relativelayout6 = new RelativeLayout(
				getApplicationContext());
		LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		relativelayout6.setGravity(Gravity.CENTER);
		layoutParams8.weight = 1.0F;
		relativelayout6.setLayoutParams(layoutParams8);

		Button layoutBtn = new Button(getApplicationContext());
		
		layoutBtn.setBackgroundResource(R.drawable.layoutpressxml);
			
		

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

		// The layout button is offered only when Utils.CurrentLang is 0.
		if (Utils.CurrentLang == 0) {
			layout2.addView(relativelayout6);
		}

		AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.jellyanim);
		initImageLoader(getApplicationContext());

		try {
		RelativeLayout relativelayout8 = new RelativeLayout(
				getApplicationContext());
		LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		relativelayout8.setGravity(Gravity.CENTER);
		layoutParams10.weight = 1.0F;
		relativelayout8.setLayoutParams(layoutParams10);

		// Square cells sized from keypad_banner; getDimension returns float pixels and the cast
		// truncates, e.g. 48.6 becomes 48. add2 reuses the same params.
		RelativeLayout.LayoutParams add1params = new RelativeLayout.LayoutParams(
				(int) getResources().getDimension(R.dimen.keypad_banner),
				(int) getResources().getDimension(R.dimen.keypad_banner));
		add1 = new ImageView(getApplicationContext());
		add1.setLayoutParams(add1params);
		add1.setScaleType(ImageView.ScaleType.FIT_XY);

	
		initImageLoader(getApplicationContext());

		relativelayout8.addView(add1);
		layout2.addView(relativelayout8);



		RelativeLayout relativelayout9 = new RelativeLayout(
				getApplicationContext());
		LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT);
		relativelayout9.setGravity(Gravity.CENTER);
		layoutParams11.weight = 1.0F;
		relativelayout9.setLayoutParams(layoutParams10);

		add2 = new ImageView(getApplicationContext());
		add2.setLayoutParams(add1params);
		add2.setScaleType(ImageView.ScaleType.FIT_XY);
	
	

		relativelayout9.addView(add2);
		layout2.addView(relativelayout9);		
		
		optionMenus.setAnimation( AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fadein));
		mainlayout.addView(optionlayout);
		mainlayout.addView(layout1);
		mainlayout.addView(layout2);
		optionMenus.addView(mainlayout);
	
		// Set only after the whole menu is attached; if anything above throws, the flag stays
		// unchanged and optionMenus is left visible but empty after the earlier removeAllViews.
		isPopupOpen = true;
		

		} catch (Exception e) {
			e.printStackTrace();
		}
		

	}

}
