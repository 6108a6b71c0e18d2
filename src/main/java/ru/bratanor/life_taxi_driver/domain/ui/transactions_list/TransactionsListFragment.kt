/*
 * Shows a driver's transaction list with income, expense, hold and block totals, local type
 * filters, a date filter dialog, the latest announcement and a way to start a chat. onCreateView
 * resolves the park and user arguments, which onActivityCreated needs to build the ViewModel,
 * start the first load and wire the buttons. Each server response goes through
 * observeTransactionsListChange, which fills the totals and then calls applyFilter. applyFilter
 * filters the cached transactions by the flag bits in filterTransactionType and hands the result
 * to submitList, which wraps it in a PagedList for the adapter. Chat creation goes through the
 * ViewModel and comes back through observeCreateChatChange, which navigates to the new chat.
 */
package ru.bratanor.life_taxi_driver.domain.ui.transactions_list

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.Announcement
import ru.bratanor.life_taxi_driver.data.remote.models.TransactionsListFilter
import ru.bratanor.life_taxi_driver.data.remote.models.TransactionsListItem
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentTransactionsListBinding
import ru.bratanor.life_taxi_driver.domain.adapters.TransactionsListAdapter
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.TransactionsListArgs
import ru.bratanor.life_taxi_driver.domain.ui.bottom_navigation.BottomNavigationFragment
import ru.bratanor.life_taxi_driver.utils.createChatDialog
import ru.bratanor.life_taxi_driver.utils.createFilterDialog
import ru.bratanor.life_taxi_driver.utils.dayText
import ru.bratanor.life_taxi_driver.utils.showOkDialog

class TransactionsListFragment : Fragment() {

    private lateinit var binding: FragmentTransactionsListBinding
    private lateinit var viewModel: TransactionsListViewModel
    private lateinit var adapter: TransactionsListAdapter
    private lateinit var args: TransactionsListArgs
    /**
     * Bitmask of the type toggles the user has switched on, built from the companion flags. Zero
     * means no toggle is on, which applyFilter treats as showing every type.
     */
    private var filterTransactionType = 0
    /**
     * True when the fragment got no arguments and runs inside BottomNavigationFragment. This hides
     * the back button and routes chat navigation through the parent.
     */
    private var isChildFragment = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransactionsListBinding.inflate(inflater, container, false)
        filterTransactionType = 0

        YandexMetrica.reportEvent(getString(R.string.metrica_screen_transactions_list))

        MyTracker.trackEvent(getString(R.string.metrica_screen_transactions_list))

        // With arguments present, the navigation argument is used and the parent's args are only a
        // fallback when it is null; isChildFragment then stays false. Without arguments the parent
        // must be a BottomNavigationFragment, or the cast throws.
        args = if (arguments != null) {
            TransactionsListFragmentArgs.fromBundle(requireArguments()).transactionsListArgs
                ?: (parentFragment as BottomNavigationFragment).transactionsListArgs
        } else {
            isChildFragment = true
            (parentFragment as BottomNavigationFragment).transactionsListArgs
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val sharedPreferences =
            (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)

        val repository = UserRepository.getRepository(
            network = ApiService.retrofitApi,
            database = getDatabase((activity as AppCompatActivity).application),
            sharedPreferences = sharedPreferences
        )

        // The factory needs args, so onCreateView has to have run first.
        val viewModelFactory = TransactionsListViewModelFactory(
            userRepository = repository,
            args = args
        )

        viewModel = ViewModelProvider(this, viewModelFactory).get(TransactionsListViewModel::class.java)

        // The filter dates are read from the ViewModel, so a date filter chosen earlier is applied
        // again when the view is rebuilt. A date that is not set is sent as the literal "FALSE".
        viewModel.getTransactionsList(
            args.parkId, args.userId, TransactionsListFilter(
                date_start = viewModel.filterStartDate ?: "FALSE",
                date_end = viewModel.filterEndDate ?: "FALSE"
            )
        )

        // A pull to refresh reloads with the same date filter; the type toggles are applied again
        // when the response arrives.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getTransactionsList(
                args.parkId, args.userId, TransactionsListFilter(
                    date_start = viewModel.filterStartDate ?: "FALSE",
                    date_end = viewModel.filterEndDate ?: "FALSE"
                )
            )
        }

        binding.navigateBackMenu.visibility = if (isChildFragment) View.GONE else View.VISIBLE

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        // Each toggle flips its checkmark and its flag bit with xor, so pressing twice gives back
        // the earlier mask. The list is filtered again at once from the cached response, with no
        // new request.
        binding.expenseLayout.setOnClickListener {
            binding.checkedExpense.visibility = when (binding.checkedExpense.visibility) {
                View.VISIBLE -> View.GONE
                else -> View.VISIBLE
            }
            filterTransactionType = filterTransactionType xor EXPENSE_TRANSACTIONS_FLAG
            applyFilter(filterTransactionType)
        }
        binding.incomeLayout.setOnClickListener {
            binding.checkedIncome.visibility = when (binding.checkedIncome.visibility) {
                View.VISIBLE -> View.GONE
                else -> View.VISIBLE
            }
            filterTransactionType = filterTransactionType xor INCOME_TRANSACTIONS_FLAG
            applyFilter(filterTransactionType)
        }
        binding.holdLayout.setOnClickListener {
            binding.checkedHold.visibility = when (binding.checkedHold.visibility) {
                View.VISIBLE -> View.GONE
                else -> View.VISIBLE
            }
            filterTransactionType = filterTransactionType xor HOLD_TRANSACTIONS_FLAG
            applyFilter(filterTransactionType)
        }
        binding.blockLayout.setOnClickListener {
            binding.checkedBlock.visibility = when (binding.checkedBlock.visibility) {
                View.VISIBLE -> View.GONE
                else -> View.VISIBLE
            }
            filterTransactionType = filterTransactionType xor BLOCK_TRANSACTIONS_FLAG
            applyFilter(filterTransactionType)
        }

        // Does nothing until the ViewModel has chat titles. The chosen title is kept in
        // newChatTitle because the chat response carries only the chat id.
        binding.createChatMenu.setOnClickListener {
            viewModel.parkChatTitles.value?.data?.let {
                createChatDialog(
                    requireContext(),
                    layoutInflater = layoutInflater,
                    titles = it
                ) { title ->
                    viewModel.createChat(args.parkId, args.userId, title)
                    viewModel.newChatTitle = title
                }
            }
        }

        binding.filterMenu.setOnClickListener {
            createFilterDialog(
                requireContext(),
                layoutInflater = layoutInflater,
                startDate = viewModel.filterStartDate,
                endDate = viewModel.filterEndDate,
                selectedChip = viewModel.filterSelectedChip,
                applyFilter = {
                        startDate, endDate, appliedChip, _, _, _ ->
                    viewModel.apply {
                        filterSelectedChip = appliedChip
                        filterStartDate = startDate
                        filterEndDate = endDate
                    }

                    viewModel.getTransactionsList(
                        parkId = args.parkId,
                        userId = args.userId,
                        filter = TransactionsListFilter(
                            date_start = startDate ?: "FALSE",
                            date_end = endDate ?: "FALSE"
                        )
                    )
                },
                resetFilter = {
                    viewModel.apply {
                        filterSelectedChip = null
                        filterStartDate = null
                        filterEndDate = null
                    }

                    viewModel.getTransactionsList(
                        parkId = args.parkId,
                        userId = args.userId,
                        filter = TransactionsListFilter()
                    )
                }
            )
        }

        // The recycler and adapter must exist before the list observer runs, because its callback
        // calls submitList through applyFilter.
        setupRecycler()
        observeLoadingChange()
        observeTransactionsListChange()
        observeCreateChatChange()
    }

    /**
     * Handles a response only while the fragment is RESUMED; a value that arrives in another state
     * is not acted on in this callback. On success the value is cleared before navigating, so a
     * rebuilt view that observes again finds null and does not open the chat twice.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    viewModel.stopLoading()

                    if (response.success && response.data != null) {
                        viewModel.resetCreateChat()

                        val chatArgs = ChatArgs(
                            parkId = args.parkId,
                            userId = args.userId,
                            chatId = response.data,
                            title = viewModel.newChatTitle
                        )

                        if (isChildFragment) {
                            (parentFragment as BottomNavigationFragment).navigateToChat(chatArgs)
                        } else {
                            findNavController().navigate(
                                TransactionsListFragmentDirections.toChatFragment(chatArgs)
                            )
                        }
                    } else {
                        // Shows the server message, then clears the value so the dialog is not
                        // shown again.
                        showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})

                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }

    /**
     * Bits 0 to 3 of the mask are expense, income, hold and block. An item is kept if any selected
     * bit matches: a negative amount, a positive amount, antifraud_block 1, or antifraud_block 2
     * or payouts_block 1. For example, a mask of 6 (income and hold) keeps an item with amount
     * "-50" and antifraud_block 1 through bit 2, but not an item with amount "-50" and no block.
     * Until a response is cached, nothing happens.
     */
    private fun applyFilter(filterType: Int) {
        // No selected type means every type is shown
        val filterMask = when (filterType) {
            0 -> EXPENSE_TRANSACTIONS_FLAG or INCOME_TRANSACTIONS_FLAG or HOLD_TRANSACTIONS_FLAG or BLOCK_TRANSACTIONS_FLAG
            else -> filterType
        }

        viewModel.transactionsList.value?.data?.transactions?.let { transactions ->
            submitList(transactions.filter {
                (getBit(filterMask, 0) == 1 && it.amount.toDouble() < 0)
                        || (getBit(filterMask, 1) == 1 && it.amount.toDouble() > 0)
                        || (getBit(filterMask, 2) == 1 && it.antifraud_block == 1)
                        || (getBit(filterMask, 3) == 1 && (it.antifraud_block == 2 || it.payouts_block == 1))
            })
        }
    }

    /**
     * Fixed size tells the RecyclerView that adapter changes do not change its own size, so it
     * skips a full relayout on each change.
     */
    private fun setupRecycler() {
        binding.transactionsListRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }

        adapter = TransactionsListAdapter()
        binding.transactionsListRecycler.adapter = adapter
    }

    /**
     * Each non-null response turns off the loading state, whether it succeeded or failed.
     */
    private fun observeTransactionsListChange() {
        viewModel.transactionsList.observe(viewLifecycleOwner, { response ->
            response?.let {
                viewModel.stopLoading()

                if (it.data != null && it.success) {
                    it.data.apply {
                        // Income gets a "+" when it is not zero, so "150" shows as "+150" and "0"
                        // stays "0". Expense below gets "-" in the same way. Total gets "+" only
                        // when it is above zero, because a negative total already has its minus
                        // sign.
                        binding.incomeValue.text = getString(
                            R.string.ruble_sum_value,
                            if (income.toDouble() != 0.0) "+$income" else income
                        )
                        binding.holdValue.text = getString(
                            R.string.ruble_sum_value,
                            total_hold
                        )
                        binding.blockValue.text = getString(
                            R.string.ruble_sum_value,
                            total_block
                        )
                        binding.totalValue.text = getString(
                            R.string.ruble_sum_value,
                            if (total.toDouble() > 0.0) "+$total" else total
                        )
                        binding.expenseValue.text = getString(
                            R.string.ruble_sum_value,
                            if (expense.toDouble() != 0.0) "-$expense" else expense
                        )

                        // The current toggle mask is applied again, so the type selection survives
                        // a reload.
                        applyFilter(filterTransactionType)

                        updateAnnouncement(it.data.announcements)
                    }
                } else {
                    showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})

                    // Clears the failed response so a rebuilt view does not show the dialog again.
                    viewModel.resetTransactionsList()
                }
            }
        })
    }

    /**
     * Wraps a list that is already in memory in a PagedList with pages of 50 and placeholders on,
     * so the full count is known at once. Each call makes a new single-thread fetch executor.
     * Results are posted to the main looper, where adapter updates must happen.
     */
    private fun submitList(transactions: List<TransactionsListItem>) {
        val totalTransactions = transactions.size

        val pagedList = PagedList.Builder(
            TransactionsListDataSource(transactions, totalTransactions, binding.swipeRefreshLayout),
            PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(50)
                .build()
        )
            .setFetchExecutor(Executors.newSingleThreadExecutor())
            .setNotifyExecutor(object : Executor {
                private val handler = android.os.Handler(Looper.getMainLooper())
                override fun execute(command: Runnable?) {
                    command?.let { handler.post(it) }
                }
            })
            .build()

        // Submitting null first empties the adapter, so the new PagedList replaces the old one
        // whole. The commit callback then asks the recycler to lay out and redraw.
        adapter.submitList(null)
        adapter.submitList(pagedList) {
            binding.transactionsListRecycler.apply {
                requestLayout()
                invalidate()
            }
        }
    }

    /**
     * Only the first announcement is shown. A null or empty list hides the container, and a
     * missing creator name shows as an empty string.
     */
    private fun updateAnnouncement(announcements: List<Announcement>?) {
        announcements?.let {
            if (it.isNotEmpty()) {
                binding.announcementContainer.visibility = View.VISIBLE

                binding.announcementTitle.text = announcements[0].title
                binding.announcementAuthor.text = announcements[0].creator_name ?: ""
                binding.announcementCreatedDate.text = dayText(announcements[0].date)
            } else {
                binding.announcementContainer.visibility = View.GONE
            }
        } ?: kotlin.run {
            binding.announcementContainer.visibility = View.GONE
        }
    }

    /**
     * A null value is skipped and leaves the refresh indicator as it is.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(
            viewLifecycleOwner,
            { isLoading ->
                isLoading?.let(binding.swipeRefreshLayout::setRefreshing)
            })
    }

    /**
     * Returns bit k of n as 0 or 1. The infix calls run left to right, so this is (n shr k) and 1;
     * for n = 6 and k = 1 it gives 3 and 1, which is 1.
     */
    private fun getBit(n: Int, k: Int): Int {
        return n shr k and 1
    }

    /**
     * Each flag is a single bit, and its position is the index that applyFilter passes to getBit.
     */
    companion object {
        const val EXPENSE_TRANSACTIONS_FLAG = 1
        const val INCOME_TRANSACTIONS_FLAG = 2
        const val HOLD_TRANSACTIONS_FLAG = 4
        const val BLOCK_TRANSACTIONS_FLAG = 8

        @JvmStatic
        fun newInstance() = TransactionsListFragment()
    }
}
