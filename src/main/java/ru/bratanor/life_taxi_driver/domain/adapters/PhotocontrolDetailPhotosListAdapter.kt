/*
 * Shows the photos of one photo control in a RecyclerView. Each row shows the photo's type as text
 * and loads its image from the item's url. The ListAdapter diffs each submitted list with the
 * callback below. onCreateViewHolder builds rows through the holder's from() factory, and
 * onBindViewHolder fills them.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.data.remote.models.PhotoControlDetailPhotoItem
import ru.bratanor.life_taxi_driver.databinding.ItemPhotocontrolDetailRowBinding
import ru.bratanor.life_taxi_driver.utils.loadImageNetwork

class PhotocontrolDetailPhotosListAdapter :
    ListAdapter<PhotoControlDetailPhotoItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<PhotoControlDetailPhotoItem>() {
            override fun areItemsTheSame(
                oldItem: PhotoControlDetailPhotoItem,
                newItem: PhotoControlDetailPhotoItem
            ): Boolean {
                // Rows are matched by type alone, so two items with the same type in one list look
                // like the same row to DiffUtil.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(
                oldItem: PhotoControlDetailPhotoItem,
                newItem: PhotoControlDetailPhotoItem
            ): Boolean {
                // This relies on the item's equals; any reported difference makes the row bind
                // again.
                return oldItem == newItem
            }
        }
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotocontrolDetailPhotoViewHolder {
        return PhotocontrolDetailPhotoViewHolder.from(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates
        // PhotocontrolDetailPhotoViewHolder.
        val item = getItem(position)
        (holder as PhotocontrolDetailPhotoViewHolder).bind(item)
    }

    // The private constructor means holders can only be made through from().
    class PhotocontrolDetailPhotoViewHolder private constructor(
        private val binding: ItemPhotocontrolDetailRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(item: PhotoControlDetailPhotoItem) {
            binding.type.text = item.type

            loadImageNetwork(binding.photo, item.url)
        }

        companion object {
            fun from(parent: ViewGroup): PhotocontrolDetailPhotoViewHolder {
                // The view is inflated against the parent so it gets the parent's layout params,
                // but it is not attached, because RecyclerView adds rows itself.
                val binding = ItemPhotocontrolDetailRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return PhotocontrolDetailPhotoViewHolder(binding)
            }
        }
    }
}
