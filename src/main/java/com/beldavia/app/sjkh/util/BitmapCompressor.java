/*
 * Encodes a bitmap as JPEG and lowers the quality in steps of ten until the data is at most 150 KB
 * or quality 0 is reached. It then writes the bytes to the given file and returns that same file.
 */
package com.beldavia.app.sjkh.util;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapCompressor
{
  public static File compressToFile(Bitmap bitmap, File file)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    // Lower the JPEG quality step by step until the data fits into 150 KB
    if ((float)out.toByteArray().length >= 153600.0F)
    {
      int nextQuality;
      // Example: quality 90 gives 200 KB, 80 gives 160 KB and 70 gives 140 KB, so the loop stops
      // after 70. Whatever quality 0 produces is written, whatever its size.
      for (int quality = 80; quality >= 0 && (float)out.toByteArray().length > 153600.0F; quality = nextQuality)
      {
        out.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        nextQuality = quality - 10;
      }
    }
    // Write failures are only printed, so the file is returned even when nothing was written to
    // it.
    writeBytes(out.toByteArray(), file);
    return file;
  }

  private static void writeBytes(byte[] bytes, File file)
  {
    FileOutputStream fileOut = null;
    BufferedOutputStream bufferedOut = null;
    try
    {
      fileOut = new FileOutputStream(file);
      bufferedOut = new BufferedOutputStream(fileOut);
      bufferedOut.write(bytes);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (bufferedOut != null)
      {
        try
        {
          bufferedOut.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      if (fileOut != null)
      {
        try
        {
          fileOut.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }
  }
}
