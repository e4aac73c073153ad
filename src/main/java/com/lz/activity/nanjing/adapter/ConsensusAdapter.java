/*
 * BaseAdapter for HotConsensus rows built from consensus_list_item. It owns a private copy of the
 * items: appendData grows it at the end, prependData at the front, and each notifies the list to
 * redraw.
 */
package com.lz.activity.nanjing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.bean.HotConsensus;

import java.util.ArrayList;
import java.util.List;

/** 热点舆情列表: one row per HotConsensus, its title and view count. A null list shows no rows. */
public class ConsensusAdapter extends BaseAdapter {
	private final List items;
	private final Context context;

	public ConsensusAdapter(List list, Context context) {
		super();
		// The copy is never null, so getCount needs no check. Changes to the caller's list after
		// construction do not reach the rows.
		this.items = list == null ? new ArrayList() : new ArrayList(list);
		this.context = context;
	}

	/** Adds rows at the end (load more). */
	public void appendData(List list) {
		// Throws NullPointerException when list is null, since addAll does not accept null.
		items.addAll(list);
		notifyDataSetChanged();
	}

	/** Adds rows at the top (refresh). */
	public void prependData(List list) {
		// Inserting at index 0 keeps the given order: prepending [c, d] to [a, b] gives [c, d, a,
		// b].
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.consensus_list_item, parent, false);
		}
		HotConsensus consensus = (HotConsensus) items.get(position);
		((TextView) convertView.findViewById(R.id.consensus_title)).setText(consensus.getTitle());
		// A null view count is shown as "浏览 0" instead of failing on unboxing.
		Integer count = consensus.getViewCount();
		((TextView) convertView.findViewById(R.id.consensus_count)).setText("浏览 "
				+ (count == null ? 0 : count.intValue()));
		return convertView;
	}
}
