package com.lz.activity.nanjing.callback;

import com.lz.activity.nanjing.db.bean.QingHaiFavourite;

/**
 * An item that can be saved as a favourite.
 */
public interface Favouritable {

	/**
	 * The favourite record for this item.
	 */
	QingHaiFavourite toFavourite();
}
