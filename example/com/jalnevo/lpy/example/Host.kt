package com.jalnevo.lpy.example

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import com.android.providers.calendar.CalendarProvider
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.toString
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.mxpCalendarRemindApi.AddResult
import uts.sdk.modules.mxpCalendarRemindApi.ResultData

/**
 * The uni-app host's activity: it hands itself to the plug-in and passes its activity results on.
 */
class HostActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UTSAndroid.setUniActivity(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UTSAndroid.onActivityResult(requestCode, resultCode, data)
    }
}

/**
 * Registers the device's calendar provider, answers the permission dialog (granted or refused) and
 * starts the host's activity.
 */
fun startHost(grantPermissions: Boolean): HostActivity {
    Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
    if (grantPermissions) {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }
    return Robolectric.buildActivity(HostActivity::class.java).setup().get()
}

/**
 * A JS callback that keeps every ResultData it is called with and, given a label, prints it.
 */
class Recorder(private val label: String? = null) : UTSCallback() {
    val results = ArrayList<ResultData>()

    override fun invoke(vararg args: Any?): Any? {
        val result = args[0] as ResultData
        results.add(result)
        if (label != null) {
            println(label + ": " + result.code.toString(10) + " " + result.message + " " + show(result.data))
        }
        return null
    }
}

/** The success, fail and complete callbacks of one call, printed under the call's name if it has one. */
class Call(name: String? = null) {
    val success = Recorder(name?.let { "$it success" })
    val fail = Recorder(name?.let { "$it fail" })
    val complete = Recorder(name?.let { "$it complete" })
    val calendarID get() = (success.results.last().data as AddResult).calendarID
}

/** A value as JSON-like text: objects by their fields, lists item by item. */
fun show(value: Any?): String = when (value) {
    null -> "null"
    is String -> "\"" + value + "\""
    is Number -> value.toString(10)
    is List<*> -> value.joinToString(", ", "[", "]") { show(it) }
    is Boolean -> value.toString()
    else -> generateSequence<Class<*>>(value.javaClass) { it.superclass }
        .takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .onEach { it.isAccessible = true }
        .joinToString(", ", "{", "}") { it.name + ": " + show(it.get(value)) }
}
