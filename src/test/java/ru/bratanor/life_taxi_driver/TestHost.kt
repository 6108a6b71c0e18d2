package ru.bratanor.life_taxi_driver

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository
import ru.bratanor.life_taxi_driver.data.repositories.FuelsRepository
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.domain.ui.access_code.AccessCodeFragment
import ru.bratanor.life_taxi_driver.domain.ui.bottom_navigation.BottomNavigationFragment
import ru.bratanor.life_taxi_driver.domain.ui.park_user_detail.ParkUserDetailFragment
import ru.bratanor.life_taxi_driver.domain.ui.parks_list.ParksListFragment
import org.robolectric.android.controller.ActivityController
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

    /** Activities launched so far, so that a test's screens stop when the next test launches. */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /** Destroys the activities launched so far (call after a test so nothing it left runs on). */
    fun closeAll() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
    }

    fun launch(): MainActivity {
        startProcess()
        closeAll()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { launched.add(it) }.get()
    }

    private var application: Application? = null

    /**
     * Each test gets a new application from Robolectric, as a new process would: what a process
     * holds (the repositories' singletons, Firebase's default app) starts anew with it, and Firebase
     * starts as its init provider starts it in a process.
     */
    fun startProcess() {
        backend
        val current = RuntimeEnvironment.getApplication()
        if (current === application) return
        application = current
        AuthRepository.releaseRepository()
        UserRepository.releaseRepository()
        FuelsRepository.releaseRepository()
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ru.bratanor.life_taxi_driver.firebaseinitprovider")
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
    fun home(): MainActivity {
        saveSignIn()
        val activity = launch()
        advance(1100) // the start screen's timer
        val accessCode = waitFor<AccessCodeFragment>(activity).requireView()
        ACCESS_CODE.forEach { accessCode.findViewById<View>(KEYS[it - '0'])!!.performClick() }
        val parks = waitFor<ParksListFragment>(activity).requireView().findViewById<RecyclerView>(R.id.parksListRecycler)!!
        waitUntil("the parks list") { parks.childCount > 0 }
        parks.getChildAt(0).performClick()
        // The first choice of a park asks to accept its terms.
        val terms = ShadowDialog.getLatestDialog()
        terms.findViewById<View>(R.id.acceptTerms)!!.performClick()
        terms.findViewById<View>(R.id.nextButton)!!.performClick()
        val home = waitFor<BottomNavigationFragment>(activity)
        waitUntil("the home tabs") {
            home.childFragmentManager.fragments.any { it is ParkUserDetailFragment && it.view != null }
        }
        return activity
    }

    /** The access-code keypad's digit keys, 0 to 9. */
    val KEYS = intArrayOf(R.id.key_zero, R.id.key_one, R.id.key_two, R.id.key_three, R.id.key_four,
        R.id.key_five, R.id.key_six, R.id.key_seven, R.id.key_eight, R.id.key_nine)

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
