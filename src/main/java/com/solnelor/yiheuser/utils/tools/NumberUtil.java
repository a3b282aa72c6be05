package com.solnelor.yiheuser.utils.tools;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks landline numbers written as area code, "-", number, e.g. "010-12345678" or
 * "0571-1234567".
 */
public class NumberUtil {

    private static final Pattern FIXED_PHONE = Pattern.compile("^(0\\d{2,3})-(\\d{7,8})$");

    /**
     * A landline split into its area code and its number.
     */
    public static class Number {
        private String code;
        private String number;

        public Number(String code, String number) {
            this.code = code;
            this.number = number;
        }

        public String getCode() {
            return code;
        }

        public String getNumber() {
            return number;
        }
    }

    private static Number parse(String phone) {
        if (phone == null) {
            return null;
        }
        Matcher matcher = FIXED_PHONE.matcher(phone.trim());
        if (!matcher.matches()) {
            return null;
        }
        return new Number(matcher.group(1), matcher.group(2));
    }

    /**
     * Toasts when the landline is not well formed.
     */
    public static boolean isFixedPhone(Context context, String phone) {
        if (parse(phone) == null) {
            AhTost.toast(context, "电话号码格式错误，请按 区号-号码 填写");
            return false;
        }
        return true;
    }

    /**
     * Same check as isFixedPhone, without the toast (for checks while typing).
     */
    public static boolean isFixedPhone1(Context context, String phone) {
        return parse(phone) != null;
    }

    /**
     * The area code of the landline, or null when the landline is not well formed.
     */
    public static String getCode(Context context, String phone) {
        Number number = parse(phone);
        if (number == null) {
            return null;
        }
        return number.getCode();
    }
}
