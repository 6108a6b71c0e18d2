/*
 * Shows one news item: reads NewsDetailArgs from the fragment arguments, builds a
 * NewsDetailViewModel over UserRepository, and renders what the view model publishes. Taps on
 * confirm-reading or comment call the view model, and the results come back through four LiveData
 * observers that stop loading and then update views, navigate or show an error dialog. The args
 * field is set in onCreateView and read later by the back callback, the click listeners and the
 * observers, so it must be assigned before any of them runs. Back from a screen opened by a
 * notification leads to the bottom navigation screen; otherwise the back stack is popped.
 */
package ru.bratanor.life_taxi_driver.domain.ui.news_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentNewsDetailBinding
import ru.bratanor.life_taxi_driver.domain.models.BottomNavigationArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs
import ru.bratanor.life_taxi_driver.domain.ui.chats_list.ChatsListFragmentDirections
import ru.bratanor.life_taxi_driver.utils.dayText
import ru.bratanor.life_taxi_driver.utils.showOkDialog
import ru.bratanor.life_taxi_driver.utils.showYesNoDialog

class NewsDetailFragment : Fragment() {

    /**
     * View binding for the layout; it is reassigned each time onCreateView runs, so listeners and
     * observers always reach the current view.
     */
    private lateinit var binding: FragmentNewsDetailBinding
    private lateinit var viewModel: NewsDetailViewModel
    /**
     * Assigned in onCreateView; a back press handled before that point would throw because the
     * lateinit property is still unset.
     */
    private lateinit var args: NewsDetailArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and registered with this fragment as lifecycle owner, so it
        // intercepts back only while the fragment is at least started.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (args.isNotification) {
                    // Only the park and user ids come from args; status, totalParks and the empty
                    // strings are fixed values, and isNotification stays true for the next screen.
                    val bottomNavigationArgs = BottomNavigationArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        status = 1,
                        parkName = "",
                        userName = "",
                        domain = "",
                        userPhoto = "",
                        totalParks = 1,
                        isNotification = true
                    )
                    // Navigation resolves this action id against the current destination, so the
                    // bottom navigation action has to be reachable from this screen in the graph.
                    findNavController().navigate(
                        ChatsListFragmentDirections.toBottomNavigationFragment(
                            bottomNavigationArgs
                        )
                    )
                } else {
                    // Not opened from a notification: returns to whichever screen pushed this one.
                    findNavController().popBackStack()
                }
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewsDetailBinding.inflate(inflater, container, false)
        // Safe Args unpacks the bundle; requireArguments throws if the fragment was created
        // without arguments.
        args = NewsDetailFragmentArgs.fromBundle(requireArguments()).newsDetailArgs

        binding.apply {
            // Pull-to-refresh is disabled here, so the spinner only turns on and off through the
            // isLoading observer.
            swipeRefreshLayout.isRefreshing = false
            swipeRefreshLayout.isEnabled = false
            toolbarTitle.text = args.newsTitle
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Private preferences file named "preferences", handed to the repository with the API
        // client and database.
        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            AppCompatActivity.MODE_PRIVATE
        )
        val api = ApiService.retrofitApi
        val database = (activity as AppCompatActivity).application.getDatabase()
        val repository = UserRepository.getRepository(api, database, sharedPreferences)
        // Runs every time the activity is created, before the view model is obtained.
        repository.resetChatMessagesList()
        // The factory gets args so the view model is built for this news item; ViewModelProvider
        // scoped to the fragment hands back the same instance after a configuration change.
        val viewModelFactory = NewsDetailViewModelFactory(repository, args)
        viewModel = ViewModelProvider(this, viewModelFactory)[NewsDetailViewModel::class.java]

        binding.apply {
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.getNewsDetail(args.parkId, args.userId, args.newsId)
            }
            // Same branching as the system back callback in onCreate, so the toolbar arrow and the
            // back button lead to the same place.
            navigateBackMenu.setOnClickListener {
                if (args.isNotification) {
                    val bottomNavigationArgs = BottomNavigationArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        status = 1,
                        parkName = "",
                        userName = "",
                        domain = "",
                        userPhoto = "",
                        totalParks = 1,
                        isNotification = true
                    )
                    findNavController().navigate(
                        ChatsListFragmentDirections.toBottomNavigationFragment(
                            bottomNavigationArgs
                        )
                    )
                } else {
                    findNavController().popBackStack()
                }
            }
            confirmReadingButton.setOnClickListener {
                // Only the yes answer sends the confirmation; no and cancel just close the dialog.
                showYesNoDialog(
                    requireContext(),
                    title = getString(R.string.f_news_detail_confirmation_title),
                    message = getString(R.string.f_news_detail_confirmation_message),
                    yesClickListener = {
                        viewModel.confirmReadNews(args.parkId, args.userId, args.newsId)
                    },
                    noClickListener = {

                    },
                    onCancelDialog = {

                    }
                )
            }
            commentButton.setOnClickListener {
                // Kept on the view model because the createChat observer reads it as the chat
                // title when the result arrives, after this listener has returned.
                viewModel.newChatTitle = getString(
                    R.string.f_news_detail_comment_create_chat_title,
                    args.newsTitle
                )
                // The chat title is the format string with the news title substituted; the news id
                // links the new chat to this item.
                viewModel.createChat(
                    args.parkId,
                    args.userId,
                    getString(
                        R.string.f_news_detail_comment_create_chat_title,
                        args.newsTitle
                    ),
                    args.newsId
                )
            }
        }

        // Observers are registered with viewLifecycleOwner, so they stop when the view is
        // destroyed and get the latest value again when a new view is created.
        observeLoadingChange()
        observeNewsDetailChange()
        observeConfirmReadNewsChange()
        observeCreateChatChange()

    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { event ->
            event?.let { response ->
                viewModel.stopLoading()
                // A successful response with null data is treated as a failure, because data is
                // used as the chat id.
                if (response.success && response.data != null) {
                    // Reset before navigating, since LiveData hands its last value to a new
                    // observer and a kept success would navigate again when this view is rebuilt.
                    viewModel.resetCreateChat()
                    val chatArgs = ChatArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        chatId = response.data,
                        title = viewModel.newChatTitle
                    )
                    // The chat screen gets the title stored when the comment button was tapped.
                    findNavController().navigate(NewsDetailFragmentDirections.toChatFragment(chatArgs))
                } else {
                    // On failure the server message is shown and the result is reset, so returning
                    // here does not show the dialog again.
                    showOkDialog(
                        requireContext(),
                        message = response.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    viewModel.resetCreateChat()
                }
            }
        }
    }

    private fun observeConfirmReadNewsChange() {
        viewModel.confirmReadNews.observe(viewLifecycleOwner) { event ->
            event?.let { response ->
                viewModel.stopLoading()
                // Success hides the button so reading cannot be confirmed twice; on failure it
                // stays visible for another try.
                binding.confirmReadingButton.isVisible = !response.success
                if (!response.success) {
                    showOkDialog(
                        requireContext(),
                        message = response.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    viewModel.resetConfirmReadNews()
                } else {
                    viewModel.resetConfirmReadNews()
                }
            }
        }
    }

    private fun observeNewsDetailChange() {
        viewModel.newsDetail.observe(viewLifecycleOwner) { event ->
            event?.let { response ->
                viewModel.stopLoading()
                // Success needs both the flag and a non-null body; anything else takes the error
                // branch below.
                if (response.success && response.data != null) {
                    binding.apply {
                        content.isVisible = true
                        errorContainer.isVisible = false
                        // Each known type string selects a background, text colour and label; any
                        // other type leaves the badge views as they were.
                        when(response.data.type) {
                            "news_important" -> {
                                typeBackground.setBackgroundResource(R.drawable.f_n_list_type_news_important_bg)
                                typeText.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.f_n_list_type_news_important_text
                                    )
                                )
                                typeText.text = getString(R.string.f_n_list_type_news_important)
                            }
                            "announcement_important" -> {
                                typeBackground.setBackgroundResource(R.drawable.f_n_list_type_announcement_important_bg)
                                typeText.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.f_n_list_type_announcement_important_text
                                    )
                                )
                                typeText.text = getString(R.string.f_n_list_type_announcement_important)
                            }
                            "offer" -> {
                                typeBackground.setBackgroundResource(R.drawable.f_n_list_type_offer_bg)
                                typeText.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.f_n_list_type_offer_text
                                    )
                                )
                                typeText.text = getString(R.string.f_n_list_type_offer)
                            }
                            "news" -> {
                                typeBackground.setBackgroundResource(R.drawable.f_n_list_type_news_bg)
                                typeText.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.f_n_list_type_news_text
                                    )
                                )
                                typeText.text = getString(R.string.f_n_list_type_news)
                            }
                            "announcement" -> {
                                typeBackground.setBackgroundResource(R.drawable.f_n_list_type_announcement_bg)
                                typeText.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.f_n_list_type_announcement_text
                                    )
                                )
                                typeText.text = getString(R.string.f_n_list_type_announcement)
                            }
                        }
                        // Reports the screen event with the type as a JSON string, for example
                        // {"type": "offer"}, and sends the same type as a map to MyTracker.
                        YandexMetrica.reportEvent(getString(R.string.metrica_screen_news_detail), "{\"type\": \"${response.data?.type}\"}")
                        MyTracker.trackEvent(
                            getString(R.string.metrica_screen_news_detail),
                            mapOf(
                                "type" to response.data?.type
                            )
                        )
                        // The server decides whether confirmation of reading is requested for this
                        // item.
                        confirmReadingButton.isVisible = response.data.confirmation_request
                        createdDate.text = response.data.date.dayText()
                        // The body is HTML rendered in a WebView with an empty base URL and UTF-8
                        // encoding.
                        newsContent.loadDataWithBaseURL("", response.data.text, "text/html", "UTF-8", "");
                        if (response.data.creator_name == null) {
                            // Invisible rather than gone, so the author row keeps its space and
                            // the layout below does not shift.
                            authorLayout.isInvisible = true
                        } else {
                            authorName.text = response.data.creator_name
                        }
                    }
                } else {
                    // Errors are shown twice: once in a dialog and once in the error container
                    // that replaces the content.
                    showOkDialog(
                        requireContext(),
                        message = response.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    binding.apply {
                        content.isVisible = false
                        errorContainer.isVisible = true
                        errorText.text = response.message
                    }
                    // Only failures are reset; a successful detail stays in the LiveData and is
                    // drawn again whenever the view is recreated.
                    viewModel.resetNewsDetail()
                }
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) { event ->
            event?.let {
                // True shows the swipe spinner and false hides it; each observer above calls
                // stopLoading when its response arrives.
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

}
