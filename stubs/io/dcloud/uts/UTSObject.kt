// Stand-in for the uni-app runtime's io.dcloud.uts library, which no registry serves: only the
// members that the plug-in calls, written from its callers.
package io.dcloud.uts

/**
 * Base of the plug-in's option and result classes; their fields are plain Kotlin properties.
 */
open class UTSObject

/**
 * Marks a field that may not be null in the JSON form of an object.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class JsonNotNull

/**
 * A JS function handed to the plug-in.
 */
abstract class UTSCallback {
    abstract fun invoke(vararg args: Any?): Any?
}

/**
 * A JS object: named values, either held in its map or, in a subclass, as properties.
 */
open class UTSJSONObject() {
    private val values: MutableMap<String, Any?> = LinkedHashMap()

    /** A copy of another such object or of a map. */
    constructor(source: Any) : this() {
        when (source) {
            is UTSJSONObject -> values.putAll(source.values)
            is Map<*, *> -> source.forEach { (key, value) -> values[key.toString()] = value }
        }
    }

    fun toMap(): Map<String, Any?> = LinkedHashMap(values)
}
