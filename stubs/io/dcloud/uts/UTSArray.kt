// Stand-in for the uni-app runtime's io.dcloud.uts library, which no registry serves: only the
// members that the plug-in calls, written from its callers.
package io.dcloud.uts

/**
 * A JS array on a Java list.
 */
open class UTSArray<T> : ArrayList<T>() {
    val length: Int
        get() = size

    /** Appends the items and gives the new length. */
    fun push(vararg items: T): Number {
        addAll(items)
        return size
    }

    /** Removes and gives the last item, or null when there is none. */
    fun pop(): T? = if (isEmpty()) null else removeAt(size - 1)

    fun includes(searchElement: Any?): Boolean = any { it == searchElement }

    companion object {
        fun isArray(value: Any?): Boolean = value is List<*>
    }
}

fun <T> utsArrayOf(vararg items: T): UTSArray<T> {
    val array = UTSArray<T>()
    array.push(*items)
    return array
}
