/*
 * Lists keyboard languages whose entries have the form "name.code", showing the part before the
 * last dot and highlighting the row at Utils.selectedLang. A tap stores the row as the selection,
 * parses the code after the last dot into Utils.CurrentLang and derives Utils.selectLangName. It
 * then asks the running input method to switch keyboards, saves both values to shared preferences
 * and redraws so the highlight moves.
 */
package com.alnevia.myphotokeyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.utils.SimpleIME;
import com.alnevia.myphotokeyboard.utils.Utils;

import java.util.ArrayList;

public class AdapterKeypad extends BaseAdapter {

	Context context = null;
	ArrayList<String> LangName;
	private LayoutInflater inflater;
	SharedPreferences preference;
	SharedPreferences.Editor sd_edit;

	public AdapterKeypad(Context context, ArrayList<String> list) {
		this.context = context;
		this.LangName = list;
		preference = PreferenceManager.getDefaultSharedPreferences(this.context);
		sd_edit = preference.edit();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Cuts the entry at the first "(" if there is one, otherwise at the first ".";
	 * "Hindi(India).5" gives "Hindi" and "English.0" gives "English". With neither character
	 * present, indexOf returns -1 and substring throws.
	 */
	private void setSelectLangName(String currLangName) {

		String langName = "";

		if (currLangName.contains("(")) {
	
			langName = currLangName.substring(0, currLangName.indexOf("(", 0));
			Utils.selectLangName = langName;
		} else {			
			langName = currLangName.substring(0, currLangName.indexOf(".", 0));
			Utils.selectLangName = langName;
		}

	}

	@Override
	public int getCount() {
		return LangName.size();
	}

	@Override
	public String getItem(int position) {
		return LangName.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		protected TextView Mediumtext;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		ViewHolder viewHolder;
		if (view == null) {

			view = inflater.inflate(R.layout.keypad_lang_item, null);
			viewHolder = new ViewHolder();
			viewHolder.Mediumtext = (TextView) view.findViewById(R.id.tvLangForKeypadLangItem);
			view.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// "French.3" is shown as "French"; an entry with no dot makes substring throw.
		viewHolder.Mediumtext.setText(LangName.get(position).substring(0, LangName.get(position).lastIndexOf(".")));

		if (Utils.selectedLang == position) {
			view.setBackgroundResource(R.drawable.patti_bg_selected);

		} else {
			view.setBackgroundResource(R.drawable.patti_bg_unselected);
		}

		viewHolder.Mediumtext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.selectedLang = position;
				// Everything after the last dot must parse as an int; "English.0" gives 0.
				// Otherwise NumberFormatException is thrown after selectedLang has changed but
				// before anything is saved.
				Utils.CurrentLang = Integer.parseInt(LangName.get(position).substring(LangName.get(position).lastIndexOf(".") + 1, LangName.get(position).length()));
				setSelectLangName(LangName.get(position));
				((SimpleIME) SimpleIME.ims).SetSelectKeyBoard();

				sd_edit.putInt("CurrLang", Utils.CurrentLang);
				sd_edit.putInt("SelectLang", Utils.selectedLang);
				// commit writes synchronously, and notifyDataSetChanged then rebinds so only the
				// new row gets the selected background.
				sd_edit.commit();
				notifyDataSetChanged();

			}
		});

		return view;
	}

}
