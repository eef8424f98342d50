/*
 * Builds a map from upper-cased product code to CodeMessage by parsing an outer_prod_code.xml file
 * and hands it to HsConfiguration.setCodeMessages. requestCodeFile asks the server for the file's
 * metadata, compares its md5 with the hash kept in default SharedPreferences, and downloads into
 * <filesDir>/futurecode only when the hashes differ or the cached file is absent. Network, HTTP
 * status, JSON and save failures fall back to loadCodes, which parses the cached copy or the
 * bundled asset on a new thread. Member tags take their market data from the market tag before
 * them.
 */
package com.wellebex.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Xml;

import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.network.WinnerAPIRequest;
import com.wellebex.common.utils.Tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;

public class CodeFileConfig {


    /**
     * Used for the files directory and the default SharedPreferences; the parsers open assets
     * through HsConfiguration's context instead.
     */
    Context context;

    /**
     * Directory of the downloaded file; loadCodes checks only whether this directory exists when
     * choosing a parser, not the file inside it.
     */
    String cacheDir = "";

    /**
     * Full path <filesDir>/futurecode/outer_prod_code.xml, fixed in the constructor; saveCache
     * writes it, cacheExists and loadFromFile read it.
     */
    private String cacheFilePath = "";

    public CodeFileConfig(Context context) {
        this.context = context;
        cacheDir = context.getFilesDir().getPath() + File.separator + "futurecode";
        cacheFilePath = cacheDir + File.separator + "outer_prod_code.xml";
    }

    /**
     * Parsing runs on a new thread so the caller is not blocked; whatever the parser returns is
     * published, including null when parsing throws, and the caller gets no signal when it
     * finishes.
     */
    public void loadCodes() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                HashMap<String, CodeMessage> codeMessages = new HashMap<>();

                File file = new File(cacheDir);
                // An existing directory selects loadFromFile even if the file inside was never
                // written; loadFromFile then opens the bundled asset itself, giving the same map
                // as loadFromAssets. Only a missing directory goes straight to the asset.
                if (!file.exists()) {
                    //从assets 加载
                    codeMessages = loadFromAssets();
                } else {
                    //从文件中读取
                    codeMessages = loadFromFile();
                }
                HsConfiguration.getInstance().setCodeMessages(codeMessages);
            }
        }).start();
    }


    /**
     * 判断本地缓存文件是否已经存在
     *
     * @return true 已存在   false 不存在
     */
    final boolean cacheExists() {
        // Tests the file itself, unlike loadCodes, so a matching md5 skips the download only while
        // the file it describes is still on disk.
        File fontFile = new File(cacheFilePath);
        if (fontFile.exists()) {
            return true;
        }
        return false;
    }


    /**
     * Codes are published only from callbacks, through loadCodes or straight after a fresh
     * download, so nothing is returned and readers must take the map from HsConfiguration once it
     * is set.
     */
    public void requestCodeFile() {
        WinnerAPIRequest.requestCodeFileInfo(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Without metadata the hash check is skipped and the cached or bundled file is
                // used.
                loadCodes();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    JSONObject bodyJson = null;
                    try {
                        bodyJson = new JSONObject(body);
                        // Fields are read with optStringOrNull(); a missing md5 leaves it null and
                        // the equals call below throws.
                        String data = bodyJson.optStringOrNull("data");

                        // data is read as a string and parsed again as its own object; a
                        // JSONException from either parse lands in the catch below.
                        JSONObject dataJson = new JSONObject(data);
                        String fileURL = dataJson.optStringOrNull("file_url");
                        String fileName = dataJson.optStringOrNull("file_name");
                        final String md5 = dataJson.optStringOrNull("md5");
                        String updateTime = dataJson.optStringOrNull("update_time");


                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editor = sp.edit();


                        // Hash saved after the last download that reached disk.
                        String oldMd5 = sp.getString("md5", "");

                        // Both conditions must hold to skip the download. Example: stored and
                        // server md5 match and the file exists, so loadCodes parses the cache; if
                        // the file was deleted while the hash still matches, cacheExists is false
                        // and the file is fetched again.
                        if (md5.equals(oldMd5) && cacheExists()) {
                            //文件未更新 ，无需进行下载
                            loadCodes();
                        } else {
                            //更新基本信息

                            // The new hash is stored only after the download is saved, so a
                            // failed download is fetched again on the next run.
                            editor.putString("update_time", updateTime);
                            // update_time is committed before the download starts, so it is kept
                            // even when the download or save below fails.
                            editor.commit();
                            //下载文件并设置本地读取路径
                            OkHttpUtils.download(fileURL, new Callback() {

                                @Override
                                public void onFailure(Call call, IOException e) {
                                    // A failed download leaves any earlier cache and hash in place
                                    // and loads them.
                                    loadCodes();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    if (response.isSuccessful()) {
                                        try {
                                            // The new hash is stored and the codes published only
                                            // if the write succeeds; otherwise the stored or
                                            // bundled copy is loaded.
                                            if (saveCache(response.body().bytes())) {
                                                // The new file is then parsed on this download
                                                // callback's thread rather than through loadCodes,
                                                // and the result is published even if loadFromFile
                                                // returned null after a parse error.
                                                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("md5", md5).commit();
                                                HashMap<String, CodeMessage> codeMessages = loadFromFile();
                                                HsConfiguration.getInstance().setCodeMessages(codeMessages);
                                            } else {
                                                loadCodes();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // A failure while reading the body or writing also
                                            // falls back to the earlier cache or the bundled
                                            // asset.
                                            loadCodes();
                                        }
                                    } else {
                                        loadCodes();
                                    }

                                }
                            });
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed metadata body or data string falls back to cached or bundled
                        // codes.
                        loadCodes();
                    }
                } else {
                    // A response outside 200 to 299 is handled like a network failure.
                    loadCodes();
                }

            }
        });
    }

    /**
     * Returns true only after the bytes are written, flushed and closed; false when the external
     * storage state is not MEDIA_MOUNTED, the directory cannot be made, or the write throws, and
     * the caller then uses loadCodes.
     */
    private boolean saveCache(byte[] cacheData) throws Exception {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(cacheDir);
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(cacheFilePath);
            try {
                // Without append mode the stream replaces any earlier contents.
                FileOutputStream output = new FileOutputStream(file);
                output.write(cacheData);
                output.flush();
                output.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public HashMap<String, CodeMessage> loadFromFile() {
        // 2000 is only the starting capacity; the map grows past it as entries are added.
        HashMap<String, CodeMessage> codeMessages = new HashMap<String, CodeMessage>(2000);
        XmlPullParser xmlPullParser = null;
        InputStream is = null;
        // These carry over from the latest market start tag to each following member; a member
        // before any market tag gets empty strings.
        String marketCode = "";
        String marketName = "";
        String marketType = "";
        try {
            File file = new File(cacheFilePath);
            // A missing cache file makes this parse the bundled asset instead.
            if (!file.exists()) {
                is = HsConfiguration.getInstance().getContext().getApplicationContext().getAssets().open("outer_prod_code.xml");
            } else {
                is = new FileInputStream(file);
            }
            xmlPullParser = Xml.newPullParser();
            xmlPullParser.setInput(is, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            // Only START_TAG events for market and member are acted on; every other event is
            // passed over by next().
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = xmlPullParser.getName();
                        if ("market".equals(name)) {
                            marketName = xmlPullParser.getAttributeValue(null, "market_name");
                            marketType = xmlPullParser.getAttributeValue(null, "market_type");
                            marketCode = toMarketCode(marketType);

                        } else if ("member".equals(name)) {
                            CodeMessage fcm = new CodeMessage();
                            String prod_code = xmlPullParser.getAttributeValue(null, "prod_code");
                            String prod_name = xmlPullParser.getAttributeValue(null, "prod_name");
                            String prod_name_ext = xmlPullParser.getAttributeValue(null, "prod_name_ext");
                            String jsd_prod_code = xmlPullParser.getAttributeValue(null, "jsd_prod_code");
                            // A missing or non-numeric amount_per_hand or futu_price_step throws
                            // here; the catch then drops everything parsed so far and the method
                            // returns null rather than a partial map.
                            int amount_per_hand = Integer.parseInt(xmlPullParser.getAttributeValue(null, "amount_per_hand"));
                            float futu_price_step = Float.parseFloat(xmlPullParser.getAttributeValue(null, "futu_price_step"));

                            fcm.setMarketType(marketType);
                            fcm.setMarketName(marketName);
                            fcm.setProdName(prod_name);
                            fcm.setProdCode(prod_code);
                            fcm.setAmountPerHand(amount_per_hand);
                            fcm.setPriceStep(futu_price_step);
                            fcm.setProdNameExt(prod_name_ext);
                            fcm.setMarketCode(marketCode);
                            fcm.setJsdProdCode(jsd_prod_code);

                            // Keys are upper-cased and the first member with a key keeps it.
                            // Example: prod_code "ab1" with jsd_prod_code "xy1" stores one
                            // CodeMessage under "AB1" and "XY1", and a later member with code
                            // "AB1" is not stored under that key.
                            if (!Tool.isEmpty(prod_code.toUpperCase()) && !codeMessages.containsKey(prod_code.toUpperCase())) {
                                codeMessages.put(prod_code.toUpperCase(), fcm);
                            }
                            // A member without jsd_prod_code is stored under its prod_code only.
                            if (jsd_prod_code != null && !Tool.isEmpty(jsd_prod_code.toUpperCase()) && !codeMessages.containsKey(jsd_prod_code.toUpperCase())) {
                                codeMessages.put(jsd_prod_code.toUpperCase(), fcm);
                            }
                        }
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();
            }

            return codeMessages;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception; loadCodes publishes this null as is.
        return null;

    }

    /**
     * Parses the bundled outer_prod_code.xml asset, ignoring any cache, with the same market
     * carry-over, number parsing and first-wins key rules as loadFromFile; loadCodes uses it when
     * the cache directory does not exist.
     */
    public HashMap<String, CodeMessage> loadFromAssets() {
        HashMap<String, CodeMessage> codeMessages = new HashMap<String, CodeMessage>(2000);
        XmlPullParser xmlPullParser = null;
        InputStream is = null;
        String marketCode = "";
        String marketName = "";
        String marketType = "";
        try {

            is = HsConfiguration.getInstance().getContext().getApplicationContext().getAssets().open("outer_prod_code.xml");
            xmlPullParser = Xml.newPullParser();
            xmlPullParser.setInput(is, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = xmlPullParser.getName();
                        if ("market".equals(name)) {
                            marketName = xmlPullParser.getAttributeValue(null, "market_name");
                            marketType = xmlPullParser.getAttributeValue(null, "market_type");
                            marketCode = toMarketCode(marketType);

                        } else if ("member".equals(name)) {
                            CodeMessage fcm = new CodeMessage();
                            String prod_code = xmlPullParser.getAttributeValue(null, "prod_code");
                            String prod_name = xmlPullParser.getAttributeValue(null, "prod_name");
                            String prod_name_ext = xmlPullParser.getAttributeValue(null, "prod_name_ext");
                            String jsd_prod_code = xmlPullParser.getAttributeValue(null, "jsd_prod_code");
                            // As in loadFromFile, a bad number here makes the method return null.
                            int amount_per_hand = Integer.parseInt(xmlPullParser.getAttributeValue(null, "amount_per_hand"));
                            float futu_price_step = Float.parseFloat(xmlPullParser.getAttributeValue(null, "futu_price_step"));

                            fcm.setMarketType(marketType);
                            fcm.setMarketName(marketName);
                            fcm.setProdName(prod_name);
                            fcm.setProdCode(prod_code);
                            fcm.setAmountPerHand(amount_per_hand);
                            fcm.setPriceStep(futu_price_step);
                            fcm.setMarketCode(marketCode);
                            fcm.setProdNameExt(prod_name_ext);
                            fcm.setJsdProdCode(jsd_prod_code);

                            if (!Tool.isEmpty(prod_code.toUpperCase()) && !codeMessages.containsKey(prod_code.toUpperCase())) {
                                codeMessages.put(prod_code.toUpperCase(), fcm);
                            }
                            if (!Tool.isEmpty(jsd_prod_code.toUpperCase()) && !codeMessages.containsKey(jsd_prod_code.toUpperCase())) {
                                codeMessages.put(jsd_prod_code.toUpperCase(), fcm);
                            }
                        }
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();
            }

            return codeMessages;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception.
        return null;

    }

    /**
     * 根据市场类型判断市场代码
     *
     * @param marketType 市场类型
     */
    private String toMarketCode(String marketType) {
        // Each exchange type and its "-O" variant map to one code; for example "XSGE" and "XSGE-O"
        // both give "F3", and a type outside these cases keeps the empty string set here.
        String marketCode = "";
        switch (marketType) {
            case "XDCE":
            case "XDCE-O":
                marketCode = "F2";
                break;
            case "XZCE":
            case "XZCE-O":
                marketCode = "F1";
                break;
            case "XSGE":
            case "XSGE-O":
                marketCode = "F3";
                break;
            case "CCFX":
            case "CCFX-O":
                marketCode = "F4";
                break;
            case "XINE":
            case "XINE-O":
                marketCode = "F5";
                break;

            default:
                break;
        }
        return marketCode;
    }
    /** Fetches the code file again (falls back to the stored copy on failure). */
    public void reload() {
        requestCodeFile();
    }
}
