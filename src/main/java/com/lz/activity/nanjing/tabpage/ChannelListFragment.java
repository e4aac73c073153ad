/*
 * Tab page listing hot consensus items in a pull-to-refresh list. onCreateView inflates the list
 * and hooks LoadMoreListener, RefreshListener and ItemClickListener to it. It then calls
 * loadChannel, which runs a ConsensusDataLoader for the first 10 items; the loader sets the
 * adapter and hides loadingBar when it finishes. Those listener and loader classes read listView,
 * pullToRefreshList, loadingBar and canLoad directly, so the fields are package-visible.
 */
package com.lz.activity.nanjing.tabpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.tabpage.cms.ChannelLoadType;

public class ChannelListFragment extends BaseFragment {

	ListView listView = null;
	private View rootView = null;
	PullToRefreshListView pullToRefreshList = null;
	View loadingBar = null;
	
	/**
	 * Also called by RefreshListener when the list is empty, to fall back to a full first-page
	 * load.
	 */
	final void loadChannel(String keyword) {
		new TaskRunner(
				new ConsensusDataLoader(this, keyword,
						ChannelLoadType.channel_List, 10, null));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Add this line in order for this fragment to handle menu events.
		setHasOptionsMenu(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_item_list, container, false);
		loadingBar = rootView.findViewById(R.id.loading_barlist);
		pullToRefreshList = (PullToRefreshListView) rootView
				.findViewById(R.id.newschannel_list);
		listView = pullToRefreshList.getRefreshableView();
		pullToRefreshList
				.setOnLastItemVisibleListener(new LoadMoreListener(this));

		pullToRefreshList.setOnRefreshListener(new RefreshListener(this));
		listView.setOnItemClickListener(new ItemClickListener(this));

		loadChannel(null);
		return rootView;
	}
}
