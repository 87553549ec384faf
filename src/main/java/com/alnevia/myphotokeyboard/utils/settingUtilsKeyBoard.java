/*
 * Resizes keyboard keys so the rows fill a total height that the keyboard itself reports. The
 * height constructor and setkeyBoardHeight split that height into 4, 5 or 6 row slots, chosen from
 * fourRowLayout, Utils.CurrentLang, Utils.flg_lang_change and, in the constructor, the XML id.
 * They then take a gap of 1/11 of a slot and shrink the key by the gap divided by 1.3. The
 * overridden setKeyHeight then restacks each row's y position using that key height plus the gap.
 */
package com.alnevia.myphotokeyboard.utils;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.util.Log;

public class settingUtilsKeyBoard extends Keyboard {
	int mKeyHeight;
	int margin;
	int lastHeight;
	int keyboardHeight;
	int mVerticleGap;
	int fourRowLayout=0;

	public settingUtilsKeyBoard(Context context, int xmlLayoutResId) {
		super(context, xmlLayoutResId);
		 lastHeight = (getKeyHeight() + getVerticalGap());
		// Keeps the file's own key height, gap and total height.
		mKeyHeight = getKeyHeight();
		mVerticleGap = getVerticalGap();
		// getHeight is overridden to return this field, so super is needed here to read the
		// layout's real height.
		keyboardHeight = super.getHeight();
		setKeyHeight(mKeyHeight);

	}

	public settingUtilsKeyBoard(Context context, int xmlLayoutResId,int height,int fourRowLayout) {
		super(context, xmlLayoutResId);
		this.fourRowLayout=fourRowLayout;
		keyboardHeight=height;
		if(this.fourRowLayout==0)
		{
			boolean isLang21 = Utils.CurrentLang==21,hasLayoutFile = (xmlLayoutResId!=0);
			// Five rows are used when the XML id is 0 and the language is not 21 or 44.
			if(!(isLang21 | hasLayoutFile) && Utils.CurrentLang!=44) {
				mKeyHeight = (keyboardHeight / 5);
			} else
			{
				Log.d("height", "if keyboardHeight :::"+height);
				if (Utils.CurrentLang==21 || Utils.CurrentLang == 37 || Utils.CurrentLang==44)
					mKeyHeight = (keyboardHeight / 6);
			   else
					mKeyHeight = (keyboardHeight / 5);

			}
			// When Utils.flg_lang_change is 1, four rows override every choice above.
			if(Utils.flg_lang_change==1)
				mKeyHeight = (keyboardHeight / 4);

		}else
		{
			mKeyHeight = (keyboardHeight / 4);
			Log.d("height", "else keyboardHeight :::"+height);

		}
		// With a height of 600 and five rows, the key is 120, the gap is 10, and the key becomes
		// 120-(int)(10/1.3)=113.
		mVerticleGap=mKeyHeight/11;
		mKeyHeight-=(int) ((float)mVerticleGap/1.3);
		 // Reads the key height and gap still in effect, before the new height is applied.
		 lastHeight = (getKeyHeight() + getVerticalGap());
		setKeyHeight(mKeyHeight);

	}
	@Override
	public int getHeight() {
		return keyboardHeight;
	}

	@Override
	protected void setKeyHeight(int height) {
		// Keys are expected in row order. Each rise in the original y starts a new row placed one
		// pitch (mKeyHeight+mVerticleGap) below the last; with the 600 example this gives y 0,
		// 123, 246. Keys whose original y is 0 stay at 0.
		int curY = 0;
		margin = 0;
		for (Key k : getKeys()) {
			k.height = height;
			if (k.y != 0) {
				if (k.y - curY > 0) {
					Log.d("main", "k.y: " + k.y);
					margin += mKeyHeight+mVerticleGap;
					curY = k.y;
				}
				k.y = margin;
			}
		}
		// Also sets the default key height for the keyboard.
		super.setKeyHeight(height);
	}
	void setkeyBoardHeight(int height)
	{
		keyboardHeight=height;
		if(fourRowLayout==0) {
			boolean isLang21 = Utils.CurrentLang==21,isLang37 = Utils.CurrentLang==37;

			if (Utils.CurrentLang!=44)
				mKeyHeight = (keyboardHeight / 6);
			// Unlike the constructor, this checks language 37 rather than the XML id, so language
			// 37 gets six rows here.
			if(!(isLang21 | isLang37 ) && Utils.CurrentLang!=44) {
				mKeyHeight = (keyboardHeight / 5);
			} else
			{
				Log.d("height", "if keyboardHeight :::"+height);
				if (Utils.CurrentLang==21 || Utils.CurrentLang == 37|| Utils.CurrentLang==44)
					mKeyHeight = (keyboardHeight / 6);
				else
					mKeyHeight = (keyboardHeight / 5);
			}
			if(Utils.flg_lang_change==1)
				mKeyHeight = (keyboardHeight / 4);		}
		else
		{
			mKeyHeight = (keyboardHeight / 4);
			Log.d("height", "else keyboardHeight :::"+height);

		}
		mVerticleGap=mKeyHeight/11;
		mKeyHeight-=(int) ((float)mVerticleGap/1.3);

			 lastHeight = (getKeyHeight() + getVerticalGap());
		setKeyHeight(mKeyHeight);
		// Builds the touch grid for the moved keys; a grid the platform built before stays as it was.
		getNearestKeys(0, 0);
	}

}
