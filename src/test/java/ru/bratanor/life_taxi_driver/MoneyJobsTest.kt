package ru.bratanor.life_taxi_driver

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import java.time.LocalDate
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.life_taxi_driver.domain.ui.bottom_navigation.BottomNavigationFragment
import ru.bratanor.life_taxi_driver.domain.ui.menu.MenuFragment
import ru.bratanor.life_taxi_driver.domain.ui.park_user_detail.ParkUserDetailFragment
import ru.bratanor.life_taxi_driver.domain.ui.payout_settings.PayoutSettingsFragment
import ru.bratanor.life_taxi_driver.domain.ui.payouts_list.PayoutsListFragment
import ru.bratanor.life_taxi_driver.domain.ui.replenish_balance.ReplenishBalanceFragment
import ru.bratanor.life_taxi_driver.domain.ui.add_new_payout_requisites.AddNewPayoutRequisitesFragment
import ru.bratanor.life_taxi_driver.domain.ui.request_payout.RequestPayoutFragment
import ru.bratanor.life_taxi_driver.domain.ui.transactions_list.TransactionsListFragment
import ru.bratanor.life_taxi_driver.domain.ui.trip_detail.TripDetailFragment
import ru.bratanor.life_taxi_driver.domain.ui.trips_list.TripsListFragment
import ru.bratanor.life_taxi_driver.utils.dayText

/**
 * The money jobs (J7-J13) from the home tabs, against the backend stand-in (park 101 of the seeded
 * driver: main account 12450.50, 6 payouts, 64 transactions, 56 trips, 2 saved cards), then the
 * rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp") // tall enough that the lists under the screens' headers get room
class MoneyJobsTest {
    private lateinit var activity: MainActivity

    // J7: amount typed, commission preview returned, payout requested, balance falls, payouts list shows it.
    @Test
    fun requestPayout() {
        val payout = openRequestPayout()
        val before = mainBalance()
        type(payout.find(R.id.amountWithCommissionText), "1000")
        TestHost.advance(1100)
        TestHost.waitUntil("commission") { payout.find<EditText>(R.id.amountText).text.isNotEmpty() }
        assertEquals("25.00 ₽", payout.find<TextView>(R.id.commissionText).text.toString())
        assertEquals("975.00", payout.find<EditText>(R.id.amountText).text.toString())

        payout.find<View>(R.id.payoutButton).performClick()
        val bottom = TestHost.waitFor<BottomNavigationFragment>(activity)
        assertEquals(before - 1000, mainBalance(), 0.001)

        val payouts = tab<PayoutsListFragment>(bottom, R.id.payoutsListContainer)
        val list = payouts.find<RecyclerView>(R.id.payoutsListRecycler)
        TestHost.waitUntil("payouts") { (list.adapter?.itemCount ?: 0) > 1 }
        val first = rows(list).first()
        assertTrue(first.toString(), first.containsAll(listOf("975.00 ₽", "Новая")))
        assertTrue(first.toString(), first.any { it.startsWith(dayText(LocalDate.now().toString())) })
    }

    // J8: the payouts tab lists the history; the method filter narrows it.
    @Test
    fun payoutsHistoryFilteredByMethod() {
        val bottom = home()
        val payouts = tab<PayoutsListFragment>(bottom, R.id.payoutsListContainer)
        val list = payouts.find<RecyclerView>(R.id.payoutsListRecycler)
        TestHost.waitUntil("payouts") { (list.adapter?.itemCount ?: 0) > 1 }
        val all = list.adapter!!.itemCount

        payouts.find<View>(R.id.filterMenu).performClick()
        val filter = latestDialog()
        filter.findViewById<View>(R.id.chipCard)!!.performClick()
        filter.findViewById<View>(R.id.applyButton)!!.performClick()

        TestHost.waitUntil("card payouts") { list.adapter!!.itemCount in 1 until all }
        val shown = rows(list)
        assertTrue(shown.isNotEmpty() && shown.all { "На карту" in it })
        assertTrue(shown.toString(), shown.any { "07 мая 08:00" in it }) // payout 104 on its own date
    }

    // J9: payout settings show the chosen card; "change" picks another saved card.
    @Test
    fun changePayoutRequisites() {
        val settings = openPayoutSettings()
        TestHost.waitUntil("card shown") { settings.find<TextView>(R.id.cardNumber).text.isNotEmpty() }

        settings.find<View>(R.id.changeRequisitesContainer).performClick()
        val choices = latestDialog().findViewById<RecyclerView>(R.id.savedRequisitesRecycler)!!
        val other = rows(choices).first { "Выбрано" !in it }
        clickRow(choices, other[1])

        TestHost.waitUntil("other card") { settings.find<TextView>(R.id.requisitesName).text.toString() == other[1] }
        assertEquals(other[3], settings.find<TextView>(R.id.cardNumber).text.toString())
    }

    // J10: a new card is added from the payout settings and shows among the saved cards.
    @Test
    fun addNewPayoutRequisites() {
        val settings = openPayoutSettings()
        TestHost.waitUntil("settings") { settings.find<TextView>(R.id.cardNumber).text.isNotEmpty() }
        settings.find<View>(R.id.changeRequisitesContainer).performClick()
        val sheet = latestDialog()
        val cards = sheet.findViewById<RecyclerView>(R.id.savedRequisitesRecycler)!!.adapter!!.itemCount
        sheet.dismiss()
        settings.find<View>(R.id.addRequisiteButton).performClick()

        val add = TestHost.waitFor<AddNewPayoutRequisitesFragment>(activity)
        add.find<EditText>(R.id.requisitesNameText).setText("Новая карта")
        type(add.find(R.id.cardNumberText), "4276123456781234")
        add.find<View>(R.id.saveRequisitesButton).performClick()

        val done = latestDialog()
        assertTrue(TestHost.texts(done.window!!.decorView).contains("Реквизиты сохранены"))
        (done as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        val back = TestHost.waitFor<PayoutSettingsFragment>(activity)
        TestHost.waitUntil("settings again") { back.find<TextView>(R.id.cardNumber).text.isNotEmpty() }
        back.find<View>(R.id.changeRequisitesContainer).performClick()
        val choices = latestDialog().findViewById<RecyclerView>(R.id.savedRequisitesRecycler)!!
        settle()
        assertEquals(cards + 1, choices.adapter!!.itemCount)
        assertTrue(rows(choices).flatten().contains("Новая карта"))
    }

    // J11: a top-up opens the payment form the backend gives.
    @Test
    fun replenishBalance() {
        val bottom = home()
        val park = tab<ParkUserDetailFragment>(bottom, R.id.parkDetailContainer)
        park.find<View>(R.id.replenishBalanceButton).performClick()
        val replenish = TestHost.waitFor<ReplenishBalanceFragment>(activity)
        TestHost.waitUntil("accounts") { "Основной счёт" in TestHost.texts(replenish.requireView()) }

        replenish.find<EditText>(R.id.amountText).setText("500")
        replenish.find<View>(R.id.replenishBalanceButton).performClick()

        TestHost.waitUntil("payment form") { replenish.find<View>(R.id.replenishBalanceWebViewContainer).isShown }
        val url = shadowOf(replenish.find<android.webkit.WebView>(R.id.replenishBalanceWebView)).lastLoadedUrl
        assertTrue(url, url.startsWith(TestHost.backend.baseUrl() + "pay/"))
    }

    // J12: the transactions tab shows the totals and the list; the expense toggle narrows it.
    @Test
    fun transactionsListFilteredByType() {
        val bottom = home()
        val transactions = tab<TransactionsListFragment>(bottom, R.id.transactionsListContainer)
        val list = transactions.find<RecyclerView>(R.id.transactionsListRecycler)
        TestHost.waitUntil("transactions") { (list.adapter?.itemCount ?: 0) > 1 }
        val all = list.adapter!!.itemCount
        assertTrue(transactions.find<TextView>(R.id.incomeValue).text.startsWith("+"))
        // Nothing is chosen at first (every transaction shown), so no tick; a tick shows exactly
        // when its type is chosen.
        val ticked = { listOf(R.id.checkedIncome, R.id.checkedExpense, R.id.checkedHold, R.id.checkedBlock)
            .filter { transactions.find<View>(it).visibility == View.VISIBLE } }
        assertEquals(listOf<Int>(), ticked())

        transactions.find<View>(R.id.expenseLayout).performClick()
        TestHost.waitUntil("expenses only") { list.adapter!!.itemCount in 1 until all }
        assertTrue(rows(list).all { row -> row.any { it.startsWith("-") && it.endsWith("₽") } })
        assertEquals(listOf(R.id.checkedExpense), ticked())
    }

    // J13: the trips tab lists trips; tapping one opens its detail with its transactions.
    @Test
    fun tripDetailFromTripsList() {
        val bottom = home()
        val trips = tab<TripsListFragment>(bottom, R.id.tripsListContainer)
        val list = trips.find<RecyclerView>(R.id.tripsListRecycler)
        TestHost.waitUntil("trips") { (list.adapter?.itemCount ?: 0) > 1 }
        val row = rows(list).first()
        list.getChildAt(0).performClick()

        // The detail shows the trip's car and, under "Транзакции", the trip's own payments.
        val detail = TestHost.waitFor<TripDetailFragment>(activity)
        TestHost.waitUntil("trip") { TestHost.texts(detail.requireView()).any { it.startsWith("Оплата заказа") } }
        val texts = TestHost.texts(detail.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Транзакции", row[1])))
    }

    // Rules --------------------------------------------------------------------------------------

    // An amount over the balance is refused by the commission check; the payout button stays off.
    @Test
    fun payoutOverBalanceIsRefused() {
        val payout = openRequestPayout()
        type(payout.find(R.id.amountWithCommissionText), "20000")
        TestHost.advance(1100)
        TestHost.waitUntil("error") { payout.find<TextView>(R.id.errorText).text.toString() == "Недостаточно средств на балансе" }
        assertTrue(payout.find<View>(R.id.errorContainer).isShown)
        assertFalse(payout.find<View>(R.id.payoutButton).isEnabled)
    }

    // Switching the payout mode after typing shows the new mode's commission (standard 1%, instant 2.5%).
    @Test
    fun payoutModeSwitchShowsItsCommission() {
        val payout = openRequestPayout()
        type(payout.find(R.id.amountWithCommissionText), "3000")
        TestHost.advance(1100)
        TestHost.waitUntil("standard commission") { payout.find<TextView>(R.id.commissionText).text.toString() == "30.00 ₽" }
        payout.find<View>(R.id.payoutsModeMoment).performClick()
        TestHost.waitUntil("instant commission") { payout.find<TextView>(R.id.commissionText).text.toString() == "75.00 ₽" }
    }

    // An erased amount is refused on the screen, before any request (the decimal field itself
    // refuses a second separator as it is typed).
    @Test
    fun payoutAmountInBadFormatIsRefused() {
        val payout = openRequestPayout()
        type(payout.find(R.id.amountText), "1")
        payout.find<EditText>(R.id.amountText).text.delete(0, 1)
        TestHost.advance(1100)
        TestHost.waitUntil("format error") { payout.find<TextView>(R.id.errorText).text.toString() == "Неверный формат суммы" }
        assertFalse(payout.find<View>(R.id.payoutButton).isEnabled)
    }

    // A card number the backend rejects leaves the form open with the error shown.
    @Test
    fun invalidCardNumberIsRefused() {
        val add = openAddRequisite()
        type(add.find(R.id.cardNumberText), "1234")
        add.find<View>(R.id.saveRequisitesButton).performClick()

        // The error dialog comes with the backend's reply.
        waitForDialogText("Ошибка: Неверный номер карты")
        assertTrue(TestHost.current(activity) is AddNewPayoutRequisitesFragment)
    }

    // A card named with quotes, as banks often write names, is saved like any other.
    @Test
    fun requisiteNamedWithQuotesIsSaved() {
        val add = openAddRequisite()
        add.find<EditText>(R.id.requisitesNameText).setText("Карта \"Мир\"")
        type(add.find(R.id.cardNumberText), "2200123456785678")
        add.find<View>(R.id.saveRequisitesButton).performClick()

        waitForDialogText("Реквизиты сохранены")
    }

    // Settings where the park has flagged no method and no period yet open with nothing chosen.
    @Test
    fun payoutSettingsWithNothingChosenOpen() {
        TestHost.withParkChanged(0, { park ->
            val ps = park.getAsJsonObject("payout_settings")
            (ps.getAsJsonArray("methods") + ps.getAsJsonArray("periods")).forEach { it.asJsonObject.addProperty("selected", false) }
        }) {
            val settings = openPayoutSettings()
            TestHost.waitUntil("settings shown") { settings.find<View>(R.id.actionContainer).isShown }
            assertFalse(settings.find<View>(R.id.cardNumber).isShown)
        }
    }

    // A save that the backend refuses (the park's settings hold no bank account) shows its reason.
    @Test
    fun refusedPayoutSettingsSaveShowsWhy() {
        TestHost.withParkChanged(0, { park ->
            park.getAsJsonObject("payout_settings").getAsJsonObject("settings")
                .apply { addProperty("payment_bic", ""); addProperty("payment_account", "") }
        }) {
            val settings = openPayoutSettings()
            TestHost.waitUntil("settings") { settings.find<TextView>(R.id.cardNumber).text.isNotEmpty() }
            settings.find<View>(R.id.paymentMethodContainer).performClick()
            val methods = latestDialog().findViewById<RecyclerView>(R.id.payoutSettingsRecycler)!!
            clickRow(methods, "На счёт")
            settings.find<View>(R.id.saveChangesContainer).performClick()
            waitForDialogText("БИК должен содержать 9 цифр")
        }
    }

    // The announcement still shown after a failed reload is tapped: the screen stays.
    @Test
    fun announcementTappedAfterFailedReload() {
        val settings = openPayoutSettings()
        TestHost.waitUntil("announcement") { settings.find<View>(R.id.announcementContainer).isShown }
        TestHost.withParkChanged(0, { it.getAsJsonObject("cabinet").addProperty("user_id", "0") }) {
            val swipe = settings.find<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            waitForDialogText("Кабинет не найден")
        }
        ShadowDialog.getLatestDialog().dismiss()
        settings.find<View>(R.id.announcementDetail).performClick()
        settle()
        assertTrue(TestHost.current(activity) is PayoutSettingsFragment)
    }

    // A zero top-up is refused with a dialog and no payment form.
    @Test
    fun zeroReplenishmentIsRefused() {
        val bottom = home()
        val park = tab<ParkUserDetailFragment>(bottom, R.id.parkDetailContainer)
        park.find<View>(R.id.replenishBalanceButton).performClick()
        val replenish = TestHost.waitFor<ReplenishBalanceFragment>(activity)
        TestHost.waitUntil("accounts") { "Основной счёт" in TestHost.texts(replenish.requireView()) }

        replenish.find<EditText>(R.id.amountText).setText("0")
        replenish.find<View>(R.id.replenishBalanceButton).performClick()

        assertTrue(TestHost.texts(latestDialog().window!!.decorView).contains("Неверная сумма"))
        settle()
        assertFalse(replenish.find<View>(R.id.replenishBalanceWebViewContainer).isShown)
    }

    // A date range chosen in the filter dialog's pickers narrows the transactions to those days.
    @Test
    fun transactionsFilteredByDateRange() {
        val bottom = home()
        val transactions = tab<TransactionsListFragment>(bottom, R.id.transactionsListContainer)
        val list = transactions.find<RecyclerView>(R.id.transactionsListRecycler)
        TestHost.waitUntil("transactions") { (list.adapter?.itemCount ?: 0) > 1 }
        val all = list.adapter!!.itemCount

        transactions.find<View>(R.id.filterMenu).performClick()
        val filter = latestDialog()
        pickDate(filter, R.id.dateFromLayout, 2025, Calendar.MAY, 16)
        pickDate(filter, R.id.dateToLayout, 2025, Calendar.MAY, 17)
        filter.findViewById<View>(R.id.applyButton)!!.performClick()

        TestHost.waitUntil("two days") { list.adapter!!.itemCount in 1 until all }
        settle()
        assertTrue(rows(list).all { row -> row.any { it.startsWith("16 мая") || it.startsWith("17 мая") } })
    }

    // Helpers ------------------------------------------------------------------------------------

    private fun home(): BottomNavigationFragment {
        activity = TestHost.home()
        return TestHost.waitFor(activity)
    }

    private fun openRequestPayout(): RequestPayoutFragment {
        val bottom = home()
        val park = tab<ParkUserDetailFragment>(bottom, R.id.parkDetailContainer)
        TestHost.waitUntil("payout button") { park.find<View>(R.id.payoutButton).isShown }
        park.find<View>(R.id.payoutButton).performClick()
        return TestHost.waitFor(activity)
    }

    /** Payout settings from the menu tab's "Настройки выплат" item. */
    private fun openPayoutSettings(): PayoutSettingsFragment {
        val bottom = home()
        val menu = tab<MenuFragment>(bottom, R.id.menuContainer)
        val items = menu.find<RecyclerView>(R.id.menuRecycler)
        TestHost.waitUntil("menu items") { (items.adapter?.itemCount ?: 0) > 0 && items.childCount > 0 }
        items.scrollToPosition(items.adapter!!.itemCount - 1)
        settle()
        clickRow(items, "Настройки выплат")
        return TestHost.waitFor(activity)
    }

    private inline fun <reified T : Fragment> tab(bottom: BottomNavigationFragment, menuId: Int): T {
        // A tab opens once the park user detail has come (the menu tab needs its menu).
        TestHost.waitUntil(T::class.java.simpleName) {
            bottom.requireView().findViewById<View>(menuId)!!.performClick()
            bottom.childFragmentManager.fragments.any { it is T && it.isResumed && it.view != null }
        }
        return bottom.childFragmentManager.fragments.first { it is T } as T
    }

    /** The new-requisite form, from the payout settings' add button. */
    private fun openAddRequisite(): AddNewPayoutRequisitesFragment {
        val settings = openPayoutSettings()
        TestHost.waitUntil("settings") { settings.find<TextView>(R.id.cardNumber).text.isNotEmpty() }
        settings.find<View>(R.id.addRequisiteButton).performClick()
        return TestHost.waitFor(activity)
    }

    private fun <V : View> Fragment.find(id: Int): V = requireView().findViewById<V>(id)!!

    /** Types [text] one character at a time, as a keyboard does. */
    private fun type(field: EditText, text: String) = text.forEach { field.append(it.toString()) }

    private fun settle() = repeat(5) { TestHost.advance(50) }

    /** Waits until the latest dialog shows [text] (an earlier dialog may be the latest until then). */
    private fun waitForDialogText(text: String) = TestHost.waitUntil(text) {
        ShadowDialog.getLatestDialog()?.let { TestHost.texts(it.window!!.decorView).contains(text) } == true
    }

    private fun latestDialog(): Dialog {
        TestHost.waitUntil("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        settle()
        return ShadowDialog.getLatestDialog()
    }

    /** The texts of the laid-out rows of [list]. */
    private fun rows(list: RecyclerView): List<List<String>> {
        settle()
        return (0 until list.childCount).map { TestHost.texts(list.getChildAt(it)) }
    }

    private fun clickRow(list: RecyclerView, text: String) {
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in TestHost.texts(it) }
        // The row's own click target (a container inside some rows), else the row.
        fun target(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { i -> target(g.getChildAt(i)) } }
        (target(row) ?: row).performClick()
    }

    private fun pickDate(filter: Dialog, layoutId: Int, year: Int, month: Int, day: Int) {
        filter.findViewById<View>(layoutId)!!.performClick()
        val picker = latestDialog() as MaterialDialog
        fun walk(v: View): DatePicker? {
            if (v is DatePicker) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        walk(picker.window!!.decorView)!!.setDate(Calendar.getInstance().apply { set(year, month, day) })
        picker.getActionButton(WhichButton.POSITIVE).performClick()
        settle()
    }

    /** The main account's balance as the backend now holds it. */
    private fun mainBalance(): Double {
        val body = JSONObject().put("auth_token", TestHost.TOKEN).put("cabinet_id", "101").put("user_id", "5001").toString()
        val request = Request.Builder().url(TestHost.backend.baseUrl() + "crm/v2/user/get/cabinet/accounts")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val reply = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
        return reply.getJSONObject("data").getJSONArray("accounts").getJSONObject(0).getString("balance").toDouble()
    }
}
