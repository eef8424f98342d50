package com.wellebex.main.baseView.productwidget;

import com.wellebex.common.utils.HsLog;

class AdvertiseHelperCopyAdDownloadTask
  implements Runnable
{
  final AdvertiseHelperCopy helper;

  AdvertiseHelperCopyAdDownloadTask(AdvertiseHelperCopy copy)
  {
    helper = copy;
  }

  @Override
  public void run()
  {
    // Runs off the main thread. It uses the pending list that loadAds filled before this thread
    // started.
    for (String str : helper.pendingAdDownloads)
    {
      try
      {
        if (str.startsWith("res://"))
        {
          AdvertiseHelperCopy.downloadAsset(helper, str.substring(6));
          continue;
        }
        if (str.startsWith("macs://"))
        {
          helper.pendingByRequest.put(AdvertiseHelperCopy.requestFile(helper, str.substring(7), helper.downloadHandler), helper.adverts);
          continue;
        }
        if (str.startsWith("http://"))
          AdvertiseHelperCopy.downloadHttp(helper, str);
      }
      catch (Exception localException)
      {
      	HsLog.error("AdvertiseHelper", str + " download falied\n " + localException);
      }
    }
    // Failed entries are only logged and are not queued again.
    helper.pendingAdDownloads.clear();
  }
}
