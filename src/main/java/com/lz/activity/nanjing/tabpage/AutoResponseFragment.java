/*
 * Shows a list of auto-response titles fetched from the server and opens the tapped one in a
 * detail fragment. onCreateView inflates the list and starts a TaskRunner with this fragment as
 * its callback. doInBackground requests the auto-response action, and onPostExecute turns the
 * result into titles. items is shared between onPostExecute and onItemClick, so list positions
 * index the parsed items.
 */
package com.lz.activity.nanjing.tabpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.TaskRunner;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.protocol.ProtocolConfig;
import com.lz.activity.nanjing.tabpage.model.AutoResponseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动回复: the titles of the server's answers. A tap shows the answer in an AutoRespDetailFragment
 * (a framework fragment) over the main container, with a back stack entry.
 */
public class AutoResponseFragment extends BaseFragment implements TaskCallback,
		AdapterView.OnItemClickListener {

	private ListView listView;
	/**
	 * Holds the parsed AutoResponseItem objects. It stays the empty list when the request gives
	 * null, so onItemClick always indexes the list the adapter was built from.
	 */
	private List items = new ArrayList();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.listview_only, container, false);
		listView = (ListView) contentView.findViewById(R.id.qinghai_listview);
		listView.setOnItemClickListener(this);
		// Constructing the TaskRunner starts the load, as TitleLoadTask also relies on. The result
		// comes back through onPostExecute, which uses listView, so listView is set first.
		new TaskRunner(this);
		return contentView;
	}

	@Override
	public Object doInBackground() {
		return RequestManager.getInstance().request(activityContext,
				ServerConfig.getInstance().getServerUrl() + "/appNJ/queryAutoResponseAction.action",
				ProtocolConfig.getAutoResponseParser(), null);
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		if (task.getResult() != null) {
			// A null result, such as a failed request, keeps the previous items: the first time
			// that is the empty list.
			items = (List) task.getResult();
		}
		List titles = new ArrayList();
		for (Object item : items) {
			titles.add(((AutoResponseItem) item).title);
		}
		listView.setAdapter(new ArrayAdapter(activityContext,
				android.R.layout.simple_list_item_1, titles));
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		AutoRespDetailFragment detail = new AutoRespDetailFragment();
		// position indexes items directly because the titles were added in the same order.
		detail.setAutoResponse((AutoResponseItem) items.get(position));
		// Uses the activity's framework FragmentManager. add keeps this list underneath the
		// detail, and addToBackStack lets Back remove the detail again.
		getActivity().getFragmentManager().beginTransaction()
				.add(R.id.fragmentmain, detail).addToBackStack(null).commit();
	}
}
