/*
 * Loads a driver's shift list for one park and renders it as an active-shift card, an open/close
 * action button and up to two tabs (past and future) over a ViewPager2. onCreateView inflates the
 * binding and reads the navigation args, and onActivityCreated builds the repository and view
 * model, requests the list, wires click listeners and attaches the LiveData observers. Each
 * observer (shifts list, chat creation, shift closing) stops loading, then either updates the UI
 * or navigates, or shows an error. updateUI stores an action type on the view model, which decides
 * whether the action button opens the open-shift screen or runs the close flow. Tabs are
 * highlighted by hand through unselectAllTabs and selectTab, and pages are switched with
 * setCurrentItem because swiping is disabled.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shifts_list

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftCompact
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftsListData
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentShiftsListBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutCloseShiftBinding
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.OpenShiftArgs
import ru.bratanor.life_taxi_driver.domain.models.ShiftDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.ShiftsListArgs
import ru.bratanor.life_taxi_driver.utils.createChatDialog
import ru.bratanor.life_taxi_driver.utils.getCarName
import ru.bratanor.life_taxi_driver.utils.getCarNumber
import ru.bratanor.life_taxi_driver.utils.showOkDialog
import ru.bratanor.life_taxi_driver.utils.showYesNoDialog
import ru.bratanor.life_taxi_driver.utils.setHtmlText
import ru.bratanor.life_taxi_driver.utils.timeWithDayText

class ShiftsListFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentShiftsListBinding
    private lateinit var viewModel: ShiftsListViewModel
    /**
     * Read from the navigation bundle in onCreateView; its parkId and userId go into every request
     * and every outgoing navigation argument.
     */
    private lateinit var args: ShiftsListArgs

    /**
     * Time in milliseconds of the last accepted action-button click. It starts at 0, so the first
     * click always passes the 1000 ms check.
     */
    private var lastActionClickedTime = 0L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the Fragment itself attaches the returned root view.
        binding = FragmentShiftsListBinding.inflate(inflater, container, false)

        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        args = ShiftsListFragmentArgs.fromBundle(requireArguments()).shiftsListArgs

        // Metrica
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_shifts_list))
        // The same event key is sent to both analytics SDKs, so their screen counts stay
        // comparable.
        MyTracker.trackEvent(getString(R.string.metrica_screen_shifts_list))

        return binding.root
    }

    /**
     * Runs after onCreateView, so binding, args and viewLifecycleOwner are all ready for the
     * observers registered below.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Casts the host to AppCompatActivity, which throws ClassCastException if another activity
        // type hosts this fragment.
        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences", Context.MODE_PRIVATE
        )

        val retrofitApi = ApiService.retrofitApi
        val db = (activity as AppCompatActivity).application.getDatabase()
        val repository = UserRepository.getRepository(retrofitApi, db, sharedPreferences)

        // Resetting vars
        repository.resetOpenShiftFragment()
        repository.resetShiftDetail()

        // View model
        val viewModelProviderFactory = ShiftsListViewModelFactory(repository, args)
        // The provider is scoped to this fragment, so the factory and its args are used only when
        // no view model exists yet. A recreated view keeps the earlier instance and its LiveData
        // values.
        viewModel = ViewModelProvider(this, viewModelProviderFactory)
            .get(ShiftsListViewModel::class.java)

        // Runs on every onActivityCreated call, so each recreation of the view fetches the list
        // again.
        viewModel.getShiftsList(args.parkId, args.userId)

        setupUI()
        observeShiftsListChange()
        observeCreateChatChange()
        observeLoadingChange()
    }

    private fun observeLoadingChange() {
        // Null values are skipped, so a cleared value leaves the refresh spinner as it is.
        viewModel.isLoading.observe(viewLifecycleOwner, {
            it?.let { refreshing ->
                binding.swipeRefreshLayout.isRefreshing = refreshing
            }
        })
    }

    /**
     * A successful response is not reset, so a re-attached observer renders the cached list again.
     * A failure is reset after the dialog so the same error is handled only once.
     */
    private fun observeShiftsListChange() {
        viewModel.shiftsList.observe(viewLifecycleOwner, {
            it?.let { response ->
                viewModel.stopLoading()
                if (response.success && response.data != null) {
                    updateUI(response.data)
                } else {
                    showOkDialog(
                        context = requireContext(), message = response.message,
                        okClickListener = { }, onCancelDialog = { })

                    viewModel.resetShiftsList()
                }
            }
        })
    }

    /**
     * Builds the detail arguments from this screen's park and user ids plus the given shift id.
     */
    fun navigateToShiftDetail(shiftId: String) {
        val shiftDetailArgs = ShiftDetailArgs(args.parkId, args.userId, shiftId)

        findNavController().navigate(
            ShiftsListFragmentDirections.toShiftDetailFragment(shiftDetailArgs))
    }

    /**
     * Rebuilds the whole screen from one response in three steps: the action area, tab visibility
     * and selection, and finally a new pager adapter. For example, with past=[a] and future empty,
     * the future tab is hidden, the past tab is highlighted and the pager gets one page.
     */
    private fun updateUI(data: ShiftsListData) {
        // 1. Active shift, action button
        if (data.current == null) { // No active shift
            binding.activeShiftContainer.visibility = View.GONE
            // Only shift_available == 1 shows the open button. Any other value hides it, and the
            // shadow copies whichever visibility was chosen.
            binding.shiftActionContainer.visibility =
                if (data.shift_available == 1) View.VISIBLE else View.GONE
            binding.shiftActionContainerShadow.visibility = binding.shiftActionContainer.visibility

            binding.shiftActionButton.setBackgroundResource(R.drawable.f_shifts_list_open_shift_bg)
            binding.shiftActionIcon.setImageResource(R.drawable.ic_shifts_list_open)
            binding.shiftActionText.text = getString(R.string.f_shifts_list_open)

            // The action button ignores clicks until this is set, which happens only after a
            // successful response.
            viewModel.actionType = ShiftsListViewModel.ActionType.OPEN
        } else { // Active shift exists
            binding.activeShiftContainer.visibility = View.VISIBLE
            binding.shiftActionContainer.visibility = View.VISIBLE
            binding.shiftActionContainerShadow.visibility = View.VISIBLE

            binding.shiftActionButton.setBackgroundResource(R.drawable.f_shifts_list_close_shift_bg)
            binding.shiftActionIcon.setImageResource(R.drawable.ic_shifts_list_close)
            binding.shiftActionText.text = getString(R.string.f_shifts_list_close)

            // Fill in data
            binding.activeShiftCarName.text = getCarName(data.current.car)
            binding.activeShiftCarNumber.text = getCarNumber(data.current.car)
            binding.activeShiftStart.text = timeWithDayText(data.current.start)
            binding.activeShiftDuration.text = data.current.duration

            viewModel.actionType = ShiftsListViewModel.ActionType.CLOSE
        }

        // 2. Tabs and indicators
        // Past shifts tab
        if (data.past.isNullOrEmpty()) {
            binding.pastShiftsIndicator.visibility = View.GONE
            binding.pastShiftsTabTitle.visibility = View.GONE
            binding.tabsBottomDividerPastShifts.visibility = View.GONE
        } else {
            binding.pastShiftsTabTitle.visibility = View.VISIBLE
            binding.tabsBottomDividerPastShifts.visibility = View.VISIBLE
        }

        // Future shifts tab
        if (data.future.isNullOrEmpty()) {
            binding.futureShiftsIndicator.visibility = View.GONE
            binding.futureShiftsTabTitle.visibility = View.GONE
            binding.tabsBottomDividerFutureShifts.visibility = View.GONE
        } else {
            binding.futureShiftsTabTitle.visibility = View.VISIBLE
            binding.tabsBottomDividerFutureShifts.visibility = View.VISIBLE
        }

        // Select needed tab if available
        binding.noItemsText.visibility = View.GONE
        // Counting non-empty shift lists
        var shiftsCount = 0
        // Counts non-empty lists the same way as ShiftsListPagerAdapter.getItemCount, so the
        // highlighted tab matches the pages the adapter creates.
        if (!data.past.isNullOrEmpty()) shiftsCount++
        if (!data.future.isNullOrEmpty()) shiftsCount++

        unselectAllTabs()
        // With both lists present, the past tab (index 0) is selected by default.
        if (shiftsCount == 2) { // Both lists are available
            selectTab(0)
        } else if (shiftsCount == 1) {
            if (!data.past.isNullOrEmpty()) { // Past is available
                selectTab(0)
            } else { // Future is available
                // Here the tab index and the page index differ, because the single pager page at
                // position 0 holds the future shifts.
                selectTab(1)
            }
        } else { // No shifts available
            // With no shifts, the adapter set below has zero pages and only this text is shown.
            binding.noItemsText.visibility = View.VISIBLE
        }

        // 3. Past shifts list, future shifts list. Adapter
        setupTabLayoutViewPager(data)
    }

    private fun observeCreateChatChange() {
        // On success, navigates to the chat screen with the returned data and the title saved in
        // the view model when the request was sent.
        viewModel.createChat.observe(viewLifecycleOwner, {
            it?.let {
                viewModel.stopLoading()
                if (it.success && it.data != null) {
                    // Reset before navigating, so coming back to this screen does not repeat the
                    // navigation from the same stored result.
                    viewModel.resetCreateChat()

                    // Go to Chat with new chat parameters
                    val chatArgs = ChatArgs(args.parkId, args.userId, it.data, viewModel.newChatTitle)
                    findNavController().navigate(ShiftsListFragmentDirections.toChatFragment(chatArgs))
                } else { // Error
                    // Show error
                    showOkDialog(context = requireContext(), message = it.message,
                        okClickListener = { }, onCancelDialog = { })

                    viewModel.resetCreateChat()
                }
            }
        })
    }

    /**
     * Because user input is disabled, pages change only through the tab title click listeners in
     * setupUI.
     */
    private fun setupTabLayoutViewPager(data: ShiftsListData) {
        // Adapter
        binding.shiftsTabsViewPager.adapter = ShiftsListPagerAdapter(data, this)

        // Disable swipes
        binding.shiftsTabsViewPager.isUserInputEnabled = false
    }

    /**
     * Makes one page per non-empty list, with past before future, so there are 0, 1 or 2 pages.
     */
    class ShiftsListPagerAdapter(private val data: ShiftsListData, fragment: Fragment)
        : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            var shiftsCount = 0
            if (!data.past.isNullOrEmpty()) shiftsCount++
            if (!data.future.isNullOrEmpty()) shiftsCount++
            return shiftsCount
        }

        /**
         * Copies each list into a new ArrayList for the page factories, and a null list becomes
         * empty.
         */
        override fun createFragment(position: Int): Fragment {
            val past = ArrayList<ShiftCompact>()
            data.past?.let {
                past.addAll(it)
            }

            val future = ArrayList<ShiftCompact>()
            data.future?.let {
                future.addAll(it)
            }

            // itemCount calls getItemCount, so the branch depends on how many lists are non-empty.
            if (itemCount == 2) {
                when (position) {
                    0 -> return PastShiftsLayoutFragment.newInstance(past)
                    1 -> return FutureShiftsLayoutFragment.newInstance(future)
                    else -> throw IllegalArgumentException("Unknown tab position")
                }
            } else if (itemCount == 1 && position == 0) {
                // With one page, position 0 shows whichever list is non-empty, and past is checked
                // first.
                if (past.isNotEmpty()) return PastShiftsLayoutFragment.newInstance(past)
                else if (future.isNotEmpty()) return FutureShiftsLayoutFragment.newInstance(future)
            }

            // Reached for positions outside the pages counted above. ViewPager2 requests none when
            // the count is 0.
            throw IllegalArgumentException("Unknown tab position")
        }
    }

    private fun setupUI() {
        // Pull-to-refresh repeats the initial request, and the result arrives through
        // observeShiftsListChange.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getShiftsList(args.parkId, args.userId)
        }

        binding.navigateBackMenu.setOnClickListener { findNavController().popBackStack() }

        binding.createChatMenu.setOnClickListener {
            // The dialog opens only when the park chat titles have already loaded. Otherwise the
            // click does nothing.
            viewModel.parkChatTitles.value?.data?.let { parkChatTitles ->
                createChatDialog(
                    requireContext(),
                    layoutInflater,
                    parkChatTitles,
                    { title ->
                        // On Create chat
                        viewModel.createChat(args.parkId, args.userId, title)
                        // Saved so observeCreateChatChange can pass the chosen title to the chat
                        // screen when the response arrives.
                        viewModel.newChatTitle = title
                    }
                )
            }
        }

        // Tab clicks update the highlight and the pager together; setCurrentItem with true scrolls
        // with animation.
        binding.pastShiftsTabTitle.setOnClickListener {
            unselectAllTabs()
            selectTab(0)
            binding.shiftsTabsViewPager.setCurrentItem(0, true)
        }

        binding.futureShiftsTabTitle.setOnClickListener {
            unselectAllTabs()
            selectTab(1)
            binding.shiftsTabsViewPager.setCurrentItem(1, true)
        }

        binding.shiftActionButton.setOnClickListener {
            // actionType stays null until updateUI handles the first successful list response.
            if (viewModel.actionType == null) return@setOnClickListener // It will be assigned after getting response

            // Avoiding double clicks
            if (System.currentTimeMillis() - lastActionClickedTime < 1000) return@setOnClickListener
            lastActionClickedTime = System.currentTimeMillis()

            if (viewModel.actionType == ShiftsListViewModel.ActionType.OPEN) {
                val openShiftArgs = OpenShiftArgs(args.parkId, args.userId)
                findNavController().navigate(ShiftsListFragmentDirections.toOpenShiftFragment(openShiftArgs))
            } else if (viewModel.actionType == ShiftsListViewModel.ActionType.CLOSE) {
                closeShift()
            }
        }
    }

    /**
     * Old observers are removed first, so each close attempt keeps one observer whose callbacks
     * refer to the current dialog. Otherwise a result would reach stale callbacks as well.
     */
    private fun observeCloseShift(onSuccess: (shiftId: String) -> Unit, onError: (message: String) -> Unit) {
        viewModel.closeShift.removeObservers(viewLifecycleOwner)
        viewModel.closeShift.observe(viewLifecycleOwner, {
            it?.let {
                // Both outcomes reset closeShift after their callback runs, so one response
                // triggers navigation or an error only once.
                viewModel.stopLoading()
                if (it.success && it.data != null) {
                    // Metrica
                    YandexMetrica.reportEvent(getString(R.string.metrica_event_shift_closed))
                    MyTracker.trackEvent(getString(R.string.metrica_event_shift_closed))

                    onSuccess(it.data)

                    viewModel.resetCloseShift()
                } else {
                    onError(it.message)

                    viewModel.resetCloseShift()
                }
            }
        })
    }

    private fun closeShift() {
        // Missing data counts as 0, so without a loaded list the simple yes/no confirmation is
        // used.
        val isOdometerNecessary = viewModel.shiftsList.value?.data?.is_odometer_necessary ?: 0

        if (isOdometerNecessary == 1) { // Show Input Odometer dialog
            val closeShiftBinding = LayoutCloseShiftBinding.inflate(layoutInflater, null, false)

            // Not cancelable by back press or an outside touch, so the dialog closes only through
            // the cancel button or a successful close.
            val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                cornerRadius(15f)
            }

            dialog.customView(view = closeShiftBinding.root)
            dialog.cancelable(false)
            dialog.cancelOnTouchOutside(false)

            dialog.show()

            // Listeners
            closeShiftBinding.cancelButton.setOnClickListener { dialog.dismiss() }
            // The odometer is checked on the client first, and no request is sent unless the text
            // parses as a non-negative Int.
            closeShiftBinding.submitButton.setOnClickListener {
                // Check if provided number is correct and show the error
                val odometerStr = closeShiftBinding.odometerText.text.toString()
                // isDigitsOnly rejects signs and separators, and the emptiness check is needed
                // because isDigitsOnly accepts an empty string. A digit string that is too long
                // yields null from toIntOrNull and is treated as invalid.
                val odometer = odometerStr.toIntOrNull()
                if (odometerStr.isNotEmpty() && TextUtils.isDigitsOnly(odometerStr) && odometer != null) {
                    viewModel.closeShift(args.parkId, args.userId, odometer)
                } else {
                    closeShiftBinding.errorContainer.visibility = View.VISIBLE
                    closeShiftBinding.errorText.text = getString(R.string.f_shifts_list_close_error_odometer)
                }
            }

            // This replaces the observer on closeShift each time the close action runs, and it is
            // tied to viewLifecycleOwner. Resetting closeShift after handling keeps a
            // result from being delivered again to a later observer.
            observeCloseShift(
                onSuccess = {
                    dialog.dismiss()

                    // Navigate to Shift Detail
                    val shiftDetailArgs = ShiftDetailArgs(args.parkId, args.userId, it)
                    findNavController().navigate(
                        ShiftsListFragmentDirections.toShiftDetailFragment(shiftDetailArgs))
                },
                onError = { message ->
                    closeShiftBinding.errorContainer.visibility = View.VISIBLE
                    closeShiftBinding.errorText.setHtmlText(message)
                }
            )
        } else { // Show Close shift dialog
            // The observer below is attached at once, but no request is sent unless the user taps
            // yes.
            showYesNoDialog(requireContext(),
                title = getString(R.string.f_shifts_list_close_shift_title),
                message = getString(R.string.f_shifts_list_close_shift_message),
                yesClickListener = {
                    viewModel.closeShift(args.parkId, args.userId)
                },
                noClickListener = { }, onCancelDialog = { })

            // On success, navigates to the closed shift's details using the id returned by the
            // close request. On error, shows the message in a dialog.
            observeCloseShift(
                onSuccess = {
                    // Navigate to Shift Detail
                    val shiftDetailArgs = ShiftDetailArgs(args.parkId, args.userId, it)
                    findNavController().navigate(
                        ShiftsListFragmentDirections.toShiftDetailFragment(shiftDetailArgs))
                },
                onError = {
                    showOkDialog(requireContext(), message = it, okClickListener = { }, onCancelDialog = { })
                }
            )
        }
    }

    /**
     * Sets both tabs to the unselected color and hides both indicators. Calling it before
     * selectTab leaves exactly one tab highlighted.
     */
    private fun unselectAllTabs() {
        binding.pastShiftsTabTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_shifts_list_tab_unselected))
        binding.pastShiftsIndicator.visibility = View.GONE

        binding.futureShiftsTabTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_shifts_list_tab_unselected))
        binding.futureShiftsIndicator.visibility = View.GONE
    }

    /**
     * Index 0 selects the past tab, and any other value selects the future tab.
     */
    private fun selectTab(tabIndex: Int) {
        if (tabIndex == 0) {
            binding.pastShiftsTabTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_shifts_list_tab_selected))
            binding.pastShiftsIndicator.visibility = View.VISIBLE
        } else {
            binding.futureShiftsTabTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_shifts_list_tab_selected))
            binding.futureShiftsIndicator.visibility = View.VISIBLE
        }
    }
}
