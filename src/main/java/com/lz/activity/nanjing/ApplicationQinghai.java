package com.lz.activity.nanjing;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renbevel.library.GlobalCore;
import com.renbevel.library.auth.qq.QQAuthHelper;
import com.lz.activity.nanjing.db.dao.DaoMaster;
import com.lz.activity.nanjing.db.dao.DaoSession;
import com.lz.activity.nanjing.service.PostSubscribe;

/**
 * The application: keeps the one database session and starts what the whole app needs.
 */
public class ApplicationQinghai extends Application {

	/** The app's SQLite file. */
	private static final String DB_NAME = "nanjing.db";

	private static DaoSession daoSession;

	@Override
	public void onCreate() {
		super.onCreate();
		GlobalCore.packageName = getPackageName();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		startService(new Intent(this, PostSubscribe.class));
	}

	/**
	 * The one DaoSession over the app's database, opened on first use.
	 */
	public static synchronized DaoSession getDaoSession(Context context) {
		if (daoSession == null) {
			DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(
					context.getApplicationContext(), DB_NAME, null);
			daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
		}
		return daoSession;
	}

	/**
	 * The signed-in account, or null when nobody is signed in.
	 */
	public static String getUserId(Context context) {
		return QQAuthHelper.getAccount(context);
	}
}
