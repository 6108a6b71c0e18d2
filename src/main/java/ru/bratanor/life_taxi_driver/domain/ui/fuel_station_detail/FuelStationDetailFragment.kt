/*
 * Shows one fuel station, lets the driver pick a fuel and a column on a two-page ViewPager, places
 * a fuelling order through FuelStationDetailViewModel and follows that order until it is cancelled
 * or completed. onCreateView inflates the layout, reads the navigation args and reports a screen
 * event. onActivityCreated builds the repository and view model, starts the first requests and
 * registers the LiveData observers that drive the UI. orderId is the state shared by the observers
 * and the polling coroutine: polling runs only while it is non-empty, and the Canceled and
 * Completed status handlers clear it. createOrderBinding is the progress dialog that every status
 * update writes into.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.ApiServiceBenzuber
import ru.bratanor.life_taxi_driver.data.remote.ApiServiceFuelUp
import ru.bratanor.life_taxi_driver.data.remote.models.BenzuberActiveOrderResponse
import ru.bratanor.life_taxi_driver.data.remote.models.CheckBenzuberOrderStatusData
import ru.bratanor.life_taxi_driver.data.remote.models.CheckBenzuberOrderStatusResponse
import ru.bratanor.life_taxi_driver.data.remote.models.InitOrderAndIdResponse
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.ColumnInfoBenzuber
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.CreateOrderBodyBenzuber
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.FuelPriceFuelUp
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.NetworkResponse
import ru.bratanor.life_taxi_driver.data.repositories.FuelsRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentFuelStationDetailBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutFuelProcessCompletedBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutFuelingProcessBinding
import ru.bratanor.life_taxi_driver.domain.models.AzsMarkerItem
import ru.bratanor.life_taxi_driver.domain.models.ColumnInfoDomain
import ru.bratanor.life_taxi_driver.domain.models.FuelInfoDomain
import ru.bratanor.life_taxi_driver.domain.models.FuelStationDetailArgs
import ru.bratanor.life_taxi_driver.utils.showOkDialog

/**
 * Keeps the driver's choices (fuel, column, order type and volume) in public or internal mutable
 * fields, so other code in the module can read and set them next to this fragment's own handlers.
 */
class FuelStationDetailFragment : Fragment() {

    companion object {
        /**
         * Delay in milliseconds between two checkOrderStatus requests in updatingCheckOrderStatus.
         */
        const val UPDATING_PERIOD_TIME = 2000L

        /**
         * Values for orderType; makeOrder treats anything other than ORDER_TYPE_LITRES as a money
         * order.
         */
        const val ORDER_TYPE_MONEY = "Money"
        const val ORDER_TYPE_LITRES = "Liters"
    }

    private var viewPagerAdapter: FuelingStagesPagerAdapter? = null
    /**
     * Filled only for "fuelup" stations, decoded from args.columnFuels; stays null for other
     * services.
     */
    var fuels: List<FuelInfoDomain>? = null
    var orderVolume: Double = 0.0//Может быть как в рублях, так и в литрах, зависит от типа заказа (orderType = "Money" | "Liters")
    /**
     * A null or empty value means no order is being tracked. It is set from a created order or
     * from an active "Fueling" order, and cleared when the status becomes Canceled or Completed.
     */
    internal var orderId: String? = ""
    /**
     * Order returned by initOrderAndId; it is assigned only when an order is created on this
     * screen and is what the cancel button sends to cancelOrder.
     */
    internal var order: CreateOrderBodyBenzuber? = null
    /**
     * Binding of the most recent process dialog; showProcessDialog replaces it each time, and it
     * is null until the first dialog, hence the safe calls wherever it is used.
     */
    internal var createOrderBinding: LayoutFuelingProcessBinding? = null
    private var createOrderDialog: MaterialDialog? = null
    /**
     * Set when the driver presses cancel; it swaps the cancel and close buttons and is reset to
     * false once the order ends as Canceled or Completed.
     */
    internal var isCancelled: Boolean = false
    /**
     * Handle of the polling loop, kept so onPause and a restarted loop can cancel the previous
     * one.
     */
    private var statusPollingJob: Job? = null

    lateinit var viewModel: FuelStationDetailViewModel
    lateinit var args: FuelStationDetailArgs
    lateinit var binding: FragmentFuelStationDetailBinding
    var selectedFuel: FuelInfoDomain? = null
    var selectedColumn: ColumnInfoDomain? = null
    var orderType = ""//Money | Liters

    /**
     * Filled only for "fuelup" stations, from args.columns together with args.columnFuels.
     */
    var columns = mutableListOf<ColumnInfoDomain>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Args must be read before the analytics calls below, which use the station address and
        // name.
        binding = FragmentFuelStationDetailBinding.inflate(inflater, container, false)
        args = FuelStationDetailFragmentArgs.fromBundle(requireArguments()).args

        // The same two attributes go to both analytics services: as a JSON string to YandexMetrica
        // and as a map to MyTracker.
        var eventAttrJson =
            "{\"address\":\"" + args.address + "\", \"name\":\"" + args.name + "\"}"

        var metrikaEventAttr = mutableMapOf<String, String>()

        metrikaEventAttr["address"] = args.address
        metrikaEventAttr["name"] = args.name

        YandexMetrica.reportEvent(
            getString(R.string.metrica_screen_fuel_station_detail),
            eventAttrJson
        )
        MyTracker.trackEvent(
            getString(R.string.metrica_screen_fuel_station_detail),
           metrikaEventAttr
        )

        binding.toolbarTitle.text = args.title

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The repository gets all three Retrofit services plus the database and the private
        // "preferences" file; the factory also gets args, so the view model is bound to this
        // station.
        val benzuberService = ApiServiceBenzuber.retrofitApi
        val fuelUpService = ApiServiceFuelUp.retrofitApi
        val apiService = ApiService.retrofitApi
        val preferences =
            (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val database = getDatabase((activity as AppCompatActivity).application)
        val repository = FuelsRepository.getRepository(
            benzuberService,
            fuelUpService,
            apiService,
            database,
            preferences
        )
        val viewModelFactory = FuelStationDetailViewModelFactory(repository, args)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[FuelStationDetailViewModel::class.java]

        // Fuel and column data for a "fuelup" station already come in the args and are decoded
        // here; for "benzuber" the columns are loaded through getAzsStructure.
        if (args.service == "fuelup") {
            fuels = AzsMarkerItem.decodeFuels(args.columnFuels)
            columns.addAll(AzsMarkerItem.decodeColumns(args.columns, args.columnFuels))
        }

        // Each refresh reloads the station data for its service, then the active order and the
        // balance; a service other than the two named ones only reloads order and balance.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (args.service == "benzuber") viewModel.getAzsStructure(args.stationId, args.apiKey)
            if (args.service == "fuelup") viewModel.getAzsFuelPrice(args.stationId, args.apiKey)
            viewModel.getActiveOrder(args.parkId, args.userId)
            viewModel.getUserBalance(args.parkId, args.userId)
        }
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.activeOrderContainer.setOnClickListener {
            showProcessDialog()
        }

        // The station structure or prices are not requested here; the pager is built only when
        // stationStructure or stationFuelPrices delivers a 200 response with a body.
        viewModel.getActiveOrder(args.parkId, args.userId)
        viewModel.getUserBalance(args.parkId, args.userId)
        // Registering the observers after the requests still catches their results, because
        // LiveData hands its latest value to a newly added observer.
        observePingStatusCodeChange()
        observeStationFuelPricesChange()
        observeLoadingChange()
        observeStationStructureChange()
        observeInitOrderAndIdChange()
        observeCheckOrderStatus()
        observeActiveOrderChanged()
        observeCancelStatus()
    }

    /**
     * Marks the first stage as done only when both a fuel and a column are selected.
     */
    fun progressFirstStageStatus() {
        if (selectedFuel == null || selectedColumn == null) {
            binding.progressFirstStage.setBackgroundResource(R.drawable.f_fuel_station_detail_empty_progress_bg)
        } else {
            binding.progressFirstStage.setBackgroundResource(R.drawable.f_fuel_station_detail_success_progress_bg)
        }
    }

    /**
     * Derives the missing quantity from orderVolume and the fuel price. Example: a Liters order of
     * 20 at price 50 gives sum 1000.0, and a Money order of 1000 at price 50 gives 20.0 litres.
     */
    fun makeOrder() {
        val fuelName = selectedFuel?.name
        val fuelPrice = selectedFuel?.price
        val fuelId = selectedFuel?.id
        val columnId = selectedColumn?.columnId
        val columnNumber = selectedColumn?.columnNumber

        val sum: Double
        val litres: Double

        if (orderType == ORDER_TYPE_LITRES) {
            litres = orderVolume
            // A null price makes both values 0.0 here, but that case then takes the error branch
            // below, so nothing is sent.
            sum = if (fuelPrice == null) 0.0 else litres * fuelPrice.toDouble()
        } else {
            sum = orderVolume
            litres = if (fuelPrice == null) 0.0 else sum / fuelPrice.toDouble()
        }

        // If any part of the selection is missing, only an error dialog with no-op listeners
        // appears and no request is made.
        if (fuelPrice == null
            || fuelId == null
            || fuelName == null
            || columnId == null
            || columnNumber == null
        ) {
            showOkDialog(
                requireContext(),
                getString(R.string.f_fuel_station_detail_make_order_error_title),
                getString(R.string.f_fuel_station_detail_make_order_error_message),
                okClickListener = {

                },
                onCancelDialog = {

                }
            )
        } else {
            // Both derived values go as strings, along with the raw orderVolume and orderType, so
            // the order carries litres and sum whichever one the driver entered.
            viewModel.initOrderAndId(
                args.parkId,
                args.userId,
                litres.toString(),
                columnId.toString(),
                columnNumber.toString(),
                sum.toString(),
                orderType,
                fuelPrice,
                args.stationId,
                orderVolume.toString(),
                fuelId,
                fuelName,
                args.address,
                args.latitude,
                args.longitude,
                args.name,
                args.apiKey
            )
            // The progress dialog opens before the response arrives; observeInitOrderAndIdChange
            // then either fills it in or dismisses it and shows an error.
            showProcessDialog()
        }

    }

    /**
     * Shows the final receipt; null price, litres or sum appear as an empty string inside the
     * formatted templates.
     */
    private fun showCompletedDialog(data: CheckBenzuberOrderStatusData) {
        val completedBinding = LayoutFuelProcessCompletedBinding.inflate(layoutInflater, null, false)
        completedBinding.address.text = data.station_address
        completedBinding.column.text = "№${data.column_number}"
        completedBinding.fuel.text = data.fuel_name
        completedBinding.price.text =
            getString(R.string.ruble_sum_value, data.price_fuel ?: "")
        completedBinding.volume.text =
            getString(R.string.fuel_volume_value, data.litre_completed ?: "")
        completedBinding.sum.text =
            getString(R.string.ruble_sum_value, data.sum_completed ?: "")

        val dialog = MaterialDialog(requireContext())
        dialog.customView(view = completedBinding.root)

        dialog.cornerRadius(15F)
        // Back can close this dialog but an outside touch cannot; only the close button also
        // resets the order status and leaves the screen.
        dialog.cancelable(true)
        dialog.cancelOnTouchOutside(false)
        dialog.show()

        completedBinding.closeButton.setOnClickListener {
            dialog.dismiss()
            viewModel.resetOrderStatus()
            findNavController().popBackStack()
        }
    }

    /**
     * Polling follows the resume and pause cycle: it restarts here if an order is known and stops
     * in onPause.
     */
    override fun onResume() {
        super.onResume()

        updatingCheckOrderStatus()
    }

    override fun onPause() {
        statusPollingJob?.cancel()
        statusPollingJob = null
        super.onPause()
    }

    /**
     * Cancels any earlier loop first so only one loop polls at a time. The loop runs on
     * Dispatchers.Default and posts each request to the main thread, then waits
     * UPDATING_PERIOD_TIME. It re-checks orderId on every pass, so clearing the id stops it after
     * at most one more delay, and with the initial "" it ends at once.
     */
    private fun updatingCheckOrderStatus() {
        statusPollingJob?.cancel()
        statusPollingJob = CoroutineScope(Dispatchers.Default).launch {
            while (!orderId.isNullOrEmpty()) {
                Handler(Looper.getMainLooper()).post {
                    // orderId is read again inside the post because it may have been cleared
                    // between posting and running.
                    orderId?.let { viewModel.checkOrderStatus(args.parkId, args.userId, it) }
                }
                delay(UPDATING_PERIOD_TIME)
            }
        }
    }

    /**
     * A failed response, or one without data, dismisses the progress dialog and shows a separate
     * error dialog with the server message; code 426 also reloads the station structure. On
     * success the pistol action is shown for orderBefore stations, the order and its id are
     * stored, the active-order banner appears and polling starts.
     */
    private fun observeInitOrderAndIdChange() {
        viewModel.initOrderAndIdResponse.observe(
            viewLifecycleOwner,
            Observer<InitOrderAndIdResponse?> { response ->
                response?.let {
                    if (!it.success || response.data == null) {
                        if (it.code == 426) viewModel.getAzsStructure(args.stationId, args.apiKey)
                        createOrderDialog?.dismiss()
                        val binding = LayoutFuelingProcessBinding.inflate(layoutInflater, null, false)
                        val dialog = MaterialDialog(requireContext())
                        dialog.customView(view = binding.root)
                        dialog.cornerRadius(15F)
                        dialog.cancelOnTouchOutside(false)
                        dialog.cancelable(false)
                        dialog.show()
                        binding.progressIndicatorUndefined.visibility = View.GONE
                        binding.okButton.visibility = View.VISIBLE
                        binding.errorContainer.visibility = View.VISIBLE
                        binding.errorText.text = it.message
                        binding.okButton.setOnClickListener {
                            dialog.dismiss()
                        }
                    } else {
                        if (args.orderBefore) createOrderBinding?.pistolActionContainer?.isVisible = true
                        it.order?.let { order ->
                            orderId = order.id
                            this.order = order
                            binding.activeOrderContainer.visibility = View.VISIBLE
                            updatingCheckOrderStatus()
                        }
                    }
                    // The value is cleared after handling, so a re-registered observer is not
                    // given the same response again.
                    viewModel.resetInitOrderAndId()
                }
            })
    }

    /**
     * Updates the open process dialog from each polled status. Before any status check, the cancel
     * button shows until the driver cancels, and then the close button shows instead.
     */
    private fun observeCheckOrderStatus() {
        viewModel.checkOrderStatus.observe(viewLifecycleOwner,
            Observer<CheckBenzuberOrderStatusResponse?> { response ->
                response?.let {
                    createOrderBinding?.cancelButton?.isVisible = !isCancelled
                    createOrderBinding?.closeButton?.isVisible = isCancelled

                    // Definite progress is shown only when both litre values are present and the
                    // completed amount is non-zero; otherwise the three progress views are hidden.
                    if (response.data?.litre_completed != null && response.data?.litre != null && response.data!!.litre_completed!!.toDouble() != 0.0) {
                        createOrderBinding?.progressDefined?.isVisible = true
                        createOrderBinding?.progressDefinedLabel?.isVisible = true
                        createOrderBinding?.progressIndicatorDefined?.isVisible = true
                        // The litre values are scaled by 100 to fit the integer progress bar with
                        // two decimals: litre 40.5 and litre_completed 12.25 give max 4050 and
                        // progress 1225.
                        createOrderBinding?.progressIndicatorDefined?.max =
                            (response.data!!.litre!!.toDouble() * 100).toInt()
                        createOrderBinding?.progressIndicatorDefined?.progress =
                            (response.data!!.litre_completed!!.toDouble() * 100).toInt()

                        // The formatted text uses the default locale, which may use a comma as
                        // decimal separator, so commas are replaced to always show "12.25" style
                        // values.
                        val litreStr = "%.2f".format(response.data!!.litre!!.toDouble()).replace(',', '.')
                        val litreCompletedStr = "%.2f".format(response.data!!.litre_completed!!.toDouble()).replace(',', '.')
                        createOrderBinding?.progressDefined?.text = getString(
                            R.string.f_fuel_station_detail_process_defined,
                            litreCompletedStr,
                            litreStr
                        )
                    }
                    else  {
                        createOrderBinding?.progressDefined?.isVisible = false
                        createOrderBinding?.progressDefinedLabel?.isVisible = false
                        createOrderBinding?.progressIndicatorDefined?.isVisible = false
                    }
                    // While fuelling, the pistol action is hidden and the cancelled-order note
                    // shows only after the driver has pressed cancel.
                    if (response.data?.status == "Fueling") {
                        if (args.orderBefore) createOrderBinding?.pistolActionContainer?.isVisible = false
                        createOrderBinding?.errorContainer?.isVisible = isCancelled
                        createOrderBinding?.errorText?.text =
                            getString(R.string.f_fuel_station_detail_cancelled_order_message)

                    }
                    // Clearing orderId here ends the polling loop; the dialog switches to an
                    // OK-only state with the server message in the error text.
                    if (response.data?.status == "Canceled") {
                        orderId = null
                        isCancelled = false
                        binding.activeOrderContainer.visibility = View.GONE
                        createOrderBinding?.errorContainer?.isVisible = true
                        createOrderBinding?.errorText?.text =
                            getString(
                                R.string.f_fuel_station_detail_cancelled_order,
                                response.message
                            )
                        createOrderBinding?.progressIndicatorUndefined?.isVisible = false
                        createOrderBinding?.closeButton?.isVisible = false
                        createOrderBinding?.cancelButton?.isVisible = false
                        createOrderBinding?.okButton?.isVisible = true
                    } else if (response.data?.status == "Completed") {
                        YandexMetrica.reportEvent(
                            getString(R.string.metrica_event_completed_fueling),
                            "{\"Сумма\":" + response.data?.sum_completed + "}"
                        )
                        MyTracker.trackEvent(
                            getString(R.string.metrica_event_completed_fueling),
                            mapOf(
                                "Сумма" to response.data?.sum_completed
                            )
                        )
                        orderId = null
                        isCancelled = false
                        binding.activeOrderContainer.visibility = View.GONE
                        createOrderDialog?.dismiss()
                        showCompletedDialog(response.data!!)
                    }
                }
            }
        )
    }

    /**
     * Creates a fresh dialog and binding each time, so status updates always go to the newest one.
     * The dialog cannot be dismissed by back or by an outside touch, only by its own buttons.
     */
    private fun showProcessDialog() {
        createOrderBinding = LayoutFuelingProcessBinding.inflate(layoutInflater, null, false)
        val dialog = MaterialDialog(requireContext())
        dialog.customView(view = createOrderBinding?.root)
        dialog.cornerRadius(15F)
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(false)
        dialog.show()
        createOrderDialog = dialog
        createOrderBinding?.okButton?.setOnClickListener {
            createOrderDialog?.dismiss()
        }
        createOrderBinding?.closeButton?.setOnClickListener {
            createOrderDialog?.dismiss()
            // Passing true also removes bottomNavigationFragment itself from the back stack.
            findNavController().popBackStack(R.id.bottomNavigationFragment, true)
        }
        createOrderBinding?.cancelButton?.setOnClickListener {
            // isCancelled is set before the request, so the next status update already shows the
            // close button instead of cancel.
            isCancelled = true
            viewModel.cancelOrder(order, args.apiKey)
        }
    }

    /**
     * Every delivery stops the loading indicator first, even a null one. A 200 response with a
     * body rebuilds the pager; any other result shows an error dialog.
     */
    private fun observeStationFuelPricesChange() {
        viewModel.stationFuelPrices.observe(viewLifecycleOwner,
            Observer<NetworkResponse<List<FuelPriceFuelUp>>?> { response ->
                viewModel.stopLoading()
                response?.let {
                    if (response.response != null && response.code == 200) {
                        setupViewPager()
                    } else {
                        showOkDialog(
                            requireContext(),
                            message = getString(R.string.f_fuel_station_detail_error_get_station),
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                    }
                }
            }
        )
    }

    /**
     * Same handling as the fuel prices observer, for the column structure.
     */
    private fun observeStationStructureChange() {
        viewModel.stationStructure.observe(viewLifecycleOwner,
            Observer<NetworkResponse<List<ColumnInfoBenzuber>>?> { response ->
                viewModel.stopLoading()
                response?.let {
                    if (response.response != null && response.code == 200) {
                        setupViewPager()
                    } else {
                        showOkDialog(
                            requireContext(),
                            message = getString(R.string.f_fuel_station_detail_error_get_station),
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                    }
                }
            }
        )
    }

    /**
     * A 200 response to the column ping moves the pager to the second stage; the value is then
     * cleared so it is not handled again.
     */
    private fun observePingStatusCodeChange() {
        viewModel.pingStatusCode.observe(viewLifecycleOwner,
            Observer<NetworkResponse<Int>?> { response ->
                viewModel.stopLoading()
                response?.let {
                    if (response.code == 200) {
                        binding.stagesViewPager.setCurrentItem(1, true)
                    } else {
                        showOkDialog(
                            requireContext(),
                            message = getString(R.string.f_fuel_station_detail_error_ping_column),
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                    }
                    viewModel.resetPingStatusCode()
                }
            }
        )
    }

    /**
     * Only an existing order in "Fueling" status is resumed: its id is stored, the banner appears
     * and polling starts. The response is cleared in every case.
     */
    private fun observeActiveOrderChanged() {
        viewModel.activeOrder.observe(viewLifecycleOwner,
            Observer<BenzuberActiveOrderResponse?> { response ->
                response?.let {
                    if (it.success && it.data != null) {
                        it.data?.let { order ->
                            if (order.status == "Fueling") {
                                binding.activeOrderContainer.visibility = View.VISIBLE
                                it.data?.let {
                                    orderId = it.order_id
                                    updatingCheckOrderStatus()
                                }
                            }
                        }
                    }
                    viewModel.resetActiveOrder()
                }
            }
        )
    }

    /**
     * The cancel result is only cleared; what the dialog shows after cancelling comes from the
     * polled order status.
     */
    private fun observeCancelStatus() {
        viewModel.cancelStatus.observe(viewLifecycleOwner,
            Observer<NetworkResponse<Boolean>?> { response ->
                response?.let {

                    viewModel.resetCancelStatus()
                }
            }
        )
    }

    /**
     * Mirrors the view model's loading flag on the swipe-refresh spinner.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner,
            Observer<Boolean> {
                it?.let { isLoading ->
                    binding.swipeRefreshLayout.isRefreshing = isLoading
                }
            }
        )
    }

    /**
     * Each call installs a new adapter and registers one more page callback; every callback calls
     * onStageSelected, which sets the same state however often it runs.
     */
    private fun setupViewPager() {
        val pagerAdapter = FuelingStagesPagerAdapter(this@FuelStationDetailFragment)
        binding.stagesViewPager.adapter = pagerAdapter
        binding.stagesViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onStageSelected(position)
            }
        })
    }

    private fun onStageSelected(position: Int) {
        // Swiping away from the first page is allowed only once both a fuel and a column are
        // chosen; on the second page swiping stays enabled.
        binding.stagesViewPager.isUserInputEnabled = position != 0 || (selectedColumn != null && selectedFuel != null)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(position != 1)
        progressFirstStageStatus()
        if (position == 1) {
            binding.progressLastStage.setBackgroundResource(R.drawable.f_fuel_station_detail_loading_progress_bg)
        }
        else {
            binding.progressLastStage.setBackgroundResource(R.color.f_fuel_station_detail_empty_progress_bg)
        }
    }

    /**
     * Provides the two stage pages; any position other than 0 or 1 throws.
     */
    class FuelingStagesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        companion object {
            private const val STAGES_COUNT = 2
        }
        override fun getItemCount(): Int = STAGES_COUNT

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> FirstStageFragment.newInstance()
                1 -> LastStageFragment.newInstance()
                else -> throw IllegalArgumentException("Unknown ViewPager adapter position")
            }
        }
    }




    /**
     * Goes back to the selection page, with animation.
     */
    fun previousStage() {
        binding.stagesViewPager.setCurrentItem(0, true)
    }


    /**
     * Moves to the second page without the ping check that observePingStatusCodeChange performs
     * first.
     */
    fun nextStage() {
        binding.stagesViewPager.setCurrentItem(1, true)
    }

}
