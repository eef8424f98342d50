// Stand-in for the JPush SDK: no push service here, so it sends no messages; init gives the installation a
// registration id (made once, kept in the stand-in's own preferences), which getRegistrationID answers, and
// broadcasts it as the SDK does (action REGISTRATION, extra REGISTRATION_ID); the alias and tags it is given are
// kept (null leaves one as it is, "" or an empty set clears it, as the SDK does) and each call answers with them.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    private static final Map<Integer, CustomPushNotificationBuilder> BUILDERS = new HashMap<Integer, CustomPushNotificationBuilder>();

    private static String alias = "";
    private static Set<String> tags = new LinkedHashSet<String>();

    /**
     * The body is empty here, unlike the SDK, where this switches its debug logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        SharedPreferences kept = context.getSharedPreferences("JPushInterface", Context.MODE_PRIVATE);
        if (!kept.contains("registrationID")) {
            kept.edit().putString("registrationID", UUID.randomUUID().toString().replace("-", "")).commit();
        }
        context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").addCategory(context.getPackageName())
                .setPackage(context.getPackageName()).putExtra("cn.jpush.android.REGISTRATION_ID", getRegistrationID(context)));
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences("JPushInterface", Context.MODE_PRIVATE).getString("registrationID", "");
    }

    public static void setPushNotificationBuilder(Integer id, CustomPushNotificationBuilder builder) {
        BUILDERS.put(id, builder);
    }

    public static synchronized void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (alias != null) {
            JPushInterface.alias = alias;
        }
        if (tags != null) {
            JPushInterface.tags = new LinkedHashSet<String>(tags);
        }
        if (callback != null) {
            // Called at once, on the caller's thread and always with code 0, whereas the SDK
            // answers later, after asking its server.
            callback.gotResult(0, JPushInterface.alias, new LinkedHashSet<String>(JPushInterface.tags));
        }
    }

}
