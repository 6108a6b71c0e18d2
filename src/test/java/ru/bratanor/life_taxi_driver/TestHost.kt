package ru.bratanor.life_taxi_driver

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository
import ru.bratanor.life_taxi_driver.data.repositories.FuelsRepository
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import stub.backend.BackendServer

/**
 * Shared test setup: the backend stand-in in-process, the program launched as its host launches
 * it, and waiting for the main looper and the network.
 */
object TestHost {
    const val PHONE = "79001234567"
    const val TOKEN = "7f3c9a1e5b2d4c6f8a0e1b3d5f7a9c2e"
    const val ACCESS_CODE = "1234"

    /** Started once per test JVM, before the app's Retrofit instances read their base URLs. */
    val backend: BackendServer by lazy { BackendServer.start().also { it.useAsAppBackend() } }

    /** Activities launched so far; the repositories are process-wide singletons, so screens left
     * running by an earlier test would keep observing (and consuming) their replies. */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Destroys the activities launched so far and drops the repositories (call after a test so
     * nothing it left runs on). A LiveData whose postValue was cut off at a test's end posts nothing
     * again, so each launch starts with fresh repositories.
     */
    fun closeAll() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        UserRepository.releaseRepository()
        AuthRepository.releaseRepository()
        FuelsRepository.releaseRepository()
    }

    fun launch(): MainActivity {
        backend
        closeAll()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { launched.add(it) }.get()
    }

    /** Saves what signing in saves (token, phone, access code), so the start leads to the access code. */
    fun saveSignIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
            .putString("token", TOKEN).putString("phone_number", PHONE).putString("access_code", ACCESS_CODE)
            .commit()
    }

    /**
     * Launches the program signed in (saved token, phone and access code), passes the access-code
     * screen and chooses the first park, so the home tabs show.
     */
    fun home(): MainActivity = TODO("written with the parks and home screens")

    /** Lets the main looper's clock run on by [millis] (timers, delayed posts). */
    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper, with the network answering in the background, until [condition] holds. */
    fun waitUntil(what: String = "condition", seconds: Long = 15, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The fragment shown by the navigation host. */
    fun current(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    inline fun <reified T : Fragment> waitFor(activity: MainActivity): T {
        waitUntil(T::class.java.simpleName) { current(activity) is T && current(activity)!!.view != null }
        return current(activity) as T
    }

    /** The texts shown under [root], in layout order. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }
}
