/*
 * Sends one URL to the download service on each click, stepping through the fixed URL list. The
 * URL at the activity's shared urlIndex is wrapped in a DownloadBean together with the package
 * name. Its save directory is created, the bean is sent as the "url" extra of an add request, and
 * the index then advances.
 */
package com.renbevel.downloadlib.activities;

import android.content.Intent;
import android.view.View;

import com.renbevel.downloadlib.services.DownloadBean;
import com.renbevel.downloadlib.services.DownloadService;
import com.renbevel.downloadlib.storage.DownloadUrls;
import com.renbevel.downloadlib.storage.StorageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class DownloadClickListener implements View.OnClickListener {

    final DownloadListActivity activity;


    DownloadClickListener(DownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The action is built from the package name, and setPackage limits delivery to this app's
        // own components.
        Intent intent = new Intent(activity.getApplication().getPackageName() + ".downloadservices");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("type", DownloadService.TYPE_ADD);
        List<String> urls = new ArrayList<String>();
        for (String url : DownloadUrls.urls) {
            urls.add(url);
        }
        DownloadBean bean = new DownloadBean(DownloadUrls.urls[activity.urlIndex], activity.getPackageName());
        // If the directory cannot be created, the error is only printed and the service is still
        // started.
        try {
            StorageUtils.ensureDir(bean.getSavePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        intent.putExtra("url", bean);
        activity.startService(intent);
        // The index wraps so that clicks cycle through the list: with three URLs the indices run
        // 0, 1, 2, 0.
        activity.urlIndex++;
        if (activity.urlIndex >= DownloadUrls.urls.length) {
            activity.urlIndex = 0;
        }
    }
}
