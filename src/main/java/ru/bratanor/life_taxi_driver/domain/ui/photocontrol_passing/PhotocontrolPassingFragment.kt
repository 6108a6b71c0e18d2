/*
 * Runs the photo control passing screen. A view model, built from the repository and the
 * navigation args, supplies the settings, upload, submit and chat-creation replies as LiveData,
 * and this fragment observes each one. The settings reply fills availableAspects, which drives the
 * pager, the progress tiles and the buttons. A camera result is encoded, marked UPLOADING in
 * photosUploadingInfo and sent. The upload reply then marks it COMPLETED or FAILED and moves the
 * pager on. A successful submit replaces this screen with the photo control detail.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_passing

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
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
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolsListFilter
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentPhotocontrolPassingBinding
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolPassingArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolsListArgs
import ru.bratanor.life_taxi_driver.domain.ui.open_shift.PhotoUploadInfo
import ru.bratanor.life_taxi_driver.domain.ui.open_shift.UploadStatus
import ru.bratanor.life_taxi_driver.domain.ui.open_shift.findByAspect
import ru.bratanor.life_taxi_driver.domain.ui.open_shift.showPhotosProgress
import ru.bratanor.life_taxi_driver.utils.FLAG_TAKE_PHOTO
import ru.bratanor.life_taxi_driver.utils.encodeAndUploadImage
import ru.bratanor.life_taxi_driver.utils.handleSamplingAndRotationBitmap
import ru.bratanor.life_taxi_driver.utils.scaleBitmap
import ru.bratanor.life_taxi_driver.utils.showOkDialog
import ru.bratanor.life_taxi_driver.utils.takePhoto
import ru.bratanor.life_taxi_driver.utils.takePhotoUri

/**
 * Passing a photo control: a pager of one PhotocontrolCarPhotosDetailFragment per aspect from the
 * photo control settings, then the summary (PhotocontrolSummaryFragment), and the submit button.
 */
class PhotocontrolPassingFragment : Fragment() {

    private lateinit var binding: FragmentPhotocontrolPassingBinding
    lateinit var viewModel: PhotocontrolPassingViewModel
    /**
     * Read in onCreateView, before onActivityCreated hands it to the view model factory.
     */
    lateinit var args: PhotocontrolPassingArgs

    /**
     * Upload state per aspect. It is held in the fragment, not the view model, so it starts empty
     * for each new fragment instance. setPhotoStatus keeps at most one entry per aspect.
     */
    private val _photosUploadingInfo = MutableLiveData<List<PhotoUploadInfo>>(listOf())
    val photosUploadingInfo: LiveData<List<PhotoUploadInfo>> get() = _photosUploadingInfo

    /**
     * Pager order: the settings' aspects first, then the "summary" marker when there is at least
     * one aspect. The pager adapter holds this same list object.
     */
    private val availableAspects: ArrayList<String> = arrayListOf()

    /** Set by the summary page when a tile is tapped: after that photo the pager returns to the summary. */
    var navigateToSummary = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotocontrolPassingBinding.inflate(inflater, container, false)
        args = PhotocontrolPassingFragmentArgs.fromBundle(requireArguments()).photocontrolPassingArgs
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The repository is built from the "preferences" SharedPreferences, the app database and
        // the Retrofit API.
        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val db = (activity as AppCompatActivity).application.getDatabase()
        val repository = UserRepository.getRepository(ApiService.retrofitApi, db, sharedPreferences)

        // The factory passes args to the view model. ViewModelProvider returns the instance
        // already scoped to this fragment if one exists.
        viewModel = ViewModelProvider(this, PhotocontrolPassingViewModelFactory(repository, args))
            .get(PhotocontrolPassingViewModel::class.java)

        // Observers use viewLifecycleOwner, so they stop with the view, and LiveData delivers its
        // latest value again to a new view.
        setupUI()
        observePhotocontrolSettingsChange()
        observeUploadCarPhotoChange()
        observeSubmitPhotocontrolChange()
        observeCreateChatChange()
        // A null loading value counts as not loading.
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it == true }
        photosUploadingInfo.observe(viewLifecycleOwner) { showPhotosProgress(progressViews(), it) }
    }

    private fun setupUI() {
        // The refresh layout only shows the spinner; pulling to refresh is off.
        binding.swipeRefreshLayout.isEnabled = false
        binding.errorContainer.visibility = View.GONE
        binding.progressCarOdometer.visibility = View.GONE
        binding.navigateBackMenu.setOnClickListener {
            // When opened from a notification, the list screen is opened explicitly, with true as
            // its third argument, instead of popping back.
            if (args.isNotification) {
                findNavController().navigate(
                    PhotocontrolPassingFragmentDirections.toPhotocontrolsListFragment(
                        PhotocontrolsListArgs(args.parkId, args.userId, true)
                    )
                )
            } else {
                findNavController().popBackStack()
            }
        }
        binding.createChatMenu.setOnClickListener(ChatTitleClickListener(this))
        binding.takePhotoButton.setOnClickListener(TakePhotoClickListener(this))
        binding.previousButton.setOnClickListener {
            // ViewPager2 clamps the target to the page range, so going past either end stays on
            // the edge page.
            binding.carPhotosDetailViewPager.setCurrentItem(binding.carPhotosDetailViewPager.currentItem - 1, true)
        }
        binding.nextButton.setOnClickListener {
            binding.carPhotosDetailViewPager.setCurrentItem(binding.carPhotosDetailViewPager.currentItem + 1, true)
        }
        binding.submitButton.setOnClickListener {
            // The reply arrives through observeSubmitPhotocontrolChange.
            viewModel.submitPhotocontrol(args.parkId, args.userId, args.photocontrolId)
        }
    }

    private fun observePhotocontrolSettingsChange() {
        viewModel.photocontrolSettings.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            viewModel.stopLoading()
            if (response.success && response.data != null) {
                availableAspects.clear()
                // Replaces any earlier aspect list instead of adding to it.
                availableAspects.addAll(response.data.photos)
                // With an empty photo list there is no summary page and the pager has no pages.
                // setButtons then shows "Фото 0 из 0" with submit visible.
                if (availableAspects.isNotEmpty()) availableAspects.add("summary")
                setupViewPager()
            } else {
                showOkDialog(
                    requireContext(), message = response.message,
                    okClickListener = ObservePhotocontrolSettingsChangeAction1,
                    onCancelDialog = ObservePhotocontrolSettingsChangeAction2
                )
                // Reset right after the dialog, so this reply is handled once.
                viewModel.resetPhotocontrolSettings()
            }
        }
    }

    private fun setupViewPager() {
        // A new adapter is set each time settings arrive. The adapter shares availableAspects, so
        // that list must not change without setting a new adapter.
        binding.carPhotosDetailViewPager.adapter = CarPhotosPagerAdapter(this, availableAspects)
        // Swiping is off. Only the buttons, navigateToAspect and upload replies move the pager.
        binding.carPhotosDetailViewPager.isUserInputEnabled = false
        binding.carPhotosDetailViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setButtons()
            }
        })
        // Tiles for aspects the settings do not ask for are hidden; "summary" has no tile.
        for ((aspect, view) in progressViews()) {
            view.visibility = if (availableAspects.contains(aspect)) View.VISIBLE else View.GONE
        }
        setButtons()
    }

    /**
     * The "summary" entry gets the summary page with the whole list. Any other entry gets a photo
     * page built from its position and the list.
     */
    class CarPhotosPagerAdapter(fragment: Fragment, private val aspects: ArrayList<String>) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = aspects.size

        override fun createFragment(position: Int): Fragment =
            if (aspects[position] == "summary") PhotocontrolSummaryFragment.newInstance(aspects)
            else PhotocontrolCarPhotosDetailFragment.newInstance(position, aspects)
    }

    /** Label "Фото n из m", camera on a photo step, submit in place of "next" on the last step. */
    private fun setButtons() {
        val position = binding.carPhotosDetailViewPager.currentItem
        // Example: photos front, back and left give availableAspects of size 4 with "summary", so
        // steps is 3. Page 0 shows "Фото 1 из 3". Page 3, the summary, gives min(4, 3), which is
        // "Фото 3 из 3". It is the last page, so submit replaces next and the camera button hides.
        val steps = availableAspects.count { it != "summary" }
        binding.progressText.text = "Фото ${minOf(position + 1, steps)} из $steps"
        val isLast = position >= availableAspects.size - 1
        binding.submitButton.visibility = if (isLast) View.VISIBLE else View.GONE
        binding.nextButton.visibility = if (isLast) View.GONE else View.VISIBLE
        binding.previousButton.visibility = if (position > 0) View.VISIBLE else View.GONE
        // The camera button shows only on a photo page.
        binding.takePhotoButton.visibility =
            if (availableAspects.getOrNull(position).let { it != null && it != "summary" }) View.VISIBLE else View.GONE
    }

    /**
     * An aspect not in the list leaves the pager where it is.
     */
    fun navigateToAspect(aspect: String) {
        val position = availableAspects.indexOf(aspect)
        if (position != -1) binding.carPhotosDetailViewPager.setCurrentItem(position, true)
    }

    /**
     * Drops the aspect's old entry and appends the new one, so the latest update is last.
     * Assigning a new list makes LiveData notify its observers, and setValue must run on the main
     * thread.
     */
    private fun setPhotoStatus(aspect: String, status: UploadStatus, url: String?) {
        // The value starts as an empty list and is only ever set to lists, so it is never null
        // here.
        val list = photosUploadingInfo.value!!.filter { it.aspect != aspect }.toMutableList()
        list.add(PhotoUploadInfo(aspect, status, url))
        _photosUploadingInfo.value = list
    }

    private fun observeUploadCarPhotoChange() {
        viewModel.uploadPhotocontrolCarPhoto.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            // A reply without an aspect cannot be matched to a page and is dropped.
            val aspect = response.aspect ?: return@observe
            // A response already taken into account (e.g. delivered again to a new view) is skipped.
            if (photosUploadingInfo.value!!.findByAspect(aspect)?.status != UploadStatus.UPLOADING) return@observe
            viewModel.stopLoading()
            if (response.success && response.data != null) {
                setPhotoStatus(aspect, UploadStatus.COMPLETED, response.data.file_url)
                // A retake started from the summary returns there. Otherwise the pager moves to
                // the next page, which after the last photo is the summary.
                if (navigateToSummary) {
                    navigateToSummary = false
                    navigateToAspect("summary")
                } else {
                    binding.carPhotosDetailViewPager.setCurrentItem(availableAspects.indexOf(aspect) + 1, true)
                }
            } else {
                // The pager stays on this page after a failure.
                setPhotoStatus(aspect, UploadStatus.FAILED, null)
                showOkDialog(
                    requireContext(), message = response.message,
                    okClickListener = ObserveUploadCarPhotoChangeAction1,
                    onCancelDialog = ObserveUploadCarPhotoChangeAction2
                )
            }
        }
    }

    /**
     * Builds a fresh map on each call, covering 13 aspects. An aspect from the settings that is
     * missing here gets a page but no progress tile.
     */
    private fun progressViews(): Map<String, View> = mapOf(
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

    /** A passed photo control opens its detail in place of this screen. */
    private fun observeSubmitPhotocontrolChange() {
        viewModel.submitPhotocontrol.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            viewModel.stopLoading()
            // Reset before handling, so the reply is acted on once.
            viewModel.resetSubmitPhotocontrol()
            if (response.success) {
                // Reloads the photo controls list with a default filter before leaving.
                viewModel.getPhotocontrolsList(args.parkId, args.userId, PhotocontrolsListFilter())
                // popUpTo this fragment, inclusive, removes the passing screen, so going back from
                // the detail does not return here.
                findNavController().navigate(
                    PhotocontrolPassingFragmentDirections.toPhotocontrolDetailFragment(
                        PhotocontrolDetailArgs(args.parkId, args.userId, args.photocontrolId, "", args.isNotification)
                    ),
                    NavOptions.Builder().setPopUpTo(R.id.photocontrolPassingFragment, true).build()
                )
            } else {
                // On failure the message stays on screen in the error container as well as in the
                // dialog.
                binding.errorContainer.visibility = View.VISIBLE
                binding.errorText.text = response.message
                showOkDialog(
                    requireContext(), message = response.message,
                    okClickListener = ObserveSubmitPhotocontrolChangeAction1,
                    onCancelDialog = ObserveSubmitPhotocontrolChangeAction2
                )
            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            viewModel.stopLoading()
            viewModel.resetCreateChat()
            if (response.success && response.data != null) {
                // The reply's data becomes the chat argument, together with the title kept in the
                // view model.
                val chatArgs = ChatArgs(args.parkId, args.userId, response.data, viewModel.newChatTitle)
                findNavController().navigate(PhotocontrolPassingFragmentDirections.toChatFragment(chatArgs))
            } else {
                showOkDialog(
                    requireContext(), message = response.message,
                    okClickListener = ObserveCreateChatChangeAction1,
                    onCancelDialog = ObserveCreateChatChangeAction2
                )
            }
        }
    }

    /** The photo of the current step comes back from the camera (TakePhotoAction). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled captures, other request codes and a missing photo Uri.
        if (resultCode != RESULT_OK || requestCode != FLAG_TAKE_PHOTO || takePhotoUri == null) return
        // The camera button shows only on photo pages, so the current page names the aspect that
        // was shot.
        val aspect = availableAspects[binding.carPhotosDetailViewPager.currentItem]
        // Decodes the Uri with sampling and rotation, scales it, and encodes it for the upload
        // body.
        val encoded = requireContext().handleSamplingAndRotationBitmap(takePhotoUri!!)
            .scaleBitmap()
            .encodeAndUploadImage()
        // Cleared so that a later result without a new capture fails the check above.
        takePhotoUri = null
        // This must come before the upload, because the reply is handled only for an aspect still
        // marked UPLOADING.
        setPhotoStatus(aspect, UploadStatus.UPLOADING, null)
        viewModel.uploadPhotocontrolCarPhoto(args.parkId, args.userId, aspect, encoded, args.photocontrolId)
    }

    /** Request code 2 is the one RequestCameraPermissionAction asks with. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, which means the request was interrupted, or any denial does nothing.
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            takePhoto(requireContext(), this, activity as AppCompatActivity)
        }
    }
}
