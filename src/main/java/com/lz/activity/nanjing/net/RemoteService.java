package com.lz.activity.nanjing.net;

import android.content.Context;
import android.os.RemoteException;

import com.lz.activity.nanjing.callback.ServiceCallback;
import com.renbevel.library.service.RemoteDataClient;

/**
 * Runs a ServiceCallback against the data service. Call it off the main thread.
 */
public class RemoteService {

	private static RemoteService instance;

	private RemoteService() {
	}

	public static synchronized RemoteService getInstance() {
		if (instance == null) {
			instance = new RemoteService();
		}
		return instance;
	}

	/**
	 * Hands callback a RemoteDataClient for context and returns what callback returns.
	 */
	public Object request(Context context, ServiceCallback callback) throws RemoteException {
		return callback.call(new RemoteDataClient(context));
	}
}
