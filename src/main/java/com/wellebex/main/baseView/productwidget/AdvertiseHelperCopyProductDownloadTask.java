package com.wellebex.main.baseView.productwidget;

import com.wellebex.common.utils.HsLog;

class AdvertiseHelperCopyProductDownloadTask
  implements Runnable
{
  final AdvertiseHelperCopy helper;

  AdvertiseHelperCopyProductDownloadTask(AdvertiseHelperCopy copy)
  {
    helper = copy;
  }

  @Override
  public void run()
  {
    for (String str : helper.pendingProductDownloads)
    {
      try
      {
        if (str.startsWith("res://"))
          continue;
        if (str.startsWith("macs://"))
        {
          // Maps the returned request id to the whole product list, so the handler can find which
          // model to update.
          helper.pendingByRequest.put(AdvertiseHelperCopy.requestFile(helper, str.substring(7), helper.downloadHandler), helper.productAdverts);
          continue;
        }
        str.startsWith("http://");
      }
      catch (Exception localException)
      {
        HsLog.error("AdvertiseHelper", str + " download falied\n " + localException);
      }
    }
    // The queue is emptied even when some requests failed, so they are not retried.
    helper.pendingProductDownloads.clear();
  }
}
