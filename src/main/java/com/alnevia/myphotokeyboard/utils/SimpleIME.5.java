package com.alnevia.myphotokeyboard.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.adapter.AdapterEmojis;
import com.alnevia.myphotokeyboard.adapter.AdapterTemplate;

import java.util.ArrayList;
import java.util.HashSet;

@SuppressLint("NewApi")
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener,
		AccelerometerListener, RecognitionListener {
	View v;
	SharedPreferences prefs;
	HorizontalListView hlist;
	static public boolean isTempleteVisible = false;
	private MyKeyboardView kv;
	private settingUtilsKeyBoard keyboard;
	public boolean tmpShowSuggestion = true;
	LinearLayout keyboardly, headertext;
	LinearLayout mainMenu;
	int tmpHieght;
	View view_addText;
	SharedPreferences.Editor edit;
	AdapterTemplate templateAdapter;

	private VibratorCompat mVibrator;
	private AudioManager mAudioManager;
	int keybpardHeight = 0;
	ListView listview;
	GridView emojigrid = null;
	AdapterEmojis adapter = null;
	private RelativeLayout r2, optionMenus;
	ListView SelectedLanglist, lvTemplate;
	LinearLayout hindLayout;
	RelativeLayout Text_options_pad;
	private RelativeLayout templateLayout;
	static String templateString = "";
	static ArrayList<String> tempTemplateList;
	static boolean templateAdded;
	boolean capsonoffflg = false;
	boolean newcapital = false;
	boolean setClick = false;
	String shakeWord = "";

	static FrameLayout flTemplate;
	static boolean tempPreviceDontShow = true;

	/**
	 * Picks the keyboard height for the current orientation; -1 in the Utils height fields means
	 * no custom height is set. For example, 1920 px portrait gives 640 and 1080 px landscape gives
	 * 540.
	 */
	private void initilizeHeight() {
		Display display = ((WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (Utils.DynamicKeyboardHeight == -1) {
				keybpardHeight = dm.heightPixels / 3;
			} else {
				keybpardHeight = Utils.DynamicKeyboardHeight;
			}
		} else {
			if (Utils.DynamicKeyboardHeightLandScape == -1) {
				// The computed landscape default is also stored in Utils.checkheight, but only
				// when no custom landscape height is set.
				keybpardHeight = dm.heightPixels / 2;
				Utils.checkheight = keybpardHeight;
			} else {
				keybpardHeight = Utils.DynamicKeyboardHeightLandScape;
			}
		}
		// 40 dp in pixels; the emoji grids take the keyboard view's height minus this amount.
		tmpHieght = Utils.DpToPx(getApplicationContext(), 40);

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
		// The built-in preview is always off; when previews are on, pressEvent shows the view's
		// own preview instead.
		if (Utils.isPreviewEnabled && tempPreviceDontShow) {
			kv.setPreviewEnabled(false);
			kv.pressEvent(keyCode);
		} else {
			kv.setPreviewEnabled(false);
		}

		if (Utils.isSoundOn) {
			int sound = AudioManager.FX_KEYPRESS_STANDARD;
			switch (keyCode) {
			// 32 is the space character; every key not listed here plays the standard click.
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
	 * langlist may set caps, but when Utils.tmp_flg is 0 the block below clears it again, so the
	 * order of these steps matters.
	 */
	private void setkeyboardLayoutData() {
		setButtonVisibity();
		langlist(v);

		if (optionMenus.getVisibility() == View.VISIBLE) {
			optionMenus.setVisibility(View.GONE);
		}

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

	boolean isTemplateOpen;

	private void search_templates() {
		flTemplate.setVisibility(View.VISIBLE);
		isTempleteVisible = true;
		isTemplateOpen = true;
		SelectQuery();
		kv.setKeyboard(keyboard);
		kv.setVisibility(View.VISIBLE);
		lvTemplate = (ListView) v.findViewById(R.id.list_view);
		templateAdapter = new AdapterTemplate(getApplicationContext(),
				Utils.TemplatsArray);
		lvTemplate.setAdapter(templateAdapter);
		lvTemplate.setTextFilterEnabled(true);
	}

	/**
	 * Sets the shift state from the character before the cursor. If that read throws, for example
	 * on an empty field where charAt(0) has nothing to read, shift is switched on unless
	 * newcapital is set.
	 */
	private void langlist(View v) {
		checkflg = false;
		SelectedLanglist = (ListView) v.findViewById(R.id.keyboardlang);
		if (Utils.mainAdapter != null) {
			SelectedLanglist.setAdapter(Utils.mainAdapter);
		}
		try {

			if (newcapital) {
				caps = true;
				capsonoffflg = true;
			} else {
				char subject = getCurrentInputConnection()
						.getTextBeforeCursor(1, 0).charAt(0);
				boolean isUpper = Character.isUpperCase(subject);
				// An uppercase letter before the cursor with Utils.isCapsOn set sends a -1 (shift)
				// key through onKey so the layout leaves shift.
				if (Character.isLetter(subject) && isUpper && Utils.isCapsOn) {
					capsonoffflg = false;
					caps = false;
					onKey(-1, new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 });
				}
			}
		} catch (Exception e) {
			if (!newcapital) {
				caps = true;
				capsonoffflg = false;
				SelectQuertyShiftOn();
			}
		}
	}

	boolean isPopupOpen;
	
	
	private int[] resid = { R.drawable.emoji_presedtheme0,
			R.drawable.flower_presed0, R.drawable.bell_presed0,
			R.drawable.car_presed0, R.drawable.sign_presed0, };
	private int[] selector = { R.drawable.emoji_unpresedtheme0,
			R.drawable.flower_unpresed0, R.drawable.bell_unpresed0,
			R.drawable.car_unpresed0, R.drawable.sign_unpresed0 };
	ArrayList<String> icons = new ArrayList<String>();
	ArrayList<ImageButton> btnArray = new ArrayList<ImageButton>();

	/**
	 * key picks the theme's drawable pair and i the selected tab. Each button tag must be a String
	 * holding 0 to 4; a null or non-numeric tag makes parseInt throw.
	 */
	private void setTabBg(int i, int key) {
		if (key == 0) {
			for (ImageButton ib : btnArray) {
				int position = Integer.parseInt((String) ib.getTag());
				if (position == i) {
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
	 * Each theme pair holds five drawables in the same order as btnArray: people, flower, bell,
	 * car, symbol.
	 */
	private int[] resid1 = { R.drawable.emoji_presedtheme1,
			R.drawable.flower_presed1, R.drawable.bell_presed1,
			R.drawable.car_presed1, R.drawable.sign_presed1 };
	private int[] selector1 = { R.drawable.emoji_unpresedtheme1,
			R.drawable.flower_unpresed1, R.drawable.bell_unpresed1,
			R.drawable.car_unpresed1, R.drawable.sign_unpresed1 };

	private int[] resid2 = { R.drawable.emoji_presedtheme2,
			R.drawable.flower_presed2, R.drawable.bell_presed2,
			R.drawable.car_presed2, R.drawable.sign_presed2 };
	private int[] selector2 = { R.drawable.emoji_unpresedtheme2,
			R.drawable.flower_unpresed2, R.drawable.bell_unpresed2,
			R.drawable.car_unpresed2, R.drawable.sign_unpresed2 };

	private int[] resid3 = { R.drawable.emoji_presedtheme3,
			R.drawable.flower_presed3, R.drawable.bell_presed3,
			R.drawable.car_presed3, R.drawable.sign_presed3 };
	private int[] selector3 = { R.drawable.emoji_unpresedtheme3,
			R.drawable.flower_unpresed3, R.drawable.bell_unpresed3,
			R.drawable.car_unpresed3, R.drawable.sign_unpresed3 };
	private int[] resid4 = { R.drawable.emoji_presedtheme4,
			R.drawable.flower_presed4, R.drawable.bell_presed4,
			R.drawable.car_presed4, R.drawable.sign_presed4, };
	private int[] selector4 = { R.drawable.emoji_unpresedtheme4,
			R.drawable.flower_unpresed4, R.drawable.bell_unpresed4,
			R.drawable.car_unpresed4, R.drawable.sign_unpresed4 };

	private int[] resid5 = { R.drawable.emoji_presedtheme5,
			R.drawable.flower_presed5, R.drawable.bell_presed5,
			R.drawable.car_presed5, R.drawable.sign_presed5, };
	private int[] selector5 = { R.drawable.emoji_unpresedtheme5,
			R.drawable.flower_unpresed5, R.drawable.bell_unpresed5,
			R.drawable.car_unpresed5, R.drawable.sign_unpresed5 };

	private int[] resid6 = { R.drawable.emoji_presedtheme6,
			R.drawable.flower_presed6, R.drawable.bell_presed6,
			R.drawable.car_presed6, R.drawable.sign_presed6, };
	private int[] selector6 = { R.drawable.emoji_unpresedtheme6,
			R.drawable.flower_unpresed6, R.drawable.bell_unpresed6,
			R.drawable.car_unpresed6, R.drawable.sign_unpresed6 };

	private int[] resid7 = { R.drawable.emoji_presedtheme7,
			R.drawable.flower_presed7, R.drawable.bell_presed7,
			R.drawable.car_presed7, R.drawable.sign_presed7, };
	private int[] selector7 = { R.drawable.emoji_unpresedtheme7,
			R.drawable.flower_unpresed7, R.drawable.bell_unpresed7,
			R.drawable.car_unpresed7, R.drawable.sign_unpresed7 };

	private boolean caps = false;
	
	boolean checkflg = false;
	
	/**
	 * Builds names emoji1 to emoji133 for 8 columns, which is 17 rows. The new grid is not added
	 * to r2 here.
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
		// The grid height is taken from kv's height at this moment.
		emojigrid.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, kv.getHeight() - tmpHieght));

		adapter = new AdapterEmojis(getApplicationContext(), icons, 0);
		emojigrid.setAdapter(adapter);
	}

	private void initArrayList(View v1) {
		setHintString();
		// The tab buttons come from v1; every other view is looked up in v.
		flTemplate = (FrameLayout) v.findViewById(R.id.fl_template);
		templateLayout = (RelativeLayout) v.findViewById(R.id.templateLayout);
		optionMenus = (RelativeLayout) v.findViewById(R.id.customMenulay);
		Text_options_pad = (RelativeLayout) v
				.findViewById(R.id.customText_option_pad);
		((Button) v.findViewById(R.id.closeImeButton))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						requestHideSelf(0);
						templateAdded = false;
						kv.closing();
						if (Search.SearchAct != null)
							Search.SearchAct.finish();
						if (rometManager.isListening()) {
							rometManager.stopListening();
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

		// A fresh list, so the button order here must match the index order of the resid and
		// selector arrays.
		btnArray = null;
		btnArray = new ArrayList<ImageButton>();
		btnArray.add((ImageButton) v1.findViewById(R.id.emojis_tab_1_people));
		btnArray.add((ImageButton) v1.findViewById(R.id.emojis_tab_1_flower));
		btnArray.add((ImageButton) v1.findViewById(R.id.emojis_tab_1_bell));
		btnArray.add((ImageButton) v1.findViewById(R.id.emojis_tab_1_car));
		btnArray.add((ImageButton) v1.findViewById(R.id.emojis_tab_1_symbol));
		mVibrator = VibratorCompat.getInstance(this);
		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		mainMenu = (LinearLayout) v.findViewById(R.id.mainMenuLay);
		((Button) v.findViewById(R.id.btn_Search))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						tempPreviceDontShow = true;
						flTemplate.setVisibility(View.GONE);
						isTempleteVisible = false;
						isPopupOpen = false;
						// Starts the search screen only when it is not already open.
						// FLAG_ACTIVITY_NEW_TASK is required because a service is not an Activity
						// context.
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
					public void onClick(View view) {
						// Only one leading space is removed.
						if (templateString.startsWith(" ")) {
							templateString = templateString.substring(1,
									templateString.length());
						}
						edit = prefs.edit();
						// Templates are saved as a string set, so duplicate texts are stored once
						// and the order is not kept.
						HashSet<String> tmpTemplateSet = new HashSet<String>();
						Utils.TemplatsArray.add(templateString);
						templateString = "";
						templateAdded = true;
						tempPreviceDontShow = true;
						templateLayout.setVisibility(View.GONE);
						flTemplate.setVisibility(View.GONE);
						isTempleteVisible = false;
						lvTemplate.setVisibility(View.VISIBLE);

						tmpTemplateSet.addAll(Utils.TemplatsArray);
						edit.putStringSet("templates", tmpTemplateSet);
						// commit writes the preferences synchronously, before the list is rebuilt.
						edit.commit();
						templateAdapter = new AdapterTemplate(
								getApplicationContext(), Utils.TemplatsArray);
						lvTemplate.setAdapter(templateAdapter);

						lvTemplate.setTextFilterEnabled(true);
						// A space goes into the editor after the template is saved.
						getCurrentInputConnection().commitText(" ", 1);
						Toast.makeText(getApplicationContext(),
								"Successfully Template Added",
								Toast.LENGTH_SHORT).show();

					}
				});

		((Button) v.findViewById(R.id.btn_template))
				.setOnClickListener(new View.OnClickListener() {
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
						// Clears the other panels out of r2 before the template list is shown.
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
	 * Finds the word that ends at the cursor and starts a suggestion lookup for it. With no text
	 * before the cursor, no lookup starts.
	 */
	private void showhintnewkeyboard(int density, InputConnection ic) {
		word = "";
		// Reads all text before the cursor, since the word may begin anywhere in it.
		CharSequence s = ic.getTextBeforeCursor(Integer.MAX_VALUE, 0);
		int cursorpos = s.toString().length();
		if (cursorpos >= 1) {
			boolean appendflg = false;
			// collect the characters of the current word, walking back from the cursor
			while (cursorpos != 0) {
				char ch = s.toString().charAt(cursorpos - 1);
				// A newline, comma, period or space ends the word. If the walk reaches the start
				// of the text first, Utils.wordExist is left unchanged.
				if (ch == '\n' || ch == ',' || ch == '.') {
					Utils.wordExist = true;
					if (Utils.SuggestionView) {
						// The main menu comes back only when no letter was collected; once a
						// letter was found, the suggestion strip stays visible.
						if (appendflg == false) {
							hindLayout.setVisibility(View.GONE);
							mainMenu.setVisibility(View.VISIBLE);
						}
					}
					break;
				} else if (ch != ' ') {
					word += "" + s.toString().charAt(cursorpos - 1);
					if (Utils.SuggestionView) {
						hindLayout.setVisibility(View.VISIBLE);
						mainMenu.setVisibility(View.GONE);
						appendflg = true;
					}
					cursorpos--;
				} else {

					Utils.wordExist = true;
					if (Utils.SuggestionView) {
						if (appendflg == false) {
							hindLayout.setVisibility(View.GONE);
							mainMenu.setVisibility(View.VISIBLE);
						}
					}
					break;
				}
			}
			// Letters were collected from the cursor backwards. For example, "see wor" gives
			// "row", which turns back into "wor".
			word = new StringBuilder(word).reverse().toString();
			new myAsyncTask().execute();
		}
	}

	private void setHintString() {
		hindLayout = (LinearLayout) v.findViewById(R.id.hintword);
		hlist = (HorizontalListView) v.findViewById(R.id.horizontalListView1);
		hlist.setVisibility(View.VISIBLE);
		hlist.setOnItemClickListener(SuggectionItemClickEvent);
	}

	/**
	 * Builds names tr1 to tr70. The old grid is removed before the new one is added, so r2 holds
	 * only one grid.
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
				ViewGroup.LayoutParams.MATCH_PARENT, kv.getHeight() - tmpHieght));

		adapter = new AdapterEmojis(getApplicationContext(), icons, 3);
		emojigrid.setAdapter(adapter);
		r2.addView(emojigrid);
	}

	public void CapsOn() {
		caps = false;
		// Utils.flg_lang_change selects the layout family (0 to 4), and Utils.CurrentLang indexes
		// into it. Any other value keeps the previous keyboard but still restyles its keys.
		if (Utils.flg_lang_change == 0) {
			keyboard = new settingUtilsKeyBoard(this,
					capsOnquerty[Utils.CurrentLang], keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		} else if (Utils.flg_lang_change == 1) {
			keyboard = new settingUtilsKeyBoard(this,
					capsOn3key[Utils.CurrentLang], keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		} else if (Utils.flg_lang_change == 2) {
			keyboard = new settingUtilsKeyBoard(this,
					capsonlayout3[Utils.CurrentLang], keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		} else if (Utils.flg_lang_change == 3) {
			keyboard = new settingUtilsKeyBoard(this,
					capsonlayout4[Utils.CurrentLang], keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		} else if (Utils.flg_lang_change == 4) {
			keyboard = new settingUtilsKeyBoard(this,
					capsonlayout5[Utils.CurrentLang], keybpardHeight, 0);
			kv.setKeyboard(keyboard);
		}

		// Icons are set on the keys after the keyboard is built, since each new
		// settingUtilsKeyBoard is created without them.
		for (Keyboard.Key key : keyboard.getKeys()) {

			switch (Integer.parseInt(key.codes[0] + "")) {
			case -5:
				key.icon = deleteDrawable;
				break;
			// -2264 gets the delete icon and -978903 the shift icon, the same as -5 and -1.
			case -2264:
				key.icon = deleteDrawable;
				break;
			case -1:
				key.icon = shiftOnDrawable1;
				break;
			case -978903:
				key.icon = shiftOnDrawable1;
				break;
			case -4:
				key.icon = enterDrawable;
				break;
			case 32:
				key.icon = spaceDrawable;
				break;
			}
		}
		// Redraws every key so the icons assigned above are shown.
		kv.invalidateAllKeys();
	}

}
