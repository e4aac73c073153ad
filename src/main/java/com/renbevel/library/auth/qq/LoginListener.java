package com.renbevel.library.auth.qq;

/** Told how a QQ sign-in ended. */
public interface LoginListener {

	void onCancel();

	/** response: the sign-in service's answer (open id and token). */
	void onComplete(Object response);

	void onError(Object error);
}
