package ru.bratanor.life_taxi_driver

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.life_taxi_driver.TestHost.PHONE
import ru.bratanor.life_taxi_driver.TestHost.TOKEN
import ru.bratanor.life_taxi_driver.TestHost.advance
import ru.bratanor.life_taxi_driver.TestHost.backend
import ru.bratanor.life_taxi_driver.TestHost.texts
import ru.bratanor.life_taxi_driver.TestHost.waitFor
import ru.bratanor.life_taxi_driver.TestHost.waitUntil
import ru.bratanor.life_taxi_driver.domain.ui.access_code.AccessCodeFragment
import ru.bratanor.life_taxi_driver.domain.ui.input_phone_number.InputPhoneNumberFragment
import ru.bratanor.life_taxi_driver.domain.ui.parks_list.ParksListFragment
import ru.bratanor.life_taxi_driver.domain.ui.registration.RegistrationFragment
import ru.bratanor.life_taxi_driver.domain.ui.verification_authentication.VerificationAuthenticationFragment

/** J1–J4: from the start screen through phone, code, registration and the access code. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    /**
     * The same file and mode that TestHost.saveSignIn writes, so reads see what signing in stored.
     */
    private fun prefs() = org.robolectric.RuntimeEnvironment.getApplication()
        .getSharedPreferences("preferences", Context.MODE_PRIVATE)

    /**
     * setText runs the field's TextWatchers, as typing would.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick()
    /**
     * Maps each digit to its keypad key: '2' - '0' = 2 selects key_two.
     */
    private fun Fragment.press(code: String) = code.forEach { requireView().click(TestHost.KEYS[it - '0']) }
    /**
     * Walks the whole decor view, so the message and button texts are all included; it throws if
     * no dialog has been shown.
     */
    private fun dialogText() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Past the start screen, types [number] on the phone screen and sends it. */
    private fun sendPhoneNumber(activity: MainActivity, number: String = "9001234567") {
        // 1100 ms runs the start screen's timer before the phone screen is looked for.
        advance(1100)
        waitFor<InputPhoneNumberFragment>(activity).requireView().apply {
            type(R.id.phoneNumberText, number)
            click(R.id.sendPhoneNumberButton)
        }
    }

    @Test
    fun startLeadsToPhoneNumberWhenSignedOutAndToAccessCodeWhenSignedIn() {
        // With empty preferences the start leads to phone entry; after saveSignIn, a second launch
        // (which closes the first) leads to the access code.
        val signedOut = TestHost.launch()
        advance(1100)
        waitFor<InputPhoneNumberFragment>(signedOut)

        TestHost.saveSignIn()
        val signedIn = TestHost.launch()
        advance(1100)
        waitFor<AccessCodeFragment>(signedIn)
    }

    @Test
    fun signInByPhoneAndCallCodeThenSetAccessCode() {
        val activity = TestHost.launch()
        sendPhoneNumber(activity)
        val verification = waitFor<VerificationAuthenticationFragment>(activity).requireView()
        val code = backend.lastCode(PHONE)!!
        assertEquals(4, code.length) // a call's last four digits
        verification.type(R.id.verificationCodeText, code)
        verification.click(R.id.sendCodeButton)

        // Signed in: the token is kept and a new access code is set, typed twice.
        val accessCode = waitFor<AccessCodeFragment>(activity)
        assertEquals(TOKEN, prefs().getString("token", null))
        // The phone is stored in display format, while the backend's key is 79001234567.
        assertEquals("+7 (900) 123-45-67", prefs().getString("phone_number", null))
        accessCode.press("2580")
        // The first entry sets the code; 600 ms lets the screen switch to asking for it again
        // before the repeat.
        advance(600)
        accessCode.press("2580")
        // A new code comes with the offer of fingerprint sign-in, declined here.
        waitUntil("the fingerprint offer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Declining must store fingerprint as false, which the default of true below tells apart
        // from a missing key.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.md_button_negative)!!.performClick()
        waitFor<ParksListFragment>(activity)
        assertEquals("2580", prefs().getString("access_code", null))
        assertEquals(false, prefs().getBoolean("fingerprint", true))
    }

    @Test
    fun signInBySmsCodeAfterTheCall() {
        val activity = TestHost.launch()
        sendPhoneNumber(activity)
        val verification = waitFor<VerificationAuthenticationFragment>(activity).requireView()
        assertEquals(4, backend.lastCode(PHONE)!!.length)
        // After the call's 30 s, "Получить код по СМС" sends a new six-digit code, which signs in.
        advance(30_000)
        verification.click(R.id.resendSMSCodeContainer)
        // The last code changes from four digits to six once the SMS request is served, which
        // shows the new code replaced the call's.
        waitUntil("the SMS code") { backend.lastCode(PHONE)!!.length == 6 }
        verification.type(R.id.verificationCodeText, backend.lastCode(PHONE)!!)
        verification.click(R.id.sendCodeButton)
        waitFor<AccessCodeFragment>(activity)
        assertEquals(TOKEN, prefs().getString("token", null))
    }

    @Test
    fun wrongCodeIsRefusedAndKeepsTheDriverOnTheCodeScreen() {
        val activity = TestHost.launch()
        sendPhoneNumber(activity)
        val verification = waitFor<VerificationAuthenticationFragment>(activity)
        // Each digit is shifted by one modulo 10, e.g. "4709" becomes "5810", so every digit
        // differs from the real code.
        val wrong = backend.lastCode(PHONE)!!.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        verification.requireView().type(R.id.verificationCodeText, wrong)
        verification.requireView().click(R.id.sendCodeButton)
        waitUntil("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogText().contains("Неверный код подтверждения"))
        assertTrue(TestHost.current(activity) is VerificationAuthenticationFragment)
        // With "" as the default, both a missing token and an empty one pass.
        assertEquals("", prefs().getString("token", ""))
    }

    @Test
    fun unknownPhoneIsToldToRegister() {
        val activity = TestHost.launch()
        sendPhoneNumber(activity, "9110000000")
        waitUntil("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogText().contains("Номер не зарегистрирован. Пройдите регистрацию"))
        assertTrue(TestHost.current(activity) is InputPhoneNumberFragment)
    }

    @Test
    fun registrationCreatesTheDriverAfterTheSmsCode() {
        val activity = TestHost.launch()
        advance(1100)
        waitFor<InputPhoneNumberFragment>(activity).requireView().click(R.id.registerButton)
        waitFor<RegistrationFragment>(activity).requireView().apply {
            type(R.id.surnameText, "Петров")
            type(R.id.nameText, "Пётр")
            type(R.id.phoneNumberText, "9005550101")
            click(R.id.nextButton)
        }
        val verification = waitFor<VerificationAuthenticationFragment>(activity).requireView()
        verification.type(R.id.verificationCodeText, backend.lastCode("79005550101")!!)
        verification.click(R.id.sendCodeButton)

        waitFor<AccessCodeFragment>(activity)
        val driver = TestHost.driver("79005550101")
        assertEquals("Петров Пётр", driver.get("name").asString)
        assertEquals(driver.get("token").asString, prefs().getString("token", null))
    }

    @Test
    fun accessCodeMismatchIsRefusedAndTheRightCodeOpensTheParks() {
        TestHost.saveSignIn()
        val activity = TestHost.launch()
        advance(1100)
        val accessCode = waitFor<AccessCodeFragment>(activity)
        // "9999" differs from ACCESS_CODE; the dialog is read with no wait, so the refusal must be
        // shown synchronously on the fourth press.
        accessCode.press("9999")
        assertTrue(dialogText().contains(activity.getString(R.string.f_a_code_not_matched)))
        assertTrue(TestHost.current(activity) is AccessCodeFragment)

        // After a refusal, the screen still accepts a new entry.
        accessCode.press(TestHost.ACCESS_CODE)
        waitFor<ParksListFragment>(activity)
    }

    @Test
    fun parksListSearchKeepsOnlyMatchingParks() {
        TestHost.saveSignIn()
        val activity = TestHost.launch()
        advance(1100)
        waitFor<AccessCodeFragment>(activity).press(TestHost.ACCESS_CODE)
        val parks = waitFor<ParksListFragment>(activity).requireView()
        val list = parks.findViewById<RecyclerView>(R.id.parksListRecycler)!!
        waitUntil("both parks") { list.childCount == 2 }
        // The lowercase query still matches "Городские" in the park's name.
        parks.type(R.id.searchText, "городские")
        waitUntil("the filtered list") { list.childCount == 1 }
        assertTrue(texts(list).contains("Автопарк «Городские линии»"))
    }
}
