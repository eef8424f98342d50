package com.beldavia.app.sjkh.handle;

import android.app.Activity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Given by the calling app (Intent extra "openAccountResponseHandler") to learn the outcome of the
 * account opening.
 */
public interface IOpenAccountResponseHandler extends Serializable {
	/** Account opened: idNo, clientName, mobiletelephone, bankAccount, source, timestamp. */
	void resultHandler(Activity activity, HashMap<String, String> info);

	/** Account opening not passed. */
	void faultHandler(Activity activity, HashMap<String, String> info);
}
