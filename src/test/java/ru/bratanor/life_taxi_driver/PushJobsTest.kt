package ru.bratanor.life_taxi_driver

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.life_taxi_driver.TestHost.PHONE
import ru.bratanor.life_taxi_driver.TestHost.backend
import ru.bratanor.life_taxi_driver.TestHost.texts
import ru.bratanor.life_taxi_driver.TestHost.waitFor
import ru.bratanor.life_taxi_driver.TestHost.waitUntil
import ru.bratanor.life_taxi_driver.domain.ui.access_code.AccessCodeFragment
import ru.bratanor.life_taxi_driver.domain.ui.bottom_navigation.BottomNavigationFragment
import ru.bratanor.life_taxi_driver.domain.ui.park_user_detail.ParkUserDetailFragment
import ru.bratanor.life_taxi_driver.domain.ui.parks_list.ParksListFragment
import ru.bratanor.life_taxi_driver.services.FCMService
import stub.gms.PlayServicesStandIn

/**
 * J5 (choosing a park, with the push token sent) and N2 (a push turned into a notification). Only
 * one test here asks Firebase for the token (its singletons outlive a test).
 */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    @Test
    fun parksListShowsBothParksSavesThePushTokenAndOpensTheChosenPark() {
        // Installed before launch, so that firebase-messaging, which starts with the process, is
        // handed PUSH_TOKEN.
        PlayServicesStandIn.install(PUSH_TOKEN)
        TestHost.saveSignIn()
        val activity = TestHost.launch()
        // 1100 ms lets the start screen's timer fire, so navigation moves on to the access-code
        // screen.
        TestHost.advance(1100)
        val code = waitFor<AccessCodeFragment>(activity).requireView()
        // Each character is a digit, so it - '0' indexes KEYS: '1' gives 1, key_one, and "1234"
        // clicks keys one to four.
        TestHost.ACCESS_CODE.forEach { code.findViewById<View>(TestHost.KEYS[it - '0'])!!.performClick() }

        val list = waitFor<ParksListFragment>(activity).requireView().findViewById<RecyclerView>(R.id.parksListRecycler)!!
        // childCount counts laid-out row views, so 2 means both parks' rows are on screen, not
        // just loaded.
        waitUntil("both parks") { list.childCount == 2 }
        assertTrue(texts(list).containsAll(listOf("Таксопарк «Северный»", "Автопарк «Городские линии»")))
        // isJsonNull is tested first because Gson's JsonNull throws on asString; the wait ends
        // only when the stored value equals PUSH_TOKEN.
        waitUntil("the push token on the backend") { TestHost.driver().get("push_token").let { !it.isJsonNull && it.asString == PUSH_TOKEN } }

        // Row 1 is the second park, whose name is asserted on the home screen below.
        list.getChildAt(1).performClick()
        // The click shows a terms dialog at once; its box must be checked before next is pressed.
        val terms = ShadowDialog.getLatestDialog()
        terms.findViewById<View>(R.id.acceptTerms)!!.performClick()
        terms.findViewById<View>(R.id.nextButton)!!.performClick()
        val home = waitFor<BottomNavigationFragment>(activity)
        assertEquals("Автопарк «Городские линии»", home.args.parkName)
        waitUntil("the chosen park's detail") {
            home.childFragmentManager.fragments.any { it is ParkUserDetailFragment && it.view != null &&
                texts(it.requireView()).contains("3200.00 ₽") }
        }
    }

    @Test
    fun newsPushBecomesANotification() {
        TestHost.startProcess()
        // setupService creates the service and runs onCreate, so onMessageReceived can be called
        // as Firebase would call it.
        val service = Robolectric.setupService(FCMService::class.java)
        service.onMessageReceived(push("action" to "news", "cabinet_id" to "101", "user_id" to "5001",
            "news_id" to "1", "title" to "Новость парка", "text" to "Открыт новый офис"))
        // single() fails on zero or on several notifications, so the news push must post exactly
        // one.
        val posted = shadowOf(manager()).allNotifications.single()
        // "android.title" and "android.text" are the extras keys Notification uses for the title
        // and text.
        assertEquals("Новость парка", posted.extras.getString("android.title"))
        assertEquals("Открыт новый офис", posted.extras.getString("android.text"))
        assertTrue(posted.contentIntent != null)
    }

    @Test
    fun chatPushWithoutItsMessageIsDropped() {
        TestHost.startProcess()
        val service = Robolectric.setupService(FCMService::class.java)
        service.onMessageReceived(push("action" to "chats", "cabinet_id" to "101", "user_id" to "5001",
            "chat_id" to "7", "title" to "Новое сообщение", "text" to "Здравствуйте"))
        // Checked right after the call, with no looper run; nothing may be posted for this chat
        // push.
        assertEquals(0, shadowOf(manager()).allNotifications.size)
    }

    @Test
    fun signInPushIsShownOnceTheBackendConfirmsIt() {
        // The sign-in is saved before startProcess, so the app holds a token and PHONE when the
        // auth push arrives.
        TestHost.saveSignIn()
        TestHost.startProcess()
        val service = Robolectric.setupService(FCMService::class.java)
        service.onMessageReceived(push("action" to "auth", "cabinet_id" to "101", "user_id" to "5001",
            "push_id" to "42", "phone" to PHONE, "title" to "Вход в кабинет", "text" to "Выполнен вход с нового устройства"))
        // Nothing is posted yet: the notification waits for the backend's answer, which waitUntil
        // lets arrive by idling the main looper.
        assertEquals(0, shadowOf(manager()).allNotifications.size)
        waitUntil("the confirmed notification") { shadowOf(manager()).allNotifications.isNotEmpty() }
        assertEquals("Вход в кабинет", shadowOf(manager()).allNotifications.single().extras.getString("android.title"))
    }

    /**
     * Robolectric's shadow of this manager records each notification the app posts.
     */
    private fun manager() =
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The builder needs a destination address; setData copies the pairs into the data map that
     * onMessageReceived gets.
     */
    private fun push(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("driver@fcm.googleapis.com").setData(mapOf(*data)).build()

    companion object {
        // Compared with the push_token the backend stores for the driver.
        const val PUSH_TOKEN = "push-token-of-this-phone"
    }
}
