package com.beldavia.app.sjkh.util;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapCompressor
{
  public static File compressToFile(Bitmap paramBitmap, File paramFile)
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    paramBitmap.compress(Bitmap.CompressFormat.JPEG, 90, localByteArrayOutputStream);
    // Lower the JPEG quality step by step until the data fits into 150 KB
    if ((float)localByteArrayOutputStream.toByteArray().length >= 153600.0F)
    {
      int j;
      for (int i = 80; i >= 0 && (float)localByteArrayOutputStream.toByteArray().length > 153600.0F; i = j)
      {
        localByteArrayOutputStream.reset();
        paramBitmap.compress(Bitmap.CompressFormat.JPEG, i, localByteArrayOutputStream);
        j = i - 10;
      }
    }
    writeBytes(localByteArrayOutputStream.toByteArray(), paramFile);
    return paramFile;
  }

  private static void writeBytes(byte[] paramArrayOfByte, File paramFile)
  {
    FileOutputStream localFileOutputStream = null;
    BufferedOutputStream localBufferedOutputStream = null;
    try
    {
      localFileOutputStream = new FileOutputStream(paramFile);
      localBufferedOutputStream = new BufferedOutputStream(localFileOutputStream);
      localBufferedOutputStream.write(paramArrayOfByte);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    finally
    {
      if (localBufferedOutputStream != null)
      {
        try
        {
          localBufferedOutputStream.close();
        }
        catch (IOException localIOException1)
        {
          localIOException1.printStackTrace();
        }
      }
      if (localFileOutputStream != null)
      {
        try
        {
          localFileOutputStream.close();
        }
        catch (IOException localIOException2)
        {
          localIOException2.printStackTrace();
        }
      }
    }
  }
}
