/*
 * Shows one page of the open-shift photo flow, chosen by its position in the aspect list passed in
 * the arguments: page 0 holds the odometer field and the car picker, and later pages show the
 * reference or uploaded picture for one aspect. The fragment needs its parent to be an
 * OpenShiftFragment. It reads that parent's carId, photosUploadingInfo and viewModel, and pushes
 * odometer text and car choices back to it. onCreate unpacks the arguments, and onCreateView
 * builds the aspect table before setupUI reads titles from it. onResume and the upload observer
 * both replace the main image, sized to the screen width less 32 dp while keeping the picture's
 * height-to-width ratio.
 */
package ru.bratanor.life_taxi_driver.domain.ui.open_shift

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.makeramen.roundedimageview.RoundedImageView
import kotlin.text.contains
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftSettingsCar
import ru.bratanor.life_taxi_driver.data.remote.models.UploadShiftCarPhotoResponse
import ru.bratanor.life_taxi_driver.databinding.FragmentCarPhotoDetailBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutOpenShiftCarListBinding
import ru.bratanor.life_taxi_driver.domain.adapters.OpenShiftCarsListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.OpenShiftCarsListItemListener
import ru.bratanor.life_taxi_driver.utils.dpToPx
import ru.bratanor.life_taxi_driver.utils.getCarName
import ru.bratanor.life_taxi_driver.utils.getCarNumber
import ru.bratanor.life_taxi_driver.utils.screenWidthInPx

class CarPhotoDetailFragment : Fragment() {

    companion object {
        private const val PHOTO_POSITION_KEY = "position"
        private const val AVAILABLE_ASPECTS_KEY = "available_aspects"
        private const val IS_NECESSARY_ODOMETER_KEY = "is_available_odometer"
        private const val CARS_KEY = "cars"
        private const val DEFAULT_CAR_ID_KEY = "default_car_id"

        /**
         * Packs the page arguments into a Bundle; both lists are stored as ArrayLists, so callers
         * must pass ArrayList instances for the casts to succeed.
         */
        @JvmStatic
        fun newInstance(
            position: Int,
            availableAspects: List<String>,
            isNecessaryOdometer: Boolean,
            cars: List<ShiftSettingsCar>
        ) =
            CarPhotoDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(PHOTO_POSITION_KEY, position)
                    putStringArrayList(AVAILABLE_ASPECTS_KEY, availableAspects as ArrayList<String>)
                    putBoolean(IS_NECESSARY_ODOMETER_KEY, isNecessaryOdometer)
                    putParcelableArrayList(CARS_KEY, cars as ArrayList<ShiftSettingsCar>)
                }
            }
    }

    private lateinit var binding: FragmentCarPhotoDetailBinding

    /**
     * Index into aspects; the value 0 marks the odometer page in setupUI and in the odometer
     * watcher.
     */
    private var position: Int = 0
    /**
     * Overwritten in onCreate whenever arguments exist, and getBoolean yields false when the key
     * is absent, so the initial true only holds without arguments.
     */
    private var isNecessaryOdometer: Boolean = true

    /**
     * Aspect keys for the whole flow, indexed by position; lateinit, so onCreate must unpack
     * arguments before any other method reads it.
     */
    private lateinit var aspects: ArrayList<String>
    /**
     * Filled by setAspectsInfo with thirteen fixed aspects; keys such as odometer or summary have
     * no entry, so lookups for them return null and no title, subtitle or image is set from here.
     */
    private val aspectsInfo: MutableList<AspectInfo> = mutableListOf()

    private lateinit var cars: ArrayList<ShiftSettingsCar>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt(PHOTO_POSITION_KEY)
            // Missing lists fall back to empty lists rather than null.
            aspects = it.getStringArrayList(AVAILABLE_ASPECTS_KEY) ?: arrayListOf()
            cars = it.getParcelableArrayList(CARS_KEY) ?: arrayListOf()
            isNecessaryOdometer = it.getBoolean(IS_NECESSARY_ODOMETER_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCarPhotoDetailBinding.inflate(inflater, container, false)

        // setAspectsInfo must run before setupUI, which reads titles and subtitles from
        // aspectsInfo; if the view is recreated the entries are appended again, and findByAspect
        // still returns the first match.
        setAspectsInfo()
        setupUI()
        observeUploadCarPhotoChange()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Picks the main image each time the page resumes. A completed upload with a URL loads the
        // remote photo; a completed upload without a URL, or any other status, shows the bundled
        // reference image for the aspect. The parent's photosUploadingInfo must already hold a
        // value at this point.
        val updatedAspectsInfo =
            (parentFragment as OpenShiftFragment).photosUploadingInfo.value!!
        val aspectUploadingInfo = updatedAspectsInfo.findByAspect(aspects[position])
        if (aspectUploadingInfo?.status == UploadStatus.COMPLETED) {
            if (aspectUploadingInfo.url != null) {
                loadImage(aspectUploadingInfo.url!!, binding.carDetailImage)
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
     * Builds the lookup table from aspect key to localized title, subtitle and reference image;
     * the order of entries does not matter, because lookups go by key.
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
                "back", getString(R.string.f_open_shift_back_title),
                getString(R.string.f_open_shift_back_subtitle), R.mipmap.photocontrol_back
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "left", getString(R.string.f_open_shift_left_title),
                getString(R.string.f_open_shift_left_subtitle), R.mipmap.photocontrol_left
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "right", getString(R.string.f_open_shift_right_title),
                getString(R.string.f_open_shift_right_subtitle), R.mipmap.photocontrol_right
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "front_left", getString(R.string.f_open_shift_front_left_title),
                getString(R.string.f_open_shift_front_left_subtitle), R.mipmap.photocontrol_front_left
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "front_right", getString(R.string.f_open_shift_front_right_title),
                getString(R.string.f_open_shift_front_right_subtitle), R.mipmap.photocontrol_front_right
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "back_left", getString(R.string.f_open_shift_back_left_title),
                getString(R.string.f_open_shift_back_left_subtitle), R.mipmap.photocontrol_back_left
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "back_right", getString(R.string.f_open_shift_back_right_title),
                getString(R.string.f_open_shift_back_right_subtitle), R.mipmap.photocontrol_back_right
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "dashboard", getString(R.string.f_open_shift_dashboard_title),
                getString(R.string.f_open_shift_dashboard_subtitle), R.mipmap.photocontrol_dashboard
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "front_driver", getString(R.string.f_open_shift_front_driver_title),
                getString(R.string.f_open_shift_front_driver_subtitle), R.mipmap.photocontrol_front_driver
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "front_passenger", getString(R.string.f_open_shift_front_passenger_title),
                getString(R.string.f_open_shift_front_passenger_subtitle),
                R.mipmap.photocontrol_front_passenger
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "back_passenger", getString(R.string.f_open_shift_back_passenger_title),
                getString(R.string.f_open_shift_back_passenger_subtitle),
                R.mipmap.photocontrol_back_passenger
            )
        )
        aspectsInfo.add(
            AspectInfo(
                "trunk", getString(R.string.f_open_shift_trunk_title),
                getString(R.string.f_open_shift_trunk_subtitle), R.mipmap.photocontrol_trunk
            )
        )
    }

    private fun setupUI() {
        // The preselected car is the one whose car_id equals the parent's carId; with no match the
        // number is hidden and a choose-car prompt replaces the name.
        val defaultCar = cars.find { it.car_id == (parentFragment as OpenShiftFragment).carId }
        binding.carName.text = if (defaultCar != null) {
            binding.carNumber.visibility = View.VISIBLE
            binding.carNumber.text = getCarNumber(defaultCar.name)
            loadImage(defaultCar.photo, binding.selectedCarImage)
            getCarName(defaultCar.name)
        } else {
            binding.carNumber.visibility = View.GONE
            getString(R.string.f_open_shift_odometer_choose_car)
        }
        binding.carContainer.setOnClickListener { showAvailableCarsListDialog() }
        // Page 0 shows only the odometer block, and every other page shows only the photo block.
        binding.carOdometerContainer.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.carDetailContainer.visibility = if (position == 0) View.GONE else View.VISIBLE
        binding.carDetailTitle.text = aspectsInfo.findByAspect(aspects[position])?.title
        binding.carDetailSubtitle.text = aspectsInfo.findByAspect(aspects[position])?.subtitle
        // Edits are forwarded only from page 0; the parent always receives the raw text, and
        // checkOdometer runs only when the odometer is required.
        binding.odometerText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (position == 0) {
                    val odometer = p0.toString()
                    (parentFragment as OpenShiftFragment).setOdometer(odometer)
                    if (isNecessaryOdometer) (parentFragment as OpenShiftFragment).checkOdometer(
                        odometer
                    )
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }

    /**
     * Opens a bottom sheet listing the cars with a search box; picking a car updates this page's
     * header and the parent's carId, then dismisses the sheet.
     */
    private fun showAvailableCarsListDialog() {
        // This local binding shadows the fragment's field, so the listener below writes through
        // this.binding to reach the page header.
        val binding: LayoutOpenShiftCarListBinding =
            LayoutOpenShiftCarListBinding.inflate(layoutInflater, null, false)
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            cornerRadius(15F)
            customView(view = binding.root)
            show()
        }
        binding.carsRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(binding.root.context)
        }
        // After the chosen car_id is stored on the parent, the parent's checkErrors,
        // setOdometerProgress and setOpenShiftButtonVisibility run in that order, after the new id
        // is set.
        val listener = OpenShiftCarsListItemListener { car ->
            this.binding.carNumber.visibility = View.VISIBLE
            this.binding.carName.visibility = View.VISIBLE
            this.binding.carName.text = getCarName(car.name)
            this.binding.carNumber.text = getCarNumber(car.name)
            loadImage(car.photo, this.binding.selectedCarImage)
            dialog.dismiss()
            (parentFragment as OpenShiftFragment).carId = car.car_id
            (parentFragment as OpenShiftFragment).checkErrors()
            (parentFragment as OpenShiftFragment).setOdometerProgress()
            (parentFragment as OpenShiftFragment).setOpenShiftButtonVisibility()
        }
        val carsListAdapter = OpenShiftCarsListAdapter(listener)
        binding.carsRecyclerView.adapter = carsListAdapter
        // Each query filters the full car list, not the previous result, by a case-insensitive
        // substring match on name; an empty query matches every car, and typing ab keeps names
        // such as AB123 and Cab.
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                carsListAdapter.submitList(cars.filter { it.name.contains(p0.toString(), true) })
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        // Shows every car before any search text is typed.
        carsListAdapter.submitList(cars)
    }

    /**
     * Sizes the view for a bundled image without decoding its pixels: with inJustDecodeBounds set,
     * only outWidth and outHeight are filled.
     */
    private fun setImageResource(id: Int, imageView: RoundedImageView) {
        // Decode only the bounds to get the image's aspect ratio
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeResource(resources, id, options)
        // A 600 by 450 image gives ratio 0.75.
        val ratio = options.outHeight.toDouble() / options.outWidth
        val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
        // Target height is the available width (screen width minus 32 dp, truncated to whole
        // pixels) times the ratio; with a 1080 px screen and the 32 dp coming to 96 px, 984 times
        // 0.75 gives 738.
        layoutParams.height =
            (screenWidthInPx(requireContext()) - dpToPx(requireContext(), 32F)).toInt()
                .times(ratio).toInt()
        // Reassigning layoutParams and requesting layout make the new height take effect alongside
        // the image set below.
        imageView.layoutParams = layoutParams
        imageView.requestLayout()
        imageView.invalidate()
        imageView.setImageResource(id)
    }

    /**
     * Loads a remote image as a bitmap with disk and memory caching both turned off, so each call
     * fetches the URL again; a null URL or a failed load shows the no_user image.
     */
    private fun loadImage(url: String?, imageView: RoundedImageView) {
        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .placeholder(R.mipmap.no_user)
            .error(R.mipmap.no_user)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The callback can arrive after the fragment detaches, when requireContext
                    // would throw, so in that case the result is dropped.
                    if (context == null) return
                    // Applies the same sizing rule as setImageResource, using the decoded bitmap's
                    // own dimensions.
                    val ratio = resource.height.toDouble() / resource.width
                    val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height =
                        (screenWidthInPx(requireContext()) - dpToPx(
                            requireContext(),
                            32F
                        )).toInt().times(ratio).toInt()
                    imageView.layoutParams = layoutParams
                    imageView.requestLayout()
                    imageView.invalidate()
                    imageView.setImageBitmap(resource)
                }

                // Nothing is cleared here, so the view keeps the last bitmap it was given.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Every page observes the same upload LiveData on the parent's view model, for as long as that
     * page's view lives.
     */
    private fun observeUploadCarPhotoChange() {
        (parentFragment as OpenShiftFragment).viewModel.uploadShiftCarPhoto.observe(
            viewLifecycleOwner,
            object : Observer<UploadShiftCarPhotoResponse> {
                override fun onChanged(response: UploadShiftCarPhotoResponse?) {
                    // Only the page whose aspect equals the uploaded photo_type reacts, so the
                    // other pages keep their image; failed responses and responses without data
                    // are ignored.
                    if (response != null && response.success && response.data != null
                        && aspects[position] == response.data?.photo_type
                    ) {
                        loadImage(response.data?.file_url, binding.carDetailImage)
                    }
                }
            }
        )
    }
}

/**
 * Returns the first entry with the given key, or null when none matches; later duplicates are
 * never returned.
 */
fun List<AspectInfo>.findByAspect(aspectType: String): AspectInfo? =
  filter { it.aspectType == aspectType }.let {
    if (it.isEmpty()) null else it[0]
  }
