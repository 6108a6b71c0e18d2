/*
 * Shows the driver's side menu: profile photo, name, park, a filtered list of menu entries, and
 * actions for exit or park change, the web version and a new profile photo. onCreateView wires a
 * shared UserRepository into MenuViewModel, takes MenuArgs from navigation arguments or from the
 * parent BottomNavigationFragment, and fills the list from those args. The list is filled again
 * whenever the repository publishes a park user detail. A menu click goes through the parent's
 * navigateTo methods when this fragment is an embedded page, or through its own nav directions
 * when it is a standalone screen. A photo change runs permission check, camera or gallery intent,
 * onActivityResult, ViewModel upload and then the profilePhoto observer; logout runs confirm
 * dialog, messaging token, killAuth and then the killVerificationAuth observer. Each observer
 * resets its ViewModel value once handled.
 */
package ru.bratanor.life_taxi_driver.domain.ui.menu

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica

import com.google.firebase.messaging.FirebaseMessaging

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentMenuBinding
import ru.bratanor.life_taxi_driver.domain.adapters.MenuItemListener
import ru.bratanor.life_taxi_driver.domain.adapters.MenusAdapter
import ru.bratanor.life_taxi_driver.data.remote.models.MenuItem
import ru.bratanor.life_taxi_driver.domain.models.ChatsListArgs
import ru.bratanor.life_taxi_driver.domain.models.MenuArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsListArgs
import ru.bratanor.life_taxi_driver.domain.models.ParkContactsArgs
import ru.bratanor.life_taxi_driver.domain.models.ParksListArgs
import ru.bratanor.life_taxi_driver.domain.models.PartnerProgramArgs
import ru.bratanor.life_taxi_driver.domain.models.PayoutSettingsArgs
import ru.bratanor.life_taxi_driver.domain.models.PayoutsListArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolsListArgs
import ru.bratanor.life_taxi_driver.domain.models.ProfileSettingsArgs
import ru.bratanor.life_taxi_driver.domain.models.ShiftsListArgs
import ru.bratanor.life_taxi_driver.domain.models.TopsArgs
import ru.bratanor.life_taxi_driver.domain.models.TransactionsListArgs
import ru.bratanor.life_taxi_driver.domain.models.TripsListArgs
import ru.bratanor.life_taxi_driver.domain.ui.bottom_navigation.BottomNavigationFragment
import ru.bratanor.life_taxi_driver.domain.ui.bottom_navigation.BottomNavigationFragmentDirections
import ru.bratanor.life_taxi_driver.utils.createImagePickerDialog
import ru.bratanor.life_taxi_driver.utils.checkPermissionToTakePhotoAndSave
import ru.bratanor.life_taxi_driver.utils.checkPermissionToWriteStorage
import ru.bratanor.life_taxi_driver.utils.chooseImage
import ru.bratanor.life_taxi_driver.utils.encodeAndUploadImage
import ru.bratanor.life_taxi_driver.utils.handleSamplingAndRotationBitmap
import ru.bratanor.life_taxi_driver.utils.scaleBitmap
import ru.bratanor.life_taxi_driver.utils.showOkDialog
import ru.bratanor.life_taxi_driver.utils.showYesNoDialog
import ru.bratanor.life_taxi_driver.utils.takePhoto
import ru.bratanor.life_taxi_driver.utils.takePhotoUri
import ru.bratanor.life_taxi_driver.utils.hideKeyboard
import ru.bratanor.life_taxi_driver.utils.loadImageNetwork
import ru.bratanor.life_taxi_driver.utils.FLAG_PICK_IMAGE
import ru.bratanor.life_taxi_driver.utils.FLAG_TAKE_PHOTO

/**
 * Used in two modes: as a standalone navigation destination with arguments, or as a page of
 * BottomNavigationFragment with no arguments. The mode is recorded in isChildFragment and decides
 * how every click navigates.
 */
class MenuFragment : Fragment() {

    companion object {

        /**
         * When the detail response carries this server status, the observer below ignores the
         * whole response.
         */
        private const val SERVER_STATUS_ERROR = 0
        /**
         * When the detail response carries this user status, the observer ignores the response as
         * well, so the photo and menu keep the values they had.
         */
        private const val USER_STATUS_ERROR = 6

        @JvmStatic
        fun newInstance() = MenuFragment()
    }

    private lateinit var binding: FragmentMenuBinding
    /**
     * The "preferences" file is shared with UserRepository and holds the credentials that a
     * successful logout blanks.
     */
    private lateinit var sharedPrefs: SharedPreferences
    private lateinit var viewModel: MenuViewModel
    private lateinit var args: MenuArgs

    private lateinit var adapter: MenusAdapter

    /**
     * Set to true only when the fragment has no arguments, which is the embedded-page case; it
     * stays false for a standalone screen.
     */
    private var isChildFragment = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentMenuBinding.inflate(inflater, container, false)

        YandexMetrica.reportEvent(getString(R.string.metrica_screen_menu))
        MyTracker.trackEvent(getString(R.string.metrica_screen_menu))
        
        // These preferences are opened before the repository is built because getRepository
        // receives them.
        sharedPrefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val application = (activity as AppCompatActivity).application
        val dataSource = getDatabase(application)
        val repository =
            UserRepository.getRepository(ApiService.retrofitApi, dataSource, sharedPrefs)

        // Runs before any observer is attached below, so nothing it clears can be redelivered to
        // this screen's observers as a stale value.
        repository.resetMenuFragment()

        val viewModelFactory = MenuViewModelFactory(repository)
        // Scoped to this fragment, so the ViewModel and its LiveData outlive view recreation; this
        // is why each observer below resets its value after use.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[MenuViewModel::class.java]

        // Arguments present means a standalone screen; if they carry no menuArgs, the parent's
        // menuArgs are used. Either way the cast throws when the parent is absent or of another
        // type.
        args = if(arguments != null) {
            val menuArgs: MenuArgs = MenuFragmentArgs.fromBundle(requireArguments()).menuArgs
                ?: (parentFragment as BottomNavigationFragment).menuArgs
            menuArgs
        } else {
            isChildFragment = true
            (parentFragment as BottomNavigationFragment).menuArgs
        }
        // Must run before submitList below, because adapter is lateinit and is created only inside
        // setupRecycler.
        setupRecycler()

        (activity as? AppCompatActivity)?.hideKeyboard()

        // Swipe-to-refresh is turned off for the user; its spinner is only driven by the
        // ViewModel's isLoading through observeLoadingChange.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false

        binding.appVersion.text = getString(R.string.app_version, "2.1.13")

        binding.userPhoto.loadImageNetwork(args.userPhoto)
        binding.userName.text = args.userName
        binding.parkName.text = args.parkName
        // With totalAccountsCount of 2 or more the label reads as park change, with 1 or fewer as
        // exit. The exit click handler compares this label text to choose its action, so label and
        // action must stay in step.
        binding.exit.text = getString(if(args.totalAccountsCount > 1) R.string.f_menu_change_park else R.string.f_menu_exit)

        val menus = args.menus
        MenuItem(
            id = "profile_settings",
            title = "Настройки профиля",
            available = true
        )

        // Unavailable items are dropped before display. The callback runs after the diff is
        // applied and asks the RecyclerView, which is marked fixed-size, to measure and draw again
        // for the new item count.
        adapter.submitList(menus.filter { it.available }) {
            binding.menuRecycler.requestLayout()
            binding.menuRecycler.invalidate()
        }

        binding.navigateBackMenu.setOnClickListener {
            onNavigateBack()
        }

        binding.exitMenuItem.setOnClickListener {
            // When the parent was opened from a notification, exit goes to the parks list, but
            // only when this fragment is a child page. As a standalone screen under such a parent,
            // a click here does nothing.
            if((parentFragment as? BottomNavigationFragment)?.args?.isNotification == true) {
                if(isChildFragment) {
                    findNavController().navigate(
                        BottomNavigationFragmentDirections.toParksListFragment(
                            ParksListArgs()
                        )
                    )
                }
            } else {
                // The label set earlier stands for the account count: park change pops back to the
                // previous screen, with no logout.
                if(binding.exit.text == getString(R.string.f_menu_change_park)) {
                    findNavController().popBackStack()
                } else {
                    // Logout needs the device's messaging token, so it is fetched only after the
                    // user confirms.
                    showYesNoDialog(requireContext(),
                        message = getString(R.string.f_a_code_confirm_exit),
                        yesClickListener = {
                            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                                if (!task.isSuccessful) {
                                    // A failed token task ends the flow with the cannot-exit
                                    // message and no server call.
                                    showOkDialog(requireContext(),
                                        message = getString(R.string.f_a_code_cannot_exit), okClickListener = {}, onCancelDialog = {}
                                    )
                                    return@addOnCompleteListener
                                }
                                // killAuth runs only with a non-null token; its outcome arrives
                                // later through observeKillAuthChange, not here.
                                task.result?.let { token ->
                                    viewModel.killAuth(token)
                                } ?: kotlin.run {
                                    // A successful task with a null token gets the same message as
                                    // a failed task.
                                    showOkDialog(requireContext(),
                                        message = getString(R.string.f_a_code_cannot_exit), okClickListener = {}, onCancelDialog = {}
                                    )
                                    return@addOnCompleteListener
                                }
                            }
                        },
                        noClickListener = { },
                        onCancelDialog = { }
                    )
                }
            }
        }

        binding.webVersionMenuItem.setOnClickListener {
            val url = "https://${args.domain}"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }

        binding.userPhoto.setOnClickListener {
            YandexMetrica.reportEvent(getString(R.string.metrica_event_profile_photo_clicked))
            MyTracker.trackEvent(getString(R.string.metrica_event_profile_photo_clicked))

            // The camera path needs camera and storage permission and the gallery path needs
            // storage only. The request codes 2 and 1 used when permission is missing must match
            // the branches in onRequestPermissionsResult, which resume the same action once
            // permission is granted. The document option does nothing.
            createImagePickerDialog(requireContext(),
                layoutInflater = layoutInflater,
                title = getString(R.string.f_menu_profile_photo_title),
                cameraClick = {
                    requireContext().checkPermissionToTakePhotoAndSave(
                        appCompatActivity = activity as AppCompatActivity,
                        granted = {
                            requireContext().takePhoto(this, activity as AppCompatActivity)
                        },
                        denied = {
                            // request code 2: take photo
                            this.requestPermissions(
                                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                2
                            )
                        }
                    )
                },
                storageClick = {
                    requireContext().checkPermissionToWriteStorage(
                        appCompatActivity = activity as AppCompatActivity,
                        granted = {
                            this.chooseImage()
                        },
                        denied = {
                            // request code 1: choose image
                            this.requestPermissions(
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                1
                            )
                        }
                    )
                },
                documentClick = {  }
            )
        }

        // Each new detail response updates the photo and replaces the list built from args. A null
        // response, an unsuccessful one or a null data leaves the screen as it is.
        repository.parkUserDetailResponse.observe(viewLifecycleOwner, { response ->
            response?.let {
                if(it.success && it.data != null) {
                    // Either error status returns before any view is touched, so the args-based
                    // photo and menu stay visible.
                    if(it.data.server.status == SERVER_STATUS_ERROR || it.data.user.status == USER_STATUS_ERROR) {
                        return@observe
                    }
                    // A null photo becomes an empty string before loading.
                    binding.userPhoto.loadImageNetwork(it.data.user.photo.orEmpty())
                    it.data.menu?.let {
                        // The server list is copied before the local profile settings item is
                        // appended, so that item always comes last. For example, three server
                        // items with one unavailable become four entries, and three are shown.
                        val m = it.toMutableList().apply {
                            add(MenuItem(
                                id = "profile_settings",
                                title = "Настройки профиля",
                                available = true
                            ))
                        }
                        adapter.submitList(m.filter { it.available }) {
                            binding.menuRecycler.requestLayout()
                            binding.menuRecycler.invalidate()
                        }
                    }
                }
            }
        })

        // Registered after the views are filled, so a value redelivered on view recreation finds
        // the bindings ready.
        observeProfilePhotoChange()
        observeKillAuthChange()
        observeLoadingChange()

        return binding.root
    }

    /**
     * Builds the list and its click router; each id maps to one destination, and each destination
     * gets the same parkId and userId from args.
     */
    private fun setupRecycler() {
        binding.menuRecycler.setHasFixedSize(true)
        binding.menuRecycler.layoutManager = LinearLayoutManager(context)

        // Ids that match no branch are ignored. For most ids an embedded page asks the parent to
        // navigate and a standalone screen uses its own directions.
        adapter = MenusAdapter(MenuItemListener {
            when(it.id) {
                "trips" -> {
                    if(isChildFragment) {
                        (parentFragment as BottomNavigationFragment).navigateToTripsList(TripsListArgs(args.parkId, args.userId))
                    } else {
                        findNavController().navigate(MenuFragmentDirections.toTripsListFragment(TripsListArgs(args.parkId, args.userId)))
                    }
                }
                "chats" -> {
                    if(isChildFragment) {
                        (parentFragment as BottomNavigationFragment).navigateToChatsList(ChatsListArgs(args.parkId, args.userId))
                    } else {
                        findNavController().navigate(MenuFragmentDirections.toChatsListFragment(ChatsListArgs(args.parkId, args.userId)))
                    }
                }
                "tops" -> {
                    // This branch has only an embedded-page path, so on a standalone screen a tap
                    // on this item does nothing.
                    if(isChildFragment) {
                        (parentFragment as BottomNavigationFragment).navigateToTops(TopsArgs(args.parkId, args.userId))
                    }
                }
                "news" -> {
                    if(isChildFragment) {
                        (parentFragment as BottomNavigationFragment).navigateToNewsList(NewsListArgs(args.parkId, args.userId))
                    } else {
                        findNavController().navigate(MenuFragmentDirections.toNewsListFragment(NewsListArgs(args.parkId, args.userId)))
                    }
                }
                "payout_history" -> {
                    if(isChildFragment) {
                        (parentFragment as BottomNavigationFragment).navigateToPayoutsList(PayoutsListArgs(args.parkId, args.userId))
                    } else {
                        findNavController().navigate(MenuFragmentDirections.toPayoutsListFragment(PayoutsListArgs(args.parkId, args.userId)))
                    }
                }
                "payout_settings" -> {
                    if(isChildFragment) {
                        (parentFragment as BottomNavigationFragment).navigateToPayoutSettings(PayoutSettingsArgs(args.parkId, args.userId))
                    } else {
                        findNavController().navigate(MenuFragmentDirections.toPayoutSettingsFragment(PayoutSettingsArgs(args.parkId, args.userId)))
                    }
                }
                "contacts" -> {
                    if(isChildFragment) {
                        (parentFragment as BottomNavigationFragment).navigateToParkContacts(ParkContactsArgs(args.parkId, args.userId))
                    } else {
                        findNavController().navigate(MenuFragmentDirections.toParkContactsFragment(ParkContactsArgs(args.parkId, args.userId)))
                    }
                }
                "photo_control" -> {
                    if(isChildFragment) {
                        (parentFragment as BottomNavigationFragment).navigateToPhotocontrolsList(PhotocontrolsListArgs(args.parkId, args.userId))
                    } else {
                        findNavController().navigate(MenuFragmentDirections.toPhotocontrolsListFragment(PhotocontrolsListArgs(args.parkId, args.userId)))
                    }
                }
                "shifts" -> {
                    if(isChildFragment) {
                        (parentFragment as BottomNavigationFragment).navigateToShiftsList(ShiftsListArgs(args.parkId, args.userId))
                    } else {
                        findNavController().navigate(MenuFragmentDirections.toShiftsListFragment(ShiftsListArgs(args.parkId, args.userId)))
                    }
                }
                "partner_program" -> {
                    // Unlike the other destinations, partner program also receives args.domain.
                    if(isChildFragment) {
                        (parentFragment as BottomNavigationFragment).navigateToPartnerProgram(PartnerProgramArgs(args.parkId, args.userId, args.domain))
                    } else {
                        findNavController().navigate(MenuFragmentDirections.toPartnerProgramFragment(PartnerProgramArgs(args.parkId, args.userId, args.domain)))
                    }
                }
                "transactions" -> {
                    if(isChildFragment) {
                        (parentFragment as BottomNavigationFragment).navigateToTransactionsList(TransactionsListArgs(args.parkId, args.userId))
                    } else {
                        findNavController().navigate(MenuFragmentDirections.toTransactionsListFragment(TransactionsListArgs(args.parkId, args.userId)))
                    }
                }
                "profile_settings" -> {
                    if(isChildFragment) {
                        (parentFragment as BottomNavigationFragment).navigateToProfileSettings(ProfileSettingsArgs(args.parkId, args.userId))
                    } else {
                        findNavController().navigate(MenuFragmentDirections.toProfileSettingsFragment(ProfileSettingsArgs(args.parkId, args.userId)))
                    }
                }
            }
        })
        binding.menuRecycler.adapter = adapter
    }

    /**
     * A null value is skipped; any other value is copied into the swipe layout's spinner.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if(it == null) {
                return@observe
            } else {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    /**
     * stopLoading runs before the outcome is checked, so the spinner ends on both success and
     * failure.
     */
    private fun observeProfilePhotoChange() {
        viewModel.profilePhoto.observe(viewLifecycleOwner) {
            if(it == null) {
                return@observe
            } else {
                viewModel.stopLoading()
                // On success data holds the new photo reference, loaded straight into the avatar.
                // On failure the server message is shown as it is.
                if(it.success && it.data != null) {
                    YandexMetrica.reportEvent(getString(R.string.metrica_event_profile_photo_changed))
                    MyTracker.trackEvent(getString(R.string.metrica_event_profile_photo_changed))
                    showOkDialog(requireContext(),
                        message = getString(R.string.f_menu_profile_photo_success), okClickListener = {}, onCancelDialog = {}
                    )
                    binding.userPhoto.loadImageNetwork(it.data)

                    // Clearing the value stops the same result from being shown again when the
                    // LiveData redelivers it to a new view.
                    viewModel.resetProfilePhoto()
                } else {
                    showOkDialog(requireContext(),
                        message = it.message, okClickListener = {}, onCancelDialog = {}
                    )
                    viewModel.resetProfilePhoto()
                }
            }
        }
    }

    /**
     * Handles the server's answer to killAuth. Success ends the session on the device and leaves
     * the screen; failure shows the cannot-exit message. resetKillAuth runs in both cases so the
     * answer is handled once.
     */
    private fun observeKillAuthChange() {
        viewModel.killVerificationAuth.observe(viewLifecycleOwner) {
            if(it == null) {
                return@observe
            } else {
                viewModel.stopLoading()
                if(it.success) {
                    YandexMetrica.reportEvent(getString(R.string.metrica_event_exit_account))
                    MyTracker.trackEvent(getString(R.string.metrica_event_exit_account))

                    // Cached park data is cleared before the credentials, so nothing from the old
                    // account is left once the phone number screen opens.
                    viewModel.resetParksListAndParkDetail()

                    // Credentials are blanked with empty strings, not removed. apply writes them
                    // asynchronously, so navigation does not wait for the disk write.
                    sharedPrefs.edit()
                        .putString("token", "")
                        .putString("access_code", "")
                        .putString("phone_number", "")
                        .apply()
                    findNavController().navigate(BottomNavigationFragmentDirections.toInputPhoneNumberFragment())
                } else {
                    showOkDialog(requireContext(),
                        message = getString(R.string.f_a_code_cannot_exit), okClickListener = {}, onCancelDialog = {}
                    )
                }
                viewModel.resetKillAuth()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled camera or gallery screen returns a non-OK result, and nothing is uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // photo taken with the camera
            FLAG_TAKE_PHOTO -> {
                // takePhotoUri is filled when takePhoto starts the camera. It is cleared after the
                // upload starts, so a later result cannot send the same file again.
                takePhotoUri?.let {
                    // The image is sampled and rotated from its URI, scaled, then encoded before
                    // upload.
                    val image = requireContext().handleSamplingAndRotationBitmap(it).scaleBitmap().encodeAndUploadImage()
                    viewModel.uploadProfilePhoto(args.parkId, args.userId, image)
                    takePhotoUri = null
                }
            }
            // photo picked from the gallery
            FLAG_PICK_IMAGE -> {
                if(data == null) return
                // For a gallery pick, data.data is the chosen image's URI. A null intent returns
                // above, but a null URI inside the intent makes the !! throw.
                val bitmap = requireContext().handleSamplingAndRotationBitmap(data.data!!)
                val image = bitmap.scaleBitmap().encodeAndUploadImage()
                viewModel.uploadProfilePhoto(args.parkId, args.userId, image)
            }
            else -> {}
        }
    }

    /**
     * The codes match those passed to requestPermissions in the picker dialog. Only the first
     * grant result is checked, which for code 2 is the camera permission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            2 -> {
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requireContext().takePhoto(this, activity as AppCompatActivity)
                } else {
                    Toast.makeText(requireContext(), getString(R.string.permissions_denied), Toast.LENGTH_LONG).show()
                }
            }
            1 -> {
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.chooseImage()
                } else {
                    Toast.makeText(requireContext(), getString(R.string.permissions_denied), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Switches the parent's pager to its first page without animation. This works only when the
     * parent is a BottomNavigationFragment, which holds for both modes since args resolution
     * already casts it.
     */
    private fun onNavigateBack() {
        (parentFragment as BottomNavigationFragment).binding.bottomNavigationViewPager.setCurrentItem(0, false)
    }

}
