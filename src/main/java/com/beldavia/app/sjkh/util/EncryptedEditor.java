/*
 * Editor handed out by EncryptedSharedPreferences. Each put encrypts the name and the value text
 * through the owner and stores them in the underlying editor as a string, so every type can be
 * read back only through the owner's parsing getters. Changes stay in the wrapped editor until
 * apply or commit is called.
 */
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

  EncryptedEditor(EncryptedSharedPreferences owner)
  {
    this.owner = owner;
    this.editor = owner.prefs.edit();
  }

  @Override
  public final void apply()
  {
    // Below Gingerbread the platform editor has no apply, so a blocking commit is used instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
    {
      this.editor.apply();
      return;
    }
    commit();
  }

  @Override
  public final SharedPreferences.Editor clear()
  {
    // This clears the whole backing file, including entries that were not written through this
    // class.
    this.editor.clear();
    return this;
  }

  @Override
  public final boolean commit()
  {
    return this.editor.commit();
  }

  @Override
  public final SharedPreferences.Editor putBoolean(String key, boolean value)
  {
    this.editor.putString(this.owner.encryptKey(key), this.owner.encryptKey(Boolean.toString(value)));
    return this;
  }

  @Override
  public final SharedPreferences.Editor putFloat(String key, float value)
  {
    this.editor.putString(this.owner.encryptKey(key), this.owner.encryptKey(Float.toString(value)));
    return this;
  }

  @Override
  public final SharedPreferences.Editor putInt(String key, int value)
  {
    this.editor.putString(this.owner.encryptKey(key), this.owner.encryptKey(Integer.toString(value)));
    return this;
  }

  @Override
  public final SharedPreferences.Editor putLong(String key, long value)
  {
    this.editor.putString(this.owner.encryptKey(key), this.owner.encryptKey(Long.toString(value)));
    return this;
  }

  @Override
  public final SharedPreferences.Editor putString(String key, String value)
  {
    // A null value makes encryptKey return null, and that null is passed on as the stored value.
    this.editor.putString(this.owner.encryptKey(key), this.owner.encryptKey(value));
    return this;
  }

  @Override
  public final SharedPreferences.Editor putStringSet(String key, Set values)
  {
    HashSet encrypted = new HashSet();
    Iterator iterator = values.iterator();
    while (iterator.hasNext())
      encrypted.add(this.owner.encryptKey((String)iterator.next()));
    this.editor.putStringSet(this.owner.encryptKey(key), encrypted);
    return this;
  }

  @Override
  public final SharedPreferences.Editor remove(String key)
  {
    this.editor.remove(this.owner.encryptKey(key));
    return this;
  }
}
