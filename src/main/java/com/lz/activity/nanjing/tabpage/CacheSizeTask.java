/*
 * Builds the MoreListFragment rows. In the background it appends the current cache size to the
 * second label. Then, on the UI thread, it turns each label into a row with a name and an arrow
 * icon and sets the result on listView.
 */
package com.lz.activity.nanjing.tabpage;

import android.os.AsyncTask;
import android.widget.SimpleAdapter;

import com.renbevel.library.core.util.CacheUtil;
import com.lz.activity.nanjing.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CacheSizeTask extends AsyncTask {

	final MoreListFragment fragment;

	CacheSizeTask(MoreListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Appends with four spaces: a label L and a size text S become "L    S".
		fragment.menuItems [1] += "    " + CacheUtil.getCacheSize(fragment.context);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		List list = new ArrayList();

		for (int i = 0; i < fragment.menuItems.length; ++i) {
			Map tmp = new HashMap();
			tmp.put("name", fragment.menuItems[i]);
			// The "desc" key binds the arrow drawable id to R.id.desc in each row.
			tmp.put("desc", R.drawable.arrow);
			list.add(tmp);
		}
		SimpleAdapter simpleAdapter = new SimpleAdapter(fragment.context, list,
				R.layout.more_list_item, new String[] { "name", "desc" },
				new int[] { R.id.name, R.id.desc });
		fragment.listView.setAdapter(simpleAdapter);
	}
}
