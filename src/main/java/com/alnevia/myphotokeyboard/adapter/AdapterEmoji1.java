/*
 * Supplies emoji cells for a list or grid. Each cell shows the drawable whose resource name is the
 * string at that position, looked up by name in this app's package. Views are recycled through a
 * ViewHolder kept in the view tag. Each cell gets a touch listener that, on finger-up and only
 * when items is 0, passes its position to the running input method's clickeventHeartEmoji.
 */
package com.alnevia.myphotokeyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alnevia.myphotokeyboard.R;
import com.alnevia.myphotokeyboard.utils.SimpleIME;

import java.util.ArrayList;

public class AdapterEmoji1 extends BaseAdapter {
	ImageView image_icon;
	RelativeLayout relative_background;

	/**
	 * Drawable resource names, one per cell; both the count and each cell's image come from here.
	 */
	ArrayList<String> Arraylist_icon = null;
	Context context = null;
	int items = 0;
	private LayoutInflater inflater;

	public AdapterEmoji1(Context context, ArrayList<String> icon, int items) {
		this.context = context;
		Arraylist_icon = icon;
		// Chooses what a release on a cell does; only 0 leads to a handler in this adapter.
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return Arraylist_icon.size();
	}

	@Override
	public String getItem(int position) {
		return Arraylist_icon.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	public int getResId(String resName, Class<?> c) {

		// getIdentifier returns 0 when no drawable has this name, and the class argument is not
		// read.
		return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
	}

	class ViewHolder {
		ImageView icon;
		RelativeLayout relative_background;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		ViewHolder holder;
		if (view == null) {

			holder = new ViewHolder();
			view = inflater.inflate(R.layout.emoji_item, null);
			view.setTag(holder);

		} else {

			holder = (ViewHolder) view.getTag();
		}

		image_icon = (ImageView) view.findViewById(R.id.ivItemForEmoji);

		holder.relative_background = (RelativeLayout) view
				.findViewById(R.id.rlBgForEmoji);
		// Cleared on every bind so that a recycled view does not keep an earlier background.
		holder.relative_background.setBackgroundColor(Color.TRANSPARENT);

		image_icon.setBackgroundResource(getResId(Arraylist_icon.get(position),
				Drawable.class));
		view.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (items == 0) {
						((SimpleIME) SimpleIME.ims)
								.clickeventHeartEmoji(position);
					}
				}
				// Returning true consumes every touch event, so the view itself never turns it
				// into a click. The position is captured per bind, and rebinding a recycled view
				// replaces the listener.
				return true;
			}
		});

		return view;
	}

}
