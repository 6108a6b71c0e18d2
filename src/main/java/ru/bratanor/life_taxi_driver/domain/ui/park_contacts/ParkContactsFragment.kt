/*
 * Shows a taxi park's contacts (phones, emails, WhatsApp and Telegram entries, and an optional
 * personal manager) and lets the driver start a chat with the park. onCreateView inflates the
 * binding, reads the navigation arguments and reports a screen event to two analytics services.
 * onActivityCreated builds the view model through a factory, wires the click and refresh
 * listeners, creates the four list adapters and only then subscribes to the view model's LiveData.
 * Each response observer first stops the loading state, then either renders data or navigates, or
 * shows the server message in a dialog, resetting the view model's stored result where shown.
 */
package ru.bratanor.life_taxi_driver.domain.ui.park_contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.Email
import ru.bratanor.life_taxi_driver.data.remote.models.ParkContactsItems
import ru.bratanor.life_taxi_driver.data.remote.models.Phone
import ru.bratanor.life_taxi_driver.data.remote.models.Telegram
import ru.bratanor.life_taxi_driver.data.remote.models.Whatsapp
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentParkContactsBinding
import ru.bratanor.life_taxi_driver.domain.adapters.ParkContactsAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.ParkContactsType
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.ParkContactsArgs
import ru.bratanor.life_taxi_driver.utils.beautifyPhone
import ru.bratanor.life_taxi_driver.utils.createChatDialog
import ru.bratanor.life_taxi_driver.utils.dpToPx
import ru.bratanor.life_taxi_driver.utils.showOkDialog

/**
 * Each park-contact screen gets its own view model, keyed to this fragment, and the args object is
 * shared with every request it makes.
 */
class ParkContactsFragment : Fragment() {

    private lateinit var viewModel: ParkContactsViewModel
    private lateinit var args: ParkContactsArgs
    private lateinit var binding: FragmentParkContactsBinding
    /**
     * One adapter per contact kind, assigned in setupRecyclers; touching any of them earlier
     * throws because they are lateinit.
     */
    private lateinit var phonesAdapter: ParkContactsAdapter
    private lateinit var emailsAdapter: ParkContactsAdapter
    private lateinit var whatsappsAdapter: ParkContactsAdapter
    private lateinit var telegramsAdapter: ParkContactsAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentParkContactsBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was opened without arguments, so navigation must
        // always supply ParkContactsArgs.
        args = ParkContactsFragmentArgs.fromBundle(requireArguments()).parkContactsArgs
        // The same string resource is sent as the event name to both analytics services.
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_contacts))
        MyTracker.trackEvent(getString(R.string.metrica_screen_contacts))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast fails with ClassCastException if the host activity is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        // The repository is assembled from the Retrofit API, the local database and the private
        // "preferences" file, and the factory also receives the args.
        val factory = ParkContactsViewModelFactory(
            UserRepository.getRepository(
                ApiService.retrofitApi,
                getDatabase(activity.application),
                activity.getSharedPreferences("preferences", Context.MODE_PRIVATE)
            ), args
        )
        // Scoped to this fragment, so a re-created view gets the existing view model back and the
        // factory is used only on first creation.
        viewModel = ViewModelProvider(this, factory)[ParkContactsViewModel::class.java]

        // Pull-to-refresh re-requests the contacts for the same park and user; the spinner itself
        // is driven by the isLoading observer.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getParkContacts(args.parkId, args.userId)
        }

        binding.navigateBackMenu.setOnClickListener { findNavController().popBackStack() }
        binding.createChatMenu.setOnClickListener {
            // Until chat titles have loaded there is nothing to choose from, so the tap is
            // ignored.
            if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener
            // The dialog callback receives the chosen title; it is stored in newChatTitle so the
            // createChat observer can pass it into ChatArgs.
            createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value?.data!!) {
                viewModel.createChat(args.parkId, args.userId, it)
                viewModel.newChatTitle = it
            }
        }

        // Adapters must exist before the observers run, since a delivered contacts response calls
        // submitContacts on them.
        setupRecyclers()
        observeLoadingChange()
        observeParkContactsChange()
        observeCreateChatChange()
    }

    private fun observeCreateChatChange() {
        // Null values are skipped; any non-null response ends the loading state whether it
        // succeeded or not.
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            response?.also { value ->
                viewModel.stopLoading()
                if (value.success && value.data != null) {
                    // The result is reset before navigating because LiveData hands its latest
                    // value to each new observer, which would otherwise repeat the navigation when
                    // this view is re-created.
                    viewModel.resetCreateChat()
                    findNavController().navigate(
                        ParkContactsFragmentDirections.toChatFragment(
                            ChatArgs(
                                args.parkId,
                                args.userId,
                                value.data,
                                viewModel.newChatTitle
                            )
                        )
                    )
                } else {
                    // Failure only shows the server message in a dialog whose OK and cancel
                    // handlers do nothing.
                    showOkDialog(requireContext(), message = value.message, okClickListener = { }, onCancelDialog = {})
                    viewModel.resetCreateChat()
                }
            }
        }
    }

    private fun setupRecyclers() {
        // With a fixed size the list does not re-measure itself on content changes, which is why
        // submitContacts requests a layout after each update.
        binding.phonesRecycler.setHasFixedSize(true)
        binding.phonesRecycler.layoutManager = LinearLayoutManager(context)
        phonesAdapter = ParkContactsAdapter()
        binding.phonesRecycler.adapter = phonesAdapter

        binding.emailsRecycler.setHasFixedSize(true)
        binding.emailsRecycler.layoutManager = LinearLayoutManager(context)
        emailsAdapter = ParkContactsAdapter()
        binding.emailsRecycler.adapter = emailsAdapter

        binding.whatsappRecycler.setHasFixedSize(true)
        binding.whatsappRecycler.layoutManager = LinearLayoutManager(context)
        whatsappsAdapter = ParkContactsAdapter()
        binding.whatsappRecycler.adapter = whatsappsAdapter

        binding.telegramsRecycler.setHasFixedSize(true)
        binding.telegramsRecycler.layoutManager = LinearLayoutManager(context)
        telegramsAdapter = ParkContactsAdapter()
        binding.telegramsRecycler.adapter = telegramsAdapter
    }

    private fun observeParkContactsChange() {
        viewModel.parkContacts.observe(viewLifecycleOwner) { response ->
            response?.also { value ->
                viewModel.stopLoading()
                // Success requires both the flag and non-null data; anything else takes the error
                // branch.
                if (value.success && value.data != null) {
                    binding.content.visibility = View.VISIBLE
                    binding.errorContainer.visibility = View.GONE
                    // Bottom padding depends on the manager block: 24dp when it is absent, 156dp
                    // when it is shown, so the last contacts get space below them.
                    if (value.data.personal_manager == null) {
                        binding.nestedScrollView.setPadding(
                            dpToPx(requireContext(), 0F).toInt(),
                            dpToPx(requireContext(), 24F).toInt(),
                            dpToPx(requireContext(), 0F).toInt(),
                            dpToPx(requireContext(), 24F).toInt()
                        )
                        binding.personalManagerContainer.visibility = View.GONE
                    } else {
                        binding.nestedScrollView.setPadding(
                            dpToPx(requireContext(), 0F).toInt(),
                            dpToPx(requireContext(), 24F).toInt(),
                            dpToPx(requireContext(), 0F).toInt(),
                            dpToPx(requireContext(), 156F).toInt()
                        )
                        binding.personalManagerContainer.visibility = View.VISIBLE
                    }
                    value.data.personal_manager?.also { setPersonalManager(it) }
                    // A section is shown whenever its list is non-null, so an empty list still
                    // shows its recycler, holding only the title row.
                    recyclerVisibilities(
                        value.data.contacts?.phones != null,
                        value.data.contacts?.emails != null,
                        value.data.contacts?.whatsapps != null,
                        value.data.contacts?.telegrams != null
                    )
                    submitContacts(value.data.contacts)
                } else {
                    // Errors appear twice: in a dialog and in the inline error container that
                    // replaces the content.
                    showOkDialog(requireContext(), message = value.message, okClickListener = { }, onCancelDialog = {})
                    binding.content.visibility = View.GONE
                    binding.errorContainer.visibility = View.VISIBLE
                    binding.errorText.text = value.message
                    // Unlike the success path, only a failed response resets the stored contacts.
                    viewModel.resetParkContacts()
                }
            }
        }
    }

    /**
     * Returns null for a null list, which submitList treats as an empty list; otherwise a title
     * row followed by one row per phone, e.g. two phones give three items.
     */
    private fun getPhoneItems(data: List<Phone>?): List<ParkContactsType>? {
        if (data == null) return null
        val items = mutableListOf<ParkContactsType>(ParkContactsType.Title(contactsTitleImageId = null, contactsTitle = getString(R.string.f_p_contacts_phones)))
        data.forEach {
            items.add(
                ParkContactsType.ContactItem(
                    R.drawable.ic_contact_phone_call,
                    it.toDomainModel()
                )
            )
        }
        return items
    }

    /**
     * Same shape as the phone list, with a mail icon on each row and no icon on the title.
     */
    private fun getEmailItems(data: List<Email>?): List<ParkContactsType>? {
        if (data == null) return null
        val items = mutableListOf<ParkContactsType>(ParkContactsType.Title(contactsTitleImageId = null, contactsTitle = getString(R.string.f_p_contacts_emails)))
        data.forEach {
            items.add(
                ParkContactsType.ContactItem(
                    R.drawable.ic_contact_mail,
                    it.toDomainModel()
                )
            )
        }
        return items
    }

    /**
     * WhatsApp and Telegram titles carry a brand icon, unlike the phone and email titles, while
     * their rows reuse the phone-call icon.
     */
    private fun getWhatsappItems(data: List<Whatsapp>?): List<ParkContactsType>? {
        if (data == null) return null
        val items = mutableListOf<ParkContactsType>(
            ParkContactsType.Title(
                contactsTitleImageId = R.drawable.ic_whatsapp,
                contactsTitle = getString(R.string.f_p_contacts_whatsapp)
            )
        )
        data.forEach {
            items.add(
                ParkContactsType.ContactItem(
                    R.drawable.ic_contact_phone_call,
                    it.toDomainModel()
                )
            )
        }
        return items
    }

    private fun getTelegramItems(data: List<Telegram>?): List<ParkContactsType>? {
        if (data == null) return null
        val items = mutableListOf<ParkContactsType>(
            ParkContactsType.Title(
                contactsTitleImageId = R.drawable.ic_telegram,
                contactsTitle = getString(R.string.f_p_contacts_telegram)
            )
        )
        data.forEach {
            items.add(
                ParkContactsType.ContactItem(
                    R.drawable.ic_contact_phone_call,
                    it.toDomainModel()
                )
            )
        }
        return items
    }

    /**
     * Reads the "phone" and "name" keys; a missing name hides the name view rather than showing an
     * empty line.
     */
    private fun setPersonalManager(personalManager: Map<String, String>) {
        binding.personalManagerPhone.text = beautifyPhone(personalManager["phone"])
        if (personalManager["name"] == null) {
            binding.personalManagerName.visibility = View.GONE
        } else {
            binding.personalManagerName.visibility = View.VISIBLE
            binding.personalManagerName.text = personalManager["name"]
        }
        binding.personalManagerContainer.setOnClickListener {
            // Tapping the manager block opens the phone handler with "tel:+" prefixed to the
            // stored number.
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("tel:+${personalManager["phone"]}")
            })
        }
    }

    /**
     * Each adapter is first cleared with null so the new list is applied as a fresh list rather
     * than diffed against stale rows.
     */
    private fun submitContacts(data: ParkContactsItems?) {
        phonesAdapter.submitList(null)
        phonesAdapter.submitList(getPhoneItems(data?.phones)) {
            // This callback runs once the list is committed; the layout request makes the
            // fixed-size recycler measure its new content.
            binding.phonesRecycler.requestLayout()
            binding.phonesRecycler.invalidate()
        }
        emailsAdapter.submitList(null)
        emailsAdapter.submitList(getEmailItems(data?.emails)) {
            binding.emailsRecycler.requestLayout()
            binding.emailsRecycler.invalidate()
        }
        whatsappsAdapter.submitList(null)
        whatsappsAdapter.submitList(getWhatsappItems(data?.whatsapps)) {
            binding.whatsappRecycler.requestLayout()
            binding.whatsappRecycler.invalidate()
        }
        telegramsAdapter.submitList(null)
        telegramsAdapter.submitList(getTelegramItems(data?.telegrams)) {
            binding.telegramsRecycler.requestLayout()
            binding.telegramsRecycler.invalidate()
        }
    }

    /**
     * Each flag toggles a recycler together with its divider.
     */
    private fun recyclerVisibilities(
        isPhoneVisible: Boolean,
        isEmailVisible: Boolean,
        isWhatsappVisible: Boolean,
        isTelegramVisible: Boolean
    ) {
        binding.phonesRecycler.visibility = if (isPhoneVisible) View.VISIBLE else View.GONE
        binding.phonesDivider.visibility = if (isPhoneVisible) View.VISIBLE else View.GONE
        binding.emailsRecycler.visibility = if (isEmailVisible) View.VISIBLE else View.GONE
        binding.emailsDivider.visibility = if (isEmailVisible) View.VISIBLE else View.GONE
        binding.whatsappRecycler.visibility = if (isWhatsappVisible) View.VISIBLE else View.GONE
        binding.whatsappDivider.visibility = if (isWhatsappVisible) View.VISIBLE else View.GONE
        binding.telegramsRecycler.visibility = if (isTelegramVisible) View.VISIBLE else View.GONE
    }

    private fun observeLoadingChange() {
        // The swipe-refresh spinner mirrors isLoading, and null values leave it unchanged.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.also {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }
}
