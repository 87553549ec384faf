/*
 * Shows one button per entry in the name list, each with a fixed layout picture chosen by
 * position. A tap reports the position to the running input method's gridLayoutClick. Views are
 * recycled through a ViewHolder in the view tag.
 */
package com.alnevia.myphotokeyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.utils.SimpleIME;

import java.util.ArrayList;

public class AdapterHorizontallistView extends BaseAdapter {

	/**
	 * Only the size of this list affects the buttons; the names are returned by getItem but never
	 * drawn.
	 */
	ArrayList<String> Arraylist_ButtonName;
	Context context = null;
	private LayoutInflater inflater;

	public AdapterHorizontallistView(Context context, ArrayList<String> Arraylist_ButtonName) {
		this.context = context;
		this.Arraylist_ButtonName = Arraylist_ButtonName;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {

		return Arraylist_ButtonName.size();
	}

	@Override
	public String getItem(int position) {

		return Arraylist_ButtonName.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	static class ViewHolder {
		protected Button button;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		ViewHolder viewHolder;
		if (view == null) {

			view = inflater.inflate(R.layout.cutom_grid_item, null);
			viewHolder = new ViewHolder();
			viewHolder.button = (Button) view.findViewById(R.id.btnItemForCustomGrid);
			view.setTag(viewHolder);
		} else {

			viewHolder = (ViewHolder) view.getTag();
		}

		// Positions 0 to 4 map to lay1 through lay5. Any other position sets no background, so a
		// recycled button keeps the picture from the row it showed before.
		switch (position) {
		case 0:
			viewHolder.button.setBackgroundResource(R.drawable.lay1);
			break;
		case 1:
			viewHolder.button.setBackgroundResource(R.drawable.lay2);
			break;
		case 2:
			viewHolder.button.setBackgroundResource(R.drawable.lay3);
			break;
		case 3:
			viewHolder.button.setBackgroundResource(R.drawable.lay4);
			break;
		case 4:
			viewHolder.button.setBackgroundResource(R.drawable.lay5);
			break;
		}

		// Each bind replaces the listener, so the captured position always matches the row now
		// shown.
		viewHolder.button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				((SimpleIME) SimpleIME.ims).gridLayoutClick(position);

			}
		});
		return view;
	}

}
