/*
 * Pager adapter that creates one ImageView per Paper on demand, loads its image through
 * ImageLoader, and opens the detail screen on tap through PaperClickListener. Each page is
 * identified by its view: instantiateItem returns the ImageView, isViewFromObject compares by
 * identity, and destroyItem removes that same view from the container and from views.
 */
package com.lz.activity.nanjing.tabpage;

import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renbevel.library.core.db.dbbean.Paper;

import java.util.ArrayList;
import java.util.List;

class BannerPagerAdapter extends PagerAdapter {
	final BannerFragment fragment;
	List papers;
	private List views;

	BannerPagerAdapter(BannerFragment fragment, List paperList) {
		super();
		this.fragment = fragment;
		this.papers = paperList;
		this.views = new ArrayList  ();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the view instantiateItem returned for this position.
		container.removeView((View) object);
		views.remove(object);
	}

	@Override
	public int getCount() {
		return papers == null ? 0 : papers.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// The position indexes papers directly, so it must be below getCount().
		Paper paper = (Paper) papers.get(position);
		ImageView imageView = new ImageView(fragment.activityContext);
		imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, new Paint());
		ImageLoader.getInstance().displayImage(paper.getImageUrl(),
				imageView);
		views.add(imageView);
		imageView.setOnClickListener(new PaperClickListener(this, paper));
		container.addView(imageView);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
