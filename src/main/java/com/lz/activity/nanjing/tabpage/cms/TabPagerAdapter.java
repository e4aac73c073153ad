/*
 * Supplies one ChannelListFragment per entry in the owner's titles list. The page count is the
 * list size, or 0 while titles is null. Each page title is the channel's name.
 */
package com.lz.activity.nanjing.tabpage.cms;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lz.activity.nanjing.db.bean.ScienceInfoChannel;

class TabPagerAdapter extends FragmentStatePagerAdapter {

	final TabPageFragment owner;

	public TabPagerAdapter(TabPageFragment owner,FragmentManager fm) {
		super(fm);
		this.owner = owner;
	};

	public void refresh() {
		notifyDataSetChanged();
	};

	@Override
	public int getCount() {
		return (owner.titles != null ? owner.titles.size() : 0);
	}

	@Override
	public Fragment getItem(int position) {

		// Pages come from ChannelListFragment.newInstance, which returns the cached fragment for
		// the same id, name and position.
		return ChannelListFragment.newInstance(((ScienceInfoChannel)owner.titles.get(position)).getId(), ((ScienceInfoChannel)owner.titles.get(position)).getName(), position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index inside the list; for example, position 5 with 3 titles reads
		// entry 2.
		return (owner.titles != null ? ((ScienceInfoChannel) owner.titles.get(position
				% owner.titles.size())).getName() : null);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
