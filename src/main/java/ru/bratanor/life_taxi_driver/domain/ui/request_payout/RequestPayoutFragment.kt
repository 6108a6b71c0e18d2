/*
 * Runs the payout request screen. It shows the available balance, minimum amount, optional daily
 * limits and payout mode, and two amount fields, amountWithCommissionText and amountText. A
 * single-character edit in either field restarts a one-second timer, and the timer then asks the
 * view model for the commission. The view model publishes its results through LiveData, and the
 * fragment observes them here: it writes the computed value into the field the user did not type
 * in and enables or disables the payout button. viewModel.payoutAmountType and
 * viewModel.selectedPayoutsMode are the state that decides which field and which mode a commission
 * or payout request uses. The loaded payout settings drive the saved-requisites panel and the
 * change-requisites flow, which either opens a dialog or navigates to another screen.
 */
package ru.bratanor.life_taxi_driver.domain.ui.request_payout

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutSettingsData
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentRequestPayoutBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutChangeSavedPayoutRequisitesBinding
import ru.bratanor.life_taxi_driver.domain.adapters.SavedRequisitesItemListener
import ru.bratanor.life_taxi_driver.domain.adapters.SavedRequisitesListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.life_taxi_driver.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.PayoutSettingsArgs
import ru.bratanor.life_taxi_driver.domain.models.RequestPayoutArgs
import ru.bratanor.life_taxi_driver.utils.formatCardNumber
import ru.bratanor.life_taxi_driver.utils.hideKeyboard
import ru.bratanor.life_taxi_driver.utils.setHtmlText
import ru.bratanor.life_taxi_driver.utils.showOkDialog

class RequestPayoutFragment : Fragment() {
    companion object {
        /**
         * Debounce delay in milliseconds. Each qualifying edit cancels the pending runnable and
         * posts it again, so only the last edit within a one-second pause sends a request.
         */
        const val GET_COMMISSION_AFTER_INPUT_INTERVAL = 1000L
    }

    /**
     * Set in onActivityCreated. args and binding are set in onCreateView, so the view model and
     * all listeners can only be used after both callbacks have run.
     */
    internal lateinit var viewModel: RequestPayoutViewModel
    internal lateinit var args: RequestPayoutArgs
    internal lateinit var binding: FragmentRequestPayoutBinding

    /**
     * This handler uses the main looper, so the debounced runnable runs on the UI thread, where it
     * reads the binding's text fields.
     */
    private val getCommissionHandler = Handler(Looper.getMainLooper())
    /**
     * Reads payoutAmountType when the runnable fires, not when it is posted. Both watchers set the
     * type before posting, so the field edited last decides the request. If the type matches
     * neither case, nothing is sent.
     */
    private val getCommissionRunnable = Runnable {
        when {
            viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION ->
                getPayoutCommissionAmountWithCommission()

            viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT ->
                getPayoutCommissionAmount()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to the container. The fragment host attaches
        // the returned root itself.
        binding = FragmentRequestPayoutBinding.inflate(inflater, container, false)

        // args must be read here because onActivityCreated passes them to the view model factory
        // and setupUI reads them.
        args = RequestPayoutFragmentArgs.fromBundle(requireArguments()).requestPayoutArgs
        // The same screen event is reported to both analytics SDKs each time the view is created.
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_request_payout))
        MyTracker.trackEvent(getString(R.string.metrica_screen_request_payout))

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Casting the activity to AppCompatActivity requires the host activity to be of that type.
        val preferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences", Context.MODE_PRIVATE
        )
        val repository = UserRepository.getRepository(
            ApiService.retrofitApi,
            getDatabase((activity as AppCompatActivity).application),
            preferences
        )
        // This is called on the repository before the view model factory is built from that same
        // repository.
        repository.resetRequestPayoutFragment()
        val viewModelFactory = RequestPayoutViewModelFactory(repository, args)

        // ViewModelProvider reuses an existing instance for this fragment when there is one. In
        // that case the factory, and the args given to it, only matter the first time.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RequestPayoutViewModel::class.java)

        // The settings request starts before the observers are attached. LiveData hands the latest
        // value to an observer when it subscribes, so a result that arrives early is still
        // handled.
        viewModel.getPayoutSettings(args.parkId, args.userId)

        setupUI()

        // The watchers are attached after setupUI so that setup does not trigger them. A
        // programmatic setText reports the whole old and new text lengths, so it passes
        // checkAfterChanged only when the text goes from empty to exactly one character, or from
        // one character to empty.
        amountTextChange()
        amountWithCommissionTextChange()
        observePayoutSettingsChange()
        observePayoutCommissionChange()
        observeChangePayoutRequisitesChange()
        observeRequestPayoutChange()
        observeLoadingChange()
        observeCreateChatChange()
    }

    override fun onDestroyView() {
        // Drops any pending commission request so the runnable does not read the binding after the
        // view is gone.
        getCommissionHandler.removeCallbacks(getCommissionRunnable)
        super.onDestroyView()
    }

    /**
     * Wires the click handlers and fills the fixed values from args. The payout button starts
     * disabled, and only hideError, called after a successful commission response, enables it.
     */
    private fun setupUI() {
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener(RequestPayoutParkChatClickListener(this))

        // The swipe layout only works as a loading indicator. The pull gesture is disabled, and
        // observeLoadingChange drives the spinner.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false
        binding.payoutButton.isEnabled = false

        // Switching mode requests the commission again right away, with no debounce. The request
        // reads selectedPayoutsMode, so the mode is selected first.
        binding.payoutsModeMoment.setOnClickListener {
            // Switching mode requests the commission again right away, with no debounce. The
            // request reads selectedPayoutsMode, so the mode is selected first.
            selectMomentPayoutsMode()
            if (viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION) {
                getPayoutCommissionAmountWithCommission()
            } else {
                getPayoutCommissionAmount()
            }
        }
        // Works like the moment-mode handler: the standard mode is selected first, then the
        // commission is requested for whichever field currently drives the calculation.
        binding.payoutsModeStandard.setOnClickListener {
            selectStandardPayoutsMode()
            if (viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION) {
                getPayoutCommissionAmountWithCommission()
            } else {
                getPayoutCommissionAmount()
            }
        }
        // Replacing the field's text with the whole balance, for example "" with "1500", reports
        // four inserted characters, so the watcher does not fire. That is why the type is set and
        // the request is sent here directly.
        binding.allAmountButton.setOnClickListener {
            binding.amountWithCommissionText.setText(args.availableAmount)
            viewModel.payoutAmountType =
                RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION
            getPayoutCommissionAmountWithCommission()
            hideKeyboard(activity as AppCompatActivity)
        }
        // The button is disabled at once so the request is not sent twice. It is enabled again
        // only by a failed payout response; on success the screen is popped. The text of
        // amountWithCommissionText is sent as typed.
        binding.payoutButton.setOnClickListener {
            binding.payoutButton.isEnabled = false
            viewModel.requestPayout(
                args.parkId,
                args.userId,
                binding.amountWithCommissionText.text.toString(),
                viewModel.selectedPayoutsMode
            )
            hideKeyboard(activity as AppCompatActivity)
        }
        binding.changeRequisitesContainer.setOnClickListener {
            changeRequisitesClicked()
        }

        binding.availableAmountBalance.text =
            getString(R.string.ruble_sum_value, args.availableAmount)
        binding.minAmount.text =
            getString(R.string.f_request_payout_min_amount, args.minAmount)
        // The limit rows are hidden when either value is missing or the limit equals 0.0. For
        // example, limit 5000 with used 1200 shows both rows, while limit 0 hides both.
        if (args.dailyPayoutLimit == null || args.dailyPayoutUsed == null || args.dailyPayoutLimit?.toDouble() == 0.0) {
            binding.dailyLimit.visibility = View.GONE
            binding.dailyUsed.visibility = View.GONE
        } else {
            binding.dailyLimit.visibility = View.VISIBLE
            binding.dailyUsed.visibility = View.VISIBLE
            binding.dailyLimit.text =
                getString(R.string.f_request_payout_daily_limit, args.dailyPayoutLimit)
            binding.dailyUsed.text =
                getString(R.string.f_request_payout_daily_used, args.dailyPayoutUsed)
        }


        // A null mode defaults to moment mode. "1" selects moment and "0" selects standard. Any
        // other string selects nothing, and then selectedPayoutsMode keeps the view model's
        // current value. While the container is hidden, nothing here sets the mode.
        if (args.payoutsModeSelect) {
            binding.payoutsModeContainer.visibility = View.VISIBLE

            if (args.payoutsMode == null) {
                selectMomentPayoutsMode()
            } else {
                when (args.payoutsMode) {
                    "1" -> {
                        selectMomentPayoutsMode()
                    }

                    "0" -> {
                        selectStandardPayoutsMode()
                    }
                }
            }

        } else {
            binding.payoutsModeContainer.visibility = View.GONE
        }
    }

    private fun observeLoadingChange() {
        // A null value is ignored. Any other value is mirrored into the refresh spinner.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            it?.let {
                    binding.swipeRefreshLayout.isRefreshing = it
            }
        })
    }

    private fun observeRequestPayoutChange() {
        // On success, the success counter is incremented and the screen is closed. On failure, the
        // button is enabled again and the server message is shown, so the user can retry.
        viewModel.requestPayout.observe(viewLifecycleOwner, Observer {
            it?.let { response ->
                if (response.success) {
                    updateRequestPayoutSuccessCount()
                    findNavController().popBackStack()
                } else {
                    binding.payoutButton.isEnabled = true
                    showOkDialog(
                        requireContext(),
                        message = response.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                }
            }
        })
    }

    /**
     * Increments the count of successful payout requests in the "preferences" file and clears the
     * rating-dialog flag in the same edit. For example, a stored count of 2 becomes 3. apply()
     * writes the change asynchronously.
     */
    fun updateRequestPayoutSuccessCount() {
        val preferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences", Context.MODE_PRIVATE
        )
        var count = preferences?.getInt("requested_payout_count_redesign", 0) ?: 0
        count++
        preferences
            ?.edit()
            ?.putInt("requested_payout_count_redesign", count)
            ?.putBoolean("is_shown_last_time_rating_dialog_redesign", false)
            ?.apply()
    }

    /**
     * The loading state is stopped before the result is looked at. The result is reset after
     * handling in both branches, and the observer skips null values.
     */
    private fun observePayoutCommissionChange() {
        viewModel.payoutCommission.observe(viewLifecycleOwner, Observer {
            it?.let { response ->
                viewModel.stopLoadingPayoutCommission()

                val payoutCommission = response.data

                if (response.success && payoutCommission != null) {
                    hideError()
                    setCommission(payoutCommission.commission)
                    // The computed value goes into the field the user did not type in. Typing in
                    // amountWithCommissionText fills amountText with amount_result; typing in
                    // amountText fills amountWithCommissionText with amount.
                    if (viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION) {
                        binding.amountText.setText(payoutCommission.amount_result)
                    } else {
                        binding.amountWithCommissionText.setText(payoutCommission.amount)
                    }
                    viewModel.resetPayoutCommission()
                } else {
                    // An error without text changes nothing on screen, so the previous commission
                    // or error display and the button state stay as they were.
                    response.error?.let { errorText ->
                        showError(errorText)
                    }
                    viewModel.resetPayoutCommission()
                }
            }
        })
    }

    /**
     * Resets every requisites row, and the "no items" text, to GONE. The saved*Visible methods
     * call this before showing the rows of one method, so rows from a previously shown method do
     * not remain.
     */
    private fun hideAllActiveRequisites() {
        binding.requisitesNameLabel.visibility = View.GONE
        binding.requisitesName.visibility = View.GONE
        binding.qiwiNumberLabel.visibility = View.GONE
        binding.qiwiNumber.visibility = View.GONE
        binding.cardNumberLabel.visibility = View.GONE
        binding.cardNumber.visibility = View.GONE
        binding.cardBankNameLabel.visibility = View.GONE
        binding.cardBankName.visibility = View.GONE
        binding.bicLabel.visibility = View.GONE
        binding.bic.visibility = View.GONE
        binding.bicBankNameLabel.visibility = View.GONE
        binding.bicBankName.visibility = View.GONE
        binding.accountLabel.visibility = View.GONE
        binding.account.visibility = View.GONE
        binding.receiverLabel.visibility = View.GONE
        binding.receiver.visibility = View.GONE
        binding.receiverInnLabel.visibility = View.GONE
        binding.receiverInn.visibility = View.GONE
        binding.noItemsText.visibility = View.GONE
    }

    /**
     * Reads the settings from the view model's current LiveData value rather than from a
     * parameter, so it only draws once payoutSettings holds data. If the selected method is not
     * qiwi, it returns before touching the views. Otherwise it shows the first saved qiwi item
     * flagged isSelected, or the "no items" text when there is none.
     */
    private fun savedQiwiCardsVisible() {
        val activeMethod =
            viewModel.payoutSettings.value?.data?.methods?.filter { it.selected }?.get(0)?.type
        if (activeMethod != "qiwi") return
        hideAllActiveRequisites()

        binding.savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_qiwi_title)
        binding.requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_qiwi_title)

        val savedQiwi = viewModel.payoutSettings.value?.data?.settings?.saved_requisites
        val payoutSettingsQiwiItems = savedQiwi
            ?.qiwiItemsToDomainModels()
            ?.filter { (it as SavedRequisitesTypesDomain.Qiwi).qiwi.isSelected == true }
            ?.map { it as SavedRequisitesTypesDomain.Qiwi }

        if (payoutSettingsQiwiItems.isNullOrEmpty()) {
            binding.noItemsText.visibility = View.VISIBLE
            return
        }

        // The name row appears only when the item has a non-empty title. The number row is always
        // shown.
        if (!payoutSettingsQiwiItems[0].qiwi.requisiteTitle.isNullOrEmpty()) {
            binding.requisitesNameLabel.visibility = View.VISIBLE
            binding.requisitesName.visibility = View.VISIBLE
            binding.requisitesName.text = payoutSettingsQiwiItems[0].qiwi.requisiteTitle
        }
        binding.qiwiNumberLabel.visibility = View.VISIBLE
        binding.qiwiNumber.visibility = View.VISIBLE
        binding.qiwiNumber.text = payoutSettingsQiwiItems[0].qiwi.qiwiNumber
    }

    /**
     * Draws the card panel the same way as the qiwi panel. The card number is passed through
     * formatCardNumber, and the bank name row appears only when the bank name is non-empty.
     */
    private fun savedBankCardsVisible() {
        val activeMethod =
            viewModel.payoutSettings.value?.data?.methods?.filter { it.selected }?.get(0)?.type
        if (activeMethod != "card") return
        hideAllActiveRequisites()

        binding.requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_card_title)
        binding.savedRequisitesTitle.text =
            getString(R.string.f_payout_settings_saved_requisites_card_title)

        val savedCards = viewModel.payoutSettings.value?.data?.settings?.saved_requisites
        val payoutSettingsCardsItems = savedCards?.cardItemsToDomainModels()
            ?.filter { (it as SavedRequisitesTypesDomain.Card).card.isSelected == true }
            ?.map { it as SavedRequisitesTypesDomain.Card }
        if (payoutSettingsCardsItems.isNullOrEmpty()) {
            binding.noItemsText.visibility = View.VISIBLE
            return
        }

        if (!payoutSettingsCardsItems[0].card.requisiteTitle.isNullOrEmpty()) {
            binding.requisitesNameLabel.visibility = View.VISIBLE
            binding.requisitesName.visibility = View.VISIBLE
            binding.requisitesName.text = payoutSettingsCardsItems[0].card.requisiteTitle
        }
        binding.cardNumberLabel.visibility = View.VISIBLE
        binding.cardNumber.visibility = View.VISIBLE
        binding.cardNumber.text =
            formatCardNumber(payoutSettingsCardsItems[0].card.cardNumber)
        if (!payoutSettingsCardsItems[0].card.bankName.isNullOrEmpty()) {
            binding.cardBankNameLabel.visibility = View.VISIBLE
            binding.cardBankName.visibility = View.VISIBLE
            binding.cardBankName.text = payoutSettingsCardsItems[0].card.bankName
        }
    }

    /**
     * Draws the bank-account panel. The BIC and account rows are always shown for the first
     * selected item. The bank name, receiver and receiver INN rows each appear only when their
     * value is non-empty.
     */
    private fun savedBankAccountsVisible() {
        val activeMethod =
            viewModel.payoutSettings.value?.data?.methods?.filter { it.selected }?.get(0)?.type
        if (activeMethod != "bank") return
        hideAllActiveRequisites()

        binding.requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_bank_title)
        binding.savedRequisitesTitle.text =
            getString(R.string.f_payout_settings_saved_requisites_bank_title)

        val savedBanks = viewModel.payoutSettings.value?.data?.settings?.saved_requisites
        val payoutSettingsBanksItems = savedBanks?.bankItemsToDomainModels()
            ?.filter { (it as SavedRequisitesTypesDomain.Bank).bankAccount.isSelected == true }
            ?.map { it as SavedRequisitesTypesDomain.Bank }
        if (payoutSettingsBanksItems.isNullOrEmpty()) {
            binding.noItemsText.visibility = View.VISIBLE
            return
        }

        if (!payoutSettingsBanksItems[0].bankAccount.requisiteTitle.isNullOrEmpty()) {
            binding.requisitesNameLabel.visibility = View.VISIBLE
            binding.requisitesName.visibility = View.VISIBLE
            binding.requisitesName.text =
                payoutSettingsBanksItems[0].bankAccount.requisiteTitle
        }

        binding.bicLabel.visibility = View.VISIBLE
        binding.bic.visibility = View.VISIBLE
        binding.accountLabel.visibility = View.VISIBLE
        binding.account.visibility = View.VISIBLE
        binding.bic.text = payoutSettingsBanksItems[0].bankAccount.bic
        binding.account.text = payoutSettingsBanksItems[0].bankAccount.accountNumber
        if (!payoutSettingsBanksItems[0].bankAccount.bicBankName.isNullOrEmpty()) {
            binding.bicBankNameLabel.visibility = View.VISIBLE
            binding.bicBankName.visibility = View.VISIBLE
            binding.bicBankName.text = payoutSettingsBanksItems[0].bankAccount.bicBankName
        }
        if (!payoutSettingsBanksItems[0].bankAccount.receiver.isNullOrEmpty()) {
            binding.receiverLabel.visibility = View.VISIBLE
            binding.receiver.visibility = View.VISIBLE
            binding.receiver.text = payoutSettingsBanksItems[0].bankAccount.receiver
        }
        if (!payoutSettingsBanksItems[0].bankAccount.receiverInn.isNullOrEmpty()) {
            binding.receiverInnLabel.visibility = View.VISIBLE
            binding.receiverInn.visibility = View.VISIBLE
            binding.receiverInn.text = payoutSettingsBanksItems[0].bankAccount.receiverInn
        }
    }

    private fun observeChangePayoutRequisitesChange() {
        // On failure, the message is shown. On success, the settings are requested again, so the
        // settings observer redraws the panel with the newly selected requisite. The result is
        // reset in both branches.
        viewModel.changePayoutRequisites.observe(viewLifecycleOwner, Observer {
            it?.let { response ->
                if (!response.success) {
                    showOkDialog(
                        requireContext(),
                        message = response.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    viewModel.resetChangePayoutRequisites()
                } else {
                    viewModel.getPayoutSettings(args.parkId, args.userId)
                    viewModel.resetChangePayoutRequisites()
                }
            }
        })
    }

    private fun observePayoutSettingsChange() {
        // A successful result is not reset here. The value stays in payoutSettings because the
        // panel methods and changeRequisitesClicked read payoutSettings.value later. A failed
        // result is shown and then reset.
        viewModel.payoutSettings.observe(viewLifecycleOwner, Observer {
            it?.let { response ->
                viewModel.stopLoadingPayoutSettings()

                val payoutSettings = response.data

                if (response.success && payoutSettings != null) {
                    updatePayoutSettings(payoutSettings)
                } else {
                    showOkDialog(
                        requireContext(),
                        message = response.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    viewModel.resetPayoutSettings()
                }
            }
        })
    }

    /**
     * Each saved*Visible method checks the selected type again, reading it from
     * viewModel.payoutSettings.value, the same data the observer passes in here. So at most one
     * panel is redrawn per call.
     */
    private fun updatePayoutSettings(payoutSettings: PayoutSettingsData) {
        // A missing permission is treated as false. The container
        // becomes INVISIBLE, not GONE, so it keeps its space in the layout.
        val editPaymentData = payoutSettings.permissions["edit_payment_data"] ?: false
        binding.changeRequisitesContainer.visibility =
            if (editPaymentData) View.VISIBLE else View.INVISIBLE

        // With no selected method, activeMethod is null and no requisites panel is drawn.
        val activeMethod =
            payoutSettings.methods?.firstOrNull { it.selected }?.type
        if (activeMethod == "bank") {
            savedBankAccountsVisible()
        }
        if (activeMethod == "card") {
            savedBankCardsVisible()
        }
        if (activeMethod == "qiwi") {
            savedQiwiCardsVisible()
        }
    }

    private fun observeCreateChatChange() {
        // A failed request or missing chat data shows the message, resets the result and stops.
        viewModel.createChat.observe(viewLifecycleOwner, Observer {
            it?.let { response ->
                val chat = response.data

                if (!response.success || chat == null) {
                    showOkDialog(
                        requireContext(),
                        message = response.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    viewModel.resetCreateChat()
                    return@Observer
                }

                viewModel.resetCreateChat()

                // Inside its own initializer the local args is not yet in scope, so args.parkId
                // and args.userId read the fragment's RequestPayoutArgs.
                val args = ChatArgs(
                    args.parkId,
                    args.userId,
                    chat,
                    viewModel.newChatTitle
                )
                findNavController().navigate(
                    RequestPayoutFragmentDirections.toChatFragment(
                        args
                    )
                )
            }
        })
    }

    /**
     * Does nothing until settings have loaded and the edit_payment_data permission is true. The
     * count covers all saved items of the selected method, not only the selected ones. For
     * example, two saved cards open the picker dialog, while zero or one saved card navigates to
     * the payout settings screen. Any other method type does nothing.
     */
    private fun changeRequisitesClicked() {
        val payoutSettings = viewModel.payoutSettings.value?.data ?: return

        val editPaymentData = payoutSettings.permissions["edit_payment_data"] ?: false
        if (!editPaymentData) return

        val activeMethod = payoutSettings.methods?.firstOrNull { it.selected }?.type
        // activeMethodId and activePeriodId are computed but not passed on. Each is null when
        // nothing is selected.
        val activeMethodId = payoutSettings.methods?.firstOrNull { it.selected }?.id
        val activePeriodId =
            payoutSettings.periods?.firstOrNull { it.selected }?.id
        val payoutSettingsArgs = PayoutSettingsArgs(
            args.parkId, args.userId
        )
        when (activeMethod) {
            "card" -> {
                val savedRequisitesCardsCount = payoutSettings.settings?.saved_requisites?.cardItemsToDomainModels()?.size ?: 0
                if (savedRequisitesCardsCount > 1) {
                    showSavedRequisitesDialog("card")
                } else {
                    findNavController().navigate(
                        RequestPayoutFragmentDirections.toPayoutSettingsFragment(
                            payoutSettingsArgs
                        )
                    )
                }
            }
            "bank" -> {
                val savedRequisitesBanksCount = payoutSettings.settings?.saved_requisites?.bankItemsToDomainModels()?.size ?: 0
                if (savedRequisitesBanksCount > 1) {
                    showSavedRequisitesDialog("bank")
                } else {
                    findNavController().navigate(
                        RequestPayoutFragmentDirections.toPayoutSettingsFragment(
                            payoutSettingsArgs
                        )
                    )
                }
            }
            "qiwi" -> {
                val savedRequisitesQiwiCount = payoutSettings.settings?.saved_requisites?.qiwiItemsToDomainModels()?.size ?: 0
                if (savedRequisitesQiwiCount > 1) {
                    showSavedRequisitesDialog("qiwi")
                } else {
                    findNavController().navigate(
                        RequestPayoutFragmentDirections.toPayoutSettingsFragment(
                            payoutSettingsArgs
                        )
                    )
                }
            }
            else -> return
        }
    }

    /**
     * Builds a bottom-sheet picker of the saved requisites of the given type. An unknown type
     * leaves the list empty, and an empty list means the dialog is never shown. Tapping an item
     * sends a change request and closes the sheet. "Add new" navigates to the add screen and then
     * closes the sheet.
     */
    private fun showSavedRequisitesDialog(type: String) {
        val requisitesListBinding =
            LayoutChangeSavedPayoutRequisitesBinding.inflate(layoutInflater, null, false)
        val changeRequisitesListDialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
        changeRequisitesListDialog.cornerRadius(15f)
        changeRequisitesListDialog.customView(view = requisitesListBinding.root)
        var savedRequisitesDomainModels: List<SavedRequisitesTypesDomain> = emptyList()

        val savedRequisites = viewModel.payoutSettings.value?.data?.settings?.saved_requisites

        when (type) {
            "qiwi" -> {
                requisitesListBinding.title.text = getString(R.string.layout_change_saved_requisites_qiwi_title)
                requisitesListBinding.addNewRequisiteTitle.text =
                    getString(R.string.layout_change_saved_requisites_add_new_qiwi)
                savedRequisitesDomainModels = savedRequisites?.qiwiItemsToDomainModels() ?: emptyList()
            }
            "card" -> {
                requisitesListBinding.title.text = getString(R.string.layout_change_saved_requisites_card_title)
                requisitesListBinding.addNewRequisiteTitle.text =
                    getString(R.string.layout_change_saved_requisites_add_new_card)
                savedRequisitesDomainModels = savedRequisites?.cardItemsToDomainModels() ?: emptyList()
            }
            "bank" -> {
                requisitesListBinding.title.text = getString(R.string.layout_change_saved_requisites_bank_title)
                requisitesListBinding.addNewRequisiteTitle.text =
                    getString(R.string.layout_change_saved_requisites_add_new_bank)
                savedRequisitesDomainModels = savedRequisites?.bankItemsToDomainModels() ?: emptyList()
            }
            else -> {}
        }

        requisitesListBinding.addNewRequisiteContainer.visibility = View.VISIBLE
        requisitesListBinding.applySelectedContainer.visibility = View.GONE

        val adapter = SavedRequisitesListAdapter(
            SavedRequisitesItemListener {
                changeSavedRequisiteSelected(it)
                changeRequisitesListDialog.dismiss()
            }
        )
        requisitesListBinding.savedRequisitesRecycler.setHasFixedSize(true)
        requisitesListBinding.savedRequisitesRecycler.layoutManager =
            LinearLayoutManager(requireContext())
        requisitesListBinding.savedRequisitesRecycler.adapter = adapter
        // The commit callback runs after the adapter has applied the list, so the scroll to the
        // top happens on the final contents.
        adapter.submitList(savedRequisitesDomainModels) {
            requisitesListBinding.savedRequisitesRecycler.scrollToPosition(0)
        }

        requisitesListBinding.addNewRequisiteContainer.setOnClickListener()
        {
            // Within its initializer, args still refers to the fragment's RequestPayoutArgs. The
            // local AddNewPayoutRequisitesArgs is created from them together with the dialog's
            // type.
            val args = AddNewPayoutRequisitesArgs(
                args.parkId,
                args.userId,
                type
            )

            findNavController().navigate(
                RequestPayoutFragmentDirections.toAddNewPayoutRequisitesFragment(
                    args
                )
            )
            changeRequisitesListDialog.dismiss()
        }

        if (savedRequisitesDomainModels.isNotEmpty()) changeRequisitesListDialog.show()
    }

    /**
     * Sends the tapped item's id with the park and user ids. The result comes back through
     * observeChangePayoutRequisitesChange.
     */
    private fun changeSavedRequisiteSelected(selected: SavedRequisitesTypesDomain) {
        when (selected) {
            is SavedRequisitesTypesDomain.Card -> {
                viewModel.changePayoutRequisites(
                    args.parkId,
                    args.userId,
                    selected.card.id ?: ""
                )
            }
            is SavedRequisitesTypesDomain.Bank -> {
                viewModel.changePayoutRequisites(
                    args.parkId,
                    args.userId,
                    selected.bankAccount.id ?: ""
                )
            }
            is SavedRequisitesTypesDomain.Qiwi -> {
                viewModel.changePayoutRequisites(
                    args.parkId,
                    args.userId,
                    selected.qiwi.id ?: ""
                )
            }
        }
    }

    /**
     * Stores mode code "1" in the view model, where the commission and payout requests read it,
     * and updates the colors of both mode options.
     */
    private fun selectMomentPayoutsMode() {
        viewModel.selectedPayoutsMode = "1"
        selectPayoutsMode(binding.payoutsModeMomentText, binding.payoutsModeMomentIcon)
        unselectPayoutsMode(binding.payoutsModeStandardText, binding.payoutsModeStandardIcon)
    }

    private fun selectStandardPayoutsMode() {
        viewModel.selectedPayoutsMode = "0"
        selectPayoutsMode(binding.payoutsModeStandardText, binding.payoutsModeStandardIcon)
        unselectPayoutsMode(binding.payoutsModeMomentText, binding.payoutsModeMomentIcon)
    }

    /**
     * Hides the commission rows, renders the text as HTML and disables the payout button. The
     * button stays disabled until a later successful commission response calls hideError.
     */
    private fun showError(text: String) {
        binding.commissionLabel.visibility = View.GONE
        binding.commissionText.visibility = View.GONE
        binding.errorContainer.visibility = View.VISIBLE
        binding.errorText.setHtmlText(text)
        binding.payoutButton.isEnabled = false
    }

    /**
     * The commission rows are made visible again by setCommission, which the commission observer
     * calls right after this.
     */
    private fun hideError() {
        binding.errorContainer.visibility = View.GONE
        binding.payoutButton.isEnabled = true
    }

    private fun setCommission(commission: String) {
        binding.commissionLabel.visibility = View.VISIBLE
        binding.commissionText.visibility = View.VISIBLE
        binding.commissionText.text =
            getString(R.string.ruble_sum_value, commission)
    }

    private fun selectPayoutsMode(text: TextView, icon: View) {
        text.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_request_payout_payouts_mode_selected
            )
        )
        icon.setBackgroundResource(R.drawable.f_request_payout_payouts_mode_selected)
    }

    private fun unselectPayoutsMode(text: TextView, icon: View) {
        text.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_request_payout_payouts_mode_unselected
            )
        )
        icon.setBackgroundResource(R.drawable.f_request_payout_payouts_mode_unselected)
    }

    /**
     * Marks amountWithCommissionText as the driving field and restarts the timer. For example,
     * typing "1", "5", "0", "0" with less than a second between keys sends one request, for
     * "1500", a second after the last key.
     */
    private fun amountWithCommissionTextChange() {
        binding.amountWithCommissionText.addTextChangedListener(object : CommissionsTextWatcher() {
            override fun getPayoutCommission() {
                viewModel.payoutAmountType =
                    RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION
                getCommissionHandler.removeCallbacks(getCommissionRunnable)
                getCommissionHandler.postDelayed(getCommissionRunnable,
                    GET_COMMISSION_AFTER_INPUT_INTERVAL)
            }
        })
    }

    /**
     * Same as the watcher above, but marks amountText as the driving field. The runnable therefore
     * calls getPayoutCommissionAmount.
     */
    private fun amountTextChange() {
        binding.amountText.addTextChangedListener(object : CommissionsTextWatcher() {
            override fun getPayoutCommission() {
                viewModel.payoutAmountType = RequestPayoutViewModel.PayoutAmountType.AMOUNT
                getCommissionHandler.removeCallbacks(getCommissionRunnable)
                getCommissionHandler.postDelayed(getCommissionRunnable,
                    GET_COMMISSION_AFTER_INPUT_INTERVAL)
            }
        })
    }

    /**
     * Commas become dots, and more than one separator is rejected. The parsed Double is sent as
     * text in the first amount slot. For example, "1500,5" becomes 1500.5 and is sent as "1500.5",
     * while "1500" is sent as "1500.0". "12,5.3" or an empty field raises NumberFormatException,
     * which shows the format error and disables the button.
     */
    private fun getPayoutCommissionAmountWithCommission() {
        try {
            val amount = binding.amountWithCommissionText.text.toString().replace(',', '.')
            if (amount.filter { it == '.' || it == ',' }.length > 1) throw NumberFormatException()
            val amountValue = amount.toDouble()

            viewModel.getPayoutCommission(
                args.parkId,
                args.userId,
                amountValue.toString(),
                null,
                viewModel.selectedPayoutsMode
            )
        } catch (e: NumberFormatException) {
            showError(getString(R.string.f_request_payout_amount_format_error))
        }
    }

    /**
     * Parses amountText the same way but sends the value in the second amount slot. For example,
     * "250" is sent as "250.0".
     */
    private fun getPayoutCommissionAmount() {
        try {
            val amount = binding.amountText.text.toString().replace(',', '.')
            if (amount.filter { it == '.' || it == ',' }.length > 1) throw NumberFormatException()
            val amountValue = amount.toDouble()

            viewModel.getPayoutCommission(
                args.parkId,
                args.userId,
                "",
                amountValue.toString(),
                viewModel.selectedPayoutsMode
            )
        } catch (e: NumberFormatException) {
            showError(getString(R.string.f_request_payout_amount_format_error))
        }
    }

    /**
     * Records the arguments of beforeTextChanged and onTextChanged, which Android calls in that
     * order before afterTextChanged for each edit. afterTextChanged then compares the two sets and
     * calls getPayoutCommission only for a one-character insert or delete.
     */
    abstract class CommissionsTextWatcher : TextWatcher {
        abstract fun getPayoutCommission()

        /**
         * Each field holds the arguments from the latest edit and is overwritten by the next one.
         */
        private var startBeforeTextChanged = 0
        private var startOnTextChanged = 0
        private var countBeforeTextChanged = 0
        private var beforeOnTextChanged = 0
        private var afterBeforeTextChanged = 0
        private var countOnTextChanged = 0

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            startOnTextChanged = start
            beforeOnTextChanged = before
            countOnTextChanged = count
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            startBeforeTextChanged = start
            countBeforeTextChanged = count
            afterBeforeTextChanged = after
        }

        override fun afterTextChanged(s: Editable?) {
            checkAfterChanged()
        }

        // Reacts only to a single typed or deleted character
        private fun checkAfterChanged() {
            // Insertion case. Typing "5" at the end of "150" gives before(start 3, count 0, after
            // 1) and on(start 3, before 0, count 1), which matches. Pasting "200" reports count 3
            // and does not match.
            if (startBeforeTextChanged == startOnTextChanged) {
                if (countBeforeTextChanged == beforeOnTextChanged && beforeOnTextChanged == 0) {
                    if (afterBeforeTextChanged == countOnTextChanged && countOnTextChanged == 1) {
                        getPayoutCommission()
                        return
                    }
                }
            }

            // Deletion case. A backspace at the end of "1500" gives before(start 3, count 1, after
            // 0) and on(start 3, before 1, count 0), which matches. Deleting a two-character
            // selection reports count 2 and does not match.
            if (startBeforeTextChanged == startOnTextChanged) {
                if (countBeforeTextChanged == beforeOnTextChanged && beforeOnTextChanged == 1) {
                    if (afterBeforeTextChanged == countOnTextChanged && countOnTextChanged == 0) {
                        getPayoutCommission()
                        return
                    }
                }
            }
        }
    }
}
