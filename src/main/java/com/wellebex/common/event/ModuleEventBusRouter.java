/*
 * Routes EventAction objects that name a module to the handler registered for it. The lazily built
 * singleton registers itself with the default EventBus in its constructor, handlers are keyed by
 * getModuleKey, and dispatchEvent forwards a targeted event, then cancels its further delivery.
 */
package com.wellebex.common.event;

import android.text.TextUtils;

import com.wellebex.common.utils.Tool;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class ModuleEventBusRouter {

    /**
     * One handler per key, with no synchronization.
     */
    private HashMap<String, ModuleEventInterface> modules;

    private static class RouterHolder {
        private static final ModuleEventBusRouter INSTANCE = new ModuleEventBusRouter();
    }

    private ModuleEventBusRouter() {
        modules = new HashMap<>();
        EventBus.getDefault().register(this);
    }

    public static ModuleEventBusRouter getInstance() {
        return RouterHolder.INSTANCE;
    }

    public void register(ModuleEventInterface mei) {
        // A second handler with the same key replaces the first.
        modules.put(mei.getModuleKey(), mei);
    }

    public void unregister(ModuleEventInterface mei) {
        if (modules.containsKey(mei.getModuleKey())) {
            modules.remove(mei.getModuleKey());
        }
    }

    /**
     * An Object parameter receives every posted event; POSTING is the mode cancelEventDelivery
     * requires, and priority 999 runs this ahead of lower-priority subscribers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 999)
    public void dispatchEvent(Object event) {
        if (event instanceof EventAction) {
            EventAction action = (EventAction) event;
            String module = action.getModule();
            if (!TextUtils.isEmpty(module)) {
                // An unknown module shows a message and returns without cancelling, so other
                // subscribers still get the event.
                if (!modules.containsKey(module)) {
                    Tool.showMessage(module + "未注册，无法分发消息");
                    return;
                }

                modules.get(module).onEvent(event);
                // the target module handled it, so lower-priority subscribers do not receive it
                EventBus.getDefault().cancelEventDelivery(event);
            }

        }
    }

    /** Same as register. */
    public void registerHandler(ModuleEventInterface mei) {
        register(mei);
    }
}
