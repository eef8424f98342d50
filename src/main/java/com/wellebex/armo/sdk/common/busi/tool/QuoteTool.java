/*
 * Static helpers for quote calculations. Range helpers clamp an inclusive index range to the list
 * and skip null entries; the typed max and min variants return the list element itself, or null
 * when there is none. The Float variants return 0 instead when there is no value. Other helpers
 * test floats for zero, print bytes as hex and give lot sizes by market.
 */
package com.wellebex.armo.sdk.common.busi.tool;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_SAR;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 行情计算的小工具：区间最值、均值，浮点判零，证券代码字节的十六进制表示，每手股数。
 * 区间参数都是下标，闭区间[start, end]，越界部分自动截掉；区间内没有数据时返回0。
 */
public class QuoteTool
{
    /** 判零的精度 */
    public static final float EPSILON = 0.000001f;

    /** 沪深股票市场 */
    private static final int MARKET_STOCK = 0x1000;

    private QuoteTool()
    {
    }

    public static boolean isZero(float value)
    {
        // Values closer to zero than 0.000001 count as zero.
        return Math.abs(value) < EPSILON;
    }

    public static boolean isZero(double value)
    {
        return Math.abs(value) < EPSILON;
    }

    private static int from(List<? extends Number> values, int start)
    {
        // Only the start is clamped, to 0; values is not used.
        return Math.max(0, start);
    }

    private static int to(List<? extends Number> values, int end)
    {
        // The end is clamped to the last index. If the clamped start is past the end, the loops
        // below do not run at all.
        return Math.min(values.size() - 1, end);
    }

    /**
     * 区间内的最大值（按数值比较），返回列表中的那个元素；区间内没有数据时返回null
     */
    public static <T extends Number> T maxInRange(List<T> values, int start, int end)
    {
        return pick(values, start, end, true);
    }

    /**
     * 区间内的最小值（按数值比较），返回列表中的那个元素；区间内没有数据时返回null
     */
    public static <T extends Number> T minInRange(List<T> values, int start, int end)
    {
        return pick(values, start, end, false);
    }

    private static <T extends Number> T pick(List<T> values, int start, int end, boolean max)
    {
        if (values == null || values.isEmpty())
        {
            return null;
        }
        // When start is greater than end after clamping, nothing is visited and the result is
        // null.
        int s = from(values, start), e = to(values, end);
        T best = null;
        for (int i = s; i <= e; i++)
        {
            T n = values.get(i);
            if (n == null)
            {
                continue;
            }
            // Values are compared as floats. On a tie the earlier element is kept because the
            // comparison is strict.
            if (best == null || (max ? n.floatValue() > best.floatValue() : n.floatValue() < best.floatValue()))
            {
                best = n;
            }
        }
        return best;
    }

    /**
     * 抛物线指标：区间内SAR的最大值，没有数据时为0
     */
    public static Float maxSarInRange(Collection<Kline_SAR.SarObj> sarObjs, int start, int end)
    {
        return sarInRange(sarObjs, start, end, true);
    }

    /**
     * 抛物线指标：区间内SAR的最小值，没有数据时为0
     */
    public static Float minSarInRange(Collection<Kline_SAR.SarObj> sarObjs, int start, int end)
    {
        return sarInRange(sarObjs, start, end, false);
    }

    private static Float sarInRange(Collection<Kline_SAR.SarObj> sarObjs, int start, int end, boolean max)
    {
        if (sarObjs == null || sarObjs.isEmpty())
        {
            return 0f;
        }
        List<Float> values = new ArrayList<Float>(sarObjs.size());
        for (Kline_SAR.SarObj o : sarObjs)
        {
            // A null SarObj becomes a null entry, so it is skipped while later entries keep their
            // index positions.
            values.add(o == null ? null : o.getSar());
        }
        Float r = pick(values, start, end, max);
        return r == null ? 0f : r;
    }

    /**
     * 区间内大于0的值中的最小值；没有正值时返回0
     */
    public static Float minPositiveInRange(List<? extends Number> values, int start, int end)
    {
        if (values == null || values.isEmpty())
        {
            return 0f;
        }
        int s = from(values, start), e = to(values, end);
        // For example, [3, -1, 0, 2] gives 2. If no positive value exists, min stays 0 and 0 is
        // returned.
        float min = 0f;
        boolean found = false;
        for (int i = s; i <= e; i++)
        {
            Number n = values.get(i);
            if (n == null || n.floatValue() <= 0)
            {
                continue;
            }
            if (!found || n.floatValue() < min)
            {
                min = n.floatValue();
                found = true;
            }
        }
        return min;
    }

    public static Float max(List<? extends Number> values, int start, int end)
    {
        Number n = pick(values, start, end, true);
        return n == null ? 0f : n.floatValue();
    }

    public static Float min(List<? extends Number> values, int start, int end)
    {
        Number n = pick(values, start, end, false);
        return n == null ? 0f : n.floatValue();
    }

    public static Float average(List<? extends Number> values, int start, int end)
    {
        if (values == null || values.isEmpty())
        {
            return 0f;
        }
        int s = from(values, start), e = to(values, end);
        // The sum is kept in double, and nulls are left out of the count. For example, [2, null,
        // 4] averages to 3.
        double sum = 0;
        int count = 0;
        for (int i = s; i <= e; i++)
        {
            Number n = values.get(i);
            if (n != null)
            {
                sum += n.doubleValue();
                count++;
            }
        }
        return count == 0 ? 0f : (float) (sum / count);
    }

    /**
     * 字节数组的十六进制表示（大写，每字节两位），null得到空串
     */
    public static String toHexString(byte[] bytes)
    {
        if (bytes == null)
        {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes)
        {
            // The high nibble is printed before the low one. For example, byte 0x0A gives "0A" and
            // byte -1 gives "FF".
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }

    /**
     * 每手股数：沪深股票（含基金、债券）按100股一手，其他市场按1
     */
    public static float getHandMultiple(CodeInfo codeInfo)
    {
        // The market must equal 0x1000 exactly. Any other market, or a null code, gives 1.
        if (codeInfo != null && codeInfo.getMarket() == MARKET_STOCK)
        {
            return 100f;
        }
        return 1f;
    }

    /**
     * 成交量显示单位，与每手股数相同
     */
    public static int getVolumeUnit(CodeInfo codeInfo)
    {
        // The result is 100 or 1, so the int cast loses nothing.
        return (int) getHandMultiple(codeInfo);
    }
}
