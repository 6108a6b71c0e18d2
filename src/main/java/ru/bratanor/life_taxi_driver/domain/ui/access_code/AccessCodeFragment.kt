/*
 * Shows a four-digit access code keypad that either creates a new code or checks an entered code,
 * then has the view model verify the saved auth token. Typed input and four circle fill flags live
 * on the view model and change together. In create mode the first full entry starts a view model
 * timer. When the timer's finish event arrives, that entry becomes the expected code and must be
 * repeated. A match saves it and offers fingerprint login. Verification and logout results arrive
 * through LiveData observers that navigate onward, clearing saved credentials on logout or a 401
 * response.
 */
package ru.bratanor.life_taxi_driver.domain.ui.access_code

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentAccessCodeBinding
import ru.bratanor.life_taxi_driver.domain.models.ParksListArgs
import ru.bratanor.life_taxi_driver.utils.getImageDimensions
import ru.bratanor.life_taxi_driver.utils.screenWidthInPx
import ru.bratanor.life_taxi_driver.utils.setAppResume
import ru.bratanor.life_taxi_driver.utils.showOkDialog
import ru.bratanor.life_taxi_driver.utils.showYesNoDialog

/**
 * The only code state kept on the fragment is the expected code. The typed digits and circle flags
 * are read and written through the view model.
 */
class AccessCodeFragment : Fragment() {

    private lateinit var binding: FragmentAccessCodeBinding
    private lateinit var viewModel: AccessCodeViewModel
    /**
     * Assigned in onActivityCreated. The biometric setup, the code matching and the observers all
     * read it, so they must run after that assignment or the lateinit access throws.
     */
    private lateinit var sharedPrefs: SharedPreferences


    /**
     * The expected code. Null or empty means create mode. In that mode it is filled from the first
     * entry when the timer finish event fires, and the repeated entry is then matched against it.
     */
    private var accessCode: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back finishes the host activity instead of popping the back stack, so this screen cannot
        // be skipped by going back. setAppResume(false) runs after finish.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
                setAppResume(false)
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccessCodeBinding.inflate(inflater, container, false)

        // The same screen event string is reported to both analytics services.
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_access_code))
        MyTracker.trackEvent(getString(R.string.metrica_screen_access_code))

        setLogoImageSize()


        // The swipe layout serves only as the loading spinner driven by isLoading. It is disabled
        // so a pull gesture cannot start it.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false

        // Each key passes its digit to keyDigitClicked. That method ignores taps while the timer
        // runs or once four digits are present.
        binding.keyOne.setOnClickListener { keyDigitClicked("1") }

        binding.keyTwo.setOnClickListener { keyDigitClicked("2") }

        binding.keyThree.setOnClickListener { keyDigitClicked("3") }

        binding.keyFour.setOnClickListener { keyDigitClicked("4") }

        binding.keyFive.setOnClickListener { keyDigitClicked("5") }

        binding.keySix.setOnClickListener { keyDigitClicked("6") }

        binding.keySeven.setOnClickListener { keyDigitClicked("7") }

        binding.keyEight.setOnClickListener { keyDigitClicked("8") }

        binding.keyNine.setOnClickListener { keyDigitClicked("9") }

        binding.keyZero.setOnClickListener { keyDigitClicked("0") }

        binding.keyDel.setOnClickListener { deleteKeyClicked() }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Arguments are read here, before the view model exists and before the mode below is
        // chosen.
        accessCode = AccessCodeFragmentArgs.fromBundle(requireArguments()).accessCode

        // This local shadows the field, which is then set from it. The repository gets the shared
        // Retrofit API and these preferences. The factory lets ViewModelProvider build a
        // fragment-scoped view model with that repository.
        val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        this.sharedPrefs = sharedPrefs
        val retroApi = ApiService.retrofitApi
        val repository = AuthRepository.getRepository(retroApi, sharedPrefs)
        val viewModelFactory = AccessCodeViewModelFactory(repository)

        viewModel = ViewModelProvider(this, viewModelFactory).get(AccessCodeViewModel::class.java)


        // An empty expected code selects create mode and shows the description. Otherwise input
        // mode runs, and biometric login is set up only there, because only then does a code
        // already exist.
        if (accessCode.isNullOrEmpty()) {
            binding.titleText.text = getString(R.string.f_a_code_create_code)
            binding.titleDescription.visibility = View.VISIBLE
            binding.titleDescription.text = getString(R.string.f_a_code_title_description)
        } else {
            binding.titleText.text = getString(R.string.f_a_code_input_title_text)
            binding.titleDescription.visibility = View.GONE
            setupAuthenticationWithBiometric()
        }

        // Logout needs the Firebase push token. killAuth is sent only when the token task succeeds
        // with a non-null result. Every other outcome shows the cannot-exit dialog. The server
        // reply is handled in observeKillAuthChange.
        binding.exitButton.setOnClickListener {
            showYesNoDialog(requireContext(), message = getString(R.string.f_a_code_confirm_exit), yesClickListener = {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        showOkDialog(
                            requireContext(), message = getString(R.string.f_a_code_cannot_exit),
                            okClickListener = {}, onCancelDialog = {})
                        return@addOnCompleteListener
                    }

                    val pushToken = task.result

                    if (pushToken != null) {
                        viewModel.killAuth(pushToken)
                    } else {
                        showOkDialog(requireContext(), message = getString(R.string.f_a_code_cannot_exit), okClickListener = {}, onCancelDialog = {})
                    }

                }
            }, noClickListener = {}, onCancelDialog = {})
        }

        // All four observers are bound to viewLifecycleOwner and registered only after viewModel
        // is assigned above.
        observeTimerFinished()
        observeLoadingChange()
        observeVerifyAuthTokenChange()
        observeKillAuthChange()
    }


    /**
     * Sets the fingerprint icon, then launches the prompt at once if the user stored "fingerprint"
     * as true. Success calls verifyAuthToken directly, skipping code entry. Errors leave the
     * keypad usable.
     */
    private fun setupAuthenticationWithBiometric() {
        val biometricManager = BiometricManager.from(requireContext())
        availableBiometric(biometricManager)

        val biometricPrompt = createBiometricPrompt(doOnSuccess = { viewModel.verifyAuthToken() },
            doOnError = {})

        val promptInfo = getBiometricPromptInfo()

        val fingerprintAuth = sharedPrefs.getBoolean("fingerprint", false)

        if (fingerprintAuth) {
            doAuthenticate(biometricPrompt, promptInfo)
        }
    }

    /**
     * The icon shows only when the device reports BIOMETRIC_SUCCESS for weak biometrics and the
     * user has opted in. Any other status hides it.
     */
    private fun availableBiometric(biometricManager: BiometricManager) {
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                val fingerprintIsEnabled = sharedPrefs.getBoolean("fingerprint", false)
                binding.iconFingerprint.visibility = if (fingerprintIsEnabled) View.VISIBLE else View.GONE
            }
            else -> {
                binding.iconFingerprint.visibility = View.GONE
            }
        }
    }

    /**
     * Callbacks run on the main executor, so the lambdas can touch views and the view model. On
     * error, the system message shows as a toast only while a context is attached, then doOnError
     * runs. onAuthenticationFailed is not overridden, so a single rejected finger triggers neither
     * lambda.
     */
    fun createBiometricPrompt(doOnSuccess: () -> Unit, doOnError: () -> Unit): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(context)

        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                context?.let { ct ->
                    Toast.makeText(ct, errString.toString(), Toast.LENGTH_SHORT).show()
                }
                doOnError()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                doOnSuccess()
            }
        }
        return BiometricPrompt(this, executor, callback)
    }

    /**
     * Prompts once immediately and wires the fingerprint key to reopen the prompt. The key gets no
     * listener unless this method runs.
     */
    private fun doAuthenticate(biometricPrompt: BiometricPrompt, promptInfo: BiometricPrompt.PromptInfo) {
        biometricPrompt.authenticate(promptInfo)
        binding.keyFingerprint.setOnClickListener {
            biometricPrompt.authenticate(promptInfo)
        }
    }

    /**
     * A negative button text is required here because the prompt allows no device-credential
     * fallback. Without it, build throws.
     */
    private fun getBiometricPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.f_a_code_login))
            .setNegativeButtonText(getString(R.string.f_a_code_cancel))
            .build()
    }


    /**
     * Ignored while the timer runs and on empty input. For example, "123" becomes removeRange(2,
     * 3), leaving "12", and then one circle is cleared.
     */
    private fun deleteKeyClicked() {
        if (viewModel.isTimerRunning) return

        if (viewModel.getInputAccessCode().isEmpty()) return

        viewModel.setInputAccessCode(viewModel.getInputAccessCode().removeRange(
            viewModel.getInputAccessCode().length - 1, viewModel.getInputAccessCode().length))

        setCircleStateOnDelete()
    }

    /**
     * Input is capped at four digits. The circle update follows the append so the count of filled
     * flags keeps matching the input length.
     */
    private fun keyDigitClicked(digit: String) {
        if (viewModel.isTimerRunning) return
        if (viewModel.getInputAccessCode().length == 4) return
        viewModel.setInputAccessCode(viewModel.getInputAccessCode() + digit)

        setCircleStateOnEnterDigit()

        // When a new code is being created, the first full entry starts the timer instead of matching
        if (viewModel.getInputAccessCode().length == 4) {
            if (accessCode.isNullOrEmpty()) {
                viewModel.startTimer()
                return
            }
        }

        // Reached only in input mode or the repeat step of create mode, since a first entry in
        // create mode returned above.
        if (viewModel.getInputAccessCode().length == 4) {
            matchAccessCodes()
        }
    }

    /**
     * On mismatch, the input is cleared but accessCode stays as it was. During the repeat step,
     * the user therefore retries against the first entry rather than starting over.
     */
    private fun matchAccessCodes() {
        if (accessCode != viewModel.getInputAccessCode()) {
            showOkDialog(requireContext(), message = getString(R.string.f_a_code_not_matched),
                okClickListener = {}, onCancelDialog = {})
            resetInputAccessCode()
            return
        }

        // This local shadows the field and reads the saved code. A non-empty value means an
        // ordinary login. An empty one means this match completes code creation.
        val accessCode = sharedPrefs.getString("access_code", "")

        if (!accessCode.isNullOrEmpty()) {
            viewModel.verifyAuthToken()
        } else {
            // Saves the field value, which is the code just confirmed, before fingerprint login is
            // offered.
            sharedPrefs.edit().putString("access_code", this.accessCode).apply()
            val biometricManager = BiometricManager.from(requireContext())

            when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    // The dialog cannot be dismissed, so the user must pick a button. Every path,
                    // including the biometric callbacks, stores the fingerprint flag, calls
                    // verifyAuthToken and clears the input.
                    MaterialDialog(requireContext()).show {
                        icon(R.drawable.ic_fingerprint)
                        cornerRadius(15f)
                        title(text = resources.getString(R.string.f_a_code_login_with_fingerprint))
                        message(text = resources.getString(R.string.f_a_code_login_with_fingerprint_message))
                        positiveButton(text = resources.getString(R.string.yes_button)) {
                            // A successful scan turns fingerprint login on. An error or cancel
                            // turns it off, but login still proceeds to token verification.
                            val biometricPrompt = createBiometricPrompt(
                                doOnSuccess = {
                                    sharedPrefs.edit().putBoolean("fingerprint", true).apply()
                                    viewModel.verifyAuthToken()
                                    resetInputAccessCode()
                                },
                                doOnError = {
                                    sharedPrefs.edit().putBoolean("fingerprint", false).apply()
                                    viewModel.verifyAuthToken()
                                    resetInputAccessCode()

                                })

                            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                                .setTitle(resources.getString(R.string.f_a_code_confirm_fingerprint))
                                .setNegativeButtonText(resources.getString(R.string.f_a_code_cancel))
                                .build()

                            biometricPrompt.authenticate(promptInfo)
                        }
                        negativeButton(text = resources.getString(R.string.no_button)) {
                            sharedPrefs.edit().putBoolean("fingerprint", false).apply()
                            viewModel.verifyAuthToken()
                            resetInputAccessCode()
                        }

                        cancelable(false)
                        cancelOnTouchOutside(false)
                    }
                }
                else -> {
                    // With no usable weak biometrics, fingerprint login is stored as off and
                    // verification continues.
                    sharedPrefs.edit().putBoolean("fingerprint", false).apply()
                    viewModel.verifyAuthToken()
                    resetInputAccessCode()
                }
            }
        }
    }


    /**
     * Turns the first create-mode entry into the expected code and prompts for a repeat. The event
     * is reset afterwards so LiveData does not redeliver it to a later observer and repeat the
     * switch.
     */
    private fun observeTimerFinished() {
        viewModel.eventUpdateOnTimerFinish.observe(viewLifecycleOwner, Observer { isFinished ->
            if (isFinished) {
                binding.titleText.text = getString(R.string.f_a_code_repeat_code)
                accessCode = viewModel.getInputAccessCode()
                resetInputAccessCode()
                viewModel.resetEventUpdateFinish()
            }
        })
    }

    /**
     * A null value means no pending result. The stop and reset calls around the handling keep a
     * re-attached observer from acting twice. Success wipes token, code and phone number before
     * returning to phone input.
     */
    private fun observeKillAuthChange() {
        viewModel.killVerificationAuth.observe(viewLifecycleOwner, Observer { response ->
            if (response == null) return@Observer
            viewModel.stopLoading()

            if (response.success) {
                sharedPrefs.edit().putString("token", "")
                    .putString("access_code", "")
                    .putString("phone_number", "")
                    .apply()
                findNavController().navigate(AccessCodeFragmentDirections.toInputPhoneNumberFragment())
            } else {
                showOkDialog(requireContext(), message = getString(R.string.f_a_code_cannot_exit),
                    okClickListener = {}, onCancelDialog = {})
            }
            viewModel.resetKillAuth()
        })
    }

    /**
     * Success opens the parks list with the notification flag and bundle from the arguments.
     * Failure shows the server message, and a 401 also wipes saved credentials and returns to
     * phone input.
     */
    private fun observeVerifyAuthTokenChange() {
        viewModel.verificationAuthToken.observe(viewLifecycleOwner, Observer { response ->
            if (response == null) return@Observer

            viewModel.stopLoading()

            if (response.success) {
                val args = ParksListArgs(AccessCodeFragmentArgs.fromBundle(requireArguments()).isNotification, AccessCodeFragmentArgs.fromBundle(requireArguments()).notificationBundle)
                if (AccessCodeFragmentArgs.fromBundle(requireArguments()).isNotification) {
                    findNavController().navigate(AccessCodeFragmentDirections.toParksListFragment(args))
                } else {
                    findNavController().navigate(AccessCodeFragmentDirections.toParksListFragment(args))
                }
            } else {
                showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})

                if (response.code == 401) {
                    sharedPrefs.edit().putString("token", "")
                        .putString("access_code", "")
                        .putString("phone_number", "")
                        .apply()
                    findNavController().navigate(AccessCodeFragmentDirections.toInputPhoneNumberFragment())
                }

            }

            viewModel.resetVerifyAuthToken()
        })
    }

    /**
     * Null values are skipped, so only a real boolean drives the spinner.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { loading ->
            loading ?: return@Observer
            binding.swipeRefreshLayout.isRefreshing = loading
        })
    }


    /**
     * Clears the input, the four circle backgrounds and the four flags together, keeping the
     * displayed circles in step with the typed length.
     */
    fun resetInputAccessCode() {
        viewModel.setInputAccessCode("")
        binding.firstCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
        binding.secondCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
        binding.thirdCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
        binding.fourthCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
        viewModel.isFilledFirstCircle = false
        viewModel.isFilledSecondCircle = false
        viewModel.isFilledThirdCircle = false
        viewModel.isFilledFourthCircle = false
    }

    /**
     * Clears the highest filled circle. With three filled, the third is emptied, and with none
     * filled nothing changes.
     */
    private fun setCircleStateOnDelete() {
        when {
            viewModel.isFilledFourthCircle -> {
                viewModel.isFilledFourthCircle = false
                binding.fourthCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
            }
            viewModel.isFilledThirdCircle -> {
                viewModel.isFilledThirdCircle = false
                binding.thirdCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
            }
            viewModel.isFilledSecondCircle -> {
                viewModel.isFilledSecondCircle = false
                binding.secondCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
            }
            viewModel.isFilledFirstCircle -> {
                viewModel.isFilledFirstCircle = false
                binding.firstCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
            }
        }
    }

    /**
     * Fills the lowest empty circle. With all four already full nothing changes, which
     * keyDigitClicked prevents by capping input at four digits.
     */
    private fun setCircleStateOnEnterDigit() {
        when {
            !viewModel.isFilledFirstCircle -> {
                viewModel.isFilledFirstCircle = true
                binding.firstCircle.setBackgroundResource(R.drawable.f_a_code_circle_full)
            }
            !viewModel.isFilledSecondCircle -> {
                viewModel.isFilledSecondCircle = true
                binding.secondCircle.setBackgroundResource(R.drawable.f_a_code_circle_full)
            }
            !viewModel.isFilledThirdCircle -> {
                viewModel.isFilledThirdCircle = true
                binding.thirdCircle.setBackgroundResource(R.drawable.f_a_code_circle_full)
            }
            !viewModel.isFilledFourthCircle -> {
                viewModel.isFilledFourthCircle = true
                binding.fourthCircle.setBackgroundResource(R.drawable.f_a_code_circle_full)
            }
        }
    }


    /**
     * Sizes the logo to a percentage of screen width while keeping its aspect ratio. For example,
     * 40 percent of 1080 px gives 432 px. A 600x300 image has a ratio of 2.0, giving a height of
     * 216 px. An unknown context or image size leaves the layout's own size. The resource must
     * parse as an integer, or toInt throws.
     */
    private fun setLogoImageSize() {
        val logoImageWidthPercentage = getString(R.string.logo_width_percentage_access_code).toInt()
        val logoImageWidth = context?.let { (logoImageWidthPercentage * screenWidthInPx(it)) / 100 }
        val logoImageRealDimensions = context?.let { getImageDimensions(it, R.mipmap.logo) }
        val logoImageRealWidth = logoImageRealDimensions?.width
        val logoImageRealHeight = logoImageRealDimensions?.height
        val logoImageRatio = if (logoImageRealWidth != null && logoImageRealHeight != null) logoImageRealWidth.toDouble() / logoImageRealHeight else 0.0

        if (logoImageWidth != null && logoImageRatio != 0.0) {
            val params = binding.logoImage.layoutParams as ConstraintLayout.LayoutParams
            params.width = logoImageWidth
            params.height = (logoImageWidth / logoImageRatio).toInt()
            binding.logoImage.layoutParams = params
            binding.logoImage.requestLayout()
            binding.logoImage.invalidate()
        }
    }
}
