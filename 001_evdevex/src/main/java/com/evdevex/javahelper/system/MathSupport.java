package com.evdevex.javahelper.system;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The MathSupport class encompasses a set of static methods that involve rounding, logarithmic,
 * and sign operations.
 */
public class MathSupport {

    /**
     * Returns the Round of the number received in 64bit floating point result.
     *
     * @param value The digit with fractional component which we need to be rounded.
     * @param place The number of decimal places in the return value.
     * @return Returns the rounded number of the value to the integer value or
     * decimal places
     */
    public static double round(double value, int place) {
        return roundToEven(value, place);
    }

    /**
     * Returns the Round of the number received in 32bit floating point result.
     *
     * @param value The digit with fractional component which we need to be rounded.
     * @param place The number of decimal places in the return value.
     * @return Returns the rounded number of the value to the integer value or
     * decimal places
     */
    public static float round(float value, int place) {
        // The float is widened to double; ties such as 2.5f are exact and still round to even.
        return (float) roundToEven(value, place);
    }

    /**
     * Returns the round of the number by the Decimal place, rounding halves to the even neighbour.
     * 
     * @param num The digit with fractional component which we need to be rounded.
     * @param decimalPlaces The decimal places involved.
     * @return Returns the round of the number.
     */
    private static double roundToEven(double num, int decimalPlaces) {
        // Past 18 places the power exceeds long and the cast clamps it to Long.MAX_VALUE; negative
        // places make the factor 0 and the result NaN.
        long factor = (long) Math.pow(10, decimalPlaces);
        // From 2^52 up the scaled value is already whole, so there is nothing to round, and
        // Math.round would clamp it to the long range.
        if (Math.abs(num * factor) >= 0x1p52)
            return num;
        num = num * factor;
        double temp = Math.round(num);
        // Math.round takes halves toward positive infinity, so on a tie the result is either
        // already even or one too high. Examples: 2.5 gives 3, then 2; -3.5 gives -3, then -4;
        // 0.125 at 2 places scales to 12.5, gives 13, then 12, so 0.12.
        double result = (Math.abs(num) % 1) == 0.5 ? ((temp % 2) == 0 ? (temp) : (temp - 1))
                : temp;
        return result / factor;
    }

    /**
     * Returns the Round of the number received in Decimal point result.
     *
     * @param value The digit with fractional component which we need to be rounded.
     * @return Returns the rounded number of the value to the integer value
     */
    public static DecimalSupport round(DecimalSupport value) {
        BigDecimal big = value.toBigDecimal();
        // Unlike the double overloads, decimals round halves away from zero: 2.5 gives 3 and -2.5
        // gives -3.
        return DecimalSupport.valueOf(big.setScale(0, RoundingMode.HALF_UP));
    }


    /**
     * Returns the Round of the number received in 64bit floating point result.
     *
     * @param value The digit with fractional component which we need to be rounded.
     * @return Returns the rounded number of the value to the integer value
     */
    /**
     * The integral part of the value, rounding toward zero: 2.7 gives 2, -2.7 gives -2.
     */
    public static double truncate(double value) {
        return value < 0 ? Math.ceil(value) : Math.floor(value);
    }

    public static double round(double value) {
        return roundToEven(value, 0);
    }

    /**
     * Returns the logarithm of the number received in 64bit floating point result.
     *
     * @param value The digit for logarithmic value.
     * @param newBase The base for log value.
     * @return Returns the log value of the value to the base given.
     */
    public static double log(double value, double newBase) {
        // NaN in either argument is returned unchanged before any other rule applies.
        if (Double.isNaN(value)) {
            return value;
        }
        if (Double.isNaN(newBase)) {
            return newBase;
        }
        // The log of base 1 is 0, so the division would otherwise give infinity or NaN.
        if (newBase == 1) {
            return Double.NaN;
        }
        // A base of 0 or infinity gives NaN unless the value is 1
        if (value != 1) {
            if ((newBase == 0) || Double.isInfinite(newBase)) {
                return Double.NaN;
            }
        }
        // Change of base: log(8, 2) is ln 8 / ln 2, which is 3.
        return Math.log(value) / Math.log(newBase);
    }

    public static int sign(DecimalSupport value) {
        return value.compareTo(BigDecimal.valueOf(0));
    }

    /**
     * Returns the sign of the number received in 64bit floating point.
     *
     * @param value The number whose sign is needed.
     * @return Returns -1, 0 or 1.
     */
    public static int sign(double value) {
        // Double.compare gives -1 for -0.0 and 1 for NaN, not 0.
        return Double.compare(value, 0);
    }

    /**
     * Returns the sign of the number received in 32bit floating point.
     *
     * @param value The number whose sign is needed.
     * @return Returns -1, 0 or 1.
     */
    public static int sign(float value) {
        // As with double, -0.0f gives -1 and NaN gives 1.
        return Float.compare(value, 0);
    }

    /**
     * Returns the sign of the number received in 32bit Integer.
     *
     * @param value The number whose sign is needed.
     * @return Returns -1, 0 or 1.
     */
    public static int sign(int value) {
        return Integer.compare(value, 0);
    }

    /**
     * Returns the sign of the number received in 64bit Long.
     *
     * @param value The number whose sign is needed.
     * @return Returns -1, 0 or 1.
     */
    public static int sign(long value) {
        return Long.compare(value, 0);
    }

    /**
     * Returns the sign of the number received in 16bit Short.
     *
     * @param value The number whose sign is needed.
     * @return Returns -1, 0 or 1.
     */
    public static int sign(short value) {
        if (value == 0) {  //Compare As Signed Numbers
            return 0;
        }
        return (value > 0) ? 1 : -1;
    }
}
