/*
 * Static helpers for the RPC layer: host extraction from a URL, host-to-IP substitution, date and
 * UTC timestamp formatting, an IPv4 check, HMAC-SHA1 request signing, and reading the app label.
 * Both signing methods build a base string from the upper-cased method, the encoded host, an
 * optional POST body and a parameter string, then sign it keyed by the secret plus '&'. The only
 * shared state is the compiled IPv4 pattern.
 */
package com.wellebex.servicegmu.rpc.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.wellebex.gmubase.utils.EncodingUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Tools {
	public static String getHostName(String url){
		if(TextUtils.isEmpty(url)){
			return "";
		}
		String trimUrl = url.trim();

		int end;
		String lowserUrl = trimUrl.toLowerCase();
		if (lowserUrl.startsWith("http://")){
			end = trimUrl.indexOf("/", 8);
			if (end > 7)
				trimUrl = trimUrl.substring(7, end);
			else
				trimUrl = trimUrl.substring(7);
		}else if (lowserUrl.startsWith("https://")){
			end = trimUrl.indexOf("/", 9);
			if (end > 8)
				trimUrl = trimUrl.substring(8, end);
			else
				trimUrl = trimUrl.substring(8);
		}else{
			// Without a scheme, "a.com/x" gives "a.com"; a string with no slash after index 0 is
			// returned trimmed but otherwise unchanged.
			end = trimUrl.indexOf("/", 1);
			if(end > 1){
				trimUrl = trimUrl.substring(0, trimUrl.indexOf("/", 1));
			}
		}
		return trimUrl;
	}
	
	/**
	 * Replaces the first match of host in originUrl with ipUrl; any null argument returns
	 * originUrl as is. replaceFirst treats host as a regular expression and ipUrl as a replacement
	 * pattern.
	 */
	public static String getIpUrl(final String originUrl, String host, String ipUrl){
		if(originUrl==null||host==null||ipUrl==null){
			return originUrl;
		}else{
			return originUrl.replaceFirst(host, ipUrl);
		}
	}
	
	/**
	 * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getStringDateShort(long time){
		Date currentTime = new Date(time);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateString = formatter.format(currentTime);
		return dateString;
	}

	/**
	 * The string is parsed as decimal milliseconds; null or non-numeric text throws
	 * NumberFormatException.
	 */
	public static String getStringDateShort(String time){
		return getStringDateShort(Long.valueOf(time));
	}

	/**
	 * First octet is 1-255 with no leading zero; the other three take 0-255 and also zero-padded
	 * single digits such as "07" or "007".
	 */
	private final static String IPV4FORMAT = "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\." +
            "(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\." +
            "(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\." +
            "(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)";
    private final static Pattern IPV4PATTERN = Pattern.compile("^" + IPV4FORMAT + "$");
    /**
     * 正则判断IP地址是否正确(暂时不支持IPV6)
     */
	public static boolean isIPV4(String ip){
        long begin=System.currentTimeMillis();
        Matcher matcher;
        String ipAddress=ip.trim();
        if (ipAddress.contains(":")) {
            String[] arr = ipAddress.split(":");
			if (arr != null && arr.length == 2) {
				ipAddress = arr[0].trim();
			}
		}else if (ipAddress == null || ipAddress.length() < 7 || ipAddress.length() > 15|| "".equals(ipAddress)) {
			return false;
		}
        matcher = IPV4PATTERN.matcher(ipAddress);
        boolean ipAddressChecked=matcher.find();
        long end=System.currentTimeMillis();
        return ipAddressChecked;
	}
	/**
	 * Base string is METHOD&encodedHost& then, for POST with data, the encoded body followed by an
	 * encoded '&', then paramterStr as given; a GET gives "GET&host&params". Only an exact "POST"
	 * adds the body.
	 */
	public static String getSignatureForm(String method,String host,String data,String paramterStr,String AS){	

		StringBuffer res = new StringBuffer();
		res.append(method.toUpperCase()).append("&");
		res.append(percentEncode(host));
		if(method.equals("POST")&&data!=null)
		{
		     res.append("&").append(percentEncode(data)).append(percentEncode("&"));
		}else
		{
			res.append("&");
		}
		res.append(paramterStr);	

		String str = res.toString();
		return signSHA1(str, AS+"&");
	}
	
	/**
	 * Same base string as the form variant, except the POST body and its trailing '&' are appended
	 * without percent-encoding.
	 */
	public static String getSignatureJson(String method,String host,String data,String paramterStr,String AS){		
		StringBuffer res = new StringBuffer();
		res.append(method.toUpperCase()).append("&");
		res.append(percentEncode(host));
		if(method.equals("POST")&&data!=null)
		{
		     res.append("&").append(data).append("&");
		}else
		{
			res.append("&");
		}
		res.append(paramterStr);
		String str = res.toString();
		return signSHA1(str, AS+"&");
	}
	
	/**
	 * HMAC-SHA1 over the UTF-8 base string, returned as Base64 without line breaks; any failure is
	 * printed and an empty string returned.
	 */
	private static String signSHA1(String baseString, String key) {
		String strSign = "";// 签名字符串
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"),
					"HmacSHA1");
			mac.init(secretKey);
			byte[] digest = mac.doFinal(baseString.getBytes("UTF-8"));
			strSign = Base64.encodeToString(digest, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strSign;
	}
    public static String percentEncode(String value){
        return EncodingUtil.EncodeURIComponentForRPC(value);
    }
	public static String getTimeStamp(){

		Date now = new Date();
        // Formatted in UTC to match the literal 'Z' suffix.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        String timestamp = sdf.format(now);
        
        return timestamp;
	}
	
	/**
	 * Uses the label resource when one is set, else the non-localized label; any failure,
	 * including a null non-localized label, is printed and "" returned.
	 */
	public static String getAppName(Context context) {
		String appName = "";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			int labelRes = packageInfo.applicationInfo.labelRes;
			if (labelRes == 0) {
				appName = packageInfo.applicationInfo.nonLocalizedLabel.toString();
			} else {
				appName = context.getResources().getString(labelRes);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appName;
	}
}
