/*
 * Shows a list of template strings that can be narrowed by a typed prefix, and hands a tapped item
 * to the running SimpleIME service. Arraylist_labels keeps the full list and Arraylist_filterData
 * holds what is displayed. Both refer to the same list until the first filter result replaces the
 * displayed one. ItemFilter matches on a case-insensitive prefix and records the query in
 * Utils.tempTemplateItem. When nothing matches, it calls templateAddFunction on the service.
 */
package com.alnevia.myphotokeyboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.utils.SimpleIME;
import com.alnevia.myphotokeyboard.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterTemplate extends BaseAdapter implements Filterable {

	/** Defining Array List to set text to custom list **/
	ArrayList<String> Arraylist_labels = new ArrayList<String>();
	/** Defining Array List to set text to custom list **/
	private ArrayList<String> Arraylist_filterData = new ArrayList<String>();
	/** Defining Context object **/
	Context context = null;
	public ItemFilter itemFilter;
	private LayoutInflater inflater;

	/** constructor of class **/
	public AdapterTemplate(Context context, ArrayList<String> list) {
		this.context = context;
		this.Arraylist_labels = list;
		// Both fields start as the same list object; filtering never changes it and only replaces
		// Arraylist_filterData with a new list.
		Arraylist_filterData = list;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		itemFilter = new ItemFilter();
	}

	@Override
	public int getCount() {
		return Arraylist_filterData.size();
	}

	@Override
	public String getItem(int position) {
		return Arraylist_filterData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView textView;
		LinearLayout linearLy_item;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder mHolder;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.template_item, null);
			mHolder.textView = (TextView) convertView.findViewById(R.id.textView1);
			mHolder.linearLy_item = (LinearLayout) convertView.findViewById(R.id.llItem);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		mHolder.textView.setText(Arraylist_filterData.get(position));
		// Rows alternate by their position in the filtered list: even rows get the template_patti
		// drawable and odd rows plain white.
		if (position % 2 == 0) {
			mHolder.linearLy_item.setBackgroundResource(R.drawable.template_patti);
		} else {
			mHolder.linearLy_item.setBackgroundColor(Color.WHITE);
		}
		// getItem reads the filtered list, so the text passed on is the text this row shows.
		mHolder.textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((SimpleIME) SimpleIME.ims).onTemplateItemClick(getItem(position));
			}
		});
		return convertView;
	}

	@Override
	public Filter getFilter() {
		return itemFilter;
	}

	private class ItemFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// The query is lower-cased with Locale.US and loses one leading space, so " He"
			// becomes "he", which matches "Hello there" but not "Say hello".
			String filterString = constraint.toString().toLowerCase(Locale.US);
			if (filterString.startsWith(" ")) {
				filterString = filterString.substring(1, filterString.length());
			}
			Utils.tempTemplateItem = filterString;
			FilterResults results = new FilterResults();
			// Each query scans the full label list, not the previous result, so deleting
			// characters widens the match again.
			final List<String> list = Arraylist_labels;
			int count = list.size();
			final ArrayList<String> nlist = new ArrayList<String>(count);
			String filterableString;
			for (int i = 0; i < count; i++) {
				filterableString = list.get(i);
				if (filterableString.toLowerCase(Locale.US).startsWith(filterString)) {
					nlist.add(filterableString);
				}
			}
			results.values = nlist;
			results.count = nlist.size();
			return results;
		}
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// An empty result triggers templateAddFunction on SimpleIME.ims before the list is
			// refreshed.
			Arraylist_filterData = (ArrayList<String>) results.values;
			if (Arraylist_filterData.size() == 0) {
				((SimpleIME) SimpleIME.ims).templateAddFunction();
			}
			notifyDataSetChanged();
		}
	}
}
