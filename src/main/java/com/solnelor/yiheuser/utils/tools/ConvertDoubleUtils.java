package com.solnelor.yiheuser.utils.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money, points and distances are shown with two decimals, e.g. 12.5 gives "12.50".
 */
public class ConvertDoubleUtils {

    public static String convertDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
