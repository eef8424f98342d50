package com.beldavia.app.sjkh.util;

import android.content.Context;

public final class ResourceUtil
{
  private static String packageName = "com.cairh.app.sjkh.R";

  public static int getAnimId(String paramString)
  {
    return findResourceId("anim", paramString);
  }

  public static int getDrawableId(String paramString)
  {
    return findResourceId("drawable", paramString);
  }

  public static int getLayoutId(String paramString)
  {
    return findResourceId("layout", paramString);
  }

  public static int getViewId(String paramString)
  {
    return findResourceId("id", paramString);
  }

  // Looks up a field of the R inner class by reflection; "R.type.name" is cut down to "name"
  private static int findResourceId(String paramString1, String paramString2)
  {
    if (packageName == null)
      packageName = "com.cairh.app.sjkh.R";
    if (paramString2 == null)
      return -1;
    if (paramString2.startsWith("R."))
    {
      try
      {
        int i = paramString2.lastIndexOf(".");
        if (i != -1)
          paramString2 = paramString2.substring(i + 1).replace(" ", "");
      }
      catch (Exception localException)
      {
      }
    }
    try
    {
      Class<?> localClass = Class.forName(packageName + "$" + paramString1);
      return Integer.parseInt(localClass.getField(paramString2).get(localClass.newInstance()).toString());
    }
    catch (Exception localException)
    {
      return -1;
    }
  }

  public static String getString(Context paramContext, String paramString)
  {
    int i = findResourceId("string", paramString);
    if (i != -1)
      return paramContext.getString(i);
    return "Error";
  }

  public static void initFromContext(Context paramContext)
  {
    packageName = paramContext.getPackageName() + ".R";
  }

  public static void setPackageName(String paramString)
  {
    packageName = paramString + ".R";
  }
}
