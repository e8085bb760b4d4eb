/*
 * Reads a value by key from a Hutool OptNullBasicTypeFromObjectGetter and converts it to the
 * requested type with Hutool Convert, using a default the caller supplies. Every method follows
 * the same two steps. It fetches the raw object with getObj and returns the default untouched when
 * that object is null. Otherwise Convert produces the typed value, falling back to the same
 * default when conversion fails.
 */
package app.convert;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.getter.OptNullBasicTypeFromObjectGetter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public final class DefaultValueConverter {

    public static BigDecimal toBigDecimal(OptNullBasicTypeFromObjectGetter optNullBasicTypeFromObjectGetter, Object obj, BigDecimal bigDecimal) {
        // The lookup runs once per call, and Convert receives the raw stored object rather than a
        // string form of it.
        Object value = optNullBasicTypeFromObjectGetter.getObj(obj);
        // Example: a key mapped to "12.50" gives 12.50, while an absent key gives bigDecimal
        // exactly as passed, even when that default is null.
        return value == null ? bigDecimal : Convert.toBigDecimal(value, bigDecimal);
    }

    public static BigInteger toBigInteger(OptNullBasicTypeFromObjectGetter optNullBasicTypeFromObjectGetter, Object obj, BigInteger bigInteger) {
        Object value = optNullBasicTypeFromObjectGetter.getObj(obj);
        return value == null ? bigInteger : Convert.toBigInteger(value, bigInteger);
    }

    public static Boolean toBoolean(OptNullBasicTypeFromObjectGetter optNullBasicTypeFromObjectGetter, Object obj, Boolean bool) {
        Object value = optNullBasicTypeFromObjectGetter.getObj(obj);
        return value == null ? bool : Convert.toBool(value, bool);
    }

    public static Byte toByte(OptNullBasicTypeFromObjectGetter optNullBasicTypeFromObjectGetter, Object obj, Byte b) {
        Object value = optNullBasicTypeFromObjectGetter.getObj(obj);
        return value == null ? b : Convert.toByte(value, b);
    }

    public static Character toChar(OptNullBasicTypeFromObjectGetter optNullBasicTypeFromObjectGetter, Object obj, Character ch) {
        Object value = optNullBasicTypeFromObjectGetter.getObj(obj);
        return value == null ? ch : Convert.toChar(value, ch);
    }

    public static Date toDate(OptNullBasicTypeFromObjectGetter optNullBasicTypeFromObjectGetter, Object obj, Date date) {
        Object value = optNullBasicTypeFromObjectGetter.getObj(obj);
        return value == null ? date : Convert.toDate(value, date);
    }

    public static Double toDouble(OptNullBasicTypeFromObjectGetter optNullBasicTypeFromObjectGetter, Object obj, Double d) {
        Object value = optNullBasicTypeFromObjectGetter.getObj(obj);
        return value == null ? d : Convert.toDouble(value, d);
    }

    /**
     * cls names the target enum type; Convert.toEnum matches the raw value against it and yields e
     * when no constant matches.
     */
    public static Enum toEnum(OptNullBasicTypeFromObjectGetter optNullBasicTypeFromObjectGetter, Class cls, Object obj, Enum e) {
        Object value = optNullBasicTypeFromObjectGetter.getObj(obj);
        return value == null ? e : Convert.toEnum(cls, value, e);
    }

    public static Float toFloat(OptNullBasicTypeFromObjectGetter optNullBasicTypeFromObjectGetter, Object obj, Float f) {
        Object value = optNullBasicTypeFromObjectGetter.getObj(obj);
        return value == null ? f : Convert.toFloat(value, f);
    }

    public static Integer toInteger(OptNullBasicTypeFromObjectGetter optNullBasicTypeFromObjectGetter, Object obj, Integer num) {
        Object value = optNullBasicTypeFromObjectGetter.getObj(obj);
        // Example: value "42" returns 42, value "abc" returns num, and a missing key returns num
        // without calling Convert at all.
        return value == null ? num : Convert.toInt(value, num);
    }

    public static Long toLong(OptNullBasicTypeFromObjectGetter optNullBasicTypeFromObjectGetter, Object obj, Long l) {
        Object value = optNullBasicTypeFromObjectGetter.getObj(obj);
        return value == null ? l : Convert.toLong(value, l);
    }

    public static Short toShort(OptNullBasicTypeFromObjectGetter optNullBasicTypeFromObjectGetter, Object obj, Short sh) {
        Object value = optNullBasicTypeFromObjectGetter.getObj(obj);
        return value == null ? sh : Convert.toShort(value, sh);
    }

    /**
     * A non-null value of any type is rendered as text by Convert.toStr, and a missing key returns
     * str.
     */
    public static String toStr(OptNullBasicTypeFromObjectGetter optNullBasicTypeFromObjectGetter, Object obj, String str) {
        Object value = optNullBasicTypeFromObjectGetter.getObj(obj);
        return value == null ? str : Convert.toStr(value, str);
    }
}
