/*
 * Shows a driver's partner program as three pages (info, conditions, stats) in a ViewPager2, and
 * lets the driver start a new park chat from the same screen. onCreateView inflates the binding,
 * reads the navigation arguments and reports the screen to two analytics SDKs; onActivityCreated
 * then builds the repository and view model and wires listeners and three LiveData observers. Each
 * successful partnerProgram response is handed to a PPFragmentAdapter, which splits
 * PartnerProgramData across one child fragment per page. Tab highlighting is redrawn by clearing
 * all three tabs and then marking one, both on tab taps and on page swipes.
 */
package ru.bratanor.life_taxi_driver.domain.ui.partner_program

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.PartnerProgramData
import ru.bratanor.life_taxi_driver.data.remote.models.PartnerProgramRule
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentPartnerProgramBinding
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.PartnerProgramArgs
import ru.bratanor.life_taxi_driver.utils.createChatDialog
import ru.bratanor.life_taxi_driver.utils.showOkDialog

class PartnerProgramFragment : Fragment() {

    /**
     * Public and lateinit, so it must not be read before onCreateView has assigned it.
     */
    lateinit var binding: FragmentPartnerProgramBinding
    private lateinit var viewModel: PartnerProgramViewModel
    /**
     * Assigned in onCreateView; onActivityCreated, the view model factory and every click listener
     * read it afterwards.
     */
    private lateinit var args: PartnerProgramArgs

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPartnerProgramBinding.inflate(
            inflater,
            container,
            false
        )
        // requireArguments throws if the fragment was created without an arguments bundle.
        args = PartnerProgramFragmentArgs.fromBundle(requireArguments()).partnerProgramArgs
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_partner_program))
        MyTracker.trackEvent(getString(R.string.metrica_screen_partner_program))

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The host activity is cast to AppCompatActivity, so this throws ClassCastException if the
        // fragment is hosted by any other activity type.
        val preferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )
        val repository = UserRepository.getRepository(
            ApiService.retrofitApi,
            (activity as AppCompatActivity).application.getDatabase(),
            preferences
        )
        // ViewModelProvider scoped to this fragment calls the factory only when no view model
        // exists yet, so args reach the view model at its construction and the same instance
        // survives configuration changes.
        val partnerProgramViewModelFactory =
            PartnerProgramViewModelFactory(repository, args)
        viewModel = ViewModelProvider(
            this,
            partnerProgramViewModelFactory
        )[PartnerProgramViewModel::class.java]

        // Listeners are set before the observers start, and every observer uses
        // viewLifecycleOwner, so its callbacks stop when the view is destroyed.
        setupUI()
        observeLoadingChange()
        observePartnerProgramChange()
        observeCreateChatChange()
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(
            viewLifecycleOwner,
            Observer { response ->
                if (response != null) {
                    // Called for failures as well as successes, so the refresh spinner, driven by
                    // isLoading, is cleared either way.
                    viewModel.stopLoading()
                    if (response.success && response.data != null) {
                        viewModel.resetCreateChat()
                        // newChatTitle is written in the dialog callback in setupUI right after
                        // createChat is requested, and this block reads it only when the response
                        // arrives.
                        val chatArgs = ChatArgs(
                            chatId = response.data,
                            parkId = args.parkId,
                            userId = args.userId,
                            title = viewModel.newChatTitle
                        )
                        findNavController().navigate(
                            PartnerProgramFragmentDirections.toChatFragment(
                                chatArgs
                            )
                        )
                    } else {
                        // Both callbacks are empty, so closing the dialog only dismisses it and
                        // the user stays on this screen.
                        showOkDialog(
                            requireContext(),
                            message = response.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        viewModel.resetCreateChat()
                    }
                }
            })
    }

    /**
     * A new adapter is built for each successful response, so a pull to refresh replaces all three
     * page fragments with ones made from the new data.
     */
    private fun setupVewPager(data: PartnerProgramData) {
        binding.partnerProgramViewPager.adapter =
            PPFragmentAdapter(
                data,
                args.domain,
                this
            )
    }

    private fun observePartnerProgramChange() {
        viewModel.partnerProgram.observe(
            viewLifecycleOwner,
            Observer { response ->
                if (response != null) {
                    viewModel.stopLoading()
                    if (response.success && response.data != null) {
                        // Success shows the pager content and hides the error block; the failure
                        // branch below does the opposite and also puts the server message into
                        // errorText.
                        binding.content.visibility = View.VISIBLE
                        binding.errorContainer.visibility = View.GONE
                        setupVewPager(response.data)
                    } else {
                        showOkDialog(
                            requireContext(),
                            message = response.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        binding.content.visibility = View.GONE
                        binding.errorContainer.visibility = View.VISIBLE
                        binding.errorText.text = response.message
                        // Only the failure branch resets partnerProgram; the observer ignores null
                        // values, so a cleared response is not handled a second time.
                        viewModel.resetPartnerProgram()
                    }
                }
            })
    }

    private fun setupUI() {
        // Refresh asks for the data again; the spinner is turned off by stopLoading in the
        // partnerProgram observer.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getPartnerProgram(args.parkId, args.userId)
        }
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.createChatMenu.setOnClickListener {
            // Taps are ignored until chat titles have loaded; the non-null assertion below depends
            // on this check.
            if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener
            createChatDialog(
                requireContext(), layoutInflater,
                viewModel.parkChatTitles.value?.data!!
            ) { newChatTitle ->
                viewModel.createChat(args.parkId, args.userId, newChatTitle)
                viewModel.newChatTitle = newChatTitle
            }
        }
        // Swipes reach the tabs only through this callback; a tab tap updates the tabs itself and
        // then triggers this callback again through setCurrentItem.
        binding.partnerProgramViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                unselectAllTabs()
                selectTab(position)
            }
        })
        // The indices 0, 1 and 2 used by these three tabs must match the page positions handled in
        // PPFragmentAdapter.createFragment.
        binding.infoTab.setOnClickListener {
            unselectAllTabs()
            selectTab(0)
            binding.partnerProgramViewPager.setCurrentItem(0, true)
        }
        binding.conditionsTab.setOnClickListener {
            unselectAllTabs()
            selectTab(1)
            binding.partnerProgramViewPager.setCurrentItem(1, true)
        }
        binding.statsTab.setOnClickListener {
            unselectAllTabs()
            selectTab(2)
            binding.partnerProgramViewPager.setCurrentItem(2, true)
        }
    }

    /**
     * Clears the background, text color and icon tint of every tab so that selectTab can then mark
     * exactly one.
     */
    private fun unselectAllTabs() {
        binding.infoTab.background = null
        binding.infoTabText.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.f_p_program_unselected_tab
        ))
        // Tinting goes through DrawableCompat so it also applies on older API levels.
        DrawableCompat.setTint(DrawableCompat.wrap(binding.infoTabIcon.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_p_program_unselected_tab)
        )

        binding.conditionsTab.background = null
        binding.conditionsTabText.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.f_p_program_unselected_tab
        ))
        DrawableCompat.setTint(DrawableCompat.wrap(binding.conditionsTabIcon.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_p_program_unselected_tab)
        )

        binding.statsTab.background = null
        binding.statsTabText.setTextColor(ContextCompat.getColor(requireContext(),
            R.color.f_p_program_unselected_tab
        ))
        DrawableCompat.setTint(DrawableCompat.wrap(binding.statsTabIcon.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_p_program_unselected_tab)
        )
    }

    /**
     * Positions outside 0 to 2 match no branch and leave every tab unselected.
     */
    private fun selectTab(position: Int) {
        when (position) {
            0 -> {
                binding.infoTab.setBackgroundResource(R.drawable.f_p_program_selected_tab)
                binding.infoTabText.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_p_program_selected_tab
                ))
                DrawableCompat.setTint(DrawableCompat.wrap(binding.infoTabIcon.drawable),
                    ContextCompat.getColor(requireContext(), R.color.f_p_program_selected_tab)
                )
            }
            1 -> {
                binding.conditionsTab.setBackgroundResource(R.drawable.f_p_program_selected_tab)
                binding.conditionsTabText.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_p_program_selected_tab
                ))
                DrawableCompat.setTint(DrawableCompat.wrap(binding.conditionsTabIcon.drawable),
                    ContextCompat.getColor(requireContext(), R.color.f_p_program_selected_tab)
                )
            }
            2 -> {
                binding.statsTab.setBackgroundResource(R.drawable.f_p_program_selected_tab)
                binding.statsTabText.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_p_program_selected_tab
                ))
                DrawableCompat.setTint(DrawableCompat.wrap(binding.statsTabIcon.drawable),
                    ContextCompat.getColor(requireContext(), R.color.f_p_program_selected_tab)
                )
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(
            viewLifecycleOwner,
            Observer {
                // A null value is skipped, so the spinner keeps its current state.
                if (it != null) {
                    binding.swipeRefreshLayout.isRefreshing = it
                }
            })
    }
    /**
     * Holds the same PartnerProgramData for its whole life; the fragment passes itself so the
     * pages are managed by its child fragment manager and lifecycle.
     */
    class PPFragmentAdapter(
        private val data: PartnerProgramData,
        private val domain: String,
        fragment: Fragment
    ) :
        FragmentStateAdapter(fragment) {

        companion object {
            const val ITEMS_COUNT = 3
        }

        override fun getItemCount(): Int {
            return ITEMS_COUNT
        }

        /**
         * ViewPager2 calls this when a page is first needed, so the fields below are read again
         * for each page even though every page uses only some of them.
         */
        override fun createFragment(position: Int): Fragment {

            val promocode = data.referrer_promocode
            val referralUrl = data.referral_url
            // Both maps are turned into lists in the maps' own iteration order, which is the order
            // the child fragments receive.
            val stats = data.stats.values.toList()
            val rules: List<PartnerProgramRule> = data.rules.values.toList()

            // A missing key gives null, and that null is passed to the child fragment unchanged.
            val rulesDescription = data.descriptions["rules"]
            val infoDescription = data.descriptions["info"]
            val statsDescription = data.descriptions["stats"]

            return when (position) {
                0 -> {
                    InfoLayoutFragment.newInstance(
                        referralUrl,
                        infoDescription,
                        promocode
                    )
                }
                1 -> {
                    ConditionsLayoutFragment.newInstance(
                        rules,
                        rulesDescription
                    )
                }
                // Stats is the only page that also receives the domain from the screen arguments;
                // any position other than 0 to 2 throws.
                2 -> {
                    StatsLayoutFragment.newInstance(
                        stats,
                        domain,
                        statsDescription
                    )
                }
                else -> throw IllegalArgumentException("Unknown tab position")
            }
        }
    }
}
