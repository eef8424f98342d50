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

    /** The prompt now on screen (a dialog or message), or null; set by whoever shows one. */
    private Object currentMsg;

    public Object getCurrentMsg() {
        return currentMsg;
    }

    public void setCurrentMsg(Object msg) {
        currentMsg = msg;
    }

    /** Asks for a trade login before an action that needs one. */
    public TradeLoginHandler getTradeLoginHandler() {
        return new TradeLoginHandler();
    }

    /**
     * Runs callback once the user is logged in to trading: at once when logged in already,
     * otherwise through the login the HsInterface offers (checkLogin); without an HsInterface the
     * callback hears a failure.
     */
    public class TradeLoginHandler {
        public void requestLogin(android.app.Activity activity, HsCommonCallBack<String> callback) {
            if (hsInterface == null) {
                if (callback != null) {
                    callback.onError("-1", "no trade login");
                }
                return;
            }
            if (hsInterface.isLoggedIn()) {
                if (callback != null) {
                    callback.onSuccess("logged in");
                }
                return;
            }
            hsInterface.checkLogin(activity, callback);
        }
    }
}
