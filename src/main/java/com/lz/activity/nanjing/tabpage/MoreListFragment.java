/*
 * List of four rows: favourites, clear cache, check for update and about. onCreateView builds the
 * labels from resources, inflates the list, and starts CacheSizeTask, which appends the cache size
 * and sets the adapter. MenuItemClickListener, ClearCacheHandler and CacheSizeTask all read and
 * write menuItems, listView and context directly.
 */
package com.lz.activity.nanjing.tabpage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lz.activity.nanjing.R;

public class MoreListFragment extends BaseFragment {

	Context context;
	FragmentManager fragmentManager;

	/**
	 * Empty until onCreateView fills it. Each label's index is the row position that
	 * MenuItemClickListener switches on, and index 1 is rewritten with the cache size or the
	 * cleared text.
	 */
	String menuItems[] = {};

	public MoreListFragment(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	/** Used when the framework recreates the fragment; onCreate sets fragmentManager. */
	public MoreListFragment() {
	}

	ListView listView;
	/**
	 * Kept on the fragment so that later taps reuse the same instance.
	 */
	FavouriteFragment favouriteFragment = null;
	AboutUsFragment aboutFragment = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = getFragmentManager();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		this.   menuItems = new String[] {
				context.getResources().getString(R.string.my_favourite),
				context.getResources().getString(R.string.clear_cache),
				context.getResources().getString (R.string.checkUpdate),
				context.getResources().getString(R.string.aboutus) };
		// Inflated without a parent, so the layout's root parameters are not resolved against any
		// container.
		contentView = LayoutInflater.from(context).inflate(
				R.layout.listview_only, null);
		listView = (ListView) contentView.findViewById(R.id.qinghai_listview);
		listView.setDivider(context.getResources().getDrawable (R.drawable.line));
		listView.setCacheColorHint(Color.TRANSPARENT);

		new CacheSizeTask(this).execute();
		listView.setOnItemClickListener(new MenuItemClickListener(this));
		
		return contentView;
	}
}
