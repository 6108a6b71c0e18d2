/*
 * Shows a driver's payout settings for one park and lets them change the payout period, payout
 * method and saved requisites, then save the result. onActivityCreated builds the repository and
 * view model and requests the settings, then wires click listeners and one observer per result
 * LiveData. A successful load goes through observePayoutSettingsChange into updatePayoutSettings,
 * which records the server's selected period and method and applies them through setSelectedPeriod
 * and setSelectedMethod. A successful save, requisite change or requisite delete triggers another
 * load. The current choices live on the view model, and originalPeriodId/originalMethodId hold the
 * loaded baseline, so the save button appears only when a choice differs from it.
 */
package ru.bratanor.life_taxi_driver.domain.ui.payout_settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.Announcement
import ru.bratanor.life_taxi_driver.data.remote.models.PaymentMethod
import ru.bratanor.life_taxi_driver.data.remote.models.PaymentPeriod
import ru.bratanor.life_taxi_driver.data.remote.models.PayoutSettingsData
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentPayoutSettingsBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutPayoutSettingsListBinding
import ru.bratanor.life_taxi_driver.domain.adapters.PayoutSettingsItemListener
import ru.bratanor.life_taxi_driver.domain.adapters.PayoutSettingsListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.life_taxi_driver.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.NewsDetailArgs
import ru.bratanor.life_taxi_driver.domain.models.PayoutSettingsArgs
import ru.bratanor.life_taxi_driver.domain.models.PayoutSettingsItem
import ru.bratanor.life_taxi_driver.domain.models.SavedBankRequisiteDomain
import ru.bratanor.life_taxi_driver.domain.models.SavedCardRequisiteDomain
import ru.bratanor.life_taxi_driver.domain.models.SavedQiwiRequisiteDomain
import ru.bratanor.life_taxi_driver.utils.dayText
import ru.bratanor.life_taxi_driver.utils.formatCardNumber
import ru.bratanor.life_taxi_driver.utils.setHtmlText
import ru.bratanor.life_taxi_driver.utils.showOkDialog

/**
 * viewModel, args and changeSavedRequisiteSelected are internal rather than private, so other code
 * in the module can reach them, including the listener objects that are constructed with this
 * fragment.
 */
class PayoutSettingsFragment: Fragment(){
    private lateinit var binding: FragmentPayoutSettingsBinding
    /**
     * Assigned in onActivityCreated; every listener and observer reads it, so none of them may run
     * before that point.
     */
    internal lateinit var viewModel: PayoutSettingsViewModel
    /**
     * Read from the navigation arguments in onCreateView; requireArguments throws if the fragment
     * was opened without a bundle.
     */
    internal lateinit var args: PayoutSettingsArgs

    /**
     * These start as "" rather than null and are only overwritten when a loaded list has a flagged
     * item; they are never cleared. If the server flags no method, originalMethodId stays "" while
     * selectedMethod stays null, so "" == null is false and the save button shows.
     */
    private var originalMethodId: String? = ""
    private var originalPeriodId: String? = ""

    /**
     * The SETTING_* values tell createPayoutSettingsListDialog which list it is showing; the
     * METHOD_* values are matched against PaymentMethod.type to pick the requisites panel.
     */
    companion object{
        const val SETTING_PERIOD = "period"
        const val SETTING_METHOD = "method"

        const val METHOD_BANK = "bank"
        const val METHOD_CARD = "card"
        const val METHOD_QIWI = "qiwi"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here and reused by every later method; the views exist only
        // between this call and view destruction.
        binding = FragmentPayoutSettingsBinding.inflate(inflater, container, false)

        args = PayoutSettingsFragmentArgs.fromBundle(requireArguments()).payoutSettingsArgs

        // Runs on every view creation, so coming back to this screen from the back stack reports
        // the screen view again to both trackers.
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_payout_settings))
        MyTracker.trackEvent(getString(R.string.metrica_screen_payout_settings))

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        val sharedPreferences =
                (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val api = ApiService.retrofitApi
        val application = (activity as AppCompatActivity).application
        val database = application.getDatabase()
        val repository = UserRepository.getRepository(api, database, sharedPreferences)
        repository.resetNewsDetail()
        val viewModelFactory = PayoutSettingsViewModelFactory(repository, args)
        // The provider is scoped to this fragment, so the factory builds the view model once;
        // after a configuration change the existing instance, with its selections and results, is
        // returned.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PayoutSettingsViewModel::class.java)
        // The request is made before the observers below are attached; LiveData keeps its latest
        // value and hands it to each new observer, so a quick reply is still handled.
        viewModel.getPayoutSettings(args.parkId, args.userId)
        setListeners()
        observePayoutSettingsChange()
        observeChangePayoutRequisitesChange()
        observeLoadingChange()
        observeSavePayoutSettingsChange()
        observeCreateChatChange()
        observeDeleteRequisitesChange()
    }

    /**
     * Null values are skipped. A failure shows the server message; a success reloads the settings
     * so the removed requisite disappears. Both branches call the reset, so one result is handled
     * only once.
     */
    private fun observeDeleteRequisitesChange(){
        viewModel.deletePayoutRequisites.observe(viewLifecycleOwner, { _deletePayoutRequisites ->
            if(_deletePayoutRequisites != null){
                if(!_deletePayoutRequisites.success){
                    showOkDialog(requireContext(),
                        message = _deletePayoutRequisites.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    viewModel.resetDeletePayoutRequisites()
                }else{
                    viewModel.getPayoutSettings(args.parkId, args.userId)
                    viewModel.resetDeletePayoutRequisites()
                }
            }
        })
    }

    private fun observeSavePayoutSettingsChange(){
        viewModel.savePayoutSettings.observe(viewLifecycleOwner, { _savePayoutSettings ->
            if(_savePayoutSettings != null){
                // Loading stops for any result. Settings are reloaded on success; a refusal shows
                // its message.
                viewModel.stopLoading()
                if(_savePayoutSettings.success){
                    viewModel.getPayoutSettings(args.parkId, args.userId)
                }else{
                    showOkDialog(requireContext(),
                        message = _savePayoutSettings.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                }
                viewModel.resetSavePayoutSettings()
            }
        })
    }

    /**
     * Same pattern as the delete observer. Unlike the save and chat observers, this one does not
     * call stopLoading.
     */
    private fun observeChangePayoutRequisitesChange(){
        viewModel.changePayoutRequisites.observe(viewLifecycleOwner, { _changePayoutRequisites ->
            if(_changePayoutRequisites != null){
                if(!_changePayoutRequisites.success){
                    showOkDialog(requireContext(),
                        message = _changePayoutRequisites.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    viewModel.resetChangePayoutRequisites()
                }else{
                    viewModel.getPayoutSettings(args.parkId, args.userId)
                    viewModel.resetChangePayoutRequisites()
                }
            }
        })
    }

    /**
     * A chat is opened only when the reply is successful and carries data; any other reply shows
     * its message.
     */
    private fun observeCreateChatChange(){
        viewModel.createChat.observe(viewLifecycleOwner, { _createChat ->
            if(_createChat != null){
                viewModel.stopLoading()
                if(_createChat.success && _createChat.data != null){
                    // The reset comes before navigation, so when the user returns to this screen
                    // the old result is not delivered again and does not navigate a second time.
                    viewModel.resetCreateChat()
                    // data was checked for null just above; the title comes from the view model's
                    // newChatTitle.
                    val chatArgs = ChatArgs(args.parkId, args.userId, _createChat.data!!, viewModel.newChatTitle)
                    findNavController().navigate(PayoutSettingsFragmentDirections.toChatFragment(chatArgs))
                }else{
                    showOkDialog(requireContext(),
                        message = _createChat.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    viewModel.resetCreateChat()
                }
            }
        })
    }

    private fun setListeners() {
        // The refresh spinner itself is driven by observeLoadingChange, not turned off here.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getPayoutSettings(args.parkId, args.userId)
        }

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener(SetListenersChatClickListener(this))

        binding.addRequisiteButton.setOnClickListener {
            // Any missing level counts as no right: with no loaded settings, no data, no
            // permissions map or no "edit_payment_data" key, the value is false and the dialog is
            // shown.
            val permissions = viewModel.payoutSettings.value?.data?.permissions?.get("edit_payment_data") ?: false
            if (!permissions) {
                showOkDialog(requireContext(),
                    message = getString(R.string.f_payout_settings_no_rights_to_change_requisites),
                    okClickListener = {},
                    onCancelDialog = {}
                )
                return@setOnClickListener
            }

            val addNewPayoutRequisitesArgs = AddNewPayoutRequisitesArgs(args.parkId, args.userId)
            val direction = PayoutSettingsFragmentDirections.toAddNewPayoutRequisitesFragment(addNewPayoutRequisitesArgs)
            findNavController().navigate(direction)
        }

        binding.deleteRequisiteButton.setOnClickListener(DeleteRequisitesClickListener(this))

        binding.announcementDetail.setOnClickListener {
            // After a failed reload the settings are reset, so the tap finds no announcement and
            // does nothing.
            val announcement = viewModel.payoutSettings.value?.data?.announcements?.firstOrNull()
                ?: return@setOnClickListener
            // Uses the first announcement, the same one updateAnnouncement shows in the container.
            val newsDetailArgs = NewsDetailArgs(
                args.parkId, args.userId,
                announcement.news_id,
                announcement.title,
            )
            val direction = PayoutSettingsFragmentDirections.toNewsDetailFragment(newsDetailArgs)
            findNavController().navigate(direction)
        }

        binding.paymentPeriodContainer.setOnClickListener {
            // Opening the period list needs loaded data and the "edit_payment_settings" right. The
            // permissions lookup already yields false when nothing is loaded.
            val permissions = viewModel.payoutSettings.value?.data?.permissions?.get("edit_payment_settings") ?: false
            if(viewModel.payoutSettings.value == null ||
                    !permissions ||
                    viewModel.payoutSettings.value?.data == null)
                return@setOnClickListener

            // Each item is built with its last flag false; the current selection is passed to the
            // dialog separately as an id.
            val data = viewModel.payoutSettings.value?.data!!.periods?.map {
                PayoutSettingsItem(it.id, it.type, it.name, it.description, false)
            }

            createPayoutSettingsListDialog(SETTING_PERIOD, data)
        }

        binding.paymentMethodContainer.setOnClickListener {
            val permissions = viewModel.payoutSettings.value?.data?.permissions?.get("edit_payment_settings") ?: false
            if(viewModel.payoutSettings.value == null ||
                    !permissions ||
                    viewModel.payoutSettings.value?.data == null)
                return@setOnClickListener

            val data = viewModel.payoutSettings.value?.data!!.methods?.map {
                PayoutSettingsItem(it.id, it.type, it.name, it.description, false)
            }

            createPayoutSettingsListDialog(SETTING_METHOD, data)
        }

        binding.changeRequisitesContainer.setOnClickListener(ChangeRequisitesClickListener(this))

        binding.saveChangesContainer.setOnClickListener {
            // The method and period ids come from the view model's current choices and may be null
            // if nothing was selected. The requisite fields are copied from the last loaded
            // settings, with "" for each missing field.
            val methodId = viewModel.selectedMethod?.id
            val periodId = viewModel.selectedPeriod?.id
            val bic = viewModel.payoutSettings.value?.data?.settings?.payment_bic ?: ""
            val account = viewModel.payoutSettings.value?.data?.settings?.payment_account ?: ""
            val receiver = viewModel.payoutSettings.value?.data?.settings?.payment_receiver ?: ""
            val receiverInn = viewModel.payoutSettings.value?.data?.settings?.payment_receiver_inn ?: ""
            val cardNumber = viewModel.payoutSettings.value?.data?.settings?.card_number ?: ""
            val qiwiNumber = viewModel.payoutSettings.value?.data?.settings?.qiwi_number ?: ""

            viewModel.savePayoutSettings(args.parkId, args.userId, methodId, periodId, bic,
                    account, receiver, receiverInn, cardNumber, qiwiNumber)
        }
    }

    /**
     * Sends the id of the tapped saved requisite, with "" for a null id. Variants other than Card,
     * Bank and Qiwi send nothing. On success the reply reloads the settings through
     * observeChangePayoutRequisitesChange.
     */
    internal fun changeSavedRequisiteSelected(selected: SavedRequisitesTypesDomain) {
        if(selected is SavedRequisitesTypesDomain.Card){
            viewModel.changePayoutRequisites(args.parkId, args.userId, selected.card.id ?: "")
        }else if(selected is SavedRequisitesTypesDomain.Bank){
            viewModel.changePayoutRequisites(args.parkId, args.userId, selected.bankAccount.id ?: "")
        }else if(selected is SavedRequisitesTypesDomain.Qiwi){
            viewModel.changePayoutRequisites(args.parkId, args.userId, selected.qiwi.id ?: "")
        }
    }

    /**
     * The bottom sheet is shown before its list is filled. A tap on a row turns the
     * PayoutSettingsItem back into a PaymentMethod or PaymentPeriod (selected flag false), applies
     * it as the current choice and closes the sheet. Nothing is saved until the save button is
     * pressed.
     */
    private fun createPayoutSettingsListDialog(type: String, items: List<PayoutSettingsItem>?){
        val view = LayoutPayoutSettingsListBinding.inflate(layoutInflater, null, false)
        val dialog = MaterialDialog(requireContext(), BottomSheet()).cornerRadius(15f).customView(
            null,
            view.root
        )

        dialog.show()

        // The id of the current choice for this list type is handed to the adapter; it is null if
        // nothing has been chosen yet.
        val selectedId = if(type == SETTING_METHOD) viewModel.selectedMethod?.id else viewModel.selectedPeriod?.id
        val adapter = PayoutSettingsListAdapter(selectedId, type, PayoutSettingsItemListener {
                if(type == SETTING_METHOD){
                    setSelectedMethod(PaymentMethod(it.id, it.type, it.name, it.description, false))
                }else{
                    setSelectedPeriod(PaymentPeriod(it.id, it.type, it.name, it.description, false))
                }
                dialog.dismiss()
            })
        view.title.text = getString(R.string.layout_payout_settings_method_title)
        view.payoutSettingsRecycler.setHasFixedSize(true)
        view.payoutSettingsRecycler.layoutManager = LinearLayoutManager(view.root.context)
        view.payoutSettingsRecycler.adapter = adapter
        adapter.submitList(items)
    }

    private fun observePayoutSettingsChange(){
        // A successful reply is not reset, because the click handlers and requisites panels read
        // payoutSettings.value later.
        viewModel.payoutSettings.observe(viewLifecycleOwner, { _payoutSettings ->
            if(_payoutSettings != null){
                viewModel.stopLoading()
                // The announcement is updated before the settings; both need non-null data, which
                // is checked here.
                if(_payoutSettings.success && _payoutSettings.data != null){
                    _payoutSettings.data?.let {
                        updateAnnouncement(it.announcements)
                        updatePayoutSettings(it)
                    }
                }else{
                    showOkDialog(requireContext(),
                        message = _payoutSettings.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    viewModel.resetPayoutSettings()
                }
            }
        })
    }

    private fun updatePayoutSettings(data: PayoutSettingsData){
        // Takes the first period flagged selected as the baseline for the save button. When none
        // is flagged, nothing is set.
        data.periods?.firstOrNull { item -> item.selected }?.let { originalPeriodId = it.id }
        data.methods?.firstOrNull { item -> item.selected }?.let { originalMethodId = it.id }
        // The baselines are set before the choices, so the comparisons in setSelectedPeriod and
        // setSelectedMethod use the new values. For example, server period p1 and method m1: after
        // the period is set, the check may still see the old method, but once m1 is set both match
        // and the save button is hidden.
        data.periods?.firstOrNull { item -> item.selected }?.let { setSelectedPeriod(it) }
        data.methods?.firstOrNull { item -> item.selected }?.let { setSelectedMethod(it) }

        // A reply without the permissions map fails to parse, so the map is always here. A missing
        // key counts as no right.
        val permissions = data.permissions!!["edit_payment_settings"]?: false
        val editPaymentData = data.permissions!!["edit_payment_data"]?: false
        // Hidden only when both editing rights are granted
        binding.disableEditingRequisitesContainer.visibility = if(editPaymentData && permissions) View.GONE else View.VISIBLE
        // The action container and its shadow depend only on "edit_payment_data", unlike the hint
        // container above, which needs both rights.
        binding.actionContainer.visibility = if(editPaymentData) View.VISIBLE else View.GONE
        binding.actionContainerShadow.visibility = if(editPaymentData) View.VISIBLE else View.GONE
    }

    /**
     * Stores the period on the view model, shows its name and renders its description as HTML. The
     * save button is shown unless both the period and the current method equal their baselines.
     */
    private fun setSelectedPeriod(period: PaymentPeriod){
        viewModel.selectedPeriod = period
        binding.paymentPeriodText.text = period.name

        binding.saveChangesContainer.visibility =
                if(originalPeriodId == period.id && originalMethodId == viewModel.selectedMethod?.id) View.GONE else View.VISIBLE

        binding.paymentPeriodDescription.setHtmlText(period.description)
    }

    /**
     * Same as setSelectedPeriod for the method, and it also switches the requisites panel to the
     * method's type.
     */
    private fun setSelectedMethod(method: PaymentMethod){
        viewModel.selectedMethod = method
        binding.paymentMethodText.text = method.name

        binding.saveChangesContainer.visibility =
                if(originalPeriodId == viewModel.selectedPeriod?.id && originalMethodId == method.id) View.GONE else View.VISIBLE

        binding.paymentMethodDescription.setHtmlText(method.description)

        // A type other than the three constants leaves whatever panel was shown before.
        when(method.type){
            METHOD_BANK -> savedBankAccountsVisible()
            METHOD_CARD -> savedBankCardsVisible()
            METHOD_QIWI -> savedQiwiCardsVisible()
        }
    }

    /**
     * Each requisites panel calls this first and then shows only its own fields.
     * savedRequisitesTitle and the text of requisitesNameLabel are not touched here; each panel
     * sets them itself.
     */
    private fun hideAllActiveRequisites(){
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

    private fun savedQiwiCardsVisible(){
        // Runs only while the current method is QIWI.
        if(viewModel.selectedMethod?.type != METHOD_QIWI) return
        hideAllActiveRequisites()
        binding.savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_qiwi_title)
        binding.requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_qiwi_title)
        // Keeps the saved QIWI entries whose isSelected is exactly true (null counts as false) and
        // shows the first one. A non-Qiwi element from the conversion would throw
        // ClassCastException at the cast.
        val data = viewModel.payoutSettings.value?.data?.settings?.saved_requisites?.qiwiItemsToDomainModels()
            ?.filter { (it as SavedRequisitesTypesDomain.Qiwi).qiwi.isSelected == true }
            ?.map { (it as SavedRequisitesTypesDomain.Qiwi) }
        if(data.isNullOrEmpty()){
            binding.noItemsText.visibility = View.VISIBLE
            // With no flagged entry, selectedRequisites still gets a value of the current variant,
            // with all fields null.
            viewModel.selectedRequisites = SavedRequisitesTypesDomain.Qiwi(SavedQiwiRequisiteDomain(null, null, null, null))
            return
        }
        binding.qiwiNumberLabel.visibility = View.VISIBLE
        binding.qiwiNumber.visibility = View.VISIBLE
        viewModel.selectedRequisites = data[0]
        if(!data[0].qiwi.requisiteTitle.isNullOrEmpty()){
            binding.requisitesNameLabel.visibility = View.VISIBLE
            binding.requisitesName.visibility = View.VISIBLE
            binding.requisitesName.text = data[0].qiwi.requisiteTitle
        }
        binding.qiwiNumber.text = data[0].qiwi.qiwiNumber
    }

    private fun savedBankCardsVisible(){
        // Same flow as the QIWI panel. The card number is formatted, and the bank name is shown
        // only when it is non-empty.
        if(viewModel.selectedMethod?.type != METHOD_CARD) return
        hideAllActiveRequisites()
        binding.requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_card_title)
        binding.savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_card_title)
        val data = viewModel.payoutSettings.value?.data?.settings?.saved_requisites?.cardItemsToDomainModels()
            ?.filter { (it as SavedRequisitesTypesDomain.Card).card.isSelected == true }
            ?.map { (it as SavedRequisitesTypesDomain.Card) }
        if(data.isNullOrEmpty()){
            binding.noItemsText.visibility = View.VISIBLE
            // An empty Card entry with all five fields null is stored when nothing is flagged.
            viewModel.selectedRequisites = SavedRequisitesTypesDomain.Card(SavedCardRequisiteDomain(null, null, null, null, null))
            return
        }
        binding.cardNumberLabel.visibility = View.VISIBLE
        binding.cardNumber.visibility = View.VISIBLE
        viewModel.selectedRequisites = data[0]
        if(!data[0].card.requisiteTitle.isNullOrEmpty()){
            binding.requisitesNameLabel.visibility = View.VISIBLE
            binding.requisitesName.visibility = View.VISIBLE
            binding.requisitesName.text = data[0].card.requisiteTitle
        }
        binding.cardNumber.text = formatCardNumber(data[0].card.cardNumber)
        if(!data[0].card.bankName.isNullOrEmpty()){
            binding.cardBankNameLabel.visibility = View.VISIBLE
            binding.cardBankName.visibility = View.VISIBLE
            binding.cardBankName.text = data[0].card.bankName
        }
    }

    private fun savedBankAccountsVisible(){
        // Same flow as the other panels. The BIC and account are always shown for the flagged
        // entry; the bank name, receiver and receiver INN are shown only when non-empty.
        if(viewModel.selectedMethod?.type != METHOD_BANK) return
        hideAllActiveRequisites()
        binding.requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_bank_title)
        binding.savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_bank_title)
        val data = viewModel.payoutSettings.value?.data?.settings?.saved_requisites?.bankItemsToDomainModels()
            ?.filter { (it as SavedRequisitesTypesDomain.Bank).bankAccount.isSelected == true }
            ?.map { (it as SavedRequisitesTypesDomain.Bank) }
        if(data.isNullOrEmpty()){
            binding.noItemsText.visibility = View.VISIBLE
            // An empty Bank entry with all eight fields null is stored when nothing is flagged.
            viewModel.selectedRequisites = SavedRequisitesTypesDomain.Bank(SavedBankRequisiteDomain(null, null, null, null, null, null, null, null))
            return
        }
        if(!data[0].bankAccount.requisiteTitle.isNullOrEmpty()){
            binding.requisitesNameLabel.visibility = View.VISIBLE
            binding.requisitesName.visibility = View.VISIBLE
            binding.requisitesName.text = data[0].bankAccount.requisiteTitle
        }
        binding.bicLabel.visibility = View.VISIBLE
        binding.bic.visibility = View.VISIBLE
        binding.accountLabel.visibility = View.VISIBLE
        binding.account.visibility = View.VISIBLE
        viewModel.selectedRequisites = data[0]
        binding.bic.text = data[0].bankAccount.bic
        binding.account.text = data[0].bankAccount.accountNumber
        if(!data[0].bankAccount.bicBankName.isNullOrEmpty()){
            binding.bicBankNameLabel.visibility = View.VISIBLE
            binding.bicBankName.visibility = View.VISIBLE
            binding.bicBankName.text = data[0].bankAccount.bicBankName
        }
        if(!data[0].bankAccount.receiver.isNullOrEmpty()){
            binding.receiverLabel.visibility = View.VISIBLE
            binding.receiver.visibility = View.VISIBLE
            binding.receiver.text = data[0].bankAccount.receiver
        }
        if(!data[0].bankAccount.receiverInn.isNullOrEmpty()){
            binding.receiverInnLabel.visibility = View.VISIBLE
            binding.receiverInn.visibility = View.VISIBLE
            binding.receiverInn.text = data[0].bankAccount.receiverInn
        }
    }

    /**
     * Hides the container for a null or empty list. Otherwise only the first announcement is
     * shown, with an empty author when creator_name is null and the date formatted by dayText.
     */
    private fun updateAnnouncement(data: List<Announcement>?){
        if(data == null || data.isEmpty()){
            binding.announcementContainer.visibility = View.GONE
        }else{
            binding.announcementContainer.visibility = View.VISIBLE
            binding.announcementTitle.text = data[0].title
            binding.announcementAuthor.text = data[0].creator_name ?: ""
            binding.announcementCreatedDate.text = data[0].date.dayText()
        }
    }

    /**
     * isLoading drives the swipe spinner for both pull-to-refresh and loads started in code. Null
     * values leave the spinner unchanged.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner, { _isLoading ->
            if (_isLoading != null) {
                binding.swipeRefreshLayout.isRefreshing = _isLoading
            }
        })
    }
}
