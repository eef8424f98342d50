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
  final String key;
  final String value;

  NewPersonalInformationActivityInfoUpdateCallback(NewPersonalInformationActivity paramNewPersonalInformationActivity, String paramString1, String paramString2)
  {
    this.activity = paramNewPersonalInformationActivity;
    this.key = paramString1;
    this.value = paramString2;
  }

  @Override
  public void onFailure(Call paramCall, IOException paramIOException)
  {
    super.onFailure(paramCall, paramIOException);
    Tool.showToast("网络异常,请检查网络!");
  }

  @Override
  public void onResponse(Call paramCall, Response paramResponse)
    throws IOException
  {
    if (paramResponse.isSuccessful())
    {
      // Success toast shows from the network thread; view updates are posted to mainHandler.
      Tool.showToast("信息设置成功！");
      this.activity.mainHandler.post(new NewPersonalInformationActivityApplyInfoTask(this));
    }
    else
    {
      // Error bodies are read as JSON; an empty, unparsable or missing error_info falls back to a generic message.
      String str = null;
      try
      {
        JSONObject json = JSONObject.parseObject(paramResponse.body().string());
        if (json != null)
          str = json.getString("error_info");
      }
      catch (RuntimeException e)
      {
        str = null;
      }
      if (Tool.isEmpty(str))
        Tool.showToast("信息设置失败!");
      else
        Tool.showToast(str);
    }
    super.onResponse(paramCall, paramResponse);
  }
}
