package com.lz.activity.nanjing.callback;

import android.os.RemoteException;

import com.renbevel.library.service.RemoteDataService;

/**
 * A call made through RemoteService with the data service.
 */
public interface ServiceCallback {

	/**
	 * Calls service and returns its result.
	 */
	Object call(RemoteDataService service) throws RemoteException;
}
