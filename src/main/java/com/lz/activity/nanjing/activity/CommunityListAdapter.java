/*
 * Backs the area lists of AddSubCommunityActivity. getView binds each row to its CommunityareaTree
 * through the view's tag, and the single onClick reads that tag back, so a recycled row acts on
 * the area it shows now. The list's type decides what a tap does: a countryList tap loads children
 * into areaListView, and any other type toggles the stored checked flag and redraws. A toggle in
 * areaList also runs LoadCommunityListTask.
 */
package com.lz.activity.nanjing.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.CommunityareaTreeDbManager;
import com.lz.activity.nanjing.db.bean.CommunityareaTree;

import java.util.List;

/**
 * Rows of area names, checked when subscribed. A tap on a top-level area loads its children into
 * the popup's second list; a tap on any other row toggles its subscription.
 */
class CommunityListAdapter extends BaseAdapter implements View.OnClickListener {
	final AddSubCommunityActivity activity;
	private List list;
	private CommunityListType type;

	CommunityListAdapter(AddSubCommunityActivity activity, List list, CommunityListType type) {
		this.activity = activity;
		this.list = list;
		this.type = type;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.community_list_item, parent, false);
			// The listener is attached only when a row is inflated, and recycled rows keep it. The
			// tag set below is what tells onClick which area was tapped.
			convertView.setOnClickListener(this);
		}
		CommunityareaTree area = (CommunityareaTree) list.get(position);
		((TextView) convertView.findViewById(R.id.community_name)).setText(area.getName());
		((CheckBox) convertView.findViewById(R.id.community_check)).setChecked(
				Boolean.TRUE.equals(area.getChecked()));
		convertView.setTag(area);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		CommunityareaTree area = (CommunityareaTree) v.getTag();
		// The code is parsed to an int and later turned back with String.valueOf in
		// LoadCommunitiesTask. A code "0101" therefore looks up pid "101", and a non-numeric code
		// throws NumberFormatException.
		if (type == CommunityListType.countryList) {
			// Children carry their parent's code as pid.
			AddSubCommunityActivity.startLoadCommunities(activity, activity.areaListView,
					Integer.parseInt(area.getCode()));
			return;
		}
		CommunityareaTreeDbManager.getInstance(activity).toggleChecked(area);
		// Redraws the rows so each check box is read again from its area.
		notifyDataSetChanged();
		// Only a toggle in the child list also runs LoadCommunityListTask. A toggle in userList
		// just redraws this list.
		if (type == CommunityListType.areaList) {
			new LoadCommunityListTask(activity).run();
		}
	}
}
