/*
 * Shows the details of one trip: it reads the trip arguments, builds a repository and view model,
 * fills the screen from the view model's trip detail LiveData, loads a map bitmap with Glide and
 * feeds the trip's transactions to a paged RecyclerView list. Arguments are read in onCreateView,
 * so they are ready when onActivityCreated builds the view model factory and the refresh listener.
 * onActivityCreated creates the list adapter before it starts observing, so setTransactions always
 * finds an adapter. Each trip detail response stops the loading indicator, then either fills the
 * views or shows the error dialog and error container.
 */
package ru.bratanor.life_taxi_driver.domain.ui.trip_detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.TransactionsListItem
import ru.bratanor.life_taxi_driver.data.remote.models.TripDetailData
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentTripDetailBinding
import ru.bratanor.life_taxi_driver.domain.adapters.TransactionsListAdapter
import ru.bratanor.life_taxi_driver.domain.models.TripDetailArgs
import ru.bratanor.life_taxi_driver.domain.ui.transactions_list.TransactionsListDataSource
import ru.bratanor.life_taxi_driver.utils.getCarName
import ru.bratanor.life_taxi_driver.utils.getCarNumber
import ru.bratanor.life_taxi_driver.utils.dpToPx
import ru.bratanor.life_taxi_driver.utils.screenWidthInPx
import ru.bratanor.life_taxi_driver.utils.showOkDialog
import ru.bratanor.life_taxi_driver.utils.timeText
import ru.bratanor.life_taxi_driver.utils.timeWithDayText

class TripDetailFragment : Fragment() {
    private lateinit var binding: FragmentTripDetailBinding
    private lateinit var viewModel: TripDetailViewModel
    /**
     * Set in onCreateView and read later by the view model factory and the pull-to-refresh
     * listener, which both reuse its park, user and trip ids.
     */
    private lateinit var args: TripDetailArgs
    /**
     * Assigned in setupTransactionsListRecycler, which has to run before any trip detail reaches
     * setTransactions, or this lateinit access would throw.
     */
    private lateinit var transactionsListAdapter: TransactionsListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTripDetailBinding.inflate(inflater, container, false)
        // requireArguments throws when the fragment was created without an arguments bundle.
        args = TripDetailFragmentArgs.fromBundle(requireArguments()).tripDetailArgs
        // The same screen name, taken from a string resource, goes to both analytics SDKs each
        // time the view is created.
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_trip_detail))
        MyTracker.trackEvent(getString(R.string.metrica_screen_trip_detail))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val preferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )
        // The repository gets the Retrofit API, the application database and the private
        // "preferences" file opened just above.
        val repository = UserRepository.getRepository(ApiService.retrofitApi, (activity as AppCompatActivity).application.getDatabase(), preferences)
        // The provider is scoped to this fragment, so the factory only builds a new view model
        // when none exists yet for this fragment.
        viewModel = ViewModelProvider(this, TripDetailViewModelFactory(repository, args))
            .get(TripDetailViewModel::class.java)
        // A pull requests the same trip again; the result comes back through the tripDetail
        // observer, which stops the loading indicator.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getTripDetail(args.parkId, args.userId, args.tripId)
        }
        binding.navigateBackMenu.setOnClickListener { findNavController().popBackStack() }
        setupTransactionsListRecycler()
        observeLoadingChange()
        observeTripDetailChange()
    }

    private fun setupTransactionsListRecycler() {
        binding.transactionsListRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@TripDetailFragment.context)
            transactionsListAdapter = TransactionsListAdapter()
            adapter = transactionsListAdapter
        }
    }

    private fun observeTripDetailChange() {
        // Tied to viewLifecycleOwner, so binding is only touched while the view exists.
        viewModel.tripDetail.observe(viewLifecycleOwner) {
            // Null values are skipped without touching the loading state or the views.
            it?.let { response ->
                viewModel.stopLoading()
                // Success needs both the flag and non-null data; a success flag with null data
                // still takes the error path.
                if (response.success && response.data != null) {
                    binding.content.visibility = View.VISIBLE
                    binding.errorContainer.visibility = View.GONE
                    setUI(response.data)
                } else {
                    showOkDialog(requireContext(), null, response.message, {}, {})
                    binding.content.visibility = View.GONE
                    binding.errorContainer.visibility = View.VISIBLE
                    binding.errorText.text = response.message
                    // Runs only after the dialog and the error text have shown the message.
                    viewModel.resetTripDetail()
                }
            }
        }
    }

    private fun setUI(data: TripDetailData) {
        // Any status other than 1 shows the cancelled block and hides the payment method, the time
        // intervals and the transactions label.
        if (data.status != 1) {
            binding.cancelledLayout.visibility = View.VISIBLE
            binding.payMethodLayout.visibility = View.GONE
            binding.timeIntervalLayout.visibility = View.GONE
            binding.transactionsLabel.visibility = View.GONE
        } else {
            binding.cancelledLayout.visibility = View.GONE
            binding.payMethodLayout.visibility = View.VISIBLE
            binding.timeIntervalLayout.visibility = View.VISIBLE
            binding.transactionsLabel.visibility = View.VISIBLE
        }

        binding.toolbarTripDatetime.text = data.created.timeWithDayText().toString()

        binding.carName.text = getCarName(data.car)
        binding.carNumber.text = getCarNumber(data.car)
        // An unknown or missing aggregator falls back to the yandex logo.
        binding.aggregatorLogo.setImageResource(
            when (data.aggregator) {
                "yandex" -> R.mipmap.logo_yandex_rounded_square
                "bolt" -> R.mipmap.logo_bolt_rounded_square
                "gett" -> R.mipmap.logo_gett_rounded_square
                "didi" -> R.mipmap.logo_didi_rounded_square
                "citymobil" -> R.mipmap.logo_citymobil_rounded_square
                else -> R.mipmap.logo_yandex_rounded_square
            }
        )
        binding.categoryText.text = data.category ?: ""
        binding.categoryLayout.visibility = if (data.category != null) View.VISIBLE else View.GONE
        // A cash amount above zero selects cash, for example 150; zero or a negative amount
        // selects card.
        binding.payMethodText.text = getString(if (data.cash.toDouble() > 0) R.string.f_trips_pay_method_cash else R.string.f_trips_pay_method_card)
        binding.payMethodIcon.setImageResource(if (data.cash.toDouble() > 0) R.drawable.ic_pay_method_cash else R.drawable.ic_pay_method_card)

        // A null address hides its row, and the text is set to empty so the old trip's address
        // does not stay in the hidden view.
        binding.startPointLayout.visibility = if (data.address_from != null) View.VISIBLE else View.GONE
        binding.endPointLayout.visibility = if (data.address_to != null) View.VISIBLE else View.GONE
        binding.startPoint.text = data.address_from ?: ""
        binding.endPoint.text = data.address_to ?: ""

        binding.acceptedTime.text = timeText(data.accepted)
        binding.arrivedTime.text = timeText(data.arrived)
        binding.startedTime.text = timeText(data.started)
        binding.endedTime.text = timeText(data.ended)

        binding.distance.text = getString(R.string.distance, data.distance)
        binding.fraud.text = data.fraud_score ?: ""
        binding.fraudLayout.visibility = if (data.fraud_score != null) View.VISIBLE else View.GONE
        binding.incomePerHour.text = getString(R.string.income_per_hour, data.income_per_hour)
        binding.incomePerKm.text = getString(R.string.income_per_km, data.income_per_km)
        binding.averageSpeed.text = getString(R.string.speed, data.average_speed)

        binding.tariff.text = getString(R.string.ruble_sum_value, data.tariff)
        binding.actualPaid.text = getString(R.string.ruble_sum_value, data.paid)
        binding.totalPaid.text = getString(R.string.ruble_sum_value, data.income)
        binding.inBalance.text = getString(R.string.ruble_sum_value, data.balance)

        binding.commissionAggregatorLabel.text = when (data.aggregator) {
            "yandex" -> "Яндекс"
            "bolt" -> "BOLT"
            "gett" -> "GETT"
            "didi" -> "DiDi"
            "citymobil" -> "Ситимобил"
            else -> ""
        }
        binding.commissionAggregator.text = getString(R.string.ruble_sum_value, data.aggregator_commission)
        binding.commissionPartner.text = getString(R.string.ruble_sum_value, data.partner_commission)
        binding.commissionsTotal.text = getString(R.string.ruble_sum_value, data.total_commission)

        // The three amounts are added as doubles, so tips 50, bonus 20 and toll 0 give the string
        // "70.0" for the ruble format.
        val additionalPaymentTotal = (data.tips.toDouble() + data.bonus.toDouble() + data.toll.toDouble()).toString()
        binding.additionalPaymentTotal.text = getString(R.string.ruble_sum_value, additionalPaymentTotal)
        binding.tips.text = getString(R.string.ruble_sum_value, data.tips)
        binding.bonus.text = getString(R.string.ruble_sum_value, data.bonus)
        binding.compensation.text = getString(R.string.ruble_sum_value, data.toll)

        binding.timeStartedEnded.text = data.time_started_to_ended
        binding.timeAcceptedArrived.text = data.time_accepted_to_arrived
        binding.timeArrivedStarted.text = data.time_arrived_to_started

        // When transactions is null the adapter is not updated, so any list shown before a refresh
        // stays on screen.
        data.transactions?.let { transactions ->
            setTransactions(transactions)
        }

        setMap(data.map_url)
    }

    private fun setMap(url: String?) {
        // The placeholder image shows while the bitmap loads, and the error image replaces it if
        // the load fails.
        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .placeholder(R.mipmap.no_user)
            .error(R.mipmap.no_user)
            .into(object: CustomTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The fragment may be detached by the time the bitmap arrives; returning here
                    // keeps the requireContext calls below from throwing.
                    if (context == null) {
                        return
                    }
                    val width = resource.width
                    val height = resource.height
                    // Height over width; a 1000 by 500 bitmap gives a ratio of 0.5.
                    val ratio = height.toDouble() / width
                    binding.map.apply {
                        // Keep the image aspect ratio across the screen width minus 12dp
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        // The available width is truncated to an int before it is multiplied by
                        // the ratio: with a 1080 px screen and 12dp equal to 36 px, 1044 times 0.5
                        // gives a height of 522.
                        params.height = (((screenWidthInPx(requireContext()) - dpToPx(requireContext(), 12f)).toInt()) * ratio).toInt()
                        layoutParams = params
                        setImageBitmap(resource)
                        requestLayout()
                        invalidate()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun setTransactions(transactions: List<TransactionsListItem>) {
        // The data source gets the whole list with its size as the total count, plus the refresh
        // layout.
        val dataSource = TransactionsListDataSource(transactions, transactions.size, binding.swipeRefreshLayout)
        // Placeholders are on, so the list reports the full count at once while items load in
        // pages of 50.
        val pagingConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setPageSize(50)
            .build()
        val pagedList = PagedList
            .Builder(dataSource, pagingConfig)
            .setFetchExecutor(Executors.newSingleThreadExecutor())
            .setNotifyExecutor(object : Executor{
                private val handler = Handler(Looper.getMainLooper())
                override fun execute(command: Runnable?) { command?.let { handler.post(it) } }
            })
            .build()
        // Clearing the list first makes the adapter show the new paged list as a fresh list,
        // without diffing it against the previous trip's transactions.
        transactionsListAdapter.submitList(null)
        // With setHasFixedSize(true), adapter changes do not make the RecyclerView measure itself
        // again, so layout is requested once the new list is committed.
        transactionsListAdapter.submitList(pagedList){
            binding.transactionsListRecycler.requestLayout()
            binding.transactionsListRecycler.invalidate()
        }
    }

    private fun observeLoadingChange() {
        // The loading flag is mirrored onto the swipe refresh spinner, and null values are
        // ignored.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let { load ->
                binding.swipeRefreshLayout.isRefreshing = load
            }
        }
    }
}
