package com.beldavia.app.sjkh.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class MediaPathResolver
{
  public static String getDataColumn(Context paramContext, Uri paramUri, String paramString, String[] paramArrayOfString)
  {
    Cursor localCursor = null;
    String str1 = "_data";
    String[] arrayOfString = { str1 };
    try
    {
      localCursor = paramContext.getContentResolver().query(paramUri, arrayOfString, paramString, paramArrayOfString, null);
      if ((localCursor != null) && (localCursor.moveToFirst()))
      {
        String str2 = localCursor.getString(localCursor.getColumnIndexOrThrow(str1));
        return str2;
      }
    }
    finally
    {
      if (localCursor != null)
        localCursor.close();
    }
    return null;
  }

}
