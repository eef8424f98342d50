package com.wellebex.jresplus.security.sensitive;

/**
 * The default masks of sensitive values: enough of each value stays visible to recognise it,
 * the rest becomes '*'.
 */
public class SensitiveInfoBasic {

    private SensitiveInfoBasic() {
    }

    private static String stars(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /** Keeps the first keepLeft and last keepRight characters. */
    static String keep(String value, int keepLeft, int keepRight) {
        if (value == null) {
            return null;
        }
        int len = value.length();
        if (keepLeft + keepRight >= len) {
            return len <= 1 ? stars(len) : value.substring(0, Math.min(1, len)) + stars(len - 1);
        }
        return value.substring(0, keepLeft) + stars(len - keepLeft - keepRight) + value.substring(len - keepRight);
    }

    /** 张三丰 gives 张**. */
    public static String maskName(String value) {
        return keep(value, 1, 0);
    }

    public static String maskFamilyName(String value) {
        return maskName(value);
    }

    /** First 6 and last 4 characters stay. */
    public static String maskIdCard(String value) {
        return keep(value, 6, 4);
    }

    /** Last 4 digits stay. */
    public static String maskFixedPhone(String value) {
        return keep(value, 0, 4);
    }

    /** 138****1234. */
    public static String maskMobilePhone(String value) {
        return keep(value, 3, 4);
    }

    public static String maskFamilyPhone(String value) {
        return maskMobilePhone(value);
    }

    /** Only the first keepLength characters stay. */
    public static String maskAddress(String value, int keepLength) {
        return keep(value, Math.min(keepLength, value == null ? 0 : value.length()), 0);
    }

    /** a***@example.com. */
    public static String maskEmail(String value) {
        if (value == null) {
            return null;
        }
        int at = value.indexOf('@');
        if (at <= 1) {
            return keep(value, 1, 0);
        }
        return value.charAt(0) + stars(at - 1) + value.substring(at);
    }

    /** First 6 and last 4 digits stay. */
    public static String maskBankCard(String value) {
        return keep(value, 6, 4);
    }

    public static String maskSecretKey(String value) {
        return value == null ? null : stars(value.length());
    }

    public static String maskPassword(String value) {
        return value == null ? null : stars(6);
    }

    public static String maskAccount(String value) {
        return keep(value, 2, 2);
    }

    public static String maskPasswordQuestion(String value) {
        return keep(value, 1, 0);
    }

    public static String maskPasswordAnswer(String value) {
        return value == null ? null : stars(value.length());
    }

    public static String maskTradeAmount(String value) {
        return value == null ? null : stars(value.length());
    }

    public static String maskAccountBalance(String value) {
        return value == null ? null : stars(value.length());
    }

    public static String maskTradeObject(String value) {
        return keep(value, 1, 0);
    }
}
