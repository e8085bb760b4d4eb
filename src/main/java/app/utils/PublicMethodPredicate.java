/*
 * Predicate that keeps only methods whose modifiers include public, checked through
 * ModifierUtil.isPublic.
 */
package app.utils;

import cn.hutool.core.util.ModifierUtil;

import java.lang.reflect.Method;
import java.util.function.Predicate;

public final class PublicMethodPredicate implements Predicate {
    public PublicMethodPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        // An element that is not a Method throws ClassCastException at this cast.
        return ModifierUtil.isPublic((Method) obj);
    }

    public PublicMethodPredicate(int i) {
    }
}
