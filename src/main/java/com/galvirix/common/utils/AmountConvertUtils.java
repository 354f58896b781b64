/*
 * Formats doubles as decimal strings that are cut toward zero instead of rounded, and does the
 * four basic arithmetic operations through BigDecimal so results follow decimal rather than binary
 * arithmetic. The fixed-width helpers delegate to formatAmountDigitNumber and swallow any
 * exception, returning a preset default string instead. Each method is static and builds its own
 * formatter per call.
 */
package com.galvirix.common.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AmountConvertUtils {

    /**
     * 保留两位小数
     */
    public static String formatTwoDecimalPlaces(double mount){
        // Unlike the three- and four-digit helpers, the fallback here is an empty string, not a
        // zero such as "0.00".
        String str = "";
        try{
            str = AmountConvertUtils.formatAmountDigitNumber(mount, 2, false);
        }catch (Exception e){}
        return str;
    }

    public static String formatThreeCommas(double mount){
        String str = "0.000";
        try{
            str = AmountConvertUtils.formatAmountDigitNumber(mount, 3, false);
        }catch (Exception e){}
        return str;
    }

    public static String formatFourDecimalPlaces(double mount){
        String str = "0.0000";
        try{
            str = AmountConvertUtils.formatAmountDigitNumber(mount, 4, false);
        }catch (Exception e){}
        return str;
    }

    /**
     * 金额数量格式化<br/>
     *
     * @param amount             数量
     * @param pattern            显示小数点位数
     * @param enabledGroupSymbol 是否启用分组符号
     * @return 格式化后的金额数量
     */
    public static String formatAmountNumber(double amount, int pattern, boolean enabledGroupSymbol) {
        // The "#0.##" pattern has no minimum fraction digits, so trailing zeros are dropped: 1.50
        // with pattern 2 gives "1.5". RoundingMode.DOWN truncates toward zero, so 1.239 gives
        // "1.23" and -1.239 gives "-1.23".
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.CHINA);
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        decimalFormat.setMaximumFractionDigits(pattern);
        decimalFormat.setGroupingUsed(enabledGroupSymbol);
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(amount);
    }

    /**
     * 浮点型数量格式化，两位小数位<br/>
     *
     * @param amount             数量
     * @param pattern            显示小数点位数
     * @return 格式化后的金额数量
     */
    public static String formatAmountDigitNumber(double amount, int pattern, boolean enabledGroupSymbol) {
        // The "#0.00" pattern pads to two fraction digits, so 1.5 with pattern 3 gives "1.50"
        // while 1.23456 gives "1.234". A pattern below 2 also lowers that minimum, because
        // DecimalFormat keeps the minimum no greater than the maximum.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.CHINA);
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        decimalFormat.setMaximumFractionDigits(pattern);
        decimalFormat.setGroupingUsed(enabledGroupSymbol);
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(amount);
    }

    /**
     * 加法
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Going through Double.toString gives BigDecimal the shortest decimal form, so add(0.1,
        // 0.2) returns 0.3 rather than 0.30000000000000004. NaN or infinite inputs make the
        // BigDecimal constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 减法
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double subtraction(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘法
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double multiplication(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 除法运算
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 除法运算的结果
     */
    public static double divisionOperation(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // DECIMAL128 caps the quotient at 34 significant digits, so a non-terminating result such
        // as 1 divided by 3 is rounded instead of throwing. A zero divisor still throws
        // ArithmeticException.
        return b1.divide(b2, MathContext.DECIMAL128).doubleValue();
    }

}
