/*
 * Banner carousel: a ViewPager filled with products fetched through RemoteDataClient under the
 * "NJAPP" key, plus a DotView for the page count. Fetching starts from onCreateView through
 * TaskRunner. doInBackground returns the map, or null after a RemoteException. onPostExecute
 * builds a BannerPagerAdapter from the map's "listProduct" list.
 */
package com.lz.activity.nanjing.tabpage;

import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbevel.library.service.RemoteDataClient;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.view.DotView;

import java.util.List;
import java.util.Map;

/**
 * 轮播图片
 */
public class BannerFragment extends BaseFragment implements TaskCallback {

	private ViewPager viewPager;
	DotView dotView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.paper_viewpager, container,
				false);

		viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);

		dotView = (DotView) contentView.findViewById(R.id.qinghaibeauty_dotview);
		dotView.setColorNoselector(R.color.sub_textselectorcolor);
		viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));

		// Started only after viewPager and dotView are assigned, because onPostExecute writes to
		// both.
		new TaskRunner(this);
		return contentView;
	}

	@Override
	public Object doInBackground() {
		Map map = null;
		try {
			map = new RemoteDataClient(activityContext).getProducts("NJAPP");
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return map;
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		Map map = (Map) task.getResult();
		if (null != map) {

			List paperList = (List) map.get("listProduct");

			if (null != paperList) {
				// An empty or missing list leaves the pager without an adapter and the dots unset.
				// With three products, for example, the dots get a count of 3 and start at
				// position 0.
				if (paperList.size() > 0) {
					viewPager.setAdapter(new BannerPagerAdapter(this,
							paperList));
					dotView.setCountSize(paperList.size());
					dotView.setCurrentPosition(0);
				}
			}
		}

	}
}
