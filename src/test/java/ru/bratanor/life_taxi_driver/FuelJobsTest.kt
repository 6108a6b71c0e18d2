package ru.bratanor.life_taxi_driver

import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.lang.reflect.Proxy
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail.FirstStageFragment
import ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail.FuelStationDetailFragment
import ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail.LastStageFragment
import ru.bratanor.life_taxi_driver.domain.ui.fuel_stations_list.FuelStationsListFragment

/**
 * J27, fuel: stations of the park's fuel service, a station's columns and fuels, a fueling order.
 * The map (SupportMapFragment) gets no map here (no Google Play services), so the stations come by
 * the list's refresh button and a station is opened as a tap on its marker would open it.
 */
@RunWith(RobolectricTestRunner::class)
class FuelJobsTest {

    /**
     * Set by stations(), so open() and order lookups only work after stations() has run in the
     * same test.
     */
    private lateinit var activity: MainActivity

    /**
     * Google Play services' part of the map library that the screen uses before any map: the
     * marker-bitmap factory (in the host it comes with the maps module). It wraps the bitmap as
     * Play services does; there is still no map.
     */
    @Before
    fun bitmapDescriptorFactory() {
        // Class.forName throws if the maps library on the test classpath lacks this class, so
        // every test here fails at setup rather than on the screen.
        val type = Class.forName("com.google.android.gms.internal.maps.zzi")
        // Methods returning IObjectWrapper get their first argument wrapped, or Unit when called
        // with none. Every other method returns null, so one declared with a primitive return type
        // would throw a NullPointerException.
        val factory = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(args?.firstOrNull() ?: Unit) else null
        }
        // Hands the proxy to BitmapDescriptorFactory's static zza. Runs before each test because
        // the stations screen builds marker bitmaps before any map exists.
        BitmapDescriptorFactory::class.java.getMethod("zza", type).invoke(null, factory)
    }

    /** The stations screen of the park at [park] in the parks list (0: Benzuber, 1: FuelUp), from the home tab's fuel button. */
    private fun stations(park: Int): FuelStationsListFragment {
        // Kept in the field because open() waits for the detail screen on this activity.
        activity = TestHost.home(park)
        val home = TestHost.current(activity)!!.requireView()
        // The button opens the stations once the park user detail (with its fuel settings) has come.
        TestHost.waitUntil("the stations screen") {
            // Clicked again on every pass: a click before the park user detail arrives opens
            // nothing, so a single early click would leave this wait to time out.
            home.findViewById<View>(R.id.fuelButton)!!.performClick()
            TestHost.current(activity) is FuelStationsListFragment
        }
        val list = TestHost.waitFor<FuelStationsListFragment>(activity)
        // With no map, nothing loads the stations until the refresh button is pressed.
        list.binding.refreshButton.performClick()
        // An empty station list times out here instead of failing an assertion below.
        TestHost.waitUntil("stations") { list.viewModel.algorithm.items.isNotEmpty() }
        return list
    }

    /**
     * Sorted, so the assertions do not depend on the order in which the stations arrive.
     */
    private fun stationNames(list: FuelStationsListFragment) = list.viewModel.algorithm.items.map { it.name }.sorted()

    /** Opens station [name] from the list, as a tap on its marker and then on "fuel" does. */
    private fun open(list: FuelStationsListFragment, name: String): FuelStationDetailFragment {
        // Calls the marker's navigation directly with the station item; first throws
        // NoSuchElementException if no station has that name.
        list.navigateToStationDetail(list.viewModel.algorithm.items.first { it.name == name })
        TestHost.advance(400)
        return TestHost.waitFor(activity)
    }

    /**
     * Returns the first child of [type] in the detail's pager once one of them has a view, so
     * callers can requireView() it.
     */
    private fun <T> stage(detail: FuelStationDetailFragment, type: Class<T>): T {
        TestHost.waitUntil(type.simpleName) {
            TestHost.advance(20)
            // The stage fragment is attached before its view exists; requireView() in the callers
            // would throw without the view check.
            detail.childFragmentManager.fragments.any { type.isInstance(it) && it.view != null }
        }
        return detail.childFragmentManager.fragments.first { type.isInstance(it) }.let { type.cast(it) }
    }

    /**
     * Only rows laid out in the recycler are searched, so an item scrolled out of view is never
     * found and the wait times out.
     */
    private fun clickItem(recycler: RecyclerView, text: String) {
        TestHost.waitUntil(text) {
            TestHost.advance(20)
            (0 until recycler.childCount).any { TestHost.texts(recycler.getChildAt(it)).contains(text) }
        }
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { TestHost.texts(it).contains(text) }.performClick()
    }

    /** Column [column] and fuel [fuel] on the first stage; the column ping answers before the last stage. */
    private fun chooseColumnAndFuel(detail: FuelStationDetailFragment, column: String, fuel: String) {
        // The column must be chosen before the fuel; the fuel list is read from the same first
        // stage.
        val first = stage(detail, FirstStageFragment::class.java).requireView()
        clickItem(first.findViewById(R.id.columnRecycler)!!, column)
        clickItem(first.findViewById(R.id.fuelRecycler)!!, fuel)
    }

    /** Column [column], fuel [fuel], then the last stage with the fuel balance shown. */
    private fun lastStage(detail: FuelStationDetailFragment, column: String, fuel: String): View {
        chooseColumnAndFuel(detail, column, fuel)
        val last = stage(detail, LastStageFragment::class.java).requireView()
        // The last stage is page 1 of the pager; its view can exist before the pager has moved to
        // it.
        TestHost.waitUntil("last stage") { TestHost.advance(20); detail.binding.stagesViewPager.currentItem == 1 }
        // Waiting for the balance also means the last stage has its data, so the order buttons act
        // on a loaded screen.
        TestHost.waitUntil("balance") { last.findViewById<View>(R.id.availableBalanceContainer)!!.visibility == View.VISIBLE }
        return last
    }

    /** Types [text] key by key, as the keyboard does. */
    private fun type(field: EditText, text: String) = text.forEach { field.text.append(it) }

    /** Confirms the order on the last stage ("make order", then OK). */
    private fun order(last: View) {
        // The confirmation is a MaterialDialog; its positive button is looked up on the latest
        // dialog right after the click.
        last.findViewById<View>(R.id.makeOrderButton)!!.performClick()
        (latestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    }

    /**
     * Robolectric's most recent dialog, whether or not it is still showing.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Reads the texts of the whole dialog window, title and buttons included.
     */
    private fun dialogTexts(): List<String> = TestHost.texts(latestDialog().window!!.decorView)

    private fun crm(path: String, vararg fields: Pair<String, String>): JSONObject {
        // Later pairs win in the map sum, so a field named auth_token or timestamp would replace
        // the defaults.
        val body = JSONObject(mapOf("auth_token" to TestHost.TOKEN, "timestamp" to System.currentTimeMillis()) + fields).toString()
        val request = Request.Builder().url(TestHost.backend.baseUrl() + "crm/v2/" + path)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // use closes the response; a reply with no body fails on the !! before any JSON is parsed.
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** Park 101's fuel balance at the CRM. */
    private fun balance(): Double = crm("fuel/get/balance", "cabinet_id" to "101", "user_id" to "5001").getString("data").toDouble()

    @Test
    fun benzuberStationsListedAndAFuelingOrderSentAndCompleted() {
        val list = stations(0)
        // Station names as the backend seeds them; the list is sorted by stationNames.
        assertEquals(listOf("АЗС №1", "АЗС №2"), stationNames(list))
        // The diesel filter keeps the stations that sell diesel: here both.
        list.binding.filterButton.performClick()
        latestDialog().findViewById<View>(R.id.dieselRoot)!!.performClick()
        latestDialog().findViewById<View>(R.id.applyButton)!!.performClick()
        assertEquals(View.VISIBLE, list.binding.filterApplied.visibility)
        assertEquals(listOf("АЗС №1", "АЗС №2"), stationNames(list))

        val detail = open(list, "АЗС №1")
        val last = lastStage(detail, "1", "АИ-92")
        // No active order at this station, and nothing has failed on the amount screen.
        assertEquals(View.GONE, detail.binding.activeOrderContainer.visibility)
        assertEquals(View.GONE, last.findViewById<View>(R.id.errorContainer)!!.visibility)
        // Read from the CRM before ordering, so the check below does not depend on the seeded
        // figure.
        val before = balance()
        // Locale.US keeps the dot as the decimal separator, matching the screen's "1000.00 ₽".
        assertTrue(TestHost.texts(last).contains("%.2f ₽".format(Locale.US, before)))

        last.findViewById<View>(R.id.thousand_rubles)!!.performClick()
        last.findViewById<View>(R.id.makeOrderButton)!!.performClick()
        // The whole dialog line is compared, so a change in price, rounding or wording fails here.
        // The same 19.46 л is checked again after the pour.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Заправить 19.46 л на сумму 1000.00 ₽?"))
        (latestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The process dialog opens with no error and only the button of an order under way.
        assertEquals(listOf("Заправка", "Отмена"), dialogTexts())
        // The order goes to the CRM and then to Benzuber; the pump then pours it, step by step.
        TestHost.waitUntil("completed", seconds = 40) { dialogTexts().contains("1000.00 ₽") }
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("ул. Ленина, 12", "№1", "АИ-92", "19.46 л")))
        // The balance falls by exactly the ordered sum, within 0.001.
        assertEquals(before - 1000, balance(), 0.001)
    }

    @Test
    fun fuelUpStationsListedWithoutPostpayOnesAndPricedByFuelUp() {
        val list = stations(1)
        // "АЗС «Кольцевая»" is paid after fueling (PostPay): it is not put on the map.
        assertEquals(listOf("АЗС «Трасса»"), stationNames(list))
        val detail = open(list, "АЗС «Трасса»")
        val first = stage(detail, FirstStageFragment::class.java).requireView()
        clickItem(first.findViewById(R.id.columnRecycler)!!, "1")
        val fuels = first.findViewById<RecyclerView>(R.id.fuelRecycler)!!
        // The prices are polled together with the clock, because they arrive after the column is
        // chosen.
        TestHost.waitUntil("FuelUp prices") { TestHost.advance(20); TestHost.texts(fuels).containsAll(listOf("АИ-95", "56.10 ₽", "АИ-92", "51.90 ₽")) }
    }

    @Test
    fun litresGiveTheSumAndAnEmptyAmountIsNotOrdered() {
        val detail = open(stations(0), "АЗС №2")
        val last = lastStage(detail, "1", "АИ-95")
        val volume = last.findViewById<EditText>(R.id.orderVolume)!!
        type(volume, "20")
        // Worked example: 20 л give 1104.00, so this fuel costs 55.20 ₽ per litre at АЗС №2. The
        // sum is filled from the litres as they are typed.
        assertEquals("1104.00", last.findViewById<EditText>(R.id.orderSum)!!.text.toString())
        // Erased key by key, the litres are an amount refused when ordered (the error area shows
        // from the first refused order on), and not ordered.
        repeat(2) { volume.text.delete(volume.length() - 1, volume.length()) }
        // Both digits are gone, so the amount field is empty when the order is pressed.
        last.findViewById<View>(R.id.makeOrderButton)!!.performClick()
        assertTrue(TestHost.texts(last).contains("Неверный объём"))
        // A null "data" means the CRM holds no active order, so the refused amount never left the
        // app.
        assertTrue(crm("fuel/order/active", "cabinet_id" to "101", "user_id" to "5001").isNull("data"))
    }

    @Test
    fun anOrderOverTheFuelBalanceIsRefusedWithTheCrmMessage() {
        val detail = open(stations(0), "АЗС №1")
        val last = lastStage(detail, "2", "ДТ")
        last.findViewById<View>(R.id.other_sum)!!.performClick()
        // 5000 is more than the seeded fuel balance; the CRM, not the screen, refuses it.
        type(last.findViewById(R.id.orderSum)!!, "5000")
        val before = balance()
        order(last)
        TestHost.waitUntil("refusal") { dialogTexts().contains("Недостаточно средств на топливном балансе") }
        // The refused order leaves the fuel balance untouched.
        assertEquals(before, balance(), 0.001)
    }

    @Test
    fun aCancelledOrderIsShownCancelledWithItsReason() {
        val detail = open(stations(0), "АЗС №1")
        val last = lastStage(detail, "1", "АИ-95")
        last.findViewById<View>(R.id.thousand_rubles)!!.performClick()
        val before = balance()
        order(last)
        val process = latestDialog()
        // Cancel is pressed only after the active order shows, so there is an order at the backend
        // to cancel.
        TestHost.waitUntil("order id") { detail.binding.activeOrderContainer.visibility == View.VISIBLE }
        process.findViewById<View>(R.id.cancelButton)!!.performClick()
        TestHost.waitUntil("cancelled", seconds = 30) { TestHost.texts(process.window!!.decorView).contains("Заказ отменён: Заправка отменена пользователем") }
        // The cancelled order returns nothing to the balance and takes nothing from it.
        assertEquals(before, balance(), 0.001)
    }
}
