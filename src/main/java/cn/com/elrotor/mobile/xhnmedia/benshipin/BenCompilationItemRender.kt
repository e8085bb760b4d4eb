package cn.com.elrotor.mobile.xhnmedia.benshipin

/**
 * Builds the key of the item at a position from its index and the item itself.
 */
class BenCompilationItemRender(
    private val keyFactory: (Int, Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {

    /**
     * The index must lie within items, or the lookup throws before keyFactory runs.
     */
    override fun invoke(index: Int): Any {
       return keyFactory(index, items[index])
    }

}
