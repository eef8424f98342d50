/*
 * Queries a content URI for the "_data" column and returns the first row's value, or null when
 * there is no cursor or no rows.
 */
package com.beldavia.app.sjkh.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class MediaPathResolver
{
  public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs)
  {
    Cursor cursor = null;
    String column = "_data";
    String[] projection = { column };
    try
    {
      cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
      }
    }
    finally
    {
      // This runs on every exit, so the cursor is closed even after the early return.
      if (cursor != null)
        cursor.close();
    }
    return null;
  }

}
