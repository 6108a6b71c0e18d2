/*
 * Shows a review grid of car photo aspects. Only the tiles for the aspects passed in as arguments
 * are visible, and tapping a tile sends the driver back to retake that photo. The host must be a
 * PhotocontrolPassingFragment: each tap calls its navigateToAspect and then sets its
 * navigateToSummary flag, and its photosUploadingInfo LiveData drives the status badge on each
 * tile. onCreate reads the aspect list before onCreateView inflates the layout and runs setupUI,
 * so the list is ready when tile visibility is computed.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_passing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.FragmentPhotocontrolSummaryBinding
import ru.bratanor.life_taxi_driver.domain.ui.open_shift.UploadStatus

/**
 * Built through newInstance, which puts the aspect list into the arguments bundle under
 * AVAILABLE_ASPECTS_KEY.
 */
class PhotocontrolSummaryFragment : Fragment() {
    /**
     * Reassigned on every onCreateView, so it always refers to the views of the latest inflation.
     */
    private lateinit var binding: FragmentPhotocontrolSummaryBinding

    /**
     * Aspect keys such as "front_left" or "trunk". A tile is shown only when its key appears here;
     * the order of the keys and any duplicates have no effect.
     */
    private lateinit var aspects: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A bundle without the list yields an empty ArrayList, which hides all thirteen tiles
            // in setupUI.
            aspects = it.getStringArrayList(AVAILABLE_ASPECTS_KEY) ?: ArrayList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPhotocontrolSummaryBinding.inflate(inflater, container, false)
        // Must run after inflate because setupUI reads binding. It also observes with
        // viewLifecycleOwner, which is available only from onCreateView onward.
        setupUI()
        return binding.root
    }

    private fun setupUI() {
        // indexOf != -1 is a membership test. For example, aspects ["front", "trunk"] shows
        // frontContainer and trunkContainer and hides the other eleven tiles.
        binding.frontLeftContainer.isVisible = (aspects.indexOf("front_left") != -1)
        binding.frontContainer.isVisible = (aspects.indexOf("front") != -1)
        binding.frontRightContainer.isVisible = (aspects.indexOf("front_right") != -1)
        binding.backLeftContainer.isVisible = (aspects.indexOf("back_left") != -1)
        binding.backContainer.isVisible = (aspects.indexOf("back") != -1)
        binding.backRightContainer.isVisible = (aspects.indexOf("back_right") != -1)
        binding.leftContainer.isVisible = (aspects.indexOf("left") != -1)
        binding.rightContainer.isVisible = (aspects.indexOf("right") != -1)
        binding.frontPassengerContainer.isVisible = (aspects.indexOf("front_passenger") != -1)
        binding.frontDriverContainer.isVisible = (aspects.indexOf("front_driver") != -1)
        binding.dashboardContainer.isVisible = (aspects.indexOf("dashboard") != -1)
        binding.backPassengerContainer.isVisible = (aspects.indexOf("back_passenger") != -1)
        binding.trunkContainer.isVisible = (aspects.indexOf("trunk") != -1)

        // Each tile's handler follows the same pattern: it casts parentFragment, calls
        // navigateToAspect with the tile's key, then sets navigateToSummary to true. The cast
        // throws ClassCastException if the parent is a different fragment type.
        binding.frontLeftContainer.setOnClickListener {
            (parentFragment as PhotocontrolPassingFragment).apply {
                navigateToAspect("front_left")
                navigateToSummary = true
            }
        }
        binding.frontContainer.setOnClickListener {
            (parentFragment as PhotocontrolPassingFragment).apply {
                navigateToAspect("front")
                navigateToSummary = true
            }
        }
        binding.frontRightContainer.setOnClickListener {
            (parentFragment as PhotocontrolPassingFragment).apply {
                navigateToAspect("front_right")
                navigateToSummary = true
            }
        }
        binding.backLeftContainer.setOnClickListener {
            (parentFragment as PhotocontrolPassingFragment).apply {
                navigateToAspect("back_left")
                navigateToSummary = true
            }
        }
        binding.backContainer.setOnClickListener {
            (parentFragment as PhotocontrolPassingFragment).apply {
                navigateToAspect("back")
                navigateToSummary = true
            }
        }
        binding.backRightContainer.setOnClickListener {
            (parentFragment as PhotocontrolPassingFragment).apply {
                navigateToAspect("back_right")
                navigateToSummary = true
            }
        }
        binding.leftContainer.setOnClickListener {
            (parentFragment as PhotocontrolPassingFragment).apply {
                navigateToAspect("left")
                navigateToSummary = true
            }
        }
        binding.rightContainer.setOnClickListener {
            (parentFragment as PhotocontrolPassingFragment).apply {
                navigateToAspect("right")
                navigateToSummary = true
            }
        }
        binding.frontPassengerContainer.setOnClickListener {
            (parentFragment as PhotocontrolPassingFragment).apply {
                navigateToAspect("front_passenger")
                navigateToSummary = true
            }
        }
        binding.frontDriverContainer.setOnClickListener {
            (parentFragment as PhotocontrolPassingFragment).apply {
                navigateToAspect("front_driver")
                navigateToSummary = true
            }
        }
        binding.dashboardContainer.setOnClickListener {
            (parentFragment as PhotocontrolPassingFragment).apply {
                navigateToAspect("dashboard")
                navigateToSummary = true
            }
        }
        binding.backPassengerContainer.setOnClickListener {
            (parentFragment as PhotocontrolPassingFragment).apply {
                navigateToAspect("back_passenger")
                navigateToSummary = true
            }
        }
        // The key passed here, like the keys in the other handlers, matches one branch of
        // getProgressView, so a retake targets the same aspect whose badge is shown.
        binding.trunkContainer.setOnClickListener {
            (parentFragment as PhotocontrolPassingFragment).apply {
                navigateToAspect("trunk")
                navigateToSummary = true
            }
        }

        (parentFragment as PhotocontrolPassingFragment).photosUploadingInfo
            .observe(viewLifecycleOwner) { photos ->
                photos.forEach { photo ->
                    val progressContainer =
                        getProgressView(photo.aspect)
                    // The badge is made visible for every photo reported, before its status is
                    // checked. An aspect that appears in photosUploadingInfo therefore shows a
                    // badge even if its tile was hidden by setupUI.
                    progressContainer.first.visibility = View.VISIBLE
                    // Only COMPLETED, UPLOADING and FAILED restyle the badge. Any other status
                    // leaves the badge visible with whatever look it had before.
                    when (photo.status) {
                        UploadStatus.COMPLETED -> {
                            // All four badge properties (background, icon, text colour and text)
                            // are set in every handled branch, so a badge that changes state never
                            // mixes resources from two states.
                            progressContainer.first.setBackgroundResource(R.drawable.f_photocontrols_summary_status_success_bg)
                            progressContainer.second.setImageResource(R.drawable.ic_photocontrols_success)
                            // LiveData delivers updates only while viewLifecycleOwner is at least
                            // started, so requireContext finds an attached context here.
                            progressContainer.third.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.f_photocontrols_summary_status_success
                                )
                            )
                            progressContainer.third.text =
                                getString(R.string.f_photocontrols_summary_status_success)
                        }

                        // Uploading shows the waiting background, icon, colour and text. A later
                        // update to COMPLETED or FAILED overwrites all four.
                        UploadStatus.UPLOADING -> {
                            progressContainer.first.setBackgroundResource(R.drawable.f_photocontrols_summary_status_loading_bg)
                            progressContainer.second.setImageResource(R.drawable.ic_photocontrols_waiting)
                            progressContainer.third.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.f_photocontrols_summary_status_waiting
                                )
                            )
                            progressContainer.third.text =
                                getString(R.string.f_photocontrols_summary_status_waiting)
                        }

                        // Failed uploads get the error resources. The badge keeps this look until
                        // a later emission for the same aspect reports another handled status.
                        UploadStatus.FAILED -> {
                            progressContainer.first.setBackgroundResource(R.drawable.f_photocontrols_summary_status_error_bg)
                            progressContainer.second.setImageResource(R.drawable.ic_photocontrols_error)
                            progressContainer.third.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.f_photocontrols_summary_status_error
                                )
                            )
                            progressContainer.third.text =
                                getString(R.string.f_photocontrols_summary_status_error)
                        }

                        else -> {}
                    }
                }
            }
    }

    /**
     * Returns the status badge views for one aspect: the container, which gets visibility and
     * background; the icon, which gets the status image; and the label, which gets colour and
     * text. For example, "back_left" returns backLeftProgressContainer, backLeftProgressImage and
     * backLeftProgressText.
     */
    private fun getProgressView(aspect: String): Triple<View, ImageView, TextView> {
        // Keys are compared exactly and case-sensitively against the same thirteen strings used in
        // setupUI.
        return when (aspect) {
            "back" -> Triple(
                binding.backProgressContainer,
                binding.backProgressImage,
                binding.backProgressText
            )

            "back_left" -> Triple(
                binding.backLeftProgressContainer,
                binding.backLeftProgressImage,
                binding.backLeftProgressText
            )

            "back_passenger" -> Triple(
                binding.backPassengerProgressContainer,
                binding.backPassengerProgressImage,
                binding.backPassengerProgressText
            )

            "back_right" -> Triple(
                binding.backRightProgressContainer,
                binding.backRightProgressImage,
                binding.backRightProgressText
            )

            "dashboard" -> Triple(
                binding.dashboardProgressContainer,
                binding.dashboardProgressImage,
                binding.dashboardProgressText
            )

            "front" -> Triple(
                binding.frontProgressContainer,
                binding.frontProgressImage,
                binding.frontProgressText
            )

            "front_driver" -> Triple(
                binding.frontDriverProgressContainer,
                binding.frontDriverProgressImage,
                binding.frontDriverProgressText
            )

            "front_left" -> Triple(
                binding.frontLeftProgressContainer,
                binding.frontLeftProgressImage,
                binding.frontLeftProgressText
            )

            "front_passenger" -> Triple(
                binding.frontPassengerProgressContainer,
                binding.frontPassengerProgressImage,
                binding.frontPassengerProgressText
            )

            "front_right" -> Triple(
                binding.frontRightProgressContainer,
                binding.frontRightProgressImage,
                binding.frontRightProgressText
            )

            "left" -> Triple(
                binding.leftProgressContainer,
                binding.leftProgressImage,
                binding.leftProgressText
            )

            "right" -> Triple(
                binding.rightProgressContainer,
                binding.rightProgressImage,
                binding.rightProgressText
            )

            "trunk" -> Triple(
                binding.trunkProgressContainer,
                binding.trunkProgressImage,
                binding.trunkProgressText
            )

            // Unknown aspects fall back to the trunk views
            else -> Triple(
                binding.trunkProgressContainer,
                binding.trunkProgressImage,
                binding.trunkProgressText
            )
        }
    }

    /**
     * Holds the bundle key and the factory, so the writer (newInstance) and the reader (onCreate)
     * share one key.
     */
    companion object {
        /**
         * The same constant is used to write the list in newInstance and to read it in onCreate;
         * changing it changes both.
         */
        private const val AVAILABLE_ASPECTS_KEY = "available_aspects"

        /**
         * JvmStatic lets Java callers use PhotocontrolSummaryFragment.newInstance directly instead
         * of going through Companion.
         */
        @JvmStatic
        fun newInstance(
            availableAspects: List<String>
        ) = PhotocontrolSummaryFragment().apply {
            // Storing the list in arguments rather than a field lets the fragment manager restore
            // it when it recreates the fragment.
            arguments = Bundle().apply {
                // putStringArrayList accepts only an ArrayList, hence the cast of the incoming
                // List. The cast does not copy, so the bundle refers to the caller's own list
                // object.
                putStringArrayList(AVAILABLE_ASPECTS_KEY, availableAspects as ArrayList<String>)
            }
        }
    }
}
