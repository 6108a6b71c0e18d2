/*
 * Drives opening a shift as a button-driven pager over availableAspects, with a progress mark for
 * each step. The fragment never fills availableAspects or carId itself; the pager adapter and the
 * checks read them. Car and odometer state has to pass checkErrors before the user can go next or
 * open the shift. Odometer values are checked through the view model, and that reply sets
 * isOdometerAccepted. A camera shot is encoded and uploaded for the current page's aspect, and its
 * state goes into photosUploadingInfo, whose observer recolours the marks. Each view-model reply
 * observer first calls stopLoading; a successful upload moves the pager on.
 */
package ru.bratanor.life_taxi_driver.domain.ui.open_shift

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentOpenShiftBinding
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.OpenShiftArgs
import ru.bratanor.life_taxi_driver.utils.FLAG_TAKE_PHOTO
import ru.bratanor.life_taxi_driver.utils.encodeAndUploadImage
import ru.bratanor.life_taxi_driver.utils.handleSamplingAndRotationBitmap
import ru.bratanor.life_taxi_driver.utils.scaleBitmap
import ru.bratanor.life_taxi_driver.utils.showOkDialog
import ru.bratanor.life_taxi_driver.utils.takePhoto
import ru.bratanor.life_taxi_driver.utils.takePhotoUri

/**
 * Opening a shift: a pager whose first page picks the car and odometer (CarPhotoDetailFragment at
 * position 0), then one CarPhotoDetailFragment per photo aspect, then the summary
 * (ShiftPhotocontrolSummaryFragment). The steps come from the shift settings (ShiftSettingsObserver).
 */
class OpenShiftFragment : Fragment() {

    private lateinit var binding: FragmentOpenShiftBinding
    lateinit var viewModel: OpenShiftViewModel
    lateinit var args: OpenShiftArgs

    /**
     * Holds at most one entry per aspect, because setPhotoStatus drops the old entry before adding
     * the new one. It starts as an empty list and is only ever set to lists, so the !! reads below
     * never meet null.
     */
    private val _photosUploadingInfo = MutableLiveData<List<PhotoUploadInfo>>(listOf())
    val photosUploadingInfo: LiveData<List<PhotoUploadInfo>> get() = _photosUploadingInfo

    /**
     * Null until a car is chosen. checkErrors reports a missing car before anything else, and this
     * is what the open button's carId!! relies on.
     */
    var carId: String? = null
    /**
     * Page keys in pager order. The adapter takes its item count and each page from here, so the
     * list has to hold the steps when setupViewPager runs. "summary" marks the summary page; any
     * other key is a CarPhotoDetailFragment page.
     */
    val availableAspects: ArrayList<String> = arrayListOf()

    /** Set by the summary page when a tile is tapped: after that photo the pager returns to the summary. */
    var navigateToSummary = false

    /**
     * Latest typed odometer value. isOdometerAccepted is cleared on every edit and set only from a
     * check reply, so an old acceptance never covers a new value.
     */
    private var odometer = ""
    private var isOdometerAccepted = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOpenShiftBinding.inflate(inflater, container, false)
        args = OpenShiftFragmentArgs.fromBundle(requireArguments()).openShiftArgs
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val db = (activity as AppCompatActivity).application.getDatabase()
        val repository = UserRepository.getRepository(ApiService.retrofitApi, db, sharedPreferences)

        // The view model is scoped to this fragment and built from the repository and the
        // navigation args. Its LiveData can outlive a view, which is why the observers below skip
        // nulls and replays.
        viewModel = ViewModelProvider(this, OpenShiftViewModelFactory(repository, args))
            .get(OpenShiftViewModel::class.java)

        setupUI()
        viewModel.shiftSettings.observe(viewLifecycleOwner, ShiftSettingsObserver(this))
        observeCheckOdometerChange()
        observeUploadCarPhotoChange()
        observeOpenShiftChange()
        observeCreateChatChange()
        // Comparing with true treats a null loading value as not refreshing.
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it == true }
        photosUploadingInfo.observe(viewLifecycleOwner) { showPhotosProgress(progressViews(), it) }
    }

    private fun setupUI() {
        // Pull-to-refresh is disabled, so the layout only works as a spinner driven by isLoading.
        binding.swipeRefreshLayout.isEnabled = false
        binding.errorContainer.visibility = View.GONE
        binding.navigateBackMenu.setOnClickListener { findNavController().popBackStack() }
        binding.createChatMenu.setOnClickListener(ChatTitleClickListener(this))
        binding.takePhotoButton.setOnClickListener(TakePhotoClickListener(this))
        binding.previousButton.setOnClickListener {
            binding.carPhotosDetailViewPager.setCurrentItem(binding.carPhotosDetailViewPager.currentItem - 1, true)
        }
        // checkErrors runs on every page, not only the car/odometer page. A missing car or an
        // unaccepted odometer therefore blocks moving forward from anywhere.
        binding.nextButton.setOnClickListener {
            if (!checkErrors()) {
                binding.carPhotosDetailViewPager.setCurrentItem(binding.carPhotosDetailViewPager.currentItem + 1, true)
            }
        }
        // Opening needs loaded settings and a clean checkErrors, which has just ruled out a null
        // carId. The odometer is sent only when settings require it; otherwise null is sent.
        binding.openShiftButton.setOnClickListener {
            val settings = viewModel.shiftSettings.value?.data ?: return@setOnClickListener
            if (checkErrors()) return@setOnClickListener
            viewModel.openShift(
                args.parkId, args.userId, settings.shift_id, carId!!,
                if (settings.is_odometer_necessary == 1) odometer else null
            )
        }
    }

    /**
     * Swipes are turned off, so only the buttons and their checks change the page. For example,
     * with ["odometer", "front", "summary"] only the odometer and front marks stay visible and all
     * other marks are hidden.
     */
    fun setupViewPager() {
        binding.carPhotosDetailViewPager.adapter = CarPhotosPagerAdapter(this)
        binding.carPhotosDetailViewPager.isUserInputEnabled = false
        binding.carPhotosDetailViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setProgressLabel()
                setOpenShiftButtonVisibility()
            }
        })
        for ((aspect, view) in progressViews()) {
            view.visibility = if (availableAspects.contains(aspect)) View.VISIBLE else View.GONE
        }
        setOdometerProgress()
        setOpenShiftButtonVisibility()
    }

    /**
     * Reads the host's availableAspects at call time. Each non-summary page gets its position and
     * the whole list, plus the odometer flag and car list from the current settings (false and
     * empty if settings are not loaded yet).
     */
    class CarPhotosPagerAdapter(private val fragment: OpenShiftFragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragment.availableAspects.size

        override fun createFragment(position: Int): Fragment {
            if (fragment.availableAspects[position] == "summary") {
                return ShiftPhotocontrolSummaryFragment.newInstance(fragment.availableAspects)
            }
            val settings = fragment.viewModel.shiftSettings.value?.data
            return CarPhotoDetailFragment.newInstance(
                position, fragment.availableAspects,
                settings?.is_odometer_necessary == 1,
                ArrayList(settings?.cars ?: listOf())
            )
        }
    }

    /**
     * The summary page is not counted as a step, and the step number is capped at that count. For
     * ["odometer", "front", "back", "summary"] there are 3 steps, and the summary page at index 3
     * shows "Фото 3 из 3" rather than 4.
     */
    fun setProgressLabel() {
        val steps = availableAspects.count { it != "summary" }
        val step = minOf(binding.carPhotosDetailViewPager.currentItem + 1, steps)
        binding.progressText.text = "Фото $step из $steps"
    }

    /**
     * An aspect missing from the list is ignored instead of moving to page -1.
     */
    fun navigateToAspect(aspect: String) {
        val position = availableAspects.indexOf(aspect)
        if (position != -1) binding.carPhotosDetailViewPager.setCurrentItem(position, true)
    }

    /**
     * Any edit cancels an earlier acceptance and repaints the odometer mark as empty. Checking the
     * new value is a separate call to checkOdometer.
     */
    fun setOdometer(odometer: String) {
        this.odometer = odometer
        isOdometerAccepted = false
        setOdometerProgress()
    }

    /**
     * Sends nothing while no car is chosen or the value is empty. The reply arrives through
     * observeCheckOdometerChange.
     */
    fun checkOdometer(odometer: String) {
        if (carId != null && odometer.isNotEmpty()) {
            viewModel.checkOdometer(args.parkId, args.userId, carId!!, odometer)
        }
    }

    /**
     * Shows the first problem of the car/odometer step in the error box; returns true when there is one.
     */
    fun checkErrors(): Boolean {
        // A missing car wins over odometer problems. When the odometer is required and not
        // accepted, the message is the server's text only if the last check failed. With no check
        // yet, or a passed check followed by an edit, takeIf drops the reply and the typed prompt
        // is shown.
        val error = when {
            carId == null -> getString(R.string.f_open_shift_odometer_choose_car)
            isOdometerNecessary() && !isOdometerAccepted ->
                viewModel.checkOdometer.value?.takeIf { !it.success }?.message ?: "Введите показания одометра"
            else -> null
        }
        binding.errorContainer.visibility = if (error == null) View.GONE else View.VISIBLE
        binding.errorText.text = error ?: ""
        return error != null
    }

    fun setOdometerProgress() {
        // The first mark turns green only when a car is chosen and the odometer is either not
        // required or accepted.
        val ready = carId != null && (!isOdometerNecessary() || isOdometerAccepted)
        binding.progressCarOdometer.setBackgroundResource(
            if (ready) R.drawable.f_fuel_station_detail_success_progress_bg
            else R.drawable.f_fuel_station_detail_empty_progress_bg
        )
    }

    /**
     * The open button takes the place of "next" on the last step; a photo step offers the camera.
     */
    fun setOpenShiftButtonVisibility() {
        val position = binding.carPhotosDetailViewPager.currentItem
        // With an empty list, size - 1 is -1, so position 0 still counts as last and the open
        // button shows.
        val isLast = position >= availableAspects.size - 1
        val aspect = availableAspects.getOrNull(position)
        binding.openShiftButton.visibility = if (isLast) View.VISIBLE else View.GONE
        binding.nextButton.visibility = if (isLast) View.GONE else View.VISIBLE
        binding.previousButton.visibility = if (position > 0) View.VISIBLE else View.GONE
        binding.takePhotoButton.visibility =
            if (aspect != null && aspect != "odometer" && aspect != "summary") View.VISIBLE else View.GONE
    }

    /**
     * Settings that have not loaded count as odometer not required.
     */
    private fun isOdometerNecessary() = viewModel.shiftSettings.value?.data?.is_odometer_necessary == 1

    private fun observeCheckOdometerChange() {
        // Null values are ignored. A successful check marks the odometer accepted, then the error
        // box, the mark and the buttons are redrawn to match.
        viewModel.checkOdometer.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            viewModel.stopLoading()
            isOdometerAccepted = response.success
            checkErrors()
            setOdometerProgress()
            setOpenShiftButtonVisibility()
        }
    }

    /**
     * Replaces the entry for this aspect and appends the new one; for example [front UPLOADING]
     * becomes [front COMPLETED]. Assigning a new list is what triggers the repaint of the progress
     * marks.
     */
    private fun setPhotoStatus(aspect: String, status: UploadStatus, url: String?) {
        val list = photosUploadingInfo.value!!.filter { it.aspect != aspect }.toMutableList()
        list.add(PhotoUploadInfo(aspect, status, url))
        _photosUploadingInfo.value = list
    }

    private fun observeUploadCarPhotoChange() {
        viewModel.uploadShiftCarPhoto.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            val aspect = response.aspect ?: return@observe
            // A response already taken into account (e.g. delivered again to a new view) is skipped.
            if (photosUploadingInfo.value!!.findByAspect(aspect)?.status != UploadStatus.UPLOADING) return@observe
            viewModel.stopLoading()
            if (response.success && response.data != null) {
                setPhotoStatus(aspect, UploadStatus.COMPLETED, response.data.file_url)
                if (navigateToSummary) {
                    navigateToSummary = false
                    navigateToAspect("summary")
                } else {
                    // Moves to the page after the uploaded aspect, wherever the pager currently
                    // is. The position comes from indexOf, so an aspect not in the list gives -1 +
                    // 1 = 0, the first page.
                    binding.carPhotosDetailViewPager.setCurrentItem(availableAspects.indexOf(aspect) + 1, true)
                }
            } else {
                // A failed photo goes back to the empty mark. The server message is shown in a
                // dialog, and the photo can be retaken.
                setPhotoStatus(aspect, UploadStatus.FAILED, null)
                showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
            }
        }
    }

    /**
     * Rebuilt from the binding on every call, so it always refers to the current view. Keys not
     * listed here, such as "summary", have no mark.
     */
    private fun progressViews(): Map<String, View> = mapOf(
        "odometer" to binding.progressCarOdometer,
        "front" to binding.progressFrontPhoto,
        "back" to binding.progressBackPhoto,
        "left" to binding.progressLeftPhoto,
        "right" to binding.progressRightPhoto,
        "front_left" to binding.progressFrontLeftPhoto,
        "front_right" to binding.progressFrontRightPhoto,
        "back_left" to binding.progressBackLeftPhoto,
        "back_right" to binding.progressBackRightPhoto,
        "dashboard" to binding.progressDashboardPhoto,
        "front_driver" to binding.progressFrontDriverPhoto,
        "front_passenger" to binding.progressFrontPassengerPhoto,
        "back_passenger" to binding.progressBackPassengerPhoto,
        "trunk" to binding.progressTrunkPhoto
    )

    private fun observeOpenShiftChange() {
        viewModel.openShift.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            viewModel.stopLoading()
            // resetOpenShift is called straight after a non-null reply, before the reply is acted
            // on.
            viewModel.resetOpenShift()
            if (response.success) {
                findNavController().popBackStack()
            } else {
                binding.errorContainer.visibility = View.VISIBLE
                // Shows the server message in the same box that checkErrors uses, so the next
                // check can overwrite it.
                binding.errorText.text = response.message
            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            viewModel.stopLoading()
            // resetCreateChat runs before navigating. The chat title passed on is the view model's
            // newChatTitle.
            viewModel.resetCreateChat()
            if (response.success && response.data != null) {
                val chatArgs = ChatArgs(args.parkId, args.userId, response.data, viewModel.newChatTitle)
                findNavController().navigate(OpenShiftFragmentDirections.toChatFragment(chatArgs))
            } else {
                showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
            }
        }
    }

    /** The photo of the current step comes back from the camera (takePhoto in TakePhotoClickListener). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores other request codes, cancelled shots and a missing photo uri.
        if (resultCode != RESULT_OK || requestCode != FLAG_TAKE_PHOTO || takePhotoUri == null) return
        val settings = viewModel.shiftSettings.value?.data ?: return
        // The aspect is taken from the page showing when the result arrives.
        val aspect = availableAspects[binding.carPhotosDetailViewPager.currentItem]
        val encoded = requireContext().handleSamplingAndRotationBitmap(takePhotoUri!!)
            .scaleBitmap()
            .encodeAndUploadImage()
        // Clearing takePhotoUri makes a later result without a new shot return early at the check
        // above.
        takePhotoUri = null
        // Marking the aspect UPLOADING before the upload matters: the upload observer only accepts
        // a reply for an aspect in that state.
        setPhotoStatus(aspect, UploadStatus.UPLOADING, null)
        viewModel.uploadCarPhoto(args.parkId, args.userId, aspect, encoded, settings.shift_id)
    }

    /** Request code 2 is the one TakePhotoClickListener asks the camera and storage permissions with. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission has to be granted. An empty result, as from a cancelled request, starts
        // nothing.
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            requireContext().takePhoto(this, activity as AppCompatActivity)
        }
    }
}

fun List<PhotoUploadInfo>.findByAspect(
    aspect: String
): PhotoUploadInfo? {
    // Returns the first match or null. Since setPhotoStatus keeps one entry per aspect, there is
    // at most one match.
    val res = this.filter { photoUploadInfo ->
        photoUploadInfo.aspect == aspect
    }
    return if (res.isEmpty()) null else res[0]
}

/** Colours each aspect's progress mark ([views] by aspect) by the upload status of its photo. */
internal fun showPhotosProgress(views: Map<String, View>, photos: List<PhotoUploadInfo>) {
    // Aspects with no entry keep their earlier background, and a FAILED photo gets the same empty
    // look as one never taken.
    for (photo in photos) {
        views[photo.aspect]?.setBackgroundResource(
            when (photo.status) {
                UploadStatus.COMPLETED -> R.drawable.f_fuel_station_detail_success_progress_bg
                UploadStatus.UPLOADING -> R.drawable.f_fuel_station_detail_loading_progress_bg
                UploadStatus.FAILED -> R.drawable.f_fuel_station_detail_empty_progress_bg
            }
        )
    }
}
