/*
 * Runs the start screen. It sizes the logo from the screen width and shows the version text. It
 * keeps one random id per install under "device_id" and reports it to AppMetrica with an "appId"
 * profile attribute. It then removes old rating keys, empties the external cache and waits for the
 * view model's timer. When the timer emits, it opens phone number entry if no access code is
 * stored, and access code entry otherwise, passing on this fragment's notification arguments.
 * onCreateView must run first, since it sets the binding that later steps read.
 */
package ru.bratanor.life_taxi_driver.domain.ui.start

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.FragmentStartBinding
import ru.bratanor.life_taxi_driver.utils.getImageDimensions
import ru.bratanor.life_taxi_driver.utils.screenWidthInPx

class StartFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentStartBinding
    private lateinit var viewModel: StartViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the fragment manager adds it to the container
        // itself.
        binding = FragmentStartBinding.inflate(inflater, container, false)
        // The logo is resized before the view is returned, so the first layout already uses the
        // computed size.
        setLogoImageSize()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(StartViewModel::class.java)

        binding.apply {
            appVersionName.text = getString(R.string.app_version, "2.1.13")
        }

        viewModel = ViewModelProvider(this).get(StartViewModel::class.java)
        val sharedPreferences = activity?.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        
        // On the first launch a new UUID is made and saved with apply; later launches read it
        // back. If the activity is null, a new UUID is made on every call and never stored.
        val deviceId = if (sharedPreferences?.contains("device_id") == true) {
            sharedPreferences.getString("device_id", "") ?: ""
        } else {
            UUID.randomUUID().toString().also { newId ->
                sharedPreferences?.edit()?.putString("device_id", newId)?.apply()
            }
        }

        // Set up user profile using AppMetrica Profile API
        val userProfile = UserProfile.newBuilder()
            .apply(Attribute.customString("appId").withValue("lifetaxi"))
            .build()

        // Report user profile
        YandexMetrica.setUserProfileID(deviceId)
        YandexMetrica.reportUserProfile(userProfile)

        // Skipped when there is no activity; otherwise the five keys are removed in one edit.
        sharedPreferences?.let(::removePrevRatingKeys)
        cleanCash()

        observeTimer(sharedPreferences?.getString("access_code", ""))
    }

    private fun removePrevRatingKeys(sharedPreferences: SharedPreferences) {
        sharedPreferences.edit().run {
            remove("requested_payout_count")
            remove("is_shown_last_time_rating_dialog")
            remove("is_rated")
            remove("delayed_rating_count")
            remove("last_time_delayed")
            apply()
        }
    }

    /**
     * Deletes each entry directly under the external cache directory on Dispatchers.Default.
     * File.delete fails on a subdirectory that is not empty, so such folders and their contents
     * remain. The activity is read inside the coroutine, so nothing is deleted if the fragment is
     * detached by then.
     */
    private fun cleanCash() {
        CoroutineScope(Dispatchers.Default).launch {
            (activity as? AppCompatActivity)?.externalCacheDir?.let {
                if (it.isDirectory) {
                    it.list()?.forEach { file ->
                        File(it, file).delete()
                    }
                }
            }
        }
    }

    private fun navigateToInputPhoneNumber() {
        findNavController().navigate(StartFragmentDirections.toInputPhoneNumberFragment())
    }

    /**
     * Both flags come from this fragment's own arguments; requireArguments throws
     * IllegalStateException if none were set.
     */
    private fun navigateToInputAccessFragment(accessCode: String?) {
        findNavController().navigate(
            StartFragmentDirections.toAccessCodeFragment(
                accessCode,
                StartFragmentArgs.fromBundle(requireArguments()).isNotification,
                StartFragmentArgs.fromBundle(requireArguments()).notificationBundle
            )
        )
    }

    /**
     * The access code is read once, at setup. Null emissions are ignored. Each non-null emission
     * navigates once and then asks the view model to reset the timer.
     */
    private fun observeTimer(accessCode: String?) {
        viewModel.timerFinished.observe(viewLifecycleOwner) { finished ->
            finished?.let {
                // Both a null code and an empty code lead to phone number entry.
                if (accessCode.isNullOrEmpty()) {
                    navigateToInputPhoneNumber()
                } else {
                    navigateToInputAccessFragment(accessCode)
                }
                viewModel.resetTimerFinish()
            }
        }
    }

    private fun setLogoImageSize() {
        // The string resource must hold a whole percent, or toInt throws NumberFormatException.
        val logoWidthPercentage = getString(R.string.logo_width_percentage_start).toInt()

        // Multiplying before dividing keeps integer precision, e.g. 1080 px at 60 gives
        // 1080*60/100 = 648 px.
        val logoWidth = context?.screenWidthInPx()?.let { it * logoWidthPercentage / 100 }
        val imageDimensions = context?.getImageDimensions(R.mipmap.logo)
        val imageWidth = imageDimensions?.width
        val imageHeight = imageDimensions?.height
        // A ratio of 0.0 marks unknown image dimensions and skips the resize below.
        val imageAspectRatio = if (imageWidth != null && imageHeight != null) {
            imageWidth.toDouble() / imageHeight
        } else {
            0.0
        }

        if (logoWidth != null && imageAspectRatio != 0.0) {
            val layoutParams = binding.logoImage.layoutParams

            // Throws ClassCastException if the logo's parent is not a ConstraintLayout.
            layoutParams as ConstraintLayout.LayoutParams

            layoutParams.width = logoWidth
            // The height follows the image aspect ratio, e.g. a 400x200 logo has ratio 2.0, so a
            // 648 px width gives 324 px.
            layoutParams.height = (logoWidth / imageAspectRatio).toInt()
            binding.logoImage.layoutParams = layoutParams
            binding.logoImage.requestLayout()
            binding.logoImage.invalidate()
        }
    }
}
