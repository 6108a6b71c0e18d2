/*
 * Lists the driver's parks (cabinets) and lets the driver enter one after a terms-acceptance
 * bottom sheet. The view model fetches the list; observers react to the list, logout and loading
 * LiveData, and the recycler shows the list filtered by the search text. The acceptance flags live
 * in the "preferences" SharedPreferences, keyed by the cabinet id and by the user id. Every entry
 * path (a tap, a single-park list, or a notification) goes through showTermsDialog and then writes
 * both flags. The calls run in a fixed order: onCreateView must set binding and args before
 * onActivityCreated reads them, and setupRecycler must create the adapter before any list emission
 * reaches filterParksList.
 */
package ru.bratanor.life_taxi_driver.domain.ui.parks_list

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.google.firebase.messaging.FirebaseMessaging
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.ParksListItem
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentParksListBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutConfirmTermsAndConditionsBinding
import ru.bratanor.life_taxi_driver.domain.adapters.ParksListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.ParksListItemClickListener
import ru.bratanor.life_taxi_driver.domain.models.BottomNavigationArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.ParksListArgs
import ru.bratanor.life_taxi_driver.domain.models.PhotocontrolPassingArgs
import ru.bratanor.life_taxi_driver.utils.hideKeyboard
import ru.bratanor.life_taxi_driver.utils.setAppResume
import ru.bratanor.life_taxi_driver.utils.setHtmlText
import ru.bratanor.life_taxi_driver.utils.showOkDialog
import ru.bratanor.life_taxi_driver.utils.showYesNoDialog

class ParksListFragment : Fragment() {


    private lateinit var args: ParksListArgs
    private lateinit var binding: FragmentParksListBinding
    private lateinit var viewModel: ParksListViewModel
    private lateinit var adapter: ParksListAdapter
    private lateinit var sharedPrefs: SharedPreferences
    private lateinit var userRepository: UserRepository
    /**
     * Guards savePushToken so the FCM token is sent once per fragment instance, even though the
     * list observer fires again on every refresh or refetch.
     */
    private var isSavedPushTokens: Boolean = false
    /**
     * Stops the notification deep link from firing a second time when the view is rebuilt for the
     * same instance, for example on return from the back stack, where savedInstanceState is also
     * null.
     */
    private var isNotificationHandled: Boolean = false

    /**
     * Replaces the default back action with a confirm-exit dialog; on a yes, the park detail is
     * reset and the activity finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showYesNoDialog(
                    requireContext(),
                    getString(R.string.exit_app_title),
                    getString(R.string.exit_app_description),
                    {
                        YandexMetrica.reportEvent(getString(R.string.metrica_event_exit_app))
                        MyTracker.trackEvent(getString(R.string.metrica_event_exit_app))
                        viewModel.resetParksListParkDetail()
                        (activity as AppCompatActivity).finish()
                        setAppResume(false)
                    },
                    {},
                    {}
                )
            }
        }
        // Passing the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed, so other screens keep normal back behaviour.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentParksListBinding.inflate(inflater, container, false)
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_parks_list))
        MyTracker.trackEvent(getString(R.string.metrica_screen_parks_list))
        // Args are read here because onActivityCreated, which runs later, depends on
        // args.isNotification and args.notificationBundle.
        args = ParksListFragmentArgs.fromBundle(requireArguments()).args
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The same preferences hold the stored token, access code and phone number cleared on
        // logout, and the per-cabinet and per-user acceptance flags read by showTermsDialog.
        sharedPrefs =
            (activity as AppCompatActivity).getSharedPreferences("preferences", AppCompatActivity.MODE_PRIVATE)

        val userRepository = UserRepository.getRepository(ApiService.retrofitApi,
            (this.activity as AppCompatActivity).application!!.getDatabase(), sharedPrefs)

        userRepository.resetParksListFragment()

        // Kept in a field so onDestroy and savePushToken can reach the repository after this
        // method returns.
        this.userRepository = userRepository

        val viewModelFactory = ParksListViewModelFactory(userRepository)

        // The view model is scoped to this fragment, so its LiveData outlive view recreation and
        // the observers below get the last value again.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ParksListViewModel::class.java)


        // A null savedInstanceState excludes a restore after a configuration change, and the flag
        // excludes a rebuilt view on the same instance, so the notification is acted on only once.
        if (args.isNotification && !isNotificationHandled && savedInstanceState == null) {
            isNotificationHandled = true
            navigateNotification()
        }

        searchFilterListener()
        // Must run before the observers are attached, because filterParksList uses the lateinit
        // adapter.
        setupRecycler()

        // Runs on each view creation; the result comes back through observeParksListChange, not as
        // a return value.
        viewModel.fetchParksList()


        binding.toolbarMenu.setOnClickListener {

            val popup = PopupMenu(requireContext(), binding.toolbarMenu, 0, 0, R.style.popupOverflowMenu)
            popup.inflate(R.menu.f_parks_list_menu)

            popup.setOnMenuItemClickListener {

                when (it.itemId) {

                    R.id.exit -> {
                        // Logout first fetches the current FCM token and passes it to killAuth;
                        // the server reply arrives through observeKillAuthChange.
                        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->

                            if (!task.isSuccessful) {
                                showOkDialog(requireContext(), null, getString(R.string.f_a_code_cannot_exit), {}, {})
                                return@addOnCompleteListener
                            }


                            // A successful task with a null token gets the same cannot-exit dialog
                            // as a failed task.
                            task.result?.let { token ->
                                viewModel.killAuth(token)
                            } ?: showOkDialog(requireContext(), null, getString(R.string.f_a_code_cannot_exit), {}, {})
                        }

                        return@setOnMenuItemClickListener true
                    }
                }

                // Menu items other than exit are left unconsumed.
                return@setOnMenuItemClickListener false
            }

            popup.show()
        }

        // Only triggers a refetch; the spinner is turned off by the isLoading observer.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.fetchParksList()
        }

        observeKillAuthChange()
        observeParksListChange()
        observeLoadingChange()
    }

    /**
     * Supports three event types: news, chats and photo_control, and ignores any other. Each
     * branch builds a placeholder ParksListItem that carries only the cabinet id and user id,
     * since showTermsDialog checks acceptance flags by those two ids. The `!!` operators throw if
     * the bundle or a needed field is null.
     */
    private fun navigateNotification() {
        if (args.notificationBundle?.eventType == "news") {

            showTermsDialog(ParksListItem(
                args.notificationBundle?.cabinetId!!,
                "",
                args.notificationBundle?.userId!!,
                "",
                "",
                "",
                "",
                1,
                "",
                "")) {

                val newsArgs = NewsDetailArgs(
                    args.notificationBundle?.cabinetId!!,
                    args.notificationBundle?.userId!!,
                    args.notificationBundle?.newsId!!,
                    args.notificationBundle?.title!!,
                    true
                )

                // Writing both flags means the next showTermsDialog for these ids calls onAccept
                // at once, without the sheet.
                sharedPrefs
                    .edit()
                    .putBoolean(args.notificationBundle?.cabinetId!!, true)
                    .putBoolean(args.notificationBundle?.userId!!, true)
                    .apply()

                findNavController().navigate(ParksListFragmentDirections.toNewsDetailFragment(newsArgs))
            }

        } else if (args.notificationBundle?.eventType == "chats") {
            showTermsDialog(ParksListItem(
                args.notificationBundle?.cabinetId!!,
                "",
                args.notificationBundle?.userId!!,
                "",
                "",
                "",
                "",
                1,
                "",
                "")) {

                val chatArgs = ChatArgs(
                    args.notificationBundle?.cabinetId!!,
                    args.notificationBundle?.userId!!,
                    args.notificationBundle?.chatId!!,
                    args.notificationBundle?.title!!,
                    1,
                    true
                )

                sharedPrefs
                    .edit()
                    .putBoolean(args.notificationBundle?.cabinetId!!, true)
                    .putBoolean(args.notificationBundle?.userId!!, true)
                    .apply()

                findNavController().navigate(ParksListFragmentDirections.toChatFragment(chatArgs))
            }

        } else if (args.notificationBundle?.eventType == "photo_control") {

            showTermsDialog(ParksListItem(
                args.notificationBundle?.cabinetId!!,
                "",
                args.notificationBundle?.userId!!,
                "",
                "",
                "",
                "",
                1,
                "",
                "")) {

                val photoArgs = PhotocontrolPassingArgs(
                    args.notificationBundle?.cabinetId!!,
                    args.notificationBundle?.userId!!,
                    args.notificationBundle?.photocontrolId!!,
                    true
                )

                sharedPrefs
                    .edit()
                    .putBoolean(args.notificationBundle?.cabinetId!!, true)
                    .putBoolean(args.notificationBundle?.userId!!, true)
                    .apply()

                findNavController().navigate(ParksListFragmentDirections.toPhotocontrolPassingFragment(photoArgs))
            }
        }
    }


    /**
     * On a successful logout it overwrites the stored token, access code and phone number with
     * empty strings and goes to phone input. A failure shows the cannot-exit dialog instead.
     */
    private fun observeKillAuthChange() {
        viewModel.killVerificationAuth.observe(viewLifecycleOwner, {

            it?.let { response ->
                viewModel.stopLoading()

                if (response.success) {
                    YandexMetrica.reportEvent(getString(R.string.metrica_event_exit_account))
                    MyTracker.trackEvent(getString(R.string.metrica_event_exit_account))
                    viewModel.resetParksListParkDetail()

                    sharedPrefs
                        .edit()
                        .putString("token", "")
                        .putString("access_code", "")
                        .putString("phone_number", "")
                        .apply()

                    findNavController().navigate(ParksListFragmentDirections.toInputPhoneNumberFragment())

                } else {
                    showOkDialog(requireContext(), null, getString(R.string.f_a_code_cannot_exit), {}, {})
                }

                // Clears the LiveData so the same response is not handled again when an observer
                // attaches to a new view.
                viewModel.resetKillAuth()
            }
        })
    }

    private fun searchFilterListener() {
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Filters on every edit, so the list follows the typed text without pressing search.
            override fun afterTextChanged(s: Editable?) {
                filterParksList(s.toString())
            }
        })

        binding.searchText.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                // The keyboard's search action also hides the keyboard; any other action returns
                // false, so default handling goes on.
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideKeyboard(activity as AppCompatActivity)
                    filterParksList(binding.searchText.text.toString())

                    true
                }
                else -> false
            }
        }

        // Tapping the right-hand drawable clears the search field
        binding.searchText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables[2] is the right drawable; a release counts as a clear tap when
                // its x is within that drawable's width of the view's right edge. Example: right =
                // 1000 and width = 60, so rawX 940 or more clears the text.
                if (event.rawX >= (v.right - binding.searchText.compoundDrawables[2].bounds.width())) {
                    // setText("") fires afterTextChanged, so the full list is shown again.
                    binding.searchText.setText("")
                    return@setOnTouchListener true
                }
            }

            return@setOnTouchListener false
        }
    }


    /**
     * Filters the last fetched response and not the adapter's current list, so a shorter query
     * widens the results again. An item matches if the query is a case-insensitive substring of
     * the cabinet name, user name (checked only when non-null), role name or domain. An empty
     * query matches every item, because contains("") is true. When no response is loaded, null is
     * submitted.
     */
    fun filterParksList(query: String) {
        val filteredList = viewModel.parksList.value?.cabinets?.filter {

            if (it.cabinet_name.contains(query, ignoreCase = true)) {
                return@filter true
            } else if (it.user_name != null && it.user_name.contains(query, ignoreCase = true)) {
                return@filter true
            } else if (it.user_role_name.contains(query, ignoreCase = true)) {
                return@filter true
            } else if (it.domain.contains(query, ignoreCase = true)) {
                return@filter true
            }

            return@filter false
        }

        adapter.submitList(filteredList)
    }

    /**
     * Only a successful, non-empty response hides the empty-state view, saves the push token and
     * reapplies the current search text. A failed response, or a successful one with a null or
     * empty list, shows response.message in a dialog.
     */
    private fun observeParksListChange() {
        viewModel.parksList.observe(viewLifecycleOwner, {

            it?.let { response ->
                viewModel.stopLoading()

                if (response.success && response.cabinets?.isNotEmpty() == true) {
                    if (response.cabinets.isEmpty()) {
                        binding.noItemsContainer.visibility = View.VISIBLE
                    }

                    binding.noItemsContainer.visibility = View.GONE

                    savePushToken()

                    filterParksList(binding.searchText.text.toString())

                    // With exactly one cabinet, the driver is taken into it straight away, through
                    // the same terms gate as a manual tap.
                    if (response.cabinets.size == 1) {
                        showTermsDialog(response.cabinets[0]) {

                            val bottomNavigationArgs = BottomNavigationArgs(
                                response.cabinets[0].cabinet_id,
                                response.cabinets[0].user_id,
                                response.cabinets[0].status,
                                response.cabinets[0].status_text,
                                response.cabinets[0].user_name,
                                response.cabinets[0].domain,
                                response.cabinets[0].user_photo,
                                response.cabinets[0].cabinet_name,
                                viewModel.parksList.value?.cabinets?.size ?: 1
                            )

                            sharedPrefs
                                .edit()
                                .putBoolean(response.cabinets[0].cabinet_id, true)
                                .putBoolean(response.cabinets[0].user_id, true)
                                .apply()

                            // navigate() throws if the action is not valid from the current
                            // destination. The observer can re-emit after the fragment has already
                            // moved on, so the navigation runs only while the parks list is still
                            // current.
                            if (findNavController().currentDestination != null && findNavController().currentDestination?.id == R.id.parksListFragment) {
                                findNavController().navigate(ParksListFragmentDirections.toBottomNavigationFragment(bottomNavigationArgs))
                            }
                        }
                    }

                } else {
                    showOkDialog(requireContext(), null, response.message, {}, {})
                }
            }
        })
    }

    /**
     * Cancels push-token jobs held by the repository; the isInitialized check covers a fragment
     * destroyed before onActivityCreated set the field.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::userRepository.isInitialized) {
            userRepository.cancelSavingPushTokenJobs()
        }
    }

    /**
     * The flag is set before the asynchronous token request, so a second list emission during the
     * request does not start another; a failed or null-token request is not retried on this
     * instance.
     */
    fun savePushToken() {
        if (isSavedPushTokens) return
        isSavedPushTokens = true

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener
            task.result?.let { token ->
                CoroutineScope(Dispatchers.Main).launch {
                    userRepository.savePushToken(token)
                }
            }
        }
    }

    private fun setupRecycler() {
        // Item changes do not resize the RecyclerView itself, so it can skip a full relayout.
        binding.parksListRecycler.setHasFixedSize(true)
        binding.parksListRecycler.layoutManager = LinearLayoutManager(context)
        // Tapping an item runs the terms gate, records acceptance for its cabinet and user ids,
        // then opens the bottom-navigation screen for that park.
        adapter = ParksListAdapter(
            ParksListItemClickListener { parksListItem ->

                showTermsDialog(parksListItem) {
                    val bottomNavigationArgs = BottomNavigationArgs(
                        parksListItem.cabinet_id,
                        parksListItem.user_id,
                        parksListItem.status,
                        parksListItem.status_text,
                        parksListItem.user_name,
                        parksListItem.domain,
                        parksListItem.user_photo,
                        parksListItem.cabinet_name,
                        viewModel.parksList.value?.cabinets?.size ?: 1
                    )

                    sharedPrefs
                        .edit()
                        .putBoolean(parksListItem.cabinet_id, true)
                        .putBoolean(parksListItem.user_id, true)
                        .apply()

                    findNavController().navigate(ParksListFragmentDirections.toBottomNavigationFragment(bottomNavigationArgs))
                }
            }
        )

        binding.parksListRecycler.adapter = adapter
    }

    /**
     * Calls onAccept directly when both flags for the item's cabinet id and user id are true;
     * otherwise it shows a non-dismissable sheet. The sheet is built in both cases. It writes no
     * flags itself; each caller's onAccept does that.
     */
    fun showTermsDialog(parksListItem: ParksListItem, onAccept: () -> Unit) {
        hideKeyboard(activity as AppCompatActivity)

        val isTermsAccepted = sharedPrefs.getBoolean(parksListItem.cabinet_id, false)
        val isPrivacyPolicyAccepted = sharedPrefs.getBoolean(parksListItem.user_id, false)

        // The HTML description holds two links built from the item's domain, one to its offer page
        // and one to its privacy page.
        val description = "C <a href=\"https://${parksListItem.domain}/offer\">пользовательским соглашением (офертой)</a> и <a href=\"https://${parksListItem.domain}/privacy\">политикой безопасности персональных данных</a> ознакомлен(а) и согласен(а)"
        val binding = LayoutConfirmTermsAndConditionsBinding.inflate(layoutInflater, null, false)
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).cornerRadius(15f).apply {
            cancelable(false)
            cancelOnTouchOutside(false)
            customView(view = binding.root)
        }

        // Without LinkMovementMethod the anchors would render but not respond to taps.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        setHtmlText(binding.description, description)

        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        // Next does nothing while the checkbox is unchecked; only a checked box dismisses the
        // sheet and runs onAccept. Cancel closes it without onAccept.
        binding.nextButton.setOnClickListener {
            if (binding.acceptTerms.isChecked) {
                dialog.dismiss()
                onAccept()
                return@setOnClickListener
            }
        }

        if (isTermsAccepted && isPrivacyPolicyAccepted) {
            onAccept()
        } else {
            dialog.show()
        }
    }

    /**
     * Mirrors the view model's loading state into the swipe-refresh spinner; a null value leaves
     * the spinner unchanged.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner, {
            it?.let { isLoading ->
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        })
    }
}
