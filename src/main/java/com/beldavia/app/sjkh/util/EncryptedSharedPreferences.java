/*
 * Wraps an Android SharedPreferences store so that callers use plain key names and typed values
 * while the backing store holds only ciphertext. Each read encrypts the caller's key with the
 * instance key, looks it up in prefs, and decrypts the stored text before parsing it into the
 * requested type. Writes go through EncryptedEditor, which is handed this instance. Lookups find
 * an entry only if encryptKey gives the same text every time for the same key.
 */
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

  public EncryptedSharedPreferences(Context context, String key, String prefsName)
  {
    this.context = context;
    // DES takes an 8-byte key: a shorter one encrypts nothing, and no key is built in
    if (StrUtil.isEmpty(key) || key.getBytes().length < 8)
      throw new IllegalArgumentException("key needs at least 8 bytes");
    this.key = key;
    // An empty or null name selects the app's default preferences file. A name such as "app" opens
    // a private file of that name.
    if (TextUtils.isEmpty(prefsName))
    {
      this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
      return;
    }
    this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
  }

  /**
   * Package-private, unlike decryptKey, so EncryptedEditor in this package can encrypt keys and
   * values the same way the getters look them up.
   */
  final String encryptKey(String text)
  {
    return DesCipher.encrypt(text, this.key);
  }

  private String decryptKey(String text)
  {
    return DesCipher.decrypt(text, this.key);
  }

  @Override
  public final boolean contains(String key)
  {
    return this.prefs.contains(encryptKey(key));
  }

  @Override
  public final SharedPreferences.Editor edit()
  {
    return new EncryptedEditor(this);
  }

  @Override
  public final Map getAll()
  {
    // The stored keys are ciphertext, so each entry's key and value is decrypted before being
    // returned. Entries with null values are dropped.
    Map stored = this.prefs.getAll();
    HashMap decrypted = new HashMap();
    Iterator iterator = stored.entrySet().iterator();
    while (iterator.hasNext())
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      if (entry.getValue() != null)
        decrypted.put(decryptKey((String)entry.getKey()), decryptKey(entry.getValue().toString()));
    }
    return decrypted;
  }

  @Override
  public final boolean getBoolean(String key, boolean defValue)
  {
    // Typed values are read back as strings. A missing key returns defValue without any
    // decryption.
    String str = this.prefs.getString(encryptKey(key), null);
    if (str == null)
      return defValue;
    // Any decrypted text other than "true" in any letter case yields false rather than defValue.
    return Boolean.parseBoolean(decryptKey(str));
  }

  @Override
  public final float getFloat(String key, float defValue)
  {
    String str = this.prefs.getString(encryptKey(key), null);
    if (str == null)
      return defValue;
    return Float.parseFloat(decryptKey(str));
  }

  @Override
  public final int getInt(String key, int defValue)
  {
    String str = this.prefs.getString(encryptKey(key), null);
    if (str == null)
      return defValue;
    // A stored "42" decrypts and parses to 42. Text that is not an integer throws
    // NumberFormatException.
    return Integer.parseInt(decryptKey(str));
  }

  @Override
  public final long getLong(String key, long defValue)
  {
    String str = this.prefs.getString(encryptKey(key), null);
    if (str == null)
      return defValue;
    return Long.parseLong(decryptKey(str));
  }

  @Override
  public final String getString(String key, String defValue)
  {
    String str = this.prefs.getString(encryptKey(key), null);
    if (str == null)
      return defValue;
    return decryptKey(str);
  }

  @Override
  public final Set getStringSet(String key, Set defValues)
  {
    Set stored = this.prefs.getStringSet(encryptKey(key), null);
    if (stored == null)
      return defValues;
    // Each member is decrypted separately into a new set, so the caller never gets the backing
    // store's own set.
    HashSet decrypted = new HashSet();
    Iterator iterator = stored.iterator();
    while (iterator.hasNext())
      decrypted.add(decryptKey((String)iterator.next()));
    return decrypted;
  }

  @Override
  public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
  {
    // The listener is registered on the backing store, so it is told the stored, encrypted key
    // names rather than the plain ones.
    this.prefs.registerOnSharedPreferenceChangeListener(listener);
  }

  @Override
  public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
  {
    this.prefs.unregisterOnSharedPreferenceChangeListener(listener);
  }
}
