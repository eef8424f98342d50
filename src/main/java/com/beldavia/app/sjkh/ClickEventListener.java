/*
 * Receives calls from the web page through JtoJHandle and turns them into work on MainActivity.
 * Some methods change activity state directly, others post a Runnable to cwjHandler so the JS
 * callback is made from that handler, and some hand off to MainActivity.dispatchAction with an
 * action code. Fields on the activity (username, password, picType, adeId, cookieString,
 * uploadCallback, map) are written here and read later by the activity, so each one is set before
 * the matching post or dispatch.
 */
package com.beldavia.app.sjkh;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.beldavia.app.sjkh.common.AppLog;
import com.beldavia.app.sjkh.handle.JtoJHandle;

import java.util.HashMap;
import java.util.Map;

final class ClickEventListener implements JtoJHandle.wvClientClickListener {
	final MainActivity activity;

    ClickEventListener(MainActivity activity) {
        this.activity = activity;
    }

	/**
	 * 获得注册手机号
	 */
	@Override
	public final void getRegistMobileNo() {
		// The callback is chosen by whether the static mobileNo is set. Both branches post to
		// cwjHandler rather than calling JS from the calling thread.
		if (MainActivity.mobileNo != null) {
			this.activity.cwjHandler.post(new RegistMobileCallbackRunnable(this));
			return;
		}

		this.activity.cwjHandler.post(new RegistMobileEmptyRunnable(this));
	}

	/**
	 * 清除cookie
	 */
	@Override
	public final void clearCookie() {
		this.activity.clearCookieImpl();
	}

	/**
	 * 保存用户名/密码
	 */
	@Override
	public final void saveUser(String username, String password) {
		// Kept only in memory on the activity; getUser reads them back.
		this.activity.username = username;
		this.activity.password = password;
	}

	/**
	 * 请求用户名/密码
	 */
	@Override
	public final void getUser(String funcName) {
        // Before saveUser has run, both fields are null, and concatenation inserts the text null,
        // for example cb('null','null').
        this.activity.callJSFunc(funcName + "('" + this.activity.username + "','" + this.activity.password + "')");
    }

	/**
	 * 请求物理地址
	 */
	@Override
	public final void getMacAddress() {
		String macAddress = this.activity.getMacAddr();
        // Unlike most callbacks here, this calls JS directly from the current thread instead of
        // posting to cwjHandler.
        this.activity.callJSFunc("getMacAddrCallBack('" + macAddress + "');");
    }

	/**
	 * App版本检测
	 */
	@Override
	public final void checkAppVersion(final String funcName) {
        this.activity.checkVersion(funcName);
	}

	/**
	 * 关闭页面
	 */
	@Override
	public final void closeSJKH() {
        this.activity.finish();
	}

	@Override
	public final void complete() {
        MainActivity.completeTask(this.activity);
	}

    /**
     * 获得网络信息
     *
     * @param funcName 回调函数名
     */
    @Override
    public final void getNetInfo(String funcName) {
        Context context = this.activity.context;
        Map<String, String> netInfoMap = new HashMap<>();
        // getActiveNetworkInfo returns null when no network is active. The map then stays empty,
        // and NetInfoCallbackRunnable writes null for every field.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
        netInfoMap.put("type", String.valueOf(activeNetworkInfo.getType()));
        netInfoMap.put("extraInfo", activeNetworkInfo.getExtraInfo());
        netInfoMap.put("typeName", activeNetworkInfo.getTypeName());
        netInfoMap.put("state", activeNetworkInfo.getState().toString());
        netInfoMap.put("isConnectedOrConnecting", String.valueOf(activeNetworkInfo.isConnectedOrConnecting()));
        netInfoMap.put("isAvailable", String.valueOf(activeNetworkInfo.isAvailable()));
        }
		System.out.println(">>>>> 获得网络信息：" + netInfoMap.toString());

        // The collected map is handed to the runnable, which builds the JS call on the handler.
        this.activity.cwjHandler.post(new NetInfoCallbackRunnable(this, funcName, netInfoMap));
    }

    @Override
    public final void wvHasClickEnvent(Map map) {
        // The map is stored on the activity first, so it is already in place when action 2 is
        // dispatched.
        this.activity.map = map;
        MainActivity.dispatchAction(this.activity, 2);
    }

    /**
     * 获取系统参数
     */
    @Override
    public final void getSysInfo() {
        this.activity.cwjHandler.post(new SysInfoRunnable(this));
    }

    @Override
    public final void wvHasClickEnvent(int id) {}

    /**
     * 二维码扫描
     */
    @Override
    public final void QRCodeScanner() {
        MainActivity.dispatchAction(this.activity, 4);
    }

    /**
     * 将开户结果及相关信息回传给开户结果处理器
     *
     * @param checkState
     * @param idNo
     * @param clientName
     * @param mobiletelephone
     * @param bankAccount
     * @param source
     * @param timestamp
     */
    @Override
    public void syncOpenInfo(String checkState, String idNo, String clientName, String mobiletelephone,
                             String bankAccount, String source, String timestamp) {
        // With no handler set, the result is logged and dropped.
        if(activity.openAccountHandler == null) {
            AppLog.log(">>> openAccountResponseHandler为null...");
            return;
        }

        HashMap<String, String> openAccountResultInfoMap = new HashMap<>();

        //开户成功
        if("0".equals(checkState)) {
            openAccountResultInfoMap.put("idNo", idNo);
            openAccountResultInfoMap.put("clientName", clientName);
            openAccountResultInfoMap.put("mobiletelephone", mobiletelephone);
            openAccountResultInfoMap.put("bankAccount", bankAccount);
            openAccountResultInfoMap.put("source", source);
            openAccountResultInfoMap.put("timestamp", timestamp);
            activity.openAccountHandler.resultHandler(activity.mainActivity, openAccountResultInfoMap);
        } else {
            activity.openAccountHandler.faultHandler(activity.mainActivity, openAccountResultInfoMap);
        }
    }

    @Override
    public void witeMobile(String mobileNo) {
		AppLog.writeMobile(mobileNo);
    }


    @Override
    public void uploadLog() {
        activity.imageUploader.upload(AppLog.logPath, AppLog.getLog());
    }

	@Override
	public void closeBg() {

        // Returns early once mainViewRefreshed is true. CloseBgRunnable sets that flag only when
        // it runs on the handler, so each call made before then still posts its own runnable.
        if(activity.mainViewRefreshed) {
            return;
        }

        activity.cwjHandler.post(new CloseBgRunnable(this));
    }

    /**
     * 调用相机拍照
	 *
     * @param picType  图片上传标志
     * @param _123mobi
     */
    @Override
    public void takePictures(String picType, String _123mobi) {
        //图片名称标志
        if(picType.startsWith("20_")) {
            // For example, "20_7" gives picType "20" and adeId "7"; any segments after the second
            // underscore are ignored.
            String[] types = picType.split("_");
            activity.picType = types[0];
            activity.adeId = types[1];
        } else {
            activity.picType = picType;
        }

		//cookie
		activity.cookieString = _123mobi;

        // The runnable receives the full picType, while the activity field holds only the prefix
        // for values starting with "20_".
        activity.cwjHandler.post(new PictureRunnable(this, picType));
    }

	@Override
	public void takePictures(String callback, String picType, String _123mobi) {
		//回调函数名
		activity.uploadCallback = callback;

		//图片名称标志
		if(picType.startsWith("20_")) {
			String[] types = picType.split("_");
			activity.picType = types[0];
			activity.adeId = types[1];
		} else {
			activity.picType = picType;
		}

		//cookie
		activity.cookieString = _123mobi;

		// Matches the two-argument version except for the stored callback name and the runnable
		// class that is posted.
		activity.cwjHandler.post(new PictureRunnableAlt(this, picType));
	}


}
