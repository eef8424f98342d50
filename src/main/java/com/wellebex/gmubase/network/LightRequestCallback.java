/*
 * Callback interface that receives a request's JSON result through its single onResult method.
 */
package com.wellebex.gmubase.network;

import org.json.JSONObject;

public interface LightRequestCallback {
  /**
   * 请求结果
   *
   * @param jsonObject
   */
  void onResult(JSONObject jsonObject);
}
