/*
 * Maps a bridge action string such as "qrcode.scan" to the fully qualified name of the class that
 * should handle it, or to null when nothing matches. The checks run top to bottom and the first
 * hit wins, so exact names and narrower prefixes must stay ahead of broader ones. Any action not
 * caught by an explicit rule falls back to a class name built from everything before its last dot.
 */
package com.wellebex.plugin;

public class ClassUtil {
    /**
     * action must be non-null, because equals and startsWith are called on it directly.
     */
    public static String getClassFromName(String action) {
        String nativecallback = null;


        // These two exact names must be tested before the generic "native." prefix below;
        // otherwise they would route to NativeJSAPI.
        if (action.equals("native.getContactInfo") || action.equals("contact.list")) {
            nativecallback = "com.wellebex.contactgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("native.showDialog")) {
            nativecallback = "com.wellebex.dialoggmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("qrcode.")) {
            nativecallback = "com.wellebex.scanninggmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("quote.")) {
            nativecallback = "com.wellebex.quotationbase.JSAPI.LightJSAPI";
        } else if (action.equals("native.chooseImage")) {
            nativecallback = "com.wellebex.imageacquisition.JSAPI.LightJSAPI";
        } else if (action.equals("native.imagePreview")) {
            nativecallback = "com.wellebex.imageacquisition.JSAPI.LightJSAPI";
        } else if (action.startsWith("native.")) {
            nativecallback = "com.wellebex.webgmu.JSAPI.NativeJSAPI";
        } else if (action.startsWith("media.audio.")) {
            nativecallback = "com.wellebex.mediagmu.MediaJSAPI";
        } else if (action.startsWith("msbanksct.")) {
            nativecallback = "com.wellebex.supportsct.LightJSAPI";
        } else if (action.startsWith("social.")) {
            nativecallback = "com.wellebex.sharegmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("head.")) {
            nativecallback = "com.wellebex.webgmu.JSAPI.HeadJSAPI";
        } else if (action.startsWith("validate.")) {
            nativecallback = "com.wellebex.gesturepasswordgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("system.")) {
            nativecallback = "com.wellebex.JSAPI.SystemJSAPI";
        } else if (action.startsWith("trade.")) {
            nativecallback = "com.wellebex.paygmu.JSAPI.PayJSAPI";
        } else if (action.startsWith("push.")) {
            nativecallback = "com.wellebex.JSAPI.PushJSAPI";
        } else if (action.startsWith("user")) {
            nativecallback = "com.wellebex.JSAPI.UserJSAPI";
        } else if (action.startsWith("face.")) {
            nativecallback = "com.wellebex.view.JSAPI.LightJSAPI";
        } else if (action.startsWith("analytics.")) {
            nativecallback = "com.wellebex.gmubase.buryingPoint.LightJSAPI";
        } else if (action.startsWith("mystock.")) {
            nativecallback = "com.wellebex.mystockgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("safekeyboard.")) {
            nativecallback = "com.wellebex.safekeyboardgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("tradekeyboard.")) {
            nativecallback = "com.wellebex.tradekeyboardgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("chat.")) {
            nativecallback = "com.wellebex.chatgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("Security.")) {
            nativecallback = "com.wellebex.securitymodulegmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("location.")) {
            nativecallback = "com.wellebex.locationgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("file.")) {
            nativecallback = "com.wellebex.filegmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("log.")) {
            nativecallback = "com.wellebex.JSAPI.LogJSAPI";
        } else if (action.startsWith("rpc.")) {
            nativecallback = "com.wellebex.servicegmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("image.save")) {
            nativecallback = "com.wellebex.imageacquisition.JSAPI.LightJSAPI";
        } else if (action.startsWith("bluetooth.")) {
            nativecallback = "com.wellebex.bluetoothgmu.JSAPI.LightJSAPI";
        } else if (action.startsWith("calendar.")) {
            nativecallback = "com.wellebex.JSAPI.CalendarJSAPI";
        } else if (action.startsWith("image.picker")) {
            nativecallback = "com.wellebex.imageacquisition.JSAPI.LightJSAPI";
        } else if (action.startsWith("overlay.")) {
            nativecallback = "com.wellebex.JSAPI.OverlayJSAPI";
        } else {
            // Fallback: everything before the last dot becomes the package segment, e.g.
            // "foo.bar.open" gives endIndex 7 and the name com.wellebex.foo.bar.JSAPI.LightJSAPI;
            // an action with no dot leaves the result null.
            int endIndex = action.lastIndexOf('.');
            if (endIndex != -1) {
                nativecallback = "com.wellebex." + action.substring(0, endIndex) + ".JSAPI.LightJSAPI";
            }
        }
        return nativecallback;
    }
}
