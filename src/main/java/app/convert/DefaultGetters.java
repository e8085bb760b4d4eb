/*
 * Wraps each typed getter of a Hutool OptNullBasicTypeGetter and passes null as the default, so
 * callers get a boxed result or null instead of choosing a fallback. Each method forwards the
 * getter and key unchanged and adds no caching or conversion of its own. Behaviour on missing or
 * unconvertible keys is therefore whatever the getter returns for a null default.
 */
package app.convert;

import cn.hutool.core.getter.OptNullBasicTypeGetter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public final class DefaultGetters {
    public static BigDecimal getBigDecimal(OptNullBasicTypeGetter getter, Object obj) {
        return getter.getBigDecimal(obj, null);
    }

    public static BigInteger getBigInteger(OptNullBasicTypeGetter getter, Object obj) {
        return getter.getBigInteger(obj, null);
    }

    /**
     * Public names use full boxed type names while the getter's methods are abbreviated; for
     * example getBoolean calls getBool and getInteger calls getInt.
     */
    public static Boolean getBoolean(OptNullBasicTypeGetter getter, Object obj) {
        return getter.getBool(obj, null);
    }

    public static Byte getByte(OptNullBasicTypeGetter getter, Object obj) {
        return getter.getByte(obj, null);
    }

    public static Character getCharacter(OptNullBasicTypeGetter getter, Object obj) {
        return getter.getChar(obj, null);
    }

    public static Date getDate(OptNullBasicTypeGetter getter, Object obj) {
        return getter.getDate(obj, null);
    }

    public static Double getDouble(OptNullBasicTypeGetter getter, Object obj) {
        return getter.getDouble(obj, null);
    }

    /**
     * Here the enum class comes before the key, matching the getter's own argument order.
     */
    public static Enum getEnum(OptNullBasicTypeGetter getter, Class cls, Object obj) {
        return getter.getEnum(cls, obj, null);
    }

    public static Float getFloat(OptNullBasicTypeGetter getter, Object obj) {
        return getter.getFloat(obj, null);
    }

    public static Integer getInteger(OptNullBasicTypeGetter getter, Object obj) {
        return getter.getInt(obj, null);
    }

    public static Long getLong(OptNullBasicTypeGetter getter, Object obj) {
        return getter.getLong(obj, null);
    }

    public static Object getObject(OptNullBasicTypeGetter getter, Object obj) {
        return getter.getObj(obj, null);
    }

    public static Short getShort(OptNullBasicTypeGetter getter, Object obj) {
        return getter.getShort(obj, null);
    }

    public static String getString(OptNullBasicTypeGetter getter, Object obj) {
        return getter.getStr(obj, null);
    }
}
