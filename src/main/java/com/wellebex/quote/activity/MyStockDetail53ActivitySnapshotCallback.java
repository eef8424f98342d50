/*
 * Parses the JSON body of a snapshot request for the activity's current contract into a fresh
 * Realtime and hands it, together with currentStock, to quoteView.updateStock. The reply is
 * unwrapped level by level down to one row and a fields array. Each wanted field name is looked up
 * in fields, and the index found is used to read the same position of the row. Some values are
 * also written back to currentStock: last price, previous close, and open price through
 * OtherForienStock, so the activity's stock and the view show the same figures.
 */
package com.wellebex.quote.activity;

import com.wellebex.common.json.JSONArray;
import com.wellebex.common.model.OtherForienStock;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * HTTP callback that parses a snapshot reply into a Realtime and pushes it to the detail view; it
 * runs on the OkHttp thread, not the UI thread.
 */
class MyStockDetail53ActivitySnapshotCallback implements Callback {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivitySnapshotCallback(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    /**
     * Failures are only logged; the view keeps its previous data.
     */
    public void onFailure(Call call, IOException e) {

        // Only the call's description is logged with a trailing marker; the stack trace goes to
        // standard error.
        HsLog.debug(call.toString() + "--");
        e.printStackTrace();
    }

    public void onResponse(Call call, Response response) throws IOException {
        // Replies without a success status skip parsing and go to the else branch below.
        if (response.isSuccessful()) {
            try {
                // string() consumes the body, so it is read once here and the same text is both
                // logged and parsed.
                String result = response.body().string();
                HsLog.debug(result);
                // The outer object is parsed with org.json and the nested ones with the app's own
                // JSONObject. getString throws if data is missing, which the catch below absorbs.
                JSONObject object = new JSONObject(result);
                // The reply nests the data: data, then snapshot, then an entry keyed
                // "code.typeCode", plus a "fields" array naming each column.
                String data = object.getString("data");
                com.wellebex.common.json.JSONObject json = new com.wellebex.common.json.JSONObject(data);
                String snapshot = json.optString("snapshot");
                json = new com.wellebex.common.json.JSONObject(snapshot);
                // The entry key must match the server's "code.typeCode" form exactly, or no row
                // for this contract is found.
                snapshot = json.optString(activity.currentStock.getCode() + "." + activity.currentStock.getStockTypeCode());
                // The column names and the row both come from the same snapshot object of one
                // reply.
                JSONArray jsonArray = json.optJSONArray("fields");
                // The row array is flattened by stripping brackets and splitting on commas, so
                // val[i] lines up with fields[i]; a value containing a comma would shift every
                // later column.
                snapshot = snapshot.replace("[", "").replace("]", "");
                // Example: a row "[12.5,12.0,13.1]" with fields ["last_px","close_px","high_px"]
                // becomes val {"12.5","12.0","13.1"}, so last_px reads index 0 and high_px reads
                // index 2.
                String[] val = snapshot.split(",");

                Realtime realtime = new Realtime();
                // The Realtime's stock takes its code, type code and name from currentStock, not
                // from the reply.
                Stock stock = new Stock();
                stock.setCodeAndType(activity.currentStock.getCode(), activity.currentStock.getmCodeInfoNew().getStockTypeCode());
                stock.setStockName(activity.currentStock.getStockName());
                realtime.setStock(stock);

                // Created on demand because the open price below is written into it.
                if (activity.currentStock.getOtherForienStock() == null) {
                    activity.currentStock.setOtherForienStock(new OtherForienStock());
                }

                // Tool.indexOf returns -999 when a field is missing, and missing fields default to
                // zero; a present field holding a non-numeric value throws and aborts the whole
                // parse.
                if (Tool.indexOf(jsonArray, "last_px") == -999) {
                    realtime.setLastPrice(0.0);
                } else {
                    // The last price is also written to the activity's stock so it tracks the
                    // snapshot.
                    realtime.setLastPrice(Double.parseDouble(val[Tool.indexOf(jsonArray, "last_px")]));
                    activity.currentStock.setNewPrice(Double.parseDouble(val[Tool.indexOf(jsonArray, "last_px")]));
                }

                if (Tool.indexOf(jsonArray, "close_px") == -999) {
                    realtime.setClosePrice(0.0);
                } else {
                    realtime.setClosePrice(Double.parseDouble(val[Tool.indexOf(jsonArray, "close_px")]));
                }

                if (Tool.indexOf(jsonArray, "high_px") == -999) {
                    realtime.setHighPrice(0.0);
                } else {
                    realtime.setHighPrice(Double.parseDouble(val[Tool.indexOf(jsonArray, "high_px")]));
                }

                if (Tool.indexOf(jsonArray, "low_px") == -999) {
                    realtime.setLowPrice(0.0);
                } else {
                    realtime.setLowPrice(Double.parseDouble(val[Tool.indexOf(jsonArray, "low_px")]));
                }

                if (Tool.indexOf(jsonArray, "open_px") == -999) {
                    realtime.setOpenPrice(0.0);
                } else {
                    realtime.setOpenPrice(Double.parseDouble(val[Tool.indexOf(jsonArray, "open_px")]));
                    // The open price is parsed a second time from the same text, as a float, so
                    // OtherForienStock may hold a less precise value than the double in realtime.
                    activity.currentStock.getOtherForienStock().setOpen_price(Float.parseFloat(val[Tool.indexOf(jsonArray, "open_px")]));
                }

                if (Tool.indexOf(jsonArray, "day_add_amount") == -999) {
                    realtime.setDayAddAmount(0L);
                } else {
                    String temp = val[Tool.indexOf(jsonArray, "day_add_amount")];
                    // The server may send the literal text "null" for amounts; that is read as
                    // zero.
                    if (temp.equals("null")) {
                        realtime.setDayAddAmount(0L);
                    } else {
                        // Long.parseLong rejects decimal text such as "12.0", so such a
                        // day_add_amount throws and abandons the whole snapshot.
                        realtime.setDayAddAmount(Long.parseLong(temp));
                    }
                }

                if (Tool.indexOf(jsonArray, "business_amount") == -999) {
                    realtime.setBusinessAmount(0L);
                } else {
                    String temp = val[Tool.indexOf(jsonArray, "business_amount")];
                    if (temp.equals("null")) {
                        realtime.setBusinessAmount(0L);
                    } else {
                        // Business amount alone falls back to zero on any unparsable value instead
                        // of aborting the parse.
                        try {
                            realtime.setBusinessAmount(Long.parseLong(temp));
                        } catch (NumberFormatException e) {
                            realtime.setBusinessAmount(0L);
                        }
                    }
                }

                if (Tool.indexOf(jsonArray, "preclose_px") == -999) {
                    realtime.setPrevClosePrice(0.0);
                } else {
                    // Like the last price, the previous close is also copied to currentStock.
                    realtime.setPrevClosePrice(Double.parseDouble(val[Tool.indexOf(jsonArray, "preclose_px")]));
                    activity.currentStock.setPrevClosePrice(Double.parseDouble(val[Tool.indexOf(jsonArray, "preclose_px")]));
                }
                if (Tool.indexOf(jsonArray, "avg_px") == -999) {
                    realtime.setAvgPrice(0.0);
                } else {
                    realtime.setAvgPrice(Double.parseDouble(val[Tool.indexOf(jsonArray, "avg_px")]));
                }

                if (Tool.indexOf(jsonArray, "prev_settlement") == -999) {
                    realtime.setPrevSettlement(0.0);
                } else {
                    realtime.setPrevSettlement(Double.parseDouble(val[Tool.indexOf(jsonArray, "prev_settlement")]));
                }


                if (Tool.indexOf(jsonArray, "settlement") == -999) {
                    realtime.setSettlement(0.0);
                } else {
                    realtime.setSettlement(Double.parseDouble(val[Tool.indexOf(jsonArray, "settlement")]));
                }

                // The down and up prices follow the same rule as the other prices: an absent field
                // gives 0.0, and unparsable text aborts the parse.
                if (Tool.indexOf(jsonArray, "down_px") == -999) {
                    realtime.setDownPrice(0.0);
                } else {
                    realtime.setDownPrice(Double.parseDouble(val[Tool.indexOf(jsonArray, "down_px")]));
                }

                if (Tool.indexOf(jsonArray, "up_px") == -999) {
                    realtime.setUpPrice(0.0);
                } else {
                    realtime.setUpPrice(Double.parseDouble(val[Tool.indexOf(jsonArray, "up_px")]));
                }

                // Inner and outer volumes each become a single-item list, matching the list form
                // Realtime expects.
                ArrayList<Realtime.PriceVolumeItem> list = new ArrayList<Realtime.PriceVolumeItem>();
                // Only one level per side is built: bid_price_i and bid_amnt_i fill the inner
                // item, and the _o pair fills the outer one.
                Realtime.PriceVolumeItem item = new Realtime.PriceVolumeItem();

                if (Tool.indexOf(jsonArray, "bid_price_i") == -999) {
                    item.price = (0);
                } else {
                    item.price = (Double.parseDouble(val[Tool.indexOf(jsonArray, "bid_price_i")]));
                }

                if (Tool.indexOf(jsonArray, "bid_amnt_i") == -999) {
                    item.volume = (0);
                } else {
                    // Volumes here are not checked for the "null" text the amounts above allow, so
                    // that text throws from Long.parseLong.
                    item.volume = (Long.parseLong(val[Tool.indexOf(jsonArray, "bid_amnt_i")]));
                }

                list.add(item);
                realtime.setBidInItems(list);

                ArrayList<Realtime.PriceVolumeItem> lista = new ArrayList<Realtime.PriceVolumeItem>();
                Realtime.PriceVolumeItem itemb = new Realtime.PriceVolumeItem();

                if (Tool.indexOf(jsonArray, "bid_price_o") == -999) {
                    itemb.price = (0);
                } else {
                    itemb.price = (Double.parseDouble(val[Tool.indexOf(jsonArray, "bid_price_o")]));
                }

                if (Tool.indexOf(jsonArray, "bid_amnt_o") == -999) {
                    itemb.volume = (0);
                } else {
                    itemb.volume = (Long.parseLong(val[Tool.indexOf(jsonArray, "bid_amnt_o")]));
                }

                lista.add(itemb);
                realtime.setBidOutItems(lista);
                // The view is only updated when every field parsed; on any exception nothing is
                // shown.
                if (activity.quoteView != null)
                    activity.quoteView.updateStock(activity.currentStock, realtime);

            } catch (Exception e) {
                // Any parse or lookup failure ends up here and is only printed. currentStock may
                // already hold values written before the failure, such as a new last price.
                e.printStackTrace();
            }

        } else {
            // Failed replies log the status message and body.
            HsLog.debug("失败了" + response.message() + "--" + response.body().string());
        }
        // Closes the response on both branches to release the connection.
        response.close();
    }
}
