/*
 * Callback for the user profile query. A 2xx response with a non-empty body is parsed as JSON and
 * copied into the activity's profile fields. The head image URL is also put into runtime config.
 * uiHandler then gets message 1 to redraw. A non-2xx response only shows a toast, a transport
 * failure shows the network toast, and the parent FailureCallback runs after each.
 */
package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Response handler for the user profile query; fills the activity's fields and asks the UI handler
 * to redraw them.
 */
class NewPersonalInformationActivityProfileQueryCallback extends FailureCallback
{
  final NewPersonalInformationActivity activity;

  NewPersonalInformationActivityProfileQueryCallback(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call call, IOException e)
  {
    // No fields change on a transport failure, so the screen keeps its last values.
    super.onFailure(call, e);
    Tool.showToast("网络异常,请检查网络!");
  }

  @Override
  public void onResponse(Call call, Response response)
    throws IOException
  {
    // Non-2xx responses only toast; an empty body on success is ignored silently.
    if (response.isSuccessful())
    {
      // string() reads the whole body and closes it, so the body is read only this once.
      String body = response.body().string();
      if ((body != null) && (!"".equals(body)))
      {
        try
        {
          // Runs on the network thread, so views are not touched here; all display goes through
          // uiHandler message 1.
          JSONObject json = JSONObject.parseObject(body);
          // getString returns null for a missing key, so absent fields become null and the handler
          // shows its fallback labels.
          this.activity.photoPath = json.getString("head_img_url");
          // Head image URL is cached in runtime config so other screens can reuse it.
          HsConfiguration.getInstance().getRuntimeConfig().putValue("user_head_image", this.activity.photoPath);
          this.activity.nickName = json.getString("nick_name");
          // Telephone comes from local config, not from this response.
          this.activity.telephone = HsConfiguration.getInstance().getRuntimeConfig().getValue("user_telephone");
          this.activity.realName = json.getString("client_name");
          this.activity.gender = json.getString("client_gender");
          this.activity.birthday = json.getString("birthday");
          this.activity.idCard = json.getString("id_no");
          // nationality is stored, but the profile handler shows no view for it.
          this.activity.nationality = json.getString("nationality");
          this.activity.address = json.getString("address");
          // Sent after every field is assigned, so the handler reads a full set from this
          // response.
          this.activity.uiHandler.sendEmptyMessage(1);
        }
        catch (JSONException e)
        {
          // A malformed body leaves earlier field values in place and sends no redraw message.
          e.printStackTrace();
        }
      }
    }
    else
    {
      // A non-2xx response changes no fields and sends no redraw.
      Tool.showToast("查询失败！");
    }
    // Parent handling runs last, for both success and failure responses.
    super.onResponse(call, response);
  }
}
