/*
 * Checks the start screen's version label and that the device_id written to "preferences" on the
 * first start survives a second MainActivity. The first activity is destroyed before the second is
 * built, and the same SharedPreferences object is read again afterwards.
 */
package ru.bratanor.life_taxi_driver

import android.content.Context
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startScreenShowsVersionAndKeepsDeviceId() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Idling runs the posted work, so the start screen has set its texts.
        shadowOf(Looper.getMainLooper()).idle()
        val version = first.get().findViewById<TextView>(R.id.appVersionName)!!
        assertEquals("Версия 2.1.13", version.text.toString())

        val prefs = first.get().getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val deviceId = prefs.getString("device_id", null)!!
        assertTrue(deviceId.isNotEmpty())
        first.pause().stop().destroy()

        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // An equal id means the second start reused the stored value rather than creating a new
        // one.
        assertEquals(deviceId, prefs.getString("device_id", null))
    }
}
