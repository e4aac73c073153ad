/*
 * Cancel button of the clear-cache dialog; it only dismisses the dialog and leaves the cache and
 * the list untouched.
 */
package com.lz.activity.nanjing.tabpage;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final MenuItemClickListener clickListener;

	CancelClickListener(MenuItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
