/*
 * Builds the pages of ImagePagerFromStringsActivity's ViewPager from plain url strings. Each
 * instantiateItem makes a fresh ImageView, lets ImageLoader fill it with the activity's options
 * and adds it to the container; destroyItem removes it. The view doubles as the page key, compared
 * by identity.
 */
package com.lz.activity.nanjing.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One ImageView page per image url, loaded with the activity's options. A null list gives no
 * pages.
 */
class ImagePagerFromStringsAdapter extends PagerAdapter {
	final ImagePagerFromStringsActivity activity;
	private List urls;

	ImagePagerFromStringsAdapter(ImagePagerFromStringsActivity activity, List urls) {
		this.activity = activity;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		return urls == null ? 0 : urls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(activity);
		// Each element is cast to String, so any other element type fails with ClassCastException
		// when its page is built.
		ImageLoader.getInstance().displayImage((String) urls.get(position), imageView, activity.options);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
