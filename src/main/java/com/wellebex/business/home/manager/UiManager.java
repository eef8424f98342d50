/*
 * Singleton that swaps page views inside one container and notifies observers with each new page
 * ID. A page ID is looked up in ViewMapping. Its view is taken from a cache keyed by the class's
 * simple name, or built by reflection, and the old view is replaced. Page IDs fall into main,
 * detail and trade groups, each with a history stack that openPage and switchPage push to and
 * goBack pops from. setContainer must be called before init or navigate, since views are built
 * with the container's context and added to it.
 */
package com.wellebex.business.home.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.wellebex.business.base.BaseView;
import com.wellebex.business.utils.MemoryManager;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class UiManager extends Observable {
    private static UiManager INSTANCE = new UiManager();

    private static final String TAG = "UiManager1";
    private Context activity;
    private LinearLayout container;
    /**
     * Keyed by class simple name, so page IDs mapped to one class share a single instance. Being
     * static, it outlives any one activity until init clears it.
     */
    private static Map<String, BaseView> viewCache = null;
    private Class<? extends BaseView> currentViewClass;// 当前Class类
    private BaseView currentView;// 当前View

    private Set<String> detailPageIds = new HashSet<>();
    private Set<String> tradePageIds = new HashSet<>();
    private Set<String> mainPageIds = new HashSet<>();
    // 保存历史浏览足迹
    private Stack<String> mainHistory = new Stack<>();
    private Stack<String> detailHistory = new Stack<>();
    private Stack<String> tradeHistory = new Stack<>();

    static {
        // 根据内存情况选择强引用缓存或软引用缓存
        if (MemoryManager.isMemoryEnough()) {
            viewCache = new HashMap<>();
        } else {
            // With this map, cached views may be reclaimed and get returns null; navigate then
            // builds a new instance.
            viewCache = new SoftReferenceMap<>();
        }
    }

    /**
     * Holds the page shown before the latest navigate call; popPrevious falls back to it and
     * getPreviousPage returns it.
     */
    private String currentPageId = "1-4";

    /**
     * 初始化各类页面ID集合
     */
    private UiManager() {
        mainPageIds.add("1-4");
        mainPageIds.add("2-20-1");
        mainPageIds.add("1-7");
        mainPageIds.add("2-31");
        mainPageIds.add("2-32");
        mainPageIds.add("2-33");
        mainPageIds.add("2-36");
        mainPageIds.add("2-34");
        mainPageIds.add("2-35");
        mainPageIds.add("2-22");

        detailPageIds.add("1-21-31");
        detailPageIds.add("1-10");
        detailPageIds.add("1-21-31-1");
        detailPageIds.add("1-13-1-1");
        detailPageIds.add("1-13-1-2");
        detailPageIds.add("1-36");
        detailPageIds.add("1-9");
        detailPageIds.add("1-27");
        detailPageIds.add("1-17");
        detailPageIds.add("1-48");
        detailPageIds.add("1-14");
        detailPageIds.add("1-14-1");
        detailPageIds.add("1-35");
        detailPageIds.add("1-13-1");
        detailPageIds.add("1-13");

        tradePageIds.add("1-21");
        tradePageIds.add("trade");
        tradePageIds.add("1-13-2");
        tradePageIds.add("1-21-4");
        tradePageIds.add("1-21-11");
    }

    /**
     * 获取UIManager单例
     *
     * @return
     */
    public static UiManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live set, so a caller's changes alter the grouping used here.
     */
    public Set<String> getDetailPageIds() {
        return detailPageIds;
    }

    public Set<String> getMainPageIds() {
        return mainPageIds;
    }

    public Set<String> getTradePageIds() {
        return tradePageIds;
    }

    /**
     * 设置UiManager的Context，并显示初始页面
     */
    public void init(Activity activity) {
        if (this.activity != activity) {
            viewCache.clear(); // pages built on an earlier main screen would start pages from it
        }
        this.activity = activity;
        String pageId = "1-4";
        // A specific app type starts on "1-21-31", all others on "1-4". The chosen ID must be
        // registered in ViewMapping or the lookup throws.
        if ("tzyjpaqh".equals(Tool.getAppType())) {
            pageId = "1-21-31";
        }
        currentViewClass = ViewMapping.getViewStructs().get(pageId).getViewClass();
        BaseView bv = null;
        // A cached view is reused only while it has no parent; if it is still attached, a fresh
        // instance replaces it in the cache.
        if (viewCache.containsKey(currentViewClass.getSimpleName())) {
            if ("".equals(currentViewClass.getSimpleName())) {
                bv = viewCache.get(currentViewClass.getSimpleName());
            } else if (viewCache.get(currentViewClass.getSimpleName()).getView().getParent() == null) {
                bv = viewCache.get(currentViewClass.getSimpleName());
            } else {
                try {
                    // Registered view classes need a public (Context, String, Bundle) constructor;
                    // if it is missing or throws, the error is printed and bv stays null.
                    Constructor<? extends BaseView> constructor = currentViewClass
                            .getConstructor(Context.class, String.class, Bundle.class);
                    bv = constructor.newInstance(container.getContext(), pageId, null);

                    viewCache.put(currentViewClass.getSimpleName(), bv);
                } catch (NullPointerException e) {
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } else {
            try {
                Constructor<? extends BaseView> constructor = currentViewClass
                        .getConstructor(Context.class, String.class, Bundle.class);
                bv = constructor.newInstance(container.getContext(), pageId, null);
                viewCache.put(currentViewClass.getSimpleName(), bv);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        container.removeAllViews();
        assert bv != null;
        if (bv == null) {
            return;
        }
        View v = bv.getView();
        notifyPageChanged(bv.getPageId());
        currentView = bv;

        container.addView(v);
    }


    /**
     * 设置UiManager的Container
     */
    public void setContainer(LinearLayout container) {
        this.container = container;
    }

    public Stack<String> getMainHistory() {
        return mainHistory;
    }

    public Stack<String> getDetailHistory() {
        return detailHistory;
    }

    public Stack<String> getTradeHistory() {
        return tradeHistory;
    }

    /**
     * 获取页面ID对应的已缓存视图，没有则返回null
     */
    public BaseView getCachedView(String pageId) {
        ViewMapping.getInstance();
        Class<? extends BaseView> clz = ViewMapping.getViewStructs().get(pageId).getViewClass();
        // Returns null when the class is not cached or a softly cached view was reclaimed. pageId
        // must be registered, since an unknown ID makes the lookup throw.
        return clz != null && viewCache.containsKey(clz.getSimpleName()) ? viewCache.get(clz.getSimpleName()) : null;
    }

    /**
     * 跳转到指定页面
     */
    public boolean navigate(String pageId, Bundle bundle) {
        // Records the outgoing page before switching.
        if (getCurrentView() != null) currentPageId = getCurrentView().getPageId();

        currentViewClass = ViewMapping.getViewStructs().get(pageId).getViewClass();
        HsLog.debug(String.class.toString(), "目标类是" + currentViewClass.toString());

        BaseView bv = null;
        if (viewCache.containsKey(currentViewClass.getSimpleName())) {
            bv = viewCache.get(currentViewClass.getSimpleName());
            // With a null bundle a cached view keeps the bundle it already had.
            if (bundle != null) bv.setBundle(bundle);
        }
        // 缓存中没有时通过反射实例化
        if (bv == null) {
            try {
                HsLog.debug(currentViewClass.toString(), currentViewClass + " before construct");
                Constructor<? extends BaseView> constructor = currentViewClass.getConstructor(Context.class,
                        String.class, Bundle.class);
                HsLog.debug(currentViewClass.toString(), currentViewClass + " home has started");
                bv = constructor.newInstance(container.getContext(), pageId, bundle);
                HsLog.debug(currentViewClass.toString(), " home has created");
                viewCache.put(currentViewClass.getSimpleName(), bv);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }

        if (currentView != null) currentView.onPause();
        container.removeAllViews();
        View v = bv.getView();
        currentView = bv;
        // currentView is set first so observers calling getCurrentView see the new page.
        notifyPageChanged(bv.getPageId());
        // 需要时显示交易引导
        if (bv.toString().contains("FutureTradeView")) {
            SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(HsActivityManager.getInstance()
                    .getCurrentActivity());
            // Only a stored "true" shows the guide, and the flag is set to "false" right after, so
            // it is posted at most once.
            if (sp1.getString("GUIDE_TRADE", "").equals("true")) {
                EventBus.getDefault().post(new EventAction("show_trade_guide"));
                sp1.edit().putString("GUIDE_TRADE", "false").commit();
            }
        }
        // Android refuses to add a view that already has a parent, so that parent is emptied
        // first; this removes all its children, not only this view.
        if (bv.getView().getParent() != null) {
            // 当父View不为空时，需要执行removeAllViews
            ViewParent viewParent = bv.getView().getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeAllViews();
            }
        }
        container.addView(v);

        if (currentView != null) bv.onResume();
        return true;
    }

    /**
     * needClearHistory empties the target's group stack first. When the current view already has
     * the target class, reLoad false returns false with nothing shown, while reLoad true drops the
     * cached instance so navigate builds a fresh one with the given bundle.
     */
    public boolean navigate(String pageId, Bundle bundle, boolean reLoad, boolean needClearHistory) {
        ViewMapping.getInstance();
        currentViewClass = ViewMapping.getViewStructs().get(pageId).getViewClass();
        HsLog.debug(String.class.toString(), "目标类是" + currentViewClass.toString());
        if (needClearHistory) {
            if (detailPageIds.contains(pageId)) {
                detailHistory.clear();// 将详情界面的缓存栈全部清除
            } else if (tradePageIds.contains(pageId)) {
                tradeHistory.clear();// 将交易界面的缓存栈全部清除
            } else if (mainPageIds.contains(pageId)) {
                mainHistory.clear();
            }
        }
        if (currentView != null && currentView.getClass() == currentViewClass) {
            if (!reLoad) {
                return false;
            } else {
                if (viewCache.containsKey(currentViewClass.getSimpleName())) {
                    viewCache.remove(currentViewClass.getSimpleName());
                }
            }
        }

        return navigate(pageId, bundle);
    }

    /**
     * 返回按钮触发callback并且对缓存栈的操作
     */
    public void goBack() {
        // 查看返回到哪个Stack
        String pageId = null;
        // With all three stacks empty only an error is logged and execution continues.
        if (detailHistory.isEmpty() && tradeHistory.isEmpty() && mainHistory.isEmpty()) {
            try {
                throw new Exception("没返回元素了，竟然有返回键");
            } catch (Exception e) {
                HsLog.error("HSEXCEPTION", e.getMessage());
            }
        }
        // This local is the page on screen, not the field of the same name; its group picks which
        // stack to pop.
        String currentPageId = getInstance().getCurrentView().getPageId();
        String backId = null;
        if (detailPageIds.contains(currentPageId)) {
            backId = popPrevious(detailHistory);
            pageId = backId;
        } else if (tradePageIds.contains(currentPageId)) {
            backId = popPrevious(tradeHistory);
            pageId = backId;
        } else if (mainPageIds.contains(currentPageId)) {
            backId = popPrevious(mainHistory);
            pageId = backId;
        }
        getInstance().navigate(pageId, null);
    }

    /**
     * 从当前的缓存栈中取出上个页面
     *
     * @param stack
     * @return
     */
    public String popPrevious(Stack stack) {
        // The top is the page being left, so it is popped and the new top returned. Example: [1-4,
        // 2-31] becomes [1-4] and yields "1-4"; a stack that held one ID yields the currentPageId
        // field. An empty stack makes pop throw EmptyStackException.
        stack.pop();
        if (stack.isEmpty()) {
            return currentPageId;
        }
        return String.valueOf(stack.peek());
    }

    private void notifyPageChanged(String pageId) {
        // 通知UiManager的观察者
        setChanged();
        notifyObservers(pageId);
    }

    public BaseView getCurrentView() {
        return currentView;
    }

    public boolean isViewCreated(String viewName) {
        // 根据viewName判断视图是否已初始化
        if (!viewCache.containsKey(viewName)) {
            return false;
        }
        return viewCache.get(viewName) != null;
    }

    public String getCurrentPageId() {
        return currentPageId;
    }

    /** 打开页面并记入所属分组的浏览足迹 */
    public boolean openPage(String pageId, Bundle bundle) {
        // Picks detail, then trade, otherwise main history. The ID is pushed only if not already
        // on top: with detail history [1-10], openPage("1-10") leaves it unchanged.
        Stack<String> history = detailPageIds.contains(pageId) ? detailHistory
                : tradePageIds.contains(pageId) ? tradeHistory : mainHistory;
        if (history.isEmpty() || !pageId.equals(history.peek())) {
            history.push(pageId);
        }
        return navigate(pageId, bundle);
    }

    /**
     * showPage and showView both delegate to openPage.
     */
    public boolean showPage(String pageId, Bundle bundle) {
        return openPage(pageId, bundle);
    }

    public boolean showView(String pageId, Bundle bundle) {
        return openPage(pageId, bundle);
    }

    /** 切换到页面并清掉其分组的浏览足迹 */
    public boolean switchPage(String pageId, Bundle bundle) {
        // Unlike openPage, the group's history is reset to hold only this ID, so goBack from here
        // returns the previous-page field.
        Stack<String> history = detailPageIds.contains(pageId) ? detailHistory
                : tradePageIds.contains(pageId) ? tradeHistory : mainHistory;
        history.clear();
        history.push(pageId);
        return navigate(pageId, bundle);
    }

    /** 上一次离开的页面 */
    public String getPreviousPage() {
        return currentPageId;
    }

    /** 首页已创建时刷新首页 */
    public void refreshHomePage() {
        // The registration check keeps getCachedView from throwing; the home page is refreshed
        // only when its view is already cached.
        if (ViewMapping.getViewStructs().get("1-4") == null) {
            return;
        }
        BaseView home = getCachedView("1-4");
        if (home != null) {
            home.onRefresh();
        }
    }



}
