/*
 * Receives MACS answers for advert and product image requests, writes each downloaded file into
 * the helper's cache and tells the helper to apply it. It shares pendingByRequest with the
 * download tasks: they add one entry per request id, and every answer, failed or not, removes the
 * entry for its event id. Messages whose obj is not an INetworkEvent are ignored.
 */
package com.wellebex.main.baseView.productwidget;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.utils.HsLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Handles MACS download answers on the thread whose looper this handler was created with.
 */
class AdvertiseHelperCopyDownloadHandler extends Handler
{
  final AdvertiseHelperCopy helper;

  AdvertiseHelperCopyDownloadHandler(AdvertiseHelperCopy copy)
  {
    // The no-argument Handler constructor binds to the looper of the constructing thread, so that
    // thread must have one.
    super();
    helper = copy;
  }

  @Override
  public void handleMessage(Message message)
  {
    if (message.obj == null)
      return;
    if (!(message.obj instanceof INetworkEvent))
      return;
    INetworkEvent event = (INetworkEvent)message.obj;
    // A nonzero status means failure; the request entry is dropped, so a later answer for it does
    // nothing.
    if (event.getReturnCode() != 0)
    {
    	HsLog.error("AdvertiseHelper", "download failed " + event.getErrorInfo());
      helper.pendingByRequest.remove(Integer.valueOf(event.getEventId()));
      return;
    }
    // 303: MACS file download answer
    if (event.getFunctionId() == 303)
    {
      // Parses the raw answer into a file name and content bytes.
      MacsFileDownPacket packet = new MacsFileDownPacket(event.getRawData());
      byte[] bitmapBytes = packet.getFileContentBytes();
      // The cache name comes from the path in the answer, with slashes replaced by underscores.
      String path = "macs_" + packet.getFileName().replace("/", "_");
      try
      {
    	  File file = AdvertiseHelperCopy.createFile(helper, path);
          // Opening a FileOutputStream this way truncates any cached file of the same name, so a
          // new answer replaces the old content.
          FileOutputStream fout = new FileOutputStream(file);
          fout.write(bitmapBytes);
          fout.flush();
          fout.close();
      }
      catch (Exception e)
      {
    	  HsLog.error("AdvertiseHelper", "save macs file failed " + e);
      }
      // Runs even if saving failed; loadBitmap then finds no file and leaves the bitmap as it was.
      helper.applyCachedBitmap(path, event.getEventId());
    }
    // Answers of other types also drop their request entry.
    helper.pendingByRequest.remove(Integer.valueOf(event.getEventId()));
  }
}
