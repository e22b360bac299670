// Stand-in for the uni-app runtime's io.dcloud.uts library, which no registry serves: only the
// members that the plug-in calls, written from its callers.
package io.dcloud.uts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

/**
 * The plug-in's view of the host app: the activity that the host hands it, the permission
 * checks on that activity, and the activity-result listeners that the host's activity calls.
 */
object UTSAndroid {
    private var uniActivity: Activity? = null
    private val activityResultListeners = ArrayList<(Int, Int, Intent?) -> Unit>()

    /** Called by the host with its current activity. */
    fun setUniActivity(activity: Activity?) {
        uniActivity = activity
    }

    fun getUniActivity(): Activity? = uniActivity

    /** Called by the host's activity from its onActivityResult. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResultListeners.toList().forEach { it(requestCode, resultCode, data) }
    }

    fun onAppActivityResult(listener: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        activityResultListeners.add(listener)
    }

    fun checkSystemPermissionGranted(activity: Activity, permissions: UTSArray<String>): Boolean =
        permissions.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Answers at once from what the activity has been granted, as the user's answer to the
     * device's dialog would come back: all granted, success with true; otherwise failure with the
     * granted ones. The dialog itself is not shown.
     */
    fun requestSystemPermission(
        activity: Activity,
        permissions: UTSArray<String>,
        success: (allRight: Boolean, grantedList: UTSArray<String>) -> Unit,
        failure: (doNotAskAgain: Boolean, grantedList: UTSArray<String>) -> Unit
    ) {
        val grantedList = UTSArray<String>()
        permissions.filter { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
            .forEach { grantedList.push(it) }
        if (grantedList.length == permissions.length) {
            success(true, grantedList)
        } else {
            failure(false, grantedList)
        }
    }

    /** The JS type name of a value; numbers answer "Int", "Long" or "number". */
    fun `typeof`(value: Any?): String = when (value) {
        is String -> "string"
        is Boolean -> "boolean"
        is Int -> "Int"
        is Long -> "Long"
        is Number -> "number"
        is Function<*> -> "function"
        else -> "object"
    }
}
