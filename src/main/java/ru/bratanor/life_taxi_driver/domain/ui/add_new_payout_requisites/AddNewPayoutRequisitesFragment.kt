/*
 * Lets a driver enter a new set of payout requisites for a park and submit them through the view
 * model, showing only the input fields for the chosen payout method. onCreateView inflates the
 * binding and reads the navigation arguments, then onActivityCreated builds the repository and
 * view model before setupUI wires the buttons, input masks and method picker, and three observers
 * react to loading, chat-creation and save results. The paymentMethod field is the shared state:
 * the picker and setupPaymentMethod write it, and the save handler reads it to decide which field
 * values to send. A successful save pops back, while a failure shows the server message and may
 * highlight the field named by the error id.
 */
package ru.bratanor.life_taxi_driver.domain.ui.add_new_payout_requisites

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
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
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.yandex.metrica.YandexMetrica
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentAddNewPayoutRequisitesBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutOneLineListBinding
import ru.bratanor.life_taxi_driver.domain.adapters.OneLineListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.OneLineListAdapterClickListener
import ru.bratanor.life_taxi_driver.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.ui.payout_settings.PayoutSettingsFragmentDirections
import ru.bratanor.life_taxi_driver.utils.createChatDialog
import ru.bratanor.life_taxi_driver.utils.showOkDialog

class AddNewPayoutRequisitesFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every view access in this class, including setupUI, must happen
     * after that call.
     */
    private lateinit var binding: FragmentAddNewPayoutRequisitesBinding
    /**
     * Assigned in onActivityCreated. The click listeners and observers read it lazily, so they
     * only run once it exists.
     */
    private lateinit var viewModel: AddNewPayoutRequisitesViewModel
    /**
     * Holds the park id, user id and optional preferred payout type passed by navigation.
     */
    private lateinit var args: AddNewPayoutRequisitesArgs

    /**
     * Always one of the keys "card", "bank" or "qiwi" when set by the picker or the defaults. The
     * same keys are sent to addRequisites and compared in the save handler.
     */
    private var paymentMethod = "card"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddNewPayoutRequisitesBinding.inflate(inflater, container, false)

        // Read here, before onActivityCreated, because the view model factory and
        // setupPaymentMethod both depend on args.
        args = AddNewPayoutRequisitesFragmentArgs.fromBundle(requireArguments()).addNewPayoutRequisitesArgs

        // The same screen event is sent to both analytics SDKs each time the view is created.
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_add_new_payout_requisites))
        MyTracker.trackEvent(getString(R.string.metrica_screen_add_new_payout_requisites))

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast requires the host activity to be an AppCompatActivity, otherwise it throws
        // ClassCastException.
        val activity = activity as AppCompatActivity
        val sharedPreferences = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val apiService = ApiService.retrofitApi
        val database = getDatabase(activity.application)
        val repository = UserRepository.getRepository(apiService, database, sharedPreferences)

        repository.resetNewsDetail()

        val viewModelFactory = AddNewPayoutRequisitesViewModelFactory(repository, args)
        // The provider is scoped to this fragment, so the factory is only used the first time and
        // the same view model survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddNewPayoutRequisitesViewModel::class.java)

        // setupUI runs before the observers, so the form shows its initial payment method before
        // any result can arrive.
        setupUI()

        observeLoadingChange()
        observeCreateChatChange()
        observeAddNewPayoutRequisitesChange()
    }

    private fun setupUI() {
        setupPaymentMethod()

        binding.toolbarTitle.text = getString(R.string.f_add_new_payout_requisite_title)

        binding.requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_name_label)
        binding.requisitesNameText.hint = getString(R.string.f_payout_settings_requisites_name_hint)

        binding.navigateBackMenu.setOnClickListener { findNavController().popBackStack() }

        binding.createChatMenu.setOnClickListener {
            // Chat titles must already be loaded. While they are null, tapping the menu does
            // nothing.
            if (viewModel.parkChatTitles.value?.data != null) {
                createChatDialog(
                    requireContext(),
                    this.layoutInflater,
                    viewModel.parkChatTitles.value?.data!!
                ) {
                    viewModel.createChat(args.parkId, args.userId, it)
                    // The chosen title is stored so that observeCreateChatChange can put it into
                    // ChatArgs once the chat is created.
                    viewModel.newChatTitle = it
                }
            }
        }

        // Every field is read, but only those belonging to the current paymentMethod are sent, and
        // the rest go as empty strings. For example, with "qiwi" selected, only name and the qiwi
        // number are non-empty, even if a card number was typed before switching.
        binding.saveRequisitesButton.setOnClickListener {
            val name = binding.requisitesNameText.text.toString()

            val card = binding.cardNumberText.text.toString()
            val qiwi = binding.qiwiNumberText.text.toString()
            val bic = binding.bicText.text.toString()
            val account = binding.accountText.text.toString()
            val receiver = binding.receiverText.text.toString()
            val receiverInn = binding.receiverInnText.text.toString()

            viewModel.addRequisites(
                args.parkId,
                args.userId,
                paymentMethod,
                name,
                if (paymentMethod == "card") card else "",
                if (paymentMethod == "qiwi") qiwi else "",
                if (paymentMethod == "bank") bic else "",
                if (paymentMethod == "bank") account else "",
                if (paymentMethod == "bank") receiver else "",
                if (paymentMethod == "bank") receiverInn else ""
            )
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is switched off at once because this pull only resets the form and
            // starts no load. The spinner is otherwise driven by observeLoadingChange.
            binding.swipeRefreshLayout.isRefreshing = false

            binding.requisitesNameText.setText("")
            binding.bicText.setText("")
            binding.accountText.setText("")
            binding.receiverText.setText("")
            binding.receiverInnText.setText("")
            binding.cardNumberText.setText("")
            binding.qiwiNumberText.setText("")

            // Restores the method from args or the "card" default, so a method the user picked in
            // the dialog is discarded on refresh.
            setupPaymentMethod()
        }

        // The listener reformats the field text as the user types, so the values read on save
        // contain the mask's literal characters, such as spaces in the card number. This mask
        // accepts up to twenty digits.
        val accountListener = MaskedTextChangedListener("[00000000000000000000]", binding.accountText)
        binding.accountText.addTextChangedListener(accountListener)

        val bicListener = MaskedTextChangedListener("[000000000]", binding.bicText)
        binding.bicText.addTextChangedListener(bicListener)

        // Card input is grouped as three blocks of four digits followed by up to seven more.
        val cardNumberListener = MaskedTextChangedListener("[0000] [0000] [0000] [0000000]", binding.cardNumberText)
        binding.cardNumberText.addTextChangedListener(cardNumberListener)

        // Qiwi input gets a fixed prefix and ten digits with brackets and dashes inserted.
        val qiwiNumberListener = MaskedTextChangedListener("+7 ([000]) [000]-[00]-[00]", binding.qiwiNumberText)
        binding.qiwiNumberText.addTextChangedListener(qiwiNumberListener)

        // Opens a bottom sheet listing the three localized method labels. The choice is mapped
        // back to a key by comparing label text, so these labels and both when blocks below must
        // stay in sync.
        binding.paymentMethodContainer.setOnClickListener {
            val items = listOf(
                getString(R.string.f_add_new_payout_requisites_card_type),
                getString(R.string.f_add_new_payout_requisites_bank_type),
                getString(R.string.f_add_new_payout_requisites_qiwi_type)
            )

            val dialogBinding = LayoutOneLineListBinding.inflate(this.layoutInflater, null, false)
            // show() runs inside apply, so the sheet is already visible when the recycler and
            // adapter are set up below.
            val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                cornerRadius(15F)
                customView(view = dialogBinding.root)
                show()
            }

            dialogBinding.titlesRecycler.setHasFixedSize(true)
            dialogBinding.titlesRecycler.layoutManager = LinearLayoutManager(dialogBinding.root.context)

            // Updates the shown label, switches the visible field groups and sets paymentMethod
            // from the same label. Any unmatched text falls back to card in both steps, and the
            // dialog closes after each pick.
            val adapterClickListener: (String) -> Unit = {
                binding.paymentMethodText.text = it

                when (it) {
                    getString(R.string.f_add_new_payout_requisites_card_type) -> showCardFields()
                    getString(R.string.f_add_new_payout_requisites_bank_type) -> showBankFields()
                    getString(R.string.f_add_new_payout_requisites_qiwi_type) -> showQiwiFields()
                    else -> showCardFields()
                }

                paymentMethod = when(it) {
                    getString(R.string.f_add_new_payout_requisites_card_type) -> "card"
                    getString(R.string.f_add_new_payout_requisites_bank_type) -> "bank"
                    getString(R.string.f_add_new_payout_requisites_qiwi_type) -> "qiwi"
                    else -> "card"
                }
                dialog.dismiss()
            }
            // A new adapter is built on every opening, and the same three labels are submitted
            // each time.
            dialogBinding.titlesRecycler.adapter = OneLineListAdapter(OneLineListAdapterClickListener(adapterClickListener))
                .apply { submitList(items) }
        }
    }

    /**
     * Each show* helper sets all six layouts, so the result does not depend on which group was
     * visible before.
     */
    private fun showCardFields () {
        binding.bicLayout.visibility = GONE
        binding.accountLayout.visibility = GONE
        binding.receiverLayout.visibility = GONE
        binding.receiverInnLayout.visibility = GONE
        binding.qiwiNumberLayout.visibility = GONE
        binding.cardNumberLayout.visibility = VISIBLE
    }

    private fun showBankFields () {
        binding.bicLayout.visibility = VISIBLE
        binding.accountLayout.visibility = VISIBLE
        binding.receiverLayout.visibility = VISIBLE
        binding.receiverInnLayout.visibility = VISIBLE
        binding.qiwiNumberLayout.visibility = GONE
        binding.cardNumberLayout.visibility = GONE
    }

    private fun showQiwiFields () {
        binding.bicLayout.visibility = GONE
        binding.accountLayout.visibility = GONE
        binding.receiverLayout.visibility = GONE
        binding.receiverInnLayout.visibility = GONE
        binding.cardNumberLayout.visibility = GONE
        binding.qiwiNumberLayout.visibility = VISIBLE
    }

    /**
     * With preferredType "bank", for example, paymentMethod becomes "bank", the four bank layouts
     * show and the bank label is displayed. A null preferredType always gives card.
     */
    private fun setupPaymentMethod() {
        if (args.preferredType != null) {
            paymentMethod = args.preferredType!!

            binding.paymentMethodText.text =
                when (paymentMethod) {
                    "card" -> {
                        showCardFields()
                        getString(R.string.f_add_new_payout_requisites_card_type)
                    }
                    "bank" -> {
                        showBankFields()
                        getString(R.string.f_add_new_payout_requisites_bank_type)
                    }
                    "qiwi" -> {
                        showQiwiFields()
                        getString(R.string.f_add_new_payout_requisites_qiwi_type)
                    }
                    else -> {
                        showCardFields()
                        getString(R.string.f_add_new_payout_requisites_card_type)
                    }
                }

        } else {
            paymentMethod = "card"
            showCardFields()
            binding.paymentMethodText.text = getString(R.string.f_add_new_payout_requisites_card_type)
        }
    }

    private fun clearErrors() {

    }

    /**
     * Null values are skipped. For any other response, loading is stopped before the outcome is
     * handled.
     */
    private fun observeAddNewPayoutRequisitesChange() {
        viewModel.addNewPayoutRequisites.observe(viewLifecycleOwner, Observer { response ->
            if (response != null) {
                viewModel.stopLoading()
                clearErrors()

                if (response.success) {
                    // On success, closing the dialog pops this screen off the back stack.
                    showOkDialog(
                        requireContext(),
                        null,
                        getString(R.string.f_add_new_payout_requisite_success),
                        {
                            findNavController().popBackStack()
                        },
                        {},
                        false
                    )

                    // The result is reset on both branches after it is handled.
                    viewModel.resetAddNewPayoutRequisites()

                } else {
                    // The server's message is shown after a fixed prefix.
                    showOkDialog(requireContext(), null, "Ошибка: ${response.message}", {}, {})

                    // Only these four form ids get an error background. Any other id, including
                    // null, leaves the fields unchanged and only the dialog appears.
                    when (response.error_form_id) {
                        "#payment_bic" -> binding.bicText.setBackgroundResource(R.drawable.f_add_new_payout_requisites_fields_error_bg)
                        "#qiwi_number" -> binding.qiwiNumberText.setBackgroundResource(R.drawable.f_add_new_payout_requisites_fields_error_bg)
                        "#payment_account" -> binding.accountText.setBackgroundResource(R.drawable.f_add_new_payout_requisites_fields_error_bg)
                        "#card_number" -> binding.cardNumberText.setBackgroundResource(R.drawable.f_add_new_payout_requisites_fields_error_bg)
                    }

                    viewModel.resetAddNewPayoutRequisites()
                }
            }
        })
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner, Observer { response ->
            if (response != null) {
                viewModel.stopLoading()

                // Navigation needs both success and non-null data. response.data becomes the chat
                // value in ChatArgs, together with the title saved when the dialog was confirmed.
                if (response.success && response.data != null) {
                    // Reset before navigating, and also in the failure branch, so each response is
                    // handled on both paths.
                    viewModel.resetCreateChat()
                    val chatArgs = ChatArgs(
                        args.parkId,
                        args.userId,
                        response.data,
                        viewModel.newChatTitle
                    )
                    val action = PayoutSettingsFragmentDirections.toChatFragment(chatArgs)
                    findNavController().navigate(action)
                } else {
                    // Any failure, including success without data, shows the server's message
                    // instead of navigating.
                    showOkDialog(requireContext(), null, response.message, {}, {})
                    viewModel.resetCreateChat()
                }
            }
        })
    }


    private fun observeLoadingChange() {
        // Mirrors the view model's loading flag on the swipe refresh spinner. Null values leave
        // the spinner unchanged.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        })
    }

}
