/*
 * Lists font names with a checkbox and checks the row whose index equals Utils.CurrentFontStyle.
 * Row 0 uses the default typeface. Every other row loads a typeface from the asset path in
 * Utils.fontFromAsset at the same index, so that array needs an entry for each position past 0.
 * Tapping the name or the checkbox stores the position under "CurrFontStyle" in the default shared
 * preferences, updates Utils.CurrentFontStyle, sets Utils.flg_lang_change to 0 and calls
 * notifyDataSetChanged so every row re-reads the selection.
 */
package com.alnevia.myphotokeyboard.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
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

public class AdapterFontsStyle extends BaseAdapter {

	ArrayList<String> Arraylist_fontsName;
	Context context = null;
	private LayoutInflater inflater;
	Typeface typeface;
	SharedPreferences sharedpreference;
	/**
	 * One editor is kept for the adapter's lifetime and committed after each selection.
	 */
	SharedPreferences.Editor sharedpref_edit;

	public AdapterFontsStyle(Context context, ArrayList<String> fontsname) {

		this.context = context;
		this.Arraylist_fontsName = fontsname;
		sharedpreference = PreferenceManager.getDefaultSharedPreferences(this.context);
		sharedpref_edit = sharedpreference.edit();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return Arraylist_fontsName.size();
	}

	@Override
	public String getItem(int position) {
		return Arraylist_fontsName.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		protected TextView Mediumtext;
		protected CheckBox checkbox;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (view == null) {
			view = inflater.inflate(R.layout.lang_inflater, null);
			viewHolder = new ViewHolder();
			viewHolder.Mediumtext = (TextView) view.findViewById(R.id.tvNameForLangItem);

			viewHolder.checkbox = (CheckBox) view.findViewById(R.id.cbSelLangForLanInflater);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		if (position == 0) {
			viewHolder.Mediumtext.setTypeface(Typeface.DEFAULT);
		} else {
			// A new Typeface is created from assets on every bind, recycled rows included.
			typeface = Typeface.createFromAsset(context.getAssets(), Utils.fontFromAsset[position]);
			viewHolder.Mediumtext.setTypeface(typeface);
		}

		viewHolder.Mediumtext.setText(Arraylist_fontsName.get(position));

		// Recomputed from the shared index on every bind, so after notifyDataSetChanged only the
		// selected row stays checked.
		if (Utils.CurrentFontStyle == position) {
			viewHolder.checkbox.setChecked(true);
		} else {
			viewHolder.checkbox.setChecked(false);
		}

		// Touches on the checkbox are forwarded to the font name text
		viewHolder.checkbox.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true stops the checkbox from handling the touch itself, so a touch
				// reaches the text's click listener rather than the checkbox's own.
				viewHolder.Mediumtext.onTouchEvent(event);
				return true;
			}
		});

		viewHolder.Mediumtext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// This toggle lasts only until notifyDataSetChanged rebinds the rows from the
				// shared index.
				if (viewHolder.checkbox.isChecked()) {

					viewHolder.checkbox.setChecked(false);
				} else {

					viewHolder.checkbox.setChecked(true);
				}

				Utils.flg_lang_change = 0;
				sharedpref_edit.putInt("CurrFontStyle", position);
				// commit writes synchronously, so the choice is stored before the list refreshes.
				sharedpref_edit.commit();
				Utils.CurrentFontStyle = position;
				notifyDataSetChanged();

			}
		});

		viewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.flg_lang_change = 0;
				sharedpref_edit.putInt("CurrFontStyle", position);
				sharedpref_edit.commit();
				Utils.CurrentFontStyle = position;
				notifyDataSetChanged();

			}
		});

		return view;
	}

}
