/*
 * BaseAdapter for QingChannelNews titles in news_list_item rows. It owns a private copy of the
 * items, which appendData and prependData grow at either end before notifying. An ItemHolder
 * stored as the row's tag keeps the title view, so a recycled row needs no lookup.
 */
package com.lz.activity.nanjing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.bean.QingChannelNews;

import java.util.ArrayList;
import java.util.List;

/** 频道新闻列表: one title row per QingChannelNews. A null list shows no rows. */
public class ItemAdapter extends BaseAdapter {
	private final List items;
	private final Context context;

	public ItemAdapter(List list, Context context) {
		super();
		// A null list becomes an empty copy, so getCount needs no check. Later changes to the
		// caller's list are not seen.
		this.items = list == null ? new ArrayList() : new ArrayList(list);
		this.context = context;
	}

	/** Adds rows at the end (load more). */
	public void appendData(List list) {
		// A null list throws NullPointerException in addAll.
		items.addAll(list);
		notifyDataSetChanged();
	}

	/** Adds rows at the top (refresh). */
	public void prependData(List list) {
		// The given items go in front in their own order, so refreshing [a] with [x, y] gives [x,
		// y, a].
		items.addAll(0, list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.news_list_item, parent, false);
			holder = new ItemHolder(this);
			holder.textView = (TextView) convertView.findViewById(R.id.news_title);
			// The tag holds the holder that the else branch reads back, so each row's findViewById
			// runs only once.
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// Each element is cast to QingChannelNews, so the list must hold only that type.
		holder.textView.setText(((QingChannelNews) items.get(position)).getTitle());
		return convertView;
	}
}
