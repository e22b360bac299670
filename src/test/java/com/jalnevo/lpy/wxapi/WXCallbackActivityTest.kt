/*
 * Checks that the two WeChat callback activities start the way WeChat starts them, by fixed class
 * name through the manifest, and that each finishes right after creation. A third test checks that
 * ids from R resolve to the expected app name, icon, style and drawable.
 */
package com.jalnevo.lpy.wxapi

import android.app.Activity
import android.content.Intent
import com.jalnevo.lpy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WXCallbackActivityTest {
    /** Starts an activity as WeChat does: by its fixed name, resolved through the manifest. */
    private fun startByName(className: String): Activity {
        val intent = Intent().setClassName("com.jalnevo.lpy", className)
        val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
        // The resolved name must equal the requested one, so the manifest entry is the class
        // itself.
        assertEquals(className, info.name)
        // Exported, because another app starts it.
        assertTrue(info.exported)
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity::class.java), intent).setup().get()
    }

    @Test
    fun entryActivityStartsAndFinishes() {
        // The base class calls finish() in onCreate, so isFinishing is already true after setup.
        assertTrue(startByName("com.jalnevo.lpy.wxapi.WXEntryActivity").isFinishing)
    }

    @Test
    fun payEntryActivityStartsAndFinishes() {
        assertTrue(startByName("com.jalnevo.lpy.wxapi.WXPayEntryActivity").isFinishing)
    }

    @Test
    fun resourcesKeepTheIdsThatRGivesThem() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("lpy", app.getString(R.string.app_name))
        assertEquals(R.drawable.icon, app.applicationInfo.icon)
        assertEquals("DCloudTranslucentTheme", app.resources.getResourceEntryName(R.style.DCloudTranslucentTheme))
        assertEquals("push_small", app.resources.getResourceEntryName(R.drawable.push_small))
    }
}
