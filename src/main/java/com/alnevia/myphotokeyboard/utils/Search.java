/*
 * Shows a search screen as a window across the top of the display, with the soft keyboard forced
 * visible, and keeps Utils.isSearchOpen true only while it is in front. onCreate must call
 * bindView before any listener or back press runs, because both hide the keyboard through the text
 * field it finds.
 */
package com.alnevia.myphotokeyboard.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.alnevia.myphotokeyboard.R;

public class Search  extends Activity{
    EditText           text;
    public static Activity SearchAct;
    private void init()
    {
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP;
       	wmlp.width =WindowManager.LayoutParams.MATCH_PARENT;
    	Utils.isSearchOpen=true;
    	// Static handle lets other code reach this activity; onBackPressed and onDestroy clear it.
    	SearchAct=this;
    }
    @Override
	public void onBackPressed() {
		Utils.isSearchOpen=false;
		SearchAct=null;
	     InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	     // Uses the text field from bindView to hide the keyboard before the activity closes.
	     imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
	     finish();
	     // Besides finishing, this sends the whole task behind other tasks.
	     moveTaskToBack(true);
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Forces the soft keyboard open whenever this window gets focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        init();
        bindView();
        addListner();
    }
	private void bindView() {
		 text=(EditText)findViewById(R.id.edtTextForActivitySearch);
	}
    private void addListner() {
        ((Button)findViewById(R.id.btnDoneForActivitySearch)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Leaves SearchAct set; onDestroy clears it when the finish completes.
            	Utils.isSearchOpen=false;
            	finish();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(text.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
	}
    @SuppressLint("NewApi")
	@Override
    protected void onPause() {
    	// The flag drops as soon as the screen is only covered, not just when it is destroyed.
    	Utils.isSearchOpen=false;
    	super.onPause();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	Log.d("FINISH", "FOCUS = "+hasFocus);
    	// Any loss of window focus closes the screen; regaining focus does nothing.
    	if(!hasFocus)
    	{
    		finish();	
    	}
    }
    
    @Override
    protected void onDestroy() {
        Utils.isSearchOpen=false;
        SearchAct=null;
    	super.onDestroy();
    }
}
