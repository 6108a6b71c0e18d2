/*
 * Runs the balance top-up screen. It loads the cards and accounts for the park and user given in
 * the arguments and lets the user pick one of each from reusable bottom sheets. It checks the
 * typed amount and requests a payment form, which opens in an in-screen WebView. Each view model
 * LiveData has its own observer for balance info, payment, card deletion, chat creation and
 * loading. The response observers stop the spinner, update views or show an error dialog, then
 * reset the value. The info observer resets only on failure. The chosen card and account live in
 * the view model, and both the sheets and the info observer write them.
 */
package ru.bratanor.life_taxi_driver.domain.ui.replenish_balance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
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
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentReplenishBalanceBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutOneLineListBinding
import ru.bratanor.life_taxi_driver.domain.adapters.ReplenishBalanceAccountsListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.ReplenishBalanceAccountsListAdapterClickListener
import ru.bratanor.life_taxi_driver.domain.adapters.ReplenishBalanceCardsListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.ReplenishBalanceCardsListAdapterClickListener
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.ReplenishBalanceAccountsListItem
import ru.bratanor.life_taxi_driver.domain.models.ReplenishBalanceArgs
import ru.bratanor.life_taxi_driver.domain.models.ReplenishBalanceCardsListItem
import ru.bratanor.life_taxi_driver.utils.createChatDialog
import ru.bratanor.life_taxi_driver.utils.hideKeyboard
import ru.bratanor.life_taxi_driver.utils.showOkDialog

class ReplenishBalanceFragment : Fragment() {

    private lateinit var viewModel: ReplenishBalanceViewModel
    private lateinit var binding: FragmentReplenishBalanceBinding

    /**
     * Set in onCreateView, which runs before onActivityCreated, so the view model factory and
     * every click listener can read it.
     */
    private lateinit var args: ReplenishBalanceArgs

    /**
     * Created in setupUI and fed copies of the view model lists. The info observer submits to
     * these lateinit fields, so setupUI has to run before that observer receives data.
     */
    private lateinit var cardsAdapter: ReplenishBalanceCardsListAdapter
    private lateinit var accountsAdapter: ReplenishBalanceAccountsListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReplenishBalanceBinding.inflate(inflater, container, false)
        args = ReplenishBalanceFragmentArgs.fromBundle(requireArguments()).replenishBalanceArgs

        // The same screen event name goes to both analytics libraries each time the view is
        // created.
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_replenish_balance))
        MyTracker.trackEvent(getString(R.string.metrica_screen_replenish_balance))

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The repository is assembled from shared preferences, the shared API service and the app
        // database. The factory then receives it together with the navigation args.
        val sharedPref = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val retrofitApi = ApiService.retrofitApi
        val db = getDatabase((activity as AppCompatActivity).application)
        val userRepository = UserRepository.getRepository(retrofitApi, db, sharedPref)
        val factory = ReplenishBalanceViewModelFactory(userRepository, args)
        viewModel = ViewModelProvider(this, factory).get(ReplenishBalanceViewModel::class.java)

        // The first load starts before the observers are attached. A LiveData hands its latest
        // value to an observer once it becomes active, so an early result is not lost.
        viewModel.getReplenishBalanceInfo(args.parkId, args.userId)

        // setupUI comes first because it creates the adapters and bottom sheets that the info
        // observer uses.
        setupUI()
        observeDeleteSavedCard()
        observeCreateChatChange()
        observeReplenishBalance()
        observeReplenishBalanceInfoChange()
        observeLoadingChange()
    }

    private fun setupUI() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh repeats the initial request with the same park and user.
            viewModel.getReplenishBalanceInfo(args.parkId, args.userId)
        }
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.createChatMenu.setOnClickListener {
            // Titles come from an earlier chat-titles response. If it has not arrived or carries
            // no data, the tap does nothing.
            viewModel.parkChatTitles.value?.let { response ->
                val titles = response.data ?: return@setOnClickListener
                createChatDialog(requireContext(), layoutInflater, titles) {
                    viewModel.createChat(args.parkId, args.userId, it)
                    // Stored so the createChat observer can put this title into ChatArgs when the
                    // response arrives.
                    viewModel.newChatTitle = it
                }
            }
        }
        binding.replenishBalanceButton.setOnClickListener {
            (activity as? AppCompatActivity)?.hideKeyboard()
            val accountId: String? = viewModel.chosenAccount?.id
            val cardId: String? = viewModel.chosenCard?.id
            // True only when the save row is shown and its check image is visible. When a saved
            // card is chosen the row is hidden, so this is false even if the image was left
            // checked.
            val saveCard: Boolean = binding.saveCardContainer.isVisible && binding.saveCardImage.isVisible
            val amount: String = binding.amountText.text.toString()
            // An invalid amount only shows the dialog here. The request is skipped by the repeated
            // check below.
            if (!validAmount(amount)) {
                showOkDialog(
                    requireContext(),
                    message = getString(R.string.f_replenish_balance_incorrect_amount),
                    okClickListener = {},
                    onCancelDialog = {}
                )
            }
            // If no account or card is chosen, the request is skipped without any message.
            if (accountId != null && cardId != null && validAmount(amount)) {
                viewModel.replenishBalance(args.parkId, args.userId, accountId, cardId, saveCard, amount)
            }
        }
        binding.deleteCardButtonButton.setOnClickListener {
            // Acts only on the currently chosen card. The outcome is handled in
            // observeDeleteSavedCard.
            viewModel.chosenCard?.id?.let { viewModel.replenishBalanceDeleteSavedCard(args.parkId, args.userId, it) }
        }
        // The check image toggles between VISIBLE and INVISIBLE rather than GONE, so the row keeps
        // its size. The save-card label below toggles the same image, so tapping either one flips the
        // choice.
        binding.saveCardContainer.setOnClickListener {
            if (binding.saveCardImage.isVisible)
                binding.saveCardImage.visibility = View.INVISIBLE
            else
                binding.saveCardImage.visibility = View.VISIBLE
        }
        binding.saveCardLabel.setOnClickListener {
            if (binding.saveCardImage.isVisible)
                binding.saveCardImage.visibility = View.INVISIBLE
            else
                binding.saveCardImage.visibility = View.VISIBLE
        }
        // Each sheet gets its own inflated list layout. The dialog is built once here and reused
        // every time its container is tapped.
        LayoutOneLineListBinding.inflate(layoutInflater, null, false).also {
            val cardsDialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
            cardsDialog.cornerRadius(15f)
            cardsDialog.customView(view = it.root)

            it.titlesRecycler.setHasFixedSize(true)
            it.titlesRecycler.layoutManager = LinearLayoutManager(it.root.context)
            cardsAdapter = ReplenishBalanceCardsListAdapter(ReplenishBalanceCardsListAdapterClickListener {
                viewModel.chosenCard = it
                // The id "new_card" marks the entry for paying with a new card, which shows the
                // save option and hides delete. Any other id is treated as a saved card.
                if (it.id == "new_card") {
                    binding.saveCardContainer.isVisible = true
                    binding.saveCardLabel.isVisible = true
                    binding.deleteCardButtonButton.isVisible = false
                } else {
                    binding.saveCardContainer.isVisible = false
                    binding.saveCardLabel.isVisible = false
                    binding.deleteCardButtonButton.isVisible = true
                }
                binding.chooseCardText.text = it.name
                cardsDialog.dismiss()
            })

            it.titlesRecycler.adapter = cardsAdapter
            binding.chooseCardContainer.setOnClickListener {
                // The current list is resubmitted on every open, so the sheet reflects the most
                // recent load.
                cardsAdapter.submitList(viewModel.cardsList.toList())
                cardsDialog.show()
            }
        }
        LayoutOneLineListBinding.inflate(layoutInflater, null, false).also {
            val accountsDialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
            accountsDialog.cornerRadius(15f)
            accountsDialog.customView(view = it.root)

            it.titlesRecycler.setHasFixedSize(true)
            it.titlesRecycler.layoutManager = LinearLayoutManager(it.root.context)
            accountsAdapter = ReplenishBalanceAccountsListAdapter(ReplenishBalanceAccountsListAdapterClickListener {
                viewModel.chosenAccount = it
                binding.chooseAccountTitle.text = it.name
                // The account balance is inserted into a formatted string resource for the
                // subtitle.
                binding.chooseAccountSubtitle.text = getString(R.string.f_replenish_balance_accounts_list_subtitle, it.balance)
                accountsDialog.dismiss()
            })

            it.titlesRecycler.adapter = accountsAdapter
            binding.chooseAccountContainer.setOnClickListener {
                accountsAdapter.submitList(viewModel.accountsList.toList())
                accountsDialog.show()
            }
        }
    }

    private fun observeDeleteSavedCard() {
        viewModel.deleteSavedCard.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // Any non-null response ends the loading state, whether it succeeded or not.
                viewModel.stopLoading()
                if (!response.success) {
                    showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
                    viewModel.resetDeleteSavedCard()
                } else {
                    showOkDialog(
                        requireContext(),
                        message = getString(R.string.f_replenish_balance_delete_success),
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    // Reloading rebuilds the card list without the deleted card and resets the
                    // chosen card and account.
                    viewModel.getReplenishBalanceInfo(args.parkId, args.userId)
                    // Clearing the value keeps a re-attached observer from showing the same dialog
                    // again.
                    viewModel.resetDeleteSavedCard()
                }
            }
        }
    }

    // Digits with at most one decimal separator ("," or ".") and at least one non-zero digit
    private fun validAmount(value: String): Boolean {
        // The comma becomes a dot, so both separators are counted alike, e.g. "12,5" becomes
        // "12.5".
        val noCom = value.replace(",", ".")
        var nonZeroDigitCount = 0
        var separatorCount = 0
        // Worked cases: "0.05" gives one non-zero digit and one separator, so it is valid. "0.00"
        // has no non-zero digit and is invalid. "1.2.3" has two separators and is invalid. "5 " or
        // "-5" fail on the space or minus. An empty string never enters the loop and fails on the
        // zero count.
        noCom.forEach {
            // The non-zero count is checked independently of the separator and digit chain below,
            // so a digit like '7' is counted and then accepted by that chain.
            if (it in '1'..'9')
                nonZeroDigitCount++
            if (it == '.')
                separatorCount++
            else if (it in '0'..'9')
            else
                return false
        }
        if (nonZeroDigitCount == 0)
            return false
        if (separatorCount >= 2)
            return false
        return true
    }

    private fun observeReplenishBalance() {
        viewModel.replenishBalance.observe(viewLifecycleOwner, Observer { response ->
            if (response != null) {
                viewModel.stopLoading()
                if (response.success && response.data != null) {
                    // The form replaces the whole refreshable content rather than opening a new
                    // screen.
                    binding.swipeRefreshLayout.isVisible = false
                    binding.replenishBalanceWebViewContainer.isVisible = true
                    binding.replenishBalanceWebView.webViewClient = object : WebViewClient() {
                        // Returning true for the success address stops the WebView from loading it
                        // and shows the dialog instead. Every other URL goes to the default
                        // handling, which lets the WebView load it.
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                            request?.url?.let {
                                // Success page of the payment form
                                if (it.toString().contains(".crm-host.example/profile#success")) {
                                    showOkDialog(
                                        requireContext(),
                                        getString(R.string.f_replenish_balance_success_title),
                                        getString(R.string.f_replenish_balance_success_message),
                                        {
                                            // Confirming the success dialog leaves this screen.
                                            findNavController().popBackStack()
                                        },
                                        {},
                                        false
                                    )
                                    return true
                                }
                            }
                            return super.shouldOverrideUrlLoading(view, request)
                        }
                    }
                    // JavaScript is enabled before the form URL is loaded.
                    binding.replenishBalanceWebView.settings.javaScriptEnabled = true
                    binding.replenishBalanceWebView.loadUrl(response.data!!.formUrl)
                    // Reset after loading, so a re-attached observer does not reload the form.
                    viewModel.resetReplenishBalance()
                } else {
                    showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
                    viewModel.resetReplenishBalance()
                }
            }
        })
    }

    private fun observeReplenishBalanceInfoChange() {
        viewModel.replenishBalanceInfo.observe(viewLifecycleOwner, Observer { response ->
            if (response != null) {
                viewModel.stopLoading()
                if (response.success && response.data != null) {
                    // Delete starts hidden and is shown again only when the last payment card is
                    // found in the list.
                    binding.deleteCardButtonButton.isVisible = false
                    // Both lists are cleared and rebuilt from the maps, so a refresh or a
                    // post-delete reload never duplicates entries. The adapters receive copies of
                    // these lists, as do the sheets when they resubmit later.
                    viewModel.cardsList.clear()
                    viewModel.accountsList.clear()
                    // Map keys become item ids. A card entry's value becomes its display name, and
                    // an account entry supplies name and balance.
                    response.data!!.cards_list.forEach {
                        viewModel.cardsList.add(ReplenishBalanceCardsListItem(it.key, it.value))
                    }
                    response.data!!.accounts.forEach {
                        viewModel.accountsList.add(ReplenishBalanceAccountsListItem(it.key, it.value.name, it.value.balance))
                    }
                    cardsAdapter.submitList(viewModel.cardsList.toList())
                    accountsAdapter.submitList(viewModel.accountsList.toList())
                    if (viewModel.cardsList.isNotEmpty()) {
                        // With no last payment card, the first card is chosen. Otherwise the card
                        // is matched by id. If nothing matches, chosenCard and its label keep
                        // whatever they held before.
                        if (response.data!!.last_payment_card.isNullOrEmpty()) {
                            viewModel.chosenCard = viewModel.cardsList[0]
                            binding.chooseCardText.text = viewModel.cardsList[0].name
                        } else {
                            val item = viewModel.cardsList.firstOrNull { it.id == response.data!!.last_payment_card }
                            item?.let {
                                viewModel.chosenCard = it
                                binding.chooseCardText.text = it.name
                                binding.deleteCardButtonButton.isVisible = true
                                binding.saveCardContainer.isVisible = false
                                binding.saveCardLabel.isVisible = false
                            }
                        }
                    }
                    if (viewModel.accountsList.isNotEmpty()) {
                        // The first account is chosen on every successful load, replacing any
                        // account picked earlier in the sheet.
                        viewModel.chosenAccount = viewModel.accountsList[0]
                        binding.chooseAccountTitle.text = viewModel.accountsList[0].name
                        binding.chooseAccountSubtitle.text = getString(R.string.f_replenish_balance_accounts_list_subtitle, viewModel.accountsList[0].balance)
                    }
                    if (!response.data!!.messages.isNullOrEmpty()) {
                        // Only the first message is displayed, even when several are returned.
                        binding.message.text = response.data!!.messages!![0]
                        binding.messageContainer.isVisible = true
                    } else {
                        binding.messageContainer.isVisible = false
                    }
                    // This runs after the card selection, so it overrides the save row visibility
                    // set there. For example, when bindings are not allowed and there is no last
                    // payment card, the row stays hidden while the first card is chosen.
                    if (response.data!!.allow_bindings && response.data!!.last_payment_card.isNullOrEmpty()) {
                        binding.saveCardContainer.isVisible = true
                        binding.saveCardLabel.isVisible = true
                    } else {
                        binding.saveCardContainer.isVisible = false
                        binding.saveCardLabel.isVisible = false
                    }
                } else {
                    showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
                    viewModel.resetReplenishBalanceInfo()
                }
            }
        })
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                viewModel.stopLoading()
                if (response.success && response.data != null) {
                    // Reset before navigating, so returning to this screen does not trigger a
                    // second navigation.
                    viewModel.resetCreateChat()
                    val chatArgs = ChatArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        chatId = response.data,
                        title = viewModel.newChatTitle
                    )
                    findNavController().navigate(
                        ReplenishBalanceFragmentDirections.toChatFragment(chatArgs)
                    )
                } else {
                    showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
                    viewModel.resetCreateChat()
                }
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) { state ->
            state?.let {
                // The loading flag drives only the pull-to-refresh spinner. Null values are
                // ignored.
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

}
