/*
 * Shows the details of one photocontrol, meaning its user, car, date, source and a list of photos,
 * and lets the driver open a chat from it. Navigation arguments are read in onCreateView. A
 * repository and view model are then built from them in onActivityCreated, and the screen reacts
 * to the view model's LiveData for loading, detail and chat creation. The system back press and
 * the back menu item follow the same rule: when opened from a notification, they navigate to the
 * photocontrols list; otherwise they pop the back stack.
 */
package ru.bratanor.life_taxi_driver.domain.ui.photocontrol_detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.PhotocontrolDetailData
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentPhotocontrolDetailBinding
import ru.bratanor.life_taxi_driver.domain.adapters.PhotocontrolDetailPhotosListAdapter
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolsListArgs
import ru.bratanor.life_taxi_driver.utils.createChatDialog
import ru.bratanor.life_taxi_driver.utils.getCarName
import ru.bratanor.life_taxi_driver.utils.getCarNumber
import ru.bratanor.life_taxi_driver.utils.showOkDialog
import ru.bratanor.life_taxi_driver.utils.timeWithDayText

class PhotocontrolDetailFragment : Fragment() {

    private lateinit var viewModel: PhotocontrolDetailViewModel
    /**
     * Set in onCreateView, and read by the back callback, the view model factory and every
     * request, so none of them may run before onCreateView.
     */
    private lateinit var args: PhotocontrolDetailArgs

    private lateinit var binding: FragmentPhotocontrolDetailBinding

    private lateinit var adapter: PhotocontrolDetailPhotosListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this fragment as owner ties the callback to the fragment's lifecycle, so it only
        // intercepts back presses while the fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Opened from a notification: go to the photocontrols list instead of popping
                    if (args.isNotification) {
                        val newArgs = PhotocontrolsListArgs(
                            args.parkId,
                            args.userId,
                            true
                        )
                        findNavController().navigate(
                            PhotocontrolDetailFragmentDirections.toPhotocontrolsListFragment(
                                newArgs
                            )
                        )
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhotocontrolDetailBinding.inflate(inflater, container, false)

        args = PhotocontrolDetailFragmentArgs.fromBundle(requireArguments()).photocontrolDetailArgs

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The repository is assembled from shared preferences, the Retrofit API and the app
        // database.
        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val api = ApiService.retrofitApi
        val database = (activity as AppCompatActivity).application!!.getDatabase()
        val repository = UserRepository.getRepository(api, database, sharedPreferences)

        // With this fragment as owner, the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(
            this,
            PhotocontrolDetailViewModelFactory(repository, args)
        ).get(
            PhotocontrolDetailViewModel::class.java
        )

        setupUI()

        observeLoadingChange()
        observePhotocontrolDetailChange()
        observeCreateChatChange()
    }

    private fun setupUI() {
        // Same branching as the system back callback in onCreate; keep both in step.
        binding.navigateBackMenu.setOnClickListener {
            if (args.isNotification) {
                val newArgs = PhotocontrolsListArgs(
                    args.parkId,
                    args.userId,
                    true
                )
                findNavController().navigate(
                    PhotocontrolDetailFragmentDirections.toPhotocontrolsListFragment(
                        newArgs
                    )
                )
            } else {
                findNavController().popBackStack()
            }
        }

        binding.createChatMenu.setOnClickListener {
            val response = viewModel.parkChatTitles.value
            // Does nothing until chat titles have been loaded, so the dialog is never opened with
            // no titles to choose from.
            if (response?.data == null) {
                return@setOnClickListener
            }

            createChatDialog(
                requireContext(),
                layoutInflater,
                viewModel.parkChatTitles.value!!.data!!
            ) { text ->
                viewModel.createChat(
                    args.parkId,
                    args.userId,
                    text
                )
                // Kept in the view model so that observeCreateChatChange can put the chosen title
                // into ChatArgs once the response arrives.
                viewModel.newChatTitle = text
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is then driven by the isLoading observer, and stopped when a
            // detail response arrives.
            viewModel.getPhotocontrolDetail(
                args.parkId,
                args.userId,
                args.photocontrolId
            )
        }

        binding.photosRecycler.apply {
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(requireContext())

            // Qualified with this@ because, inside apply, a bare adapter refers to the
            // RecyclerView's own property; the field is needed later by submitList.
            this@PhotocontrolDetailFragment.adapter = PhotocontrolDetailPhotosListAdapter()
            adapter = this@PhotocontrolDetailFragment.adapter
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // A null loading value leaves the spinner as it is.
            it?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        })
    }

    private fun observePhotocontrolDetailChange() {
        viewModel.photocontrolDetail.observe(viewLifecycleOwner, Observer { response ->
            response?.let {
                // Called before the success check, so loading stops on both error and success.
                viewModel.stopLoading()

                if (!it.success || it.data == null) {
                    showOkDialog(requireContext(), message = it.message, okClickListener = {}, onCancelDialog = {})
                    binding.content.visibility = View.GONE
                    binding.errorContainer.visibility = View.VISIBLE
                    binding.errorText.text = it.message
                    // LiveData hands its last value to each new observer, for example after the
                    // view is recreated, so the handled error response is reset here.
                    viewModel.resetPhotocontrolDetail()
                    return@Observer
                }

                binding.content.visibility = View.VISIBLE
                binding.errorContainer.visibility = View.GONE

                updateUI(it.data)

                // The photos list goes to the adapter; the header fields are filled by updateUI.
                adapter.submitList(it.data.photos)
            }
        })
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner, Observer { response ->
            response?.let {
                viewModel.stopLoading()

                if (!it.success || it.data == null) {
                    showOkDialog(requireContext(), message = it.message, okClickListener = {}, onCancelDialog = {})
                    viewModel.resetCreateChat()
                    return@Observer
                }

                // Reset before navigating, because LiveData replays its latest value; keeping the
                // response could navigate to the chat again when this screen is shown anew.
                viewModel.resetCreateChat()
                // Built from the ids in args, the returned data and the title saved when the
                // dialog was confirmed.
                val newArgs = ChatArgs(
                    args.parkId,
                    args.userId,
                    it.data,
                    viewModel.newChatTitle
                )
                findNavController().navigate(
                    PhotocontrolDetailFragmentDirections.toChatFragment(
                        newArgs
                    )
                )
            }
        })
    }

    /**
     * Fills the header views from one detail response; car name and number are both derived from
     * data.car.
     */
    private fun updateUI(data: PhotocontrolDetailData) {
        binding.user.text = data.user
        binding.carName.text = getCarName(data.car)
        binding.carNumber.text = getCarNumber(data.car)
        binding.datetime.text = timeWithDayText(data.date)
        // The creator is inserted into a formatted string resource rather than shown raw.
        binding.source.text = getString(
            R.string.f_photocontrol_detail_source,
            data.creator
        )
    }
}
