package ru.bratanor.life_taxi_driver

import android.content.Context
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.life_taxi_driver.TestHost.PHONE
import ru.bratanor.life_taxi_driver.TestHost.backend
import ru.bratanor.life_taxi_driver.TestHost.waitFor
import ru.bratanor.life_taxi_driver.TestHost.waitUntil
import ru.bratanor.life_taxi_driver.domain.ui.access_code.AccessCodeFragment
import ru.bratanor.life_taxi_driver.domain.ui.input_phone_number.InputPhoneNumberFragment
import stub.gms.PlayServicesStandIn

/** N3 (with J4's exit): signing out sends this phone's push token, so the backend forgets it and ends the session. */
@RunWith(RobolectricTestRunner::class)
class LogoutJobsTest {

    @Test
    fun exitOnTheAccessCodeScreenSendsThePushTokenAndClearsTheSignIn() {
        // Installed before the home screen so the app has this token to save when the park is
        // chosen.
        PlayServicesStandIn.install(PUSH_TOKEN)
        TestHost.home() // choosing a park saves the push token
        // The sign-out check below only means something once the backend holds the token.
        waitUntil("the push token on the backend") { !TestHost.driver().get("push_token").isJsonNull }

        // The next start asks for the access code; its exit button signs out.
        val activity = TestHost.launch()
        // Moves the clock on before the access-code screen is looked for on the new start.
        TestHost.advance(1100)
        waitFor<AccessCodeFragment>(activity).requireView().findViewById<View>(R.id.exitButton)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.md_button_positive)!!.performClick()

        waitFor<InputPhoneNumberFragment>(activity)
        val driver = TestHost.driver()
        assertFalse(driver.get("signed_in").asBoolean)
        assertTrue(driver.get("push_token").isJsonNull)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // The sign-in values are asserted as "" rather than null, which separates cleared values
        // from keys that were never written.
        assertEquals("", prefs.getString("token", null))
        assertEquals("", prefs.getString("access_code", null))
    }

    companion object {
        const val PUSH_TOKEN = "push-token-of-this-phone"
    }
}
