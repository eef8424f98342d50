/*
 * Holds static helpers used across the app, with almost no state: a cached screen width, an unused
 * timestamp and a main-thread Handler for toasts. Number text is checked by one regular expression
 * (isNumeric) and rounded by BigDecimal half up. Nearly every formatting overload funnels into
 * formatDecimal(int, String), so a change there reaches prices, volumes and percents alike.
 * Screen, toast and settings helpers get a Context from context(), which prefers the top activity.
 * Market tests match fixed market lists against the type code text, upper-cased, as substrings;
 * typeCodeOf first maps numeric market types to a representative type code, and many public
 * methods are plain aliases of another.
 */
package com.wellebex.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The program's everyday helpers: empty and number checks, number/price/date formatting, screen
 * units, toasts, market-type tests on the stock type codes, and settings read from the
 * configuration (app type, channel, addresses).
 *
 * Stock type codes name the market of a contract: XSHG/XSHE (stock exchanges), XSGE/SHFE,
 * XDCE/DCE, XZCE/CZCE, CCFX/CFFEX, XINE/INE, GFEX (futures exchanges), an "OPT"/"option" part for
 * options, XHKG/HK, US, and the overseas futures exchanges (COMEX, NYMEX, CBOT, CME, LME, SGX,
 * ICE ...).
 */
public class Tool {

    /** Sort keys for the ranking and sorting requests of the data centre. */
    public enum SORT {
        STOCK_CODE, STOCK_NAME, NEW_PRICE, UP_DOWN, UP_DOWN_PERCENT, VOLUME, AMOUNT, HOLD_AMOUNT
    }

    /**
     * Posts work to the main thread; showToast uses it when called from a background thread,
     * because toasts are shown on the main looper.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * has matches these as substrings of the upper-cased type code, so "DCE" also catches "XDCE",
     * and option codes that name one of these exchanges match too; isFuturesType removes options
     * afterwards.
     */
    private static final String[] FUTURES_MARKETS = {"XSGE", "SHFE", "XDCE", "DCE", "XZCE", "CZCE", "CCFX", "CFFEX", "XINE", "INE", "GFEX", "F4"};
    private static final String[] FINANCE_MARKETS = {"CCFX", "CFFEX"};
    /**
     * Also lists the Hong Kong and US stock codes, so isOverseasType is true for foreign stocks as
     * well; isOverseasCloudType subtracts FOREIGN_STOCK_MARKETS to leave only the futures markets.
     */
    private static final String[] OVERSEAS_MARKETS = {"COMEX", "NYMEX", "CBOT", "CME", "LME", "SGX", "ICE", "EUREX", "HKEX", "TOCOM", "OSE", "BMD", "XHKG", "HK", "US", "NASDAQ", "NYSE"};
    private static final String[] FOREIGN_STOCK_MARKETS = {"XHKG", "HK", "US", "NASDAQ", "NYSE", "AMEX"};
    private static final String[] INDEX_MARKETS = {"IDX", "INDEX", "MRI"};
    private static long lastRequestTime;
    /**
     * Last width read by getScreenWidth; it stays 0 until the first read, which
     * getSavedScreenWidth then triggers.
     */
    private static int savedScreenWidth;

    // ---------------------------------------------------------------- context

    private static Context context() {
        // Prefers the application context of the activity on top, so the context handed out never
        // keeps an activity alive.
        Activity top = HsActivityManager.getInstance().getCurrentActivity();
        if (top != null) {
            return top.getApplicationContext();
        }
        // With no top activity, the application object is asked; if it throws
        // IllegalStateException, the configuration's context is used instead.
        try {
            return CommonApplication.getApplication();
        } catch (IllegalStateException e) {
            return HsConfiguration.getInstance().getContext();
        }
    }

    // ---------------------------------------------------------------- empty tests

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNullOrEmpty(String s) {
        // Also treats the literal text "null" as empty, in any letter case; there is no trim, so "
        // null " is not caught.
        return s == null || s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    public static boolean isEmptyText(CharSequence s) {
        // Text of only whitespace counts as empty here, unlike isEmpty.
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean isEmptyText(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** Empty, "--", "null" or a zero number all count as no value. */
    public static boolean isEmptyValue(String s) {
        // isTrimEmpty runs first, so s is known to be non-null before trim is called; " -- " and
        // "NULL" both count as no value.
        if (isTrimEmpty(s) || "--".equals(s.trim()) || "null".equalsIgnoreCase(s.trim())) {
            return true;
        }
        // Numeric text equal to zero counts too, so "0", "0.00" and "-0" are no value; "1e-3" is
        // numeric and nonzero, so it has a value.
        return isNumber(s) && Double.parseDouble(s.trim()) == 0;
    }

    public static boolean hasValue(String s) {
        return !isEmptyValue(s);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String toSafeString(String s) {
        // Maps both null and the text "null" (any case) to "", and leaves any other text, even
        // blank, untouched.
        return s == null || "null".equalsIgnoreCase(s) ? "" : s;
    }

    /** "--" for an empty value, else the text itself. */
    public static String toDisplayString(String s) {
        return isTrimEmpty(s) ? "--" : s;
    }

    public static String toDisplayValue(String s) {
        // Catches the texts String.valueOf gives for NaN and infinite doubles, so a calculation
        // that failed shows as "--".
        if (isTrimEmpty(s) || "NaN".equals(s) || "Infinity".equals(s) || "-Infinity".equals(s)) {
            return "--";
        }
        return s;
    }

    // ---------------------------------------------------------------- number tests and parsing

    private static final Pattern NUMBER = Pattern.compile("^[-+]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][-+]?\\d+)?$");

    /** A plain decimal number, signed or not ("12", "-0.5", "3."). */
    public static boolean isNumeric(String s) {
        // Input is trimmed first. The pattern also accepts an exponent, so "1.0E-5" (what
        // String.valueOf gives for small doubles) passes and can reach BigDecimal in
        // formatDecimal; commas, inner spaces and "NaN" do not.
        return s != null && NUMBER.matcher(s.trim()).matches();
    }

    public static boolean isNumber(String s) {
        return isNumeric(s);
    }

    public static boolean isValidNumber(String s) {
        return isNumeric(s);
    }

    public static boolean isInvalidNumber(String s) {
        return !isNumeric(s);
    }

    public static boolean isInvalidNumber(double d) {
        return Double.isNaN(d) || Double.isInfinite(d);
    }

    public static boolean isInvalidNumber(float f) {
        return Float.isNaN(f) || Float.isInfinite(f);
    }

    public static boolean isZero(double d) {
        // Doubles within 1e-9 of zero count as zero, so a rounding residue such as 1e-12 left by a
        // subtraction is treated as no value.
        return Math.abs(d) < 1e-9;
    }

    /** No price: empty, not a number, or zero. */
    public static boolean isInvalidPrice(String price) {
        // isNumeric rejects null before trim is called, so null, "--" and "0.000" all count as an
        // invalid price.
        return !isNumeric(price) || isZero(Double.parseDouble(price.trim()));
    }

    public static boolean isInvalidPrice(double price) {
        // NaN and infinite values count as invalid as well as zero.
        return Double.isNaN(price) || Double.isInfinite(price) || isZero(price);
    }

    public static boolean isPriceInvalid(String price) {
        return isInvalidPrice(price);
    }

    public static int parseInt(String s, int def) {
        if (s == null) {
            return def;
        }
        try {
            // Tries an exact integer first; "12.7" fails there and falls to the double parse,
            // whose cast truncates toward zero to 12, and "-3.9" gives -3.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                // The cast clamps values beyond the int range to Integer.MAX_VALUE or MIN_VALUE
                // instead of failing. "1,000" fails both parses and gives def, because no commas
                // are removed here.
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public static int parseInt(String s) {
        return parseInt(s, 0);
    }

    public static double parseDouble(String s) {
        return parseDouble(s, 0);
    }

    public static double parseDouble(String s, double def) {
        if (s == null) {
            return def;
        }
        try {
            // Thousands separators are dropped before parsing, so "1,234.5" gives 1234.5; any
            // other text that cannot be parsed gives def.
            return Double.parseDouble(s.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static double toDouble(String s) {
        return parseDouble(s, 0);
    }

    public static float parseFloat(String s, float def) {
        // Parses as a double and narrows, so the same comma rule applies, and values beyond the
        // float range become infinite.
        return (float) parseDouble(s, def);
    }

    public static float parseFloat(String s) {
        return parseFloat(s, 0f);
    }

    public static int getNumberOrDefault(int def, String s) {
        return parseInt(s, def);
    }

    /** The digits of s (and a leading minus and one point), e.g. "12.5手" gives "12.5". */
    public static String toNumberString(String s) {
        if (s == null) {
            return "0";
        }
        // Takes only the first run of digits, with an optional leading minus and one fraction
        // part: "1,234" gives "1", "+5" gives "5", and "abc" gives "0".
        Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(s);
        return m.find() ? m.group() : "0";
    }

    public static String getNumberString(String s) {
        return toNumberString(s);
    }

    public static String getNumericPart(String s) {
        return toNumberString(s);
    }

    public static String toIntegerString(String s) {
        // The long cast truncates toward zero: "12.9手" gives "12" and "-2.5" gives "-2".
        return String.valueOf((long) parseDouble(toNumberString(s), 0));
    }

    /** The number of places after the point, e.g. "0.05" gives 2. */
    public static int getDecimalCount(String s) {
        if (s == null) {
            return 0;
        }
        String t = s.trim();
        // Exponent text is expanded first, so "1.0E-4" counts as 4 places, not 1; the isNumeric
        // check keeps text that has an E but is not a number away from BigDecimal, which would
        // throw on it.
        if ((t.contains("E") || t.contains("e")) && isNumeric(t)) { // a code type such as XSGE has none
            t = new BigDecimal(t).toPlainString();
        }
        int p = t.indexOf('.');
        if (p < 0) {
            return 0;
        }
        String frac = t.substring(p + 1);
        // Trailing zeros are not counted, so "12.50" gives 1 and "3.00" gives 0.
        while (frac.endsWith("0")) {
            frac = frac.substring(0, frac.length() - 1);
        }
        return frac.length();
    }

    public static String toPlainString(String s) {
        // Text that is not a number, null included, comes back unchanged. toPlainString matters
        // after stripping: 100 strips to 1E+2, and toPlainString turns that back into "100".
        return isNumeric(s) ? new BigDecimal(s.trim()).stripTrailingZeros().toPlainString() : s;
    }

    public static String toPlainString(double d) {
        // Goes through String.valueOf, so the double's decimal text is used and not its exact
        // binary value: 0.1 gives "0.1" and 1.0E-5 gives "0.00001".
        return new BigDecimal(String.valueOf(d)).stripTrailingZeros().toPlainString();
    }

    /** "1.500" gives "1.5", "2.0" gives "2". */
    public static String trimDecimal(String s) {
        if (!isNumeric(s)) {
            return s;
        }
        return new BigDecimal(s.trim()).stripTrailingZeros().toPlainString();
    }

    public static String removeSign(String s) {
        if (s == null) {
            return "";
        }
        // Only one leading sign is removed, and null gives "".
        return s.startsWith("+") || s.startsWith("-") ? s.substring(1) : s;
    }

    /** a - b, rounded to digits places. */
    public static String subtract(String a, String b, int digits) {
        // Both sides go through toNumberString, so unit suffixes are ignored and text that is not
        // a number counts as 0: "12.5手" minus "2" at 1 place gives "10.5". A negative digits count
        // is raised to 0.
        BigDecimal r = new BigDecimal(toNumberString(a)).subtract(new BigDecimal(toNumberString(b)));
        return r.setScale(Math.max(digits, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public static double subtractToDouble(String a, String b) {
        // Same parsing as subtract, with no rounding.
        return new BigDecimal(toNumberString(a)).subtract(new BigDecimal(toNumberString(b))).doubleValue();
    }

    // ---------------------------------------------------------------- formatting

    /** value with exactly digits places, rounded half up; "--" when value is not a number. */
    public static String formatDecimal(int digits, String value) {
        // Null or empty gives "--"; any other text that is not a number, "--" itself included, is
        // returned unchanged, so placeholders that are already formatted pass through.
        if (!isNumeric(value)) {
            return value == null || value.length() == 0 ? "--" : value;
        }
        // Rounding works on the decimal text, so "1.005" at 2 places gives "1.01" and "2" at 2
        // gives "2.00"; a negative digits count acts as 0.
        return new BigDecimal(value.trim()).setScale(Math.max(digits, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatDecimal(int digits, double value) {
        // NaN and infinities are caught here because their String.valueOf text is not numeric and
        // would otherwise be returned as it is.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "--";
        }
        // The double's shortest decimal text is rounded: 2.675 prints as "2.675" and gives "2.68"
        // at 2 places, not the 2.67 its binary value would round to.
        return formatDecimal(digits, String.valueOf(value));
    }

    public static String formatDecimal(double value, int digits) {
        return formatDecimal(digits, value);
    }

    public static String formatDecimal(float value, int digits) {
        // A float goes through its own text, so 0.1f gives "0.1" and not the digits of its widened
        // double value.
        return formatDecimal(digits, String.valueOf(value));
    }

    public static String formatDecimal(Double value, int digits) {
        // A null box gives "--" instead of being unboxed.
        return value == null ? "--" : formatDecimal(digits, value.doubleValue());
    }

    public static String formatDecimal(String value, int digits) {
        return formatDecimal(digits, value);
    }

    /** Two places. */
    public static String formatDecimal(String value) {
        return formatDecimal(2, value);
    }

    public static String formatDouble(double value, int digits) {
        return formatDecimal(digits, value);
    }

    public static String formatRoundedDecimal(double value, int digits) {
        return formatDecimal(digits, value);
    }

    public static String formatWithDigits(int digits, String value) {
        return formatDecimal(digits, value);
    }

    public static String formatNumber(int digits, String value) {
        return formatDecimal(digits, value);
    }

    public static String formatNumber(String value, int digits) {
        return formatDecimal(digits, value);
    }

    public static String formatNumber(double value, int digits) {
        return formatDecimal(digits, value);
    }

    public static String formatNumber(DecimalFormat format, float value) {
        // With no format, the float's default text is used, e.g. "1.5".
        return format == null ? String.valueOf(value) : format.format(value);
    }

    /** Two places. */
    public static String formatNumber(String value) {
        return formatDecimal(2, value);
    }

    public static String formatPrice(int digits, String price) {
        // Zero and text that is not a number show as "--"; anything else is rounded to digits
        // places by formatDecimal.
        return isInvalidPrice(price) ? "--" : formatDecimal(digits, price);
    }

    public static String formatPrice(int digits, double price) {
        // NaN, infinite and zero prices show as "--".
        return isInvalidPrice(price) ? "--" : formatDecimal(digits, price);
    }

    /** price with digits places, shown as "--" when the volume is zero (no trade yet). */
    public static String formatPrice(String price, int digits, long volume) {
        // "--" appears only when the volume is 0 and the price is also invalid; with a nonzero
        // volume a price of "0" prints as "0.00" at 2 places, and text that is not a number is
        // passed through by formatDecimal.
        return volume == 0 && isInvalidPrice(price) ? "--" : formatDecimal(digits, price);
    }

    /** ratio as percent with two places, e.g. 0.1234 gives "12.34%". */
    public static String formatPercent(double ratio) {
        // The product goes through its decimal text and is rounded to 2 places, so a small binary
        // residue in ratio * 100 does not show.
        return formatDecimal(2, ratio * 100) + "%";
    }

    /** Change with digits places, the sign as the value has it: "1.20", "-0.50", "0.00". */
    public static String formatUpDown(String value, int digits) {
        // No plus sign is added, and text that is not a number, "--" included, becomes "--".
        if (!isNumeric(value)) {
            return "--";
        }
        return formatDecimal(digits, value);
    }

    /** Large numbers with 万/亿: 123456 gives "12.35万". */
    public static String formatWithUnit(String value, int digits) {
        if (!isNumeric(value)) {
            return "--";
        }
        // v keeps its sign and only a decides the unit, so negatives get the unit too: -123456
        // gives "-12.35万".
        double v = Double.parseDouble(value.trim());
        double a = Math.abs(v);
        // From 1e8 up the value is shown in 亿: 250000000 at 2 places gives "2.50亿".
        if (a >= 1e8) {
            return formatDecimal(digits, v / 1e8) + "亿";
        }
        if (a >= 1e4) {
            return formatDecimal(digits, v / 1e4) + "万";
        }
        // Below 10000, whole values print without places ("123.0" gives "123") and values with a
        // fraction get digits places ("12.345" at 2 gives "12.35").
        return formatDecimal(a == Math.rint(a) ? 0 : digits, v);
    }

    public static String formatAmount(String value, int digits, boolean withUnit) {
        return withUnit ? formatWithUnit(value, digits) : formatDecimal(digits, value);
    }

    public static String formatAmount(double value, int digits) {
        // String.valueOf of a large double gives exponent text such as "1.5E8", which isNumeric
        // accepts, so the value still reaches the 亿 branch.
        return formatWithUnit(String.valueOf(value), digits);
    }

    public static String formatMoney(double value) {
        return formatWithUnit(String.valueOf(value), 2);
    }

    /** Volumes: whole numbers, 万/亿 above ten thousand. */
    public static String formatVolume(String value) {
        return formatWithUnit(value, 2);
    }

    public static String formatVolume(String value, int digits) {
        return formatWithUnit(value, digits);
    }

    /** volume divided by unit (hands) when unit > 0. */
    public static String formatVolume(long volume, long unit) {
        // Integer division truncates: 12345 shares at 100 per hand give 123, printed as "123"; a
        // unit of 0 or less keeps the raw volume.
        return formatWithUnit(String.valueOf(unit > 0 ? volume / unit : volume), 2);
    }

    /** Order book volumes (futures): whole numbers with 万 above ten thousand. */
    public static String fUnit(long volume, int digits) {
        return formatWithUnit(String.valueOf(volume), digits);
    }

    public static String fUnit(double volume, int digits) {
        // The cast drops any fraction before the unit is chosen: 12345.9 becomes 12345 and prints
        // "1.23万" at 2 places.
        return formatWithUnit(String.valueOf((long) volume), digits);
    }

    /** Cumulative volumes and open interest. */
    public static String cUnit(long volume, int digits) {
        return formatWithUnit(String.valueOf(volume), digits);
    }

    public static String cUnit(double volume, int digits) {
        return formatWithUnit(String.valueOf((long) volume), digits);
    }

    // ---------------------------------------------------------------- dates

    public static String formatDate(String pattern, Date date) {
        // A new formatter on each call, using the default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** "yyyyMMdd" or "yyyyMMddHHmmss" text as "yyyy-MM-dd" / "yyyy-MM-dd HH:mm:ss". */
    public static String formatDate(String s) {
        if (s == null) {
            return "";
        }
        String t = s.trim();
        // Only text that starts with eight digits is reformatted as yyyy-MM-dd; anything else,
        // such as "--" or a shorter string, comes back trimmed.
        if (t.length() >= 8 && t.substring(0, 8).matches("\\d{8}")) {
            String d = t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6, 8);
            // The time is added only when the next six characters are all digits, so a
            // 12-character text keeps only its date part.
            if (t.length() >= 14 && t.substring(8, 14).matches("\\d{6}")) {
                d += " " + t.substring(8, 10) + ":" + t.substring(10, 12) + ":" + t.substring(12, 14);
            }
            return d;
        }
        return t;
    }

    public static String formatDate(long millis) {
        return formatDate("yyyy-MM-dd", new Date(millis));
    }

    public static String formatDateTime(long millis) {
        return formatDate("yyyy-MM-dd HH:mm:ss", new Date(millis));
    }

    public static String formatCalendar(Calendar calendar) {
        return formatDate("yyyyMMdd", calendar.getTime());
    }

    /** The day as yyyyMMdd (TradeWithDateActivity compares it as a number with its date fields). */
    public static String getDateString(Calendar calendar) {
        return formatDate("yyyyMMdd", calendar.getTime());
    }

    /** Millis (or a "HHmmss" text) as time of day HH:mm:ss. */
    public static String formatTime(Long millis) {
        // Null gives "" rather than a default time; millis are read in the device's default time
        // zone.
        return millis == null ? "" : formatDate("HH:mm:ss", new Date(millis));
    }

    public static String formatTime(String hhmmss) {
        if (hhmmss == null) {
            return "";
        }
        String t = hhmmss.trim();
        // Five digits are a morning time without its leading zero: "93000" gives "09:30:00".
        if (t.matches("\\d{5,6}")) {
            if (t.length() == 5) {
                t = "0" + t;
            }
            return t.substring(0, 2) + ":" + t.substring(2, 4) + ":" + t.substring(4, 6);
        }
        // Three or four digits are hours and minutes: "930" gives "09:30"; any other text is
        // returned trimmed.
        if (t.matches("\\d{3,4}")) {
            if (t.length() == 3) {
                t = "0" + t;
            }
            return t.substring(0, 2) + ":" + t.substring(2, 4);
        }
        return t;
    }

    public static String getCurrentTime() {
        return formatDate("HH:mm:ss", new Date());
    }

    public static String getCurrentDate() {
        return formatDate("yyyyMMdd", new Date());
    }

    public static String getDayOfWeekText(int dayOfWeek) {
        // The index dayOfWeek - 1 follows Calendar.DAY_OF_WEEK, where 1 is Sunday; values outside
        // 1..7 give "".
        String[] names = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        return dayOfWeek >= 1 && dayOfWeek <= 7 ? names[dayOfWeek - 1] : "";
    }

    /** Minutes from open to close, both as hhmm; sessions over midnight wrap. */
    public static int getMinutesBetween(int open, int close) {
        // hhmm is split by integer division: 2130 is 21 h 30 min, 1290 minutes after midnight.
        int o = open / 100 * 60 + open % 100;
        int c = close / 100 * 60 + close % 100;
        int d = c - o;
        // A negative difference means the close falls after midnight: open 2100 and close 230 give
        // 150 - 1260 = -1110, plus 1440 makes 330 minutes.
        return d < 0 ? d + 24 * 60 : d;
    }

    public static void saveRequestTime(long seconds) {
        lastRequestTime = seconds;
    }

    /** -1, 0 or 1 as version a ("6.1.5") is lower, equal or higher than b. */
    public static int compareVersion(String a, String b) {
        if (a == null || b == null) {
            // A null version sorts below any version that is not null, and two nulls are equal.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing parts count as 0, so "6.1" equals "6.1.0" and is below "6.1.5"; parts that
            // are not numbers, such as "beta", also read as 0 through parseInt.
            int xi = i < x.length ? parseInt(x[i], 0) : 0;
            int yi = i < y.length ? parseInt(y[i], 0) : 0;
            if (xi != yi) {
                return xi < yi ? -1 : 1;
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- screen

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds positive values to nearest: 10 dp at density 2.75 is
        // 27.5, giving 28.
        return (int) (dp * context().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(int dp) {
        return dpToPx((float) dp);
    }

    public static int dip2px(Context ctx, float dp) {
        // Same rounding as dpToPx, but uses the caller's context, so it does not depend on
        // context().
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(int dp) {
        return dpToPx((float) dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int pxToDip(float px) {
        // Reverse of dpToPx, with the same round-to-nearest step.
        return (int) (px / context().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(float sp) {
        // The cast truncates here, unlike the rounding in dpToPx.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context().getResources().getDisplayMetrics());
    }

    /** A text size (sp) that gives px on this screen. */
    public static int toTextSize(float px) {
        // Divides by scaledDensity, which includes the user's font scale, so the result gets
        // smaller when the system font is enlarged.
        return (int) (px / context().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float getDimension(int dimenId) {
        return context().getResources().getDimension(dimenId);
    }

    public static int getScreenWidth() {
        int w = context().getResources().getDisplayMetrics().widthPixels;
        // Every read refreshes the cache, so a rotation shows up the next time this is called.
        savedScreenWidth = w;
        return w;
    }

    public static int getSavedScreenWidth() {
        // Reads the display only while nothing is cached yet.
        return savedScreenWidth > 0 ? savedScreenWidth : getScreenWidth();
    }

    public static int getScreenHeight() {
        return context().getResources().getDisplayMetrics().heightPixels;
    }

    /** [width * wScale, height * hScale] in pixels. */
    public static List<Integer> getScreenSize(Context ctx, double wScale, double hScale) {
        // A null ctx falls back to context(). The scaled sizes truncate: 1080 px wide at 0.8 gives
        // 864.
        DisplayMetrics dm = (ctx != null ? ctx : context()).getResources().getDisplayMetrics();
        List<Integer> size = new ArrayList<>();
        size.add((int) (dm.widthPixels * wScale));
        size.add((int) (dm.heightPixels * hScale));
        return size;
    }

    public static List<Integer> getWindowSize(Context ctx, double wScale, double hScale) {
        return getScreenSize(ctx, wScale, hScale);
    }

    public static List<Integer> getScaledScreenSize(Context ctx, double wScale, double hScale) {
        return getScreenSize(ctx, wScale, hScale);
    }

    public static int getStatusBarHeight() {
        Context c = context();
        // Looks up the platform's own dimen by name; when it is absent, 24 dp converted by dpToPx
        // is used.
        int id = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? c.getResources().getDimensionPixelSize(id) : dpToPx(24f);
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Small screens (under 720 px high) get lower rows. */
    public static boolean needReduceHeight() {
        // Compares the raw height in pixels against 1280.
        return getScreenHeight() < 1280;
    }

    /** Height of a text line drawn with paint. */
    public static int getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent - ascent is the full line height, rounded up to whole
        // pixels.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /** The text size (sp) that lets text fit: max for short texts, down to min for long ones. */
    public static int getFitTextSize(int max, int min, String text) {
        int len = text == null ? 0 : text.length();
        // Each two characters past eight take one off max, never going below min: max 16, min 12
        // and 14 characters give 16 - 3 = 13. Null text counts as length 0.
        return len <= 8 ? max : Math.max(min, max - (len - 8) / 2);
    }

    /** Sets a ListView inside a ScrollView to the height of all its rows. */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built with a null convertView and measured with 0, 0, an unspecified
            // size with no bound.
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        // Dividers sit only between rows, hence count - 1 of them; an empty adapter gives height
        // 0.
        lp.height = total + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(lp);
    }

    public static boolean isSoftKeyboardShown() {
        Activity a = HsActivityManager.getInstance().getCurrentActivity();
        if (a == null) {
            return false;
        }
        View root = a.getWindow().getDecorView();
        android.graphics.Rect r = new android.graphics.Rect();
        root.getWindowVisibleDisplayFrame(r);
        // The keyboard counts as shown when more than a quarter of the window's height lies below
        // the visible frame.
        return root.getHeight() - r.bottom > root.getHeight() / 4;
    }

    // ---------------------------------------------------------------- toasts and app state

    public static void showToast(final String msg) {
        // A null message is dropped without a toast.
        if (msg == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Context c = context();
                if (c != null) {
                    Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Runs at once on the main thread; other threads post to MAIN so the toast is made on the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void showToastById(int resId) {
        // The string is resolved on the calling thread before showToast moves to the main thread.
        showToast(context().getString(resId));
    }

    public static void showMessage(String msg) {
        showToast(msg);
    }

    public static void showMessageDialog(String msg) {
        showToast(msg);
    }

    /** A message shown over context (a toast). */
    public static void showMessage(Context ctx, String msg) {
        showToast(msg);
    }

    public static void showMessageDialog(Context ctx, String msg) {
        showToast(msg);
    }

    public static Activity getTopActivity() {
        return HsActivityManager.getInstance().getCurrentActivity();
    }

    public static boolean isForeground(Activity activity) {
        // True only when activity is the exact instance on top and is not finishing; null gives
        // false.
        return activity != null && activity == HsActivityManager.getInstance().getCurrentActivity() && !activity.isFinishing();
    }

    public static boolean isInForeground(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing activity service or process list counts as not in the foreground.
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
            if (p.processName.equals(ctx.getPackageName())) {
                // Only the process whose name equals the package name is checked; if no such entry
                // is found, the loop ends and false is returned.
                return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isWeiboInstalled(Context ctx) {
        try {
            // The package counts as installed when the package manager knows the package name used
            // here; NameNotFoundException means it is not.
            ctx.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Deletes a folder and everything under it. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        // listFiles gives null for a plain file or a folder that cannot be read, so such an entry
        // is deleted directly.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File f : children) {
                // Results for the children are not checked; the return value is only whether dir
                // itself was deleted, which fails while any child remains.
                deleteDir(f);
            }
        }
        return dir.delete();
    }

    /** Writes data to <external storage>/<folder>/<name>; true when written. */
    public static boolean saveFile(byte[] data, String folder, String name) {
        // A null folder writes straight into the root of external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), folder == null ? "" : folder);
        // The folder has to exist or be created first; otherwise false is returned without any
        // write.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            // An existing file with that name is overwritten, not appended to.
            out = new FileOutputStream(new File(dir, name));
            out.write(data);
            return true;
        } catch (IOException e) {
            HsLog.error("Tool", e.getMessage());
            return false;
        } finally {
            if (out != null) {
                try {
                    // A failure on close is ignored, so a write that went through still returns
                    // true.
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static int getImageDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // Only the three rotation tags map to degrees; mirrored or other orientations, and
            // files that cannot be read, give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        // Multiples of 360, including 0 and -360, return the same bitmap instance; any other angle
        // makes a new filtered copy and leaves the original as it is.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    // ---------------------------------------------------------------- device

    public static String getLocalIpAddress() {
        try {
            // Returns the first IPv4 address that is not loopback, in the order the interfaces are
            // listed; IPv6 addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a null interface list, is logged and the loopback text below
            // is returned.
            HsLog.error("Tool", String.valueOf(e.getMessage()));
        }
        return "127.0.0.1";
    }

    public static String getMacAddress() {
        try {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            while (all != null && all.hasMoreElements()) {
                NetworkInterface ni = all.nextElement();
                byte[] mac = ni.getHardwareAddress();
                // Only the interface named wlan0 with a hardware address is used.
                if (mac == null || mac.length == 0 || !"wlan0".equals(ni.getName())) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte prints as two upper-case hex digits and a colon; the trailing
                    // colon is cut off below.
                    sb.append(String.format("%02X:", b));
                }
                sb.setLength(sb.length() - 1);
                return sb.toString();
            }
        } catch (Exception e) {
            HsLog.error("Tool", String.valueOf(e.getMessage()));
        }
        // The fixed text returned when no such interface or address is found.
        return "02:00:00:00:00:00";
    }

    public static String getMac() {
        return getMacAddress();
    }

    public static String getDeviceId() {
        // Null becomes "" so that the result can be concatenated.
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The terminal description the trade server wants with each login (IP, MAC, device id). */
    public static String getClientInfo() {
        // Each part has its own fallback, so the text always holds all three fields, even with no
        // network.
        return "IP:" + getLocalIpAddress() + ";MAC:" + getMacAddress() + ";IMEI:" + getDeviceId();
    }

    /** MD5 hex digest of text. */
    public static String digest(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Null text is hashed as the empty string; the text is encoded as UTF-8.
            byte[] d = md.digest((text == null ? "" : text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                // Lower-case hex, two digits per byte, which gives 32 characters for MD5.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure gives "" instead of throwing.
            return "";
        }
    }

    /** The signature parameter of the web API: the MD5 of the query text and the app key. */
    public static String getMacCode(String params) {
        // The hashed text is params followed by "&key=" and the configured key; toMacCode appends
        // only the digest, never the key.
        return digest(params + "&key=" + HsConfiguration.getInstance().getParamConfig().getConfig("web_api_key"));
    }

    /** params with its signature appended as &mac=... */
    public static String toMacCode(String params) {
        return params + "&mac=" + getMacCode(params);
    }

    /** text encoded as the web API takes protected values (HsEncrypt). */
    public static String encrypt(String text) {
        return HsEncrypt.encode(text);
    }

    /** A mobile number with its middle digits hidden: 138****1234. */
    public static String encodeMobile(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            // Numbers shorter than 7 characters come back unchanged, and null gives "".
            return mobile == null ? "" : mobile;
        }
        // Keeps the first three and last four characters and puts exactly four asterisks between
        // them, whatever the length of the middle.
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /** The send/receive keys of the trade link, from the configuration. */
    public static byte[] getSendKey() {
        // A missing configuration gives an empty array; getBytes uses the platform's default
        // charset.
        return param("trade_send_key").getBytes();
    }

    public static byte[] getRecvKey() {
        return param("trade_recv_key").getBytes();
    }

    // ---------------------------------------------------------------- configuration values

    private static String param(String key) {
        HsConfiguration c = HsConfiguration.getInstance();
        // A missing parameter set or key reads as "" rather than null, so callers can concatenate
        // the result or call equals on it without a null check.
        if (c.getParamConfig() == null) {
            return "";
        }
        String v = c.getParamConfig().getConfig(key);
        return v == null ? "" : v;
    }

    public static String getAppType() {
        return param("app_type");
    }

    public static String getAppCode() {
        return param("app_code");
    }

    public static String getAppId() {
        return param("app_id");
    }

    public static String getVersionType() {
        return param("version_type");
    }

    public static String getBrokerCode() {
        return param("broker_code");
    }

    public static String getAppFlavor() {
        return param("app_flavor");
    }

    /** The channel of this build: the UMENG_CHANNEL meta-data, else the configured one. */
    public static String getChannel() {
        Context c = context();
        try {
            ApplicationInfo ai = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
            // The manifest meta-data value is used before the configured channel; any failure
            // while reading it falls through to the configuration.
            if (ai.metaData != null && ai.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf because a meta-data value can be a number rather than text.
                return String.valueOf(ai.metaData.get("UMENG_CHANNEL"));
            }
        } catch (Exception ignored) {
        }
        return param("channel");
    }

    public static String getAppChannel() {
        return getChannel();
    }

    public static String getChannelId() {
        return getChannel();
    }

    public static String getAlertChannel() {
        return getChannel();
    }

    public static String getConditionQueryUrl() {
        return param("condition_query_url");
    }

    public static String getConditionOrderUrl() {
        return param("condition_order_url");
    }

    public static String getConditionOrderUrl(String code) {
        return getConditionOrderUrlForCode(code);
    }

    public static String getConditionOrderUrlForCode(String code) {
        String url = getConditionOrderUrl();
        // Adds "?" or "&" depending on whether the address already has a query part; a null code
        // adds an empty value.
        return url + (url.contains("?") ? "&" : "?") + "contract_code=" + nullToEmpty(code);
    }

    /** Ready for parameters: TradeMoreActivity appends "&contract_code=" to it. */
    public static String getConditionBillUrl() {
        String url = param("condition_bill_url");
        // The result always holds a "?", so callers can append "&name=value" pairs directly.
        return url.contains("?") ? url : url + "?";
    }

    public static String getStopProfitLossUrl() {
        return param("stop_profit_loss_url");
    }

    public static String getStopProfitLossUrl(String code, String direction) {
        String url = getStopProfitLossUrl();
        // Both values follow the right separator, and null values become empty text.
        return url + (url.contains("?") ? "&" : "?") + "contract_code=" + nullToEmpty(code) + "&entrust_bs=" + nullToEmpty(direction);
    }

    public static String getStopProfitUrl() {
        return param("stop_profit_url");
    }

    /** A configured page address; relative ones are put under the web server address. */
    public static String formatUrl(Context ctx, String url) {
        if (url == null) {
            return "";
        }
        // Absolute http, https and file addresses are returned unchanged.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return url;
        }
        String base = param("web_server_url");
        // Exactly one slash joins base and url: a base ending in "/" with "/a" drops one slash,
        // and a base without one with "a" adds one.
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        return base + (base.endsWith("/") || url.startsWith("/") ? "" : "/") + url;
    }

    // ---------------------------------------------------------------- trade login state

    public static boolean isTradeLogin() {
        // A missing trade configuration counts as not logged in.
        return HsConfiguration.getInstance().getTradeInfoConfig() != null
                && HsConfiguration.getInstance().getTradeInfoConfig().isTradeLogin();
    }

    public static boolean isAccountBound() {
        return HsConfiguration.getInstance().getRuntimeConfig() != null
                && HsConfiguration.getInstance().getRuntimeConfig().isAccountBound();
    }

    public static boolean isBindAccountLogin() {
        // Needs both a bound account and an active trade login.
        return isAccountBound() && isTradeLogin();
    }

    /** User login done (mobile verified). */
    public static boolean isVerified() {
        return HsConfiguration.getInstance().getRuntimeConfig() != null
                && HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn();
    }

    /** Dialogs are held back while the trade lock screen is up. */
    public static boolean isDialogSuppressed() {
        Activity a = getTopActivity();
        // True when there is no top activity, or the top one is finishing.
        return a == null || a.isFinishing();
    }

    public static void clearSession() {
        // With no trade configuration there is nothing to clear.
        if (HsConfiguration.getInstance().getTradeInfoConfig() != null) {
            HsConfiguration.getInstance().getTradeInfoConfig().clearSession();
        }
    }

    // ---------------------------------------------------------------- codes and markets

    private static boolean has(String typeCode, String[] markets) {
        if (typeCode == null) {
            return false;
        }
        // Upper-cased with Locale.US so the result does not depend on the device language; each
        // market is a substring test, so "SHFE.OPT" matches "SHFE".
        String t = typeCode.toUpperCase(Locale.US);
        for (String m : markets) {
            if (t.contains(m)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOption(String typeCode) {
        // "OPT" or "option" in any letter case marks an option.
        return typeCode != null && (typeCode.toUpperCase(Locale.US).contains("OPT") || typeCode.toLowerCase(Locale.US).contains("option"));
    }

    public static boolean isOptionType(String typeCode) {
        return isOption(typeCode);
    }

    public static boolean isOptionStockType(String typeCode) {
        return isOption(typeCode) && isStockType(typeCode);
    }

    /** Options on futures (an option code of a futures exchange). */
    public static boolean isFutureOption(String typeCode) {
        // Both tests have to hold: "XDCE.OPT" is an option on futures, "XSHG.OPT" is not.
        return isOption(typeCode) && has(typeCode, FUTURES_MARKETS);
    }

    public static boolean isFuturesOptionType(String typeCode) {
        return isFutureOption(typeCode);
    }

    public static boolean isStockOptionMarket(String typeCode) {
        return isOption(typeCode) && isStockType(typeCode);
    }

    public static boolean isOptionCode(String code) {
        // Tests the contract code, not the type: three or four digits, an optional dash, C or P,
        // another optional dash and digits, as in "m2405-C-3000".
        return code != null && code.matches(".*\\d{3,4}-?[CPcp]-?\\d+.*");
    }

    public static boolean isFuturesType(String typeCode) {
        // Option codes of a futures exchange are left out here; isFutureOption counts them
        // instead.
        return has(typeCode, FUTURES_MARKETS) && !isOption(typeCode);
    }

    public static boolean isFuturesType(int codeType) {
        // Reads only the top four bits of the numeric type, where 0x4000 marks futures.
        return (codeType & 0xF000) == 0x4000;
    }

    public static boolean isFutures(String typeCode) {
        return isFuturesType(typeCode);
    }

    public static boolean isFutures(Stock stock) {
        return stock != null && isFuturesType(stock.getStockTypeCode());
    }

    public static boolean isFuture(String typeCode) {
        return isFuturesType(typeCode);
    }

    public static boolean isFuture(Stock stock) {
        return isFutures(stock);
    }

    public static boolean isFuturesStockType(String typeCode) {
        return isFuturesType(typeCode);
    }

    public static boolean isCommodityType(String typeCode) {
        // Futures from any exchange other than the financial futures one.
        return isFuturesType(typeCode) && !isFinanceType(typeCode);
    }

    /** Financial futures (CFFEX). */
    public static boolean isFinanceType(String typeCode) {
        return has(typeCode, FINANCE_MARKETS);
    }

    public static boolean isFinancialFuturesType(String typeCode) {
        return isFinanceType(typeCode);
    }

    public static boolean isGoldExchangeType(String typeCode) {
        // "XSGE" contains "SGE", so it is left out explicitly to keep futures codes away from this
        // test.
        return typeCode != null && (typeCode.toUpperCase(Locale.US).contains("SGE") && !typeCode.toUpperCase(Locale.US).contains("XSGE"));
    }

    public static boolean isStockType(String typeCode) {
        // Unlike has, this test is case-sensitive and needs the upper-case codes.
        return typeCode != null && (typeCode.contains("XSHG") || typeCode.contains("XSHE"));
    }

    public static boolean isKnownStockType(String typeCode) {
        // Null gives false in every one of these tests.
        return isStockType(typeCode) || isFuturesType(typeCode) || isOption(typeCode) || isOverseasType(typeCode);
    }

    public static boolean isSupportedStockType(String typeCode) {
        return isKnownStockType(typeCode);
    }

    public static boolean isFundType(String typeCode) {
        // The test ignores letter case.
        return typeCode != null && typeCode.toUpperCase(Locale.US).contains("FUND");
    }

    public static boolean isIndexType(String typeCode) {
        return has(typeCode, INDEX_MARKETS);
    }

    public static boolean isIndex(String typeCode) {
        return isIndexType(typeCode);
    }

    /** Overseas futures and stock markets. */
    public static boolean isOverseasType(String typeCode) {
        return has(typeCode, OVERSEAS_MARKETS);
    }

    /** Overseas markets served by the cloud quote (not the local quote server). */
    public static boolean isOverseasCloudType(String typeCode) {
        // "COMEX" is a cloud type; "XHKG" and "US" are overseas but also foreign stocks, so they
        // are not.
        return isOverseasType(typeCode) && !isForeignStock(typeCode);
    }

    public static boolean isCloudQuoteType(String typeCode) {
        return isOverseasCloudType(typeCode);
    }

    public static boolean isForeignStock(String typeCode) {
        return has(typeCode, FOREIGN_STOCK_MARKETS);
    }

    public static boolean isForeignStockType(String typeCode) {
        return isForeignStock(typeCode);
    }

    public static boolean isOtherForeignStockType(String typeCode) {
        // typeCode is not null here, because isForeignStock is false for null and && stops there;
        // "HK" and "XHKG" are left out.
        return isForeignStock(typeCode) && !typeCode.toUpperCase(Locale.US).contains("HK");
    }

    public static boolean isWebQuoteMarket(String typeCode) {
        return isForeignStock(typeCode);
    }

    public static boolean isWebQuoteBlocked(String typeCode) {
        // Blocked only when the configuration holds exactly "false"; a missing value gives "" and
        // leaves the quote open.
        return isWebQuoteMarket(typeCode) && "false".equals(param("web_quote_enable"));
    }

    /** Markets served by the H5 quote session (H5DataCenter): all but the overseas cloud quote ones. */
    public static boolean isH5QuoteType(String typeCode) {
        // Null and unknown types count as H5 types, since they are not cloud types.
        return !isCloudQuoteType(typeCode);
    }

    public static boolean isH5ExtraQuoteType(String typeCode) {
        return isForeignStock(typeCode);
    }

    /** Five levels of bid/ask for stocks, options and futures. */
    public static boolean isFiveGearType(String typeCode) {
        return isStockType(typeCode) || isOption(typeCode) || isFuturesType(typeCode);
    }

    public static boolean supportsOrderBook(String typeCode) {
        // Every type except indexes, including null and unknown ones.
        return !isIndexType(typeCode);
    }

    /** Stocks and indexes compare with the previous close, futures with the previous settlement. */
    public static boolean comparesWithPrevClose(String typeCode) {
        // Futures compare with settlement unless they are also overseas; everything that is not
        // futures, null included, compares with the previous close.
        return !isFuturesType(typeCode) || isOverseasType(typeCode);
    }

    public static boolean isPrevCloseCompareType(String typeCode) {
        return comparesWithPrevClose(typeCode);
    }

    public static boolean isComputedPercentType(String typeCode) {
        return comparesWithPrevClose(typeCode);
    }

    /** Futures volumes are cumulative per day. */
    public static boolean isCumulativeVolumeType(String typeCode) {
        return isFuturesType(typeCode);
    }

    /** Stock volumes come in shares and are shown in hands. */
    public static boolean isVolumeInShares(String typeCode) {
        return isStockType(typeCode);
    }

    public static boolean isVolumeInYuan(String typeCode) {
        return isFundType(typeCode);
    }

    public static boolean usesMarketTradeTimes(String typeCode) {
        return isFuturesType(typeCode) || isStockType(typeCode);
    }

    public static boolean hasTradeTimes(String typeCode) {
        return usesMarketTradeTimes(typeCode);
    }

    /** Ticks of the night session need an offset of one day. */
    public static boolean needsTickOffset(String typeCode) {
        // Only commodity futures; financial futures and other markets need no offset.
        return isCommodityType(typeCode);
    }

    public static boolean isTradeAllowedType(String typeCode) {
        // Futures and options on futures are allowed; stocks, stock options and overseas codes are
        // not.
        return isFuturesType(typeCode) || isFutureOption(typeCode);
    }

    public static boolean isTradeRestricted(String typeCode) {
        return !isTradeAllowedType(typeCode);
    }

    public static boolean isKlineRestrictedType(String typeCode) {
        return isOverseasCloudType(typeCode);
    }

    public static boolean isLimitedKlineType(String typeCode) {
        return isKlineRestrictedType(typeCode);
    }

    public static boolean isSingleCharPeriodType(String typeCode) {
        return isOverseasType(typeCode);
    }

    public static boolean isNotSwitchable(String typeCode) {
        return isIndexType(typeCode);
    }

    public static boolean isNativeDetailType(String typeCode) {
        return isKnownStockType(typeCode);
    }

    public static boolean isNativeDetailSubType(String typeCode) {
        return isFuturesType(typeCode) || isOption(typeCode);
    }

    public static boolean isPositionStockType(String typeCode) {
        return isFuturesType(typeCode) || isOption(typeCode);
    }

    public static boolean isFilteredObjectType(String typeCode) {
        return isIndexType(typeCode);
    }

    public static boolean isExcludedStockType(String typeCode) {
        return isIndexType(typeCode);
    }

    public static boolean isSpecialStockType(String typeCode) {
        return isFinanceType(typeCode);
    }

    public static boolean isSpecialStockTypeExt(String typeCode) {
        // Adds the gold exchange codes to the financial futures ones.
        return isFinanceType(typeCode) || isGoldExchangeType(typeCode);
    }

    public static boolean isSpecialCodeType(String typeCode) {
        return isFinanceType(typeCode);
    }

    /** Futures (commodity and financial), whose K-line StockKlineView loads on bind. */
    public static boolean isSpecialTypeA(String typeCode) {
        return isFuturesType(typeCode);
    }

    /** Stock markets. */
    public static boolean isSpecialTypeB(String typeCode) {
        return isStockType(typeCode);
    }

    /** Overseas cloud quote markets. */
    public static boolean isSpecialTypeC(String typeCode) {
        return isOverseasCloudType(typeCode);
    }

    /** Foreign stock markets. */
    public static boolean isSpecialTypeD(String typeCode) {
        return isForeignStock(typeCode);
    }

    public static boolean isSpecialKlineCode(String typeCode) {
        return isOverseasCloudType(typeCode);
    }

    public static boolean isSupportedTypeCode(String typeCode) {
        return isFuturesType(typeCode) || isOption(typeCode);
    }

    public static boolean isLocalTypeCode(String typeCode) {
        return isStockType(typeCode);
    }

    public static boolean isExtendedTypeCode(String typeCode) {
        return isOverseasType(typeCode);
    }

    public static boolean isIncludedTypeCode(String typeCode) {
        // True for futures, options, stocks or any overseas market.
        return isSupportedTypeCode(typeCode) || isLocalTypeCode(typeCode) || isExtendedTypeCode(typeCode);
    }

    /** Codes the search list and watch list leave out: combinations and empty codes. */
    public static boolean isExcludedCode(CodeInfo codeInfo) {
        // A code containing "&" is a combination; null and blank codes are excluded as well.
        return codeInfo == null || codeInfo.getCode() == null || codeInfo.getCode().trim().length() == 0
                || codeInfo.getCode().contains("&");
    }

    public static boolean isExcluded(CodeInfo codeInfo) {
        return isExcludedCode(codeInfo);
    }

    /** Continuous contracts (主力/连续) end in 888 or 999, or in 00 after the product letters. */
    public static boolean isContinuousContract(CodeInfo codeInfo) {
        if (codeInfo == null || codeInfo.getCode() == null) {
            return false;
        }
        String c = codeInfo.getCode().toUpperCase(Locale.US);
        // Checked on the upper-cased code: "rb888", "IF00" and "A0" count, "RB2405" does not.
        // [A-Z]+0{1,2} has to match the whole code.
        return c.endsWith("888") || c.endsWith("999") || c.matches("[A-Z]+0{1,2}") || c.contains("MAIN");
    }

    public static boolean isShowCodeType(String typeCode) {
        return isStockType(typeCode) || isOption(typeCode);
    }

    public static boolean shouldShowCode(String typeCode) {
        return isShowCodeType(typeCode);
    }

    public static boolean showsCodeAsName(String typeCode) {
        return isOption(typeCode);
    }

    public static boolean isCodeDisplayed(String typeCode) {
        return isShowCodeType(typeCode);
    }

    public static boolean isCodeDisplayStockType(String typeCode) {
        return isShowCodeType(typeCode);
    }

    public static boolean isCodeDisplayedStockType(String typeCode) {
        return isShowCodeType(typeCode);
    }

    public static boolean displaysCode(String typeCode) {
        return isShowCodeType(typeCode);
    }

    /** The contract code without an exchange suffix, upper-cased: "rb2405.SHFE" gives "RB2405". */
    public static String getPureContractCode(String code) {
        return normalizeCode(code);
    }

    /** The product letters of a contract code: "rb2405" gives "RB". */
    private static String getProductCode(String code) {
        if (code == null) {
            return "";
        }
        Matcher m = Pattern.compile("^[A-Za-z]+").matcher(code.trim());
        // Without leading letters, as with an all-digit stock code, the whole trimmed code is
        // returned upper-cased.
        return m.find() ? m.group().toUpperCase(Locale.US) : code.trim().toUpperCase(Locale.US);
    }

    public static String stripCode(String code) {
        return normalizeCode(code);
    }

    public static String extractTypeNumber(String code) {
        return toNumberString(code);
    }

    /** Upper case and trimmed, without an exchange suffix (".SHFE"). */
    public static String normalizeCode(String code) {
        if (code == null) {
            return "";
        }
        String c = code.trim();
        int dot = c.indexOf('.');
        // dot > 0 leaves text that starts with a dot whole instead of cutting it to "".
        if (dot > 0) {
            c = c.substring(0, dot);
        }
        return c.toUpperCase(Locale.US);
    }

    public static String formatCode(String code) {
        return normalizeCode(code);
    }

    public static String formatContractCode(String code) {
        return normalizeCode(code);
    }

    public static String formatStockCode(String code) {
        return normalizeCode(code);
    }

    public static String formatTitle(String code) {
        return normalizeCode(code);
    }

    public static String formatStockName(String name) {
        return name == null ? "" : name.trim();
    }

    /** The underlying of an option code: "m2405-C-3000" gives "m2405". */
    public static String toUnderlyingCode(String optionCode) {
        if (optionCode == null) {
            return "";
        }
        // Leading letters followed by three or four digits; with no match the input is returned as
        // given, not trimmed.
        Matcher m = Pattern.compile("^[A-Za-z]+\\d{3,4}").matcher(optionCode.trim());
        return m.find() ? m.group() : optionCode;
    }

    public static String getMainContractCode(String code) {
        // "rb2405" gives "RB888", and a null code gives "888".
        return getProductCode(code) + "888";
    }

    /**
     * The code facts of the product of code (from the code file), or null; asked for a contract (rb2405),
     * the entry is that contract's: its code is the product code in the exchange's case plus the month.
     */
    public static CodeMessage getCodeMessage(String code) {
        if (code == null) {
            return null;
        }
        // Looked up first by the product letters, upper-cased: "rb2405" gives "RB".
        String key = getProductCode(code);
        CodeMessage m = HsConfiguration.getInstance().getCodeMessages().get(key);
        if (m == null) {
            // With no product entry, the whole code upper-cased is tried, and that entry is
            // returned without forContract.
            m = HsConfiguration.getInstance().getCodeMessages().get(code.toUpperCase(Locale.US));
        } else if (code.trim().length() > key.length() && m.getProdCode().length() > 0) {
            // For a code longer than its product letters, the entry is rebuilt for the contract
            // from prodCode, in the exchange's letter case, plus the rest of the given code:
            // "RB2405" with prodCode "rb" asks for "rb2405".
            m = m.forContract(m.getProdCode() + code.trim().substring(key.length()));
        }
        return m;
    }

    public static String getContractName(String code) {
        CodeMessage m = getCodeMessage(code);
        if (m == null) {
            return code == null ? "" : code;
        }
        // The product name followed by the code with its leading letters removed: "rb2405" gives
        // the product name plus "2405".
        return m.getProdName() + code.replaceAll("^[A-Za-z]+", "");
    }

    public static String getBackupContractName(String code) {
        CodeMessage m = getCodeMessage(code);
        // The extended name is used when it is not empty; with no entry the code itself, or "" for
        // null.
        return m == null ? nullToEmpty(code) : m.getProdNameExt().length() > 0 ? m.getProdNameExt() : m.getProdName();
    }

    public static String getContractDisplayName(String code) {
        return getContractName(code);
    }

    /** Places after the point of the price step of code's product; 2 when unknown. */
    public static int getPriceDigits(String code) {
        CodeMessage m = getCodeMessage(code);
        // A step of 0.5 gives 1, a step of 1.0 gives 0 because trailing zeros are dropped, and a
        // step that prints as "1.0E-4" gives 4.
        return m == null ? 2 : getDecimalCount(String.valueOf(m.getPriceStep()));
    }

    public static int getPriceDecimals(String code) {
        return getPriceDigits(code);
    }

    public static int getDecimalDigits(String code) {
        return getPriceDigits(code);
    }

    public static int getDecimalPlaces(String code) {
        return getPriceDigits(code);
    }

    /** The market type code of a stock: its own, else that of its code entry. */
    public static String getStockTypeCode(Stock stock) {
        if (stock == null) {
            return "";
        }
        // A null stock gives ""; otherwise the stock's own type code is returned.
        return stock.getStockTypeCode();
    }

    public static String getTypeCode(Stock stock) {
        return getStockTypeCode(stock);
    }

    public static String getMarketType(Stock stock) {
        return getStockTypeCode(stock);
    }

    public static String getMarketType(String codeType) {
        return convertCodeType(codeType);
    }

    /** A market type given as number text ("4352") as the type code the quote uses. */
    public static String convertCodeType(String codeType) {
        // Returns the text trimmed, and null as "".
        return codeType == null ? "" : codeType.trim();
    }

    public static String toCodeTypeString(String codeType) {
        return getMarketNo(codeType);
    }

    /** The quote code type of a contract (its code file market type, e.g. XDCE): futures product type "2" is an option. */
    public static String getCodeType(String contract, String exchangeType, String productType) {
        CodeMessage m = getCodeMessage(contract);
        String t = m != null ? m.getCodeType() : transformExchType(exchangeType);
        // Product type "2" appends ".OPT", which makes isOption true for the result: "XDCE"
        // becomes "XDCE.OPT". Without an entry, the exchange type goes through transformExchType.
        return "2".equals(productType) ? t + ".OPT" : t;
    }

    /** Trade counter exchange type ("F1".."F5") as market code. */
    public static String transformExchType(String exchType) {
        if (exchType == null) {
            return "";
        }
        // Types other than F1..F5 are returned trimmed.
        switch (exchType.trim()) {
            case "F1":
                return "CZCE";
            case "F2":
                return "DCE";
            case "F3":
                return "SHFE";
            case "F4":
                return "CFFEX";
            case "F5":
                return "INE";
            default:
                return exchType.trim();
        }
    }

    /** The trade counter's exchange type ("F1".."F5"), as the trade screens compare it. */
    public static String normalizeExchangeType(String exchType) {
        return getExchangeCode(exchType);
    }

    /** The trade counter's exchange type ("F1".."F5"), under which accounts and close rules are kept. */
    public static String convertExchangeType(String exchType) {
        return getExchangeCode(exchType);
    }

    /** The trade counter's exchange type ("F1".."F5"), as the reverse order sends it and its accounts are kept. */
    public static String formatExchangeType(String exchType) {
        return getExchangeCode(exchType);
    }

    /** Market code as trade counter exchange type ("SHFE" gives "F3"). */
    public static String getExchangeCode(String market) {
        if (market == null) {
            return "";
        }
        String m = market.toUpperCase(Locale.US);
        // Substring tests in this order: "XZCE" gives "F1" and "XDCE" gives "F2", and markets
        // matching none of them are returned as given.
        if (m.contains("CZCE") || m.contains("XZCE")) return "F1";
        if (m.contains("DCE") || m.contains("XDCE")) return "F2";
        if (m.contains("SHFE") || m.contains("XSGE")) return "F3";
        if (m.contains("CFFEX") || m.contains("CCFX")) return "F4";
        if (m.contains("INE") || m.contains("XINE")) return "F5";
        return market;
    }

    public static String getExchTypeName(String exchType) {
        // Accepts either a counter code ("F3") or a market name ("SHFE"), because
        // transformExchType passes names through unchanged.
        switch (transformExchType(exchType)) {
            case "CZCE":
                return "郑商所";
            case "DCE":
                return "大商所";
            case "SHFE":
                return "上期所";
            case "CFFEX":
                return "中金所";
            case "INE":
                return "能源中心";
            default:
                return nullToEmpty(exchType);
        }
    }

    /** The market number of a market code, e.g. for requests by code. */
    public static String getMarketNo(String typeCode) {
        String ex = getExchangeCode(typeCode);
        // The digit after "F" as a number: "SHFE" becomes "F3" and then "3"; anything that does
        // not map to an "F" code gives "0".
        return String.valueOf(ex.startsWith("F") && ex.length() == 2 ? ex.charAt(1) - '0' : 0);
    }

    public static String formatTradeServer(String server) {
        return server == null ? "" : server.trim();
    }

    public static String parseTradeServer(String server) {
        return formatTradeServer(server);
    }

    public static String toTradeServer(String server) {
        return formatTradeServer(server);
    }

    public static String formatServerCode(String code) {
        return code == null ? "" : code.trim();
    }

    /** The option kind of a title: its leading contract code as given, the underlying (m2501 of m2501-C-3000). */
    public static String getKindFromTitle(String title) {
        return toUnderlyingCode(title);
    }

    /** Index of field in the field list of a web quote reply, or -999 when absent. */
    public static int indexOf(JSONArray fields, String field) {
        if (fields == null || field == null) {
            return -999;
        }
        for (int i = 0; i < fields.length(); i++) {
            // Entries are compared as text, so a numeric entry matches its decimal text.
            if (field.equals(String.valueOf(fields.opt(i)))) {
                return i;
            }
        }
        // The absent result is -999, not -1.
        return -999;
    }

    public static int indexOfField(JSONArray fields, String field) {
        return indexOf(fields, field);
    }

    /** A stock from a web page's JSON ({"code","type"/"stock_type","name"}). */
    public static Stock parseStock(JSONObject json) {
        if (json == null) {
            return null;
        }
        Stock stock = new Stock();
        // Each field falls back to another key: "code" then "stock_code", "type" then
        // "stock_type", "name" then "stock_name".
        String code = json.optString("code", json.optString("stock_code"));
        String type = json.optString("type", json.optString("stock_type"));
        // The numeric type is code_type when present, else the type text parsed as an int, else 0.
        int codeType = json.optInt("code_type", parseInt(type, 0));
        stock.setCodeInfo(new CodeInfo(code, codeType));
        // stock_type_code is used when present; otherwise the plain type text serves as the type
        // code.
        stock.setCodeAndType(code, json.optString("stock_type_code", type));
        stock.setStockName(json.optString("name", json.optString("stock_name")));
        return stock;
    }

    public static Stock jsonToStock(JSONObject json) {
        return parseStock(json);
    }

    /** "codeType_code_typeCode" as a code entry. */
    public static StockInfoNew parseStockInfo(String s) {
        if (s == null) {
            return null;
        }
        // Split into at most three parts, so a type code that contains "_" stays whole in the
        // third part.
        String[] p = s.split("_", 3);
        StockInfoNew info = new StockInfoNew();
        // A first part that is not a number gives codeType 0; missing parts leave those fields
        // unset.
        info.setCodeType(parseInt(p[0], 0));
        if (p.length > 1) {
            info.setCode(p[1]);
        }
        if (p.length > 2) {
            info.setStockTypeCode(p[2]);
        }
        return info;
    }

    // ---------------------------------------------------------------- app flow

    /** The home screen is up: the configuration counts as ready. */
    public static void onHomeCreated() {
        HsConfiguration.getInstance().markConfigReady();
    }

    /** Opens the trade link ahead of the trade login screen. */
    public static void prepareTradeLogin() {
        com.wellebex.common.network.MacsNetManager.connectMacsNetwork();
    }

    /** The address of a page as the configuration gives it (see formatUrl). */
    public static String fetchUrlText(Activity activity, String url) {
        return url == null || url.length() == 0 ? "" : formatUrl(activity, url);
    }

    public static String formatServerAddress(String server) {
        return formatTradeServer(server);
    }

    /** Gives every futures exchange without time conditions the default one ("3", valid today). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fillDefaults(java.util.HashMap<String, Object> exchangeValues) {
        if (exchangeValues == null) {
            return;
        }
        // Only the five counter exchange types are filled; other keys are left alone.
        for (String ex : new String[]{"F1", "F2", "F3", "F4", "F5"}) {
            Object v = exchangeValues.get(ex);
            // A value that is missing, not a List, or an empty list is replaced by a new list
            // holding "3"; lists that are not empty are kept as they are.
            if (!(v instanceof List) || ((List) v).isEmpty()) {
                List<String> l = new ArrayList<>();
                l.add("3");
                exchangeValues.put(ex, l);
            }
        }
    }

    /** 1, -1 or 0 as price is above, below or equal to base at scale places. */
    public static int getPriceDelta(double price, String unused, double base, String typeCode, int scale) {
        // A zero price or base gives 0, as no comparison is made.
        if (price == 0 || base == 0) {
            return 0;
        }
        // Both values are rounded half up to scale places before the comparison, so 10.004 and
        // 10.0 at 2 places are equal and give 0.
        BigDecimal p = new BigDecimal(String.valueOf(price)).setScale(Math.max(scale, 0), RoundingMode.HALF_UP);
        BigDecimal b = new BigDecimal(String.valueOf(base)).setScale(Math.max(scale, 0), RoundingMode.HALF_UP);
        // BigDecimal.compareTo ignores differences in scale and returns -1, 0 or 1.
        return p.compareTo(b);
    }

    // ---------------------------------------------------------------- option greeks
    // Generalised Black-Scholes: s underlying price, k exercise price, r risk-free rate,
    // q carry yield (q = r gives Black-76 for options on futures), v volatility, t years;
    // callOrPut "C" for a call, anything else a put.

    private static double cnd(double x) {
        // Polynomial approximation of the standard normal cumulative distribution, evaluated at
        // |x|.
        double k = 1.0 / (1.0 + 0.2316419 * Math.abs(x));
        double w = 1.0 - 1.0 / Math.sqrt(2 * Math.PI) * Math.exp(-x * x / 2)
                * (0.31938153 * k - 0.356563782 * k * k + 1.781477937 * Math.pow(k, 3)
                - 1.821255978 * Math.pow(k, 4) + 1.330274429 * Math.pow(k, 5));
        // The polynomial covers non-negative x; the symmetry N(-x) = 1 - N(x) covers negative x.
        return x < 0 ? 1.0 - w : w;
    }

    private static double pdf(double x) {
        return Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI);
    }

    private static double d1(double s, double k, double r, double q, double v, double t) {
        // s / k must be positive and v * sqrt(t) nonzero; callers check this through bad first.
        return (Math.log(s / k) + (r - q + v * v / 2) * t) / (v * Math.sqrt(t));
    }

    private static boolean isCall(String cp) {
        return "C".equalsIgnoreCase(cp);
    }

    private static boolean bad(double s, double k, double v, double t) {
        // Prices, volatility or time that are not positive would mean a log of a value that is not
        // positive, or a division by zero, so callers return 0 instead.
        return s <= 0 || k <= 0 || v <= 0 || t <= 0;
    }

    /** The option's theoretical price. */
    public static double calcPrice(double s, double k, double r, double q, double v, double t, String callOrPut) {
        if (bad(s, k, v, t)) {
            return 0;
        }
        double d1 = d1(s, k, r, q, v, t);
        // d2 is d1 minus one volatility-times-root-time step.
        double d2 = d1 - v * Math.sqrt(t);
        if (isCall(callOrPut)) {
            return s * Math.exp(-q * t) * cnd(d1) - k * Math.exp(-r * t) * cnd(d2);
        }
        // The put is priced with N(-d2) and N(-d1) directly, not through put-call parity.
        return k * Math.exp(-r * t) * cnd(-d2) - s * Math.exp(-q * t) * cnd(-d1);
    }

    /** The volatility at which the theoretical price equals premium (bisection; 0 when none fits). */
    public static double calcImpliedVolatility(double s, double k, double r, double q, double premium, double t,
                                               String callOrPut) {
        // Inputs that are not positive, including a zero premium, give 0.
        if (s <= 0 || k <= 0 || t <= 0 || premium <= 0) {
            return 0;
        }
        double lo = 1e-4, hi = 5.0;
        // The price rises with volatility, so if even 5.0 (500%) prices below premium, or 1e-4
        // prices above it, no root lies in the bracket and 0 is returned.
        if (calcPrice(s, k, r, q, hi, t, callOrPut) < premium || calcPrice(s, k, r, q, lo, t, callOrPut) > premium) {
            return 0;
        }
        // Each step halves the bracket; 100 halvings take the width of about 5 far below what a
        // double can show, so the loop always ends on a settled midpoint.
        for (int i = 0; i < 100; i++) {
            double mid = (lo + hi) / 2;
            // A price above premium means the volatility is too high, so the upper bound comes
            // down.
            if (calcPrice(s, k, r, q, mid, t, callOrPut) > premium) {
                hi = mid;
            } else {
                lo = mid;
            }
        }
        return (lo + hi) / 2;
    }

    public static double calcDelta(double s, double k, double r, double q, double v, double t, String callOrPut) {
        if (bad(s, k, v, t)) {
            return 0;
        }
        double d1 = d1(s, k, r, q, v, t);
        // A put's delta is the call's minus e^(-qt), so deep in the money it approaches -e^(-qt).
        return isCall(callOrPut) ? Math.exp(-q * t) * cnd(d1) : Math.exp(-q * t) * (cnd(d1) - 1);
    }

    public static double calcGamma(double s, double k, double r, double q, double v, double t) {
        if (bad(s, k, v, t)) {
            return 0;
        }
        // The same gamma holds for calls and puts.
        return Math.exp(-q * t) * pdf(d1(s, k, r, q, v, t)) / (s * v * Math.sqrt(t));
    }

    /** Change of the price per 1 point (0.01) of volatility. */
    public static double calcVega(double s, double k, double r, double q, double v, double t) {
        if (bad(s, k, v, t)) {
            return 0;
        }
        // Dividing by 100 gives the change per volatility point rather than per unit of
        // volatility.
        return s * Math.exp(-q * t) * pdf(d1(s, k, r, q, v, t)) * Math.sqrt(t) / 100;
    }

    /** Change of the price per calendar day. */
    public static double calcTheta(double s, double k, double r, double q, double v, double t, String callOrPut) {
        if (bad(s, k, v, t)) {
            return 0;
        }
        double d1 = d1(s, k, r, q, v, t);
        double d2 = d1 - v * Math.sqrt(t);
        double first = -s * Math.exp(-q * t) * pdf(d1) * v / (2 * Math.sqrt(t));
        double theta;
        if (isCall(callOrPut)) {
            theta = first + q * s * Math.exp(-q * t) * cnd(d1) - r * k * Math.exp(-r * t) * cnd(d2);
        } else {
            theta = first - q * s * Math.exp(-q * t) * cnd(-d1) + r * k * Math.exp(-r * t) * cnd(-d2);
        }
        // The yearly theta is divided by 365 to give the change per calendar day.
        return theta / 365;
    }

    /** Change of the price per 1 point (0.01) of the interest rate. */
    public static double calcRho(double s, double k, double r, double q, double v, double t, String callOrPut) {
        if (bad(s, k, v, t)) {
            return 0;
        }
        double d2 = d1(s, k, r, q, v, t) - v * Math.sqrt(t);
        double rho = isCall(callOrPut) ? k * t * Math.exp(-r * t) * cnd(d2) : -k * t * Math.exp(-r * t) * cnd(-d2);
        // Dividing by 100 gives the change per rate point rather than per unit of rate.
        return rho / 100;
    }

    // ---------------------------------------------------------------- numeric market types
    // The numeric market type of a code (CodeInfo.getCodeType) keeps the market in its top
    // four bits: 0x1000 stock exchanges, 0x2000 Hong Kong, 0x4000 futures, 0x5000 overseas
    // futures, 0x8000 foreign stocks. The predicates below read such a type as the market type
    // code of that market.

    static String typeCodeOf(int codeType) {
        // Only the top four bits count; every other bit is ignored.
        switch (codeType & 0xF000) {
            case 0x1000:
                // Stock exchange types map to "XSHG", so isStockType and the tests built on it
                // treat them as stocks.
                return "XSHG";
            case 0x2000:
                return "XHKG";
            case 0x4000:
                // Futures map to "XSGE", which has counts as futures and isCommodityType as
                // commodity, not financial.
                return "XSGE";
            case 0x5000:
                // Overseas futures map to "COMEX", an overseas cloud type.
                return "COMEX";
            case 0x8000:
                // Foreign stocks map to "US", which the foreign stock tests match; Hong Kong maps
                // to "XHKG" above.
                return "US";
            default:
                // Unknown markets give "", which matches none of the market lists.
                return "";
        }
    }

    static String typeCodeOf(CodeInfo codeInfo) {
        // A null CodeInfo reads as "".
        return codeInfo == null ? "" : typeCodeOf(codeInfo.getCodeType());
    }

    public static boolean isFutures(int codeType) {
        // Reads the bits directly instead of going through typeCodeOf.
        return isFuturesType(codeType);
    }

    public static boolean isOption(int codeType) {
        return isOption(typeCodeOf(codeType));
    }

    public static boolean isOptionCode(int codeType) {
        return isOption(typeCodeOf(codeType));
    }

    public static boolean isShowCodeType(int codeType) {
        return isShowCodeType(typeCodeOf(codeType));
    }

    public static boolean isSpecialCodeType(int codeType) {
        return isSpecialCodeType(typeCodeOf(codeType));
    }

    public static boolean isCodeDisplayed(int codeType) {
        return isCodeDisplayed(typeCodeOf(codeType));
    }

    public static boolean isVolumeInYuan(int codeType) {
        return isVolumeInYuan(typeCodeOf(codeType));
    }

    public static boolean isVolumeInShares(CodeInfo codeInfo) {
        // Only the stock exchange bits 0x1000 map to "XSHG" and give true.
        return isVolumeInShares(typeCodeOf(codeInfo));
    }

    public static boolean isTradeRestricted(CodeInfo codeInfo) {
        // Only futures (0x4000, read as "XSGE") pass isTradeAllowedType; every other market is
        // restricted.
        return isTradeRestricted(typeCodeOf(codeInfo));
    }

    public static boolean isSpecialKlineCode(CodeInfo codeInfo) {
        // Only overseas futures (0x5000, read as "COMEX") are cloud types and give true.
        return isSpecialKlineCode(typeCodeOf(codeInfo));
    }
}
