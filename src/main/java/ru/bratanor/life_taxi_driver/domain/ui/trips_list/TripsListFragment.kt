/*
 * Shows the trips list for one park and user and lets the driver refresh it, filter it by dates,
 * open a trip or start a chat. onCreateView takes the args from its own navigation arguments or
 * from the parent bottom navigation fragment, and notes which case applies. onActivityCreated then
 * builds the repository and view model, wires the menus and starts the observers, in that order.
 * Each trips result from the view model is wrapped in an in-memory paged source and given to the
 * adapter. When hosted as a child, navigation goes through the parent fragment; otherwise it goes
 * through the nav controller.
 */
package ru.bratanor.life_taxi_driver.domain.ui.trips_list

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.Announcement
import ru.bratanor.life_taxi_driver.data.remote.models.TripsListFilter
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentTripsListBinding
import ru.bratanor.life_taxi_driver.domain.adapters.TripsListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.TripsListItemListener
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.TripDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.TripsListArgs
import ru.bratanor.life_taxi_driver.domain.ui.bottom_navigation.BottomNavigationFragment
import ru.bratanor.life_taxi_driver.utils.createChatDialog
import ru.bratanor.life_taxi_driver.utils.createFilterDialog
import ru.bratanor.life_taxi_driver.utils.dayText
import ru.bratanor.life_taxi_driver.utils.showOkDialog

class TripsListFragment : Fragment() {

    private lateinit var binding: FragmentTripsListBinding
    private lateinit var args: TripsListArgs

    private lateinit var viewModel: TripsListViewModel

    private lateinit var adapter: TripsListAdapter
    /**
     * Set to true only when the fragment has no arguments bundle. It hides the back button and
     * sends chat and trip navigation through the parent.
     */
    private var isChildFragment = false


    companion object {
        @JvmStatic
        fun newInstance() = TripsListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTripsListBinding.inflate(inflater, container, false)
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_trips_list))
        MyTracker.trackEvent(getString(R.string.metrica_screen_trips_list))
        // Without own arguments the fragment is hosted inside the bottom navigation and takes its args from there
        args = if (arguments != null) {
            // If the bundle has no tripsListArgs, the args still come from the parent; the cast
            // throws if the parent is not a BottomNavigationFragment.
            TripsListFragmentArgs.fromBundle(requireArguments()).tripsListArgs ?: (parentFragment as BottomNavigationFragment).tripsListArgs
        } else {
            isChildFragment = true
            (parentFragment as BottomNavigationFragment).tripsListArgs
        }
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val act = activity as AppCompatActivity
        val sharedPref: SharedPreferences = act.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val retrofit = ApiService.retrofitApi
        val db = getDatabase(act.application)
        val repository = UserRepository.getRepository(retrofit, db, sharedPref)
        // Clears trip detail state in the shared repository before this screen's view model is
        // created.
        repository.resetTripDetail()
        val viewModelFactory = TripsListViewModelFactory(repository, args)
        viewModel = ViewModelProvider(this, viewModelFactory).get(TripsListViewModel::class.java)

        // "FALSE" stands for an unset date. The filter dates live in the view model, so if it
        // survives a view recreation the reload keeps the last chosen range.
        viewModel.getTripsList(args.parkId, args.userId, TripsListFilter(viewModel.filterStartDate ?: "FALSE", viewModel.filterEndDate ?: "FALSE"))

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getTripsList(args.parkId, args.userId, TripsListFilter(viewModel.filterStartDate ?: "FALSE", viewModel.filterEndDate ?: "FALSE"))
        }

        binding.navigateBackMenu.visibility = if (isChildFragment) View.GONE else View.VISIBLE
        binding.navigateBackMenu.setOnClickListener {
            this.findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // Returns early until chat titles have loaded; the !! on the next line depends on this
            // check.
            viewModel.parkChatTitles.value?.data ?: return@setOnClickListener
            createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value!!.data!!, {
                viewModel.createChat(args.parkId, args.userId, it)
                // Kept in the view model so the createChat observer can put the title into
                // ChatArgs once the server answers.
                viewModel.newChatTitle = it
            })
        }

        binding.filterMenu.setOnClickListener {
            // Passes null for the three extra dialog options and ignores the matching three values
            // in the apply callback.
            createFilterDialog(requireContext(), layoutInflater, viewModel.filterSelectedChip, viewModel.filterStartDate, viewModel.filterEndDate, null, null, null,
                { startDate, endDate, chip, _, _, _  ->
                    viewModel.filterSelectedChip = chip
                    viewModel.filterStartDate = startDate
                    viewModel.filterEndDate = endDate
                    viewModel.getTripsList(args.parkId, args.userId, TripsListFilter(startDate ?: "FALSE", endDate ?: "FALSE"))
                },
                {
                    viewModel.filterSelectedChip = null
                    viewModel.filterStartDate = null
                    viewModel.filterEndDate = null
                    // Clearing the filter reloads with TripsListFilter's defaults rather than the
                    // "FALSE" markers.
                    viewModel.getTripsList(args.parkId, args.userId, TripsListFilter())
                }
            )
        }

        setupRecycler()
        observeTripsListChange()
        observeLoadingChange()
        observeCreateChatChange()
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner, {
            it ?: return@observe
            // Only react while the screen is in the foreground
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.stopLoading()
                if (it.success && it.data != null) {
                    // LiveData hands its last value to each new observer, so clearing it here
                    // stops a repeat navigation when the view is created again.
                    viewModel.resetCreateChat()
                    val chatArgs = ChatArgs(args.parkId, args.userId, it.data, viewModel.newChatTitle)
                    if (isChildFragment) {
                        (parentFragment as BottomNavigationFragment).navigateToChat(chatArgs)
                    } else {
                        this.findNavController().navigate(TripsListFragmentDirections.toChatFragment(chatArgs))
                    }
                } else {
                    // A failed chat creation shows the server message and is then cleared, so the
                    // dialog is not shown twice.
                    showOkDialog(requireContext(), null, it.message, { }, {})
                    viewModel.resetCreateChat()
                }
            }
        })
    }

    private fun observeTripsListChange() {
        viewModel.tripsList.observe(viewLifecycleOwner, {
            it ?: return@observe
            viewModel.stopLoading()
            if (it.success && it.data != null) {
                // An empty result hides the recycler and leaves the announcement block as it was.
                if (it.data.trips.isEmpty()) {
                    binding.noItemsText.visibility = View.VISIBLE
                    binding.tripsListRecycler.visibility = View.GONE
                    viewModel.resetTripsList()
                } else {
                    binding.noItemsText.visibility = View.GONE
                    binding.tripsListRecycler.visibility = View.VISIBLE
                    // All trips are already in memory; the source is given the list and its size,
                    // so paging only slices that list.
                    val source = TripsListDataSource(it.data.trips.toMutableList(), it.data.trips.size, binding.swipeRefreshLayout)
                    // Placeholders are on and pages hold 50 items, so for 120 trips the adapter is
                    // fed pages of 50, 50 and 20.
                    val config = PagedList.Config.Builder()
                        .setEnablePlaceholders(true)
                        .setPageSize(50)
                        .build()

                    // A new single-thread fetch executor is created for every result that is
                    // delivered.
                    val pagedList = PagedList.Builder(source, config)
                        .setFetchExecutor(Executors.newSingleThreadExecutor())
                        // Paging notifications are delivered on the main thread
                        .setNotifyExecutor(object : Executor {
                            private val handler = Handler(Looper.getMainLooper())
                            override fun execute(command: Runnable?) {
                                // Null commands are dropped, and every other command is posted to
                                // the main looper so adapter updates run on the UI thread.
                                command ?: return
                                handler.post(command)
                            }
                        })
                        .build()
                    // Submitting null first drops the old paged list, so the new list replaces it
                    // outright instead of being diffed against it.
                    adapter.submitList(null)
                    adapter.submitList(pagedList)

                    // Announcements are refreshed only together with a non-empty trips list.
                    updateAnnouncement(it.data.announcements)
                }
            } else {
                // Errors show the server message, and the result is reset so it is not delivered
                // again.
                showOkDialog(requireContext(), null, it.message, { }, {})
                viewModel.resetTripsList()
            }
        })
    }

    private fun updateAnnouncement(announcements: List<Announcement>?) {
        if (announcements.isNullOrEmpty()) {
            binding.announcementContainer.visibility = View.GONE
        } else {
            binding.announcementContainer.visibility = View.VISIBLE
            // Only the first announcement is shown; a missing creator name becomes an empty
            // string.
            binding.announcementTitle.text = announcements[0].title
            binding.announcementAuthor.text = announcements[0].creator_name ?: ""
            binding.announcementCreatedDate.text = dayText(announcements[0].date)
        }
    }

    private fun setupRecycler() {
        // Tells the RecyclerView that its own size does not change with the adapter contents.
        binding.tripsListRecycler.setHasFixedSize(true)
        binding.tripsListRecycler.layoutManager = LinearLayoutManager(context)
        adapter = TripsListAdapter(TripsListItemListener {
            // Each tapped item builds TripDetailArgs from the screen's park and user plus the
            // item's trip_id.
            val tripDetailArgs = TripDetailArgs(args.parkId, args.userId, it.trip_id)
            if (isChildFragment) {
                (parentFragment as BottomNavigationFragment).navigateToTripDetail(tripDetailArgs)
            } else {
                this.findNavController().navigate(TripsListFragmentDirections.toTripDetailFragment(tripDetailArgs))
            }
        })
        binding.tripsListRecycler.adapter = adapter
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner, {
            it ?: return@observe
            // The spinner follows the view model's flag; both result observers call stopLoading,
            // which switches it off once data or an error arrives.
            binding.swipeRefreshLayout.isRefreshing = it
        })
    }
}
