/*
 * Holds one news channel's list: a pull-to-refresh ListView whose header is an auto-scrolling
 * gallery. newInstance caches fragments in MemoryCache, so the same tab gets the same fragment
 * object back. onCreateView builds the view once, wires the load-more, refresh and item-click
 * listeners, and requests the first page. Those listeners read this fragment's package-level
 * fields. Later calls detach and return the same root view. Every load goes through request, which
 * hands the context, list, gallery, loading bar and channel id to a ChannelDataTask.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbevel.library.core.util.LogUtil;
import com.renbevel.library.core.util.MemoryCache;
import com.renbevel.library.core.util.UrlBuilder;
import com.renbevel.library.core.view.AutoGalleryWithViewPager;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.net.ChannelDataTask;
import com.lz.activity.nanjing.tabpage.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ChannelListFragment extends BaseFragment
{	
	Long channelId;
	String channelName;
	private AutoGalleryWithViewPager gallery;
	Context context;
	ListView listView = null;
	private View rootView = null;
	PullToRefreshListView pullList = null;
	private View loadingBar = null;
	/**
	 * Static, so one flag is shared by every channel fragment. Both the load-more and refresh
	 * listeners do nothing while it is false.
	 */
	public static boolean refreshEnabled = true;
	
	public static ChannelListFragment newInstance(Long channelId,String name,int position)
	{
		ChannelListFragment fragment = null;
		// The key is plain string concatenation; for example, id 7, name "News" and position 2
		// give "7News2".
		String key= channelId + name + position;
		LogUtil.debug("URLCMS:" + key);
		fragment = (ChannelListFragment) MemoryCache.getInstance().get(key);
		if(fragment==null) {
			fragment= new ChannelListFragment();
			Bundle args = new Bundle();
			args.putLong("channelId", channelId);
			args.putString("name", name);
			fragment.setArguments(args);
			MemoryCache.getInstance().put(key, fragment);
		}
		return fragment;
	}

	/**
	 * Synchronized on this fragment, so concurrent callers build and start their tasks one at a
	 * time. The same array goes to both the ChannelDataTask constructor and execute.
	 */
	synchronized final void request(String url, ChannelLoadType type){
		Object[] params= new Object[] {context,url,type,pullList,gallery,1,loadingBar,channelId};
		new ChannelDataTask(params).execute(params);
	}
	
	public void requestList(){
		List<String> params = new ArrayList<String>();
		params.add(Long.toString(channelId));
		// Requests 15 items for this channel with an empty start value.
		params.add("15");
		params.add("");
		String url = UrlBuilder.build("/appNJ/queryNewsesAction.action?channelId=#&size=#&start=", params);
		request(url, ChannelLoadType.channel_List);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			Bundle bundle = getArguments();
			channelId = bundle.getLong("channelId");
			channelName = bundle.getString("name");
		}
	}

	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// A cached fragment can be asked for its view again. The old root is first removed from
		// its former parent, because a view can have only one parent. No new request is made on
		// this path.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			LogUtil.debug("doin: view");
			return rootView;
		}
		rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_item_list, container, false);
		context = getActivity();
		loadingBar = rootView.findViewById(R.id.loading_barlist);
		pullList = (PullToRefreshListView)rootView.findViewById(R.id.newschannel_list);
		listView = pullList.getRefreshableView();
		gallery = new AutoGalleryWithViewPager(context);
		// The gallery is linked to the enclosing ViewPager only when the container holds a view
		// with that id.
		if(container!= null && container.findViewById(R.id.pager)!=null)
			gallery.setmPager((ViewPager) container.findViewById(R.id.pager));
		listView.addHeaderView(gallery);
		pullList.setOnLastItemVisibleListener(new ChannelLoadMoreListener(this));
		pullList.setOnRefreshListener(new ChannelRefreshListener(this));
		listView.setOnItemClickListener(new ChannelItemClickListener(this));
		requestList();
		return rootView;
	}

	@Override 
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

	}

}
