/*
 * Reads a channel's image group through a singleton that holds QingHaiBeautyImagesDao. loadImages
 * returns every row whose ChannelId equals the given id, with no ordering or limit, or null if the
 * query fails.
 */
package com.lz.activity.nanjing.db;

import de.greenrobot.dao.query.WhereCondition;

import android.content.Context;

import com.lz.activity.nanjing.ApplicationQinghai;
import com.lz.activity.nanjing.db.bean.QingHaiBeautyImages;
import com.lz.activity.nanjing.db.dao.DaoSession;
import com.lz.activity.nanjing.db.dao.QingHaiBeautyImagesDao;

import java.util.ArrayList;

public class QingHaiBeautyImagesDbManager {

    private static Context appContext;
    private static QingHaiBeautyImagesDbManager instance;

    private DaoSession daoSession;
    private QingHaiBeautyImagesDao qingHaiBeautyImagesDao;

    /**
     * The first call needs a non-null context, because its application context fetches the
     * DaoSession.
     */
    public static synchronized QingHaiBeautyImagesDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (QingHaiBeautyImagesDbManager.class) {
                if (instance == null) {
                    instance = new QingHaiBeautyImagesDbManager();
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                    instance.daoSession = ApplicationQinghai.getDaoSession(appContext);
                    instance.qingHaiBeautyImagesDao = instance.daoSession.getQingHaiBeautyImagesDao();
                }
            }
        }
        return instance;
    }

    /**
     * 根据频道ID得到图片组，出错时返回null
     * @return ArrayList<QingHaiBeautyImages>
     */
    public ArrayList<QingHaiBeautyImages> loadImages(Long newChannelId) {
        // Stays null if the query or the cast throws. A channel with no images gives an empty list
        // instead, so null and empty mean different things to callers.
        ArrayList<QingHaiBeautyImages> imgGroup = null;
        try {
            imgGroup = (ArrayList<QingHaiBeautyImages>) qingHaiBeautyImagesDao
                    .queryBuilder()
                    .where(QingHaiBeautyImagesDao.Properties.ChannelId.eq(newChannelId), new WhereCondition[0])
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgGroup;
    }
}
