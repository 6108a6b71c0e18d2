/*
 * Shows the breakdown of one driver shift: tariff terms, income and commission figures,
 * transactions, compensations, trip counts, odometer distances and per-hour and per-km rates.
 * onCreateView inflates the binding, reads the navigation arguments and reports a screen event to
 * Yandex Metrica and MyTracker. onActivityCreated then builds a UserRepository and a
 * ShiftDetailViewModel from those arguments, sets up both recyclers and subscribes to three
 * LiveData streams. When a shiftDetail response arrives, updateShiftDetail writes its fields into
 * the views and shows or hides each block by which nullable parts are present. A successful
 * createChat response leads to the chat screen, and isLoading drives the swipe-refresh spinner.
 */
package ru.bratanor.life_taxi_driver.domain.ui.shift_detail

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import kotlin.math.absoluteValue
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftDetailData
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftDetailStats
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentShiftDetailBinding
import ru.bratanor.life_taxi_driver.domain.adapters.NegativeTransactionsAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.ShiftTariffCompensationsAdapter
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.ShiftDetailArgs
import ru.bratanor.life_taxi_driver.utils.showOkDialog
import ru.bratanor.life_taxi_driver.utils.loadImageNetwork
import androidx.appcompat.app.AppCompatActivity
import android.content.Context

/**
 * Its lateinit fields are assigned in onCreateView and onActivityCreated, so any code reaching
 * them before those callbacks throws UninitializedPropertyAccessException.
 */
class ShiftDetailFragment : Fragment() {
    private lateinit var binding: FragmentShiftDetailBinding
    private lateinit var negativeTransactionsAdapter: NegativeTransactionsAdapter
    private lateinit var tariffCompensationsAdapter: ShiftTariffCompensationsAdapter
    /**
     * Filled in onCreateView from the fragment's navigation bundle; onActivityCreated passes it to
     * the view model factory, and the chat navigation reads parkId and userId from it.
     */
    lateinit var args: ShiftDetailArgs
    /**
     * Created through ViewModelProvider with a custom factory, so it is kept across configuration
     * changes rather than rebuilt on each view creation.
     */
    lateinit var viewModel: ShiftDetailViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShiftDetailBinding.inflate(inflater, container, false)

        // requireArguments throws IllegalStateException if the fragment was opened without a
        // bundle, so this screen must always be reached through a navigation action that supplies
        // ShiftDetailArgs.
        args = ShiftDetailFragmentArgs.fromBundle(requireArguments()).shiftDetailArgs

        YandexMetrica.reportEvent(getString(R.string.metrica_screen_shift_detail))
        MyTracker.trackEvent(getString(R.string.metrica_screen_shift_detail))

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the host is not an AppCompatActivity; the "preferences" file is
        // opened in MODE_PRIVATE, readable only by this app.
        val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val apiService = ApiService.retrofitApi
        val database = (activity as AppCompatActivity).application.getDatabase()
        val userRepository = UserRepository.getRepository(apiService, database, sharedPrefs)

        // args must already be set here, which holds because onCreateView always runs before
        // onActivityCreated.
        viewModel = ViewModelProvider(this, ShiftDetailViewModelFactory(userRepository, args))
            .get(ShiftDetailViewModel::class.java)
        // Both adapters are created before any observer is registered, so updateShiftDetail can
        // always call submitList on them; swapping these calls below the observe calls would risk
        // touching an uninitialized lateinit adapter.
        setupUI()
        initTariffCompensationsRecycler()
        initNegativeTransactionsRecycler()
        observeShiftDetailChange()
        observeLoadingChange()
        observeCreateChatChange()
    }

    private fun initNegativeTransactionsRecycler() {
        negativeTransactionsAdapter = NegativeTransactionsAdapter()
        // With a fixed size the RecyclerView does not relayout itself when items change, which is
        // why the submitList callbacks below call requestLayout explicitly.
        binding.negativeTransactionsRecycler.setHasFixedSize(true)
        binding.negativeTransactionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.negativeTransactionsRecycler.adapter = negativeTransactionsAdapter
    }

    private fun initTariffCompensationsRecycler() {
        tariffCompensationsAdapter = ShiftTariffCompensationsAdapter()
        binding.tariffCompensationsRecycler.setHasFixedSize(true)
        binding.tariffCompensationsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.tariffCompensationsRecycler.adapter = tariffCompensationsAdapter
    }

    private fun observeShiftDetailChange() {
        // A null value is ignored, so resetting the LiveData to null does not trigger another
        // dialog or rerender.
        viewModel.shiftDetail.observe(viewLifecycleOwner) { response ->
            response?.let {
                // stopLoading runs before the branch, so it is called for both the success and the
                // error outcome.
                viewModel.stopLoading()
                // Success needs both the success flag and a non-null data payload; a success
                // response with null data falls through to the error path and shows
                // response.message.
                if (response.success && response.data != null) {
                    binding.content.visibility = View.VISIBLE
                    binding.errorContainer.visibility = View.GONE

                    updateShiftDetail(response.data)
                } else {
                    // Shows response.message in an OK dialog and also copies it into errorText, so
                    // the message stays on screen after the dialog is dismissed.
                    showOkDialog(
                        requireContext(), null, response.message,
                        ShiftDetailChangeFirstNoOp, ShiftDetailChangeSecondNoOp
                    )

                    binding.content.visibility = View.GONE
                    binding.errorContainer.visibility = View.VISIBLE
                    binding.errorText.text = response.message
                    // Called after the error UI is set up; afterwards the observer receives
                    // whatever resetShiftDetail stores, and a null value is skipped by the let
                    // above.
                    viewModel.resetShiftDetail()
                }
            }
        }
    }

    /**
     * Each block is driven by its own null check, so a response may fill some sections and hide
     * others; nothing here throws on a missing tariff, info, stats or trips object, except where a
     * string field is parsed as a number.
     */
    private fun updateShiftDetail(shiftDetail: ShiftDetailData) {
        // Only the exact value 1 shows warningContainer; any other value, including 0 or
        // unexpected codes, shows the red warning instead.
        if (shiftDetail.shift.calculate_shift == 1) {
            binding.warningContainer.visibility = View.VISIBLE
            binding.warningRedContainer.visibility = View.GONE
        } else {
            binding.warningContainer.visibility = View.GONE
            binding.warningRedContainer.visibility = View.VISIBLE
        }

        binding.shiftGeneralInfoContainer.visibility = View.VISIBLE

        binding.carPhoto.loadImageNetwork(shiftDetail.car.photo)
        binding.carPhoto.visibility = View.VISIBLE
        binding.carText.text = shiftDetail.car.name

        binding.startDatetimeText.text = shiftDetail.shift.start
        binding.endDatetimeText.text = shiftDetail.shift.end
        binding.durationText.text = shiftDetail.shift.duration

        // The trips error is shown when either info or info.trips is null.
        binding.shiftEmptyTripsErrorText.visibility = if (shiftDetail.info?.trips == null) View.VISIBLE else View.GONE
        binding.shiftEmptyTariffErrorText.visibility = if (shiftDetail.tariff == null) View.VISIBLE else View.GONE
        binding.shiftTariffInfoContainer.visibility = if (shiftDetail.tariff != null) View.VISIBLE else View.GONE
        shiftDetail.tariff?.let {
            binding.tariffNameText.text = it.tariff_name

            // Builds an HTML fragment with one bold percentage per transaction type, e.g. types
            // {"A" to "10"} gives " <b>-10%</b> транзакций типа «A»\n"; an empty or null map
            // yields the fixed no-commission text.
            val commissionText = if (it.types.isNullOrEmpty()) {
                "без комисии"
            } else {
                it.types.entries.fold("") { accumulator, (key, value) ->
                    accumulator + " <b>-$value%</b> транзакций типа «$key»\n"
                }
            }

            // The extra park charge line appears only when amount, transaction type and commission
            // type are all present; a missing description alone does not hide it.
            if (it.different_park_commission_amount != null
                && it.different_park_commission_transaction_type != null
                && it.different_park_commission_type != null
            ) {
                binding.differentParkCommissionText.visibility = View.VISIBLE

                // A different_park_commission_type of "0" appends the ruble sign; any other value
                // appends the percent-of-park-commission wording.
                var differentCommissionText =
                    "При закрытии смены со внутреннего счета водителя будет дополнительно списано ${it.different_park_commission_amount} ${if (it.different_park_commission_type == "0") "₽" else "% от комиссии парка со смены"} с типом транзакции \"${it.different_park_commission_transaction_type}\""
                it.different_park_commission_description?.let {
                    differentCommissionText += "с комментарием \"$it\""
                }

                binding.differentParkCommissionText.text = differentCommissionText
            } else {
                binding.differentParkCommissionText.visibility = View.GONE
            }

            // The superscript 1 links this label to the footnote shown by the info menu dialog in
            // setupUI.
            val commission = "Грязный доход<sup><small><i>1</i></small></sup> $commissionText"
            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N);
            // older devices fall back to the single-argument form.
            binding.dirtyIncomeDescriptionText.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    commission,
                    Html.FROM_HTML_MODE_COMPACT
                ) else Html.fromHtml(commission)

            // A single entry in percents means one flat rate, so the income and commission columns
            // are hidden and the title carries the value of the first key; the title switches to
            // the wording used for types other than "0" and "1".
            if (it.percents.size == 1) {
                binding.tariffParkCommissionTitleLabel.text =
                    if (it.commission_type != null && it.commission_type != "1" && it.commission_type != "0") {
                        "Чистый доход водителя за смену в зависимости от \"наката\""
                    } else {
                        "Комиссия парка со смены составляет ${it.percents[it.percents.keys.first()]}%"
                    }
                binding.tariffParkIncomeLabel.visibility = View.GONE
                binding.tariffParkIncomeText.visibility = View.GONE
                binding.tariffParkCommissionLabel.visibility = View.GONE
                binding.tariffParkCommissionText.visibility = View.GONE
            } else {
                // With several tiers the two columns are shown; a commission_type that is non-null
                // and neither "1" nor "0" switches the column titles to fixed driver income, while
                // null, "0" or "1" keep income and commission titles.
                binding.tariffParkCommissionTitleLabel.text =
                    if (it.commission_type != null && it.commission_type != "1" && it.commission_type != "0") {
                        "Чистый доход водителя за смену в зависимости от \"наката\""
                    } else {
                        "Комиссия парка в зависимости от дохода водителя"
                    }
                binding.tariffParkIncomeLabel.visibility = View.VISIBLE
                binding.tariffParkIncomeText.visibility = View.VISIBLE
                binding.tariffParkCommissionLabel.visibility = View.VISIBLE
                binding.tariffParkCommissionText.visibility = View.VISIBLE

                // Tiers keep the map's iteration order, so the rows come out in whatever order the
                // percents map holds its keys.
                val percents: MutableList<Pair<String, String>> =
                    it.percents.map { entry -> Pair(entry.key, entry.value) }.toMutableList()
                var incomes = ""
                var commissions = ""
                binding.tariffParkIncomeLabel.text =
                    if (it.commission_type != null && it.commission_type != "1" && it.commission_type != "0") {
                        "\"Накат\""
                    } else {
                        "Доход"
                    }
                binding.tariffParkCommissionLabel.text =
                    if (it.commission_type != null && it.commission_type != "1" && it.commission_type != "0") {
                        "Фиксированный\nдоход водителя"
                    } else {
                        "Комиссия"
                    }

                // "1" and "2" are shown in rubles, anything else, including null, as percent; for
                // example "2" gets the alternative titles above and ruble values here.
                val typeString =
                    if (it.commission_type != null && (it.commission_type == "1" || it.commission_type == "2")) " ₽" else "%"

                // One line per income tier: its range bounded by the next tier's threshold, and its rate
                percents.forEachIndexed { index, percent ->
                    if (percents.size == 0) {
                        incomes += "Больше или равен ${percent.first} ₽\n"
                        commissions += "${percent.second}${typeString}\n"
                    } else if (index != percents.size - 1) {
                        // Each tier but the last runs up to the next tier's key, e.g. keys
                        // "0","10000" with values "20","15" give "От 0 до 10000 ₽" / "20%" and
                        // then "Больше или равен 10000 ₽" / "15%"; the next key goes through
                        // toInt, so a key that is not an integer string throws
                        // NumberFormatException.
                        incomes += "От ${percent.first} до ${percents[index + 1].first.toInt()} ₽\n"
                        commissions += "${percent.second}${typeString}\n"
                    } else {
                        incomes += "Больше или равен ${percent.first} ₽\n"
                        commissions += "${percent.second}${typeString}\n"
                    }
                }
                binding.tariffParkIncomeText.text = incomes
                binding.tariffParkCommissionText.text = commissions
            }

            // Copied into a local val so the smart cast to non-null works after isNullOrEmpty.
            val compensationTypes = it.compensation_types
            if (!compensationTypes.isNullOrEmpty()) {
                binding.driverCompensationTariffText.visibility = View.VISIBLE
                // The map becomes a list of key/value pairs; the commit callback forces a relayout
                // because the recycler has a fixed size.
                tariffCompensationsAdapter.submitList(
                    compensationTypes.map { entry -> Pair(entry.key, entry.value) }.toMutableList()
                ) {
                    binding.tariffCompensationsRecycler.requestLayout()
                    binding.tariffCompensationsRecycler.invalidate()
                }
            } else {
                // Only the heading text is hidden here; the compensation recycler keeps whatever
                // list it last received.
                binding.driverCompensationTariffText.visibility = View.GONE
            }
        }

        // Both income and park commission blocks depend on the same params object, so they are
        // always shown or hidden together.
        binding.shiftDriverIncomeContainer.visibility = if (shiftDetail.info?.params != null) View.VISIBLE else View.GONE
        binding.parkCommissionIncomeContainer.visibility = if (shiftDetail.info?.params != null) View.VISIBLE else View.GONE

        shiftDetail.info?.params?.let {
            binding.generalIncomeText.text = resources.getString(R.string.ruble_sum_value, it.tariff)
            var payedValueText = resources.getString(R.string.ruble_sum_value, it.payed)
            // Each amount gets its share of the tariff appended in parentheses only when that
            // percent field is non-null, e.g. payed value plus " (85%)".
            it.payed_percent_from_tariff?.let { percent ->
                payedValueText += " ($percent%)"
            }
            binding.factIncomeText.text = payedValueText

            var nonCashValueText = resources.getString(R.string.ruble_sum_value, it.non_cash)
            it.non_cash_percent_from_tariff?.let { percent ->
                nonCashValueText += " ($percent%)"
            }
            binding.noncashIncomeText.text = nonCashValueText

            var cashValueText = resources.getString(R.string.ruble_sum_value, it.cash)
            it.cash_percent_from_tariff?.let { percent ->
                cashValueText += " ($percent%)"
            }
            binding.cashIncomeText.text = cashValueText

            binding.bonusIncomeText.text = resources.getString(R.string.ruble_sum_value, it.bonus)
            binding.subsidiesIncomeText.text = resources.getString(R.string.ruble_sum_value, it.subsidy)
            binding.tipsIncomeText.text = resources.getString(R.string.ruble_sum_value, it.tips)
            binding.allDirtyIncomeText.text = resources.getString(R.string.ruble_sum_value, it.user_dirty_amount)

            // Passes the whole info object, since the helper needs both transactions and
            // compensation_transactions; the callback forces a relayout of the fixed-size recycler
            // once the list is applied.
            negativeTransactionsAdapter.submitList(getNegativeTransactions(shiftDetail.info)) {
                binding.negativeTransactionsRecycler.requestLayout()
                binding.negativeTransactionsRecycler.invalidate()
            }
            binding.netDriverIncomeText.text = resources.getString(R.string.ruble_sum_value, it.user_income)
            var allTransactionKinds = ""
            var transactionValues = ""
            shiftDetail.info.transactions?.let { transactions ->
                allTransactionKinds = transactions.entries.fold("") { accumulator, (key, _) ->
                    accumulator + "$key\n"
                }
                transactionValues = transactions.entries.fold("") { accumulator, (_, value) ->
                    accumulator + "${resources.getString(R.string.ruble_sum_value, value.toDouble().toString())}\n"
                }
            }
            binding.transactionsLabel.text = allTransactionKinds
            binding.transactionsText.text = transactionValues

            // Builds an HTML sentence starting from the bold dirty income and appending one
            // "минус" clause per entry of minus_types_amounts; with a null map the sentence is
            // just the dirty income part.
            val dirtyIncomeText = "<b>${resources.getString(R.string.ruble_sum_value, it.user_dirty_amount)}</b>(Грязный доход)"
            val description = (it.minus_types_amounts?.entries?.fold(dirtyIncomeText) { accumulation, entry ->
                accumulation + " <small>минус</small> <b>${resources.getString(R.string.ruble_sum_value, entry.value)}</b>(транзакции типа «${entry.key}») "
            } ?: dirtyIncomeText).let { commission ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    commission,
                    Html.FROM_HTML_MODE_COMPACT
                ) else Html.fromHtml(commission)
            }
            binding.driverIncomeDescriptionOnParkCommissionText.text = description

            // Unlike typeString above, only commission_type "1" gets the ruble sign here; "2",
            // null and all other values show percent.
            val priceType = if (shiftDetail.tariff?.commission_type != null && shiftDetail.tariff.commission_type == "1")
                "₽"
            else
                "%"
            binding.dirtyText.text = resources.getString(R.string.ruble_sum_value, it.user_dirty_commission_amount)
            binding.parkCommissionTariffText.text = it.park_commission_percent + " " + priceType

            // The sign is dropped so the park commission always shows as a positive sum, e.g.
            // "-1500.5" becomes 1500.5; a non-numeric string throws NumberFormatException.
            val parkCommission = it.park_commission.toDouble().absoluteValue
            binding.dirtyParkIncomeText.text = resources.getString(R.string.ruble_sum_value, parkCommission.toString())
            binding.netParkIncomeText.text = resources.getString(R.string.ruble_sum_value, it.park_income)
        }

        // The run branch hides the compensation block when info or compensation_transactions is
        // null; an empty non-null map still shows the block with empty text.
        shiftDetail.info?.compensation_transactions?.let { compensationTransactions ->
            binding.compensationToDriverTitleLabel.visibility = View.VISIBLE
            binding.compensationToDriverLabel.visibility = View.VISIBLE
            binding.compensationToDriverText.visibility = View.VISIBLE
            var compensationTypes = ""
            var compensationValues = ""
            var index = 0
            for ((key, value) in compensationTransactions) {
                compensationTypes += key
                compensationValues += "${resources.getString(R.string.ruble_sum_value, value.toDouble().toString())}"
                if (index != compensationTransactions.size - 1) {
                    compensationTypes += "\n"
                    compensationValues += "\n"
                }
                index++
            }
            binding.compensationToDriverLabel.text = compensationTypes
            binding.compensationToDriverText.text = compensationValues
        } ?: run {
            binding.compensationToDriverTitleLabel.visibility = View.GONE
            binding.compensationToDriverLabel.visibility = View.GONE
            binding.compensationToDriverText.visibility = View.GONE
        }

        // The stats block's visibility depends on trips, not on stats, while the duration texts
        // below are filled only when stats is non-null.
        binding.shiftStatsContainer.visibility = if (shiftDetail.info?.trips != null ) View.VISIBLE else View.GONE

        shiftDetail.info?.stats?.let { stats ->
            binding.shiftDurationText.text = stats.total_time_text
            // The trip and idle durations get their percent suffix only when the percent field is
            // present.
            var tripsDurationsText = stats.trips_total_time_text
            stats.trips_total_time_percent?.let { percent ->
                tripsDurationsText += " ($percent%)"
            }
            binding.shiftDurationInTripText.text = tripsDurationsText

            var withoutTripsDurationsText = stats.out_of_trips_total_time_text
            stats.out_of_trips_total_time_percent?.let { percent ->
                withoutTripsDurationsText += " ($percent%)"
            }
            binding.shiftDurationOutTripText.text = withoutTripsDurationsText
        }

        // Trip counts are shown only when info.trips exists, the same condition that hides the
        // empty-trips error text above.
        if (shiftDetail.info?.trips == null) {
            binding.allTripsCountLabel.visibility = View.GONE
            binding.allTripsCountText.visibility = View.GONE

            binding.tripsSuccessfulLabel.visibility = View.GONE
            binding.tripsSuccessfulText.visibility = View.GONE
            binding.tripsFailedLabel.visibility = View.GONE
            binding.tripsFailedText.visibility = View.GONE
        } else {
            binding.allTripsCountLabel.visibility = View.VISIBLE
            binding.allTripsCountText.visibility = View.VISIBLE

            binding.tripsSuccessfulLabel.visibility = View.VISIBLE
            binding.tripsSuccessfulText.visibility = View.VISIBLE
            binding.tripsFailedLabel.visibility = View.VISIBLE
            binding.tripsFailedText.visibility = View.VISIBLE

            binding.allTripsCountText.text = shiftDetail.info.trips.trips_total
            binding.tripsSuccessfulText.text = shiftDetail.info.trips.trips_success
            binding.tripsFailedText.text = shiftDetail.info.trips.trips_errors
        }

        // shift.distance is shown as given with a km suffix, while the two split values below are
        // computed from other fields.
        if (shiftDetail.shift.distance == null) {
            binding.odometerLabel.visibility = View.GONE
            binding.odometerText.visibility = View.GONE
            binding.odometerInTripsLabel.visibility = View.GONE
            binding.odometerInTripsText.visibility = View.GONE
            binding.odometerWithoutTripsLabel.visibility = View.GONE
            binding.odometerWithoutTripsText.visibility = View.GONE
        } else {
            binding.odometerLabel.visibility = View.VISIBLE
            binding.odometerText.visibility = View.VISIBLE
            binding.odometerInTripsLabel.visibility = View.VISIBLE
            binding.odometerInTripsText.visibility = View.VISIBLE
            binding.odometerWithoutTripsLabel.visibility = View.VISIBLE
            binding.odometerWithoutTripsText.visibility = View.VISIBLE

            binding.odometerText.text = shiftDetail.shift.distance + " км."

            // The split is written only when both trips_distance and total_odometer_distance
            // exist; otherwise the split rows stay visible with their previous text.
            if (shiftDetail.info?.trips?.trips_distance != null) {
                shiftDetail.info.stats?.total_odometer_distance?.let {
                    val totalOdometerDistance = it.toDouble()
                    val tripsDistance = shiftDetail.info.trips.trips_distance.toDouble()
                    // Idle distance is total minus in-trip distance, and both are divided by 1000
                    // before the km suffix, e.g. 25400 and 18000 give "18.0 км. " and "7.4 км. ".
                    val withoutTripsDistance = totalOdometerDistance - tripsDistance

                    binding.odometerInTripsText.text = (tripsDistance / 1000).toString() + " км. "
                    binding.odometerWithoutTripsText.text = (withoutTripsDistance / 1000).toString() + " км. "
                }
            }
        }

        // Without stats both rate sections are hidden; with stats the per-hour rows are always
        // shown, but the per-km rows need all three per-km values to be non-null.
        if (shiftDetail.info?.stats == null) {
            binding.incomeHourStatsLabel.visibility = View.GONE
            binding.tariffIncomePerHourLabel.visibility = View.GONE
            binding.tariffIncomePerHourText.visibility = View.GONE
            binding.incomeUserPerHourLabel.visibility = View.GONE
            binding.incomeUserPerHourText.visibility = View.GONE
            binding.incomeParkPerHourLabel.visibility = View.GONE
            binding.incomeParkPerHourText.visibility = View.GONE

            binding.incomeKmStatsLabel.visibility = View.GONE
            binding.tariffIncomePerKmLabel.visibility = View.GONE
            binding.tariffIncomePerKmText.visibility = View.GONE
            binding.incomeUserPerKmLabel.visibility = View.GONE
            binding.incomeUserPerKmText.visibility = View.GONE
            binding.incomeParkPerKmLabel.visibility = View.GONE
            binding.incomeParkPerKmText.visibility = View.GONE
        } else {
            binding.incomeHourStatsLabel.visibility = View.VISIBLE
            binding.tariffIncomePerHourLabel.visibility = View.VISIBLE
            binding.tariffIncomePerHourText.visibility = View.VISIBLE
            binding.incomeUserPerHourLabel.visibility = View.VISIBLE
            binding.incomeUserPerHourText.visibility = View.VISIBLE
            binding.incomeParkPerHourLabel.visibility = View.VISIBLE
            binding.incomeParkPerHourText.visibility = View.VISIBLE

            // Each rate goes through the income_per_hour or income_per_km string resource, so the
            // unit wording comes from resources rather than code.
            binding.tariffIncomePerHourText.text = resources.getString(R.string.income_per_hour, shiftDetail.info.stats.tariff_per_hour)
            binding.incomeUserPerHourText.text = resources.getString(R.string.income_per_hour, shiftDetail.info.stats.user_income_per_hour)
            binding.incomeParkPerHourText.text = resources.getString(R.string.income_per_hour, shiftDetail.info.stats.park_income_per_hour)

            if (shiftDetail.info.stats.tariff_per_km == null
                || shiftDetail.info.stats.user_income_per_km == null
                || shiftDetail.info.stats.park_income_per_km == null
            ) {
                binding.incomeKmStatsLabel.visibility = View.GONE
                binding.tariffIncomePerKmLabel.visibility = View.GONE
                binding.tariffIncomePerKmText.visibility = View.GONE
                binding.incomeUserPerKmLabel.visibility = View.GONE
                binding.incomeUserPerKmText.visibility = View.GONE
                binding.incomeParkPerKmLabel.visibility = View.GONE
                binding.incomeParkPerKmText.visibility = View.GONE
            } else {
                binding.incomeKmStatsLabel.visibility = View.VISIBLE
                binding.tariffIncomePerKmLabel.visibility = View.VISIBLE
                binding.tariffIncomePerKmText.visibility = View.VISIBLE
                binding.incomeUserPerKmLabel.visibility = View.VISIBLE
                binding.incomeUserPerKmText.visibility = View.VISIBLE
                binding.incomeParkPerKmLabel.visibility = View.VISIBLE
                binding.incomeParkPerKmText.visibility = View.VISIBLE

                binding.tariffIncomePerKmText.text = resources.getString(R.string.income_per_km, shiftDetail.info.stats.tariff_per_km)
                binding.incomeUserPerKmText.text = resources.getString(R.string.income_per_km, shiftDetail.info.stats.user_income_per_km)
                binding.incomeParkPerKmText.text = resources.getString(R.string.income_per_km, shiftDetail.info.stats.park_income_per_km)
            }
        }
    }

    /**
     * Collects every transaction whose amount is zero or below, skipping the key "Наличные", and
     * pairs each with the compensation of the same key or null, e.g. {"A" to "-200"} with
     * compensation {"A" to "100"} gives Triple("A", "-200", "100").
     */
    private fun getNegativeTransactions(info: ShiftDetailStats): List<Triple<String, String, String?>> {
        val negativeTransactions = mutableListOf<Triple<String, String, String?>>()
        info.transactions?.entries?.forEach {
            if (it.key != "Наличные" && it.value.toDouble() <= 0.0) {
                negativeTransactions.add(Triple(it.key, it.value, info.compensation_transactions?.get(it.key)))
            }
        }
        return negativeTransactions
    }

    private fun observeCreateChatChange() {
        // Like the shift observer, it skips null values and calls stopLoading before checking the
        // result.
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            response?.let {
                viewModel.stopLoading()
                if (response.success && response.data != null) {
                    // The value is reset before navigating, so coming back to this screen does not
                    // replay the same response and open the chat again.
                    viewModel.resetCreateChat()
                    // The chat screen gets the park and user from this screen's args, the response
                    // data and the view model's newChatTitle.
                    val chatArgs = ChatArgs(args.parkId, args.userId, response.data, viewModel.newChatTitle)
                    findNavController().navigate(ShiftDetailFragmentDirections.toChatFragment(chatArgs))
                } else {
                    showOkDialog(requireContext(), null, response.message, CreateChatChangeFirstNoOp, CreateChatChangeSecondNoOp)
                    viewModel.resetCreateChat()
                }
            }
        }
    }

    private fun setupUI() {
        // Pull-to-refresh is turned off, so the layout serves only as a loading spinner driven by
        // isLoading.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        // The chat menu click is handled by ChatDialogClickListener, which gets this fragment.
        binding.createChatMenu.setOnClickListener(ChatDialogClickListener(this))
        binding.infoMenu.setOnClickListener {
            // The footnote text carries HTML markup and is passed with the HtmlMessageSetup
            // settings hook; its superscript 1 matches the one on the dirty income label.
            MaterialDialog(requireContext())
                .cornerRadius(literalDp = 15f)
                .message(
                    text = "<sup><small>1</small></sup>Грязный доход - это сумма всех ничислений во время смены",
                    applySettings = HtmlMessageSetup
                )
                .positiveButton(R.string.ok_button)
                .show()
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                // Only a non-null value updates the spinner; true turns it on, false turns it off.
                binding.swipeRefreshLayout.isRefreshing = it == true
            }
        }
    }
}
