/*
 * Reads a key's value as a string from a Hutool OptNullBasicTypeFromStringGetter and converts that
 * text with Hutool Convert. The caller's default comes back when the key gives null or the text
 * does not convert. Unlike the object-based converter beside it, these methods have no explicit
 * null check: Convert itself returns the default for a null input.
 */
package app.convert;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.getter.OptNullBasicTypeFromStringGetter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public final class StringValueConverter {

    public static BigDecimal toBigDecimal(OptNullBasicTypeFromStringGetter optNullBasicTypeFromStringGetter, Object keyObj, BigDecimal bigDecimal) {
        // Example: stored text "3.14" yields 3.14; a missing key makes getStr return null, so the
        // result is bigDecimal.
        return Convert.toBigDecimal(optNullBasicTypeFromStringGetter.getStr(keyObj), bigDecimal);
    }

    public static BigInteger toBigInteger(OptNullBasicTypeFromStringGetter optNullBasicTypeFromStringGetter, Object keyObj, BigInteger bigInteger) {
        return Convert.toBigInteger(optNullBasicTypeFromStringGetter.getStr(keyObj), bigInteger);
    }

    public static Boolean toBoolean(OptNullBasicTypeFromStringGetter optNullBasicTypeFromStringGetter, Object keyObj, Boolean bool) {
        return Convert.toBool(optNullBasicTypeFromStringGetter.getStr(keyObj), bool);
    }

    public static Byte toByte(OptNullBasicTypeFromStringGetter optNullBasicTypeFromStringGetter, Object keyObj, Byte b) {
        return Convert.toByte(optNullBasicTypeFromStringGetter.getStr(keyObj), b);
    }

    public static Character toChar(OptNullBasicTypeFromStringGetter optNullBasicTypeFromStringGetter, Object keyObj, Character ch) {
        return Convert.toChar(optNullBasicTypeFromStringGetter.getStr(keyObj), ch);
    }

    /**
     * Dates are parsed from text only, so the stored value must be in a format Convert can parse;
     * otherwise date is returned.
     */
    public static Date toDate(OptNullBasicTypeFromStringGetter optNullBasicTypeFromStringGetter, Object keyObj, Date date) {
        return Convert.toDate(optNullBasicTypeFromStringGetter.getStr(keyObj), date);
    }

    public static Double toDouble(OptNullBasicTypeFromStringGetter optNullBasicTypeFromStringGetter, Object keyObj, Double d) {
        return Convert.toDouble(optNullBasicTypeFromStringGetter.getStr(keyObj), d);
    }

    /**
     * clazz is the enum type; the text is matched against its constants, and e is returned when
     * nothing matches.
     */
    public static Enum toEnum(OptNullBasicTypeFromStringGetter optNullBasicTypeFromStringGetter, Class clazz, Object keyObj, Enum e) {
        return Convert.toEnum(clazz, optNullBasicTypeFromStringGetter.getStr(keyObj), e);
    }

    public static Float toFloat(OptNullBasicTypeFromStringGetter optNullBasicTypeFromStringGetter, Object keyObj, Float f) {
        return Convert.toFloat(optNullBasicTypeFromStringGetter.getStr(keyObj), f);
    }

    public static Integer toInteger(OptNullBasicTypeFromStringGetter optNullBasicTypeFromStringGetter, Object keyObj, Integer num) {
        return Convert.toInt(optNullBasicTypeFromStringGetter.getStr(keyObj), num);
    }

    public static Long toLong(OptNullBasicTypeFromStringGetter optNullBasicTypeFromStringGetter, Object keyObj, Long l) {
        return Convert.toLong(optNullBasicTypeFromStringGetter.getStr(keyObj), l);
    }

    /**
     * Performs no type conversion: it returns the raw string, and a non-null default is first
     * turned into its toString form. Example: a missing key with obj 7 returns "7", and with obj
     * null it returns null.
     */
    public static Object toObject(OptNullBasicTypeFromStringGetter optNullBasicTypeFromStringGetter, Object keyObj, Object obj) {
        return optNullBasicTypeFromStringGetter.getStr(keyObj, obj == null ? null : obj.toString());
    }

    public static Short toShort(OptNullBasicTypeFromStringGetter optNullBasicTypeFromStringGetter, Object keyObj, Short sh) {
        return Convert.toShort(optNullBasicTypeFromStringGetter.getStr(keyObj), sh);
    }
}
