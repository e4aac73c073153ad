/*
 * Pairs a row's TextView with the ItemAdapter that owns the row.
 */
package com.lz.activity.nanjing.adapter;

import android.widget.TextView;

class ItemHolder {
	final ItemAdapter parent;

	ItemHolder(ItemAdapter parent) {
		this.parent = parent;
	}

	TextView textView;
}
