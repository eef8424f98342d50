package com.wellebex.common.inter;

import com.wellebex.common.event.EventAction;
import com.wellebex.common.event.EventId;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.HsLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Listens for trade logout and watchlist add/delete actions on EventBus.
 */
public class HsMsgManager {

    private HsInterface hsInterface;


    public void setHsInterface(HsInterface hsInterface) {
        this.hsInterface = hsInterface;
    }

    public HsInterface getHsInterface() {
        return hsInterface;
    }

    /**
     * Lazy creation without synchronisation; concurrent first calls may build two instances.
     */
    public static HsMsgManager getInstance() {
        if (instance == null) {
            instance = new HsMsgManager();
        }
        return instance;
    }

    private static HsMsgManager instance = null;

    private HsMsgManager() {

    }

    /**
     * The isRegistered check makes repeated calls harmless; EventBus throws on a double register.
     */
    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Default thread mode runs this on the posting thread.
     */
    @Subscribe()
    public void handleEvent(EventAction event) {
        if (EventId.TRADE_LOGIN_OUT.equals(event.getAction())) {
            // Without an HsInterface set, logout is skipped but still logged.
            if (hsInterface != null) {
                hsInterface.logout();
            }
            HsLog.log("交易登出");
        } else if (EventId.QUOTE_CONTRACT_ADD.equals(event.getAction())) {
            Object data = event.getData();
            // Non-Stock data is ignored silently.
            if (data instanceof Stock) {
                HsLog.log("添加自选：" + ((Stock) data).getStockName());
            }
        } else if (EventId.QUOTE_CONTRACT_DELETE.equals(event.getAction())) {
            Object data = event.getData();
            if (data instanceof Stock) {
                HsLog.log("删除自选：" + ((Stock) data).getStockName());
            }
        }
    }
}
