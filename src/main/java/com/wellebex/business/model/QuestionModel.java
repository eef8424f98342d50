/*
 * Static helpers for several server calls. loginOperator sends an operator login table packet and,
 * through its default handler, stores the returned fund account in a shared static field. Two
 * methods request and then check an SMS verification code. callContactCenter signs a sorted
 * parameter map with MD5 and a configured private key before posting it, and requestActPapers goes
 * through it. getReturnVisitUrl builds a link whose sign parameter is AES-encrypted, URL-encoded
 * JSON.
 */
package com.wellebex.business.model;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.common.utils.Tool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Callback;

public class QuestionModel {
    /**
     * Shared by all callers; stays empty until the default login handler sees return code 0 and
     * copies fund_account from the reply.
     */
    public static String fundAccount = "";

    public static void loginOperator(Activity activity) {
        loginOperator(activity, null);
    }

    public static void loginOperator(final Activity activity, Handler handler) {
        TablePacket pk = new TablePacket(27, 840014);
        String operator = HsConfiguration.getInstance().getParamConfig()
                .getConfig("future_level_operator");
        ArrayList<String> operators = new ArrayList<>();
        // The config value must hold at least three comma-separated parts, in the order operator
        // number, password, branch number. An empty value leaves the list empty, and fewer than
        // three parts make the get calls below throw IndexOutOfBoundsException.
        if (operator.length() > 0) {
            String[] strs = operator.split(",");
            for (String o : strs) {
                operators.add(o);
            }
        }
        pk.setString("op_station", HsConfiguration.getInstance().getParamConfig()
                .getConfig("future_level_mac"));
        pk.setString("operator_no", operators.get(0));
        pk.setString("op_password", operators.get(1));
        pk.setString("op_branch_no", operators.get(2));
        pk.setString("id_kind", "0");
        // With no handler given, a built-in one records fundAccount on success. A caller's own
        // handler gets the raw event instead, and fundAccount is not updated here.
        if (handler == null) {
            MacsNetManager.sendTablePacket(pk, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // msg.obj is cast to the network event; a null event or a nonzero return code
                    // leaves fundAccount unchanged.
                    INetworkEvent event = (INetworkEvent) msg.obj;
                    if (event != null) {
                        if (event.getReturnCode() == 0) {
                            TablePacket tb = new TablePacket(event.getRawData());
                            fundAccount = tb.getString("fund_account");
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    }
                }
            }, false);
        } else {
            MacsNetManager.sendTablePacket(pk, handler, false);
        }
    }

    public static void requestActPapers(Callback callback) {
        // Sends asv_channel_type "2" and an empty biz_type, serialized to JSON, as the jsonParams
        // of the getActPapers operation.
        HashMap params = new HashMap();
        params.put("asv_channel_type", "2");
        params.put("biz_type", "");
        callContactCenter("getActPapers", new Gson().toJson(params), callback);
    }

    public static void requestVerifyCode(String mobileTel, String channelName,
                                         Handler handler) {
        Map<String, String> params = new HashMap<>(5);
        params.put("business_type", "0");
        params.put("mobile_tel", mobileTel);
        params.put("channel", Tool.getChannel());
        params.put("channel_name", channelName);
        // The reply is delivered to the given handler by RequestAPI.
        RequestAPI.requestCheckCode(params, handler);
    }

    public static void verifyAuthCode(String mobileTel, String authCode, FailureCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("business_type", "0");
        params.put("mobile_tel", mobileTel);
        params.put("channel", Tool.getChannel());
        params.put("auth_check_code", authCode);
        // Sends the same business_type "0" and channel as the code request, plus the code typed by
        // the user, as a GET query.
        OkHttpUtils.get(ServerAddr.checkAuthCodeUrl, params, callback);
    }

    public static void callContactCenter(String opCode, String jsonParams, Callback callback) {
        String bussinessAddr = HsConfiguration.getInstance().getParamConfig()
                .getConfig("yalc_contact_center_address");
        // TreeMap iterates keys in String order, which fixes the order of the signed text.
        // Uppercase sorts first, so the order is ApiVersion, Caller, SignatureVersion, Timestamp,
        // jsonParams, opCode, resCode.
        Map<String, String> params = new TreeMap<>();
        params.put("resCode", "HSCCApi");
        params.put("opCode", opCode);
        //时间戳
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // Local time to the second as 14 digits, for example 20240101093005 for 09:30:05.
        String unixTemp = format.format(new Date());
        params.put("Timestamp", unixTemp);
        params.put("Caller", "hsdz");
        params.put("ApiVersion", "1");
        params.put("SignatureVersion", "1.1");
        params.put("jsonParams", jsonParams);
        String privateKey = HsConfiguration.getInstance().getParamConfig().getConfig("yalc_contact_center_private_key");
        // The hashed text is the joined pairs followed by "&PrivateKey=" and the key; the key
        // itself is not sent. SignatureKey is added after hashing, so it is not part of its own
        // input.
        String signStr = md5(joinParams(params) + "&PrivateKey=" + privateKey);
        params.put("SignatureKey", signStr);
        // With no address configured the call returns without any request, and the callback is
        // never invoked.
        if (TextUtils.isEmpty(bussinessAddr)) {
            return;
        }
        OkHttpUtils.post(bussinessAddr + "/api.thirdparty.call.service", params, callback);
    }

    private static String md5(String text) {
        MessageDigest msgDigest;
        try {
            // Returns the lowercase hex MD5 of the UTF-8 bytes, 32 characters long, or an empty
            // string if the algorithm or the encoding is unavailable.
            msgDigest = MessageDigest.getInstance("MD5");
            msgDigest.reset();
            msgDigest.update(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
        byte[] byteHash = msgDigest.digest();

        StringBuffer resultBuffer = new StringBuffer();
        for (int i = 0; i < byteHash.length; i++) {
            // Keeps two hex digits per byte: 0x0A gives "a", so "0a" is appended.
            if (Integer.toHexString(0xFF & byteHash[i]).length() == 1) {
                resultBuffer.append("0").append(
                        Integer.toHexString(0xFF & byteHash[i]));
            } else {
                resultBuffer.append(Integer.toHexString(0xFF & byteHash[i]));
            }
        }
        return resultBuffer.toString();
    }

    /**
     * Joins entries in the map's iteration order as key=value separated by "&", with no
     * URL-encoding; {a=1, b=2} gives "a=1&b=2".
     */
    private static String joinParams(Map<String, String> params) {
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        StringBuilder paramStr = new StringBuilder();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (paramStr.length() != 0) {
                paramStr.append("&");
            }
            paramStr.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return paramStr.toString();
    }

    public static String getReturnVisitUrl() {
        Map<String, String> params = new HashMap<>();
        params.put("channelType", "11");
        String jsonStr = new Gson().toJson(params);
        StringBuilder url = new StringBuilder(HsConfiguration.getInstance().getParamConfig().getConfig("yalc_return_visit_address"));
        // Adds "?" only when the configured address does not already end with one.
        if(!url.toString().endsWith("?")) {
            url.append("?");
        }
        url.append("sign=");
        try {
            url.append(
                    URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(jsonStr), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url.toString();
    }
}
