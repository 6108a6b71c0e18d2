/*
 * Shows a driver's list of park chats and keeps it current by asking the ViewModel for a fresh
 * list every ten seconds while the screen is resumed, on pull-to-refresh and whenever the date
 * filter changes. Each LiveData emission of the list passes through a local, case-insensitive text
 * search before it reaches the adapter, so polling results and typing in the search box both end
 * in the same filtering path. Tapping a row, or a successful chat creation, navigates to the chat
 * screen with a ChatArgs built from the item or from the stored new title. Back navigation either
 * returns to the bottom-navigation screen or pops the stack, depending on whether the screen was
 * opened from a notification.
 */
package ru.bratanor.life_taxi_driver.domain.ui.chats_list

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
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
import ru.bratanor.life_taxi_driver.data.remote.models.ChatCreateResponse
import ru.bratanor.life_taxi_driver.data.remote.models.ChatsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.ChatsListItem
import ru.bratanor.life_taxi_driver.data.remote.models.ChatsListResponse
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentChatsListBinding
import ru.bratanor.life_taxi_driver.domain.adapters.ChatsListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.ChatsListItemListener
import ru.bratanor.life_taxi_driver.domain.models.BottomNavigationArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatsListArgs
import ru.bratanor.life_taxi_driver.utils.createChatDialog
import ru.bratanor.life_taxi_driver.utils.createFilterDialog
import ru.bratanor.life_taxi_driver.utils.hideKeyboard
import ru.bratanor.life_taxi_driver.utils.showOkDialog

class ChatsListFragment : Fragment() {
    private lateinit var viewModel: ChatsListViewModel
    private lateinit var binding: FragmentChatsListBinding
    /**
     * Read from the fragment arguments in onCreateView, so the back callback and every listener
     * may use it only after the view is created.
     */
    private lateinit var args: ChatsListArgs
    private lateinit var adapter: ChatsListAdapter
    /**
     * Bound to the main looper, so each polling run and its UI effects happen on the main thread.
     */
    private val chatsListHandler = Handler(Looper.getMainLooper())
    /**
     * Only the first polling run passes true to getChatsList; every later tick passes false.
     */
    private var isFirstUpdate = true
    /**
     * Self-rescheduling poller: each run requests the list with the filter dates stored in the
     * ViewModel, then posts itself again after UPDATE_CHATS_LIST_INTERVAL.
     */
    private val chatsListUpdater = object : Runnable {
        override fun run() {
            try {
                // An unset start or end date is sent as the literal "FALSE" rather than null.
                viewModel.getChatsList(
                    args.parkId, args.userId,
                    isFirstUpdate,
                    ChatsListFilter(
                        viewModel.filterStartDate ?: "FALSE",
                        viewModel.filterEndDate ?: "FALSE"
                    )
                )
                isFirstUpdate = false
            } finally {
                // Rescheduling sits in finally, so the next tick is still posted when the request
                // call throws.
                chatsListHandler.postDelayed(this, UPDATE_CHATS_LIST_INTERVAL)
            }
        }
    }

    /**
     * Runs one request at once on the calling thread rather than waiting a full interval, and that
     * run queues the next tick.
     */
    private fun startUpdatingChatsList() {
        chatsListUpdater.run()
    }

    private fun stopUpdatingChatsList() {
        // Removes every pending tick of this runnable; a request already handed to the ViewModel
        // is not cancelled.
        chatsListHandler.removeCallbacks(chatsListUpdater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so this back handler is active only
        // while the fragment is at least started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Reads args when back is pressed, which is after onCreateView has set it; a
                    // notification entry goes to the bottom-navigation screen instead of popping
                    // to whatever launched the notification.
                    if (args.isNotification) {
                        val bottomNavigationArgs = BottomNavigationArgs(
                            args.parkId,
                            args.userId,
                            1,
                            null,
                            null,
                            "",
                            "",
                            "",
                            1,
                            true
                        )
                        findNavController().navigate(
                            ChatsListFragmentDirections.toBottomNavigationFragment(
                                bottomNavigationArgs
                            )
                        )
                    } else
                        findNavController().popBackStack()
                }

            })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated here and reused by setupUI and the observers, which must not run before this.
        binding = FragmentChatsListBinding.inflate(inflater, container, false)
        args = ChatsListFragmentArgs.fromBundle(requireArguments()).chatsListArgs
        // Reports the same screen-view event name to both analytics SDKs each time the view is
        // created.
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_chats_list))
        MyTracker.trackEvent(getString(R.string.metrica_screen_chats_list))

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val preferences: SharedPreferences =
            (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // The repository is built from the shared retrofit API, the app database and the private
        // "preferences" store.
        val repository = UserRepository.getRepository(
            ApiService.retrofitApi,
            (activity as AppCompatActivity).application.getDatabase(), preferences
        )
        repository.resetChatFragment()
        // The factory receives args, so the ViewModel is created with the same navigation
        // arguments the fragment uses.
        val viewModelFactory = ChatsListViewModelFactory(repository, args)
        // Scoped to this fragment, so filter dates, search text and the loaded list persist across
        // view recreation.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[ChatsListViewModel::class.java]

        // setupUI must come before the observers because it creates adapter, which the chats-list
        // observer calls submitList on.
        setupUI()
        observeChatsListChange()
        observeLoadingChange()
        observeCreateChatChange()
    }

    override fun onResume() {
        super.onResume()
        // Polling is tied to the resumed state; together with onPause this keeps at most the
        // visible screen issuing periodic requests.
        startUpdatingChatsList()
    }

    override fun onPause() {
        super.onPause()
        stopUpdatingChatsList()

    }

    private fun setupUI() {
        binding.apply {
            // A manual refresh asks for the list with true and the current filter, then starts the
            // poller, which issues another request immediately.
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.getChatsList(
                    args.parkId, args.userId, true,
                    ChatsListFilter(
                        viewModel.filterStartDate ?: "FALSE",
                        viewModel.filterEndDate ?: "FALSE"
                    )
                )
                startUpdatingChatsList()
            }
            // Same routing as the system back callback in onCreate.
            navigateBackMenu.setOnClickListener {
                if (args.isNotification) {
                    val bottomNavigationArgs = BottomNavigationArgs(
                        args.parkId,
                        args.userId,
                        1,
                        null,
                        null,
                        "",
                        "",
                        "",
                        1,
                        true
                    )
                    findNavController().navigate(
                        ChatsListFragmentDirections.toBottomNavigationFragment(
                            bottomNavigationArgs
                        )
                    )
                } else
                    findNavController().popBackStack()
            }
            createChatButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Does nothing until park chat titles have loaded with non-null data, so the
                    // dialog is never opened with an empty source.
                    viewModel.parkChatTitles.value?.let { listResponse ->
                        if (listResponse.data == null) return
                        createChatDialog(
                            requireContext(), layoutInflater,
                            titles = viewModel.parkChatTitles.value!!.data!!,
                            createChat = { selectedChatTitle ->
                                viewModel.createChat(args.parkId, args.userId, selectedChatTitle)
                                viewModel.newChatTitle = selectedChatTitle
                            }
                        )
                    }
                }

            })
            filterMenu.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The dialog is seeded with the stored chip and dates so it reopens showing
                    // the current filter.
                    createFilterDialog(
                        requireContext(), layoutInflater,
                        selectedChip = viewModel.filterSelectedChip,
                        startDate = viewModel.filterStartDate,
                        endDate = viewModel.filterEndDate,
                        applyFilter = {startDate, endDate, selectedChip, _, _, _ ->
                            viewModel.filterSelectedChip = selectedChip
                            viewModel.filterStartDate = startDate
                            viewModel.filterEndDate = endDate
                            viewModel.getChatsList(
                                args.parkId, args.userId, true,
                                ChatsListFilter(
                                    startDate ?: "FALSE",
                                    endDate ?: "FALSE"
                                )
                            )
                        },
                        resetFilter = {
                            viewModel.filterSelectedChip = null
                            viewModel.filterStartDate = null
                            viewModel.filterEndDate = null
                            viewModel.getChatsList(
                                args.parkId, args.userId, true,
                                ChatsListFilter()
                            )
                        })
                }

            })
            chatsListRecycler.setHasFixedSize(true)
            chatsListRecycler.layoutManager = LinearLayoutManager(requireContext())
            // Items with a null or empty title open the chat under a localized placeholder title
            // instead.
            adapter = ChatsListAdapter(ChatsListItemListener { chatsListItem ->
                val chatArgs = ChatArgs(
                    args.parkId,
                    args.userId,
                    chatsListItem.chat_id,
                    if (chatsListItem.title.isNullOrEmpty()) getString(R.string.f_chats_list_item_no_title) else chatsListItem.title,
                    chatsListItem.status
                )
                findNavController().navigate(ChatsListFragmentDirections.toChatFragment(chatArgs))
            })
            chatsListRecycler.adapter = adapter

            searchText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Saved so the next polling result is filtered by the same query.
                    viewModel.searchText = s.toString()
                    // A null result means no list has loaded yet, in which case the visible state
                    // is left unchanged.
                    getFilteredChatsList(s.toString())?.let { chatsList ->
                        if (chatsList.isEmpty()) {
                            noItemsText.visibility = View.VISIBLE
                            chatsListRecycler.visibility = View.GONE
                        } else {
                            noItemsText.visibility = View.GONE
                            chatsListRecycler.visibility = View.VISIBLE
                            adapter.submitList(chatsList)
                        }
                    }
                }
            })
            searchText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the keyboard's search action is consumed; other actions return false so
                    // default handling continues.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        (activity as AppCompatActivity).hideKeyboard()
                        viewModel.searchText = searchText.text.toString()
                        getFilteredChatsList(searchText.text.toString())
                        return true
                    }
                    return false
                }
            })
            searchText.setOnTouchListener(object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Returning true consumes the tap that cleared the text; any other touch
                    // returns false so normal focus and cursor handling still occur.
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Touch on the trailing drawable clears the search text
                        if (event.rawX >= (v.right - searchText.compoundDrawables[2].bounds.width())) {
                            searchText.setText("")
                            return true
                        }
                    }
                    return false
                }
            })
        }
    }

    private fun observeCreateChatChange() {
        // Handles one create-chat result: success with an id opens the new chat, anything else
        // shows the server message.
        viewModel.createChat.observe(viewLifecycleOwner, object : Observer<ChatCreateResponse> {
            override fun onChanged(value: ChatCreateResponse?) {
                value?.let { response ->
                    viewModel.stopLoading()
                    // Resetting before navigating clears the stored response, so this observer
                    // does not reopen the chat when it is attached again.
                    if (response.success && response.data != null) {
                        viewModel.resetCreateChat()
                        val chatArgs = ChatArgs(
                            args.parkId,
                            args.userId,
                            response.data,
                            viewModel.newChatTitle
                        )
                        findNavController().navigate(
                            ChatsListFragmentDirections.toChatFragment(
                                chatArgs
                            )
                        )
                    } else {
                        showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
                        viewModel.resetCreateChat()
                    }
                }
            }
        })
    }

    /**
     * Keeps an item when the query occurs, ignoring case, in its title, creator, target or
     * responsible name, last-message time or date; a null title counts as a match, and an empty
     * query keeps every item. Example: query "park", title "Fuel", creator_name "Park office"
     * gives containTitle false, then containCreatorName true, so the item is added.
     */
    private fun getFilteredChatsList(filterQuery: String): List<ChatsListItem>? {
        viewModel.chatsList.value?.let { chatsListResponse ->
            chatsListResponse.data?.list?.let { chatsList ->
                val list = ArrayList<ChatsListItem>()
                chatsList.forEach {
                    val containTitle = it.title?.contains(filterQuery, true) ?: true
                    val containCreatorName =
                        containTitle || it.creator_name?.contains(filterQuery, true) == true
                    val containTargetName =
                        containCreatorName || it.target_name?.contains(filterQuery, true) == true
                    val containResponsibleName =
                        containTargetName || it.responsible_name?.contains(filterQuery, true) == true
                    val containLastMessageDate =
                        containResponsibleName ||
                                it.last_message_dateTime?.contains(filterQuery, true) == true
                    // date is matched directly because it is non-nullable, unlike the other
                    // fields.
                    if (containLastMessageDate || it.date.contains(
                            filterQuery,
                            true
                        )
                    )
                        list.add(it)

                }
                return list
            }
        }
        // Null when no response or no list has loaded, which callers treat as "leave the screen as
        // it is".
        return null
    }

    private fun observeChatsListChange() {
        // Every list emission, whether from polling, refresh or a filter change, stops the loading
        // state and is re-filtered by the saved search text.
        viewModel.chatsList.observe(viewLifecycleOwner, object : Observer<ChatsListResponse> {
            override fun onChanged(value: ChatsListResponse?) {
                value?.let { response ->
                    viewModel.stopLoading()
                    if (response.success && response.data != null) {
                        getFilteredChatsList(viewModel.searchText)?.let { chatsList ->
                            if (chatsList.isEmpty()) {
                                binding.noItemsText.visibility = View.VISIBLE
                                binding.chatsListRecycler.visibility = View.GONE
                            } else {
                                binding.noItemsText.visibility = View.GONE
                                binding.chatsListRecycler.visibility = View.VISIBLE

                                adapter.submitList(chatsList)
                            }

                        }
                    } else {
                        // On failure polling stops until the next onResume or pull-to-refresh, and
                        // the stored list is reset after the message is shown.
                        showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
                        stopUpdatingChatsList()
                        viewModel.resetChatsList()
                    }
                }
            }
        })
    }

    private fun observeLoadingChange() {
        // Mirrors the ViewModel's loading flag onto the swipe indicator; a null emission leaves
        // the indicator as it is.
        viewModel.isLoading.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean?) {
                value?.let { it ->
                    binding.swipeRefreshLayout.isRefreshing = it
                }
            }
        })
    }

    companion object{
        /**
         * Delay in milliseconds between polling ticks.
         */
        private const val UPDATE_CHATS_LIST_INTERVAL = 10000L // 10 seconds interval
    }

}
