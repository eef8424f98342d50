/*
 * Native size limits, read once when the interface is first initialised.
 */
package com.lanlalix.kcylib;

public interface kcyConstants {
	/**
	 * Each value comes from a native getter, so the kcy library must be loaded before any of these
	 * constants is touched.
	 */
	int maxKeyVersion = kcyJNI.MAXKEYVERSION_get();
	int maxExcFlag = kcyJNI.MAXEXCFLAG_get();
	int maxAppText = kcyJNI.MAXAPPTEXT_get();
	int maxAppText2 = kcyJNI.MAXAPPTEXT2_get();
}
