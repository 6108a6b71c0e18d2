/*
 * Runs the driver registration screen: it builds the form, sends the entered data to
 * RegistrationViewModel, and reacts to the result. The view model must be created in
 * onActivityCreated before setupUI and observeRegistrationChange, because both read the lateinit
 * viewModel. A click on the next button calls register. A non-null value on the registration
 * LiveData then either navigates to verification with the entered data or shows the server message
 * in a dialog. After either outcome the view model is told to reset.
 */
package ru.bratanor.life_taxi_driver.domain.ui.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.repositories.AuthRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentRegistrationBinding
import ru.bratanor.life_taxi_driver.domain.models.RegistrationBundle
import ru.bratanor.life_taxi_driver.domain.ui.input_phone_number.InputPhoneNumberFragment
import ru.bratanor.life_taxi_driver.utils.getImageDimensions
import ru.bratanor.life_taxi_driver.utils.hideKeyboard
import ru.bratanor.life_taxi_driver.utils.screenWidthInPx
import ru.bratanor.life_taxi_driver.utils.showOkDialog

class RegistrationFragment : Fragment() {

    private lateinit var binding: FragmentRegistrationBinding
    private lateinit var viewModel: RegistrationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).hideKeyboard()
        // The same string resource is the event name for both analytics services, sent once each
        // time the view is created.
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_registration))
        MyTracker.trackEvent(getString(R.string.metrica_screen_registration))
        // This works before layout because it reads only the context, resources and existing
        // layout params, not measured sizes.
        setLogoImageSize()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val retrofitApi = ApiService.retrofitApi
        val sharedPreferences =
            (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // The repository gets the shared Retrofit API and the app-private "preferences" file, and
        // the factory injects it into the view model.
        val repository = AuthRepository.getRepository(retrofitApi, sharedPreferences)
        val viewModelFactory = RegistrationViewModelFactory(repository)
        // Scoped to this fragment, so the provider hands back the same view model instance while
        // the fragment's scope lives.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(RegistrationViewModel::class.java)
        setupUI()
        observeRegistrationChange()
    }

    private fun setupUI() {
        // The listener reformats the phone field as the user types, using this mask pattern.
        binding.phoneNumberText.addTextChangedListener(
            InputPhoneNumberFragment.MyMaskChangeListener(
                "+7 ([000]) [000]-[00]-[00]", binding.phoneNumberText
            )
        )
        binding.nextButton.setOnClickListener {
            viewModel.register(
                binding.surnameText.text.toString(),
                binding.nameText.text.toString(),
                binding.thirdNameText.text.toString().let {
                    // An empty optional field is sent as null rather than as an empty string; the
                    // promocode below is handled the same way.
                    it.ifEmpty {
                        null
                    }
                },
                binding.phoneNumberText.text.toString(),
                binding.promocodeText.text.toString().let {
                    it.ifEmpty {
                        null
                    }
                }
            )
        }
    }

    private fun observeRegistrationChange() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, and a null value
        // is ignored.
        viewModel.registration.observe(viewLifecycleOwner, { registration ->
            registration?.let {
                viewModel.stopLoading()
                if (registration.success) {
                    // The bundle is rebuilt from the current field text, using the same
                    // empty-to-null rule as the register call.
                    val registrationBundle = RegistrationBundle(
                        name = binding.nameText.text.toString(),
                        surname = binding.surnameText.text.toString(),
                        thirdName = binding.thirdNameText.text.toString().ifEmpty { null },
                        promocode = binding.promocodeText.text.toString().ifEmpty { null }
                    )
                    // true marks the registration flow, and registration.service is passed as the
                    // authMethod argument.
                    val directions =
                        RegistrationFragmentDirections.toVerificationAuthenticationFragment(
                            binding.phoneNumberText.text.toString(),
                            registration.message,
                            true,
                            registrationBundle,
                            registration.service
                        )
                    findNavController().navigate(directions)
                } else {
                    showOkDialog(requireContext(),
                        message = registration.message,
                        okClickListener = { },
                        onCancelDialog = { }
                    )
                }
                // Called after both the success branch and the error branch.
                viewModel.resetRegistration()
            }
        })
    }

    private fun setLogoImageSize() {
        val percentWidthImage = getString(R.string.logo_width_percentage_registration)
        // toInt throws NumberFormatException if the resource is not a plain integer.
        val percentWidthImageInt = percentWidthImage.toInt()
        // Multiplying before dividing keeps integer precision: a 1080 px screen at 40 percent
        // gives 1080*40/100 = 432.
        val parentWidth = context?.screenWidthInPx()?.times(percentWidthImageInt)?.div(100)
        val imageSize = context?.getImageDimensions(R.mipmap.logo)
        val imageWidth = imageSize?.width
        val imageHeight = imageSize?.height
        // 0.0 marks unknown dimensions; for a 200x100 logo the ratio is 2.0, so the height below
        // becomes 432/2.0 = 216.
        val imageRatio =
            if (imageWidth == null || imageHeight == null) 0.0 else imageWidth.toDouble() / imageHeight
        // Skips resizing when there is no context or no ratio, so the height is never divided by
        // zero.
        if (parentWidth != null && imageRatio != 0.0) {
            val params =
                binding.logoImage.layoutParams as ConstraintLayout.LayoutParams
            params.width = parentWidth
            params.height = (parentWidth / imageRatio).toInt()
            binding.logoImage.layoutParams = params
            binding.logoImage.requestLayout()
            binding.logoImage.invalidate()
        }
    }

}
