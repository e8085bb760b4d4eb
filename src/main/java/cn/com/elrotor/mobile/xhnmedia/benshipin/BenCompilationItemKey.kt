package cn.com.elrotor.mobile.xhnmedia.benshipin

/**
 * Content type of the item at a position; items carry no content type.
 */
class BenCompilationItemKey(
    private val items: List<Any>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // Out-of-range indexes still throw here, although null is always returned.
        readItem(index)
        return null
    }

    private fun readItem(index: Int) {
        items[index]
    }

}
