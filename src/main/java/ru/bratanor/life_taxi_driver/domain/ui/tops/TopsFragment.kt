/*
 * Shows the tops screen. onCreateView inflates the layout, reads the navigation arguments and
 * reports a screen event. onActivityCreated then builds the repository and TopsViewModel, wires
 * the click handlers and starts observing. setupUI triggers the active-tops request, and three
 * observers turn view-model results into UI: the refresh spinner follows isLoading, the active
 * tops replace the container contents, and a created chat navigates to the chat screen. binding
 * and args must be set in onCreateView before onActivityCreated uses them.
 */
package ru.bratanor.life_taxi_driver.domain.ui.tops

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentTopsBinding
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.TopsArgs
import ru.bratanor.life_taxi_driver.utils.createChatDialog
import ru.bratanor.life_taxi_driver.utils.showOkDialog

class TopsFragment : Fragment() {

    private lateinit var binding: FragmentTopsBinding
    private lateinit var viewModel: TopsViewModel
    private lateinit var args: TopsArgs

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTopsBinding.inflate(inflater, container, false)
        // Throws if the topsArgs argument is absent or null (see TopsFragmentArgs.fromBundle).
        args = TopsFragmentArgs.fromBundle(requireArguments()).topsArgs
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_tops))
        MyTracker.trackEvent(getString(R.string.metrica_screen_tops))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity is cast to AppCompatActivity, so any other host would throw a
        // ClassCastException here.
        val preferences = (activity as AppCompatActivity).getSharedPreferences(
                "preferences", Context.MODE_PRIVATE
        )
        val apiService = ApiService.retrofitApi
        val database = (activity as AppCompatActivity).application.getDatabase()
        val repository = UserRepository.getRepository(apiService, database, preferences)
        repository.resetNewsDetail()
        viewModel = ViewModelProvider(
                this,
                TopsViewModelFactory(
                        repository, args
                )
        ).get(TopsViewModel::class.java)
        // setupUI starts the request before the observers are attached, but LiveData replays its
        // latest value to a new active observer, so an early result is still shown.
        setupUI()
        observeLoadingChange()
        observeCreateChatChange()
        observeActiveTopsChange()
    }

    private fun observeActiveTopsChange() {
        viewModel.activeTops.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Every delivered result ends the loading indicator, whether it succeeded or
                // failed.
                viewModel.stopLoading()
                // A successful result with a null or empty list leaves the container untouched and
                // shows no dialog.
                if (it.success && !it.data.isNullOrEmpty()) {
                    //показываем активные топы вместо надписи об их отсутствии
                    val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
                    it.data.forEach { top ->
                        list.addView(TextView(requireContext()).apply {
                            // Null fields are dropped. For example, a top with a title, no period,
                            // position 3, a value and no prize gives three lines: the title, "№ 3"
                            // and the value.
                            text = listOfNotNull(top.title, top.period, top.position?.let { p -> "№ $p" }, top.value, top.prize)
                                    .joinToString("\n")
                            setPadding(0, 12, 0, 12)
                        })
                    }
                    // Clearing the container first means a repeated delivery replaces the list
                    // instead of stacking a second one.
                    binding.activeTopsContainer.removeAllViews()
                    binding.activeTopsContainer.addView(list)
                } else if (!it.success) {
                    showOkDialog(requireContext(), null, it.message, {}, {})
                }
            }
        })
    }

    private fun setupUI() {
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.createChatMenu.setOnClickListener {
            // The click does nothing until the chat titles have loaded with non-null data.
            viewModel.parkChatTitles.value?.data?.let {
                createChatDialog(
                        requireContext(),
                        layoutInflater,
                        viewModel.parkChatTitles.value!!.data!!
                ) { title ->
                    viewModel.createChat(args.parkId, args.userId, title)
                    // newChatTitle is kept on the view model so the createChat observer can pass
                    // it into ChatArgs after the request returns.
                    viewModel.newChatTitle = title
                }
            }
        }
        viewModel.getActiveTops(args.parkId, args.userId)
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.stopLoading()
                // A success with null data is treated as a failure and shows the message dialog.
                if (it.success && it.data != null) {
                    viewModel.resetCreateChat()
                    val chatArgs = ChatArgs(
                            args.parkId,
                            args.userId,
                            it.data,
                            viewModel.newChatTitle
                    )
                    findNavController().navigate(TopsFragmentDirections.toChatFragment(chatArgs))
                } else {
                    showOkDialog(requireContext(), null, it.message, {}, {})
                    viewModel.resetCreateChat()
                }
            }
        })
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The swipe-refresh spinner mirrors isLoading, and null values are ignored.
                binding.swipeRefreshLayout.isRefreshing = it
            }
        })
    }
}
