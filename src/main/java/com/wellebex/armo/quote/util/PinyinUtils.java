/*
 * Builds initial-letter abbreviations of Chinese text from a GBK dictionary file named pyjc.dat.
 * Two loaders fill the same static map from character to initials: one reads the classpath
 * resource, the other an Android asset through a Context. Whichever loader first leaves the map
 * non-empty serves every later call of both. toPinyin and toPinyinWithContext share one algorithm:
 * they look up each character and skip those without an entry. They return a String when every
 * found character has one initial, or an ArrayList<String> of every combination when any has
 * several, and null for empty or unmappable input or after a caught exception.
 */
package com.wellebex.armo.quote.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Description: 该类利用拼音简介表，获取汉字拼音简介
 * </p>
 */
public class PinyinUtils {

    // 利用字符=拼音的字符，因此用一个Map来保存其对应关系
    private static Map<Character, Object> charPinyinMap;

    /**
     * 功能描述 装入拼音简介字典
     */
    private Map<Character, Object> loadPinyinTable() {
        // 如果已经装过了，这里就不再装了
        if (charPinyinMap == null || charPinyinMap.isEmpty()) {
            // A null or empty map is rebuilt from the file, while a non-empty one, possibly filled
            // by the asset loader, is returned as is. A fresh empty map is installed before
            // reading, so a load that finds nothing leaves it empty and the next call tries again.
            charPinyinMap = new HashMap<Character, Object>();
        } else {
            return charPinyinMap;
        }
        // 创建字典文件的输入流
        InputStream input = null;
        try {
            // 从包内的资源路径加载
            input = this.getClass().getResourceAsStream("/pyjc.dat");
            if (input == null) {
                // A missing resource returns null, which toPinyin treats as having no dictionary
                // and answers with null.
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    input, "GBK"));
            // 按行读取字典文件，并将其装入Map
            String line;
            // 每个声母对应的汉字通过'='分隔
            int split;
            int length;
            Character key;
            while ((line = reader.readLine()) != null) {
                // 如果没有分隔符'='就不处理
                if ((split = line.indexOf("=")) < 0) {
                    continue;
                }

                key = line.charAt(0);
                length = line.length();
                // Only every second character after the '=' is read, starting right after it: a
                // line K=a,b,c maps a, b and c to K and steps over the characters between them.
                for (int i = split + 1; i < length; i += 2) {
                    // 字典中一个汉字可能对应多个声母
                    Character chinese = line.charAt(i);
                    // 如果包含有这个汉字的话，拼音字符后面就加上这个声母
                    if (charPinyinMap.containsKey(chinese)) {
                        // A character already seen under an earlier initial gets the new one
                        // appended, which turns its Character value into a String: 'X' then 'Y'
                        // gives "XY". toPinyin relies on this String-versus-Character type to
                        // detect several initials. A repeated initial is appended again, for
                        // example "XX".
                        Object pydm = charPinyinMap.get(chinese);
                        String dm = pydm.toString() + key;
                        charPinyinMap.put(chinese, dm);
                    } else {
                        charPinyinMap.put(chinese, key);
                    }
                }
            }
        } catch (Exception e) {
            // A read failure is logged and the partly filled map is still returned below; because
            // it is non-empty, later calls reuse it instead of reloading.
            Log.e(PinyinUtils.class.toString(), e.getMessage());
        } finally {
            if (input != null) {
                try {
                    // 关闭字典文件输入流
                    input.close();
                } catch (IOException e) {
                    Log.e(PinyinUtils.class.toString(), e.getMessage());
                }
            }
        }

        return charPinyinMap;
    }
    
    /**
     * 功能描述 从Assets装入拼音简介字典
     */
    private static Map<Character, Object> loadPinyinTableFromAssets(Context context) {
        // 如果已经装过了，这里就不再装了
        if (charPinyinMap == null || charPinyinMap.isEmpty()) {
            // This shares charPinyinMap with loadPinyinTable, so a map already loaded from the
            // classpath resource is returned without opening the asset.
            charPinyinMap = new HashMap<Character, Object>();
        } else {
            return charPinyinMap;
        }
        // 创建字典文件的输入流
        InputStream input = null;
        try {
            // 从Assets路径加载
            input = context.getAssets().open("pyjc.dat");
            if (input == null) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    input, "GBK"));
            // 按行读取字典文件，并将其装入Map
            String line;
            // 每个声母对应的汉字通过'='分隔
            int split;
            int length;
            Character key;
            while ((line = reader.readLine()) != null) {
                // 如果没有分隔符'='就不处理
                if ((split = line.indexOf("=")) < 0) {
                    continue;
                }

                key = line.charAt(0);
                length = line.length();
                // Each line is parsed exactly as in loadPinyinTable, so both sources must share
                // the same GBK layout.
                for (int i = split + 1; i < length; i += 2) {
                    // 字典中一个汉字可能对应多个声母
                    Character chinese = line.charAt(i);
                    // 如果包含有这个汉字的话，拼音字符后面就加上这个声母
                    if (charPinyinMap.containsKey(chinese)) {
                        Object pydm = charPinyinMap.get(chinese);
                        String dm = pydm.toString() + key;
                        charPinyinMap.put(chinese, dm);
                    } else {
                        charPinyinMap.put(chinese, key);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(PinyinUtils.class.toString(), e.getMessage());
        } finally {
            if (input != null) {
                try {
                    // 关闭字典文件输入流
                    input.close();
                } catch (IOException e) {
                    Log.e(PinyinUtils.class.toString(), e.getMessage());
                }
            }
        }

        return charPinyinMap;
    }

    /**
     * 功能描述 转换为拼音简介
     * 
     * @param chinesses
     * @return Object 如果相关为多音字就返回ArrayList
     */
    public Object toPinyin(String chinesses) {
        try {
            // 装入拼音简介字典
            Map<Character, Object> pyjcd = loadPinyinTable();
            // compareTo runs before the null test, so a null string fails here and goes to the
            // catch block; the result is 0 only for the empty string.
            int stranglength = chinesses.compareTo("");
            if (pyjcd == null || chinesses == null || stranglength == 0) {
                return null;
            }

            StringBuffer pinyinStr = null;
            ArrayList<String> polyphone = null;
            boolean isPolyphone = false; // 是否是多音字

            int len = chinesses.length();
            // 将拼音简介转换为StringBuffer，因为stringbuffer可变，稍后可以append
            int i;
            // 从第一个字开始素检字典中的简写
            Object temp = pyjcd.get(chinesses.charAt(0));
            // 如果查不到简写并且第一个字符是空字符，就过滤掉
            if (temp == null) {
                // Whitespace-only input returns null. Otherwise the scan moves forward to the
                // first character with an entry and leaves i one past it, so the main loop starts
                // after it. For " AB" with A and B mapped, temp holds A's initials and i is 2.
                if (TextUtils.isEmpty(chinesses.trim())) {
                    return null;
                } else {
                    // 如果是空格则找到空格后第一个可用的字符为止
                    i = 1;
                    while (temp == null && i < chinesses.length()) {
                        temp = pyjcd.get(chinesses.charAt(i));
                        i++;
                    }
                }
            } else {
                i = 1;
            }

            // Reached when no character in the string has an entry.
            if (temp == null) {
                return null;
            }

            // 判断是否是多音字
            if (temp instanceof Character) {
                pinyinStr = new StringBuffer(temp.toString());
            } else {
                isPolyphone = true;
                polyphone = new ArrayList<String>();
                String spy = (String) temp;
                int splen = spy.length();
                for (int k = 0; k < splen; k++) {
                    polyphone.add(String.valueOf(spy.charAt(k)));
                }
            }

            Object object = null;
            // 查出后面汉字所有可能的简写
            for (; i < len; i++) {
                object = pyjcd.get(chinesses.charAt(i));

                // Characters without an entry are dropped, not copied into the result.
                if (object == null) {
                    continue;
                }
                if (object instanceof Character) {
                    if (isPolyphone) {
                        for (int j = 0; j < polyphone.size(); j++) {
                            polyphone.set(j, polyphone.get(j) + object);
                        }
                    } else {
                        pinyinStr.append(object);
                    }
                } else {
                    // Each existing variant is multiplied by the new initials: the extra initials
                    // are added as new entries first, and the variant itself takes the first
                    // initial last, since set would otherwise change the prefix the additions
                    // read. Only the first plysize entries are expanded, so entries added here are
                    // not expanded twice. ["A","B"] with "XY" gives ["AX","BX","AY","BY"].
                    if (isPolyphone) {
                        int plysize = polyphone.size();
                        for (int m = 0; m < plysize; m++) {
                            String spy = (String) object; // 汉字的所有简写
                            int splen = spy.length();
                            // 先从第二个简写开始append
                            for (int k = 1; k < splen; k++) {
                                polyphone.add(polyphone.get(m) + spy.charAt(k));
                            }
                            polyphone.set(m, polyphone.get(m) + spy.charAt(0));// 第一个简写在最后处理
                        }
                    } else {
                        // The first multi-initial character switches to list mode, where the
                        // prefix built so far gets each initial: "AB" with "XY" gives
                        // ["ABX","ABY"]. pinyinStr is not used after this.
                        isPolyphone = true;
                        polyphone = new ArrayList<String>();
                        String spy = (String) object;
                        int splen = spy.length();
                        for (int k = 0; k < splen; k++) {
                            polyphone.add(pinyinStr.toString() + spy.charAt(k));
                        }
                    }
                }
            }

            // Callers must check the type. A single reading gives a String; several give an
            // ArrayList<String> whose size is the product of the initial counts of the mapped
            // characters.
            if (isPolyphone) {
                return polyphone;
            } else {
                return pinyinStr.toString();
            }
        } catch (Exception e) {
            Log.e(PinyinUtils.class.toString(), e.getMessage(), e);
            return null;
        }
    }

    
    /**
     * 功能描述 转换为拼音简介，字典从Assets中装入
     * @param chinesses
     * @return Object 如果相关为多音字就返回ArrayList
     */
    public static Object toPinyinWithContext(Context context, String chinesses) {
        try {
            // 装入拼音简介字典
            Map<Character, Object> pyjcd = loadPinyinTableFromAssets(context);
            int stranglength = chinesses.compareTo("");
            if (pyjcd == null || chinesses == null || stranglength == 0) {
                return null;
            }

            StringBuffer pinyinStr = null;
            ArrayList<String> polyphone = null;
            boolean isPolyphone = false; // 是否是多音字

            int len = chinesses.length();
            // 将拼音简介转换为StringBuffer，因为stringbuffer可变，稍后可以append
            int i;
            // 从第一个字开始素检字典中的简写
            Object temp = pyjcd.get(chinesses.charAt(0));
            // 如果查不到简写并且第一个字符是空字符，就过滤掉
            if (temp == null) {
                // The same leading-skip rule applies: whitespace-only input gives null, and
                // otherwise the search starts at the first mapped character.
                if (TextUtils.isEmpty(chinesses.trim())) {
                    return null;
                } else {
                    // 如果是空格则找到空格后第一个可用的字符为止
                    i = 1;
                    while (temp == null && i < chinesses.length()) {
                        temp = pyjcd.get(chinesses.charAt(i));
                        i++;
                    }
                }
            } else {
                i = 1;
            }

            if (temp == null) {
                return null;
            }

            // 判断是否是多音字
            if (temp instanceof Character) {
                pinyinStr = new StringBuffer(temp.toString());
            } else {
                isPolyphone = true;
                polyphone = new ArrayList<String>();
                String spy = (String) temp;
                int splen = spy.length();
                for (int k = 0; k < splen; k++) {
                    polyphone.add(String.valueOf(spy.charAt(k)));
                }
            }

            Object object = null;
            // 查出后面汉字所有可能的简写
            for (; i < len; i++) {
                object = pyjcd.get(chinesses.charAt(i));

                if (object == null) {
                    continue;
                }
                // A single-initial character is appended to every variant in list mode, or to the
                // one StringBuffer otherwise.
                if (object instanceof Character) {
                    if (isPolyphone) {
                        for (int j = 0; j < polyphone.size(); j++) {
                            polyphone.set(j, polyphone.get(j) + object);
                        }
                    } else {
                        pinyinStr.append(object);
                    }
                } else {
                    if (isPolyphone) {
                        int plysize = polyphone.size();
                        for (int m = 0; m < plysize; m++) {
                            String spy = (String) object; // 汉字的所有简写
                            int splen = spy.length();
                            // 先从第二个简写开始append
                            for (int k = 1; k < splen; k++) {
                                polyphone.add(polyphone.get(m) + spy.charAt(k));
                            }
                            // The first initial is applied last so that the additions above still
                            // read the unextended variant m.
                            polyphone.set(m, polyphone.get(m) + spy.charAt(0));// 第一个简写在最后处理
                        }
                    } else {
                        isPolyphone = true;
                        polyphone = new ArrayList<String>();
                        String spy = (String) object;
                        int splen = spy.length();
                        for (int k = 0; k < splen; k++) {
                            polyphone.add(pinyinStr.toString() + spy.charAt(k));
                        }
                    }
                }
            }

            // The result is a String or an ArrayList<String>, exactly as from toPinyin.
            if (isPolyphone) {
                return polyphone;
            } else {
                return pinyinStr.toString();
            }
        } catch (Exception e) {
            // Any caught exception, including a null string at compareTo, is logged and gives
            // null.
            Log.e(PinyinUtils.class.toString(), e.getMessage(), e);
            return null;
        }
    }


}
