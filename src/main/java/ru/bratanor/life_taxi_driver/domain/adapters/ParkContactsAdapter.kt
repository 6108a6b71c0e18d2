/*
 * Shows park contacts as one mixed list of title rows and contact rows, where contact rows hold
 * HTML text with tappable links and a copy button. getItemViewType maps each ParkContactsType to a
 * view-type number, onCreateViewHolder picks the holder class from that number, and
 * onBindViewHolder casts the item to the type that holder expects, so all three must stay in step.
 * Contact rows are also given their position and the list size, so that the very last row can hide
 * its divider.
 */
package ru.bratanor.life_taxi_driver.domain.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.ItemParkContactsRowBinding
import ru.bratanor.life_taxi_driver.databinding.ItemParkContactsTitleRowBinding
import ru.bratanor.life_taxi_driver.utils.setHtmlText
import ru.bratanor.life_taxi_driver.utils.stripUnderlines

class ParkContactsAdapter : ListAdapter<ParkContactsType, RecyclerView.ViewHolder>(object: DiffUtil.ItemCallback<ParkContactsType>() {
    /**
     * A Title never matches a non-Title, and a ContactItem never matches anything else. Within one
     * kind, titles compare by contactsTitle and contacts by contact.
     */
    override fun areItemsTheSame(oldItem: ParkContactsType, newItem: ParkContactsType): Boolean {
        if(oldItem is ParkContactsType.Title && newItem !is ParkContactsType.Title) return false
        if(oldItem is ParkContactsType.ContactItem && newItem !is ParkContactsType.ContactItem) return false

        return if(oldItem is ParkContactsType.Title){
            oldItem.contactsTitle == (newItem as ParkContactsType.Title).contactsTitle
        } else{
            (oldItem as ParkContactsType.ContactItem).contact == (newItem as ParkContactsType.ContactItem).contact
        }
    }

    /**
     * Uses the same rule as areItemsTheSame, so matched items never count as changed. Any edit
     * shows up as a removal plus an insertion.
     */
    override fun areContentsTheSame(oldItem: ParkContactsType, newItem: ParkContactsType): Boolean {
        if(oldItem is ParkContactsType.Title && newItem !is ParkContactsType.Title) return false
        if(oldItem is ParkContactsType.ContactItem && newItem !is ParkContactsType.ContactItem) return false

        return if(oldItem is ParkContactsType.Title){
            oldItem.contactsTitle == (newItem as ParkContactsType.Title).contactsTitle
        } else{
            (oldItem as ParkContactsType.ContactItem).contact == (newItem as ParkContactsType.ContactItem).contact
        }
    }
}) {

    companion object {
        /**
         * These numbers link getItemViewType to onCreateViewHolder. For example, [Title,
         * ContactItem, ContactItem] gives types 0, 1, 1.
         */
        private const val ITEM_VIEW_TYPE_TITLE = 0
        private const val ITEM_VIEW_TYPE_CONTACT = 1
    }

    // Anything that is not a Title maps to the contact view type.
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)){
            is ParkContactsType.Title -> ITEM_VIEW_TYPE_TITLE
            is ParkContactsType.ContactItem -> ITEM_VIEW_TYPE_CONTACT
            else -> ITEM_VIEW_TYPE_CONTACT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType){
            ITEM_VIEW_TYPE_TITLE -> TitleViewHolder.from(parent)
            // Any other number throws, so only the two constants above are valid.
            ITEM_VIEW_TYPE_CONTACT -> ContactViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unknown ViewType")
        }
    }

    // Holders of other classes are left unbound. The casts hold only while getItemViewType and
    // onCreateViewHolder agree on the mapping.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.bind(getItem(position) as ParkContactsType.Title)
            is ContactViewHolder -> holder.bind(getItem(position) as ParkContactsType.ContactItem, position, itemCount)
        }
    }

    class TitleViewHolder(
        private val binding: ItemParkContactsTitleRowBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object{
            fun from(parent: ViewGroup): TitleViewHolder{
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemParkContactsTitleRowBinding.inflate(inflater,parent,false)

                return TitleViewHolder(binding)
            }
        }

        fun bind(item: ParkContactsType.Title){
            // Visibility is set in both branches because a recycled holder may still have the
            // previous row's state.
            if(item.contactsTitleImageId == null){
                binding.image.visibility = View.GONE
            }else{
                binding.image.visibility = View.VISIBLE
                binding.image.setImageResource(item.contactsTitleImageId)
            }
            binding.title.text = item.contactsTitle
        }
    }

    class ContactViewHolder(
        private val binding: ItemParkContactsRowBinding
    ) :RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once from the row view, and used for the clipboard service and the toast.
         */
        private val context = binding.root.context

        companion object{
            fun from(parent: ViewGroup): ContactViewHolder{
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemParkContactsRowBinding.inflate(inflater,parent,false)

                return ContactViewHolder(binding)
            }
        }

        fun bind(item: ParkContactsType.ContactItem, position: Int, itemCount: Int) {
            // Reset on every bind so a recycled row doesn't keep the previous contact's
            // visibility.
            binding.contactName.visibility = if(item.contact.contactName == null) View.GONE else View.VISIBLE
            // itemCount includes title rows, so only the final row of the whole list hides its
            // divider. With 5 items, only position 4 does. INVISIBLE keeps the divider's space, so
            // row heights stay the same.
            binding.divider.visibility = if(position==itemCount-1) View.INVISIBLE else View.VISIBLE
            // LinkMovementMethod lets links inside the HTML text respond to taps.
            binding.contact.movementMethod = LinkMovementMethod.getInstance()
            binding.contactName.movementMethod = LinkMovementMethod.getInstance()
            binding.image.setImageResource(item.contactItemImageId)
            binding.contact.setHtmlText(item.contact.contactData)
            // The name text is set only when a name exists. When it is null, the view is GONE, but
            // it still holds text from any earlier bind.
            item.contact.contactName?.let{
                binding.contactName.setHtmlText(it)
            }
            binding.contact.stripUnderlines()
            binding.contactName.stripUnderlines()
            // Copies item.contact.contact as plain text, not the HTML in contactData, then
            // confirms with a short toast.
            binding.copyContact.setOnClickListener {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", item.contact.contact)
                clipboardManager.setPrimaryClip(clip)
                Toast.makeText(context,context.getString(R.string.f_p_contacts_contact_copied),Toast.LENGTH_SHORT).show()
            }
        }
    }

}
