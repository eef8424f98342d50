/*
 * Holds the intent action names, extra keys, and the package and service names used for ad
 * messaging, plus two static entry points whose bodies are native.
 */
package com.qualerex.tool;

class ADTool {
    private static final String TAG = "ADTool";
    private static final String AD_PAKAGE_SERVICE = "com.qualerex.qmartad.service.GetStartedService";
    private static final String AD_PAKAGE = "com.qualerex.qmartad";
    private static final String ACTION_START_AD = "ADTool.ACTION_START_AD";
    private static final String ACTION_STOP_AD = "ADTool.ACTION_STOP_AD";
    private static final String ACTION_ONREC_VERSION = "ADTool.ACTION_ONREC_VERSION";
    protected static final String ACTION_GET_ADPOLICY = "ADTool.ACTION_GET_ADPOLICY";
    private static final String ACTION_ONGET_ADPOLICY = "ADTool.ACTION_ONGET_ADPOLICY";
    protected static final String ACTION_CALL_EXPERT = "ADTool.ACTION_CALL_EXPERT";
    private static final String KEY_LOGSVRS = "KEY_LOGSVRS";
    private static final String KEY_UPVRS = "KEY_UPVRS";
    private static final String KEY_VERSIONS = "KEY_VERSIONS";
    private static final String KEY_ADPOLICY = "KEY_ADPOLICY";


    /**
     * Declared native, so a JNI library supplying these bodies must be loaded before the first
     * call, or the JVM throws UnsatisfiedLinkError.
     */
    protected static native void getAdvPolicy();
    protected static native void callExpert();

}
