/*
 * Launcher screen that starts BootActivity as soon as it is created and then sends each of its
 * five buttons to its own screen. onCreate registers this activity as the one click listener for
 * all five buttons. onClick picks the target activity from the clicked view's id, and four of the
 * five targets also get a false flag extra.
 */
package com.alnevia.myphotokeyboard.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.utils.BootActivity;

/**
 * Home screen: starts BootActivity, then opens each screen from its button.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Runs on every onCreate, so a recreated activity starts BootActivity again, above this
		// screen.
		startActivity(new Intent(this, BootActivity.class));
		findViewById(R.id.btnPhotoForActivityMain).setOnClickListener(this);
		findViewById(R.id.btnThemeForActivityMain).setOnClickListener(this);
		findViewById(R.id.btnLangForActivityMain).setOnClickListener(this);
		findViewById(R.id.btnFontForActivityMain).setOnClickListener(this);
		findViewById(R.id.btnSettingForActivityMain).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Exactly one branch assigns intent, so the single startActivity below covers every
		// button.
		switch (v.getId()) {
		case R.id.btnPhotoForActivityMain:
			intent = new Intent(this, ChooseImage.class).putExtra("b_notification", false);
			break;
		case R.id.btnThemeForActivityMain:
			intent = new Intent(this, ThemeStyle.class).putExtra("flgbool", false);
			break;
		case R.id.btnLangForActivityMain:
			intent = new Intent(this, SelectLanguage.class);
			break;
		case R.id.btnFontForActivityMain:
			intent = new Intent(this, SelectFontStyle.class).putExtra("fontflg", false);
			break;
		// The settings button is the only registered view not matched above, so it lands here and
		// opens KeypadSetting.
		default:
			intent = new Intent(this, KeypadSetting.class).putExtra("backflg", false);
			break;
		}
		startActivity(intent);
	}
}
