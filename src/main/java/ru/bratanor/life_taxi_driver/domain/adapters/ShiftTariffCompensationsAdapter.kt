/*
 * Shows one row per transaction type and turns a map of thresholds to percentages into either a
 * flat-rate title or a tiered table. submitList supplies pairs of a type name and a string map,
 * and onCreateViewHolder creates only ShiftTariffCompensationViewHolder rows. bind chooses the
 * layout by the map's size and fills two parallel multi-line texts, one for ranges and one for
 * percentages.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.databinding.ItemShiftTariffCompensationRowBinding

/**
 * Each item pairs a transaction type name with a map whose keys are ruble thresholds and whose
 * values are percentages.
 */
class ShiftTariffCompensationsAdapter : ListAdapter<Pair<String, Map<String, String>>, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<Pair<String, Map<String, String>>> ()
    {
        override fun areItemsTheSame( oldItem: Pair<String, Map<String, String>>,
                                      newItem: Pair<String, Map<String, String>> ): Boolean {
            return false
        }

        override fun areContentsTheSame( oldItem: Pair<String, Map<String, String>>,
                                         newItem: Pair<String, Map<String, String>> ): Boolean {
            return false
        }
    }
)
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftTariffCompensationViewHolder = ShiftTariffCompensationViewHolder.from(parent)

    // The cast holds because onCreateViewHolder only ever creates this holder type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ShiftTariffCompensationViewHolder).bind(item)
    }

    class ShiftTariffCompensationViewHolder(
        private val binding: ItemShiftTariffCompensationRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ShiftTariffCompensationViewHolder {
                val binding = ItemShiftTariffCompensationRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ShiftTariffCompensationViewHolder(binding)
            }
        }

        fun bind(item: Pair<String, Map<String, String>>)
        {
            // One entry means a flat rate: its key is ignored and only its value appears in the
            // title. An empty map falls to the else branch and shows the labels with blank texts.
            if (item.second.size == 1)
            {
                binding.driverCompensationTariffTitle.text = "${item.second.values.first()}% транзакций типа «${item.first}»"
                binding.driverIncomeLabel.visibility = View.GONE
                binding.driverIncomeText.visibility = View.GONE
                binding.parkCompensationLabel.visibility = View.GONE
                binding.parkCompensationText.visibility = View.GONE
            }
            else
            {
                binding.driverIncomeLabel.visibility = View.VISIBLE
                binding.driverIncomeText.visibility = View.VISIBLE
                binding.parkCompensationLabel.visibility = View.VISIBLE
                binding.parkCompensationText.visibility = View.VISIBLE

                binding.driverCompensationTariffTitle.text = "Транзакции типа «${item.first}»"
                // Tiers follow the map's iteration order, so the ranges read correctly only if the
                // map lists its thresholds in ascending order.
                val valuesPairs = item.second.entries.map { Pair(it.key, it.value) }
                var driverFaresText = ""
                var parkCutText = ""
                valuesPairs.forEachIndexed { index, entry ->
                    if (valuesPairs.isEmpty()) {
                        driverFaresText += "Больше или равен ${entry.first} ₽"
                        parkCutText += "${entry.second} %"
                    }
                    else
                    {
                        // Every entry except the last runs up to the next key:
                        // {"0":"10","1000":"8"} gives "От 0 до 1000 ₽" and "10%", then "Больше или
                        // равен 1000 ₽" and "8 %".
                        if (index != valuesPairs.size - 1) {
                            // toInt throws NumberFormatException if the next key is not a plain
                            // integer string, such as "1000.5".
                            driverFaresText += "От ${entry.first} до ${valuesPairs[index + 1].first.toInt()} ₽ \n"
                            parkCutText += "${entry.second}%\n"
                        }
                        else
                        {
                            driverFaresText += "Больше или равен ${entry.first} ₽"
                            parkCutText += "${entry.second} %"
                        }
                    }
                }
                binding.driverIncomeText.text = driverFaresText
                binding.parkCompensationText.text = parkCutText
            }
        }
    }
}
