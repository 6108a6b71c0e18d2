/*
 * Screen where the user enters the code received by SMS or call to confirm a phone number, either
 * to log in or to finish registration. onCreateView builds the input and buttons, while
 * onActivityCreated creates the view model, picks the four- or six-digit mode from the navigation
 * arguments and attaches all LiveData observers. Actions go to
 * VerificationAuthenticationViewModel, and its result LiveData come back to the observers, which
 * show dialogs, save the token and phone to SharedPreferences, or navigate. setInputMode touches
 * both binding and viewModel, so it can only run once both lateinit fields are set.
 */
package ru.bratanor.life_taxi_driver.domain.ui.verification_authentication

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentVerificationAuthenticationBinding
import ru.bratanor.life_taxi_driver.domain.models.RegistrationBundle
import ru.bratanor.life_taxi_driver.utils.ImageDimensions
import ru.bratanor.life_taxi_driver.utils.focusAndShowKeyboard
import ru.bratanor.life_taxi_driver.utils.getImageDimensions
import ru.bratanor.life_taxi_driver.utils.screenWidthInPx
import ru.bratanor.life_taxi_driver.utils.showOkDialog

/**
 * Each result observer stops loading, acts on the result, then calls the matching reset method, so
 * a stored result is not acted on again when the view is recreated and LiveData replays its last
 * value.
 */
class VerificationAuthenticationFragment : Fragment() {

    /**
     * Read in onCreate so the back-press callback can consult it; sendCodeButton re-reads the
     * argument instead.
     */
    private var isRegistration: Boolean = false
    private lateinit var binding: FragmentVerificationAuthenticationBinding
    private lateinit var viewModel: VerificationAuthenticationViewModel
    private lateinit var phone: String
    private lateinit var sharedPrefs: SharedPreferences
    /**
     * Either "six" or "four". The "six" default is what setVerificationCodeHint sees in
     * onCreateView, because setInputMode only runs later, in onActivityCreated.
     */
    private var inputMode: String = "six"
    /**
     * Kept in step with inputMode by setInputMode; the TextWatcher and the send button use it as
     * both the minimum and the maximum code length.
     */
    private var inputModeDigitsCount: Int = 6
    private fun setInputMode(value: String) {
        inputMode = value
        inputModeDigitsCount = if (value == "six") 6 else 4
        // Six-digit mode sets the resend timer to 300000 and four-digit mode to 30000, ten times
        // shorter; this happens before the timer is started in onActivityCreated and in
        // resendSmsClick.
        viewModel.resendTimerDuration = if (value == "six") 300000L else 30000L
        binding.verificationCodeText.hint = getString(
            if (value == "six") R.string.f_v_auth_code_hint_six_digit
            else R.string.f_v_auth_code_hint_four_digit
        )
        // In six-digit mode the label offers to resend the SMS; in four-digit mode it offers to
        // send an SMS, since the code came from a call.
        binding.resendSMSCodeText.text = getString(
            if (value == "six") R.string.f_v_auth_resend_sms_code
            else R.string.f_v_auth_send_sms_code
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRegistration = VerificationAuthenticationFragmentArgs.fromBundle(requireArguments()).isRegistration
        // Enabled from creation, so it consumes every back press while the fragment is started:
        // during registration it pops the back stack, otherwise the press does nothing.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isRegistration) {
                    findNavController().popBackStack()
                }
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_verify_phone_number))
        MyTracker.trackEvent(getString(R.string.metrica_screen_verify_phone_number))
        binding = FragmentVerificationAuthenticationBinding.inflate(inflater, container, false)
        phone = VerificationAuthenticationFragmentArgs.fromBundle(requireArguments()).phoneNumber
        binding.titleDescription.text = VerificationAuthenticationFragmentArgs.fromBundle(requireArguments()).message
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false
        binding.sendCodeButton.isEnabled = false
        // Enables sending once the code reaches the required length and trims anything longer.
        // Example in four-digit mode: pasting "123456" is cut to "1234" and the cursor moves to
        // position 4. The setText call fires afterTextChanged again with exactly four characters,
        // which enables the button and ends the recursion.
        binding.verificationCodeText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.sendCodeButton.isEnabled = s.toString().length >= inputModeDigitsCount
                if(s.toString().length > inputModeDigitsCount) {
                    binding.verificationCodeText.setText(
                        s.toString().removeRange(inputModeDigitsCount, s.toString().length).toString()
                    )
                    binding.verificationCodeText.setSelection(inputModeDigitsCount)
                }
            }
        })
        binding.navigateToInputPhoneNumberButton.setOnClickListener {
            findNavController().navigate(VerificationAuthenticationFragmentDirections.toInputPhoneNumberFragment())
        }
        binding.sendCodeButton.setOnClickListener {
            // Guards against a click arriving before the text reaches the required length, in
            // which case nothing is sent.
            if (binding.verificationCodeText.text.toString().length < inputModeDigitsCount) return@setOnClickListener
            verifyAuthCode(
                VerificationAuthenticationFragmentArgs.fromBundle(requireArguments()).isRegistration,
                binding.verificationCodeText.text.toString()
            )
        }
        binding.verificationCodeText.focusAndShowKeyboard()
        setLogoImageSize()
        setVerificationCodeHint()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Same "preferences" file that AuthRepository receives and that
        // saveAuthTokenAndPhoneNumber writes to.
        sharedPrefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)

        val authRepository = AuthRepository.getRepository(ApiService.retrofitApi, sharedPrefs)
        val viewModelFactory = VerificationAuthenticationViewModelFactory(authRepository)

        // Scoped to this fragment, so the view model, its timer and its LiveData survive
        // configuration changes but not leaving the screen.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[VerificationAuthenticationViewModel::class.java]

        // Код из звонка состоит из четырёх цифр, из SMS — из шести
        setInputMode(if (VerificationAuthenticationFragmentArgs.fromBundle(requireArguments()).authMethod == "call") "four" else "six")
        // Runs after setInputMode, so resendTimerDuration already matches the chosen mode.
        viewModel.startResendTimer()

        resendSmsClick()
        observeLoadingChange()
        observeRegistrationChange()
        observeRemainSecondsResendTimer()
        observeSendAuthCallChange()
        observeSendAuthCodeChange()
        observeVerificationAuthChange()
    }

    /**
     * A click switches to six-digit mode and requests an SMS only when remainSeconds is an empty
     * string, which this fragment treats as the countdown having ended. startResendTimer is called
     * on every click, including while the countdown is still showing.
     */
    private fun resendSmsClick() {
        binding.resendSMSCodeContainer.setOnClickListener {
            if(viewModel.remainSeconds.value?.isEmpty() == true) {
                setInputMode("six")
                viewModel.resendSMS(phone)
            }
            viewModel.startResendTimer()
        }
    }

    /**
     * In registration mode a null registrationBundle turns surname and name into empty strings,
     * while thirdName and promocode stay null; the sixth argument is always null here.
     */
    private fun verifyAuthCode(isRegistration: Boolean, code: String) {
        val registrationBundle: RegistrationBundle? = VerificationAuthenticationFragmentArgs.fromBundle(requireArguments()).registrationBundle
        when(isRegistration) {
            true -> viewModel.register(
                registrationBundle?.surname ?: "",
                registrationBundle?.name ?: "",
                registrationBundle?.thirdName,
                phone,
                registrationBundle?.promocode,
                null,
                code
                )
            else -> viewModel.verifyAuthCode(phone, code)
        }
    }

    /**
     * Only sets the initial hint; setInputMode overwrites it whenever the mode changes.
     */
    private fun setVerificationCodeHint() {
        if(inputMode == "four") {
            binding.verificationCodeText.setHint(R.string.f_v_auth_code_hint_four_digit)
            return
        }
        binding.verificationCodeText.setHint(R.string.f_v_auth_code_hint_six_digit)
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // A null loading value leaves the refresh spinner as it is.
            it?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        })
    }

    private fun observeRemainSecondsResendTimer() {
        viewModel.remainSeconds.observe(viewLifecycleOwner, Observer {
            // An empty string hides the countdown and shows the resend controls in the clickable
            // colour; any other string is displayed as the remaining time in the non-clickable
            // colour.
            if (it.isEmpty()) {
                binding.resendSMSCodeTimerText.visibility = View.GONE
                setResendColor(ContextCompat.getColor(requireContext(), R.color.f_v_auth_resend_clickable))
            } else {
                setResendColor(ContextCompat.getColor(requireContext(), R.color.f_v_auth_resend_non_clickable))
                binding.resendSMSCodeTimerText.visibility = View.VISIBLE
                binding.resendSMSCodeTimerText.text = it
            }
        })
    }

    /**
     * The icon, label and timer share one colour so the whole resend row reads as enabled or
     * disabled together.
     */
    private fun setResendColor(color: Int) {
        binding.resendSMSIconButton.setColorFilter(color)
        binding.resendSMSCodeText.setTextColor(color)
        binding.resendSMSCodeTimerText.setTextColor(color)
    }

    private fun observeSendAuthCallChange() {
        // Reports the outcome of a call request: on success the server message replaces the screen
        // description, on failure it appears in a dialog whose callbacks return focus and the
        // keyboard to the code field.
        viewModel.sendAuthCall.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.stopLoading()
                if (it.success) {
                    binding.titleDescription.text = it.message
                } else {
                    showOkDialog(requireContext(),
                        null, it.message, {
                            binding.verificationCodeText.focusAndShowKeyboard()
                        }, {
                            binding.verificationCodeText.focusAndShowKeyboard()
                        }
                    )
                }
                viewModel.resetAuthCall()
            }
        })
    }

    private fun observeSendAuthCodeChange() {
        // Same handling as the call result, but for the SMS code request.
        viewModel.sendAuthCode.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.stopLoading()
                if (it.success) {
                    binding.titleDescription.text = it.message
                } else {
                    showOkDialog(requireContext(),
                        null, it.message, {
                            binding.verificationCodeText.focusAndShowKeyboard()
                        }, {
                            binding.verificationCodeText.focusAndShowKeyboard()
                        }
                    )
                }
                viewModel.resetAuthCode()
            }
        })
    }

    private fun observeRegistrationChange() {
        viewModel.registration.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.stopLoading()
                // Registration counts as successful only when the response also carries an
                // auth_token; a true flag without a token takes the error branch.
                if (it.success && it.auth_token != null) {
                    saveAuthTokenAndPhoneNumber(it.auth_token, phone)
                    navigateToInputAccessCode()
                } else {
                    showOkDialog(requireContext(),
                        null, it.message, {
                            binding.verificationCodeText.focusAndShowKeyboard()
                        }, {
                            binding.verificationCodeText.focusAndShowKeyboard()
                        }
                    )
                    // Codes 401 and 429 end this attempt: after the dialog is shown, the user is
                    // sent back to phone number input.
                    if(it.code == 401 || it.code == 429) {
                        findNavController().navigate(VerificationAuthenticationFragmentDirections.toInputPhoneNumberFragment())
                    }
                }
                viewModel.resetRegistration()
            }
        })
    }

    private fun observeVerificationAuthChange() {
        viewModel.verificationAuth.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.stopLoading()
                // Login needs both the success flag and a message exactly equal to
                // SUCCESS_MESSAGE; any other message is shown as an error.
                if (it.success && it.message == SUCCESS_MESSAGE) {
                    saveAuthTokenAndPhoneNumber(it.auth_token, phone)
                    navigateToInputAccessCode()
                } else {
                    showOkDialog(requireContext(), null, it.message, {
                        binding.verificationCodeText.focusAndShowKeyboard()
                    }, {
                        binding.verificationCodeText.focusAndShowKeyboard()
                    })
                    if(it.code == 401 || it.code == 429) {
                        findNavController().navigate(VerificationAuthenticationFragmentDirections.toInputPhoneNumberFragment())
                    }
                }
                viewModel.resetVerificationCode()
            }
        })
    }

    /**
     * Writes both values in one editor; apply commits to memory at once and to disk in the
     * background, so navigation does not wait for the write.
     */
    private fun saveAuthTokenAndPhoneNumber(authToken: String, phone: String) {
        sharedPrefs
            .edit()
            .putString("token", authToken)
            .putString("phone_number", phone)
            .apply()
    }

    private fun navigateToInputAccessCode() {
        findNavController().navigate(VerificationAuthenticationFragmentDirections.toAccessCodeFragment()) // navigate to Input Access Code
    }

    private fun setLogoImageSize() {
        // The string resource must hold a plain integer, because toInt throws on anything else.
        // Example on a 1080 px wide screen with a value of 50: logoWidth = 1080*50/100 = 540, and
        // topMargin = 1080*12/100 = 129 after integer division.
        val logoWidthPercentage: Int = getString(R.string.logo_width_percentage_verification_authentication).toInt()
        val logoWidth: Int? = context?.screenWidthInPx()?.times(logoWidthPercentage)?.div(100)
        val topMargin = context?.screenWidthInPx()?.times(12)?.div(100)
        val imageDimensions: ImageDimensions? = context?.getImageDimensions(R.mipmap.logo)
        val width: Int? = imageDimensions?.width
        val height: Int? = imageDimensions?.height
        // A zero ratio stands for unknown image size and skips resizing. For a 400x200 logo the
        // ratio is 2.0, so a 540 px width gives a height of 270.
        val aspectRatio: Double = if(width != null && height != null) width.toDouble() / height else 0.0
        if (logoWidth != null && aspectRatio != 0.0 && topMargin != null) { // Изменить размеры изображения
            val mParams = binding.logoImage.layoutParams as ConstraintLayout.LayoutParams
            mParams.topMargin = topMargin
            mParams.width = logoWidth
            mParams.height = (logoWidth / aspectRatio).toInt()
            binding.logoImage.layoutParams = mParams
            // The params are reassigned and a layout requested so the new size and margin take
            // effect at once.
            binding.logoImage.requestLayout()
            binding.logoImage.invalidate()
        }
    }

    companion object {
        /**
         * Exact message text the verification response must carry to count as a successful login.
         */
        const val SUCCESS_MESSAGE = "OK"
    }
}
