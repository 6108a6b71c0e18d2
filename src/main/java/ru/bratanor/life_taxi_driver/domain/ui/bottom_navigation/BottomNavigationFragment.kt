/*
 * Hosts a five-page ViewPager2 under a custom bottom bar for one park user, and serves as the
 * navigation hub from which detail screens are opened. onCreateView unpacks the incoming
 * BottomNavigationArgs into per-tab argument objects, starts a park-user-detail request through
 * UserRepository, and observes the repository's LiveData to fill menuArgs with menu entries and
 * the profile photo. setupUI, run afterwards from onActivityCreated, binds each bar item to a
 * pager index and recolours the icons whenever the page changes. The back button first returns to
 * page 0, then either pops back to the previous screen or asks whether to exit the app.
 */
package ru.bratanor.life_taxi_driver.domain.ui.bottom_navigation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentBottomNavigationBinding
import ru.bratanor.life_taxi_driver.domain.models.BottomNavigationArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatsListArgs
import ru.bratanor.life_taxi_driver.domain.models.FuelStationsListArgs
import ru.bratanor.life_taxi_driver.domain.models.MenuArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsListArgs
import ru.bratanor.life_taxi_driver.domain.models.ParkContactsArgs
import ru.bratanor.life_taxi_driver.domain.models.ParkUserDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.PartnerProgramArgs
import ru.bratanor.life_taxi_driver.domain.models.PayoutSettingsArgs
import ru.bratanor.life_taxi_driver.domain.models.PayoutsListArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolsListArgs
import ru.bratanor.life_taxi_driver.domain.models.ProfileSettingsArgs
import ru.bratanor.life_taxi_driver.domain.models.ReplenishBalanceArgs
import ru.bratanor.life_taxi_driver.domain.models.RequestPayoutArgs
import ru.bratanor.life_taxi_driver.domain.models.ShiftsListArgs
import ru.bratanor.life_taxi_driver.domain.models.TopsArgs
import ru.bratanor.life_taxi_driver.domain.models.TransactionsListArgs
import ru.bratanor.life_taxi_driver.domain.models.TripDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.TripsListArgs
import ru.bratanor.life_taxi_driver.domain.ui.menu.MenuFragment
import ru.bratanor.life_taxi_driver.domain.ui.park_user_detail.ParkUserDetailFragment
import ru.bratanor.life_taxi_driver.domain.ui.payouts_list.PayoutsListFragment
import ru.bratanor.life_taxi_driver.domain.ui.transactions_list.TransactionsListFragment
import ru.bratanor.life_taxi_driver.domain.ui.trips_list.TripsListFragment
import ru.bratanor.life_taxi_driver.utils.setAppResume
import ru.bratanor.life_taxi_driver.utils.showYesNoDialog

/**
 * The argument fields below are public lateinit, so reading any of them before onCreateView has
 * assigned it throws UninitializedPropertyAccessException.
 */
class BottomNavigationFragment : Fragment() {

    companion object {
        /**
         * Compared with data.user.status in the park-user-detail response; when they are equal,
         * the response's menu is not added to menuArgs.
         */
        private const val USER_STATUS_ERROR = 6
        /**
         * Compared both with args.status, where a match skips the fetch and hides the bottom bar,
         * and with data.server.status in the response, where a match skips the menu.
         */
        private const val SERVER_STATUS_ERROR = 0

        /**
         * Pager indices shared by createFragment, currentNavigationPosition and the bar click
         * listeners; they must stay the contiguous range 0..4 to match ITEMS_COUNT of 5.
         */
        const val PARK_DETAIL_MENU_POSITION = 0
        const val PAYOUTS_LIST_MENU_POSITION = 1
        const val TRANSACTIONS_LIST_MENU_POSITION = 2
        const val TRIPS_LIST_MENU_POSITION = 3
        const val EXPAND_MENU_POSITION = 4
    }

    /**
     * Assigned in onCreateView; setupUI, the back handler and the icon tinting all read it, so
     * they must run only after the view exists.
     */
    lateinit var binding: FragmentBottomNavigationBinding

    /**
     * Source values for the whole screen; the four per-tab objects below are copies of subsets of
     * its fields.
     */
    lateinit var args: BottomNavigationArgs
    lateinit var parkUserDetailArgs: ParkUserDetailArgs
    /**
     * Unlike the other tab arguments, this one is mutated after creation: the observers add menu
     * entries and replace userPhoto when responses arrive.
     */
    lateinit var menuArgs: MenuArgs
    lateinit var payoutsListArgs: PayoutsListArgs
    lateinit var transactionsListArgs: TransactionsListArgs
    lateinit var tripsListArgs: TripsListArgs

    private lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start, so while this fragment is active every back press is routed to
        // toParksListOrExit instead of the default back handling.
        val onBackPressCallback = object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                toParksListOrExit()
            }
        }

        // Registered with this fragment as lifecycle owner, so the dispatcher applies it only
        // while the fragment is started and drops it when the fragment is destroyed; with no
        // attached activity, no callback is added.
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val sharedPreferences =
            (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val retrofitApi = ApiService.retrofitApi
        val database = getDatabase((activity as AppCompatActivity).application)
        // The repository is fetched anew on every view creation, built from the Retrofit API, the
        // app database and the private preferences file.
        userRepository = UserRepository.getRepository(retrofitApi, database, sharedPreferences)

        // Runs before the observers below are attached, so whatever this reset changes in the
        // repository is already in place when the first LiveData value is delivered.
        userRepository.resetBottomNavigationFragment()

        binding = FragmentBottomNavigationBinding.inflate(inflater, container, false)
        // requireArguments throws IllegalStateException if the fragment was opened without an
        // arguments bundle.
        args = BottomNavigationFragmentArgs.fromBundle(requireArguments()).bottomNavigationArgs
        // Each tab gets only the fields it needs; parkId and userId are copied into all five
        // objects.
        parkUserDetailArgs = ParkUserDetailArgs(
            args.parkId, args.userId, args.status, args.statusText, args.userName, args.domain,
            args.userPhoto, args.parkName, args.totalParks
        )
        menuArgs = MenuArgs(
            args.parkId, args.userId, args.userPhoto, args.parkName, args.userName, args.domain,
            args.totalParks
        )
        payoutsListArgs = PayoutsListArgs(args.parkId, args.userId)
        transactionsListArgs = TransactionsListArgs(args.parkId, args.userId)
        tripsListArgs = TripsListArgs(
            args.parkId,
            args.userId
        )

        // Example: args.status 0 equals SERVER_STATUS_ERROR, so no request is made and the bottom
        // bar is hidden further down; any other value starts the fetch.
        if (args.status != SERVER_STATUS_ERROR) {
            // The call's return value is discarded; this fragment reads the outcome only from the
            // repository's parkUserDetailResponse observed below.
            CoroutineScope(Dispatchers.Main).launch {
                userRepository.getParkUserDetail(args.parkId, args.userId)
            }
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Menus are
        // added only when all five checks pass: success, non-null data, server status not 0, user
        // status not 6, and a non-null menu; e.g. server status 1 with user status 6 leaves
        // menuArgs unchanged.
        userRepository.parkUserDetailResponse.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it.success) {
                    val data = it.data
                    if (data != null) {
                        val serverStatus = data.server.status
                        if (serverStatus != SERVER_STATUS_ERROR) {
                            val userStatus = data.user.status
                            if (userStatus != USER_STATUS_ERROR) {
                                val menu = data.menu
                                if (menu != null) {
                                    menuArgs.addMenus(menu)
                                }
                            }
                        }
                    }
                }
            }
        })
        // Only menuArgs receives the new photo; parkUserDetailArgs keeps the value copied from
        // args at creation.
        userRepository.profilePhotoResponse.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it.success) {
                    val data = it.data
                    if (data != null) {
                        menuArgs.userPhoto = data
                    }
                }
            }
        })

        // Without the bottom bar the user cannot reach tabs other than the current one by tapping,
        // and swiping is disabled in setupUI.
        if (args.status == SERVER_STATUS_ERROR) {
            binding.bottomNavigationContainer.visibility = View.GONE
        }

        return binding.root
    }

    /**
     * Three-step back behaviour. Example: on the trips page (3) it jumps to page 0 without
     * animation; on page 0 with totalParks 2 it pops the back stack; on page 0 with totalParks 1
     * it shows the exit dialog.
     */
    private fun toParksListOrExit() {
        if (binding.bottomNavigationViewPager.currentItem != 0) {
            binding.bottomNavigationViewPager.setCurrentItem(0, false)
        } else if (args.totalParks > 1) {
            findNavController().popBackStack()
        } else {
            val eventExitApp = getString(R.string.metrica_event_exit_app)

            // Only the yes branch acts: it reports the exit event to both analytics services,
            // resets the repository's parks-list and park-user-detail state, finishes the activity
            // and calls setAppResume(false); the empty no and cancel lambdas leave the user on
            // page 0.
            showYesNoDialog(requireContext(),
                getString(R.string.exit_app_title),
                getString(R.string.exit_app_description),
                yesClickListener = {
                    YandexMetrica.reportEvent(eventExitApp)
                    MyTracker.trackEvent(eventExitApp)
                    userRepository.resetParksList()
                    userRepository.resetParkUserDetail()
                    (activity as? AppCompatActivity)?.finish()
                    setAppResume(false)
                },
                noClickListener = {

                },
                onCancelDialog = {

                }
            )
        }
    }


    /*
     * Navigation.
     */

    fun popBackStack() {
        // Public so that other code holding this fragment can leave the tab screen.
        findNavController().popBackStack()
    }

    /**
     * Each navigateTo method below wraps one Safe Args direction generated for this fragment;
     * NavController.navigate throws IllegalArgumentException if the action cannot be resolved from
     * the current destination, e.g. after this screen has already been left.
     */
    fun navigateToFuelStationsList(fuelStationsListArgs: FuelStationsListArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toFuelStationsListFragment(
                fuelStationsListArgs
            )
        )

    fun navigateToNewsDetail(newsDetailArgs: NewsDetailArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toNewsDetailFragment(
                newsDetailArgs
            )
        )

    fun navigateToRequestPayout(requestPayoutArgs: RequestPayoutArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toRequestPayoutFragment(
                requestPayoutArgs
            )
        )

    fun navigateToTripDetail(tripDetailArgs: TripDetailArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toTripDetailFragment(
                tripDetailArgs
            )
        )

    fun navigateToPhotocontrolsList(photocontrolsListArgs: PhotocontrolsListArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toPhotocontrolsListFragment(
                photocontrolsListArgs
            )
        )

    fun navigateToProfileSettings(profileSettingsArgs: ProfileSettingsArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toProfileSettingsFragment(
                profileSettingsArgs
            )
        )

    fun navigateToPartnerProgram(partnerProgramArgs: PartnerProgramArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toPartnerProgramFragment(
                partnerProgramArgs
            )
        )

    /**
     * Opens the payouts list as a separate destination on the back stack, not the pager page at
     * PAYOUTS_LIST_MENU_POSITION.
     */
    fun navigateToPayoutsList(payoutsListArgs: PayoutsListArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toPayoutsListFragment(
                payoutsListArgs
            )
        )

    fun navigateToParkContacts(parkContactsArgs: ParkContactsArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toParkContactsFragment(
                parkContactsArgs
            )
        )

    fun navigateToNewsList(newsListArgs: NewsListArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toNewsListFragment(
                newsListArgs
            )
        )

    /**
     * Likewise pushes a separate destination rather than switching to
     * TRANSACTIONS_LIST_MENU_POSITION.
     */
    fun navigateToTransactionsList(transactionsListArgs: TransactionsListArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toTransactionsListFragment(
                transactionsListArgs
            )
        )

    /**
     * Likewise pushes a separate destination rather than switching to TRIPS_LIST_MENU_POSITION.
     */
    fun navigateToTripsList(tripsListArgs: TripsListArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toTripsListFragment(
                tripsListArgs
            )
        )

    fun navigateToPayoutSettings(payoutSettingsArgs: PayoutSettingsArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toPayoutSettingsFragment(
                payoutSettingsArgs
            )
        )

    fun navigateToShiftsList(shiftsListArgs: ShiftsListArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toShiftsListFragment(
                shiftsListArgs
            )
        )

    fun navigateToChatsList(chatsListArgs: ChatsListArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toChatsListFragment(
                chatsListArgs
            )
        )

    fun navigateToChat(chatArgs: ChatArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toChatFragment(
                chatArgs
            )
        )

    fun navigateToReplenishBalance(replenishBalanceArgs: ReplenishBalanceArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toReplenishBalanceFragment(
                replenishBalanceArgs
            )
        )

    fun navigateToTops(topsArgs: TopsArgs) =
        findNavController().navigate(
            BottomNavigationFragmentDirections.toTopsFragment(
                topsArgs
            )
        )

    /**
     * Runs after onCreateView, so binding and menuArgs are already assigned when setupUI reads
     * them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupUI()
    }

    /*
     * Methods for setting up UI.
     */

    private fun setupUI() {
        // The expand tab can be opened only after at least one menu entry has been added to
        // menuArgs; until then the tap is ignored.
        binding.menuContainer.setOnClickListener {
            if (menuArgs.menus.isEmpty()) {
                return@setOnClickListener
            }

            // smoothScroll false jumps straight to the page without animating through the pages in
            // between.
            binding.bottomNavigationViewPager.setCurrentItem(EXPAND_MENU_POSITION, false)
        }

        binding.parkDetailContainer.setOnClickListener {
            binding.bottomNavigationViewPager.setCurrentItem(PARK_DETAIL_MENU_POSITION, false)
        }

        binding.payoutsListContainer.setOnClickListener {
            binding.bottomNavigationViewPager.setCurrentItem(PAYOUTS_LIST_MENU_POSITION, false)
        }

        binding.transactionsListContainer.setOnClickListener {
            binding.bottomNavigationViewPager.setCurrentItem(TRANSACTIONS_LIST_MENU_POSITION, false)
        }

        binding.tripsListContainer.setOnClickListener {
            binding.bottomNavigationViewPager.setCurrentItem(TRIPS_LIST_MENU_POSITION, false)
        }



        // Passing this fragment makes the pages child fragments managed by its
        // childFragmentManager and tied to its lifecycle.
        binding.bottomNavigationViewPager.adapter = BottomNavigationAdapter(this@BottomNavigationFragment)
        // With swiping off, pages change only through bar taps and the back handler, both of which
        // call setCurrentItem.
        binding.bottomNavigationViewPager.isUserInputEnabled = false
        // Icon highlighting follows the page actually selected, so taps and the back handler need
        // no tinting code of their own.
        binding.bottomNavigationViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentNavigationPosition(position)
            }
        })
    }

    /*
     * ViewPager2.
     */

    class BottomNavigationAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Must equal the number of positions handled in createFragment; a larger count would make
         * the pager request an index that throws.
         */
        companion object {
            const val ITEMS_COUNT = 5
        }

        override fun getItemCount(): Int {
            return ITEMS_COUNT
        }

        /**
         * Each page is created through newInstance with no arguments; the else branch throws for
         * any index outside 0..4, which cannot occur while getItemCount returns 5.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                PARK_DETAIL_MENU_POSITION -> ParkUserDetailFragment.newInstance()
                PAYOUTS_LIST_MENU_POSITION -> PayoutsListFragment.newInstance()
                TRANSACTIONS_LIST_MENU_POSITION -> TransactionsListFragment.newInstance()
                TRIPS_LIST_MENU_POSITION -> TripsListFragment.newInstance()
                EXPAND_MENU_POSITION -> MenuFragment.newInstance()
                else -> throw IllegalArgumentException("Unknown tab position")
            }
        }
    }

    /*
     * Manages current navigation position.
     */

    private fun currentNavigationPosition(position: Int) {
        // Each branch clears every icon before highlighting one, so exactly one icon shows the
        // selected colour; an index outside 0..4 leaves the tints unchanged.
        when (position) {
            PARK_DETAIL_MENU_POSITION -> {
                unselectAll()
                select(binding.parkDetailMenu)
            }
            PAYOUTS_LIST_MENU_POSITION -> {
                unselectAll()
                select(binding.payoutsListMenu)
            }
            TRANSACTIONS_LIST_MENU_POSITION -> {
                unselectAll()
                select(binding.transactionsListMenu)
            }
            TRIPS_LIST_MENU_POSITION -> {
                unselectAll()
                select(binding.tripsListMenu)
            }
            EXPAND_MENU_POSITION -> {
                unselectAll()
                select(binding.expandMenu)
            }
        }
    }

    /**
     * DrawableCompat.wrap plus setTint recolours each icon's current drawable; all five get the
     * unselected colour before select applies the selected colour to one.
     */
    private fun unselectAll() {
        var drawable = DrawableCompat.wrap(binding.parkDetailMenu.drawable)
        DrawableCompat.setTint(
            drawable,
            ContextCompat.getColor(requireContext(), R.color.f_bottom_navigation_unselected_color)
        )

        drawable = DrawableCompat.wrap(binding.payoutsListMenu.drawable)
        DrawableCompat.setTint(
            drawable,
            ContextCompat.getColor(requireContext(), R.color.f_bottom_navigation_unselected_color)
        )

        drawable = DrawableCompat.wrap(binding.transactionsListMenu.drawable)
        DrawableCompat.setTint(
            drawable,
            ContextCompat.getColor(requireContext(), R.color.f_bottom_navigation_unselected_color)
        )

        drawable = DrawableCompat.wrap(binding.tripsListMenu.drawable)
        DrawableCompat.setTint(
            drawable,
            ContextCompat.getColor(requireContext(), R.color.f_bottom_navigation_unselected_color)
        )

        drawable = DrawableCompat.wrap(binding.expandMenu.drawable)
        DrawableCompat.setTint(
            drawable,
            ContextCompat.getColor(requireContext(), R.color.f_bottom_navigation_unselected_color)
        )
    }

    /**
     * Uses the same wrap-and-tint steps as unselectAll, only with the selected colour, and relies
     * on unselectAll having run first to clear the previous highlight.
     */
    private fun select(imageView: ImageView) {
        val drawable = DrawableCompat.wrap(imageView.drawable)
        DrawableCompat.setTint(
            drawable,
            ContextCompat.getColor(requireContext(), R.color.f_bottom_navigation_selected_color)
        )
    }

}
