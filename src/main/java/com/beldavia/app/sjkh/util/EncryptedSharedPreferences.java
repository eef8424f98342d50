package com.beldavia.app.sjkh.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Stores keys and values DES-encrypted; every value is kept as an encrypted string
public final class EncryptedSharedPreferences
  implements SharedPreferences
{
  private Context context;
  private String key;
  SharedPreferences prefs;

  public EncryptedSharedPreferences(Context paramContext, String paramString1, String paramString2)
  {
    this.context = paramContext;
    this.key = StrUtil.isEmpty(paramString1) ? "12345" : paramString1;
    if (TextUtils.isEmpty(paramString2))
    {
      this.prefs = PreferenceManager.getDefaultSharedPreferences(paramContext);
      return;
    }
    this.prefs = paramContext.getSharedPreferences(paramString2, Context.MODE_PRIVATE);
  }

  final String encryptKey(String paramString)
  {
    return DesCipher.encrypt(paramString, this.key);
  }

  private String decryptKey(String paramString)
  {
    return DesCipher.decrypt(paramString, this.key);
  }

  @Override
  public final boolean contains(String paramString)
  {
    return this.prefs.contains(encryptKey(paramString));
  }

  @Override
  public final SharedPreferences.Editor edit()
  {
    return new EncryptedEditor(this);
  }

  @Override
  public final Map getAll()
  {
    Map localMap1 = this.prefs.getAll();
    HashMap localHashMap = new HashMap();
    Iterator localIterator = localMap1.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      if (localEntry.getValue() != null)
        localHashMap.put(decryptKey((String)localEntry.getKey()), decryptKey(localEntry.getValue().toString()));
    }
    return localHashMap;
  }

  @Override
  public final boolean getBoolean(String paramString, boolean paramBoolean)
  {
    String str = this.prefs.getString(encryptKey(paramString), null);
    if (str == null)
      return paramBoolean;
    return Boolean.parseBoolean(decryptKey(str));
  }

  @Override
  public final float getFloat(String paramString, float paramFloat)
  {
    String str = this.prefs.getString(encryptKey(paramString), null);
    if (str == null)
      return paramFloat;
    return Float.parseFloat(decryptKey(str));
  }

  @Override
  public final int getInt(String paramString, int paramInt)
  {
    String str = this.prefs.getString(encryptKey(paramString), null);
    if (str == null)
      return paramInt;
    return Integer.parseInt(decryptKey(str));
  }

  @Override
  public final long getLong(String paramString, long paramLong)
  {
    String str = this.prefs.getString(encryptKey(paramString), null);
    if (str == null)
      return paramLong;
    return Long.parseLong(decryptKey(str));
  }

  @Override
  public final String getString(String paramString1, String paramString2)
  {
    String str = this.prefs.getString(encryptKey(paramString1), null);
    if (str == null)
      return paramString2;
    return decryptKey(str);
  }

  @Override
  public final Set getStringSet(String paramString, Set paramSet)
  {
    Set localSet1 = this.prefs.getStringSet(encryptKey(paramString), null);
    if (localSet1 == null)
      return paramSet;
    HashSet localHashSet = new HashSet();
    Iterator localIterator = localSet1.iterator();
    while (localIterator.hasNext())
      localHashSet.add(decryptKey((String)localIterator.next()));
    return localHashSet;
  }

  @Override
  public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener paramOnSharedPreferenceChangeListener)
  {
    this.prefs.registerOnSharedPreferenceChangeListener(paramOnSharedPreferenceChangeListener);
  }

  @Override
  public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener paramOnSharedPreferenceChangeListener)
  {
    this.prefs.unregisterOnSharedPreferenceChangeListener(paramOnSharedPreferenceChangeListener);
  }
}
