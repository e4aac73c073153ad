/*
 * Loads the gallery banners from the server, stores each banner's image urls in the local database
 * and lists the banners with their image and title. doInBackground runs the request and then calls
 * saveImages for each banner. onPostExecute builds the SimpleAdapter rows, and setViewValue routes
 * image cells to the image loader. banners is shared by onPostExecute and onItemClick, so a tapped
 * position selects the matching banner, which is sent to PageDetailActivity.
 */
package com.lz.activity.nanjing.tabpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.renbevel.library.core.config.ServerConfig;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.TaskRunner;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.nanjing.ApplicationQinghai;
import com.lz.activity.nanjing.R;
import com.lz.activity.nanjing.activity.PageDetailActivity;
import com.lz.activity.nanjing.db.QingHaiBeautyImagesDbManager;
import com.lz.activity.nanjing.db.bean.ContentType;
import com.lz.activity.nanjing.db.bean.QingHaiBeautyImages;
import com.lz.activity.nanjing.protocol.ProtocolConfig;
import com.lz.activity.nanjing.protocol.bean.QingHaiBeautyBanner;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片欣赏: the banners from the server, each row its image and title. Each banner's images are
 * stored as QingHaiBeautyImages under the banner's timestamp, which the image pager reads as
 * itemId.
 */
public class BeautyFragment extends BaseFragment implements TaskCallback,
		AdapterView.OnItemClickListener, SimpleAdapter.ViewBinder {

	private ListView listView;
	/**
	 * Empty until a load succeeds; a null result leaves it unchanged, which keeps the rows and
	 * positions aligned.
	 */
	private List banners = new ArrayList();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.listview_only, container, false);
		listView = (ListView) contentView.findViewById(R.id.qinghai_listview);
		listView.setOnItemClickListener(this);
		new TaskRunner(this);
		return contentView;
	}

	@Override
	public Object doInBackground() {
		List list = (List) RequestManager.getInstance().request(activityContext,
				ServerConfig.getInstance().getServerUrl() + "/appNJ/queryBeautyAction.action",
				ProtocolConfig.getBannerParser(), null);
		// A null list, from a failed request, skips the storing step and is returned as is, and
		// onPostExecute then keeps the old banners.
		if (list != null) {
			for (Object item : list) {
				saveImages((QingHaiBeautyBanner) item);
			}
		}
		return list;
	}

	/** Stores the banner's images once; a banner whose images are stored already is skipped. */
	private void saveImages(QingHaiBeautyBanner banner) {
		// banner.timestamp is the key both for this lookup and for the channelId written below, so
		// the two must match.
		List saved = QingHaiBeautyImagesDbManager.getInstance(activityContext).loadImages(banner.timestamp);
		// Returns early when there are no urls or when images are stored already, so repeated
		// loads insert nothing twice. Urls added later to a banner that is already stored are not
		// picked up.
		if (banner.imageList == null || (saved != null && !saved.isEmpty())) {
			return;
		}
		for (Object url : banner.imageList) {
			QingHaiBeautyImages image = new QingHaiBeautyImages();
			image.setChannelId(banner.timestamp);
			image.setImageUrl((String) url);
			// Each url becomes its own row, in imageList order.
			ApplicationQinghai.getDaoSession(activityContext).getQingHaiBeautyImagesDao().insert(image);
		}
	}

	@Override
	public void onPostExecute(TaskRunner task) {
		if (task.getResult() != null) {
			banners = (List) task.getResult();
		}
		List rows = new ArrayList();
		for (Object item : banners) {
			QingHaiBeautyBanner banner = (QingHaiBeautyBanner) item;
			Map row = new HashMap();
			// The keys "image" and "title" must match the from array passed to SimpleAdapter
			// below.
			row.put("image", banner.imageUrl);
			row.put("title", banner.title);
			rows.add(row);
		}
		// Each from key is bound to the view id at the same index: image goes to beauty_image, and
		// title goes to beauty_title.
		SimpleAdapter adapter = new SimpleAdapter(activityContext, rows, R.layout.beauty_list_item,
				new String[] { "image", "title" },
				new int[] { R.id.beauty_image, R.id.beauty_title });
		adapter.setViewBinder(this);
		listView.setAdapter(adapter);
	}

	/** Image cells go through the image loader; text cells are left to SimpleAdapter. */
	@Override
	public boolean setViewValue(View view, Object data, String text) {
		// For the ImageView, text is the string form of the banner's imageUrl, which is handed to
		// ImageLoader. Returning true stops SimpleAdapter's own binding for that view.
		if (view instanceof ImageView) {
			ImageLoader.getInstance().displayImage(text, (ImageView) view);
			return true;
		}
		// Returning false lets SimpleAdapter set the title on the TextView itself.
		return false;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		QingHaiBeautyBanner banner = (QingHaiBeautyBanner) banners.get(position);
		Intent intent = new Intent(activityContext, PageDetailActivity.class);
		intent.putExtra("name", banner.title);
		intent.putExtra("type", ContentType.qinghai_beauty);
		// The banner goes whole under "favourite", so QingHaiBeautyBanner must be Serializable or
		// Parcelable for this putExtra to compile.
		intent.putExtra("favourite", banner);
		startActivity(intent);
	}
}
