package ru.bratanor.life_taxi_driver

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.gms.PlayServicesStandIn

/**
 * Starts the program in its host (README): launches MainActivity under Robolectric, lets the main
 * looper run and prints the texts on the screen. Surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // Play services is the host's part: its stand-in hands firebase-messaging the push token.
        PlayServicesStandIn.install("start-push-token")
        val activity = TestHost.launch()
        println("Backend stand-in: ${TestHost.backend.baseUrl()}")
        val looper = shadowOf(Looper.getMainLooper())
        // 500 ms is less than the start screen's 1100 ms timer, so the start screen itself is what
        // gets printed.
        looper.idleFor(Duration.ofMillis(500))
        printScreen("Start", activity.window.decorView)
    }

    private fun printScreen(title: String, root: View) {
        println("== $title ==")
        fun walk(view: View) {
            // An invisible view hides its whole subtree, so its children are skipped as well.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) println(view.text)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
    }
}
