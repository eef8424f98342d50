/*
 * Keeps the stack of open hybrid pages, which can be Activities, support or platform Fragments, or
 * IHybridPage objects, and closes them on back navigation. Each page gets a unique string key kept
 * in order in mHybridPageList and mapped to its PageObject in mCachePageMap, and the two are
 * always changed together under the mHybridPageList lock. Page info records share the same keys so
 * removals drop them too. back and clearAllPages first edit the stack under the lock and then
 * finish Activities or remove Fragments outside it. Back on the root page is handed to a listener
 * or needs two presses within EXIT_INTERVAL.
 */
package com.wellebex.gmubase.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.wellebex.gmubase.widget.IHybridPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 混合框架的页面栈。每个打开的页面（PageBaseActivity 或 PageBaseFragment）以一个键记在 mHybridPageList 中，
 * 键对应的 PageObject 存在 mCachePageMap 里。返回键、标题栏返回按钮都经过这里。
 */
public class PageManager {

    /** 在根页面上按返回键时的回调 */
    public interface PageBackIndex0Listener {
        void onReceivePageBackIndex0();
    }

    /** 两次返回键之间的最长间隔（毫秒），在根页面上连按两次才退出 */
    static final long EXIT_INTERVAL = 2000L;

    /** 页面键，自底向上 */
    protected final List<String> mHybridPageList = new ArrayList<String>();
    /** 页面键 -> 页面 */
    protected Map<String, PageObject> mCachePageMap = new HashMap<String, PageObject>();
    /** 小程序等子栈的起始位置，返回时不越过最后一个 */
    protected List<Integer> mAppStatusList = new ArrayList<Integer>();
    protected PageBackIndex0Listener pageBackIndex0Listener;
    /** 页面键 -> 页面信息 */
    private final Map<String, PageInfoItem> mPageInfoMap = new LinkedHashMap<String, PageInfoItem>();
    /** 根页面上按返回键的次数，EXIT_INTERVAL 后由 ResetCountTask 清零 */
    int count;
    /**
     * Only grows, giving suffixes that stay unique across the lifetime of this manager.
     */
    private int mKeySeed;
    /**
     * Bound to the main looper, so the count reset runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void setPageBackIndex0Listener(PageBackIndex0Listener listener) {
        pageBackIndex0Listener = listener;
    }

    // ------------------------------------------------------------------ 入栈与出栈

    public void pushPage(Object page, String pageId, boolean cached) {
        storePage(page, pageId, cached);
    }

    /** 把页面记入栈顶；已在栈中的页面只更新缓存标记 */
    public void storePage(Object page, String pageId, boolean cached) {
        if (page == null) {
            return;
        }
        synchronized (mHybridPageList) {
            // Pages are matched by identity, so pushing the same object again only updates its
            // cached flag and never creates a second entry.
            String key = findKey(page);
            if (key != null) {
                mCachePageMap.get(key).setCached(cached);
                return;
            }
            key = pageId == null ? "page" : pageId;
            if (mCachePageMap.containsKey(key)) {
                // Duplicate ids get a numeric suffix. For example, pushing two pages with pageId
                // "home" gives keys "home" and "home#1", and a third gives "home#2".
                key = key + "#" + (++mKeySeed);
            }
            mHybridPageList.add(key);
            mCachePageMap.put(key, new PageObject(key, pageId, page, cached));
        }
    }

    public void popPage(Object page) {
        removePage(page);
    }

    /** 从栈中去掉页面（不关闭它） */
    public void removePage(Object page) {
        if (page == null) {
            return;
        }
        synchronized (mHybridPageList) {
            String key = findKey(page);
            if (key != null) {
                mHybridPageList.remove(key);
                mCachePageMap.remove(key);
                // The info record goes with the page, because recordInfo keys it by the same stack
                // key.
                removeInfo(key);
            }
        }
    }

    private String findKey(Object page) {
        // Searches from the top down and is not locked itself; callers hold the mHybridPageList
        // lock when consistency matters.
        for (int i = mHybridPageList.size() - 1; i >= 0; i--) {
            String key = mHybridPageList.get(i);
            PageObject object = mCachePageMap.get(key);
            if (object != null && object.getObject() == page) {
                return key;
            }
        }
        return null;
    }

    private PageObject findObject(Object page) {
        String key = findKey(page);
        return key == null ? null : mCachePageMap.get(key);
    }

    // ------------------------------------------------------------------ 查询

    public int getPageCount() {
        synchronized (mHybridPageList) {
            return mHybridPageList.size();
        }
    }

    public Object getPageAt(int index) {
        synchronized (mHybridPageList) {
            if (index < 0 || index >= mHybridPageList.size()) {
                return null;
            }
            PageObject object = mCachePageMap.get(mHybridPageList.get(index));
            return object == null ? null : object.getObject();
        }
    }

    /** 栈顶页面；栈空时为 null */
    public Object getCurrentPage() {
        synchronized (mHybridPageList) {
            // The lock is reentrant, so the nested lock taken in getPageAt is fine. An empty stack
            // gives index -1 and therefore null.
            return getPageAt(mHybridPageList.size() - 1);
        }
    }

    /** 按 pageId（或页面键）找页面，自顶向下取第一个 */
    public Object getPage(String pageId) {
        if (pageId == null) {
            return null;
        }
        synchronized (mHybridPageList) {
            for (int i = mHybridPageList.size() - 1; i >= 0; i--) {
                String key = mHybridPageList.get(i);
                PageObject object = mCachePageMap.get(key);
                // Matches either the pageId given at push or the generated key, so "home#1" can be
                // reached by its key.
                if (object != null && (pageId.equals(object.getPageId()) || pageId.equals(key))) {
                    return object.getObject();
                }
            }
        }
        return null;
    }

    /** 已创建的、pageId 与类都相同的页面；没有时为 null */
    public Object pageIsCreated(String pageId, Class<?> cls) {
        Object page = getPage(pageId);
        // Null unless the found page is also an instance of cls; a page with the same id but
        // another class does not count.
        if (page != null && cls != null && cls.isInstance(page)) {
            return page;
        }
        return null;
    }

    /** 栈中最上面一个 cls 类的页面 */
    public Object getPageInstance(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        synchronized (mHybridPageList) {
            for (int i = mHybridPageList.size() - 1; i >= 0; i--) {
                PageObject object = mCachePageMap.get(mHybridPageList.get(i));
                if (object != null && cls.isInstance(object.getObject())) {
                    return object.getObject();
                }
            }
        }
        return null;
    }

    /** 页面所在的 Activity：Activity 页面是它自己，Fragment 页面是它挂着的 Activity */
    public FragmentActivity getContainerActivity(Object page) {
        if (page instanceof FragmentActivity) {
            return (FragmentActivity) page;
        }
        if (page instanceof Fragment) {
            return ((Fragment) page).getActivity();
        }
        if (page instanceof android.app.Fragment) {
            Activity activity = ((android.app.Fragment) page).getActivity();
            // A platform Fragment hosted in a non-FragmentActivity yields null.
            return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        }
        if (page instanceof IHybridPage) {
            return ((IHybridPage) page).getActivity();
        }
        return null;
    }

    /** 当前页面所在的 Activity；栈空时取 HybridCore 记下的前台 Activity */
    public FragmentActivity getCurrentActivity() {
        FragmentActivity activity = getContainerActivity(getCurrentPage());
        if (activity == null && HybridCore.getInstance() != null) {
            // HybridCore's fallback reads the stack only through getContainerActivity, so these
            // two methods do not call each other in a loop.
            Activity current = HybridCore.getInstance().getCurrentActivity();
            if (current instanceof FragmentActivity) {
                activity = (FragmentActivity) current;
            }
        }
        return activity;
    }

    public boolean isCachedPage(Object page) {
        PageObject object = findObject(page);
        return object != null && object.isCached();
    }

    public void hidePage(Object page) {
        PageObject object = findObject(page);
        if (object != null) {
            object.setHidden(true);
        }
    }

    public void showPage(Object page) {
        PageObject object = findObject(page);
        if (object != null) {
            object.setHidden(false);
        }
    }

    public boolean isHiddenPage(Object page) {
        PageObject object = findObject(page);
        return object != null && object.isHidden();
    }

    public boolean canGoBack() {
        return getPageCount() > 1;
    }

    /** 栈中在 index 之上还有页面时为 true */
    public boolean canGoBack(int index) {
        // For example, with 3 pages canGoBack(1) is true (2 > 1) and canGoBack(2) is false.
        return getPageCount() - 1 > index;
    }

    // ------------------------------------------------------------------ 页面信息

    public void recordInfo(PageInfoItem item) {
        if (item == null || item.getPageid() == null) {
            return;
        }
        String key = item.getPageid();
        synchronized (mHybridPageList) {
            Object page = getPage(key);
            // Stores under the page's stack key when the page is on the stack. With two "home"
            // pages, getPage returns the top one, so the info is keyed "home#1".
            String pageKey = page == null ? null : findKey(page);
            // Lock order here is mHybridPageList then mPageInfoMap, the same order back uses, so
            // the two cannot deadlock each other.
            synchronized (mPageInfoMap) {
                mPageInfoMap.put(pageKey != null ? pageKey : key, item);
            }
        }
    }

    public PageInfoItem getInfo(String key) {
        synchronized (mPageInfoMap) {
            return mPageInfoMap.get(key);
        }
    }

    public List<PageInfoItem> getInfoList() {
        synchronized (mPageInfoMap) {
            // A copy in insertion order, safe to iterate outside the lock.
            return new ArrayList<PageInfoItem>(mPageInfoMap.values());
        }
    }

    protected void removeInfo(String key) {
        synchronized (mPageInfoMap) {
            mPageInfoMap.remove(key);
        }
    }

    // ------------------------------------------------------------------ 返回

    /** 关掉栈顶页面 */
    public void back() {
        back(getPageCount() - 1);
    }

    /** 关掉栈中位置 >= index 的所有页面；index 为 0 时交给 PageBackIndex0Listener */
    public void back(int index) {
        // With a listener, a root-level back is delegated and no page is removed. Without one,
        // every page from 0 up is closed.
        if (index <= 0) {
            if (pageBackIndex0Listener != null) {
                pageBackIndex0Listener.onReceivePageBackIndex0();
                return;
            }
            index = 0;
        }
        List<FragmentActivity> toFinish = new ArrayList<FragmentActivity>();
        List<Object> closing = new ArrayList<Object>();
        synchronized (mHybridPageList) {
            // Removes from the top down so each remove(i) leaves the lower indices unchanged.
            for (int i = mHybridPageList.size() - 1; i >= index && i > -1; i--) {
                String key = mHybridPageList.remove(i);
                PageObject object = mCachePageMap.remove(key);
                removeInfo(key);
                if (object != null) {
                    closing.add(object.getObject());
                }
            }
        }
        // Pages are closed after the lock is released, so finish and fragment transactions run
        // without holding it.
        for (Object page : closing) {
            if (page instanceof Activity) {
                if (!((Activity) page).isFinishing()) {
                    ((Activity) page).finish();
                }
            } else if (page instanceof Fragment) {
                Fragment fragment = (Fragment) page;
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    continue;
                }
                // Looks only at pages still on the stack, excluding the Activity itself. For
                // example, with [A, F1 in A, F2 in A], back(1) leaves no other page in A, so A is
                // finished as well.
                if (!hasPageIn(activity)) {
                    // 这个 Activity 上已没有别的页面，整体关闭
                    if (!toFinish.contains(activity)) {
                        toFinish.add(activity);
                    }
                } else {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    // Allowing state loss lets the removal go through even after the Activity has
                    // saved its state.
                    fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            } else if (page instanceof android.app.Fragment) {
                android.app.Fragment fragment = (android.app.Fragment) page;
                if (fragment.getActivity() != null) {
                    fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        }
        for (FragmentActivity activity : toFinish) {
            // The host Activity may itself still be a stack entry below index, so it is taken off
            // the stack before it finishes.
            removePage(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private boolean hasPageIn(FragmentActivity activity) {
        synchronized (mHybridPageList) {
            for (String key : mHybridPageList) {
                PageObject object = mCachePageMap.get(key);
                if (object != null && object.getObject() != activity && getContainerActivity(object.getObject()) == activity) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 返回键：关掉栈顶页面；在根页面上，2 秒内连按两次才退出应用 */
    public void backButtonClick() {
        int index = getPageCount() - 1;
        // For example, with the last start position 2 and 3 pages, index 2 is at the boundary and
        // the press is ignored.
        if (mAppStatusList != null && mAppStatusList.size() > 0 && index <= mAppStatusList.get(mAppStatusList.size() - 1)) {
            return;
        }
        if (index > 0) {
            back(index);
            return;
        }
        if (pageBackIndex0Listener != null) {
            pageBackIndex0Listener.onReceivePageBackIndex0();
            return;
        }
        // The first press shows a toast and schedules the reset. A second press before the reset
        // runs clears all pages.
        count++;
        if (count < 2) {
            FragmentActivity activity = getCurrentActivity();
            if (activity != null) {
                Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            }
            mHandler.postDelayed(new ResetCountTask(this), EXIT_INTERVAL);
            return;
        }
        // Resets the counter so the next root-level press starts a fresh two-press cycle.
        count = 0;
        clearAllPages();
    }

    public void leftButton1Click() {
    }

    public void leftButton2Click() {
    }

    public void rightButton1Click() {
    }

    public void rightButton2Click() {
    }

    /** 去掉所有只是缓存着、当前被隐藏的页面 */
    public void clearCachePages() {
        // Collects under the lock and removes afterwards, because removePage takes the same lock
        // and edits the list being iterated.
        List<Object> hidden = new ArrayList<Object>();
        synchronized (mHybridPageList) {
            for (String key : mHybridPageList) {
                PageObject object = mCachePageMap.get(key);
                if (object != null && object.isCached() && object.isHidden()) {
                    hidden.add(object.getObject());
                }
            }
        }
        for (Object page : hidden) {
            removePage(page);
            // Fragments are also removed from their FragmentManager; Activity pages only leave the
            // stack and are not finished.
            if (page instanceof Fragment && ((Fragment) page).getFragmentManager() != null) {
                ((Fragment) page).getFragmentManager().beginTransaction().remove((Fragment) page).commitAllowingStateLoss();
            }
        }
    }

    /** 关掉所有页面，清空栈 */
    public void clearAllPages() {
        List<Object> pages = new ArrayList<Object>();
        synchronized (mHybridPageList) {
            for (String key : mHybridPageList) {
                PageObject object = mCachePageMap.get(key);
                if (object != null) {
                    pages.add(object.getObject());
                }
            }
            mHybridPageList.clear();
            mCachePageMap.clear();
            // The sub-stack start positions go too, so the back guard starts empty. count and the
            // listener are left as they are.
            mAppStatusList.clear();
        }
        synchronized (mPageInfoMap) {
            mPageInfoMap.clear();
        }
        for (Object page : pages) {
            // Fragment pages close by finishing their host Activity; an Activity shared by several
            // pages is finished only once, thanks to the isFinishing check.
            Activity activity = page instanceof Activity ? (Activity) page : getContainerActivity(page);
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
