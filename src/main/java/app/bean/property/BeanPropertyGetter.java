/*
 * Reads the property named at construction from each input bean through BeanUtil.getProperty.
 */
package app.bean.property;

import cn.hutool.core.bean.BeanUtil;

import java.util.function.Function;

public final class BeanPropertyGetter implements Function {
    public final String propertyName;

    public BeanPropertyGetter(String str) {
        this.propertyName = str;
    }

    @Override
    public final Object apply(Object obj) {
        // A non-Comparable property value throws ClassCastException at this cast, while null
        // passes it unchanged.
        return (Comparable) BeanUtil.getProperty(obj, this.propertyName);
    }
}
