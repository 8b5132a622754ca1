/*
 * Casts its argument to Number, cuts it with toInt, fetches that position from list and returns
 * mapper's result for that item, so 2.9 reads item 2. Every variant branch runs the same steps, so
 * variant never changes the result, and positions out of range meet the list's own index check.
 */
package app.compose

/** Maps a list index to the result of [mapper] applied to the item at that index. */
class IndexedItemLookup(mapper: Function1<Any?, Any?>, list: List<Any?>, variant: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    @JvmField
    val variant: Int = variant

    @JvmField
    val mapper: Function1<Any?, Any?> = mapper

    @JvmField
    val list: List<Any?> = list

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val index = (p1 as Number).toInt()
                val item = list[index]
                return mapper.invoke(item)
            }
            1 -> {
                val index = (p1 as Number).toInt()
                val item = list[index]
                return mapper.invoke(item)
            }
            else -> {
                val index = (p1 as Number).toInt()
                val item = list[index]
                return mapper.invoke(item)
            }
        }
    }
}
