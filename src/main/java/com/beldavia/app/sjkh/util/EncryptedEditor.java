package com.beldavia.app.sjkh.util;

import android.content.SharedPreferences;
import android.os.Build;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class EncryptedEditor
  implements SharedPreferences.Editor
{
  final EncryptedSharedPreferences owner;
  private SharedPreferences.Editor editor;

  EncryptedEditor(EncryptedSharedPreferences paramEncryptedSharedPreferences)
  {
    this.owner = paramEncryptedSharedPreferences;
    this.editor = paramEncryptedSharedPreferences.prefs.edit();
  }

  @Override
  public final void apply()
  {
    if (Build.VERSION.SDK_INT >= 9)
    {
      this.editor.apply();
      return;
    }
    commit();
  }

  @Override
  public final SharedPreferences.Editor clear()
  {
    this.editor.clear();
    return this;
  }

  @Override
  public final boolean commit()
  {
    return this.editor.commit();
  }

  @Override
  public final SharedPreferences.Editor putBoolean(String paramString, boolean paramBoolean)
  {
    this.editor.putString(this.owner.encryptKey(paramString), this.owner.encryptKey(Boolean.toString(paramBoolean)));
    return this;
  }

  @Override
  public final SharedPreferences.Editor putFloat(String paramString, float paramFloat)
  {
    this.editor.putString(this.owner.encryptKey(paramString), this.owner.encryptKey(Float.toString(paramFloat)));
    return this;
  }

  @Override
  public final SharedPreferences.Editor putInt(String paramString, int paramInt)
  {
    this.editor.putString(this.owner.encryptKey(paramString), this.owner.encryptKey(Integer.toString(paramInt)));
    return this;
  }

  @Override
  public final SharedPreferences.Editor putLong(String paramString, long paramLong)
  {
    this.editor.putString(this.owner.encryptKey(paramString), this.owner.encryptKey(Long.toString(paramLong)));
    return this;
  }

  @Override
  public final SharedPreferences.Editor putString(String paramString1, String paramString2)
  {
    this.editor.putString(this.owner.encryptKey(paramString1), this.owner.encryptKey(paramString2));
    return this;
  }

  @Override
  public final SharedPreferences.Editor putStringSet(String paramString, Set paramSet)
  {
    HashSet localHashSet = new HashSet();
    Iterator localIterator = paramSet.iterator();
    while (localIterator.hasNext())
      localHashSet.add(this.owner.encryptKey((String)localIterator.next()));
    this.editor.putStringSet(this.owner.encryptKey(paramString), localHashSet);
    return this;
  }

  @Override
  public final SharedPreferences.Editor remove(String paramString)
  {
    this.editor.remove(this.owner.encryptKey(paramString));
    return this;
  }
}
