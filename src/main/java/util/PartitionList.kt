package util

/** Splits a list into consecutive parts of at most [size] items (the last part may be shorter). */
fun <T> List<T>.partitionList(size: Int): List<List<T>> = chunked(size)
