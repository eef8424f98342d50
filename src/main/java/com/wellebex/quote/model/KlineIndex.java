/*
 * Describes the configurable parameters of a chart indicator. create takes an indicator name and a
 * code, picks a branch by exact, case-sensitive match against the constants, and returns a new
 * KlineIndex with freshly built lists of setting keys and label strings. The code argument is
 * stored unchanged and never inspected. The getters return the stored lists themselves, so a
 * caller that edits them changes this instance. A null name, or a name with no branch, yields
 * null, so callers must check the result.
 */
package com.wellebex.quote.model;

import java.util.ArrayList;
import java.util.List;

public class KlineIndex {

    /**
     * These names are the values create compares against. ASI and OBV are declared too, but create
     * has no branch for them, so passing either returns null.
     */
    public static final String MACD = "MACD";

    public static final String RSI = "RSI";

    public static final String WR = "WR";

    public static final String KDJ = "KDJ";

    public static final String PSY = "PSY";

    public static final String BIAS = "BIAS";

    public static final String BOLL = "BOLL";

    public static final String DMA = "DMA";

    public static final String ASI = "ASI";

    public static final String VR = "VR";

    public static final String OBV = "OBV";

    public static final String VOL = "VOL";

    public static final String DMI = "DMI";

    public static final String CCI = "CCI";

    public static final String SAR = "SAR";

    /**
     * Package-private, so other classes in this package can read or replace these fields without
     * going through the getters.
     */
    String code;
    List<String> paramKeys;
    List<String> paramLabels;

    /**
     * Keeps the given list references. Lists built by create therefore belong to the new object
     * alone, while lists passed in directly stay shared with the caller.
     */
    public KlineIndex(String code, List<String> paramKeys, List<String> paramLabels) {
        this.code = code;
        this.paramKeys = paramKeys;
        this.paramLabels = paramLabels;
    }

    public String getCode() {
        return code;
    }

    public List<String> getParamKeys() {
        return paramKeys;
    }

    public List<String> getParamLabels() {
        return paramLabels;
    }

    /**
     * Each call builds new lists, so two results for the same name never share list objects. For
     * example, create("MACD", c) returns keys kline_index_macd1 to kline_index_macd3, while
     * create("macd", c) returns null because equals is case-sensitive.
     */
    public static KlineIndex create(String index, String code) {
        if (index != null) {
            if (index.equals(MACD)) {
                // MACD yields three keys and three distinct labels.
                List<String> keys = new ArrayList<>(3);
                keys.add("kline_index_macd1");
                keys.add("kline_index_macd2");
                keys.add("kline_index_macd3");
                List<String> paramLabels = new ArrayList<>(3);
                paramLabels.add("\u77ed\u671f");
                paramLabels.add("\u957f\u671f");
                paramLabels.add("\u53c2\u6570M");

                return new KlineIndex(code, keys, paramLabels);
            } else if (index.equals(RSI)) {
                List<String> keys = new ArrayList<>(3);
                keys.add("kline_index_rsi1");
                keys.add("kline_index_rsi2");
                List<String> paramLabels = new ArrayList<>(3);
                paramLabels.add("\u65e5");
                paramLabels.add("\u65e5");
                paramLabels.add("\u65e5");
                return new KlineIndex(code, keys, paramLabels);

            }else if (index.equals(WR)) {
                // WR yields two keys, and its labels are the same two strings MACD uses first.
                List<String> keys = new ArrayList<>(2);
                keys.add("kline_index_wr1");
                keys.add("kline_index_wr2");
                List<String> paramLabels = new ArrayList<>(2);
                paramLabels.add("\u77ed\u671f");
                paramLabels.add("\u957f\u671f");
                return new KlineIndex(code, keys, paramLabels);
            }else if (index.equals(KDJ)) {
                // KDJ, like BIAS, VOL and SAR, yields three keys whose three labels are all the
                // same string.
                List<String> keys = new ArrayList<>(3);
                keys.add("kline_index_kdj1");
                keys.add("kline_index_kdj2");
                keys.add("kline_index_kdj3");
                List<String> paramLabels = new ArrayList<>(3);
                paramLabels.add("\u65e5");
                paramLabels.add("\u65e5");
                paramLabels.add("\u65e5");
                return new KlineIndex(code, keys, paramLabels);
            }else if (index.equals(PSY)) {
                List<String> keys = new ArrayList<>(2);
                keys.add("kline_index_psy1");
                keys.add("kline_index_psy2");
                // PSY's second label is the same string as MACD's third.
                List<String> paramLabels = new ArrayList<>(2);
                paramLabels.add("\u53c2\u6570N");
                paramLabels.add("\u53c2\u6570M");
                return new KlineIndex(code, keys, paramLabels);
            }else if (index.equals(BIAS)) {
                List<String> keys = new ArrayList<>(3);
                keys.add("kline_index_bias1");
                keys.add("kline_index_bias2");
                keys.add("kline_index_bias3");
                List<String> paramLabels = new ArrayList<>(3);
                paramLabels.add("\u65e5");
                paramLabels.add("\u65e5");
                paramLabels.add("\u65e5");
                return new KlineIndex(code, keys, paramLabels);
            }else if (index.equals(BOLL)) {
                // BOLL's first label is the string KDJ repeats; its second appears in no other
                // branch.
                List<String> keys = new ArrayList<>(2);
                keys.add("kline_index_boll1");
                keys.add("kline_index_boll2");
                List<String> paramLabels = new ArrayList<>(2);
                paramLabels.add("\u65e5");
                paramLabels.add("\u5bbd\u5ea6");
                return new KlineIndex(code, keys, paramLabels);
            }else if (index.equals(DMA)) {
                List<String> keys = new ArrayList<>(2);
                keys.add("kline_index_dma1");
                keys.add("kline_index_dma2");
                keys.add("kline_index_dma3");
                List<String> paramLabels = new ArrayList<>(2);
                paramLabels.add("\u65e5");
                paramLabels.add("\u65e5");
                paramLabels.add("\u65e5");
                return new KlineIndex(code, keys, paramLabels);
            }else if (index.equals(VR)) {
                // VR, like CCI, yields a single key and a single label.
                List<String> keys = new ArrayList<>(1);
                keys.add("kline_index_vr1");
                List<String> paramLabels = new ArrayList<>(1);
                paramLabels.add("\u65e5");
                return new KlineIndex(code, keys, paramLabels);
            }else if (index.equals(VOL)) {
                // These keys use the volhs prefix rather than vol, so settings must be looked up
                // by these exact strings.
                List<String> keys = new ArrayList<>(3);
                keys.add("kline_index_volhs1");
                keys.add("kline_index_volhs2");
                keys.add("kline_index_volhs3");
                List<String> paramLabels = new ArrayList<>(3);
                paramLabels.add("\u65e5");
                paramLabels.add("\u65e5");
                paramLabels.add("\u65e5");
                return new KlineIndex(code, keys, paramLabels);
            }else if (index.equals(DMI)) {
                List<String> keys = new ArrayList<>(2);
                keys.add("kline_index_dmi1");
                keys.add("kline_index_dmi2");
                List<String> paramLabels = new ArrayList<>(2);
                paramLabels.add("\u65e5");
                paramLabels.add("\u53c2\u6570");
                return new KlineIndex(code, keys, paramLabels);
            }else if (index.equals(CCI)) {
                List<String> keys = new ArrayList<>(1);
                keys.add("kline_index_cci1");
                List<String> paramLabels = new ArrayList<>(1);
                paramLabels.add("\u65e5");
                return new KlineIndex(code, keys, paramLabels);
            }else if (index.equals(SAR)) {
                // Three keys and three labels, one label per key position.
                List<String> keys = new ArrayList<>(3);
                // SAR keys use the kline_set_ prefix instead of kline_index_, so a search by the
                // kline_index_ prefix will not find them.
                keys.add("kline_set_sar1");
                keys.add("kline_set_sar2");
                keys.add("kline_set_sar3");
                List<String> paramLabels = new ArrayList<>(3);
                paramLabels.add("\u65e5");
                paramLabels.add("\u65e5");
                paramLabels.add("\u65e5");
                return new KlineIndex(code, keys, paramLabels);
            }
        }

        // Reached for a null name, for ASI or OBV, and for any unknown or differently cased name.
        return null;
    }


}
