/*
 * Resolves the activity's stock against a lookup reply and then requests realtime data for it. The
 * body is read as a JSON object whose data string is itself parsed as an array of stock objects.
 * Each entry is turned into a Stock by Tool.jsonToStock and compared by name. A match replaces the
 * activity's stock from OkHttp's thread, and the realtime request names realtimeHandler as its
 * target.
 */
package com.wellebex.quote.activity;

import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback for a stock lookup. It runs on OkHttp's background thread, not the main thread.
 */
class AddMyStockYuJinActivityStockLookupCallback implements Callback {
    /**
     * Activity whose stock is read for its name and may be replaced.
     */
    final AddMyStockYuJinActivity activity;

    AddMyStockYuJinActivityStockLookupCallback(AddMyStockYuJinActivity activity) {
        this.activity = activity;
    }

    /**
     * Network failures are only logged, and stock stays unchanged.
     */
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    public void onResponse(Call call, Response response) throws IOException {
        // Non-2xx responses are ignored.
        if (response.isSuccessful()) {
            try {
                // An OkHttp body can be consumed only once, so the string read here is the only
                // copy of the reply.
                String body = response.body().string();
                JSONObject bodyJson = new JSONObject(body);
                // Expects a "data" value whose text parses as a JSON array of stocks.
                String data = bodyJson.getString("data");
                JSONArray stocks = new JSONArray(data);

                // The first entry whose name equals the current stock's name replaces stock and
                // triggers a realtime request answered on realtimeHandler. If no entry matches,
                // stock stays as it is.
                for(int i = 0; i < stocks.length(); ++i) {
                    // Elements are cast straight to JSONObject, so the array must hold objects.
                    Stock item = Tool.jsonToStock((JSONObject)stocks.get(i));
                    if (this.activity.stock.getStockName().equals(item.getStockName())) {
                        this.activity.stock = item;
                        H5DataCenter.getInstance().requestRealtime(this.activity.stock, this.activity.realtimeHandler, "");
                        break;
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is dropped without logging.
                ;
            }
        }

    }
}
