/*
 * Handler passed through to CacheUtil.clearCache; any message it receives refreshes the More list.
 * It replaces the second label, which held the cache size, with the already_clear_cache text. It
 * then rebuilds the whole adapter from menuItems in the same row format that CacheSizeTask uses.
 */
package com.lz.activity.nanjing.tabpage;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import com.lz.activity.nanjing.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ClearCacheHandler extends Handler {

	final MenuItemClickListener clickListener;

	ClearCacheHandler(MenuItemClickListener clickListener) {
		// The no-argument constructor binds the handler to the looper of the thread that creates
		// it, here the one running onItemClick.
		super();
		this.clickListener = clickListener;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		clickListener.fragment.menuItems[1] = clickListener.fragment.context.getResources()
				.getString(R.string.already_clear_cache);
		

		List list = new ArrayList();

		for (int i = 0; i < clickListener.fragment.menuItems.length; ++i) {
			Map tmp = new HashMap();
			tmp.put("name", clickListener.fragment.menuItems[i]);
			tmp.put("desc", R.drawable.arrow);
			list.add(tmp);
		}

		SimpleAdapter simpleAdapter = new SimpleAdapter  (
				clickListener.fragment.context, list, R.layout.more_list_item,
				new String[] { "name", "desc" }, new int[] { R.id.name,
						R.id.desc });
		
		clickListener.fragment.listView.setAdapter(simpleAdapter);
	}
}
