/*
 * Static helpers that switch the speakerphone and microphone mute through the system AudioManager,
 * choosing an audio mode from the SDK level and device brand before touching the speaker.
 */
package com.qualerex.tool;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class AppRTCAudioManager {

    private static final int AUDIO_STREAM = AudioManager.STREAM_VOICE_CALL;
    private static final int AUDIO_MODEL = AudioManager.MODE_NORMAL;

    public AppRTCAudioManager() {

    }

    /**
     * Mode choice: on API 3 or 4, turning the speaker on sets MODE_NORMAL and turning it off sets
     * MODE_IN_CALL; on API 5 to 7 with brand exactly "Samsung" or "samsung" the mapping is
     * reversed; everywhere else MODE_NORMAL is set whatever on is. For example, a Samsung at API 7
     * with on true gets MODE_IN_CALL, then the speaker is switched on.
     */
    private static void setSpeakerphoneOn(Context context, boolean on) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        int sdkVersion = Build.VERSION.SDK_INT;

        if (android.os.Build.VERSION_CODES.CUPCAKE == sdkVersion
                || android.os.Build.VERSION_CODES.DONUT == sdkVersion) {

            if (on) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            } else {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }

        } else if((android.os.Build.BRAND.equals("Samsung")
                ||android.os.Build.BRAND.equals("samsung"))
                && (android.os.Build.VERSION_CODES.ECLAIR == sdkVersion
                ||android.os.Build.VERSION_CODES.ECLAIR_0_1 == sdkVersion
                ||android.os.Build.VERSION_CODES.ECLAIR_MR1 == sdkVersion
                )
               ){

            if (on) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            } else {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }

        }else {
            audioManager.setMode(AUDIO_MODEL);
        }

        // The mode is always set first; only the speaker call is skipped when its state already
        // equals the request.
        if (audioManager.isSpeakerphoneOn() == on) return;

        audioManager.setSpeakerphoneOn(on);


    }

    private static boolean getSpeakerphoneOn(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isSpeakerphoneOn();
    }

    private static void setMicrophoneMute(Context context, boolean on) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

        // Returns early when the mute state already matches, so repeated calls change nothing.
        if (audioManager.isMicrophoneMute() == on) return;

        audioManager.setMicrophoneMute(on);
    }
}
