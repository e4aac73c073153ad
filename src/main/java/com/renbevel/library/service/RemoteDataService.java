package com.renbevel.library.service;

import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * The server's data calls. A failed call throws RemoteException.
 */
public interface RemoteDataService {

	/**
	 * The papers of code: "listProduct" = List of Paper.
	 */
	Map getProducts(String code) throws RemoteException;

	/**
	 * One article; params are channelId, newsId and type. "newChannelNewsDetail" = NewsChannelNewsDetail.
	 */
	Map queryNewsDetail(List params) throws RemoteException;
}
