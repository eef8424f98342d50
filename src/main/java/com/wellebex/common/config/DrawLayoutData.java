/*
 * Holds public static lists of names, subtitles and Boolean flags for each page level from first
 * to fourth, plus a second-level codes list and an extra names list. The class only declares them,
 * so any code in the process can read or change them.
 */
package com.wellebex.common.config;

import java.util.ArrayList;
import java.util.List;

/**
 * <功能描述>:定位，各级页面需要展示的数据<br>
 */

public class DrawLayoutData {

   // 一级页面
    public static List<String> primaryNames = new ArrayList<>();

    public static List<String> primarySubtitles = new ArrayList<>();
    /**
     * Entries are Boolean objects, so a null entry throws when unboxed.
     */
    public static List<Boolean> primaryFlags = new ArrayList<>();

    //二级界面
    public static List<String> secondaryNames = new ArrayList<>();
    public static List<String> secondarySubtitles = new ArrayList<>();
    /**
     * Only the second level has a codes list.
     */
    public static List<String> secondaryCodes = new ArrayList<>();
    public static List<Boolean> secondaryFlags = new ArrayList<>();

    //三级页面
    public static List<String> tertiaryNames = new ArrayList<>();
    public static List<String> tertiarySubtitles = new ArrayList<>();
    public static List<Boolean> tertiaryFlags = new ArrayList<>();


    //四级页面
    public static List<String> quaternaryNames = new ArrayList<>();
    public static List<String> quaternarySubtitles = new ArrayList<>();
    public static List<Boolean> quaternaryFlags = new ArrayList<>();

    //其他页面

    public static List<String> extraNames = new ArrayList<>();


}
