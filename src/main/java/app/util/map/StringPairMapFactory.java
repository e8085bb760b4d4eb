/*
 * Builds a new raw HashMap from two string pairs; if name1 equals name2, value2 overwrites value1
 * and one entry remains.
 */
package app.util.map;

import java.util.HashMap;

public final class StringPairMapFactory {

    public static HashMap pairsToMap(String name1, String value1, String name2, String value2) {
        HashMap map = new HashMap();
        map.put(name1, value1);
        map.put(name2, value2);
        return map;
    }
}
