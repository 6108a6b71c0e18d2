/*
 * Shows a list of strings in a RecyclerView, one row per string, and reports a tapped row's string
 * to the given OneLineListAdapterClickListener. Lists submitted to the ListAdapter are diffed by
 * plain string equality. There is a single holder type: onCreateViewHolder builds it through
 * TitleItemViewHolder.from, and onBindViewHolder hands it the string at that position together
 * with the listener.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.databinding.ItemOneLineListRowBinding

/**
 * Identity and content are both string equality, so equal strings count as the same row, and an
 * edited string is seen as a removal plus an insertion rather than a change.
 */
class OneLineListAdapter(private val listener: OneLineListAdapterClickListener) :ListAdapter<String, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<String>(){
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

}) {


    // There is only one row layout, so viewType is ignored.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TitleItemViewHolder.from(parent)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as TitleItemViewHolder).bind(item, listener)
    }
    class TitleItemViewHolder private constructor(private val binding: ItemOneLineListRowBinding) : RecyclerView.ViewHolder(binding.root){
        companion object {
            fun from(parent: ViewGroup):TitleItemViewHolder{
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemOneLineListRowBinding.inflate(inflater,parent,false)
                return TitleItemViewHolder(binding)
            }
        }

        /**
         * Runs on every bind, including for recycled holders, so the click handler is replaced
         * each time and always reports the string the row currently shows.
         */
        fun bind(title:String, listener: OneLineListAdapterClickListener){
            binding.root.setOnClickListener{ listener.onClick(title)}
            binding.topic.text = title

        }

    }
}
