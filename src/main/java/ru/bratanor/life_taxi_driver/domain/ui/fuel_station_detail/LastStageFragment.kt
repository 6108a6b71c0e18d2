/*
 * This is the last step of a fuel order. The driver picks a preset or custom amount in rubles or a
 * volume in liters, and the other field is kept in step using the selected fuel's price. The input
 * is checked, and after confirmation the parent fragment is asked to place the order. Everything
 * goes through the parent, cast to FuelStationDetailFragment: this fragment reads its args,
 * selected column and fuel, and balance LiveData, and writes its orderType and orderVolume.
 * selectedView tracks the highlighted option so onResume can recompute both fields.
 * SumOrVolumeTextWatcher passes on only single-character edits, so the fields' programmatic
 * setText calls don't trigger each other.
 */
package ru.bratanor.life_taxi_driver.domain.ui.fuel_station_detail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.FragmentFuelStationDetailLastStageBinding
import ru.bratanor.life_taxi_driver.utils.focusAndShowKeyboard
import ru.bratanor.life_taxi_driver.utils.hideKeyboard
import ru.bratanor.life_taxi_driver.utils.showOkCancelDialog

class LastStageFragment : Fragment() {
    /**
     * The highlighted option: a preset button or the otherSum/otherVolume row. It is null until
     * the first choice, and onResume uses it to restore the selection.
     */
    private var selectedView: TextView? = null
    private lateinit var binding: FragmentFuelStationDetailLastStageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFuelStationDetailLastStageBinding.inflate(inflater, container, false)
        binding.previousButton.setOnClickListener {
            (parentFragment as FuelStationDetailFragment).previousStage()
        }

        // The allowed-pistol container is shown when args.takeBefore is true or args.orderBefore
        // is false; pistolActionContainer below is always the opposite of it.
        binding.pistolActionAllowedContainer.visibility =
            if (
                (parentFragment as FuelStationDetailFragment).args.takeBefore
                || !(parentFragment as FuelStationDetailFragment).args.orderBefore
            ) View.VISIBLE
            else View.GONE

        binding.pistolActionContainer.visibility =
            if (binding.pistolActionAllowedContainer.visibility == View.VISIBLE) View.GONE
            else View.VISIBLE

        binding.makeOrderButton.setOnClickListener {
            // Both fields are read as raw text. The dialog shows them with commas replaced by
            // dots, so "40,5" appears as "40.5".
            val volume = binding.orderVolume.text.toString()
            val sum = binding.orderSum.text.toString()
            if (!isCorrectVolumeOrSum(volume)) {
                binding.errorText.text = getString(R.string.f_fuel_station_detail_incorrect_volume)
                binding.errorContainer.visibility = View.VISIBLE
                return@setOnClickListener
            }
            if (!isCorrectVolumeOrSum(sum)) {
                binding.errorText.text = getString(R.string.f_fuel_station_detail_incorrect_sum)
                binding.errorContainer.visibility = View.VISIBLE
                return@setOnClickListener
            }
            // Confirming calls makeOrder without arguments, so the parent must already hold
            // orderType and orderVolume from an earlier selection or edit. Cancel does nothing.
            showOkCancelDialog(
                requireContext(),
                getString(R.string.f_fuel_station_detail_make_order_confirmation_title),
                getString(
                    R.string.f_fuel_station_detail_make_order_confirmation_message,
                    volume.replace(',', '.'),
                    sum.replace(',', '.')
                ),
                {
                    (parentFragment as FuelStationDetailFragment).makeOrder()
                },
                {

                }
            )
        }

        // The fuel labels are filled before the text watchers are attached. The balance observer
        // is registered last.
        setSelectedFuelInfo()
        sumsClicked()
        volumesClicked()
        sumChanged()
        volumeChanged()
        observeUserBalanceChange()

        return binding.getRoot()
    }

    /**
     * Observing with viewLifecycleOwner stops updates once the view is destroyed. A null response
     * is ignored. A failed response, or one with no data, hides the balance and shows its message
     * in the error area.
     */
    private fun observeUserBalanceChange() {
        (parentFragment as FuelStationDetailFragment).viewModel
            .userBalance
            .observe(viewLifecycleOwner) { response ->
                if (response != null) {
                    if (response.success && response.data != null) {
                        binding.availableBalanceContainer.visibility = View.VISIBLE
                        binding.availableBalance.text =
                            getString(R.string.ruble_sum_value, response.data)
                    } else {
                        binding.availableBalanceContainer.visibility = View.GONE
                        binding.errorContainer.visibility = View.VISIBLE
                        binding.errorText.text = response.message
                    }
                }
            }
    }

    private fun setSelectedFuelInfo() {
        binding.column.text = "№" + (parentFragment as FuelStationDetailFragment).selectedColumn?.columnNumber
        binding.fuel.text = (parentFragment as FuelStationDetailFragment).selectedFuel?.name.toString()
    }

    private fun sumsClicked() {
        // Each preset's amount comes from the button's tag, parsed as a Double, not from its
        // visible text. The keyboard is hidden first so that a custom entry in progress is
        // dismissed.
        binding.thousandRubles.setOnClickListener { v ->
            hideKeyboard(((parentFragment as FuelStationDetailFragment).activity as AppCompatActivity?)!!)
            updateDataOnSumClicked(v as TextView)
        }
        binding.thousandAndHalfRubles.setOnClickListener { v ->
            hideKeyboard(((parentFragment as FuelStationDetailFragment).activity as AppCompatActivity?)!!)
            updateDataOnSumClicked(v as TextView)
        }
        binding.twoThousandRubles.setOnClickListener { v ->
            hideKeyboard(((parentFragment as FuelStationDetailFragment).activity as AppCompatActivity?)!!)
            updateDataOnSumClicked(v as TextView)
        }
        binding.twoThousandAndHalfRubles.setOnClickListener { v ->
            hideKeyboard(((parentFragment as FuelStationDetailFragment).activity as AppCompatActivity?)!!)
            updateDataOnSumClicked(v as TextView)
        }
        // The custom option highlights itself, clears the sum field and gives it focus, so the
        // driver can type an amount that the sum watcher then converts.
        binding.otherSum.setOnClickListener { v: View ->
            unselectPrevAndSelectThis(v as TextView)
            binding.orderSum.setText("")
            focusAndShowKeyboard(binding.orderSum)
        }
    }

    private fun volumesClicked() {
        binding.twentyLitres.setOnClickListener { v ->
            hideKeyboard(((parentFragment as FuelStationDetailFragment).activity as AppCompatActivity?)!!)
            updateDataOnVolumeClicked(v as TextView)
        }

        binding.thirtyLitres.setOnClickListener { v ->
            hideKeyboard(((parentFragment as FuelStationDetailFragment).activity as AppCompatActivity?)!!)
            updateDataOnVolumeClicked(v as TextView)
        }

        binding.fortyLitres.setOnClickListener { v ->
            hideKeyboard(((parentFragment as FuelStationDetailFragment).activity as AppCompatActivity?)!!)
            updateDataOnVolumeClicked(v as TextView)
        }

        binding.fiftyLitres.setOnClickListener { v ->
            hideKeyboard(((parentFragment as FuelStationDetailFragment).activity as AppCompatActivity?)!!)
            updateDataOnVolumeClicked(v as TextView)
        }

        binding.otherVolume.setOnClickListener { v: View ->
            unselectPrevAndSelectThis(v as TextView)
            binding.orderVolume.setText("")
            focusAndShowKeyboard(binding.orderVolume)
        }
    }

    /**
     * For "Money" orders, orderVolume holds the ruble amount, not liters. Only errorText is hidden
     * here; errorContainer keeps its visibility.
     */
    private fun updateDataOnSumClicked(textView: TextView) {
        binding.errorText.visibility = View.GONE
        (parentFragment as FuelStationDetailFragment).orderType = "Money"
        (parentFragment as FuelStationDetailFragment).orderVolume = textView.tag.toString().toDouble()
        unselectPreviousAndSelectThisSum(textView)
    }

    /**
     * For "Liters" orders, orderVolume holds the liter amount taken from the tag.
     */
    private fun updateDataOnVolumeClicked(textView: TextView) {
        binding.errorText.visibility = View.GONE
        (parentFragment as FuelStationDetailFragment).orderType = "Liters"
        (parentFragment as FuelStationDetailFragment).orderVolume = textView.tag.toString().toDouble()
        unselectPreviousAndSelectThisVolume(textView)
    }

    private fun unselectPreviousAndSelectThisSum(textView: TextView) {
        unselectPrevAndSelectThis(textView)
        orderTypeMoney(textView.tag.toString())
        // The tag is shown with two decimals and any locale comma turned into a dot, so tag "1000"
        // becomes "1000.00". orderTypeMoney has already filled the volume field.
        binding.orderSum.setText(String.format("%.2f", textView.tag.toString().toDouble()).replace(',', '.'))
    }

    private fun unselectPreviousAndSelectThisVolume(textView: TextView) {
        unselectPrevAndSelectThis(textView)
        orderTypeLiters(textView.tag.toString())
        // Same as the sum case: tag "20" appears as "20.00" after orderTypeLiters has filled the
        // sum field.
        binding.orderVolume.setText(String.format("%.2f", textView.tag.toString().toDouble()).replace(',', '.'))
    }

    /**
     * The volume is the money divided by the fuel price. With price 52.5, "1000" gives 19.047…,
     * shown as "19.05". The parent then gets "Money" and the ruble amount.
     */
    private fun orderTypeMoney(money: String) {
        val moneyDouble = money.replace(',', '.').toDouble()
        val volume: Double? = (parentFragment as FuelStationDetailFragment).selectedFuel?.price?.let {
            moneyDouble / it.toDouble()
        }
        binding.orderVolume.setText(String.format("%.2f", volume).replace(',', '.'))
        (parentFragment as FuelStationDetailFragment).orderType = "Money"
        (parentFragment as FuelStationDetailFragment).orderVolume = moneyDouble
    }

    /**
     * The sum is the volume multiplied by the fuel price. With price 52.5, "20" gives 1050, shown
     * as "1050.00". The parent then gets "Liters" and the liter amount.
     */
    private fun orderTypeLiters(volume: String) {
        val volumeDouble = volume.replace(',', '.').toDouble()
        val sum: Double? = (parentFragment as FuelStationDetailFragment).selectedFuel?.price?.let {
            volumeDouble * it.toDouble()
            }
        binding.orderSum.setText(String.format("%.2f", sum).replace(',', '.'))
        (parentFragment as FuelStationDetailFragment).orderType = "Liters"
        (parentFragment as FuelStationDetailFragment).orderVolume = volumeDouble
    }

    /**
     * The previous highlight is cleared before the new view is styled, so at most one option looks
     * selected.
     */
    private fun unselectPrevAndSelectThis(textView: TextView) {
        unselect()
        textView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_fuel_station_detail_item_title_selected
            )
        )
        textView.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.f_fuel_station_detail_item_row_selected_bg
        )
        selectedView = textView
    }

    /**
     * The previous view gets back its default color and background. selectedView is left as it is
     * because the caller overwrites it right away.
     */
    private fun unselect() {
        selectedView?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_fuel_station_detail_item_title
            )
        )
        selectedView?.setBackground(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.f_fuel_station_detail_item_row_bg
            )
        )
    }

    private fun sumChanged() {
        // Releasing Enter hides the keyboard. Returning false lets the field still handle the key
        // itself.
        binding.orderSum.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard(activity as AppCompatActivity)
                }
            }
            false
        }

        // Any accepted edit in the sum field counts as a custom sum: otherSum is highlighted and
        // the volume is recomputed from the typed text.
        binding.orderSum.addTextChangedListener(object : SumOrVolumeTextWatcher() {
            override fun action(text: String) {
                unselectPrevAndSelectThis(binding.otherSum)
                if (isCorrectVolumeOrSum(text)) {
                    if (text.isEmpty()) binding.orderVolume.setText("")
                    else orderTypeMoney(text)
                    binding.errorText.visibility = View.GONE
                } else {
                    // Invalid text shows the sum error but leaves the volume field and the
                    // parent's order values unchanged.
                    binding.errorText.visibility = View.VISIBLE
                    binding.errorText.text = getString(R.string.f_fuel_station_detail_incorrect_sum)
                }
            }
        })
    }

    private fun volumeChanged() {
        binding.orderVolume.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard(activity as AppCompatActivity)
                }
            }
            false
        }

        binding.orderVolume.addTextChangedListener(object : SumOrVolumeTextWatcher() {
            override fun action(text: String) {
                // This mirrors the sum watcher: a typed volume highlights otherVolume and
                // recomputes the sum through orderTypeLiters.
                unselectPrevAndSelectThis(binding.otherVolume)
                if (isCorrectVolumeOrSum(text)) {
                    if (text.isEmpty()) binding.orderSum.setText("")
                    else orderTypeLiters(text)
                    binding.errorText.visibility = View.GONE
                } else {
                    binding.errorText.visibility = View.VISIBLE
                    binding.errorText.text =
                        getString(R.string.f_fuel_station_detail_incorrect_volume)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // The fuel may have changed in an earlier stage, so the labels are refreshed and the
        // prices are reapplied below.
        setSelectedFuelInfo()
        // The custom rows are recognised by their "other_sum" or "other_volume" tags. For them,
        // the counterpart field is recomputed from whichever field orderType says the driver
        // typed.
        if (selectedView?.tag == "other_sum" || selectedView?.tag == "other_volume") {
            unselectPrevAndSelectThis(selectedView!!)
            val isOrderTypeLiters = (parentFragment as FuelStationDetailFragment).orderType == "Liters"
            if (isOrderTypeLiters) {
                val volume = binding.orderVolume.text?.toString() ?: ""
                if (volume.isNotEmpty()) orderTypeLiters(volume)
            } else {
                val sum = binding.orderSum.text?.toString() ?: ""
                if (sum.isNotEmpty()) orderTypeMoney(sum)
            }
        } else if (selectedView != null) {
            // A selected preset is replayed according to orderType, which refills both fields at
            // the current price.
            if ((parentFragment as FuelStationDetailFragment).orderType == "Liters")
                unselectPreviousAndSelectThisVolume(selectedView!!)
            else
                unselectPreviousAndSelectThisSum(selectedView!!)
        }
    }

    /**
     * Only two things are checked: at most one decimal separator, counting commas as dots, and at
     * least one digit. "12,5" passes, while "1.2.3", "." and "" fail.
     */
    internal fun isCorrectVolumeOrSum(data: String): Boolean {
        val dots = data.replace(',', '.').filter { it == '.' }
        return dots.length < 2 && data.any { it.isDigit() }
    }

    /**
     * The watcher compares what beforeTextChanged and onTextChanged report for a change before
     * calling action. A whole-text setText usually reports a different shape and is skipped.
     */
    abstract class SumOrVolumeTextWatcher : TextWatcher {
        /**
         * The values from the latest onTextChanged call: start, the number of characters replaced
         * (before), and the number of new characters (count).
         */
        private var startOnTextChanged = 0
        private var beforeOnTextChanged = 0
        private var countOnTextChanged = 0

        /**
         * The values from the latest beforeTextChanged call: start, the number of characters being
         * replaced, and the new length (after).
         */
        private var startBeforeTextChanged = 0
        private var countBeforeTextChanged = 0
        private var afterBeforeTextChanged = 0

        override fun afterTextChanged(s: Editable?) {
            checkAfterChanged(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            startBeforeTextChanged = start
            countBeforeTextChanged = count
            afterBeforeTextChanged = after
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            startOnTextChanged = start
            beforeOnTextChanged = before
            countOnTextChanged = count
        }

        abstract fun action(text: String)

        // Reacts only to a single typed or deleted character, not to programmatic text replacement
        private fun checkAfterChanged(text: String) {
            // This is a one-character insertion. Typing "5" after "12" reports start 2, count 0,
            // after 1 before the change, and start 2, before 0, count 1 during it.
            if (startBeforeTextChanged == startOnTextChanged &&
                countBeforeTextChanged == beforeOnTextChanged && beforeOnTextChanged == 0 &&
                afterBeforeTextChanged == countOnTextChanged && countOnTextChanged == 1
            ) {
                action(text)
                return
            }

            // The remaining checks accept only a one-character deletion at a single position.
            if (startBeforeTextChanged != startOnTextChanged)
                return

            if (countBeforeTextChanged != beforeOnTextChanged || beforeOnTextChanged != 1)
                return

            // Deleting the "5" from "125" reports count 1 and after 0 before the change, and
            // before 1 and count 0 during it, so action runs.
            if (afterBeforeTextChanged != countOnTextChanged || countOnTextChanged != 0)
                return

            action(text)
        }
    }

    companion object {
        /**
         * The factory takes no arguments, because all order data is read from the parent fragment.
         */
        @JvmStatic
        fun newInstance(): LastStageFragment {
            return LastStageFragment()
        }
    }
}
