/*
 * Backs a checkbox list of language names whose selection lives in the shared Utils.langueges
 * list. Each entry in that list is keyed as the name plus "." plus the row position. getView sets
 * each row's check state from that list and installs click handlers on the label and on the
 * checkbox. A click adds or removes the row's key, refuses to remove the last one, makes the
 * newest entry the current language and writes the selection to the default SharedPreferences.
 * Touches on the checkbox are forwarded to the label, so a tap on the box is handled as a label
 * click.
 */
package com.alnevia.myphotokeyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rey.material.widget.CheckBox;
import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;

public class AdapterLanguageselect extends BaseAdapter {

	/**
	 * Defining Context object
	 **/
	Context context = null;
	/**
	 * Defining Array List of language names
	 **/
	ArrayList<String> LangName;
	private LayoutInflater inflater;
	SharedPreferences sharedpreference;
	/**
	 * One editor is created in the constructor and reused by every click; nothing is saved until
	 * the commit at the end of each handler.
	 */
	SharedPreferences.Editor sd_edit;

	/** constructor of class **/
	public AdapterLanguageselect(Context context, ArrayList<String> LangName) {
		this.context = context;
		this.LangName = LangName;

		sharedpreference = PreferenceManager.getDefaultSharedPreferences(this.context);
		sd_edit = sharedpreference.edit();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		protected CheckBox checkbox;
		int position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lang_inflater, null);
			holder = new ViewHolder();
			holder.Mediumtext = (TextView) convertView.findViewById(R.id.tvNameForLangItem);
			holder.checkbox = (CheckBox) convertView.findViewById(R.id.cbSelLangForLanInflater);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.position = position;

		holder.Mediumtext.setText(LangName.get(holder.position));

		// The key joins name and row position, so "French" at position 2 is looked up as
		// "French.2"; the same name at another position counts as a different selection.
		if (Utils.langueges.contains(getItem(position) + "." + holder.position)) {
			holder.checkbox.setChecked(true);
		} else {
			holder.checkbox.setChecked(false);
		}

		// Returning true consumes the touch so the checkbox does not toggle itself; the label's
		// click listener does the toggling instead.
		holder.checkbox.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				holder.Mediumtext.onTouchEvent(event);
				return true;
			}
		});

		holder.Mediumtext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holder.checkbox.isChecked()) {
					holder.checkbox.setChecked(false);
				} else {
					holder.checkbox.setChecked(true);
				}
				Log.d("tag", "Call : " + holder.checkbox.isChecked());
				Utils.flg_lang_change = 0;
				if (holder.checkbox.isChecked()) {
					Utils.langueges.add(LangName.get(position) + "." + position);
				} else if (!holder.checkbox.isChecked()) {
					// At least one language stays selected: with a single entry left, the uncheck
					// is reverted and the list is not emptied, which the following steps rely on
					// because they read its last entry.
					if (Utils.langueges.size() > 1) {
						Utils.langueges.remove(LangName.get(position) + "." + position);
					} else
						holder.checkbox.setChecked(true);
				}

				Utils.setLangAdapter(context);
				if (Utils.langueges.size() == 1) {
					Utils.flg_lang_change = 0;
				}

				// Takes the text after the last "." of the newest entry, so "French.2" yields "2",
				// which becomes the current language index.
				String langIndexStr = Utils.langueges.get(Utils.langueges.size() - 1).substring(Utils.langueges.get(Utils.langueges.size() - 1).lastIndexOf(".") + 1,
							Utils.langueges.get(Utils.langueges.size() - 1).length());

				Utils.CurrentLang = Integer.parseInt(langIndexStr);
				// This is the entry's index within Utils.langueges, not its row position.
				Utils.selectedLang = Utils.langueges.size() - 1;

				setSelectLangName(Utils.langueges.get(Utils.langueges.size() - 1));

				Utils.flg_lang_change = 0;

				sd_edit.putInt("layout", Utils.flg_lang_change);
				// The whole selection is stored as a JSON array string next to the current row
				// index and the list index.
				sd_edit.putString("SelectedLanguages", new JSONArray(Utils.langueges).toString());
				sd_edit.putInt("CurrLang", Integer.parseInt(langIndexStr));
				sd_edit.putInt("SelectLang", Utils.selectedLang);

				sd_edit.commit();
			}
		});

		// Repeats the label handler's steps but skips the manual toggle, relying on the checkbox
		// having already changed its own state.
		holder.checkbox.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				Log.d("tag", "Call : " + holder.checkbox.isChecked());
				Utils.flg_lang_change = 0;
				if (holder.checkbox.isChecked()) {
					Utils.langueges.add(LangName.get(position) + "." + position);
				} else if (!holder.checkbox.isChecked()) {
					if (Utils.langueges.size() > 1) {
						Utils.langueges.remove(LangName.get(position) + "." + position);
					} else
						holder.checkbox.setChecked(true);
				}
				Utils.setLangAdapter(context);
				if (Utils.langueges.size() == 1) {
					Utils.flg_lang_change = 0;
				}

				String langIndexStr = Utils.langueges.get(Utils.langueges.size() - 1).substring(Utils.langueges.get(Utils.langueges.size() - 1).lastIndexOf(".") + 1,
							Utils.langueges.get(Utils.langueges.size() - 1).length());

				Utils.CurrentLang = Integer.parseInt(langIndexStr);
				Utils.selectedLang = Utils.langueges.size() - 1;

				setSelectLangName(Utils.langueges.get(Utils.langueges.size() - 1));

				Utils.flg_lang_change = 0;

				sd_edit.putInt("layout", Utils.flg_lang_change);
				sd_edit.putString("SelectedLanguages", new JSONArray(Utils.langueges).toString());
				sd_edit.putInt("CurrLang", Integer.parseInt(langIndexStr));
				sd_edit.putInt("SelectLang", Utils.selectedLang);

				sd_edit.commit();
			}
		});

		return convertView;
	}

	/** SETTING SELECTED LANGUAGE NAME **/
	private void setSelectLangName(String name) {

		String langName = "";
		// Cuts the name at the first "(" if there is one, otherwise at the first ".", so
		// "French.2" becomes "French".
		if (name.contains("(")) {
			langName = name.substring(0, name.indexOf("(", 0));
		} else {
			langName = name.substring(0, name.indexOf(".", 0));
		}
		Utils.selectLangName = langName;
	}
}
