/*
 * Shows one car photo slot of the photocontrol flow: a title, a subtitle and an image that is
 * either the uploaded photo from a URL or a bundled sample picture. The arguments carry a position
 * and a list of aspect keys, and aspects[position] picks the key used for every lookup. Sample
 * data comes from aspectsInfo, built in onCreateView. Upload state comes from the parent
 * PhotocontrolPassingFragment: onResume reads its upload list, and an observer on its view model
 * reloads the image after a matching upload.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_passing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.makeramen.roundedimageview.RoundedImageView

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.FragmentPhotocontrolCarPhotosDetailBinding
import ru.bratanor.life_taxi_driver.domain.ui.open_shift.AspectInfo
import ru.bratanor.life_taxi_driver.domain.ui.open_shift.findByAspect
import ru.bratanor.life_taxi_driver.domain.ui.open_shift.UploadStatus
import ru.bratanor.life_taxi_driver.utils.screenWidthInPx
import ru.bratanor.life_taxi_driver.utils.dpToPx

/**
 * Must be hosted as a child of PhotocontrolPassingFragment, since onResume and the observer cast
 * parentFragment to it and would throw a ClassCastException otherwise.
 */
class PhotocontrolCarPhotosDetailFragment : Fragment() {

    private lateinit var binding: FragmentPhotocontrolCarPhotosDetailBinding

    /**
     * Index into aspects; stays 0 when the fragment has no arguments.
     */
    private var position = 0

    /**
     * Per-aspect sample data keyed by aspect string, filled by setAspectsInfo and searched with
     * findByAspect.
     */
    private val aspectsInfo = mutableListOf<AspectInfo>()

    /**
     * Assigned only when arguments exist, so the fragment must be created through newInstance or
     * any access throws UninitializedPropertyAccessException.
     */
    private lateinit var aspects: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            position = it.getInt(PHOTO_POSITION_KEY)
            // A missing list becomes empty, and then aspects[position] throws
            // IndexOutOfBoundsException; the caller must pass a position inside the list.
            aspects = it.getStringArrayList(AVAILABLE_ASPECTS_KEY) ?: arrayListOf()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotocontrolCarPhotosDetailBinding.inflate(inflater, container, false)

        // Must run before setupUI, which reads titles and subtitles from aspectsInfo.
        setAspectsInfo()
        setupUI()

        // Bound to viewLifecycleOwner, so updates stop once this view is destroyed and resume with
        // a new view.
        observeUploadCarPhotoChange()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The `!!` requires the parent's upload LiveData to already hold a value by the time this
        // page resumes.
        val photosUpload = (parentFragment as PhotocontrolPassingFragment).photosUploadingInfo.value!!
        val photoUploadInfo = photosUpload.findByAspect(aspects[position])

        // Only a COMPLETED upload with a URL shows the remote photo; a missing entry, any other
        // status, or a completed entry with a null url all fall back to the sample picture for
        // this aspect.
        if (photoUploadInfo != null && photoUploadInfo.status == UploadStatus.COMPLETED) {
            if (photoUploadInfo.url != null) {
                loadImage(photoUploadInfo.url!!, binding.carDetailImage)
            } else {
                aspectsInfo.findByAspect(aspects[position])?.let {
                    setImageResource(it.imageId, binding.carDetailImage)
                }
            }
        } else {
            aspectsInfo.findByAspect(aspects[position])?.let {
                setImageResource(it.imageId, binding.carDetailImage)
            }
        }
    }

    /**
     * Thirteen aspects; their keys must match the strings passed in aspects and the photo_type
     * returned by the upload, or lookups find nothing.
     */
    private fun setAspectsInfo() {
        aspectsInfo.add(
            AspectInfo(
                "front",
                getString(R.string.f_open_shift_front_title),
                getString(R.string.f_open_shift_front_subtitle),
                R.mipmap.photocontrol_front
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "back",
                getString(R.string.f_open_shift_back_title),
                getString(R.string.f_open_shift_back_subtitle),
                R.mipmap.photocontrol_back
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "left",
                getString(R.string.f_open_shift_left_title),
                getString(R.string.f_open_shift_left_subtitle),
                R.mipmap.photocontrol_left
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "right",
                getString(R.string.f_open_shift_right_title),
                getString(R.string.f_open_shift_right_subtitle),
                R.mipmap.photocontrol_right
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "front_left",
                getString(R.string.f_open_shift_front_left_title),
                getString(R.string.f_open_shift_front_left_subtitle),
                R.mipmap.photocontrol_front_left
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "front_right",
                getString(R.string.f_open_shift_front_right_title),
                getString(R.string.f_open_shift_front_right_subtitle),
                R.mipmap.photocontrol_front_right
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "back_left",
                getString(R.string.f_open_shift_back_left_title),
                getString(R.string.f_open_shift_back_left_subtitle),
                R.mipmap.photocontrol_back_left
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "back_right",
                getString(R.string.f_open_shift_back_right_title),
                getString(R.string.f_open_shift_back_right_subtitle),
                R.mipmap.photocontrol_back_right
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "dashboard",
                getString(R.string.f_open_shift_dashboard_title),
                getString(R.string.f_open_shift_dashboard_subtitle),
                R.mipmap.photocontrol_dashboard
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "front_driver",
                getString(R.string.f_open_shift_front_driver_title),
                getString(R.string.f_open_shift_front_driver_subtitle),
                R.mipmap.photocontrol_front_driver
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "front_passenger",
                getString(R.string.f_open_shift_front_passenger_title),
                getString(R.string.f_open_shift_front_passenger_subtitle),
                R.mipmap.photocontrol_front_passenger
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "back_passenger",
                getString(R.string.f_open_shift_back_passenger_title),
                getString(R.string.f_open_shift_back_passenger_subtitle),
                R.mipmap.photocontrol_back_passenger
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "trunk",
                getString(R.string.f_open_shift_trunk_title),
                getString(R.string.f_open_shift_trunk_subtitle),
                R.mipmap.photocontrol_trunk
            )
        )
    }

    private fun setupUI() {
        // If the key is not among the thirteen, the lookup yields null and the TextView shows
        // empty text.
        binding.carDetailTitle.text = aspectsInfo.findByAspect(aspects[position])?.title
        binding.carDetailSubtitle.text = aspectsInfo.findByAspect(aspects[position])?.subtitle
    }

    private fun setImageResource(id: Int, imageView: RoundedImageView) {
        // With inJustDecodeBounds only the size is read into outWidth and outHeight; no pixel
        // bitmap is allocated.
        val dimensions = BitmapFactory.Options()
        dimensions.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, id, dimensions)
        // Height over width, e.g. a 800x600 picture gives 0.75; on a 1080px screen at density 3,
        // 1080 - 96 = 984 and 984 * 0.75 gives a 738px height.
        val aspectRatio: Double = (dimensions.outHeight.toDouble()) / (dimensions.outWidth.toDouble())

        // Fit the image to the screen width minus 32dp, keeping its aspect ratio
        val params = imageView.layoutParams as ConstraintLayout.LayoutParams
        params.height = (((screenWidthInPx(requireContext()) - dpToPx(requireContext(), 32f))).toInt() * aspectRatio).toInt()

        // Reassigning layoutParams and requesting layout applies the new height before the
        // drawable is set.
        imageView.layoutParams = params
        imageView.requestLayout()
        imageView.invalidate()
        imageView.setImageResource(id)
    }

    /**
     * Both disk and memory caching are turned off, so every call downloads the bitmap from the URL
     * again.
     */
    private fun loadImage(url: String, imageView: RoundedImageView) {
        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .placeholder(R.mipmap.no_user)
            .error(R.mipmap.no_user)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap>() {
                // Sizes the view from the downloaded bitmap's own ratio, using the same
                // screen-width formula as setImageResource.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The download may finish after the fragment is detached; without this check
                    // requireContext below would throw IllegalStateException.
                    context ?: return

                    val aspectRatio: Double = (resource.height.toDouble()) / (resource.width.toDouble())

                    val params = imageView.layoutParams as ConstraintLayout.LayoutParams
                    params.height = (((screenWidthInPx(requireContext()) - dpToPx(requireContext(), 32f))).toInt() * aspectRatio).toInt()

                    imageView.layoutParams = params
                    imageView.requestLayout()
                    imageView.invalidate()
                    imageView.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Every photo page observes the same LiveData on the parent's view model, so each one sees
     * every upload result.
     */
    private fun observeUploadCarPhotoChange() {
        (parentFragment as PhotocontrolPassingFragment).viewModel.uploadPhotocontrolCarPhoto.observe(viewLifecycleOwner) { response ->
            if (response != null && response.success && response.data != null) {
                // Only the page whose aspect key equals the uploaded photo_type reloads its image.
                if (aspects[position] == response.data.photo_type) {
                    loadImage(response.data.file_url, binding.carDetailImage)
                }
            }
        }
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and onCreate; they must stay identical in both.
         */
        private const val PHOTO_POSITION_KEY = "position"
        private const val AVAILABLE_ASPECTS_KEY = "available_aspects"

        @JvmStatic
        fun newInstance(position: Int, availableAspects: List<String>): PhotocontrolCarPhotosDetailFragment {
            return PhotocontrolCarPhotosDetailFragment()
                .apply {
                    arguments = Bundle().apply {
                        putInt(PHOTO_POSITION_KEY, position)
                        // The cast requires the given list to be an ArrayList at runtime; any
                        // other List implementation throws ClassCastException here.
                        putStringArrayList(AVAILABLE_ASPECTS_KEY, availableAspects as ArrayList<String>)
                    }
                }
        }
    }
}
