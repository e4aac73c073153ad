package com.renbevel.library.service.request;

import android.content.Context;

/**
 * Turns a response body into what the caller wants.
 */
public interface ResponseParser {

	Object parse(Context context, String body, Object params) throws Exception;
}
