package com.lz.activity.nanjing.callback;

/**
 * Marks a fragment shown as a page of the main screen.
 */
public interface ContentCallback {
}
