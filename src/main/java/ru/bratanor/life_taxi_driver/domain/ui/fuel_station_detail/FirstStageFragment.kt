/*
 * Runs the first stage of a station detail flow, where the user picks a pump column and then a
 * fuel sold at that column. The selected column, the selected fuel and the columns list all live
 * on the parent FuelStationDetailFragment, which this fragment reads and writes through repeated
 * casts of parentFragment. Each cast throws ClassCastException if the fragment is hosted
 * elsewhere. Structure responses from the parent's view model rebuild that columns list, and price
 * responses patch prices into it. Both kinds of response then clear every selection and resubmit
 * the columns. Picking a column loads its fuels into the fuel grid. Picking a fuel while a column
 * is set pings that column. Every pick rechecks whether the next button and pager swiping are
 * enabled.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.ColumnInfoBenzuber
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.FuelPriceFuelUp
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.NetworkResponse
import ru.bratanor.life_taxi_driver.data.remote.models_fuels.findFuelById
import ru.bratanor.life_taxi_driver.databinding.FragmentFuelStationDetailFirstStageBinding
import ru.bratanor.life_taxi_driver.domain.adapters.ColumnFuelClickListener
import ru.bratanor.life_taxi_driver.domain.adapters.ColumnsListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.FuelsListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.StationColumnItemListener
import ru.bratanor.life_taxi_driver.domain.models.ColumnInfoDomain
import ru.bratanor.life_taxi_driver.domain.models.FuelInfoDomain

class FirstStageFragment : Fragment() {
    // Переменные класса
    private lateinit var binding: FragmentFuelStationDetailFirstStageBinding
    /**
     * Assigned in setupFuelsRecycler. It must exist before either observer fires, because
     * updateUIWithNewData touches it.
     */
    private lateinit var fuelsAdapter: FuelsListAdapter
    /**
     * Assigned in setupColumnsRecycler. Like the fuels adapter, it must be initialised before any
     * observer callback runs.
     */
    private lateinit var columnsAdapter: ColumnsListAdapter

    companion object {
        @JvmStatic
        fun newInstance() = FirstStageFragment()
    }
    //  -----------------------------------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentFuelStationDetailFirstStageBinding.inflate(inflater, container, false)
        // The address text is taken from the parent's navigation args, so it stays fixed for the
        // life of this view.
        binding.address.text = (parentFragment as FuelStationDetailFragment).args.address
        binding.nextButton.setOnClickListener{
            (parentFragment as FuelStationDetailFragment).nextStage()
        }

        // Both adapters are created before the observers are registered, so the lateinit fields
        // are set by the time a response arrives.
        setupFuelsRecycler()
        setupColumnsRecycler()
        // Sets the initial state from any selection the parent already holds, for example when
        // this view is recreated while the parent survives.
        setNextButtonVisibility()
        observeStationStructureChange()
        observeStationFuelPriceChange()
        return binding.root
    }
    //  -----------------------------------------------------------------------------------------
    private fun setupFuelsRecycler(){
        binding.fuelRecycler.setHasFixedSize(true)
        // The grid shows four fuel cells per row.
        binding.fuelRecycler.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)

        fuelsAdapter = FuelsListAdapter(
            ColumnFuelClickListener { fuelSelected, newSelectedPosition ->

                val oldSelectedPosition = fuelsAdapter.selectedItemPosition
                // The old position is null when no fuel has been picked yet. The holder is also
                // null when that row is off screen, and in both cases the ?. chains just skip
                // restyling it.
                val prevChosenHolder: FuelsListAdapter.FuelViewHolder? = oldSelectedPosition?.let { binding.fuelRecycler.findViewHolderForAdapterPosition(it) as? FuelsListAdapter.FuelViewHolder }
                val newSelectedHolder = binding.fuelRecycler.findViewHolderForAdapterPosition(newSelectedPosition) as? FuelsListAdapter.FuelViewHolder
                prevChosenHolder?.binding?.root?.background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.f_fuels_list_item_row_bg)
                prevChosenHolder?.binding?.fuelPrice?.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_fuels_list_item_title))
                prevChosenHolder?.binding?.fuelTitle?.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_fuels_list_item_title))

                // The new row is highlighted directly through its holder instead of calling
                // notifyItemChanged, so no rebind happens.
                newSelectedHolder?.binding?.root?.background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.f_fuels_list_item_row_selected_bg)
                newSelectedHolder?.binding?.fuelPrice?.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_fuels_list_item_title_selected))
                newSelectedHolder?.binding?.fuelTitle?.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_fuels_list_item_title_selected))

                // The old position was read above, so it has to be overwritten only after both
                // holders have been restyled.
                fuelsAdapter.selectedItemPosition = newSelectedPosition
                (parentFragment as FuelStationDetailFragment).selectedFuel = fuelSelected

                val selectedColumn = (parentFragment as FuelStationDetailFragment).selectedColumn
                // The ping is sent only once both a column and a fuel are chosen. It passes
                // station id, column id, fuel id, API key and service, in that order.
                if(selectedColumn != null) {

                    (parentFragment as FuelStationDetailFragment).viewModel.pingColumn((parentFragment as FuelStationDetailFragment).args.stationId
                    , selectedColumn.columnId
                    , fuelSelected.id
                    , (parentFragment as FuelStationDetailFragment).args.apiKey
                    , (parentFragment as FuelStationDetailFragment).args.service)

                }
                // This runs after selectedFuel is set, so the button check sees the new fuel.
                setNextButtonVisibility()
                (parentFragment as FuelStationDetailFragment).progressFirstStageStatus()

            })
        binding.fuelRecycler.adapter = fuelsAdapter
        binding.columnRecycler.isNestedScrollingEnabled = false


    }
    //  -----------------------------------------------------------------------------------------
    private fun setupColumnsRecycler(){
        binding.columnRecycler.setHasFixedSize(true)
        // The grid shows five column cells per row.
        binding.columnRecycler.layoutManager = GridLayoutManager(requireContext(), 5, GridLayoutManager.VERTICAL, false)
        columnsAdapter = ColumnsListAdapter(
            StationColumnItemListener{ selectedColumn, newSelectedPosition ->
                val oldSelectedPosition = columnsAdapter.selectedPosition
                // Same null handling as the fuel grid: there is no previous position before the
                // first pick, and off-screen rows have no holder.
                val prevChosenHolder = oldSelectedPosition?.let { binding.columnRecycler.findViewHolderForAdapterPosition(it) as? ColumnsListAdapter.ColumnViewHolder }
                val newSelectedHolder = binding.columnRecycler.findViewHolderForAdapterPosition(newSelectedPosition) as? ColumnsListAdapter.ColumnViewHolder
                prevChosenHolder?.binding?.root?.background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.f_fuels_list_item_row_bg)
                prevChosenHolder?.binding?.columnNumber?.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_columns_list_item_title))

                newSelectedHolder?.binding?.root?.background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.f_fuels_list_item_row_selected_bg)
                newSelectedHolder?.binding?.columnNumber?.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_columns_list_item_title_selected))

                // При выборе новой колоны отобразить топливный view
                showFuelRelatedViews()
                // При выборе колонки перезаписать топлива выбранной колонки
                fuelsAdapter.selectedItemPosition = null
                // Submitting null first empties the list. The new column's fuels are then inserted
                // as fresh items rather than diffed against the old column's rows, so no stale
                // highlight carries over.
                fuelsAdapter.submitList(null)
                fuelsAdapter.submitList(selectedColumn.fuels)

                // При выборе новой колоны - запомнить выбранную позицию колонки
                columnsAdapter.selectedPosition = newSelectedPosition

                // The label and grid may have just changed from GONE to VISIBLE in
                // showFuelRelatedViews, so they are asked to re-measure and redraw.
                binding.fuelLabel.requestLayout()
                binding.fuelLabel.invalidate()
                binding.fuelRecycler.requestLayout()
                binding.fuelRecycler.invalidate()

                (parentFragment as FuelStationDetailFragment).selectedFuel = null
                (parentFragment as FuelStationDetailFragment).selectedColumn = selectedColumn

                setNextButtonVisibility()
                (parentFragment as FuelStationDetailFragment).progressFirstStageStatus()

            }
        )
        binding.columnRecycler.adapter = columnsAdapter
        binding.columnRecycler.isNestedScrollingEnabled = false
    }
    //  -----------------------------------------------------------------------------------------
    private fun setNextButtonVisibility(){
        val selectedColumn = (parentFragment as FuelStationDetailFragment).selectedColumn
        val selectedFuel = (parentFragment as FuelStationDetailFragment).selectedFuel
        // Both picks are required. For example, a column with no fuel yet gives GONE here and
        // false for pager swiping.
        binding.nextButton.visibility = if(selectedFuel == null || selectedColumn == null) View.GONE else View.VISIBLE
        (parentFragment as FuelStationDetailFragment).binding.stagesViewPager.isUserInputEnabled = selectedFuel != null && selectedColumn != null
    }
    //  -----------------------------------------------------------------------------------------

    private fun showFuelRelatedViews(){
        // Called on the first column pick to reveal the fuel grid that updateUIWithNewData hid.
        binding.fuelLabel.visibility = View.VISIBLE
        binding.fuelRecycler.visibility = View.VISIBLE
    }

    //  -----------------------------------------------------------------------------------------

    private fun hideFuelRelateViews(){
        // Used whenever the columns are reloaded, since no column is selected afterwards.
        binding.fuelLabel.visibility = View.GONE
        binding.fuelRecycler.visibility = View.GONE
    }
    //  -----------------------------------------------------------------------------------------
    // --- При успешном возврате структуры станции выполнить следующее:
    // 1. Создать массив данных от модели response в доменные модели, передать запомнить их в массиве
    // data-класса
    // 2. Обновить адаптер колонок для отображения данных

    private fun observeStationStructureChange(){
        (parentFragment as FuelStationDetailFragment).viewModel.stationStructure.observe(viewLifecycleOwner,
            Observer { response: NetworkResponse<List<ColumnInfoBenzuber>>? ->
                if(response != null  && response.response != null && response.code == 200){
                    (parentFragment as FuelStationDetailFragment).columns.clear()
                    // The !! holds because the condition above already checked response.response
                    // for null. The column id, column number and product price are turned into
                    // strings by the templates. The list is cleared first so repeated responses
                    // replace the columns instead of appending to them.
                    response.response!!.forEach {
                        (parentFragment as FuelStationDetailFragment).columns.add(
                            ColumnInfoDomain(columnId = "${it.columnId}"
                            , columnNumber = "${it.columnNumber}"
                            , columnLocked = it.columnLocked
                            , postpay = it.postpay
                            , fuels = it.products.map { fuelPrice ->
                                FuelInfoDomain(id = fuelPrice.productId
                                , name = fuelPrice.productName
                                , price = "${fuelPrice.productPrice}")
                            })
                        )
                    }

                    // Обновить адаптер предоставленными данными
                    updateUIWithNewData((parentFragment as FuelStationDetailFragment).columns)
                }
            })
    }

    /**
     * Resets every selection held by the parent and by both adapters, then shows the columns
     * unselected. Both observers call this method, so a price update also drops the user's current
     * picks.
     */
    private fun updateUIWithNewData(data: List<ColumnInfoDomain>){
        (parentFragment as FuelStationDetailFragment).selectedFuel = null
        (parentFragment as FuelStationDetailFragment).selectedColumn = null

        columnsAdapter.selectedPosition = null

        fuelsAdapter.selectedItemPosition = null

        // The fuel list is emptied because no column is selected. It gets refilled only when a
        // column is picked.
        fuelsAdapter.submitList(null)

        // The null submission makes the next list load as all-new items, so any highlighted column
        // row from before is rebuilt unhighlighted.
        columnsAdapter.submitList(null)
        columnsAdapter.submitList(data)

        binding.columnRecycler.requestLayout()
        binding.columnRecycler.invalidate()
        // The fuel grid is hidden until showFuelRelatedViews runs on the next column pick.
        hideFuelRelateViews()
        // With both selections now null, this hides the next button and disables pager swiping.
        setNextButtonVisibility()
    }
    //  -----------------------------------------------------------------------------------------
    private fun observeStationFuelPriceChange(){
        (parentFragment as FuelStationDetailFragment).viewModel.stationFuelPrices.observe(viewLifecycleOwner,
            Observer { response: NetworkResponse<List<FuelPriceFuelUp>>? ->
                if(response != null  && response.response != null && response.code == 200){
                    /* Содержимое response цен не сохраняем - данные берем из колонок,
                     * обновляем цены топлив в колонках
                     */
                    val fuelPricesList: List<FuelPriceFuelUp> = response.response!!
                    (parentFragment as FuelStationDetailFragment).columns.forEach { column ->
                        column.fuels.forEach { fuel ->
                            val priceFind = fuelPricesList.findFuelById(fuel.id)
                            // Prices are matched by fuel id against the response. A fuel with no
                            // match gets a null price, so, for example, an id that is missing from
                            // the price list ends up showing no price.
                            fuel.price = priceFind?.Price
                        }
                    }

                    // Обновить адаптер предоставленными данными
                    updateUIWithNewData((parentFragment as FuelStationDetailFragment).columns)
                }
            })
    }
    //  -----------------------------------------------------------------------------------------
}
