package ru.bratanor.life_taxi_driver

import android.app.Dialog
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.lang.reflect.Proxy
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
import ru.bratanor.life_taxi_driver.domain.models.FuelStationsListArgs
import ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail.FirstStageFragment
import ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail.FuelStationDetailFragment
import ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail.LastStageFragment
import ru.bratanor.life_taxi_driver.domain.ui.fuel_stations_list.FuelStationsListFragment
import ru.bratanor.life_taxi_driver.domain.ui.fuel_stations_list.FuelStationsListFragmentArgs

/**
 * J27, fuel: stations of the park's fuel service, a station's columns and fuels, a fueling order.
 * The map (SupportMapFragment) gets no map here (no Google Play services), so the stations come by
 * the list's refresh button and a station is opened as a tap on its marker would open it.
 */
@RunWith(RobolectricTestRunner::class)
class FuelJobsTest {

    private lateinit var activity: MainActivity

    /**
     * Google Play services' part of the map library that the screen uses before any map: the
     * marker-bitmap factory (in the host it comes with the maps module). It wraps the bitmap as
     * Play services does; there is still no map.
     */
    @Before
    fun bitmapDescriptorFactory() {
        val type = Class.forName("com.google.android.gms.internal.maps.zzi")
        val factory = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(args?.firstOrNull() ?: Unit) else null
        }
        BitmapDescriptorFactory::class.java.getMethod("zza", type).invoke(null, factory)
    }

    /** The stations screen of park [park] (101: Benzuber, 102: FuelUp). */
    private fun stations(park: String): FuelStationsListFragment {
        TestHost.saveSignIn()
        activity = TestHost.launch()
        val args = when (park) {
            "101" -> FuelStationsListArgs("101", "5001", "bz-key-101", "benzuber")
            else -> FuelStationsListArgs("102", "6002", "fu-key-102", "fuelup")
        }
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.navController.navigate(R.id.fuelStationsListFragment, FuelStationsListFragmentArgs(args).toBundle())
        val list = TestHost.waitFor<FuelStationsListFragment>(activity)
        list.binding.refreshButton.performClick()
        TestHost.waitUntil("stations") { list.viewModel.algorithm.items.isNotEmpty() }
        return list
    }

    private fun stationNames(list: FuelStationsListFragment) = list.viewModel.algorithm.items.map { it.name }.sorted()

    /** Opens station [name] from the list, as a tap on its marker and then on "fuel" does. */
    private fun open(list: FuelStationsListFragment, name: String): FuelStationDetailFragment {
        list.navigateToStationDetail(list.viewModel.algorithm.items.first { it.name == name })
        TestHost.advance(400)
        return TestHost.waitFor(activity)
    }

    private fun <T> stage(detail: FuelStationDetailFragment, type: Class<T>): T {
        TestHost.waitUntil(type.simpleName) {
            TestHost.advance(20)
            detail.childFragmentManager.fragments.any { type.isInstance(it) && it.view != null }
        }
        return detail.childFragmentManager.fragments.first { type.isInstance(it) }.let { type.cast(it) }
    }

    private fun clickItem(recycler: RecyclerView, text: String) {
        TestHost.waitUntil(text) {
            TestHost.advance(20)
            (0 until recycler.childCount).any { TestHost.texts(recycler.getChildAt(it)).contains(text) }
        }
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { TestHost.texts(it).contains(text) }.performClick()
    }

    /** Column [column] and fuel [fuel] on the first stage; the column ping answers before the last stage. */
    private fun chooseColumnAndFuel(detail: FuelStationDetailFragment, column: String, fuel: String) {
        val first = stage(detail, FirstStageFragment::class.java).requireView()
        clickItem(first.findViewById(R.id.columnRecycler)!!, column)
        clickItem(first.findViewById(R.id.fuelRecycler)!!, fuel)
    }

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun dialogTexts(): List<String> = TestHost.texts(latestDialog().window!!.decorView)

    private fun crm(path: String, vararg fields: Pair<String, String>): JSONObject {
        val body = JSONObject(mapOf("auth_token" to TestHost.TOKEN, "timestamp" to System.currentTimeMillis()) + fields).toString()
        val request = Request.Builder().url(TestHost.backend.baseUrl() + "crm/v2/" + path)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    @Test
    fun benzuberStationsListedAndAFuelingOrderSentAndCompleted() {
        val list = stations("101")
        assertEquals(listOf("АЗС №1", "АЗС №2"), stationNames(list))

        val detail = open(list, "АЗС №1")
        chooseColumnAndFuel(detail, "1", "АИ-92")
        val last = stage(detail, LastStageFragment::class.java).requireView()
        TestHost.waitUntil("last stage") { TestHost.advance(20); detail.binding.stagesViewPager.currentItem == 1 }
        TestHost.waitUntil("balance") { TestHost.texts(last).contains("3000.00 ₽") }

        last.findViewById<View>(R.id.thousand_rubles)!!.performClick()
        last.findViewById<View>(R.id.makeOrderButton)!!.performClick()
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Заправить 19.46 л на сумму 1000.00 ₽?"))
        (latestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        // The order goes to the CRM and then to Benzuber; the pump then pours it, step by step.
        TestHost.waitUntil("completed", seconds = 40) { dialogTexts().contains("1000.00 ₽") }
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("ул. Ленина, 12", "№1", "АИ-92", "19.46 л")))
        assertEquals("2000.00", crm("fuel/get/balance", "cabinet_id" to "101", "user_id" to "5001").getString("data"))
    }
}
