// Stand-in for the uni-app runtime's io.dcloud.uts library, which no registry serves: only the
// members that the plug-in calls, written from its callers. Numbers and strings behave as in JS.
package io.dcloud.uts

class Date {
    private val time: Long = System.currentTimeMillis()

    fun getTime(): Number = time
}

object console {
    fun log(vararg args: Any?) {
        println(args.joinToString(" ") { if (it is Number) it.toString(10) else it.toString() })
    }
}

private fun Number.isWhole(): Boolean = this is Int || this is Long || this is Short || this is Byte

fun numberEquals(a: Number?, b: Number?): Boolean {
    if (a == null || b == null) return a == b
    return if (a.isWhole() && b.isWhole()) a.toLong() == b.toLong() else a.toDouble() == b.toDouble()
}

operator fun Number.compareTo(other: Number): Int =
    if (isWhole() && other.isWhole()) toLong().compareTo(other.toLong()) else toDouble().compareTo(other.toDouble())

/** JS division: 90 / 60 is 1.5. */
operator fun Number.div(other: Number): Number = toDouble() / other.toDouble()

operator fun Number.plus(other: String): String = toString(10) + other

/** A whole number prints without a fraction, whatever its boxed type. */
fun Number.toString(radix: Number): String = numberToString(this, radix.toInt())

fun Any?.toString(radix: Number): String = if (this is Number) numberToString(this, radix.toInt()) else toString()

private fun numberToString(number: Number, radix: Int): String {
    if (number.isWhole()) return java.lang.Long.toString(number.toLong(), radix)
    val value = number.toDouble()
    return if (value % 1.0 == 0.0 && Math.abs(value) < 1e18) java.lang.Long.toString(value.toLong(), radix) else value.toString()
}

/** JS slice: a negative index counts from the end. */
fun String.slice(start: Number, end: Number): String {
    fun index(value: Number) = (if (value.toInt() < 0) length + value.toInt() else value.toInt()).coerceIn(0, length)
    val from = index(start)
    val to = index(end)
    return if (from < to) substring(from, to) else ""
}

fun String.toLowerCase(): String = lowercase()

fun String.toUpperCase(): String = uppercase()
