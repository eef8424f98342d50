/*
 * Callback for one profile field update. On a 2xx answer it shows a success toast and posts an
 * apply task to mainHandler. On any other answer it shows error_info from the JSON body or a
 * generic message. On a transport failure it shows the network toast. The parent FailureCallback
 * runs in every case.
 */
package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Response handler for a single profile field update; key names the field and value is the new
 * text.
 */
class NewPersonalInformationActivityInfoUpdateCallback extends FailureCallback
{
  final NewPersonalInformationActivity activity;
  /**
   * The field key that the center dialog passed to updateUserInfo.
   */
  final String key;
  /**
   * The trimmed text that the center dialog sent.
   */
  final String value;

  NewPersonalInformationActivityInfoUpdateCallback(NewPersonalInformationActivity activity, String key, String value)
  {
    this.activity = activity;
    this.key = key;
    this.value = value;
  }

  @Override
  public void onFailure(Call call, IOException e)
  {
    super.onFailure(call, e);
    Tool.showToast("网络异常,请检查网络!");
  }

  @Override
  public void onResponse(Call call, Response response)
    throws IOException
  {
    if (response.isSuccessful())
    {
      // Success toast shows from the network thread; view updates are posted to mainHandler.
      Tool.showToast("信息设置成功！");
      // The task is given this callback, which carries key and value for the view update.
      this.activity.mainHandler.post(new NewPersonalInformationActivityApplyInfoTask(this));
    }
    else
    {
      // Error bodies are read as JSON; an empty, unparsable or missing error_info falls back to a generic message.
      String errorInfo = null;
      try
      {
        // Reading the body can throw IOException, which is not caught here and leaves onResponse.
        JSONObject json = JSONObject.parseObject(response.body().string());
        if (json != null)
          errorInfo = json.getString("error_info");
      }
      catch (RuntimeException e)
      {
        // fastjson reports malformed JSON as a RuntimeException, so a bad body ends here and takes
        // the generic message.
        errorInfo = null;
      }
      if (Tool.isEmpty(errorInfo))
        Tool.showToast("信息设置失败!");
      else
        Tool.showToast(errorInfo);
    }
    // Called after either branch.
    super.onResponse(call, response);
  }
}
