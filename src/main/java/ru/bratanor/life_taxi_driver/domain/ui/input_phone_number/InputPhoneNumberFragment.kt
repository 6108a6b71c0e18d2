/*
 * Shows the phone-number login screen: the user types a number into a field with a +7 mask and
 * submits it to a view model, which performs the auth call. The outcome comes back through
 * LiveData. A successful result navigates to the verification screen, and a failure shows a
 * dialog. The view model, repository and observers are wired in onActivityCreated, so they exist
 * only after onCreateView has inflated the binding. A back-press handler registered in onCreate
 * asks before finishing the activity.
 */
package ru.bratanor.life_taxi_driver.domain.ui.input_phone_number

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.my.tracker.MyTracker
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.yandex.metrica.YandexMetrica

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentInputPhoneNumberBinding
import ru.bratanor.life_taxi_driver.utils.focusAndShowKeyboard
import ru.bratanor.life_taxi_driver.utils.getImageDimensions
import ru.bratanor.life_taxi_driver.utils.isValidPhoneNumber
import ru.bratanor.life_taxi_driver.utils.screenWidthInPx
import ru.bratanor.life_taxi_driver.utils.setAppResume
import ru.bratanor.life_taxi_driver.utils.showOkDialog
import ru.bratanor.life_taxi_driver.utils.showYesNoDialog

class InputPhoneNumberFragment : Fragment() {

    private lateinit var binding: FragmentInputPhoneNumberBinding
    private lateinit var viewModel: InputPhoneNumberViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Обработка нажатия кнопки "Назад"
        val callback = object : OnBackPressedCallback(true) {
            // Choosing yes reports the exit event to both analytics services, finishes the hosting
            // activity and calls setAppResume(false); choosing no or cancelling does nothing.
            override fun handleOnBackPressed() {
                showYesNoDialog(
                    context = requireContext(),
                    title = getString(R.string.exit_app_title),
                    message = getString(R.string.exit_app_description),
                    yesClickListener = {
                        YandexMetrica.reportEvent(getString(R.string.metrica_event_exit_app))
                        MyTracker.trackEvent(getString(R.string.metrica_event_exit_app))
                        (activity as AppCompatActivity).finish()
                        setAppResume(false)
                    },
                    noClickListener = { },
                    onCancelDialog = { }
                )
            }
        }
        // Passing the fragment as lifecycle owner keeps the callback active only while this
        // fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInputPhoneNumberBinding.inflate(inflater, container, false)

        YandexMetrica.reportEvent(getString(R.string.metrica_screen_phone_number))
        MyTracker.trackEvent(getString(R.string.metrica_screen_phone_number))

        // Must run after inflation, because it resizes binding.logoImage.
        setLogoImageSize()

        binding.phoneNumberText.apply {
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Подготовка viewModel
        val api = ApiService.retrofitApi
        // The view model factory receives an AuthRepository built from the shared Retrofit service
        // and the private "preferences" file.
        val dataStore = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val repository = AuthRepository.getRepository(network = api, sharedPreferences = dataStore)
        val viewModelFactory = InputPhoneNumberViewModelFactory(authRepository = repository)
        // Keyed to this fragment, so the same view model instance survives configuration changes
        // for as long as the fragment does.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[InputPhoneNumberViewModel::class.java]

        // SwipeRefreshLayout используется только как индикатор загрузки
        binding.swipeRefreshLayout.apply {
            // Disabling the layout stops the pull gesture; isRefreshing is then driven only by
            // observeLoadingChange.
            isRefreshing = false
            isEnabled = false
        }

        // Установка фокуса на EditText и показ клавиатуры
        focusAndShowKeyboard(binding.phoneNumberText)

        // Обработчик нажатия кнопки отправки номера
        binding.sendPhoneNumberButton.setOnClickListener {
            submitPhoneNumber()
        }

        // Each bracketed group in the format stands for digits, so a complete entry looks like "+7
        // (912) 345-67-89"; the masked text, not bare digits, is what gets validated and sent.
        val maskListener = MyMaskChangeListener(
            "+7 ([000]) [000]-[00]-[00]",
            binding.phoneNumberText
        )

        binding.phoneNumberText.addTextChangedListener(maskListener)

        binding.registerButton.setOnClickListener {
            findNavController().navigate(
                InputPhoneNumberFragmentDirections.toRegistrationFragment()
            )
        }

        // При нажатии Enter
        submitOnEnter()

        // Отслеживание изменений
        observeSendCallChange()
        observeLoadingChange()
    }

    private fun submitOnEnter() {
        // Only the key-down half of Enter submits and is consumed; every other key event returns
        // false so the field still handles it.
        binding.phoneNumberText.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                submitPhoneNumber()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    private fun observeSendCallChange() {
        // Подписка на изменения в sendAuthCallResult (LiveData)
        viewModel.sendAuthCallResult.observe(viewLifecycleOwner) { data ->
            data?.let {
                // The spinner is stopped before either branch, so it never stays on after a result
                // arrives.
                viewModel.stopLoading()

                if (it.success) {
                    navigateToVerifyPhoneFragment(
                        binding.phoneNumberText.text.toString(),
                        it.message,
                        it.service
                    )
                } else {
                    showOkDialog(
                        context = requireContext(),
                        message = it.message,
                        okClickListener = {
                            focusAndShowKeyboard(binding.phoneNumberText)
                        },
                        onCancelDialog = {
                            focusAndShowKeyboard(binding.phoneNumberText)
                        }
                    )
                }
                // Runs after both branches so the view model can drop the consumed result, and the
                // null check above ignores any null value that follows.
                viewModel.resetSendAuthCall()
            }
        }
    }

    /**
     * The phone argument is the masked text from the field, passed on unchanged together with the
     * server message and the optional auth method.
     */
    fun navigateToVerifyPhoneFragment(
        phone: String,
        message: String,
        authMethod: String?
    ) {
        findNavController().navigate(
            InputPhoneNumberFragmentDirections.toVerificationAuthenticationFragment(
                phoneNumber = phone,
                message = message,
                authMethod = authMethod
            )
        )
    }

    private fun submitPhoneNumber() {
        val phoneNumber = binding.phoneNumberText.text.toString()
        // An invalid number never reaches the view model, so no loading state starts; the dialog
        // only returns focus to the field.
        if (phoneNumber.isValidPhoneNumber()) {
            viewModel.authPhoneNumber(phoneNumber)
        } else {
            showOkDialog(
                context = requireContext(),
                message = getString(R.string.f_i_ph_number_invalid_phone_number),
                okClickListener = {
                    focusAndShowKeyboard(binding.phoneNumberText)
                },
                onCancelDialog = {
                    focusAndShowKeyboard(binding.phoneNumberText)
                }
            )
        }
    }

    private fun observeLoadingChange() {
        // Подписка на isLoading LiveData
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                // A null loading value leaves the spinner as it is.
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    class MyMaskChangeListener(
        format: String,
        private val editText: EditText
    ) : MaskedTextChangedListener(format, editText) {
        /**
         * A field holding exactly "8", as when the user begins the national format, becomes "+7 ("
         * with the cursor at index 4, right after the bracket; any other text goes through normal
         * mask handling.
         */
        override fun afterTextChanged(edit: Editable?) {
            // Ввод "8" заменяется на префикс "+7 ("
            if(edit.toString() == "8"){
                // Detaching first stops the replace call from re-entering this method; the
                // listener is reattached right after.
                editText.removeTextChangedListener(this)
                edit?.replace(0, edit.length, "+7 (")
                editText.setSelection(4)
                editText.addTextChangedListener(this)
                // Forwards to the optional downstream watcher, because super.afterTextChanged is
                // skipped on this path.
                listener?.afterTextChanged(edit)
            }
            else{
                super.afterTextChanged(edit)
            }
        }
    }

    private fun setLogoImageSize(){
        // toInt throws NumberFormatException if the string resource is not a plain integer.
        val widthPercentage = getString(R.string.logo_width_percentage_input_phone_number).toInt()
        // Integer math: a 1080 px wide screen with a percentage of 60 gives 1080 * 60 / 100 = 648
        // px; the result is null when the fragment has no context.
        val width = context?.screenWidthInPx()?.times(widthPercentage)?.div(100)
        val originImageDimension = context?.getImageDimensions(R.mipmap.logo)

        val imageWidth = originImageDimension?.width
        val imageHeight =  originImageDimension?.height

        // A 500 by 250 logo gives a ratio of 2.0, and unknown dimensions give 0.0, which makes the
        // layout step below skip.
        val aspectRatio = if (imageWidth != null && imageHeight != null) {
            imageWidth.toDouble() / imageHeight
        } else {0.00}

        // Вычисляем height, если удалось получить и width и aspectRatio
        if (width != null && aspectRatio != 0.00) {
            // The cast requires the logo's parent to be a ConstraintLayout.
            val layoutParams = binding.logoImage.layoutParams as ConstraintLayout.LayoutParams

            layoutParams.width = width
            // Height keeps the logo's proportions: 648 / 2.0 = 324 px.
            layoutParams.height = (width / aspectRatio).toInt()

            binding.logoImage.layoutParams = layoutParams
            binding.logoImage.requestLayout()
            binding.logoImage.invalidate()
        }
    }

}
