package l8

/**
 * Collects the view model providers of a component in insertion order.
 */
class a_2<K, V>(expectedSize: Int) {
    @JvmField
    val a = LinkedHashMap<K, V>(expectedSize)
}
