/*
 * Binds each hint word into a recycled TextView whose width is fixed at cellWidth and whose text
 * colour is parsed from Utils.tmpthemeTextColor at theme_no. The nested filter lower-cases the
 * query, drops one leading space and records the query in Utils.tempTemplateItem. It then keeps
 * the words that start with the query and notifies observers.
 */
package com.alnevia.myphotokeyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Hint strip that shows the words in hintWords, each cell a third of the given width and coloured
 * by theme.
 */
public class AdapterHint extends BaseAdapter {

	ArrayList<String> hintWords;
	Context context = null;

	private ArrayList<String> arraylist_filterData = new ArrayList<String>();

	private LayoutInflater inflater;
	int theme_no = 0;
	int cellWidth = 0;
	HintFilter hint_filter;

	public AdapterHint(Context context, ArrayList<String> hintWords, int theme_no, int dynamicTotalWidth) {

		this.context = context;
		this.hintWords = hintWords;
		this.theme_no = theme_no;
		// Integer division: a total width of 1000 gives cells of 333, and the remainder is
		// dropped.
		cellWidth = dynamicTotalWidth / 3;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return hintWords.size();
	}

	@Override
	public String getItem(int position) {
		return hintWords.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder viewHolder;
		if (view == null) {

			view = inflater.inflate(R.layout.hint_item, null);
			viewHolder = new ViewHolder();
			viewHolder.Mediumtext = (TextView) view.findViewById(R.id.tvItemForHint);
			view.setTag(viewHolder);
		} else {

			viewHolder = (ViewHolder) view.getTag();
		}
		// Fresh LayoutParams on each bind keep the width fixed for recycled rows, and MATCH_PARENT
		// height fills the strip.
		viewHolder.Mediumtext.setLayoutParams(new LinearLayout.LayoutParams(cellWidth, LinearLayout.LayoutParams.MATCH_PARENT));
		viewHolder.Mediumtext.setText(hintWords.get(position));
		// theme_no must be a valid index into the array, and Color.parseColor throws
		// IllegalArgumentException for a string it cannot parse.
		viewHolder.Mediumtext.setTextColor(Color.parseColor(Utils.tmpthemeTextColor[theme_no]));
		view.setBackgroundColor(Color.TRANSPARENT);

		return view;

	}

	static class ViewHolder {
		protected TextView Mediumtext;
	}

	/**
	 * Prefix filter over hintWords; its results go to arraylist_filterData, not to the list that
	 * the count and views read.
	 */
	@SuppressWarnings({ "unchecked" })
	private class HintFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {

			// Locale.US keeps lower-casing independent of the device language; a null constraint
			// throws here.
			CharSequence filterstring = constraint.toString().toLowerCase(Locale.US);

			// Only one leading space is removed, so "  ab" becomes " ab" and then matches only
			// words that themselves start with a space.
			if (filterstring.toString().startsWith(" ")) {

				String s = filterstring.toString();
				filterstring = s.substring(1, s.length());
			}
			// Stored before matching, so the shared field holds the cleaned query even when
			// nothing matches.
			Utils.tempTemplateItem = filterstring.toString();
			FilterResults mfilterresult = new FilterResults();

			final ArrayList<String> list = hintWords;

			int count = list.size();
			final ArrayList<String> nlist = new ArrayList<String>(count);

			String filterabledata;

			Log.d("tag", "LangName : " + list.size());
			for (int i = 0; i < count; i++) {
				filterabledata = list.get(i);

				// Both sides are lower-cased, so the query "hel" keeps "Hello" and "help".
				if (filterabledata.toLowerCase(Locale.US).startsWith(filterstring.toString())) {

					nlist.add(filterabledata);
				}
				// The results are reassigned on each pass of the loop; with an empty hintWords this
				// never happens and the results stay unset.
				mfilterresult.values = nlist;
				mfilterresult.count = nlist.size();
			}

			return mfilterresult;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Replaces the filtered list wholesale; when hintWords was empty the values are null,
			// and so is arraylist_filterData.
			arraylist_filterData = (ArrayList<String>) results.values;

			notifyDataSetChanged();
		}
	}

}
