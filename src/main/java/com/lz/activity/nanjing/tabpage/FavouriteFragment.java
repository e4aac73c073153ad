/*
 * Reads all saved favourites from the local database each time the view is created and lists their
 * titles; a tap opens the favourite in PageDetailActivity. favourites is filled in onCreateView
 * and read by onItemClick. Their positions match because the titles are built in the same order.
 * The fragment also sets the host's title when the host is a ResultListener.
 */
package com.lz.activity.nanjing.tabpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.activity.PageDetailActivity;
import com.lz.activity.nanjing.callback.ResultListener;
import com.lz.activity.nanjing.db.QingHaiFavouriteDbManager;
import com.lz.activity.nanjing.db.bean.QingHaiFavourite;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the saved favourites' titles, in the order loadAll gives. A tap opens the page in
 * PageDetailActivity. The list is read again each time the view is made.
 */
public class FavouriteFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {

	/**
	 * Set in onCreateView. onItemClick relies on it being the same list the adapter was built
	 * from.
	 */
	List<QingHaiFavourite> favourites;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.listview_only, container, false);
		ListView listView = (ListView) contentView.findViewById(R.id.qinghai_listview);
		favourites = QingHaiFavouriteDbManager.getInstance(getActivity()).loadAll();
		List<String> titles = new ArrayList<String>();
		for (QingHaiFavourite favourite : favourites) {
			titles.add(favourite.getTitle());
		}
		listView.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, titles));
		listView.setOnItemClickListener(this);
		// The title update is skipped when the host activity does not implement ResultListener.
		if (getActivity() instanceof ResultListener) {
			((ResultListener) getActivity()).onTitleUpdated(getString(R.string.my_favourite));
		}
		return contentView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		QingHaiFavourite favourite = favourites.get(position);
		Intent intent = new Intent(getActivity(), PageDetailActivity.class);
		// Uses the same "favourite" key under which BeautyFragment sends a banner.
		intent.putExtra("favourite", favourite);
		intent.putExtra("name", favourite.getTitle());
		startActivity(intent);
	}
}
