/*
 * Finds Android resource ids by name through reflection on the generated R class, whose nested
 * classes are named by resource type. The R class name comes from initFromContext or
 * setPackageName, which should run before any lookup; otherwise a built-in default is used.
 */
package com.beldavia.app.sjkh.util;

import android.content.Context;

public final class ResourceUtil
{
  private static String packageName = "com.cairh.app.sjkh.R";

  public static int getAnimId(String name)
  {
    return findResourceId("anim", name);
  }

  public static int getDrawableId(String name)
  {
    return findResourceId("drawable", name);
  }

  public static int getLayoutId(String name)
  {
    return findResourceId("layout", name);
  }

  public static int getViewId(String name)
  {
    return findResourceId("id", name);
  }

  // Looks up a field of the R inner class by reflection; "R.type.name" is cut down to "name"
  private static int findResourceId(String type, String name)
  {
    if (packageName == null)
      packageName = "com.cairh.app.sjkh.R";
    if (name == null)
      return -1;
    // Only names starting with "R." are shortened. Other names are looked up unchanged, and spaces
    // are stripped only in the shortened case.
    if (name.startsWith("R."))
    {
      try
      {
        int dot = name.lastIndexOf(".");
        if (dot != -1)
          name = name.substring(dot + 1).replace(" ", "");
      }
      catch (Exception e)
      {
      }
    }
    try
    {
      Class<?> rClass = Class.forName(packageName + "$" + type);
      // The fields are static, so the created instance is never read. Any reflection or parse
      // failure returns -1.
      return Integer.parseInt(rClass.getField(name).get(rClass.newInstance()).toString());
    }
    catch (Exception e)
    {
      return -1;
    }
  }

  public static String getString(Context context, String name)
  {
    int id = findResourceId("string", name);
    if (id != -1)
      return context.getString(id);
    // A missing string yields the literal "Error" instead of throwing.
    return "Error";
  }

  public static void initFromContext(Context context)
  {
    packageName = context.getPackageName() + ".R";
  }

  public static void setPackageName(String basePackage)
  {
    packageName = basePackage + ".R";
  }
}
