package ru.bratanor.life_taxi_driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.life_taxi_driver.TestHost.PHONE
import ru.bratanor.life_taxi_driver.TestHost.backend
import ru.bratanor.life_taxi_driver.TestHost.texts
import ru.bratanor.life_taxi_driver.TestHost.waitFor
import ru.bratanor.life_taxi_driver.TestHost.waitUntil
import ru.bratanor.life_taxi_driver.domain.ui.bottom_navigation.BottomNavigationFragment
import ru.bratanor.life_taxi_driver.domain.ui.chat.ChatFragment
import ru.bratanor.life_taxi_driver.domain.ui.menu.MenuFragment
import ru.bratanor.life_taxi_driver.domain.ui.park_user_detail.ParkUserDetailFragment
import ru.bratanor.life_taxi_driver.domain.ui.parks_list.ParksListFragment

/** J6 (home: balance, park user detail, chat with the park) and J14 (menu), reached through [TestHost.home]. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * Clicks the menu tab on every poll, so a click made too early is simply repeated. It returns
     * only after some MenuFragment in the bottom navigation's child manager is resumed.
     */
    private fun openMenu(activity: MainActivity): MenuFragment {
        val home = TestHost.current(activity) as BottomNavigationFragment
        // The menu tab opens once the park's menu has come with the park user detail.
        waitUntil("the menu tab") {
            home.requireView().findViewById<View>(R.id.menuContainer)!!.performClick()
            home.childFragmentManager.fragments.any { it is MenuFragment && it.isResumed }
        }
        return home.childFragmentManager.fragments.first { it is MenuFragment } as MenuFragment
    }

    @Test
    fun homeShowsTheParkBalanceAndItsAccounts() {
        val activity = TestHost.home()
        // The park user detail lives in the bottom navigation's child fragment manager, not in the
        // activity's, so it is looked up there.
        val detail = (TestHost.current(activity) as BottomNavigationFragment).childFragmentManager.fragments
            .first { it is ParkUserDetailFragment }.requireView()
        waitUntil("the balance") { texts(detail).contains("13250.50 ₽") } // 12450.50 + 800.00
        val shown = texts(detail)
        assertTrue(shown.toString(), shown.contains("Таксопарк «Северный»"))
        // The main account is in roubles, the bonus account in points (★).
        assertTrue(shown.toString(), shown.containsAll(listOf("Основной счёт", "12450.50 ₽", "Бонусный счёт", "800.00 ★")))
    }

    // A blocked amount on the bonus account is shown in points, as its other lines are.
    @Test
    fun bonusAccountShowsItsBlockedAmount() {
        // Sets a blocked amount on account index 1 of park 0 before the home screen loads, so the
        // first replies already carry it. The park record is restored even if an assertion inside
        // the block fails.
        TestHost.withParkChanged(0, { park ->
            park.getAsJsonObject("detail").getAsJsonArray("accounts")[1].asJsonObject.addProperty("blocked", "150.00")
        }) {
            val activity = TestHost.home()
            val detail = (TestHost.current(activity) as BottomNavigationFragment).childFragmentManager.fragments
                .first { it is ParkUserDetailFragment }.requireView()
            // Waiting for the bonus balance first ensures the account rows exist before the
            // blocked line is checked.
            waitUntil("the bonus account") { texts(detail).contains("800.00 ★") }
            assertTrue(texts(detail).toString(), texts(detail).contains("Заблокировано: 150.00 ★"))
        }
    }

    // J6: the home tab's "Чат" offers the park's topics and opens a chat on the one picked.
    @Test
    fun chatWithTheParkOpenedOnAPickedTopic() {
        val activity = TestHost.home()
        val fragment = (TestHost.current(activity) as BottomNavigationFragment).childFragmentManager.fragments
            .first { it is ParkUserDetailFragment } as ParkUserDetailFragment
        val chatMenu = fragment.requireView().findViewById<View>(R.id.createChatMenu)!!
        // The button ignores a tap until the park's topics have come.
        waitUntil("the chat button and the topics") { chatMenu.isShown && fragment.viewModel.parkChatTitles.value?.data != null }
        chatMenu.performClick()
        // The sheet is kept in a variable because the topic list becomes the latest dialog. The
        // write button is then clicked on this sheet.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.chooseTopicContainer)!!.performClick()
        val topics = ShadowDialog.getLatestDialog().window!!.decorView
        val found = arrayListOf<View>()
        waitUntil("the topics") { topics.findViewsWithText(found, "Вопрос по смене", View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
        // The matched view is the topic's text, which may have no listener of its own. The loop
        // climbs to the nearest ancestor that has a click listener.
        var row = found[0]
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        sheet.findViewById<View>(R.id.writeButton)!!.performClick()

        // Returns once a ChatFragment is current. Its toolbar title must equal the picked topic.
        val chat = waitFor<ChatFragment>(activity)
        assertEquals("Вопрос по смене", chat.requireView().findViewById<TextView>(R.id.toolbarTitle)!!.text.toString())
    }

    @Test
    fun menuListsTheParkItemsAndUploadsAProfilePhoto() {
        val activity = TestHost.home()
        val menu = openMenu(activity).requireView()
        val items = menu.findViewById<RecyclerView>(R.id.menuRecycler)!!
        waitUntil("the menu items") { texts(items).contains("Настройки профиля") }
        assertTrue(texts(items).containsAll(listOf("Смены", "Поездки", "Чаты", "Новости")))

        // Profile photo from the gallery: the picker, the chosen image, the upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val before = TestHost.driver().getAsJsonArray("parks")[0].asJsonObject
            .getAsJsonObject("detail").getAsJsonObject("user").get("photo").asString
        menu.findViewById<View>(R.id.userPhoto)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.storage)!!.performClick()
        // Peeking checks that the gallery picker was started without consuming its intent. The
        // next line consumes that intent, so receiveResult answers the same request.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).peekNextStartedActivityForResult().intent.action)
        // Decodes the PNG constant into a file in the cache directory. Its file Uri is returned as
        // the picker's result.
        val image = File(activity.cacheDir, "photo.png").apply { writeBytes(Base64.decode(PNG, Base64.DEFAULT)) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent,
            Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The upload counts as done only when a showing dialog contains the success string.
        waitUntil("the upload") { ShadowDialog.getLatestDialog().isShowing &&
            texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.f_menu_profile_photo_success)) }
        val after = TestHost.driver().getAsJsonArray("parks")[0].asJsonObject
            .getAsJsonObject("detail").getAsJsonObject("user").get("photo").asString
        // The upload must have replaced the photo value stored for the driver.
        assertNotEquals(before, after)
    }

    @Test
    fun withTwoParksTheMenuExitChangesThePark() {
        val activity = TestHost.home()
        val menu = openMenu(activity).requireView()
        // The exit item's label must be the change-park string, and tapping it must bring up
        // ParksListFragment.
        assertEquals(activity.getString(R.string.f_menu_change_park), menu.findViewById<android.widget.TextView>(R.id.exit)!!.text)
        menu.findViewById<View>(R.id.exitMenuItem)!!.performClick()
        waitFor<ParksListFragment>(activity)
    }

    /**
     * Holds the image bytes, Base64-encoded, that the photo upload test decodes with
     * Base64.DEFAULT.
     */
    companion object {
        /** A 1×1 PNG. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
    }
}
