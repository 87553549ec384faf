/*
 * Supplies emoji cells for a list or grid, each showing the drawable named by the string at its
 * position, looked up by name in this app's package. Views are recycled through a ViewHolder in
 * the view tag. A touch listener attached on each bind sends the cell's position, on finger-up, to
 * one of five handlers of the running input method. The handler is chosen by the items value given
 * to the constructor.
 */
package com.alnevia.myphotokeyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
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

public class AdapterEmojis extends BaseAdapter {
	ImageView Image_icon;
	RelativeLayout relative_background;

	ArrayList<String> arraylist_icon = null;
	Context context = null;
	/**
	 * Category code for the touch dispatch: 0 to 4 select clickevent, clickeventfl, clickeventfg,
	 * clickeventcar or clickeventsymbol, and any other value makes a release do nothing.
	 */
	int items = 0;
	private LayoutInflater inflater;

	public AdapterEmojis(Context context, ArrayList<String> icon, int items) {
		this.context = context;
		arraylist_icon = icon;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return arraylist_icon.size();
	}

	public String getItem(int position) {
		return arraylist_icon.get(position);
	}

	public long getItemId(int position) {

		return position;
	}

	public int getResId(String resName, Class<?> c) {
		// Resolves a name to a drawable id in this package, giving 0 when nothing matches; the
		// class argument is not used.
		return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
	}

	class ViewHolder {
		ImageView icon;
		RelativeLayout relative_background;
	}

	@SuppressLint({ "InflateParams", "ClickableViewAccessibility" })
	public View getView(final int position, View view, ViewGroup parent) {

		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.emoji_item, null);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();

		}
		// Looked up on every bind rather than kept in the holder, so it points at the view being
		// bound; the field keeps whichever cell was bound last.
		Image_icon = (ImageView) view.findViewById(R.id.ivItemForEmoji);
		holder.relative_background = (RelativeLayout) view
				.findViewById(R.id.rlBgForEmoji);
		// Reset on each bind so recycled views start transparent.
		holder.relative_background.setBackgroundColor(Color.TRANSPARENT);
		Log.d("position", position + "");

		Image_icon.setBackgroundResource(getResId(
				arraylist_icon.get(position), Drawable.class));
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Only ACTION_UP fires a handler; for example, items 3 at position 5 calls
				// clickeventcar(5).
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (items == 0) {
						((SimpleIME) SimpleIME.ims).clickevent(position);
					} else if (items == 1) {
						((SimpleIME) SimpleIME.ims).clickeventfl(position);

					} else if (items == 2) {
						((SimpleIME) SimpleIME.ims).clickeventfg(position);

					} else if (items == 3) {
						((SimpleIME) SimpleIME.ims).clickeventcar(position);

					} else if (items == 4) {

						((SimpleIME) SimpleIME.ims).clickeventsymbol(position);
					}
				}
				// Consuming every event keeps the view from also handling it as a click.
				return true;
			}
		});

		return view;
	}
}
