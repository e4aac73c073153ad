/*
 * A click listener that holds the list activity but does nothing when clicked.
 */
package com.renbevel.downloadlib.activities;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final DownloadListActivity activity;


    NoOpClickListener(DownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
