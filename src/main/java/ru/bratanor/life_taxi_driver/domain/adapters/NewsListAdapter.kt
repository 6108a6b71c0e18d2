/*
 * Renders news entries as rows with a coloured type label, title, date and optional author.
 * ListAdapter diffs lists by news_id and by ==, creates rows through NewsCompactViewHolder.from
 * and fills them in bind, which styles the label from the type string and forwards taps to the
 * NewsListItemClickListener given to the adapter.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.NewsListItem
import ru.bratanor.life_taxi_driver.databinding.ItemNewsListRowBinding
import ru.bratanor.life_taxi_driver.utils.dayText

/**
 * news_id decides whether two entries are the same row, so edits to an entry with the same id are
 * redrawn in place rather than removed and reinserted.
 */
class NewsListAdapter(private val listener: NewsListItemClickListener) : ListAdapter<NewsListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<NewsListItem>() {
    override fun areItemsTheSame(oldItem: NewsListItem, newItem: NewsListItem): Boolean {
        return oldItem.news_id == newItem.news_id
    }

    override fun areContentsTheSame(oldItem: NewsListItem, newItem: NewsListItem): Boolean {
        return oldItem == newItem
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsCompactViewHolder {
        return NewsCompactViewHolder.from(parent)
    }

    // The cast holds because onCreateViewHolder only ever creates NewsCompactViewHolder instances.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewsCompactViewHolder).bind(getItem(position), listener)
    }

    class NewsCompactViewHolder private constructor(private val binding: ItemNewsListRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(news: NewsListItem, listener: NewsListItemClickListener) {
            val context = binding.root.context
            // Each of the five known types sets background, text colour and label together; a type
            // outside them matches no branch, so a recycled row keeps the label styling of the
            // item it showed before.
            when (news.type) {

                "news" -> {
                    binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_news_bg)
                    binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.f_n_list_type_news_text))
                    binding.typeText.text = context.getString(R.string.f_n_list_type_news)
                }

                "news_important" -> {
                    binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_news_important_bg)
                    binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.f_n_list_type_news_important_text))
                    binding.typeText.text = context.getString(R.string.f_n_list_type_news_important)
                }

                "announcement" -> {
                    binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_announcement_bg)
                    binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.f_n_list_type_announcement_text))
                    binding.typeText.text = context.getString(R.string.f_n_list_type_announcement)
                }

                "announcement_important" -> {
                    binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_announcement_important_bg)
                    binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.f_n_list_type_announcement_important_text))
                    binding.typeText.text = context.getString(R.string.f_n_list_type_announcement_important)
                }

                "offer" -> {
                    binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_offer_bg)
                    binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.f_n_list_type_offer_text))
                    binding.typeText.text = context.getString(R.string.f_n_list_type_offer)
                }
            }

            binding.title.text = news.title
            binding.createdDate.text = dayText(news.date)

            // Re-set on each bind so a recycled row reports the item it now shows.
            binding.root.setOnClickListener {
                listener.onClick(news)
            }

            // INVISIBLE rather than GONE keeps the author area's space, so rows with and without
            // an author keep the same layout; the old name stays in the hidden view until a later
            // bind sets a new one.
            if (news.creator_name == null) {
                binding.authorLayout.visibility = View.INVISIBLE
            } else {
                binding.authorLayout.visibility = View.VISIBLE
                binding.authorName.text = news.creator_name
            }
        }

        companion object {
            fun from(parent: ViewGroup): NewsCompactViewHolder {
                // Inflated without attaching to parent, because RecyclerView adds the row to the
                // list itself.
                val binding = ItemNewsListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return NewsCompactViewHolder(binding)
            }
        }
    }

}
