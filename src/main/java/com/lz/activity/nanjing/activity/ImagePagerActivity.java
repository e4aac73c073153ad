package com.lz.activity.nanjing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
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
	d_2 imageLoader;

	/**
	 * Runs through TaskRunner and loads the images stored for itemId. Id 0 is used when the extra
	 * is missing.
	 */
	@Override
	public Object doInBackground() {
		QingHaiBeautyImagesDbManager dao = QingHaiBeautyImagesDbManager.getInstance(context);
		return dao.loadImages(itemId);
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		List images = (List) task.getResult();
		ImagePagerAdapter adapter = new ImagePagerAdapter(this, images);
		pager.setAdapter(adapter);
		int pagerPosition = currentPosition + 1;
		pager.setCurrentItem(currentPosition);
		pageNumber.setText(pagerPosition + "/" + pager.getAdapter().getCount());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_image_pager);
		itemId = this.getIntent().getLongExtra("itemId", 0);
		// The task starts here. onPostExecute uses pager and pageNumber, which are assigned later
		// in this method.
		new TaskRunner(this);
		this.setCustomActionBar(null, getResources().getColor(R.color.white), null);
		if (savedInstanceState != null)
			currentPosition = savedInstanceState.getInt("STATE_POSITION");
		pageNumber = (TextView) findViewById(R.id.numpage);
		imageLoader = new f_2().b(R.drawable.loadwait_image).//
				c(R.drawable.loadfailed_image).//
				a(true).c(true).//
				a(com.a.a.b.a.g.NONE).a(Bitmap.Config.RGB_565).d(true).//
				a(new com.a.a.b.c.b_2(300)).//
				a();

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setOnPageChangeListener(new ImagePageChangeListener(this));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The position saved here is read back into currentPosition when the activity is
		// recreated.
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}
}
