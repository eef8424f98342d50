/*
 * Process-wide hub for the hybrid framework, created once by initHybridFramework. It holds the
 * application context, the main page stack, one page stack per mini app, a lazily built template
 * parser, an in-memory string map and a SharedPreferences-backed string store. enterXUIMode and
 * exitXUIMode switch which stack getPageManager returns. An ActivityTracker registered on the
 * Application keeps a weak reference to the foreground Activity, and getCurrentActivity falls back
 * to the current page stack when that reference is empty.
 */
package com.wellebex.gmubase.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 混合框架的核心：持有应用 Context、页面栈（PageManager）、页面模板（TemplateParser）、
 * 内存变量与文件变量，以及小程序（XUI 模式）的页面栈。initHybridFramework 在应用启动时调用一次。
 */
public class HybridCore {

    /** 框架没能初始化（没有 Context）时抛出 */
    public static class InstantiationException extends RuntimeException {
        public InstantiationException(String message) {
            super(message);
        }
    }

    /** 一个已打开的小程序 */
    public static class MiniAppInfo {
        public String id;
        /** 小程序启动页 Activity 的类名 */
        public String splashActivity;
        public long createTime;

        public MiniAppInfo(String id, String splashActivity) {
            this.id = id;
            this.splashActivity = splashActivity;
            // Set once at construction to the wall-clock time in milliseconds.
            this.createTime = System.currentTimeMillis();
        }
    }

    /** 文件变量所在的 SharedPreferences */
    public static final String CONFIG_PREFERENCE_NAME = "hybrid_config";

    /**
     * Null until initHybridFramework succeeds; AppConfig and LogManager treat null as "not
     * initialized".
     */
    private static HybridCore sInstance;

    private final Context mContext;
    private final PageManager mPageManager;
    private TemplateParser mTemplateParser;
    /**
     * Guarded by its own monitor in the read/write/delete methods.
     */
    private final Map<String, String> mMemoryConfig = new HashMap<String, String>();
    /**
     * Insertion-ordered, so iteration follows the order in which mini apps were entered.
     */
    private final Map<String, MiniAppInfo> mMiniAppList = new LinkedHashMap<String, MiniAppInfo>();
    private final Map<String, PageManager> mMiniAppPageManagers = new HashMap<String, PageManager>();
    /** 当前所在的小程序；为 null 时使用主页面栈 */
    private String mXUIKey;
    /**
     * Weak so that a destroyed Activity is not kept alive through this singleton.
     */
    private WeakReference<Activity> mCurrentActivity;

    private HybridCore(Context context) {
        mContext = context;
        mPageManager = new PageManager();
        // Lifecycle tracking needs an Application. With any other Context the tracker is not
        // registered and getCurrentActivity relies only on the page stack.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new ActivityTracker());
        }
    }

    /**
     * 初始化混合框架；已初始化时什么也不做。
     *
     * @throws InstantiationException context 为 null 时
     */
    public static synchronized void initHybridFramework(Context context) {
        if (sInstance != null) {
            return;
        }
        if (context == null) {
            throw new InstantiationException("HybridCore: context is null");
        }
        // Keeps the application context so that passing an Activity does not tie the singleton to
        // that Activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // sInstance must be assigned before AppConfig is first touched: its static initializer
        // reads getInstance and initializes the paths from it.
        sInstance = new HybridCore(app);
        AppConfig.initPaths(app);
        sInstance.mTemplateParser = new TemplateParser(app);
        // Runs only on the first successful initialization, because later calls return early.
        TemplateList.getInstance().registeDefalutModules();
    }

    public static HybridCore getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    /** 当前页面栈：XUI 模式下是当前小程序的，否则是主页面栈 */
    public PageManager getPageManager() {
        if (mXUIKey != null) {
            // If the current mini app has no stack, for example after exitXUIMode removed it, the
            // main stack is used.
            PageManager manager = mMiniAppPageManagers.get(mXUIKey);
            if (manager != null) {
                return manager;
            }
        }
        return mPageManager;
    }

    public TemplateParser getTemplateParser() {
        if (mTemplateParser == null) {
            // Lazily covers the window during initHybridFramework before the parser field is
            // assigned.
            mTemplateParser = new TemplateParser(mContext);
        }
        return mTemplateParser;
    }

    /** 前台（最近一次 resume 的）Activity */
    public Activity getCurrentActivity() {
        Activity activity = mCurrentActivity == null ? null : mCurrentActivity.get();
        if (activity == null) {
            // No tracked Activity: falls back to the container of the top page of whichever stack
            // is current.
            activity = getPageManager().getContainerActivity(getPageManager().getCurrentPage());
        }
        return activity;
    }

    void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity == null ? null : new WeakReference<Activity>(activity);
    }

    public void clearAllPages() {
        // Mini app stacks are closed and dropped first, then the mode is reset and finally the
        // main stack is cleared.
        for (PageManager manager : mMiniAppPageManagers.values()) {
            manager.clearAllPages();
        }
        mMiniAppPageManagers.clear();
        mMiniAppList.clear();
        mXUIKey = null;
        mPageManager.clearAllPages();
    }

    // ------------------------------------------------------------------ 小程序

    public Map<String, MiniAppInfo> getMiniAppList() {
        return mMiniAppList;
    }

    public Map<String, PageManager> getMiniAppPageManagers() {
        return mMiniAppPageManagers;
    }

    /** 进入小程序：此后 getPageManager 返回它自己的页面栈 */
    public void enterXUIMode(String key) {
        if (key == null) {
            return;
        }
        if (!mMiniAppPageManagers.containsKey(key)) {
            // Reuses an existing stack for the same key, so re-entering a mini app keeps its
            // pages.
            mMiniAppPageManagers.put(key, new XUIPageManager(key));
        }
        if (!mMiniAppList.containsKey(key)) {
            TemplateItem item = getTemplateParser().getTemplate("miniapp");
            // The splash class comes from the "miniapp" template, or is null when that template is
            // absent.
            mMiniAppList.put(key, new MiniAppInfo(key, item == null ? null : item.getClassname()));
        }
        mXUIKey = key;
    }

    public void exitXUIMode() {
        if (mXUIKey != null) {
            // Drops the mini app's stack without closing its pages. Its MiniAppInfo entry stays in
            // mMiniAppList.
            mMiniAppPageManagers.remove(mXUIKey);
        }
        mXUIKey = null;
    }

    public boolean isXUIMode() {
        return mXUIKey != null;
    }

    // ------------------------------------------------------------------ 变量

    public String readMemoryConfig(String key) {
        synchronized (mMemoryConfig) {
            return mMemoryConfig.get(key);
        }
    }

    public void writeMemoryConfig(String key, String value) {
        synchronized (mMemoryConfig) {
            mMemoryConfig.put(key, value);
        }
    }

    public void deleteMemoryConfig(String key) {
        synchronized (mMemoryConfig) {
            mMemoryConfig.remove(key);
        }
    }

    private SharedPreferences preferences() {
        return mContext.getSharedPreferences(CONFIG_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String readConfig(String key) {
        // Returns null when the key was never written.
        return preferences().getString(key, null);
    }

    public void writeConfig(String key, String value) {
        // apply persists in the background, while a following readConfig already sees the new
        // value.
        preferences().edit().putString(key, value).apply();
    }

    public void deleteConfig(String key) {
        preferences().edit().remove(key).apply();
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Both creation and resume mark the Activity as current, so a newly created one is
            // current even before it resumes.
            setCurrentActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Activity current = mCurrentActivity == null ? null : mCurrentActivity.get();
            // Clears only when the destroyed Activity is the one recorded, so destroying a
            // background Activity keeps the current reference.
            if (current == activity) {
                mCurrentActivity = null;
            }
        }
    }
}
