/*
 * Turns numbers and digit strings into display text. The amount formatters scale a value by the
 * largest unit it exceeds (千亿 = 1e11, 亿 = 1e8, 万 = 1e4), then format it with one of the shared
 * DecimalFormat patterns. Most methods show zero as "--". formatDate and formatTime insert
 * separators into compact digit strings and return strings that already contain them unchanged.
 */
package com.wellebex.common.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * 格式化工具类
 */
public class FormatUtils {
    /**
     * These patterns group thousands with commas and keep exactly three, two or no decimals;
     * shortFormat keeps at most two decimals, drops trailing zeros and does not group.
     */
    private static DecimalFormat threeDecimalFormat = new DecimalFormat(
            "###,##0.000");
    private static DecimalFormat twoDecimalFormat = new DecimalFormat(
            "###,##0.00");
    private static DecimalFormat wholeFormat = new DecimalFormat("###,##0");
    private static DecimalFormat shortFormat = new DecimalFormat("#.##");

    /**
     * @param amount
     *            金额
     * @return 按千亿、亿、万换算并保留两位小数, 不足万时保留三位小数.
     */
    public static String formatAmount(double amount) {
        // Negative values scale by their absolute value.
        if (amount == 0) {
            return ("--");
        }
        String amountDouble;
        double wanyi = amount / 100000000000.00;
        // The checks are strict, so the scaled value must exceed 1: 123456789 gives yi =
        // 1.23456789 and "1.23亿", while exactly 10000 falls below every unit and prints
        // "10,000.000".
        if (Math.abs(wanyi) > 1) {
            amountDouble = twoDecimalFormat.format(wanyi)
                    + "千亿";
        } else {
            double yi = amount / 100000000.00;
            if (Math.abs(yi) > 1) {
                amountDouble = twoDecimalFormat.format(yi) + "亿";
            } else {
                double wan = amount / 10000.00;
                if (Math.abs(wan) > 1) {
                    amountDouble = twoDecimalFormat.format(wan) + "万";
                } else {
                    amountDouble = threeDecimalFormat.format(amount);
                }

            }

        }

        return amountDouble;
    }

    public static String formatPercent(double number) {
        // number is already a percentage and is not multiplied by 100, so 12.3 gives "12.30%".
        if (number == 0)
            return ("--");

        return twoDecimalFormat.format(number) + "%";
    }

    public static String formatWithDigits(double number, int numsAfterCrot) {

        if (number == 0)
            return ("--");

        if (numsAfterCrot == 2)
            return twoDecimalFormat.format(number);

        if (numsAfterCrot == 0)
            return wholeFormat.format(number);

        // Builds the run of zeros for the pattern: numsAfterCrot = 3 gives "%03d", then "000" and
        // "###,##0.000". A new DecimalFormat is made for each such call.
        String numFormat = String.format("%0" + numsAfterCrot + "d", 0);
        return new DecimalFormat("###,##0." + numFormat).format(number);
    }
    
    /**
     * Unlike the other formatters, zero prints as "0" rather than "--".
     */
    public static String formatWhole(double number) {
    	return wholeFormat.format(number);
	}
    
    public static String formatOrDefault(double number, String defaultPrice) {
    	
    	// Zero returns the caller's default text unchanged; any other value is rounded to a
    	// grouped whole number.
    	if (number == 0)
    		return defaultPrice;
    	
    	return wholeFormat.format(number);
	}
    
    public static String formatWholeAmount(double amount) {
        if (amount == 0) {
            return ("--");
        }
        String amountDouble;
        double wanyi = amount / 100000000000.00;
        // Same scaling as formatAmount but rounded to whole units, so 123456789 gives "1亿" and
        // 56789 gives "6万".
        if (Math.abs(wanyi) > 1) {
            amountDouble = wholeFormat.format(wanyi)
                    + "千亿";
        } else {
            double yi = amount / 100000000.00;
            if (Math.abs(yi) > 1) {
                amountDouble = wholeFormat.format(yi) + "亿";
            } else {
                double wan = amount / 10000.00;
                if (Math.abs(wan) > 1) {
                    amountDouble = wholeFormat.format(wan) + "万";
                } else {
                    amountDouble = wholeFormat.format(amount);
                }

            }
        }
        return amountDouble;
    }
    
    public static String formatDate(String dateString) {
    	// Null, inputs shorter than four characters and inputs that already contain '-' come back
    	// unchanged.
    	if (dateString == null || dateString.length() < 4
    			|| dateString.contains("-"))
    		return dateString;
    	StringBuffer stringBuffer = new StringBuffer(dateString);
    	// The second dash goes at index 7 of the grown buffer, so "abcdefgh" becomes "abcd-ef-gh",
    	// while a five-character input gets only the first dash.
    	stringBuffer.insert(4, "-");
    	if (stringBuffer.length() >= 7)
    		stringBuffer.insert(7, "-");
    	return stringBuffer.toString();
    }
    
    public static String formatTime(String timeString) {
    	// Null, inputs shorter than five characters and inputs that already contain ':' come back
    	// unchanged.
    	if (timeString == null || timeString.length() < 5
    			|| timeString.contains(":"))
    		return timeString;
    	StringBuffer stringBuffer = new StringBuffer(timeString);
    	// Both positions come from the original length: the first colon goes four from the end,
    	// and length - 1 lands two from the end because the first insert shifted the text. "93015"
    	// becomes "9:30:15" and then "09:30:15"; "143015" becomes "14:30:15" and needs no padding.
    	stringBuffer.insert(timeString.length() - 4, ":");
    	stringBuffer.insert(timeString.length() - 1, ":");
    	if (stringBuffer.length() < 8) {
    		stringBuffer.insert(0, "0");
		}

    	return stringBuffer.toString();
    }

    /**
     * There is no zero check, so 0 prints "0". 150000000 gives "1.5亿", and amounts up to 10000 go
     * through String.valueOf without grouping, so 9999 gives "9999".
     */
    public static String formatLongAmount(long amount) {

        String amountDouble;
        double wanyi = amount / 100000000000.00F;
        if (Math.abs(wanyi) > 1) {
            amountDouble = shortFormat.format(wanyi)
                    + "千亿";
        } else {
            double yi = amount / 100000000.00F;
            if (Math.abs(yi) > 1) {
                amountDouble = shortFormat.format(yi) + "亿";
            } else {
                double wan = amount / 10000.00F;
                if (Math.abs(wan) > 1) {
                    amountDouble = shortFormat.format(wan) + "万";
                } else {
                    amountDouble = String.valueOf(amount);
                }

            }

        }

        return amountDouble;
    }
    /**
     * 格式化小数位数不少于4位的数字
     */
    public static String formatDecimalString(String valueString){

        if(TextUtils.isEmpty(valueString)){
            return "--";
        }

        // decimalLength counts the point too, so only strings with at least four digits after it
        // are reformatted. "1.234" comes back as is, while "12345.6789" (decimalLength 5) becomes
        // "1.235万". Strings without a point are returned unchanged.
        int pointIndex = valueString.indexOf(".");
        if(pointIndex!=-1){
            int decimalLength = valueString.length()-pointIndex;
            if(decimalLength > 4){
                // Parsed with 0 as the default, then scaled like formatAmount but always with
                // three decimals.
                double value = StringUtils.parseDoubleOrDefault(valueString,0);
                String amountString;
                double wanyi = value / 100000000000.00;
                if (Math.abs(wanyi) > 1) {
                    amountString = threeDecimalFormat.format(wanyi) + "千亿";
                } else {
                    double yi = value / 100000000.00;
                    if (Math.abs(yi) > 1) {
                        amountString = threeDecimalFormat.format(yi) + "亿";
                    } else {
                        double wan = value / 10000.00;
                        if (Math.abs(wan) > 1) {
                            amountString = threeDecimalFormat.format(wan) + "万";
                        } else {
                            amountString = threeDecimalFormat.format(value);
                        }

                    }
                }

                return amountString;

            }
        }

        return valueString;

    }

}
