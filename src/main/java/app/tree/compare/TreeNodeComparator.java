/*
 * Orders hutool tree Nodes by weight. A null other makes node rank higher, and otherwise
 * CompareUtil.compare compares the two weights with false as its null-ordering flag.
 */
package app.tree.compare;

import cn.hutool.core.comparator.CompareUtil;
import cn.hutool.core.lang.tree.Node;

public final class TreeNodeComparator {
    public static int compareNodes(Node node, Node other) {
        if (other == null) {
            return 1;
        }
        return CompareUtil.compare(node.getWeight(), other.getWeight(), false);
    }

    /**
     * Delegates to Node.compareTo after a cast, so an argument that is not a Node throws
     * ClassCastException.
     */
    public static int compareWithNode(Node node, Object obj) {
        return node.compareTo((Node) obj);
    }
}
