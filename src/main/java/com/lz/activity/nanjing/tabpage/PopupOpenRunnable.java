/*
 * Opens AnswerFragment's type popup at its tag button, reaching the fragment through
 * TagClickListener.owner.
 */
package com.lz.activity.nanjing.tabpage;

class PopupOpenRunnable implements Runnable {
	final TagClickListener owner;

	PopupOpenRunnable(TagClickListener listener) {
		owner = listener;
	}

	@Override
	public void run() {
		owner.owner.showTypePopup(owner.owner.tagButton);
	}
}
