/*
 * Shows a driver's photocontrol list for one park and lets the driver filter it, open an item or
 * start a chat. onCreateView reads the navigation args, then onActivityCreated builds a
 * UserRepository, creates the view model, wires the views and starts observing three LiveData
 * values: the list, the loading flag and the chat-creation result. Filter choices and the pending
 * chat title are kept in the view model, and every reload builds a PhotocontrolsListFilter from
 * them. Back handling is the same for the toolbar button and the system back key.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrols_list

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolsListFilter
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentPhotocontrolsListBinding
import ru.bratanor.life_taxi_driver.domain.adapters.PhotocontrolsListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.PhotocontrolsListItemClickListener
import ru.bratanor.life_taxi_driver.domain.models.BottomNavigationArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolPassingArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolsListArgs
import ru.bratanor.life_taxi_driver.utils.createChatDialog
import ru.bratanor.life_taxi_driver.utils.createFilterDialog
import ru.bratanor.life_taxi_driver.utils.showOkDialog

class PhotocontrolsListFragment : Fragment() {

    /**
     * Set in this order: binding and args in onCreateView, viewModel in onActivityCreated, adapter
     * in setupUI; reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PhotocontrolsListViewModel
    private lateinit var binding: FragmentPhotocontrolsListBinding
    private lateinit var args: PhotocontrolsListArgs
    private lateinit var adapter: PhotocontrolsListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotocontrolsListBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was opened without a bundle, so this screen must
        // always be reached through its navigation action.
        args = PhotocontrolsListFragmentArgs.fromBundle(requireArguments()).photocontrolsListArgs

        // Send Analytic
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_photocontrols_list))
        // The same screen event goes to both analytics services every time the view is created,
        // including after returning from a detail screen.
        MyTracker.trackEvent(getString(R.string.metrica_screen_photocontrols_list))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val preferences =
            (activity as AppCompatActivity).getSharedPreferences("preferences", MODE_PRIVATE)
        val database = getDatabase((activity as AppCompatActivity).application)
        val repository =
            UserRepository.getRepository(ApiService.retrofitApi, database, preferences)
        // Runs on each activity creation, before the view model exists.
        repository.resetPhotocontrolPassingFragment()
        val viewModelFactory = PhotocontrolsListViewModelFactory(repository, args)
        // Scoped to this fragment, so an existing view model and its filter state are reused; the
        // factory, and the args it receives, are used only when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PhotocontrolsListViewModel::class.java)

        // setupUI assigns the adapter that the list observer submits into.
        setupUI()
        observePhotocontrolsListChange()
        observeLoadingChange()
        observeCreateChatChange()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as owner, so it only intercepts back while the fragment is
        // at least started, and it is removed with the fragment.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When opened from a notification, back navigates forward to the bottom navigation
                // screen with fixed values (status 1, totalParks 1, empty strings) instead of
                // popping.
                if(args.isNotification) {
                    val bottomNavigationArgs = BottomNavigationArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        status = 1,
                        domain = "",
                        userPhoto = "",
                        parkName = "",
                        totalParks = 1,
                        isNotification = true
                    )
                    findNavController().navigate(PhotocontrolsListFragmentDirections.toBottomNavigationFragment(bottomNavigationArgs))
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    private fun observePhotocontrolsListChange() {
        viewModel.photocontrolsList.observe(viewLifecycleOwner, { response ->
            response ?: return@observe
            viewModel.stopLoading()
            if (response.success && response.data != null) {
                // An empty list hides the recycler, shows the empty text and resets the value; a
                // non-empty list is not reset, so it is resubmitted whenever the view is observed
                // again.
                if (response.data.photo_controls.isEmpty()) {
                    binding.photocontrolsListRecycler.visibility = View.GONE
                    binding.noItemsText.visibility = View.VISIBLE
                    viewModel.resetPhotocontrolsList()
                } else {
                    binding.noItemsText.visibility = View.GONE
                    binding.photocontrolsListRecycler.visibility = View.VISIBLE
                    adapter.submitList(response.data.photo_controls)
                }
            } else {
                // Any failure, or success without data, shows the server message and resets the
                // value.
                showOkDialog(
                    requireContext(),
                    message = response.message,
                    okClickListener = {},
                    onCancelDialog = {}
                )
                viewModel.resetPhotocontrolsList()
            }
        })
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner, { response ->
            response ?: return@observe
            viewModel.stopLoading()
            if (response.success && response.data != null) {
                // The result is reset before navigating; chatId comes from the response, and the
                // title comes from newChatTitle stored when the dialog was confirmed.
                viewModel.resetCreateChat()
                findNavController().navigate(
                    PhotocontrolsListFragmentDirections.toChatFragment(
                        ChatArgs(
                            parkId = args.parkId,
                            userId = args.userId,
                            chatId = response.data,
                            title = viewModel.newChatTitle
                        )
                    )
                )
            } else {
                showOkDialog(
                    requireContext(),
                    message = response.message,
                    okClickListener = {},
                    onCancelDialog = {}
                )
                viewModel.resetCreateChat()
            }
        })
    }

    private fun setupUI() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Refresh repeats the last applied filter; unset dates are sent as the string "FALSE",
            // while source and status already hold "FALSE" when unset.
            viewModel.getPhotocontrolsList(
                args.parkId,
                args.userId,
                PhotocontrolsListFilter(
                    viewModel.filterStartDate ?: "FALSE",
                    viewModel.filterEndDate ?: "FALSE",
                    viewModel.filterSource,
                    viewModel.filterStatus
                )
            )
        }

        binding.navigateBackMenu.setOnClickListener {
            if(args.isNotification) {
                val bottomNavigationArgs = BottomNavigationArgs(
                    parkId = args.parkId,
                    userId = args.userId,
                    status = 1,
                    domain = "",
                    userPhoto = "",
                    parkName = "",
                    totalParks = 1,
                    isNotification = true
                )
                findNavController().navigate(PhotocontrolsListFragmentDirections.toBottomNavigationFragment(bottomNavigationArgs))
            } else {
                findNavController().popBackStack()
            }
        }

        binding.createChatMenu.setOnClickListener {
            // Clicks are ignored until the park's chat titles have loaded, which is why the
            // non-null assertion below holds.
            viewModel.parkChatTitles.value?.data ?: return@setOnClickListener
            createChatDialog(
                requireContext(),
                layoutInflater,
                viewModel.parkChatTitles.value?.data!!
            ) { title ->
                viewModel.createChat(args.parkId, args.userId, title)
                // The title is only read by the createChat observer when the response arrives, so
                // storing it after the request call still feeds ChatArgs.
                viewModel.newChatTitle = title
            }
        }

        binding.filterMenu.setOnClickListener {
            // The dialog opens with the current filter. For example, if only a status is picked,
            // the list is reloaded with filter ("FALSE", "FALSE", "FALSE", status), and the stored
            // source becomes "FALSE".
            createFilterDialog(
                requireContext(),
                layoutInflater,
                viewModel.filterSelectedChip,
                viewModel.filterStartDate,
                viewModel.filterEndDate,
                photocontrolSource = viewModel.filterSource,
                photocontrolStatus = viewModel.filterStatus,
                applyFilter = { startDate, endDate, selectedChip, selectedType, source, status ->
                    viewModel.filterSelectedChip = selectedChip
                    viewModel.filterStartDate = startDate
                    viewModel.filterEndDate = endDate
                    viewModel.filterSource = source ?: "FALSE"
                    viewModel.filterStatus = status ?: "FALSE"

                    viewModel.getPhotocontrolsList(
                        args.parkId,
                        args.userId,
                        PhotocontrolsListFilter(
                            startDate ?: "FALSE",
                            endDate ?: "FALSE",
                            source ?: "FALSE",
                            status ?: "FALSE"
                        )
                    )
                }) {
                // This trailing lambda clears all filter state back to its unset values and
                // reloads with the default PhotocontrolsListFilter().
                viewModel.filterSelectedChip = null
                viewModel.filterStartDate = null
                viewModel.filterEndDate = null
                viewModel.filterStatus = "FALSE"
                viewModel.filterSource = "FALSE"

                viewModel.getPhotocontrolsList(
                    args.parkId,
                    args.userId,
                    PhotocontrolsListFilter()
                )
            }
        }

        // Init list
        binding.photocontrolsListRecycler.setHasFixedSize(true)
        // Tapping an item routes by its status string: "1" opens the detail screen with its title,
        // "0" opens the passing screen, and any other status does nothing.
        binding.photocontrolsListRecycler.layoutManager = LinearLayoutManager(context)
        adapter = PhotocontrolsListAdapter(PhotocontrolsListItemClickListener { item ->
            if (item.status == "1") {
                findNavController().navigate(
                    PhotocontrolsListFragmentDirections.toPhotocontrolDetailFragment(
                        PhotocontrolDetailArgs(
                            parkId = args.parkId,
                            userId = args.userId,
                            photocontrolId = item.photo_control_id,
                            title = item.title
                        )
                    )
                )
            } else if (item.status == "0") {
                findNavController().navigate(
                    PhotocontrolsListFragmentDirections.toPhotocontrolPassingFragment(
                        PhotocontrolPassingArgs(
                            parkId = args.parkId,
                            userId = args.userId,
                            photocontrolId = item.photo_control_id
                        )
                    )
                )
            }
        })
        binding.photocontrolsListRecycler.adapter = adapter
    }

    private fun observeLoadingChange() {
        // Drives the swipe-refresh spinner from the view model's loading flag; a null value leaves
        // the spinner unchanged.
        viewModel.isLoading.observe(viewLifecycleOwner, { loading ->
            loading?.let {
                binding.swipeRefreshLayout.isRefreshing = loading
            }
        })
    }

}
