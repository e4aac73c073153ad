/*
 * Hosts the news channel tabs: a ViewPager of ChannelListFragment pages supplied by
 * TabPagerAdapter, plus a TabPageIndicator and left and right arrows. titles is shared state read
 * by the adapter, the connectivity receiver and the save step. When it is null or empty on resume,
 * a TitleLoadTask is created. The receiver is registered in onResume and unregistered in onPause,
 * so the two calls must stay paired. onCreateView inflates with the StyledIndicators theme and
 * wires the indicator's listeners and the arrow clicks.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renbevel.library.core.util.MemoryCache;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.tabpage.BaseFragment;
import com.lz.activity.nanjing.view.TabPageIndicator;

import java.util.ArrayList;

public class TabPageFragment extends BaseFragment {

	private View rootView;


	 TabPagerAdapter adapter;
	 private ViewPager pager;
	 TabPageIndicator indicator;
	 ImageView leftArrow;
	 ImageView rightArrow;
	 
	/**
	 * A raw list of channel entries. TabPagerAdapter casts each element to ScienceInfoChannel, and
	 * onSaveInstanceState stores the list as a parcelable array list.
	 */
	ArrayList titles = null;
	private int titleCount= 0;
	private FrameLayout indicatorLayout = null;
	private TitleLoadTask titleLoader = null;

	/**
	 * Created once with the fragment and reused on every resume, so registration in onResume and
	 * removal in onPause always act on the same object.
	 */
	private BroadcastReceiver connectivityReceiver= new ConnectivityReceiver(this);
	MemoryCache cache = MemoryCache.getInstance();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(activityContext, R.style.StyledIndicators);
		// Cloning the inflater into a themed context makes the inflated views use the
		// StyledIndicators style.
		inflater = inflater.cloneInContext(contextThemeWrapper);
		rootView = inflater.inflate(R.layout.newsmain_fragment, null);
		if(titles != null && titles.size()> 0)
			titleCount = titles.size();
		leftArrow = (ImageView) rootView.findViewById(R.id.imageleft);
		rightArrow= (ImageView)rootView.findViewById(R.id.imageright);
		indicatorLayout = (FrameLayout)rootView.findViewById(R.id.tabpageIndictorLayout);
		adapter = new TabPagerAdapter(this,getActivity().getSupportFragmentManager());
		pager = (ViewPager) rootView.findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// Bind the indicator to the pager
		indicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
		indicator.setOnTouchListener(new TabTouchListener(this));
		indicator.setOnScrollStopListener(new TabScrollListener(this));
		indicator.checkScrollState();
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(new TabPageChangeListener(this));
		rightArrow.setOnClickListener(new NextClickListener(this));
		leftArrow.setOnClickListener(new PrevClickListener(this));
		return rootView;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		getActivity().unregisterReceiver(connectivityReceiver);
	}

	@Override 
	public void onResume()
	{
		super.onResume();
		IntentFilter intentFilter= new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		getActivity().registerReceiver(connectivityReceiver,intentFilter);
		if(titles == null || titles.size()== 0)
		{
			titleLoader = new TitleLoadTask(this,getActivity());
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Titles are saved only when at least one has loaded.
		if(titles != null && titles.size() > 0)
		{
			outState.putParcelableArrayList("titleData", titles);
		}
	}

}
