package ru.bratanor.life_taxi_driver

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.life_taxi_driver.TestHost.texts
import ru.bratanor.life_taxi_driver.TestHost.waitFor
import ru.bratanor.life_taxi_driver.TestHost.waitUntil
import ru.bratanor.life_taxi_driver.domain.ui.open_shift.OpenShiftFragment
import ru.bratanor.life_taxi_driver.domain.ui.photocontrol_detail.PhotocontrolDetailFragment
import ru.bratanor.life_taxi_driver.domain.ui.photocontrol_passing.PhotocontrolPassingFragment
import ru.bratanor.life_taxi_driver.domain.ui.photocontrols_list.PhotocontrolsListFragment
import ru.bratanor.life_taxi_driver.domain.ui.shift_detail.ShiftDetailFragment
import ru.bratanor.life_taxi_driver.domain.ui.shifts_list.ShiftsListFragment

/**
 * Shifts and photo control (J15–J18) from the home tabs through the menu, against the backend
 * stand-in (first park: cabinet 101, user 5001). The stand-in keeps its state for the whole run, so
 * a test that needs a shift open (or none) first puts the stand-in in that state itself; the
 * photo-control tests share photo control pc11 and run in name order (refusal before passing).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class WorkJobsTest {

    /**
     * The activity the running test opened; closeScreens reads it, and while it is null nothing is
     * removed.
     */
    private var shown: MainActivity? = null

    /** FileProvider keeps the first test's directories; each test has its own, so its cache is cleared. */
    @Before
    fun forgetFileProviderRoots() {
        // sCache is FileProvider's private static map of authority to roots. Emptying it makes the
        // next URI lookup read this test's directories instead of the first test's.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * The screens of a test are closed after it, so their observers of the repository's shared
     * results do not answer in the next test.
     */
    @After
    fun closeScreens() {
        val fragments = shown?.supportFragmentManager ?: return
        // The removal runs at once, so the old fragments' observers are gone before the next test
        // starts. Allowing state loss avoids the exception a commit throws after the activity
        // saved its state.
        fragments.beginTransaction().remove(fragments.findFragmentById(R.id.navHostFragment)!!).commitNowAllowingStateLoss()
    }

    // J15: the shifts list shows the open shift and the past ones; closing it asks for the odometer
    // and opens the closed shift's detail.
    @Test
    fun j15_shiftsListedAndOpenShiftClosed() {
        // This has to run before the list loads, so the list shows the close button; the id is
        // checked against past[0] below.
        val shiftId = ensureShiftOpen()
        val activity = fromMenu("Смены")
        val list = waitFor<ShiftsListFragment>(activity)
        waitUntil("shifts") { texts(list.requireView()).contains("Закрыть смену") }
        assertTrue(texts(list.requireView()).contains("8 ч 15 мин")) // the past shift 1003

        click(list.requireView().findViewById<View>(R.id.shiftActionButton)!!)
        // The close dialog is the most recent one shown, because click() has already advanced the
        // host.
        val dialog = ShadowDialog.getLatestDialog()
        // Before any submit, the error area is hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.errorContainer)!!.visibility)
        // odometer() is computed after the opening reading, so it is never lower.
        dialog.findViewById<EditText>(R.id.odometerText)!!.setText(odometer())
        click(dialog.findViewById<View>(R.id.submitButton)!!)

        waitFor<ShiftDetailFragment>(activity)
        // Check the backend itself as well as the screen: no current shift is left.
        val shifts = api("user/get/shifts").getAsJsonObject("data")
        assertTrue(shifts.get("current").isJsonNull)
        // The shift just closed comes first among the past shifts.
        assertEquals(shiftId, shifts.getAsJsonArray("past")[0].asJsonObject.get("shift_id").asString)
    }

    // J16: a past shift's detail shows its car, duration and incomes.
    @Test
    fun j16_pastShiftDetailShown() {
        val activity = fromMenu("Смены")
        val list = waitFor<ShiftsListFragment>(activity)
        waitUntil("past shift") { rowWith(list.requireView(), "8 ч 15 мин") != null }
        // A past row has an income and no tariff: no empty "Тариф" label.
        assertTrue(texts(rowWith(list.requireView(), "8 ч 15 мин")!!).let { it.contains("Доход") && !it.contains("Тариф") })
        click(rowWith(list.requireView(), "8 ч 15 мин")!!)

        val detail = waitFor<ShiftDetailFragment>(activity)
        waitUntil("detail") { texts(detail.requireView()).contains("Kia Rio (А123ВС178)") }
        val shown = texts(detail.requireView())
        assertTrue(shown.toString(), shown.contains("8 ч 15 мин"))
        assertTrue(shown.toString(), shown.any { it.contains("4200") })
    }

    // J17: opening a shift — the default car, an accepted odometer, a photo per aspect (camera
    // answered with an image file), the summary, then the shift is open.
    @Test
    fun j17_shiftOpenedWithCarPhotosAndOdometer() {
        ensureNoShiftOpen()
        val activity = fromMenu("Смены")
        val list = waitFor<ShiftsListFragment>(activity)
        waitUntil("open button") { texts(list.requireView()).contains("Открыть смену") }
        click(list.requireView().findViewById<View>(R.id.shiftActionButton)!!)

        val open = waitFor<OpenShiftFragment>(activity)
        // Page 0 is the car page; wait until the default car's name is on it.
        waitUntil("car page") { page(open, 0)?.let { texts(it).any { it.startsWith("Kia Rio") } } == true }
        val odometer = odometer()
        page(open, 0)!!.findViewById<EditText>(R.id.odometerText)!!.setText(odometer)
        // checkErrors() reports errors while the reading is refused; wait until it reports none.
        waitUntil("odometer accepted") { !open.checkErrors() }
        click(open.requireView().findViewById<View>(R.id.nextButton)!!)

        // This must come before the first take-photo tap; without it nothing answers
        // ACTION_IMAGE_CAPTURE.
        camera(activity)
        for (aspect in listOf("front", "back", "left", "right")) {
            // Aspects come in this order, and each upload moves the pager on by exactly one page.
            assertEquals(aspect, open.availableAspects[pager(open).currentItem])
            takePhoto(activity, open)
        }
        waitUntil("summary") { open.availableAspects[pager(open).currentItem] == "summary" }
        val summary = page(open, pager(open).currentItem)!!
        // There is one "Загружено" per aspect, so four.
        assertEquals(4, texts(summary).count { it == "Загружено" })

        click(open.requireView().findViewById<View>(R.id.openShiftButton)!!)
        val shifts = waitFor<ShiftsListFragment>(activity)
        waitUntil("active shift") { texts(shifts.requireView()).contains("Закрыть смену") }
        val current = api("user/get/shifts").getAsJsonObject("data").getAsJsonObject("current")
        assertEquals("Kia Rio (А123ВС178)", current.get("car").asString)
    }

    // Rule: the odometer may not go below the car's last reading; the step stays and tells why.
    @Test
    fun j17_rule_odometerBelowLastReadingRefused() {
        ensureNoShiftOpen()
        val activity = fromMenu("Смены")
        val list = waitFor<ShiftsListFragment>(activity)
        waitUntil("open button") { texts(list.requireView()).contains("Открыть смену") }
        click(list.requireView().findViewById<View>(R.id.shiftActionButton)!!)

        val open = waitFor<OpenShiftFragment>(activity)
        waitUntil("car page") { page(open, 0) != null }
        // This assumes the car's last reading is above 100.
        page(open, 0)!!.findViewById<EditText>(R.id.odometerText)!!.setText("100")
        val error = open.requireView().findViewById<TextView>(R.id.errorText)!!
        waitUntil("refusal") { error.isShown && error.text.contains("не могут быть меньше") }
        click(open.requireView().findViewById<View>(R.id.nextButton)!!)
        // Next is refused, so the pager stays on the car page.
        assertEquals(0, pager(open).currentItem)
    }

    // Rule: closing with an odometer reading below the opening one is refused; the shift stays open.
    @Test
    fun j15_rule_closeWithLowerOdometerRefused() {
        val dialog = submitCloseShift("100")

        val error = dialog.findViewById<TextView>(R.id.errorText)!!
        waitUntil("refusal") { error.isShown && error.text.contains("не могут быть меньше") }
        assertTrue(api("user/get/shifts").getAsJsonObject("data").get("current").isJsonObject)
    }

    // Rule: an odometer reading too long for a number is refused as a bad reading; the dialog stays.
    @Test
    fun j15_rule_closeWithOverlongOdometerRefused() {
        // This reading has eleven digits.
        val dialog = submitCloseShift("99999999999")

        val error = dialog.findViewById<TextView>(R.id.errorText)!!
        // The expected message is the app's own string resource, not the backend's "не могут быть
        // меньше" refusal.
        assertEquals(dialog.context.getString(R.string.f_shifts_list_close_error_odometer), error.text.toString())
        assertTrue(dialog.isShowing)
    }

    // Rule: a photo control is not sent until every required photo is there.
    @Test
    fun j18a_rule_photocontrolWithoutPhotosRefused() {
        val activity = fromMenu("Фотоконтроль")
        val passing = openPhotocontrol(activity)
        // Four taps on Next with no photos reach the summary page (index 4 of the five pages).
        repeat(4) { click(passing.requireView().findViewById<View>(R.id.nextButton)!!) }
        click(passing.requireView().findViewById<View>(R.id.submitButton)!!)

        val error = passing.requireView().findViewById<TextView>(R.id.errorText)!!
        waitUntil("refusal") { error.isShown && error.text == "Сделайте все фотографии автомобиля" }
        // Status "0" shows nothing was sent. j18b relies on this because tests run in name order.
        assertEquals("0", photocontrol("pc11").get("status").asString)
    }

    // J18: photo control pc11 passed — a photo per aspect, sent, its detail shown, the list updated.
    @Test
    fun j18b_photocontrolPassed() {
        val activity = fromMenu("Фотоконтроль")
        val passing = openPhotocontrol(activity)
        camera(activity)
        repeat(4) { takePhoto(activity, passing) }
        // Four photos move the pager from page 0 to the summary at index 4.
        waitUntil("summary") { pager(passing).currentItem == 4 }
        click(passing.requireView().findViewById<View>(R.id.submitButton)!!)

        val detail = waitFor<PhotocontrolDetailFragment>(activity)
        waitUntil("detail") { texts(detail.requireView()).any { it.contains("Диспетчер Смирнова") } }
        // Only after j18a, which left pc11 at status "0", does this change it to "1".
        assertEquals("1", photocontrol("pc11").get("status").asString)
        val photos = api("car/get/photocontrol", "photo_control_id" to "pc11").getAsJsonObject("data").getAsJsonArray("photos")
        // Photos are stored in the order they were taken.
        assertEquals(listOf("front", "back", "left", "right"), photos.map { it.asJsonObject.get("type").asString })

        // Back on the list, the control shows as accepted.
        activity.onBackPressedDispatcher.onBackPressed()
        val list = waitFor<PhotocontrolsListFragment>(activity)
        waitUntil("pc11 accepted") { rowWith(list.requireView(), "Диспетчер Смирнова")?.let { texts(it).contains("Принят") } == true }
    }

    // --- helpers ---

    private fun fromMenu(title: String): MainActivity {
        // Recorded so closeScreens removes this test's screens afterwards.
        val activity = TestHost.home().also { shown = it }
        val home = TestHost.current(activity)!!
        // The menu tab opens once the park's menus have come (BottomNavigationFragment.menuArgs).
        waitUntil("menu item $title") {
            // The click is repeated on every poll, because a tap before the park's menus arrive
            // does not open the menu.
            home.requireView().findViewById<View>(R.id.menuContainer)!!.performClick()
            rowWith(home.requireView(), title) != null
        }
        click(rowWith(home.requireView(), title)!!)
        return activity
    }

    /** Opens a shift unless one is open, then submits the close dialog with [odometer]; the dialog. */
    private fun submitCloseShift(odometer: String): Dialog {
        ensureShiftOpen()
        val activity = fromMenu("Смены")
        val list = waitFor<ShiftsListFragment>(activity)
        waitUntil("shifts") { texts(list.requireView()).contains("Закрыть смену") }
        click(list.requireView().findViewById<View>(R.id.shiftActionButton)!!)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.odometerText)!!.setText(odometer)
        click(dialog.findViewById<View>(R.id.submitButton)!!)
        return dialog
    }

    /**
     * The passing flow has five pages: the four aspects plus the summary.
     */
    private fun openPhotocontrol(activity: MainActivity): PhotocontrolPassingFragment {
        val list = waitFor<PhotocontrolsListFragment>(activity)
        waitUntil("pc11") { rowWith(list.requireView(), "Диспетчер Смирнова") != null }
        click(rowWith(list.requireView(), "Диспетчер Смирнова")!!)
        val passing = waitFor<PhotocontrolPassingFragment>(activity)
        waitUntil("photo pages") { pager(passing).adapter?.itemCount == 5 && page(passing, 0) != null }
        return passing
    }

    private fun click(view: View) {
        // A hidden view fails the test here instead of being clicked anyway.
        assertTrue("$view shown", view.isShown)
        view.performClick()
        // Advancing lets the work posted by the click run before the next check.
        TestHost.advance(10)
    }

    /** The list row under [root] showing [text], its list scrolled to it. */
    private fun rowWith(root: View, text: String): View? {
        fun lists(view: View): List<RecyclerView> = when {
            !view.isShown -> listOf()
            // Hidden views are skipped, and so is ViewPager2's inner RecyclerView (its parent is
            // the pager), so pager pages are never taken for list rows.
            view is RecyclerView && view.parent !is ViewPager2 -> listOf(view)
            view is android.view.ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
            else -> listOf()
        }
        for (list in lists(root)) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                // Only bound positions have a view holder, so each position is scrolled to and
                // laid out before it is looked up.
                list.scrollToPosition(position)
                TestHost.advance(10)
                list.findViewHolderForAdapterPosition(position)?.itemView
                    ?.takeIf { row -> texts(row).any { it.contains(text) } }?.let { return it }
            }
        }
        // Null when no shown row contains the text; callers poll on this.
        return null
    }

    /**
     * The open-shift and photo-control passing screens both use this pager id.
     */
    private fun pager(host: Fragment): ViewPager2 = host.requireView().findViewById<ViewPager2>(R.id.carPhotosDetailViewPager)!!

    /** The view of the pager's page at [position] (FragmentStateAdapter tags its pages "f" + id). */
    private fun page(host: Fragment, position: Int): View? =
        host.childFragmentManager.findFragmentByTag("f$position")?.view

    /** Camera and storage granted, and a camera app that answers ACTION_IMAGE_CAPTURE. */
    private fun camera(activity: Activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The camera activity only has to resolve for the intent. Robolectric records a start for
        // result and does not run it.
        val camera = ComponentName("test.camera", "test.camera.CaptureActivity")
        shadowOf(activity.packageManager).addActivityIfNotPresent(camera)
        shadowOf(activity.packageManager).addIntentFilterForActivity(
            camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) }
        )
    }

    /**
     * Taps "take photo" on the current page, writes a small JPEG where the capture intent asks and
     * answers the started activity with RESULT_OK, then waits for the upload to move the pager on.
     */
    private fun takePhoto(activity: Activity, host: Fragment) {
        val before = pager(host).currentItem
        click(host.requireView().findViewById<View>(R.id.takePhotoButton)!!)
        // This takes the recorded start from the activity's queue; if the tap started nothing, the
        // test fails here.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        // The app supplies the output URI, which is why the FileProvider cache is cleared before
        // each test.
        val output = started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        activity.contentResolver.openOutputStream(output)!!.use { it.write(jpeg()) }
        // The result intent is empty, so the app has to read the photo from the file written
        // above.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        // The next photo's page check depends on this page having been left.
        waitUntil("upload of page $before") { pager(host).currentItem == before + 1 }
    }

    private fun jpeg(): ByteArray {
        // A solid 32×24 image. TYPE_INT_RGB has no alpha channel, which ImageIO's JPEG writer
        // needs.
        val image = BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 32) for (y in 0 until 24) image.setRGB(x, y, 0x3366cc)
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    /** An odometer reading above any earlier one (readings only grow while the stand-in runs). */
    private fun odometer(): String = (System.currentTimeMillis() / 1000 - 1_700_000_000L).toString()

    /** A request to the backend stand-in as the first park's driver. */
    private fun api(path: String, vararg fields: Pair<String, String>): JsonObject {
        // Every call carries the first park's driver credentials. Extra fields come after them,
        // and addProperty replaces a key that is given twice.
        val body = JsonObject().apply {
            addProperty("auth_token", TestHost.TOKEN)
            addProperty("cabinet_id", "101")
            addProperty("user_id", "5001")
            fields.forEach { addProperty(it.first, it.second) }
        }
        val connection = URL(TestHost.backend.baseUrl() + "crm/v2/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        // Error replies (status 400 and above) are read from the error stream, so their JSON still
        // parses; a body that is not JSON throws here.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JsonParser.parseString(stream.reader().readText()).asJsonObject
    }

    /**
     * first throws if no photo control has this id.
     */
    private fun photocontrol(id: String): JsonObject =
        api("user/get/photocontrols").getAsJsonObject("data").getAsJsonArray("photo_controls")
            .map { it.asJsonObject }.first { it.get("photo_control_id").asString == id }

    /** Opens a shift on the stand-in (photos and odometer as it asks) unless one is open; its id. */
    private fun ensureShiftOpen(): String {
        // An open shift is returned as it is: not checked, not reopened.
        api("user/get/shifts").getAsJsonObject("data").get("current").takeIf { it.isJsonObject }
            ?.let { return it.asJsonObject.get("shift_id").asString }
        // The shift id and the required photo types come from the open settings. Each listed type
        // gets one upload before the open call.
        val settings = api("user/get/shift/open/settings").getAsJsonObject("data")
        val shiftId = settings.get("shift_id").asString
        val photo = java.util.Base64.getEncoder().encodeToString(jpeg())
        settings.getAsJsonArray("photos").forEach {
            api("user/shift/add/photo", "shift_id" to shiftId, "photo_type" to it.asString, "file_base64" to photo)
        }
        val opened = api("user/shift/open", "shift_id" to shiftId, "car_id" to "c11", "shift_odometer_start" to odometer())
        assertTrue(opened.toString(), opened.get("success").asBoolean)
        return shiftId
    }

    /**
     * This closes the current shift with a fresh reading, or does nothing if none is open.
     */
    private fun ensureNoShiftOpen() {
        if (api("user/get/shifts").getAsJsonObject("data").get("current").isJsonObject) {
            val closed = api("user/shift/close", "shift_odometer_end" to odometer())
            assertTrue(closed.toString(), closed.get("success").asBoolean)
        }
    }
}
