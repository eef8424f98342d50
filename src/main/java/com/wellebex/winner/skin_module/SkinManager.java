/*
 * Keeps the day or night skin name in private shared preferences and caches it in a lazily created
 * singleton. Skinning is a recursive walk of a view tree: each view's string tag is split into
 * entries naming a resource base name and an attribute. Each name is resolved through
 * Resources.getIdentifier, trying the skin-suffixed name first. changeSkin stores the new name and
 * walks every registered activity's decor view or registered view again.
 */
package com.wellebex.winner.skin_module;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Day and night skins. Views that follow the skin carry a tag under R.id.skin_tag_id of the form
 * "skin:RESOURCE:ATTRIBUTE" (several joined by '|'), e.g. "skin:bg_FFFFFF_212121:background".
 * applySkin walks a view tree and sets each tagged attribute to RESOURCE_day or RESOURCE_night
 * (colour or drawable; RESOURCE itself when no skinned one exists). Registered activities are
 * re-skinned when the skin changes.
 */
public class SkinManager {

    public static final String SKIN_DAY = "day";
    public static final String SKIN_NIGHT = "night";
    private static final String PREFS = "hs_skin";
    private static final String KEY = "skin_name";

    private static SkinManager instance;

    /**
     * Holds activities or views strongly until unregister; other object types are kept but ignored
     * by changeSkin.
     */
    private final List<Object> observers = new ArrayList<>();
    private String skinName;

    private SkinManager() {
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    private Context context() {
        // Prefers the current activity's application context and falls back to the configuration's
        // context; when both are missing the result is null.
        Activity a = HsActivityManager.getInstance().getCurrentActivity();
        if (a != null) {
            return a.getApplicationContext();
        }
        return HsConfiguration.getInstance().getContext();
    }

    /** "day" or "night"; day until the user picks night. */
    public String getSkinName() {
        // Read from preferences once and then cached; with no context available, the default "day"
        // is cached.
        if (skinName == null) {
            Context c = context();
            skinName = c == null ? SKIN_DAY : c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, SKIN_DAY);
        }
        return skinName;
    }

    public String getSkinType() {
        return getSkinName();
    }

    public String getCurrentSkin() {
        return getSkinName();
    }

    public String getCurrentSkinName() {
        return getSkinName();
    }

    /** Skins are always on in this program. */
    public boolean isSkinEnabled() {
        return true;
    }

    public boolean isNight() {
        return SKIN_NIGHT.equals(getSkinName());
    }

    /** Switches to skin ("day" or "night"), stores it and re-skins the registered screens. */
    public void changeSkin(String skin) {
        // Anything other than "night", null included, becomes "day".
        String s = SKIN_NIGHT.equals(skin) ? SKIN_NIGHT : SKIN_DAY;
        skinName = s;
        Context c = context();
        if (c != null) {
            SharedPreferences.Editor e = c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
            // apply() writes the preference in the background, so the caller does not wait on
            // disk.
            e.putString(KEY, s).apply();
        }
        // A copy is iterated, so an observer that registers or unregisters during re-skinning
        // cannot disturb the loop.
        for (Object o : new ArrayList<>(observers)) {
            if (o instanceof Activity) {
                applySkin(((Activity) o).getWindow().getDecorView());
            } else if (o instanceof View) {
                applySkin((View) o);
            }
        }
    }

    public void register(Object observer) {
        // Null observers and observers already registered are not added again.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
        // A newly registered activity is skinned at once, so it matches the current skin without
        // waiting for a change.
        if (observer instanceof Activity && ((Activity) observer).getWindow() != null) {
            applySkin(((Activity) observer).getWindow().getDecorView());
        }
    }

    public void unregister(Object observer) {
        observers.remove(observer);
    }

    public void applySkin(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            applySkin(activity.getWindow().getDecorView());
        }
    }

    /** Sets every skin-tagged view under view (itself included) to the current skin. */
    public void applySkin(View view) {
        if (view == null) {
            return;
        }
        Object tag = view.getTag(R.id.skin_tag_id);
        // Only String tags count; other tag types under the same id are ignored, though the
        // children are still walked.
        if (tag instanceof String) {
            applyTag(view, (String) tag);
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                applySkin(g.getChildAt(i));
            }
        }
    }

    private void applyTag(View view, String tag) {
        // The bar is escaped because split takes a regex. "skin:a:background | skin:b:textColor"
        // gives two trimmed entries; entries without exactly three fields, or not starting with
        // "skin", are skipped.
        for (String part : tag.split("\\|")) {
            String[] p = part.trim().split(":");
            if (p.length != 3 || !"skin".equals(p[0])) {
                continue;
            }
            apply(view, p[1], p[2]);
        }
    }

    private void apply(View view, String resName, String attr) {
        Resources res = view.getResources();
        String pkg = view.getContext().getPackageName();
        // At night, "bg_FFFFFF_212121" first tries "bg_FFFFFF_212121_night"; getIdentifier returns
        // 0 when no such resource exists, and the unsuffixed name is tried next.
        String skinned = resName + "_" + getSkinName();
        int color = res.getIdentifier(skinned, "color", pkg);
        if (color == 0) {
            color = res.getIdentifier(resName, "color", pkg);
        }
        int drawable = res.getIdentifier(skinned, "drawable", pkg);
        if (drawable == 0) {
            drawable = res.getIdentifier(resName, "drawable", pkg);
        }
        // For a background a colour wins over a drawable; for src the drawable wins, and a colour
        // is wrapped in a ColorDrawable.
        if ("background".equals(attr)) {
            if (color != 0) {
                view.setBackgroundColor(res.getColor(color));
            } else if (drawable != 0) {
                view.setBackgroundResource(drawable);
            }
        } else if ("textColor".equals(attr) && view instanceof TextView && color != 0) {
            // A ColorStateList keeps any state-dependent colours that a selector resource defines
            // for the text.
            ColorStateList csl = res.getColorStateList(color);
            ((TextView) view).setTextColor(csl);
        } else if ("textColorHint".equals(attr) && view instanceof TextView && color != 0) {
            ((TextView) view).setHintTextColor(res.getColor(color));
        } else if ("src".equals(attr) && view instanceof ImageView) {
            if (drawable != 0) {
                ((ImageView) view).setImageResource(drawable);
            } else if (color != 0) {
                ((ImageView) view).setImageDrawable(new android.graphics.drawable.ColorDrawable(res.getColor(color)));
            }
        }
    }
}
