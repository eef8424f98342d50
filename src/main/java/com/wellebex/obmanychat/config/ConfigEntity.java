/*
 * Holds the witness-screen video settings as public int fields; their initial values are the
 * defaults that ConfigService falls back to.
 */
package com.wellebex.obmanychat.config;

/** Video settings of the AnyChat witness screen (see VideoManager.applyVideoConfig). */
public class ConfigEntity {
    /** 0 server's settings, 1 the ones below */
    public int configMode = 0;
    /**
     * Defaults apply to any key never saved, e.g. a bitrate of 150000.
     */
    public int videoBitrate = 150 * 1000;
    public int videoFps = 10;
    public int enableP2P = 1;
    public int videoCapDriver = 3;
    public int videoShowDriver = 5;
    public int audioPlayDriver = 3;
    public int audioRecordDriver = 3;
    public int videoOverlay = 1;
    public int enableAEC = 1;
    public int useHWCodec = 0;
    public int videorotatemode = 0;
    public int smoothPlayMode = 0;
    public int fixcolordeviation = 0;
    public int videoShowGPURender = 0;
}
