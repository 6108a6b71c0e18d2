/*
 * Shows ShiftSettingsCar items as rows in a RecyclerView, each with a photo loaded from the
 * network and name and number text taken from the car's name. A tapped row is reported through
 * OpenShiftCarsListItemListener. The ListAdapter diffs submitted lists by car_id for identity and
 * by equals for content. onCreateViewHolder always inflates a CarViewHolder, and onBindViewHolder
 * binds the item at the given position.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.data.remote.models.ShiftSettingsCar
import ru.bratanor.life_taxi_driver.databinding.ItemCarOpenShiftRowBinding
import ru.bratanor.life_taxi_driver.utils.getCarName
import ru.bratanor.life_taxi_driver.utils.getCarNumber
import ru.bratanor.life_taxi_driver.utils.loadImageNetwork

class OpenShiftCarsListAdapter(private val listener:OpenShiftCarsListItemListener)
    :ListAdapter<ShiftSettingsCar, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ShiftSettingsCar>(){
    /**
     * Rows match by car_id, so a car whose other fields change keeps its row and is only rebound,
     * instead of being removed and inserted again.
     */
    override fun areItemsTheSame(oldItem: ShiftSettingsCar, newItem: ShiftSettingsCar): Boolean {
        return oldItem.car_id == newItem.car_id
    }

    /**
     * Uses ShiftSettingsCar's equals; any difference it reports makes the matched row rebind.
     */
    override fun areContentsTheSame(oldItem: ShiftSettingsCar, newItem: ShiftSettingsCar): Boolean {
        return oldItem==newItem
    }
}) {

    class CarViewHolder(private val binding:ItemCarOpenShiftRowBinding):RecyclerView.ViewHolder(binding.root){
        private val context = binding.root.context

        /**
         * Both text fields come from item.name, through getCarName and getCarNumber. The click
         * handler is replaced on every bind, so a recycled holder reports the car it now shows.
         */
        fun bind(item:ShiftSettingsCar, listener:OpenShiftCarsListItemListener ){
            binding.carImage.loadImageNetwork(item.photo)
            binding.carName.text = item.name.getCarName()
            binding.carNumber.text = item.name.getCarNumber()
            binding.root.setOnClickListener {
                listener.onClick(item)
            }
        }

        companion object {
            fun from(parent:ViewGroup):CarViewHolder{
                val inflater= LayoutInflater.from(parent.context)
                val binding = ItemCarOpenShiftRowBinding.inflate(inflater,parent,false)
                return CarViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)  = CarViewHolder.from(parent)


    // The cast holds because onCreateViewHolder only ever creates CarViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as CarViewHolder).bind(item,listener)
    }

}
