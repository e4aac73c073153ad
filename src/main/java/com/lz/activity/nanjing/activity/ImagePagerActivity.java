/*
 * Pages through the images of one item, loaded from QingHaiBeautyImagesDbManager by the "itemId"
 * extra. The activity is its own TaskCallback: doInBackground returns the image list, and
 * onPostExecute installs ImagePagerAdapter, jumps to currentPosition and writes the "n/total"
 * counter. currentPosition is restored from "STATE_POSITION", which onSaveInstanceState fills with
 * the pager's current item.
 */
package com.lz.activity.nanjing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.TaskRunner;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.db.QingHaiBeautyImagesDbManager;

import java.util.List;

public class ImagePagerActivity extends BackActionBarActivity implements TaskCallback {
	int currentPosition = 0;
	private long itemId = 0;
	ViewPager pager;
	TextView pageNumber;
	DisplayImageOptions options;

	@Override
	public Object doInBackground() {
		return QingHaiBeautyImagesDbManager.getInstance(context).loadImages(itemId);
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		List images = (List) task.getResult();
		pager.setAdapter(new ImagePagerAdapter(this, images));
		// The counter is 1-based: position 2 of 5 images shows "3/5".
		int pagerPosition = currentPosition + 1;
		pager.setCurrentItem(currentPosition);
		pageNumber.setText(pagerPosition + "/" + pager.getAdapter().getCount());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_image_pager);
		// A missing extra gives id 0.
		itemId = this.getIntent().getLongExtra("itemId", 0);
		// The task starts here. onPostExecute uses pager and pageNumber, which are assigned later
		// in this method.
		new TaskRunner(this);
		this.setCustomActionBar(null, getResources().getColor(R.color.white), null);
		if (savedInstanceState != null)
			currentPosition = savedInstanceState.getInt("STATE_POSITION");
		pageNumber = (TextView) findViewById(R.id.numpage);
		// Loading placeholder, failure image, memory and disk caching, no scaling, RGB_565
		// bitmaps, EXIF handling and a 300 ms fade-in.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loadwait_image).//
				showImageOnFail(R.drawable.loadfailed_image).//
				cacheInMemory(true).cacheOnDisk(true).//
				imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).//
				displayer(new FadeInBitmapDisplayer(300)).//
				build();

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setOnPageChangeListener(new ImagePageChangeListener(this));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the visible page so that a recreated activity reopens at it.
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}
}
