/*
 * Shows a summary of car photo aspects while a shift is being opened, with a container for each
 * aspect that is allowed and an upload status badge on each. newInstance puts the allowed aspect
 * keys into the arguments, and onCreate reads them into aspects before onCreateView calls setupUI,
 * which depends on that list. setupUI hides the containers whose aspects are not listed. It makes
 * each container a link back to the parent OpenShiftFragment for that aspect, and it observes the
 * parent's photosUploadingInfo to restyle the badges through getProgressView. The fragment must be
 * hosted as a child of OpenShiftFragment, because every parent access is an unchecked cast.
 */
package ru.bratanor.life_taxi_driver.domain.ui.open_shift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.FragmentShiftPhotocontrolSummaryBinding

class ShiftPhotocontrolSummaryFragment : Fragment() {
    /**
     * Replaced on every onCreateView; the click listeners and the upload observer reach their
     * views through whichever binding was set last.
     */
    private lateinit var binding: FragmentShiftPhotocontrolSummaryBinding
    /**
     * Allowed aspect keys, such as "front" or "trunk"; only the setupUI visibility checks read
     * them, while click listeners and badges do not consult this list.
     */
    private lateinit var aspects: ArrayList<String>

    /**
     * aspects is assigned only when arguments exist, so the fragment must be created through
     * newInstance or be given arguments some other way before onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A bundle without the key gives an empty list, which leaves every container hidden in
            // setupUI.
            aspects = it.getStringArrayList(AVAILABLE_ASPECTS_KEY) ?: arrayListOf()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself;
        // setupUI must come after this line since it reads binding.
        binding = FragmentShiftPhotocontrolSummaryBinding.inflate(inflater, container, false)
        setupUI()
        return binding.root
    }

    private fun setupUI() {
        // Each container is VISIBLE only when its key appears in aspects, and GONE frees its space
        // in the layout; for aspects ["front", "trunk"], only frontContainer and trunkContainer
        // remain.
        binding.frontLeftContainer.visibility =
            if (aspects.indexOf("front_left") != -1) View.VISIBLE else View.GONE
        binding.frontContainer.visibility =
            if (aspects.indexOf("front") != -1) View.VISIBLE else View.GONE
        binding.frontRightContainer.visibility =
            if (aspects.indexOf("front_right") != -1) View.VISIBLE else View.GONE
        binding.backLeftContainer.visibility =
            if (aspects.indexOf("back_left") != -1) View.VISIBLE else View.GONE
        binding.backContainer.visibility =
            if (aspects.indexOf("back") != -1) View.VISIBLE else View.GONE
        binding.backRightContainer.visibility =
            if (aspects.indexOf("back_right") != -1) View.VISIBLE else View.GONE
        binding.leftContainer.visibility =
            if (aspects.indexOf("left") != -1) View.VISIBLE else View.GONE
        binding.rightContainer.visibility =
            if (aspects.indexOf("right") != -1) View.VISIBLE else View.GONE
        binding.frontPassengerContainer.visibility =
            if (aspects.indexOf("front_passenger") != -1) View.VISIBLE else View.GONE
        binding.frontDriverContainer.visibility =
            if (aspects.indexOf("front_driver") != -1) View.VISIBLE else View.GONE
        binding.dashboardContainer.visibility =
            if (aspects.indexOf("dashboard") != -1) View.VISIBLE else View.GONE
        binding.backPassengerContainer.visibility =
            if (aspects.indexOf("back_passenger") != -1) View.VISIBLE else View.GONE
        binding.trunkContainer.visibility =
            if (aspects.indexOf("trunk") != -1) View.VISIBLE else View.GONE

        // Устанавливаем OnClickListener для каждого контейнера
        binding.frontLeftContainer.setOnClickListener {
            (parentFragment as OpenShiftFragment).navigateToAspect("front_left")
            (parentFragment as OpenShiftFragment).navigateToSummary = true
        }
        // Like every listener here, this passes the same key that controlled the container's
        // visibility, then sets navigateToSummary to true on the parent; parentFragment is
        // resolved and cast again on each click.
        binding.frontContainer.setOnClickListener {
            (parentFragment as OpenShiftFragment).navigateToAspect("front")
            (parentFragment as OpenShiftFragment).navigateToSummary = true
        }
        binding.frontRightContainer.setOnClickListener {
            (parentFragment as OpenShiftFragment).navigateToAspect("front_right")
            (parentFragment as OpenShiftFragment).navigateToSummary = true

        }
        binding.backLeftContainer.setOnClickListener {
            (parentFragment as OpenShiftFragment).navigateToAspect("back_left")
            (parentFragment as OpenShiftFragment).navigateToSummary = true
        }
        binding.backContainer.setOnClickListener {
            (parentFragment as OpenShiftFragment).navigateToAspect("back")
            (parentFragment as OpenShiftFragment).navigateToSummary = true
        }
        binding.backRightContainer.setOnClickListener {
            (parentFragment as OpenShiftFragment).navigateToAspect("back_right")
            (parentFragment as OpenShiftFragment).navigateToSummary = true
        }
        binding.leftContainer.setOnClickListener {
            (parentFragment as OpenShiftFragment).navigateToAspect("left")
            (parentFragment as OpenShiftFragment).navigateToSummary = true
        }
        binding.rightContainer.setOnClickListener {
            (parentFragment as OpenShiftFragment).navigateToAspect("right")
            (parentFragment as OpenShiftFragment).navigateToSummary = true
        }
        binding.frontPassengerContainer.setOnClickListener {
            (parentFragment as OpenShiftFragment).navigateToAspect("front_passenger")
            (parentFragment as OpenShiftFragment).navigateToSummary = true
        }
        binding.frontDriverContainer.setOnClickListener {
            (parentFragment as OpenShiftFragment).navigateToAspect("front_driver")
            (parentFragment as OpenShiftFragment).navigateToSummary = true
        }
        binding.dashboardContainer.setOnClickListener {
            (parentFragment as OpenShiftFragment).navigateToAspect("dashboard")
            (parentFragment as OpenShiftFragment).navigateToSummary = true
        }
        binding.backPassengerContainer.setOnClickListener {
            (parentFragment as OpenShiftFragment).navigateToAspect("back_passenger")
            (parentFragment as OpenShiftFragment).navigateToSummary = true
        }
        binding.trunkContainer.setOnClickListener {
            (parentFragment as OpenShiftFragment).navigateToAspect("trunk")
            (parentFragment as OpenShiftFragment).navigateToSummary = true
        }

        // Resolved once for the observer registration; a host that is not OpenShiftFragment throws
        // ClassCastException here during view creation.
        val parent = (parentFragment as OpenShiftFragment)
        // Bound to viewLifecycleOwner, so the observer is dropped when this view is destroyed, and
        // the next onCreateView registers a fresh one against the new binding.
        parent.photosUploadingInfo.observe(
            viewLifecycleOwner,
            object : Observer<List<PhotoUploadInfo>> {
                // Only the aspects present in the emitted list are touched; badges for aspects
                // missing from a later emission keep whatever styling they last received, and if
                // an aspect appears twice, the later entry decides its final look.
                override fun onChanged(photosInfo: List<PhotoUploadInfo>) {
                    for (info in photosInfo) {
                        // The badge is looked up by the entry's aspect key, not by the aspects
                        // list, so it is restyled even if its container was hidden in setupUI.
                        val (progressContainer, progressImage, progressText) = getProgressView(
                            info.aspect
                        )

                        // Shown before the status check, so a status outside the three handled
                        // cases still makes the badge visible with its previous or default
                        // styling.
                        progressContainer.visibility = View.VISIBLE
                        // Each handled status sets the same four properties (background, icon,
                        // text colour and text) so that a later update fully replaces the earlier
                        // look.
                        when (info.status) {
                            UploadStatus.UPLOADING -> {
                                // UPLOADING uses the waiting icon, colour and string.
                                progressContainer.setBackgroundResource(R.drawable.f_photocontrols_summary_status_loading_bg)
                                progressImage.setImageResource(R.drawable.ic_photocontrols_waiting)
                                progressText.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.f_photocontrols_summary_status_waiting
                                    )
                                )
                                progressText.text =
                                    getString(R.string.f_photocontrols_summary_status_waiting)
                            }

                            // FAILED switches all four properties to the error resources.
                            UploadStatus.FAILED -> {
                                progressContainer.setBackgroundResource(R.drawable.f_photocontrols_summary_status_error_bg)
                                progressImage.setImageResource(R.drawable.ic_photocontrols_error)
                                progressText.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.f_photocontrols_summary_status_error
                                    )
                                )
                                progressText.text =
                                    getString(R.string.f_photocontrols_summary_status_error)
                            }

                            // COMPLETED switches all four properties to the success resources.
                            UploadStatus.COMPLETED -> {
                                progressContainer.setBackgroundResource(R.drawable.f_photocontrols_summary_status_success_bg)
                                progressImage.setImageResource(R.drawable.ic_photocontrols_success)
                                progressText.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.f_photocontrols_summary_status_success
                                    )
                                )
                                progressText.text =
                                    getString(R.string.f_photocontrols_summary_status_success)
                            }

                            else -> {}
                        }
                    }
                }
            })
    }

    /**
     * Maps an aspect key to its badge container, icon and label from the current binding; the keys
     * match the ones used for visibility and clicks in setupUI. A key that is not listed falls
     * through to the trunk views, so an unexpected aspect string restyles the trunk badge.
     */
    private fun getProgressView(aspect: String): Triple<View, ImageView, TextView> {
        return when (aspect) {
            "dashboard" -> Triple(
                binding.dashboardProgressContainer,
                binding.dashboardProgressImage,
                binding.dashboardProgressText
            )

            "front_left" -> Triple(
                binding.frontLeftProgressContainer,
                binding.frontLeftProgressImage,
                binding.frontLeftProgressText
            )

            "left" -> Triple(
                binding.leftProgressContainer,
                binding.leftProgressImage,
                binding.leftProgressText
            )

            "back" -> Triple(
                binding.backProgressContainer,
                binding.backProgressImage,
                binding.backProgressText
            )

            "right" -> Triple(
                binding.rightProgressContainer,
                binding.rightProgressImage,
                binding.rightProgressText
            )

            "front" -> Triple(
                binding.frontProgressContainer,
                binding.frontProgressImage,
                binding.frontProgressText
            )

            "back_left" -> Triple(
                binding.backLeftProgressContainer,
                binding.backLeftProgressImage,
                binding.backLeftProgressText
            )

            "back_right" -> Triple(
                binding.backRightProgressContainer,
                binding.backRightProgressImage,
                binding.backRightProgressText
            )

            "trunk" -> Triple(
                binding.trunkProgressContainer,
                binding.trunkProgressImage,
                binding.trunkProgressText
            )

            "front_driver" -> Triple(
                binding.frontDriverProgressContainer,
                binding.frontDriverProgressImage,
                binding.frontDriverProgressText
            )

            "front_passenger" -> Triple(
                binding.frontPassengerProgressContainer,
                binding.frontPassengerProgressImage,
                binding.frontPassengerProgressText
            )

            "back_passenger" -> Triple(
                binding.backPassengerProgressContainer,
                binding.backPassengerProgressImage,
                binding.backPassengerProgressText
            )

            "front_right" -> Triple(
                binding.frontRightProgressContainer,
                binding.frontRightProgressImage,
                binding.frontRightProgressText
            )

            else -> Triple(
                binding.trunkProgressContainer,
                binding.trunkProgressImage,
                binding.trunkProgressText
            )
        }
    }

    /**
     * Holds the argument key and the factory that pairs with the reading code in onCreate.
     */
    companion object {
        /**
         * Used both when writing the bundle in newInstance and when reading it in onCreate.
         */
        private const val AVAILABLE_ASPECTS_KEY = "available_aspects"

        /**
         * JvmStatic makes the factory callable as a static method from Java.
         */
        @JvmStatic
        fun newInstance(availableAspects: List<String>): ShiftPhotocontrolSummaryFragment {
            val fragment = ShiftPhotocontrolSummaryFragment()
            val args = Bundle()
            // The unchecked cast requires the caller to pass an actual java.util.ArrayList; a List
            // with another runtime class makes this line throw ClassCastException.
            args.putStringArrayList(AVAILABLE_ASPECTS_KEY, availableAspects as ArrayList<String>)
            fragment.arguments = args
            return fragment
        }
    }
}
