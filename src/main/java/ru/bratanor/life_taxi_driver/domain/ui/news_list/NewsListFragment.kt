/*
 * Shows a park's news list for a driver and lets them pull to refresh, open an item, go back or
 * start a new chat. onCreateView inflates the binding, reads the navigation arguments and reports
 * a screen event to two analytics libraries. onActivityCreated then builds the repository and view
 * model, wires the listeners and registers the observers, so it relies on args already being set.
 * Each observer reacts to a view-model LiveData value: a non-null response stops loading, then
 * updates the screen, navigates or shows a dialog.
 */
package ru.bratanor.life_taxi_driver.domain.ui.news_list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentNewsListBinding
import ru.bratanor.life_taxi_driver.domain.adapters.NewsListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.NewsListItemClickListener
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsListArgs
import ru.bratanor.life_taxi_driver.utils.createChatDialog
import ru.bratanor.life_taxi_driver.utils.showOkDialog

class NewsListFragment: Fragment() {
    private lateinit var binding: FragmentNewsListBinding
    lateinit var viewModel: NewsListViewModel
    lateinit var args: NewsListArgs
    private lateinit var adapter: NewsListAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsListBinding.inflate(inflater, container, false)

        // Must be set here, before onActivityCreated and the click handlers read it; reading the
        // lateinit field earlier would throw.
        args = NewsListFragmentArgs.fromBundle(requireArguments()).newsListArgs

        YandexMetrica.reportEvent(getString(R.string.metrica_screen_news_list))
        MyTracker.trackEvent(getString(R.string.metrica_screen_news_list))

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)

        val retrofitApi = ApiService.retrofitApi
        val application = (activity as AppCompatActivity).application
        val database = getDatabase(application)
        val repository = UserRepository.getRepository(retrofitApi, database, sharedPreferences)
        repository.resetNewsDetail()

        val factory = NewsListViewModelFactory(repository, args)
        // The provider is scoped to this fragment, so the same view model survives configuration
        // changes and the factory, with its args, is used only on first creation.
        viewModel = ViewModelProvider(this, factory).get(NewsListViewModel::class.java)

        // Reloads with the same park and user ids; the spinner is turned off again through
        // isLoading once a response arrives.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getNewsList(args.parkId, args.userId)
        }

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // Leaves the listener while the chat titles or their data are still null, which guards
            // the double-bang accesses on the next line.
            viewModel.parkChatTitles.value?.data ?: return@setOnClickListener
            createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value!!.data!!) {
                    chatTitle ->
                viewModel.createChat(args.parkId, args.userId, chatTitle)
                // Kept on the view model so observeCreateChatChange can put the chosen title into
                // ChatArgs when the create-chat response is observed.
                viewModel.newChatTitle = chatTitle
            }
        }

        setupRecycler()
        observeLoadingChange()
        observeNewsListChange()
        observeCreateChatChange()
    }

    private fun setupRecycler() {
        binding.newsListRecycler.setHasFixedSize(true)
        binding.newsListRecycler.layoutManager = LinearLayoutManager(context)
        adapter = NewsListAdapter(NewsListItemClickListener {
            // In its own initializer the local args is not yet in scope, so args.parkId and
            // args.userId read the fragment's field.
            val args = NewsDetailArgs(args.parkId, args.userId, it.news_id, it.title)
            findNavController().navigate(NewsListFragmentDirections.toNewsDetailFragment(args))
        })
        binding.newsListRecycler.adapter = adapter
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner, Observer { response ->
            if (response != null) {
                // Runs before the success check so the refresh indicator clears on failure as well
                // as on success.
                viewModel.stopLoading()
                if (response.success && response.data != null) {
                    // LiveData hands its last value to each new observer, so clearing it before
                    // navigating stops a return to this screen from opening the chat again.
                    viewModel.resetCreateChat()

                    val chatArgs = ChatArgs(args.parkId, args.userId, response.data, viewModel.newChatTitle)

                    findNavController().navigate(NewsListFragmentDirections.toChatFragment(chatArgs))
                } else {
                    showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
                    viewModel.resetCreateChat()
                }
            }
        })
    }

    private fun observeNewsListChange() {
        viewModel.newsList.observe(viewLifecycleOwner, Observer { response ->
            if (response != null) {
                viewModel.stopLoading()
                if (response.success && response.data != null) {
                    // An empty list only shows the placeholder; the adapter keeps whatever list it
                    // was given before.
                    if (response.data.list.isEmpty()) {
                        binding.noItemsContainer.visibility = View.VISIBLE
                        viewModel.resetNewsList()
                    } else {
                        binding.noItemsContainer.visibility = View.GONE
                        adapter.submitList(response.data.list)
                    }
                } else {
                    showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
                    // Clearing the failed response keeps the dialog from reappearing when the view
                    // is recreated and observes again.
                    viewModel.resetNewsList()
                }
            }
        })
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // isRefreshing needs a non-null Boolean, so a null loading value is ignored.
            if (it != null) {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        })
    }
}
