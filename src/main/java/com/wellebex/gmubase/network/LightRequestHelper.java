/*
 * Gives the app one place for signed HTTP calls to a set of gateway servers, together with the
 * token and remote configuration those calls depend on. A single instance loads gateway addresses
 * from the license read by getLightLicense and from SharedPreferences. On first use it fetches a
 * remote config that fills the per-gateway server fields and an H5 domain list. The request,
 * requestGet, upload and download entry points all check the same things in the same order: config
 * fetched, token present, token not within an hour of expiry. They then sign the URL and send.
 * Token and config state lives in static fields, and results come back through
 * LightRequestCallback.
 */
package com.wellebex.gmubase.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.EncodingUtil;
import com.wellebex.gmubase.utils.EncryptUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.utils.URLWrapper;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Almost all state is static, so every instance and every static caller share the same token,
 * gateways and flags. The instance from getInstance carries the non-static request methods.
 */
public class LightRequestHelper {

	private final static String Tag = "LightRequestHelper";

	/**
	 * Keys accepted by getFlagServer. Each one matches the name of a block that setConfig reads
	 * from the asgw part of the config, and selects the SERVER_*_GW field filled from that block.
	 */
	public static final String SERVER_FLAG_GMUCONF_GW = "gmuconfgw";
	public static final String SERVER_FLAG_AUTH_GW = "authgw";
	public static final String SERVER_FLAG_DEPLOY_GW = "deploygw";
	public static final String SERVER_FLAG_LOG_GW = "loggw";
	public static final String SERVER_FLAG_RPC_GW = "mgw";
	public static final String SERVER_FLAG_FLOW_GW = "flowgw";
	public static final String SERVER_FLAG_MEDIA_GW = "mediagw";

	/**
	 * Fallback host used whenever a gateway field is empty. getFlagServer, getToken, syncGetToken
	 * and syncGetConfig append paths to it.
	 */
	private static String DEFULT_SERVER = "https://api.lightyy.com";
	/**
	 * Fallback used only for the mediagw flag, in place of DEFULT_SERVER.
	 */
	private static String DEFULT_FS_API_SERVER = "https://fs-api.lightyy.com";

	/**
	 * Paths appended to the config and auth gateways to form CONFIG_URL and TOKEN_SERVERURL.
	 * syncRequest also uses the token path to recognise token calls.
	 */
	private static final String API_DEFULT_GET_CONFIG = "/cms/v1/cfc/get_config";
	private static final String API_DEFULT_GET_TOKEN = "/v3/api/token";
	/**
	 * Full endpoint URLs, rebuilt by initConfig and, when a pending lconf is applied, by
	 * getConfig. When either is empty, the token and config calls use DEFULT_SERVER instead.
	 */
	public static String CONFIG_URL = "";
	public static String TOKEN_SERVERURL = "";
	public static String SERVER_AUTH_GW = "";
	public static String SERVER_CONFIG_GW = "";
	public static String SERVER_GMUCONF_GW = "";
	public static String SERVER_DEPLOY_GW = "";
	public static String SERVER_LOG_GW = "";
	public static String SERVER_RPC_GW = "";
	/**
	 * Filled from the mgw block together with SERVER_RPC_GW, saved as light_mgw_appsecret, and
	 * restored by initConfig.
	 */
	public static String SERVER_RPC_APP_SECRET = "";
	public static String SERVER_FLOW_GW = "";
	public static String SERVER_MEDIA_GW = "";

	/**
	 * Set by loadLightLicense, and empty when the license cannot be read. getSignatureUrl uses it
	 * as the signing key for token requests, and setTokenConfig derives the token decryption key
	 * from it.
	 */
	private static String APP_KEY;
	private static String LIGHT_ID;
	/**
	 * Decrypted token, used by getSignatureUrl to sign every request that is not a token request.
	 * An empty or null value makes checkTokenValid return 2. It is set to null when a response
	 * carries ERROR_TOKEN_INVALID, or when getConfig switches gateways.
	 */
	public static String LIGHT_TOKEN = "";
	/**
	 * Absolute expiry time in epoch milliseconds, computed by setTokenConfig from the server's
	 * expireIn seconds.
	 */
	public static long LIGHT_TOKEN_EXPIRE = 0;
	/**
	 * Taken from the license, then overridden by the stored light_h5_host_suffix value, and then
	 * by a pending lconf's suffix in initConfig.
	 */
	static String mH5HostSuffix;

	private static String mUUID;
	/**
	 * Per instance, so the singleton calls AppConfig.getDeviceID at most once.
	 */
	private boolean isInit = false;
	/**
	 * Set only by setConfig, and only to true, once a config response with data arrives. While it
	 * is false, every entry point fetches config before doing anything else.
	 */
	private static boolean mConfigUpdated = false;
	/**
	 * Copied from runconf.jsapiPerSwitch, with 0 when absent. It is also saved under the
	 * jsapiPerSwitch preference.
	 */
	private static int jsapiPerSwitchFlag = 0;

	private static LightRequestHelper mInstance;

	/**
	 * List used by checkDomainValid for exact matching. Null means no list was received, which
	 * checkDomainValid treats differently from an empty list.
	 */
	public static List<String> H5_DOMAIN_WHITE_LIST;

	/**
	 * Set by initConfig when a pending lconf is stored under light_newlconf, and cleared by
	 * setConfig. It tells getConfig to switch to the pending gateways before it fetches config.
	 */
	static boolean needChangeLConf = false;

	// 锁
	static final Object mLock = new Object();

	/**
	 * Cached by getAppVersionNumber after the first non-empty value from AppConfig.
	 */
	private static String APP_VERSION;

	/**
	 * The order matters: license values load first, then initConfig replaces the gateways and
	 * suffix with any non-empty stored values. Both steps read GmuManager's context, so that
	 * context must exist before the first getInstance call.
	 */
	private LightRequestHelper() {
		loadLightLicense(GmuManager.getInstance().getContext());
		initConfig(GmuManager.getInstance().getContext());
	}

	public void init(Activity activity) {
		if (!isInit) {
			AppConfig.getDeviceID(activity);
			isInit = true;
		}
	}

	/**
	 * An explicitly set UUID takes precedence over AppConfig's. The value goes into every request
	 * body as udid, and initConfig compares it with the UUID saved alongside the token.
	 */
	public static void setDeviceUUID(String deviceuuid) {
		mUUID = deviceuuid;
	}

	public static String getDeviceUUID() {
		if (!TextUtils.isEmpty(mUUID)) {
			return mUUID;
		} else {
			return AppConfig.getDeviceUUID();
		}
	}

	public static boolean isConfigUpdated() {
		return mConfigUpdated;
	}

	private static void setConfigUpdated(boolean updated) {
		mConfigUpdated = updated;
	}

	/**
	 * When confUrl is missing, config is fetched from the auth gateway. For example, a license
	 * with only authUrl set gives SERVER_CONFIG_GW equal to SERVER_AUTH_GW. A license that cannot
	 * be read resets all five values to empty, so the token and config URLs later fall back to
	 * DEFULT_SERVER.
	 */
	public void loadLightLicense(Context context) {
		JSONObject licence = getLightLicense("LIGHT_LICENSE", context.getApplicationContext());
		if (licence != null) {
			APP_KEY = licence.optString("appKey", "");
			LIGHT_ID = licence.optString("lightId", "");
			SERVER_AUTH_GW = licence.optString("authUrl", "");
			mH5HostSuffix = licence.optString("h5HostSuffix", "");
			String confUrl = licence.optString("confUrl", "");
			if (TextUtils.isEmpty(confUrl)) {
				SERVER_CONFIG_GW = SERVER_AUTH_GW;
			} else {
				SERVER_CONFIG_GW = confUrl;
			}
		} else {
			APP_KEY = "";
			LIGHT_ID = "";
			SERVER_AUTH_GW = "";
			SERVER_CONFIG_GW = "";
			mH5HostSuffix = "";
		}
	}

	public String getH5HostSuffix() {
		return mH5HostSuffix;
	}

	/**
	 * Created lazily on the first call. The constructor loads the license and the stored
	 * configuration, so that work runs on whichever thread calls first.
	 */
	public static LightRequestHelper getInstance() {
		if (mInstance == null) {
			mInstance = new LightRequestHelper();
		}
		return mInstance;
	}

	/**
	 * Maps a flag to its gateway address, to which callers append the uri. An empty or null flag
	 * returns an empty string with no fallback. An unknown flag, or a known flag whose gateway is
	 * still empty, falls back to DEFULT_SERVER; mediagw falls back to DEFULT_FS_API_SERVER
	 * instead. For example, "loggw" before any config has arrived returns DEFULT_SERVER.
	 */
	public static String getFlagServer(String serverFlag) {
		String server = "";
		if(!TextUtils.isEmpty(serverFlag)) {
			switch (serverFlag) {
				case SERVER_FLAG_AUTH_GW:
					server = SERVER_AUTH_GW;
					break;
				case SERVER_FLAG_DEPLOY_GW:
					server = SERVER_DEPLOY_GW;
					break;
				case SERVER_FLAG_GMUCONF_GW:
					server = SERVER_GMUCONF_GW;
					break;
				case SERVER_FLAG_LOG_GW:
					server = SERVER_LOG_GW;
					break;
				case SERVER_FLAG_RPC_GW:
					server = SERVER_RPC_GW;
					break;
				case SERVER_FLAG_FLOW_GW:
					server = SERVER_FLOW_GW;
					break;
				case SERVER_FLAG_MEDIA_GW:
					if(!TextUtils.isEmpty(SERVER_MEDIA_GW)) {
						server = SERVER_MEDIA_GW;
					} else {
						server = DEFULT_FS_API_SERVER;
					}
					break;
				default:
					break;
			}
			if(TextUtils.isEmpty(server)) {
				server = DEFULT_SERVER;
			}
		}

		return server;
	}

	/**
	 * Asynchronous token fetch. When the token is valid for more than another hour, the callback
	 * gets null at once. Otherwise it posts appId, appVersion, udid, platform and grantType to the
	 * token URL; grantType is empty for a new token and refresh_token to renew one. mLock covers
	 * only building and dispatching the request. The response arrives later on the main thread
	 * through post's onPostExecute.
	 */
	public static void getToken(String grantType, LightRequestCallback callback) {
		synchronized (mLock) {
			int checkResult = checkTokenValid();
			if (checkResult == 0) {
				callback.onResult(null);
				return;
			}

			JSONObject postObject = new JSONObject();
			try {
				postObject.put("appId", AppConfig.getAppId());
				postObject.put("appVersion", getAppVersionNumber());
				postObject.put("udid", getDeviceUUID());
				postObject.put("platform", "android");
				postObject.put("grantType", grantType);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				URL url = null;
				if (!TextUtils.isEmpty(TOKEN_SERVERURL)) {
					url = new URL(TOKEN_SERVERURL);
				} else {
					url = new URL((DEFULT_SERVER + API_DEFULT_GET_TOKEN));
				}
				// A response with data is decrypted and stored by setTokenConfig before the
				// caller's callback runs, so the caller can send right away. Because the call goes
				// through requestUnCheck, an ERROR_TOKEN_INVALID answer first triggers another
				// getToken.
				getInstance().requestUnCheck(url, postObject, new LightRequestCallback() {
					@Override
					public void onResult(JSONObject resultJson) {
						if (resultJson != null && resultJson.has("data")) {
							setTokenConfig(resultJson.optJSONObject("data"));
						}
						callback.onResult(resultJson);
					}
				});
			} catch (MalformedURLException e) {
				// A malformed TOKEN_SERVERURL is reported immediately, on the calling thread, as
				// err_no "-1" with the exception message.
				e.printStackTrace();
				JSONObject result = new JSONObject();
				try {
					result.put("err_no", "-1");
					result.put("err_info", e.getMessage());
				} catch (JSONException ex) {
					ex.printStackTrace();
					callback.onResult(null);
				}
				callback.onResult(result);
			}
		}
	}

	/**
	 * Blocking config refresh under mLock; syncGetConfig does network I/O, so this must run off
	 * the main thread. With a pending lconf it first switches the auth and config gateways and
	 * URLs to the pending values. It then empties the token, so syncGetConfig must fetch a new one
	 * from the new auth gateway before it asks for config.
	 */
	public void getConfig() {
		synchronized (mLock) {
			if (needChangeLConf) {
				String newLConfJson = SharedPreferencesManager
						.getStringPreferenceSaveValue("light_newlconf");
				LConfigInfo confInfo = new Gson().fromJson(newLConfJson,
						LConfigInfo.class);
				if (confInfo != null
						&& !TextUtils.isEmpty(confInfo.getAuthUrl())
						&& !TextUtils.isEmpty(confInfo.getConfUrl())) {
					SERVER_AUTH_GW = confInfo.getAuthUrl();
					SERVER_CONFIG_GW = confInfo.getConfUrl();
					CONFIG_URL = confInfo.getConfUrl()+API_DEFULT_GET_CONFIG;
					TOKEN_SERVERURL = confInfo.getAuthUrl()+API_DEFULT_GET_TOKEN;
					mH5HostSuffix = confInfo.getH5HostSuffix();
					LIGHT_TOKEN = null;
					LIGHT_TOKEN_EXPIRE = 0;
					JSONObject result = syncGetConfig();
					// On success with the new gateways, the pending entry is cleared; setConfig
					// has already cleared it too. On failure, initConfig reloads the stored
					// gateways and the stored token, and the fetch is retried against those.
					if (result != null && result.has("data")) {
						SharedPreferencesManager.setPreferenceValue("light_newlconf", "");
					} else {
						initConfig(HybridCore.getInstance().getContext());
						syncGetConfig();
					}
				} else if (!isConfigUpdated()) {
					syncGetConfig();
				}
			}

			// This also runs after the branch above. Once config is updated, syncGetConfig returns
			// null without a request, so the second call does no network work.
			if (!isConfigUpdated()) {
				syncGetConfig();
			}
		}
	}

	/**
	 * Runs the blocking getConfig on a new thread and always reports a null result on the main
	 * thread. Callers must check isConfigUpdated to learn whether it worked, as request, upload,
	 * download and requestGet do.
	 */
	public void getConfig(final LightRequestCallback callback) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				getConfig();
				final TaskResult task = new TaskResult();
				task.callback = callback;
				task.result = null;
				// deliver the result on the main thread
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						task.callback.onResult(task.result);
					}
				});
			}
		});
		thread.start();
	}

	/**
	 * Carries the callback and result into the Runnable posted to the main thread. The result is
	 * always null in this class.
	 */
	class TaskResult {
		public LightRequestCallback callback;
		public JSONObject result;
	}

	/**
	 * Blocking config fetch. It returns null without a request when config is already updated, or
	 * when a needed token fetch gets no data. mLock serialises this method with getToken,
	 * getConfig, setConfig, syncRequest and syncGetToken. Java monitors are reentrant, so the
	 * nested calls into syncGetToken and syncRequest under the same lock do not deadlock.
	 */
	public JSONObject syncGetConfig() {
		synchronized (mLock) {
			if (isConfigUpdated()) {
				return null;
			}

			JSONObject postObject = new JSONObject();
			try {
				postObject.put("appId", AppConfig.getAppId());
				postObject.put("appVersion", getAppVersionNumber());
				postObject.put("udid", getDeviceUUID());
				postObject.put("platform", "android");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// A malformed CONFIG_URL leaves url null. syncRequest then answers with an err_no
			// object without data, so setConfig is skipped.
			URL url = null;
			try {
				if (!TextUtils.isEmpty(CONFIG_URL)) {
					url = new URL(CONFIG_URL);
				} else {
					url = new URL((DEFULT_SERVER + API_DEFULT_GET_CONFIG));
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

			// The config request is signed with LIGHT_TOKEN, so a usable token must exist first.
			// State 2 (no token) fetches a new one, and state 1 (within an hour of expiry)
			// refreshes it.
			if (checkTokenValid() == 2) {
				JSONObject result = getInstance().syncGetToken("");
				if (result == null || result.optJSONObject("data") == null) {
					return null;
				}
			} else if (checkTokenValid() == 1) {
				JSONObject result = getInstance().syncGetToken("refresh_token");
				if (result == null || result.optJSONObject("data") == null) {
					return null;
				}
			}

			// Sent with no extra headers. Only a response that carries data updates the gateways
			// through setConfig.
			JSONObject result = syncRequest(url, null, postObject);
			if (result != null && result.has("data")) {
				setConfig(result.optJSONObject("data"));
			}

			return result;
		}
	}

	/**
	 * Main asynchronous POST entry. The arguments are copied, then appId, appVersion and udid are
	 * added. On re-entry after a config or token fetch, that copy is passed back in, and put
	 * overwrites the same three keys. Three checks run in order: config fetched, token present,
	 * token not within an hour of expiry. Each missing step is fetched before the method calls
	 * itself again. Only when all three pass is the body sent to the flag's gateway plus uri,
	 * through requestUnCheck.
	 */
	public void request(String serverFlag, final String uri,
			JSONObject argumentJson, final LightRequestCallback callback) {
		if (argumentJson == null) {
			argumentJson = new JSONObject();
		}

		try {
			JSONObject postObject = new JSONObject(argumentJson.toString());
			postObject.put("appId", AppConfig.getAppId());
			postObject.put("appVersion", getAppVersionNumber());
			postObject.put("udid", getDeviceUUID());

			// getConfig always reports null, so whether it succeeded is read from isConfigUpdated.
			if (!isConfigUpdated()) {
				getConfig(new LightRequestCallback() {
					@Override
					public void onResult(JSONObject resultJson) {
						if (!isConfigUpdated()) {
							callback.onResult(null);
						} else {
							request(serverFlag, uri, postObject, callback);
						}
					}
				});
			} else {
				// getToken enters mLock, which a running getConfig can hold during its blocking
				// network calls. It is therefore called from a new thread rather than the
				// caller's.
				if (checkTokenValid() == 2) {
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							getToken("", new LightRequestCallback() {
								@Override
								public void onResult(JSONObject resultJson) {
									if (resultJson != null
											&& resultJson.optJSONObject("data") != null) {
										request(serverFlag, uri, postObject,
												callback);
									} else {
										callback.onResult(null);
									}
								}
							});
						}
					});
					thread.start();
				} else if (checkTokenValid() == 1) {
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							getToken("refresh_token",
									new LightRequestCallback() {
										@Override
										public void onResult(
												JSONObject resultJson) {
											if (resultJson != null
													&& resultJson.optJSONObject("data") != null) {
												request(serverFlag, uri,
														postObject, callback);
											} else {
												callback.onResult(null);
											}
										}
									});
						}
					});
					thread.start();
				} else {
					// A gateway plus uri that does not form a valid URL ends in a null result.
					try {
						requestUnCheck(new URL(getFlagServer(serverFlag) + uri),
								postObject, callback);
					} catch (MalformedURLException e) {
						callback.onResult(null);
					}
				}
			}
		} catch (JSONException e) {
			// Arguments that cannot be copied into a JSONObject also end in a null result.
			e.printStackTrace();
			callback.onResult(null);
		}
	}

	/**
	 * Sends without the config and token checks; used for token calls and for requests that have
	 * already passed them. When err_no equals IErrorCode.ERROR_TOKEN_INVALID, it drops the token,
	 * fetches a new one on a fresh thread and sends again. post signs on every send, so the retry
	 * carries a signature from the new token. Transport failures from post use the key error_no,
	 * not err_no, so they go straight to callback1.
	 */
	final void requestUnCheck(URL url, JSONObject postObject,
			final LightRequestCallback callback1) {
		post(url, postObject, new LightRequestCallback() {
			@Override
			public void onResult(JSONObject resultJson) {
				if (resultJson != null && resultJson.has("err_no")) {
					int err_no = resultJson.optInt("err_no", -1);
					if (err_no == IErrorCode.ERROR_TOKEN_INVALID) {
						LIGHT_TOKEN = null;
						Thread thread = new Thread(new Runnable() {
							@Override
							public void run() {
								getToken("", new LightRequestCallback() {
									@Override
									public void onResult(JSONObject resultJson) {
										if (resultJson != null
												&& resultJson
												.optJSONObject("data") != null) {
											requestUnCheck(url, postObject, callback1);
										} else {
											callback1.onResult(null);
										}
									}
								});
							}
						});
						thread.start();
						return;
					}
				}
				callback1.onResult(resultJson);
			}
		});
	}

	/**
	 * Same retry on ERROR_TOKEN_INVALID as requestUnCheck, but it sends a GET through get and
	 * reads the code from err_code instead of err_no.
	 */
	final void getWithCheck(URL url, JSONObject argumentJson,
			final LightRequestCallback callback) {
		get(url, argumentJson, new LightRequestCallback() {
			@Override
			public void onResult(JSONObject resultJson) {
				if (resultJson != null && resultJson.has("err_code")) {
					int err_code = resultJson.optInt("err_code", -1);
					if (err_code == IErrorCode.ERROR_TOKEN_INVALID) {
						LIGHT_TOKEN = null;
						Thread thread = new Thread(new Runnable() {
							@Override
							public void run() {
								getToken("", new LightRequestCallback() {
									@Override
									public void onResult(JSONObject resultJson) {
										if (resultJson != null
												&& resultJson
												.optJSONObject("data") != null) {
											getWithCheck(url, argumentJson, callback);
										} else {
											callback.onResult(null);
										}
									}
								});
							}
						});
						thread.start();
						return;
					}
				}

				callback.onResult(resultJson);
			}
		});
	}

	/**
	 * Three-state check used by every entry point. It returns 2 when there is no token, and 0 when
	 * the token expires more than an hour (3,600,000 ms) from now. Otherwise it returns 1,
	 * including when the token has already expired. For example, a token with 30 minutes left
	 * gives 1, so callers renew it with grantType refresh_token; one with two hours left gives 0.
	 */
	public static int checkTokenValid() {
		if (TextUtils.isEmpty(LIGHT_TOKEN)) {
			LogUtils.i("LightRequestHelper", "checkTokenValid:2");
			return 2;
		} else {
			if (LIGHT_TOKEN_EXPIRE > (System.currentTimeMillis() + (60 * 60 * 1000))) {
				LogUtils.i("LightRequestHelper", "checkTokenValid:0");
				return 0;
			} else {
				LogUtils.i("LightRequestHelper", "checkTokenValid:1");
				return 1;
			}
		}
	}

	/**
	 * Applies the data block of a config response under mLock and persists it. It first clears any
	 * pending lconf, then stores the gateways that just served this config and marks config
	 * updated. After that it reads the asgw, h5list, lconf and runconf blocks in turn.
	 */
	public static void setConfig(JSONObject data) {
		synchronized (mLock) {
			if (data != null) {
				// 先置空newconfig
				SharedPreferencesManager.setPreferenceValue(
						"light_newlconf", "");

				// Saving the active auth and config gateways here is what makes a switch to a
				// pending lconf last. initConfig reads these keys again on the next start.
				SharedPreferencesManager.setPreferenceValue(
						"light_authgw_server",
						SERVER_AUTH_GW);
				SharedPreferencesManager.setPreferenceValue(
						"light_configgw_server",
						SERVER_CONFIG_GW);
				SharedPreferencesManager.setPreferenceValue(
						"light_h5_host_suffix",
						mH5HostSuffix);
				setConfigUpdated(true);
				needChangeLConf = false;

				// Gateways are replaced only when asgw exists. A missing sub-block becomes an
				// empty string, which getFlagServer turns into a default server.
				JSONObject asgw = data.optJSONObject("asgw");
				if (asgw != null) {
					JSONObject crashgw = asgw.optJSONObject("crashgw");
					if (crashgw != null) {
						String androidkey = crashgw.optString("androidkey");
						String server = crashgw.optString("server");
						// The crashgw values are only saved to preferences. The server gets a
						// fixed path appended before it is stored under ubasserver.
						SharedPreferencesManager.setPreferenceValue("light_ubasKey", androidkey);
						SharedPreferencesManager.setPreferenceValue("ubasserver", server + "/logstorage/request/handleWithValid.hsn");
					}

					String gmuConf_server = "";
					JSONObject gmuconfgw = asgw
							.optJSONObject("gmuconfgw");
					if (gmuconfgw != null) {
						gmuConf_server = gmuconfgw
								.optString("server");
					}

					String gmuDeploy_server = "";
					JSONObject deploygw = asgw
							.optJSONObject("deploygw");
					if (deploygw != null) {
						gmuDeploy_server = deploygw
								.optString("server");
					}

					String log_server = "";
					JSONObject loggw = asgw
							.optJSONObject("loggw");
					if (loggw != null) {
						log_server = loggw
								.optString("server");
					}

					String rpc_server = "";
					String appsecret = "";
					JSONObject mgw = asgw
							.optJSONObject("mgw");
					if (mgw != null) {
						rpc_server = mgw
								.optString("server");
						appsecret = mgw
								.optString("appsecret");
					}

					String flow_gw_server = "";
					JSONObject flowgw = asgw
							.optJSONObject("flowgw");
					if (flowgw != null) {
						flow_gw_server = flowgw
								.optString("server");
					}

					String media_gw_server = "";
					JSONObject mediagw = asgw
							.optJSONObject("mediagw");
					if (mediagw != null) {
						media_gw_server = mediagw
								.optString("server");
					}

					// All gateway fields are assigned together after every block has been parsed,
					// and the RPC manager, when present, is reset only after these assignments.
					SERVER_GMUCONF_GW = gmuConf_server;
					SERVER_DEPLOY_GW = gmuDeploy_server;
					SERVER_LOG_GW = log_server;
					SERVER_RPC_GW = rpc_server;
					SERVER_RPC_APP_SECRET = appsecret;
					SERVER_FLOW_GW = flow_gw_server;
					SERVER_MEDIA_GW = media_gw_server;

					if(GmuManager.getInstance().getRpcManager() != null) {
						GmuManager.getInstance().getRpcManager().resetConfig();
					}

					SharedPreferencesManager
							.setPreferenceValue(
									"light_gmuconfgw_server",
									gmuConf_server);
					SharedPreferencesManager.setPreferenceValue(
							"light_deploygw_server", gmuDeploy_server);
					SharedPreferencesManager.setPreferenceValue(
							"light_loggw_server", log_server);
					SharedPreferencesManager.setPreferenceValue(
							"light_mgw_server", rpc_server);
					SharedPreferencesManager.setPreferenceValue(
							"light_mgw_appsecret", appsecret);
					SharedPreferencesManager.setPreferenceValue(
							"light_flowgw_server", flow_gw_server);
					SharedPreferencesManager.setPreferenceValue(
							"light_mediagw_server", media_gw_server);
				}

				// Three outcomes are possible. Without an h5list key the list stays null, and
				// checkDomainValid accepts any non-empty URL. A value that is not an array gives
				// an empty array, which rejects every URL. An array is copied entry by entry, and
				// if reading an entry throws, the later slots stay null.
				String[] h5list = null;
				if(data.has("h5list")) {
					JSONArray jsonArray = data.optJSONArray("h5list");
					if (jsonArray != null) {
						h5list = new String[jsonArray.length()];
						try {
							for (int i = 0; i < jsonArray.length(); i++) {
								h5list[i] = jsonArray.getString(i);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						h5list = new String[0];
					}
				}

				if (h5list != null ) {
					// Arrays.asList wraps h5list without copying it, so the list has a fixed size.
					H5_DOMAIN_WHITE_LIST = Arrays.asList(h5list);
				} else {
					H5_DOMAIN_WHITE_LIST = null;
				}
				SharedPreferencesManager sharePreferenceManager = new SharedPreferencesManager(HybridCore.getInstance().getContext());
				sharePreferenceManager.saveSharePreferStringArray("light_h5_domain_whitelist", h5list);

				// A new gateway set is not applied here. When all three lconf fields are non-empty
				// and any of them differs from the active value, the set is saved as JSON under
				// light_newlconf. initConfig then flags it, and the next getConfig switches to it.
				// Identical values leave the entry empty, since it was cleared at the top of this
				// method.
				JSONObject lconf = data.optJSONObject("lconf");
				if (lconf != null) {
					LConfigInfo confInfo = new LConfigInfo();
					confInfo.setAuthUrl(lconf
							.optString("authUrl"));
					confInfo.setConfUrl(lconf
							.optString("confUrl"));
					confInfo.setH5HostSuffix(lconf
							.optString("h5HostSuffix"));
					if (!TextUtils.isEmpty(confInfo.getAuthUrl())
							&& !TextUtils.isEmpty(confInfo.getConfUrl())
							&& !TextUtils.isEmpty(confInfo.getH5HostSuffix())) {
						if (!confInfo.getAuthUrl().equals(SERVER_AUTH_GW)
								|| !confInfo.getConfUrl().equals(
										SERVER_CONFIG_GW)
								|| !confInfo.getH5HostSuffix().equals(
										mH5HostSuffix)) {
							String json = new Gson().toJson(confInfo);
							SharedPreferencesManager.setPreferenceValue(
									"light_newlconf", json);
						}
					}
				}

				JSONObject runconf = data.optJSONObject("runconf");
				if (runconf != null) {
					jsapiPerSwitchFlag = runconf.optInt("jsapiPerSwitch", 0);
					SharedPreferencesManager.setPreferenceValue(
							"jsapiPerSwitch", jsapiPerSwitchFlag);
				}
			}
		}
	}

	/**
	 * Decrypts and stores the token from a token response. The key is APP_KEY cut or padded with
	 * zeros to 16 characters: a 10-character key gains six zeros, and a 20-character key keeps its
	 * first 16. expireIn is in seconds; for example 7200 gives an expiry 7,200,000 ms from now,
	 * which checkTokenValid reports as 0 for the first hour. The app version and UUID are saved
	 * with the token so initConfig can discard the token when either changes.
	 */
	public static void setTokenConfig(JSONObject data) {
		if (data != null
				&& data.has("token")) {
			// 取token
			String token_encrypt = data
					.optString("token");
			int appKeyLen = APP_KEY.length();
			String decryptKey = appKeyLen >= 16 ? APP_KEY
					.substring(0, 16) : APP_KEY
					+ "0000000000000000".substring(appKeyLen);
			LIGHT_TOKEN = EncryptUtils.decrypt(token_encrypt, decryptKey);
			LogUtils.i(Tag, "setConfig: LIGHT_TOKEN updated");
			int expire = data.optInt("expireIn", 0);
			LIGHT_TOKEN_EXPIRE = System.currentTimeMillis()
					+ expire
					* 1000L;

			SharedPreferencesManager.setPreferenceValue(
					"light_token", LIGHT_TOKEN);
			SharedPreferencesManager.setPreferenceValue(
					"light_token_expire", LIGHT_TOKEN_EXPIRE);
			SharedPreferencesManager.setPreferenceValue("light_token_appversion",
					BaseTool.getAppVersionNumber(HybridCore.getInstance().getContext()));
			SharedPreferencesManager.setPreferenceValue("light_token_uuid",
					getDeviceUUID());
		}
	}

	/**
	 * Restores the state saved by setConfig and setTokenConfig. The stored token is discarded when
	 * the app version or device UUID differs from the one saved with it. Stored gateways override
	 * the license values only when non-empty. The token and config URLs are then rebuilt, falling
	 * back to DEFULT_SERVER. The other gateways and the domain list are taken as stored, so they
	 * stay empty or null until a config has been saved.
	 */
	static void initConfig(Context context) {
		LIGHT_TOKEN = SharedPreferencesManager
				.getStringPreferenceSaveValue("light_token");
		LIGHT_TOKEN_EXPIRE = SharedPreferencesManager
				.getLongPreferenceSaveValue("light_token_expire");
		String appversion =
				BaseTool.getAppVersionNumber(HybridCore.getInstance().getContext());

		String sp_appversion = SharedPreferencesManager
				.getStringPreferenceSaveValue("light_token_appversion");
		String sp_uuid = SharedPreferencesManager
				.getStringPreferenceSaveValue("light_token_uuid");
		if(!TextUtils.isEmpty(LIGHT_TOKEN)) {
			if(!sp_appversion.equals(appversion) || !sp_uuid.equals(getDeviceUUID())) {
				LIGHT_TOKEN = "";
				SharedPreferencesManager.setPreferenceValue("light_token", LIGHT_TOKEN);
			}
		}

		String auth_gw_server = SharedPreferencesManager
				.getStringPreferenceSaveValue("light_authgw_server");
		String config_gw_server = SharedPreferencesManager
				.getStringPreferenceSaveValue("light_configgw_server");
		String h5_host_suffix = SharedPreferencesManager
				.getStringPreferenceSaveValue("light_h5_host_suffix");

		if (!TextUtils.isEmpty(auth_gw_server)) {
			SERVER_AUTH_GW = auth_gw_server;
		}
		if (!TextUtils.isEmpty(config_gw_server)) {
			SERVER_CONFIG_GW = config_gw_server;
		}
		if (!TextUtils.isEmpty(h5_host_suffix)) {
			mH5HostSuffix = h5_host_suffix;
		}

		if (!TextUtils.isEmpty(SERVER_AUTH_GW)) {
			TOKEN_SERVERURL = SERVER_AUTH_GW+API_DEFULT_GET_TOKEN;
		} else {
			TOKEN_SERVERURL = DEFULT_SERVER+API_DEFULT_GET_TOKEN;
		}

		if (!TextUtils.isEmpty(SERVER_CONFIG_GW)) {
			CONFIG_URL = SERVER_CONFIG_GW+API_DEFULT_GET_CONFIG;
		} else {
			CONFIG_URL = DEFULT_SERVER+API_DEFULT_GET_CONFIG;
		}

		SERVER_GMUCONF_GW = SharedPreferencesManager
				.getStringPreferenceSaveValue("light_gmuconfgw_server");
		SERVER_DEPLOY_GW = SharedPreferencesManager
				.getStringPreferenceSaveValue("light_deploygw_server");
		SERVER_LOG_GW = SharedPreferencesManager
				.getStringPreferenceSaveValue("light_loggw_server");
		SERVER_RPC_GW = SharedPreferencesManager
				.getStringPreferenceSaveValue("light_mgw_server");
		SERVER_RPC_APP_SECRET = SharedPreferencesManager
				.getStringPreferenceSaveValue("light_mgw_appsecret");
		SERVER_FLOW_GW = SharedPreferencesManager
				.getStringPreferenceSaveValue("light_flowgw_server");
		SERVER_MEDIA_GW = SharedPreferencesManager
				.getStringPreferenceSaveValue("light_mediagw_server");

		SharedPreferencesManager sharePreferenceManager = new SharedPreferencesManager(context);
		String[] h5list = sharePreferenceManager.getSharedPreferStringArray("light_h5_domain_whitelist");
		if (h5list != null ) {
			H5_DOMAIN_WHITE_LIST = Arrays.asList(h5list);
		} else {
			H5_DOMAIN_WHITE_LIST = null;
		}

		String newLConf = SharedPreferencesManager
				.getStringPreferenceSaveValue("light_newlconf");
		// A pending lconf only sets the switch flag and applies its suffix at once. The auth and
		// config gateways themselves are switched later, in getConfig.
		if (!TextUtils.isEmpty(newLConf)) {
			needChangeLConf = true;
			LConfigInfo confInfo = new Gson().fromJson(newLConf,
					LConfigInfo.class);
			if (confInfo != null
					&& !TextUtils.isEmpty(confInfo.getAuthUrl())
					&& !TextUtils.isEmpty(confInfo.getConfUrl())) {
				mH5HostSuffix = confInfo.getH5HostSuffix();
			}
		}

	}

	/**
	 * Any failure while reading or parsing, including an exception from EncryptUtils.decryptAES,
	 * is logged and returns null. loadLightLicense turns that null into empty values.
	 */
	public static JSONObject getLightLicense(String name, Context context) {
		JSONObject licence = null;
		try {
			String jsonStr = EncryptUtils.decryptAES(name, context);
			licence = new JSONObject(jsonStr);
		} catch (Exception e) {
			LogUtils.e("LightRequsetHelper", e.getMessage());
		}

		if (licence == null) {
			LogUtils.e("LightRequsetHelper", "LIGHT_LICENSE文件解析失败!");
		}
		return licence;
	}

	/**
	 * Asynchronous signed POST. A null URL is answered at once on the caller's thread. Otherwise
	 * the signing and the network call run on the AsyncTask thread pool, and the callback runs on
	 * the main thread in onPostExecute. On HTTP 200 the result is the parsed body. Otherwise it is
	 * an object with error_no and error_info holding the HTTP status, or -1 and the exception
	 * message; it is null only if building that object fails.
	 */
	final void post(final URL url, final JSONObject postObject,
			final LightRequestCallback callback) {
		if (url == null) {
			JSONObject result = new JSONObject();
			try {
				result.put("err_no", "-1");
				result.put("err_info", "url is null!");
				callback.onResult(result);
			} catch (JSONException e) {
				e.printStackTrace();
				callback.onResult(null);
			}
			return;
		}

		LogUtils.d(Tag, "url=" + url.toString() + ",params="
				+ postObject.toString());

		new AsyncTask<Object, Void, JSONObject>() {
			private LightRequestCallback callback = null;

			@Override
			protected JSONObject doInBackground(Object... params) {
				// The values come in through params rather than from the captured finals. The
				// callback is kept in a field so onPostExecute can reach it after doInBackground.
				URL url = (URL) params[0];
				callback = (LightRequestCallback) params[1];
				JSONObject postObject = (JSONObject) params[2];
				// The signature covers postObject's JSON text, and the same object's text is
				// written as the body below, so the two match.
				String urlSignPost = getSignatureUrl("POST", url.toString(),
						postObject);

				URLWrapper wrapper = new URLWrapper(urlSignPost);
				Map<String, String> property = new HashMap<>();
				property.put("Content-Type", "application/json");
				property.put("accept", "application/json");
				property.put("charset", "UTF-8");
				property.put("connection", "keep-alive");
				try {
					HttpURLConnection http = wrapper.openConnection("POST",
							5000, 5000, property, null, true, false, true, true);
					if (postObject != null) {
						PrintWriter pw = new PrintWriter(http.getOutputStream());
						pw.write(new String(postObject.toString().getBytes(),
								"UTF-8"));
						pw.flush();
						pw.close();
					}

					JSONObject result;
					// Line breaks are dropped while joining the lines, and JSON parsing does not
					// need them.
					if (http.getResponseCode() == 200) {
						InputStream is = http.getInputStream();
						BufferedReader br = new BufferedReader(
								new InputStreamReader(is, "UTF-8"));
						StringBuffer buffer = new StringBuffer();
						String line = "";
						while ((line = br.readLine()) != null) {
							buffer.append(line);
						}
						String jsonStr = buffer.toString();
						result = new JSONObject(jsonStr);
						return result;
					} else {
						result = new JSONObject();
						result.put("error_no", http.getResponseCode());
						result.put("error_info", http.getResponseMessage());
						return result;
					}
				} catch (Exception e) {
					e.printStackTrace();
					JSONObject result;
					try {
						result = new JSONObject();
						result.put("error_no", -1);
						result.put("error_info", e.getMessage());
						return result;
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					return null;
				}
			}

			@Override
			protected void onPostExecute(JSONObject result) {
				callback.onResult(result);
			};
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new Object[] { url, callback, postObject });
	}

	/**
	 * Blocking signed POST under mLock, with 3-second timeouts. Extra headers are applied after
	 * the defaults, so a header with the same name replaces the default. It returns an err_no "-1"
	 * object for a null URL. It returns null for a token request while checkTokenValid reports 0,
	 * so no token fetch runs then. Failures take the same shape as in post: error_no with the HTTP
	 * status, or -1 with the exception message.
	 */
	private JSONObject syncRequest(URL url, Map<String, String> property, JSONObject postObject) {
		synchronized (mLock) {
			if (url == null) {
				JSONObject result = new JSONObject();
				try {
					result.put("err_no", "-1");
					result.put("err_info", "url is null!");
					return result;
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return result;
			}

			if (TextUtils.isEmpty(url.toString())) {
				return null;
			}

			String urlSignPost = getSignatureUrl("POST", url.toString(), postObject);

			HttpURLConnection http = null;
			JSONObject result = null;
			try {
				// The match is by substring, so any URL containing the token path counts as a
				// token request.
				if (checkTokenValid() == 0 && url.toString().contains(API_DEFULT_GET_TOKEN)) {
					return null;
				}

				URL _url = new URL(urlSignPost);
				http = (HttpURLConnection) _url.openConnection();
				http.setRequestMethod("POST");
				http.setDoOutput(true);
				http.setDoInput(true);
				http.setUseCaches(false);
				http.setReadTimeout(3000);
				http.setConnectTimeout(3000);
				http.setRequestProperty("Content-Type", "application/json");
				http.setRequestProperty("accept", "application/json");
				http.setRequestProperty("charset", "UTF-8");

				if (property != null && property.size() > 0) {
					for (Map.Entry<String, String> entry : property.entrySet()) {
						http.setRequestProperty(entry.getKey(), entry.getValue());
					}
				}

				http.connect();
				if (postObject != null) {
					PrintWriter pw = new PrintWriter(http.getOutputStream());
					pw.write(new String(postObject.toString().getBytes(), "UTF-8"));
					pw.flush();
					pw.close();
				}

				if (http.getResponseCode() == 200) {
					InputStream is = http.getInputStream();
					BufferedReader br = new BufferedReader(
							new InputStreamReader(is, "UTF-8"));
					StringBuffer buffer = new StringBuffer();
					String line = "";
					while ((line = br.readLine()) != null) {
						buffer.append(line);
					}
					String jsonStr = buffer.toString();
					result = new JSONObject(jsonStr);
				} else {
					result = new JSONObject();
					result.put("error_no", http.getResponseCode());
					result.put("error_info", http.getResponseMessage());
				}

				return result;
			} catch (Exception e) {
				try {
					result = new JSONObject();
					result.put("error_no", -1);
					result.put("error_info", e.getMessage());
				} catch (Exception e1) {
					e.printStackTrace();
				}
			} finally {
				if (http != null)
					http.disconnect();
			}
			return result;
		}
	}

	/**
	 * Blocking counterpart of getToken, used by syncGetConfig. It returns null without a request
	 * while the token is valid for more than an hour. A response with data is stored by
	 * setTokenConfig before this method returns.
	 */
	public JSONObject syncGetToken(String grantType) {
		synchronized (mLock) {
			int checkResult = checkTokenValid();
			if (checkResult == 0) {
				return null;
			}

			JSONObject postObject = new JSONObject();
			try {
				postObject.put("appId", AppConfig.getAppId());
				postObject.put("appVersion", getAppVersionNumber());
				postObject.put("udid", getDeviceUUID());
				postObject.put("platform", "android");
				postObject.put("grantType", grantType);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			URL url = null;
			try {
				if (!TextUtils.isEmpty(TOKEN_SERVERURL)) {
					url = new URL(TOKEN_SERVERURL);
				} else {
					url = new URL((DEFULT_SERVER + API_DEFULT_GET_TOKEN));
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

			JSONObject result = syncRequest(url, null, postObject);
			if (result != null && result.has("data")) {
				setTokenConfig(result.optJSONObject("data"));
			}

			return result;
		}
	}

	/**
	 * Returns the cached value after the first non-empty result from AppConfig.
	 */
	private static String getAppVersionNumber() {
		if (TextUtils.isEmpty(APP_VERSION)) {
			APP_VERSION = AppConfig.getAppVersionNumber();
		}
		return APP_VERSION;
	}

	/**
	 * Builds the text to sign: the upper-cased method, the percent-encoded path, the JSON body,
	 * and the percent-encoded sorted query, joined by &. The body is included only when method is
	 * exactly POST and a body exists. The text goes to EncryptUtils.hmacSHA1 with secretKey
	 * followed by &. For example, a GET on /a/b with query x=1 gives GET&, the encoded path, &,
	 * and the encoded x=1. A null method counts as POST.
	 */
	private static String getSignatureJson(String method, String path, String argumentJson, String encryQuery, String secretKey) {
		method = (method == null) ? "POST" : method;
		StringBuffer buffer = new StringBuffer();
		buffer.append(method.toUpperCase());
		buffer.append("&");
		buffer.append(EncodingUtil.percentEncode(path));
		if (method.equals("POST") && argumentJson != null) {
			buffer.append("&");
			buffer.append(argumentJson);
		}
		buffer.append("&");
		buffer.append(EncodingUtil.percentEncode(encryQuery));
		LogUtils.d(Tag, "getSignature text: " + buffer.toString());
		String signature = EncryptUtils.hmacSHA1(buffer.toString(), secretKey + "&");
		LogUtils.d(Tag, "getSignature signSHA1: " + signature);
		return signature;
	}

	/**
	 * Adds SignatureNonce, SignatureVersion 1.1, TimeStamp and appId to the query. It then sorts
	 * all query pairs, appends Signature, and returns the prefix plus the new query. The nonce is
	 * a random number from 0 to 9,999,999. URLs containing /api/token are signed with APP_KEY, and
	 * all others with LIGHT_TOKEN. Any exception is logged and null is returned.
	 */
	public String getSignatureUrl(String method, String url, JSONObject argumentJson) {
		try {
			Random rand = new SecureRandom();
			String signatureNonce = "" + rand.nextInt(10000000);
			String timeStamp = BaseTool.getTimeStamp();

			if (url.contains("?")) {
				url = url + "&SignatureNonce=" + signatureNonce + "&SignatureVersion=1.1&TimeStamp="
						+ timeStamp + "&appId=" + AppConfig.getAppId();
			} else {
				url = url + "?SignatureNonce=" + signatureNonce + "&SignatureVersion=1.1&TimeStamp="
						+ timeStamp + "&appId=" + AppConfig.getAppId();
			}

			// The split point is looked up after the parameters are appended, so a question mark
			// is always present.
			int indexOfStart = url.indexOf("?");
			String urlPrefix = url.substring(0, indexOfStart);
			URL url1 = new URL(url);
			String query = url1.getQuery();
			String query1 = "";
			String[] temp = query.split("&");
			// CollectionsSort fills temp in place, because list.toArray reuses an array of
			// matching size. The sort uses String order, where upper case comes before lower case.
			// For example, x=1 plus the added pairs becomes SignatureNonce, SignatureVersion,
			// TimeStamp, appId, then x=1.
			if (temp != null && temp.length > 0) {
				CollectionsSort(temp);
			}

			if (temp != null) {
				// A query that starts with &, as get produces when it has no arguments, yields an
				// empty piece. That piece sorts first and disappears here, because query1 is still
				// empty when the next piece replaces it.
				for (String str : temp) {
					if (query1.equals("")) {
						query1 = str;
					} else {
						query1 = query1 + "&" + str;
					}
				}
			}

			// The signature covers the sorted query before Signature itself is appended. The
			// signature is percent-encoded because it is placed inside the query.
			query1 += ("&Signature=" + EncodingUtil
					.percentEncode(url.contains("/api/token") ? getSignatureJson(method, url1.getPath(),
							argumentJson != null ? argumentJson.toString() : null,
							query1, APP_KEY) : getSignatureJson(method, url1.getPath(),
					argumentJson != null ? argumentJson.toString() : null,
					query1, LIGHT_TOKEN)));
			if (!TextUtils.isEmpty(query1)) {
				return (urlPrefix + "?" + query1);
			} else {
				return urlPrefix;
			}
		} catch (Exception e) {
			LogUtils.e("LightRequestHelper", e.getMessage());
		}

		return null;
	}

	/**
	 * Sorts the given array itself and returns that same array; the returned value is only a
	 * convenience.
	 */
	public static String[] CollectionsSort(String[] str) {
		List<String> list = new ArrayList<>(str.length);
		for (int i = 0; i < str.length; i++) {
			list.add(str[i]);
		}
		Collections.sort(list);

		return (String[]) (list.toArray(str));
	}

	public String getAppKey() {
		return APP_KEY;
	}

	public String getLightId() {
		return LIGHT_ID;
	}

	/**
	 * Multipart POST: every argument becomes a text part, and the file becomes a part named file.
	 * The URL is signed with a null body, so the form content is not covered by the signature. The
	 * response is not checked for ERROR_TOKEN_INVALID. The work runs on the AsyncTask pool, and
	 * the callback runs on the main thread.
	 */
	public void upload(URL url, final String filePath, JSONObject argumentJson, LightRequestCallback callback) {
		if (url == null) {
			JSONObject result = new JSONObject();
			try {
				result.put("err_no", "-1");
				result.put("err_info", "url is null!");
				callback.onResult(result);
			} catch (JSONException e) {
				e.printStackTrace();
				callback.onResult(null);
			}
			return;
		}

		String signUrl = getSignatureUrl("POST", url.toString(), null);
		if (argumentJson == null) {
			argumentJson = new JSONObject();
		}

		try {
			JSONObject postObject = new JSONObject(argumentJson.toString());
			postObject.put("appId", AppConfig.getAppId());
			postObject.put("appVersion", getAppVersionNumber());
			postObject.put("udid", getDeviceUUID());

			new AsyncTask<Object, Void, JSONObject>() {
				@Override
				protected JSONObject doInBackground(Object... params) {
					// Only params[0] and params[2] are read here; the callback comes from the
					// enclosing method parameter.
					String signUrl = (String) params[0];
					JSONObject postObject = (JSONObject) params[2];

					JSONObject result;
					// Made distinct for each call by the current time in milliseconds. The same
					// boundary text opens each part and, with two trailing dashes, closes the
					// body.
					String boundary = "----LightRequestBoundary" + System.currentTimeMillis();
					Map<String, String> property = new HashMap<>();
					property.put("Content-Type", "multipart/form-data; boundary=" + boundary);
					property.put("accept", "application/json");
					property.put("charset", "UTF-8");
					property.put("connection", "keep-alive");
					HttpURLConnection http = null;
					try {
						URLWrapper wrapper = new URLWrapper(signUrl);
						http = wrapper.openConnection("POST", 5000, 5000, property, null, true, false, true, true);
						DataOutputStream out = new DataOutputStream(http.getOutputStream());
						// form fields from the request arguments
						Iterator<String> keys = postObject.keys();
						while (keys.hasNext()) {
							String key = keys.next();
							out.writeBytes("--" + boundary + "\r\n");
							out.write(("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n").getBytes("UTF-8"));
							out.write(postObject.optString(key).getBytes("UTF-8"));
							out.writeBytes("\r\n");
						}
						// file part
						File file = new File(filePath);
						out.writeBytes("--" + boundary + "\r\n");
						out.write(("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n").getBytes("UTF-8"));
						out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
						// The file is streamed in 1 KB chunks, so its size is not limited by
						// memory. A missing file throws and ends with the err_no result built in
						// the catch.
						FileInputStream fis = new FileInputStream(file);
						try {
							byte[] bytes = new byte[1024];
							int len;
							while ((len = fis.read(bytes)) != -1) {
								out.write(bytes, 0, len);
							}
						} finally {
							fis.close();
						}
						out.writeBytes("\r\n--" + boundary + "--\r\n");
						out.flush();
						out.close();

						if (http.getResponseCode() == 200) {
							BufferedReader br = new BufferedReader(
									new InputStreamReader(http.getInputStream(), "UTF-8"));
							StringBuffer buffer = new StringBuffer();
							String line;
							while ((line = br.readLine()) != null) {
								buffer.append(line);
							}
							result = new JSONObject(buffer.toString());
						} else {
							result = new JSONObject();
							result.put("error_no", http.getResponseCode());
							result.put("error_info", http.getResponseMessage());
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Exceptions here report err_no "-1" as a string, with err_info. HTTP
						// failures above use error_no and error_info instead.
						result = new JSONObject();
						try {
							result.put("err_no", "-1");
							result.put("err_info", e.getMessage());
						} catch (JSONException e1) {
							e1.printStackTrace();
							result = null;
						}
					} finally {
						if (http != null) {
							http.disconnect();
						}
					}

					return result;
				}

				@Override
				protected void onPostExecute(JSONObject result) {
					callback.onResult(result);
				}
			}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					new Object[]{signUrl, callback, postObject});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same three checks and self re-entry as request, then a multipart upload to the flag's
	 * gateway plus uri. The argument copy passed back on re-entry already holds appId, appVersion
	 * and udid, which are overwritten rather than duplicated.
	 */
	public void upload(final String serverFlag, final String uri, final String filePath, JSONObject argumentJson, final LightRequestCallback callback) {
		if (argumentJson == null) {
			argumentJson = new JSONObject();
		}

		try {
			JSONObject postObject = new JSONObject(argumentJson.toString());
			postObject.put("appId", AppConfig.getAppId());
			postObject.put("appVersion", getAppVersionNumber());
			postObject.put("udid", getDeviceUUID());

			if (!isConfigUpdated()) {
				getConfig(new LightRequestCallback() {
					@Override
					public void onResult(JSONObject resultJson) {
						if (!isConfigUpdated()) {
							callback.onResult(null);
						} else {
							upload(serverFlag, uri, filePath, postObject, callback);
						}
					}
				});
			} else {
				if (checkTokenValid() == 2) {
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							getToken("", new LightRequestCallback() {
								@Override
								public void onResult(JSONObject resultJson) {
									if (resultJson != null
											&& resultJson.optJSONObject("data") != null) {
										upload(serverFlag, uri, filePath, postObject, callback);
									} else {
										callback.onResult(null);
									}
								}
							});
						}
					});
					thread.start();
				} else if (checkTokenValid() == 1) {
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							getToken("refresh_token", new LightRequestCallback() {
								@Override
								public void onResult(JSONObject resultJson) {
									if (resultJson != null
											&& resultJson.optJSONObject("data") != null) {
										upload(serverFlag, uri, filePath, postObject, callback);
									} else {
										callback.onResult(null);
									}
								}
							});
						}
					});
					thread.start();
				} else {
					try {
						upload(new URL(getFlagServer(serverFlag) + uri), filePath, postObject, callback);
					} catch (MalformedURLException e) {
						callback.onResult(null);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onResult(null);
		}
	}

	/**
	 * Blocking download on the caller's thread; the flag-based overload runs it on a new thread.
	 * It sends a signed POST with the JSON body. On HTTP 200 it creates the parent directory of
	 * localPath and streams the body into the file. The callback runs on the same thread and gets
	 * err_no 0 on success or the HTTP status otherwise. Any exception gives null.
	 */
	public void download(String url, JSONObject argumentJson, final String localPath, final LightRequestCallback callback) {
		if (url == null) {
			JSONObject result = new JSONObject();
			try {
				result.put("err_no", "-1");
				result.put("err_info", "url is null!");
				callback.onResult(result);
			} catch (JSONException e) {
				e.printStackTrace();
				callback.onResult(null);
			}
			return;
		}

		if (argumentJson == null) {
			argumentJson = new JSONObject();
		}

		InputStream inputStream = null;
		FileOutputStream fos = null;
		HttpURLConnection http = null;
		try {
			JSONObject postObject = new JSONObject(argumentJson.toString());
			String urlSignPost = getSignatureUrl("POST", url, postObject);
			URLWrapper wrapper = new URLWrapper(urlSignPost);
			Map<String, String> property = new HashMap<>();
			property.put("Content-Type", "application/json");
			property.put("accept", "application/json");
			property.put("charset", "UTF-8");
			property.put("connection", "keep-alive");
			http = wrapper.openConnection("POST", 5000, 5000, property, null, true, false, true, true);
			if (postObject != null) {
				PrintWriter pw = new PrintWriter(http.getOutputStream());
				pw.write(new String(postObject.toString().getBytes(), "UTF-8"));
				pw.flush();
				pw.close();
			}

			JSONObject result;
			if (http.getResponseCode() == 200) {
				// localPath must contain a slash. Without one, lastIndexOf returns -1, substring
				// throws, and the callback gets null.
				File dirPath = new File(localPath.substring(0, localPath.lastIndexOf("/")));
				if (!dirPath.exists()) {
					dirPath.mkdirs();
				}

				fos = new FileOutputStream(localPath);
				inputStream = http.getInputStream();
				int len = -1;
				byte[] bytes = new byte[1024];
				while ((len = inputStream.read(bytes)) != -1) {
					fos.write(bytes, 0, len);
				}
			}

			result = new JSONObject();
			// For example, a 404 response gives err_no 404 with the status message, and no file is
			// written.
			result.put("err_no", http.getResponseCode() == 200 ? 0 : http.getResponseCode());
			result.put("err_info", http.getResponseMessage());
			callback.onResult(result);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			callback.onResult(null);
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onResult(null);
		} catch (IOException e) {
			e.printStackTrace();
			callback.onResult(null);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onResult(null);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (http != null) {
				http.disconnect();
			}
		}
	}

	/**
	 * 检查Domain是否合法
	 */
	public static boolean checkDomainValid(String url) {
		// The argument is matched exactly against the whole list, so no partial or suffix matching
		// happens. Empty input is always rejected. Without a list, any non-empty value passes; an
		// empty list rejects everything.
		if (!TextUtils.isEmpty(url)) {
			if (H5_DOMAIN_WHITE_LIST != null) {
				return H5_DOMAIN_WHITE_LIST.contains(url);
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * 下载文件
	 */
	public void download(final String serverFlag, final String uri, final String localPath,
						 JSONObject argumentJson, final LightRequestCallback callback) {
		// Same three checks as request. The final download blocks, so it is started on a new
		// thread, and its callback runs on that thread rather than on the main thread.
		if (argumentJson == null) {
			argumentJson = new JSONObject();
		}

		try {
			JSONObject postObject = new JSONObject(argumentJson.toString());
			postObject.put("appId", AppConfig.getAppId());
			postObject.put("appVersion", getAppVersionNumber());
			postObject.put("udid", getDeviceUUID());

			if (!isConfigUpdated()) {
				getConfig(new LightRequestCallback() {
					@Override
					public void onResult(JSONObject resultJson) {
						if (!isConfigUpdated()) {
							callback.onResult(null);
						} else {
							download(serverFlag, uri, localPath, postObject, callback);
						}
					}
				});
			} else {
				if (checkTokenValid() == 2) {
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							getToken("", new LightRequestCallback() {
								@Override
								public void onResult(JSONObject resultJson) {
									if (resultJson != null
											&& resultJson.optJSONObject("data") != null) {
										download(serverFlag, uri, localPath, postObject, callback);
									} else {
										callback.onResult(null);
									}
								}
							});
						}
					});
					thread.start();
				} else if (checkTokenValid() == 1) {
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							getToken("refresh_token", new LightRequestCallback() {
								@Override
								public void onResult(JSONObject resultJson) {
									if (resultJson != null
											&& resultJson.optJSONObject("data") != null) {
										download(serverFlag, uri, localPath, postObject, callback);
									} else {
										callback.onResult(null);
									}
								}
							});
						}
					});
					thread.start();
				} else {
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							download(getFlagServer(serverFlag) + uri, postObject, localPath, callback);
						}
					});
					thread.start();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onResult(null);
		}
	}

	/**
	 * 下载文件，通过 RequestFileListener 报告开始、进度与结果（失败时 file 为 null）
	 */
	public void download(final String serverFlag, final String uri, final String localPath,
						 JSONObject argumentJson, final RequestFileListener listener) {
		// onStart is given -1 before any request is made. No intermediate progress is reported;
		// onProgress is called once, after success, with the full file length.
		if (listener != null) {
			listener.onStart(-1);
		}
		download(serverFlag, uri, localPath, argumentJson, new LightRequestCallback() {
			@Override
			public void onResult(JSONObject resultJson) {
				if (listener == null) {
					return;
				}
				File file = new File(localPath);
				// Success needs err_no 0 and the file present on disk. For example, an HTTP 404
				// gives err_no 404 and a call to onResult(null, 0, 0).
				if (resultJson != null && resultJson.optInt("err_no", -1) == 0 && file.exists()) {
					listener.onProgress(file.length(), file.length());
					listener.onResult(file, (int) file.length(), 0);
				} else {
					listener.onResult(null, 0, 0);
				}
			}
		});
	}

	/** getConfig 完成时的通知 */
	public interface ILightRequestResponse {
		void onComplete();
	}

	/** 更新配置，完成（无论成败）后通知 response */
	public void getConfig(final ILightRequestResponse response) {
		// onComplete runs on the main thread, posted by getConfig(LightRequestCallback), whether
		// or not config was updated.
		getConfig(new LightRequestCallback() {
			@Override
			public void onResult(JSONObject resultJson) {
				if (response != null) {
					response.onComplete();
				}
			}
		});
	}

	/**
	 * GET counterpart of request, with the same three checks and the same re-entry. appId is not
	 * added to the arguments, but getSignatureUrl still puts it into the query. The response goes
	 * through get, so ERROR_TOKEN_INVALID does not trigger a retry.
	 */
	public void requestGet(final String serverFlag, final String uri,
						   JSONObject argumentJson, final LightRequestCallback callback) {
		if (argumentJson == null) {
			argumentJson = new JSONObject();
		}

		try {
			final JSONObject postObject = new JSONObject(argumentJson.toString());
			postObject.put("appVersion", getAppVersionNumber());
			postObject.put("udid", getDeviceUUID());

			if (!isConfigUpdated()) {
				getConfig(new LightRequestCallback() {
					@Override
					public void onResult(JSONObject resultJson) {
						if (!isConfigUpdated()) {
							callback.onResult(null);
						} else {
							requestGet(serverFlag, uri, postObject, callback);
						}
					}
				});
			} else {
				if (checkTokenValid() == 2) {
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							getToken("", new LightRequestCallback() {
								@Override
								public void onResult(JSONObject resultJson) {
									if (resultJson != null
											&& resultJson.optJSONObject("data") != null) {
										requestGet(serverFlag, uri, postObject, callback);
									} else {
										callback.onResult(null);
									}
								}
							});
						}
					});
					thread.start();
				} else if (checkTokenValid() == 1) {
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							getToken("refresh_token", new LightRequestCallback() {
								@Override
								public void onResult(JSONObject resultJson) {
									if (resultJson != null
											&& resultJson.optJSONObject("data") != null) {
										requestGet(serverFlag, uri, postObject, callback);
									} else {
										callback.onResult(null);
									}
								}
							});
						}
					});
					thread.start();
				} else {
					// A malformed gateway plus uri leaves mUrl null, and get then reports err_no
					// "-1".
					URL mUrl = null;
					try {
						mUrl = new URL(getFlagServer(serverFlag) + uri);
					} catch (MalformedURLException e) {
						e.printStackTrace();
					}
					get(mUrl, postObject, callback);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asynchronous signed GET; url must not already carry a query, since a question mark is
	 * appended directly. Each argument becomes key=value with the value percent-encoded and the
	 * key left as is. The whole URL is then signed with no body. For example, .../a with {"k":"v"}
	 * becomes .../a?k=v before the signature pairs are added. The callback runs on the main
	 * thread.
	 */
	final void get(URL url, JSONObject argumentJson, final LightRequestCallback callback) {
		if (url == null) {
			JSONObject result = new JSONObject();
			try {
				result.put("err_no", "-1");
				result.put("err_info", "url is null!");
				callback.onResult(result);
			} catch (JSONException e) {
				e.printStackTrace();
				callback.onResult(null);
			}
			return;
		}

		if (argumentJson == null) {
			argumentJson = new JSONObject();
		}

		final String urlSignPost = url.toString() + "?";

		new AsyncTask<Object, Void, JSONObject>() {
			private LightRequestCallback callback;

			@Override
			protected JSONObject doInBackground(Object... objects) {
				String baseUrl = (String) objects[0];
				callback = (LightRequestCallback) objects[1];
				JSONObject postObject = (JSONObject) objects[2];
				HttpURLConnection http = null;
				try {
					Map<String, String> property = new HashMap<>();
					property.put("Content-Type", "text/plain");
					property.put("accept", "application/json");
					property.put("charset", "UTF-8");
					property.put("connection", "keep-alive");

					// arguments go into the query string
					StringBuilder query = new StringBuilder(baseUrl);
					Iterator<String> keys = postObject.keys();
					while (keys.hasNext()) {
						String key = keys.next();
						// The first pair follows the question mark directly; each later pair is
						// preceded by &.
						if (query.charAt(query.length() - 1) != '?') {
							query.append("&");
						}
						query.append(key).append("=")
								.append(EncodingUtil.percentEncode(postObject.optString(key)));
					}
					// Signing happens on the worker thread, so LIGHT_TOKEN is read at send time
					// rather than when get was called.
					String urlSignGet = getSignatureUrl("GET", query.toString(), null);

					http = (HttpURLConnection) new URL(urlSignGet).openConnection();
					http.setRequestMethod("GET");
					http.setConnectTimeout(5000);
					http.setReadTimeout(5000);
					for (Map.Entry<String, String> entry : property.entrySet()) {
						http.setRequestProperty(entry.getKey(), entry.getValue());
					}

					JSONObject result;
					if (http.getResponseCode() == 200) {
						BufferedReader br = new BufferedReader(
								new InputStreamReader(http.getInputStream(), "UTF-8"));
						StringBuffer buffer = new StringBuffer();
						String line;
						while ((line = br.readLine()) != null) {
							buffer.append(line);
						}
						result = new JSONObject(buffer.toString());
					} else {
						result = new JSONObject();
						result.put("error_no", http.getResponseCode());
						result.put("error_info", http.getResponseMessage());
					}

					return result;
				} catch (Exception e) {
					e.printStackTrace();
					JSONObject result = new JSONObject();
					try {
						// Here err_no is the integer -1. The null-URL case above uses the string
						// "-1", and HTTP failures use error_no.
						result.put("err_no", -1);
						result.put("err_info", e.getMessage());
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					return result;
				} finally {
					if (http != null) {
						http.disconnect();
					}
				}
			}

			@Override
			protected void onPostExecute(JSONObject result) {
				callback.onResult(result);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new Object[]{urlSignPost, callback, argumentJson});
	}
}
