/*
 * Wraps one string key and value in a new raw HashMap; null key or value is stored as is.
 */
package app.util.map;

import java.util.HashMap;

public final class SingleStringMapFactory {

    public static HashMap singleToMap(String str1, String str2) {
        HashMap map = new HashMap();
        map.put(str1, str2);
        return map;
    }
}
