/*
 * Shows referral statistics for up to four partner program levels, plus a description and a link
 * to the web dashboard. newInstance packs the stats, domain and description into the arguments
 * bundle, and onCreate reads them back. onCreateView then inflates the binding and fills the views
 * in setupUI, so the arguments must be set before the fragment is created.
 */
package ru.bratanor.life_taxi_driver.domain.ui.partner_program

import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.PartnerProgramStat
import ru.bratanor.life_taxi_driver.databinding.FragmentStatsLayoutBinding
import ru.bratanor.life_taxi_driver.utils.setHtmlText
import ru.bratanor.life_taxi_driver.utils.stripUnderlines

class StatsLayoutFragment : Fragment() {
    private lateinit var binding: FragmentStatsLayoutBinding
    /**
     * All three stay null when the fragment has no arguments; setupUI then shows an empty
     * description and no level values.
     */
    private var stats: ArrayList<PartnerProgramStat>? = null
    private var domain: String? = null
    private var description: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            stats = it.getParcelableArrayList("stats")
            domain = it.getString("domain")
            description = it.getString("description")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatsLayoutBinding.inflate(inflater, container, false)
        setupUI()
        return binding.root
    }

    private fun setupUI() {
        // The domain argument is inserted as the link's host, and the whole text is rendered as
        // HTML.
        val moreInfoText =
            "<p>Для получения полной статистики воспользуйтесь<b><a href=\"https://$domain/referrals\">" +
                    "</b> веб версией личного кабинета.</a></p>"
        with(binding) {
            // LinkMovementMethod makes the link in the rendered HTML respond to taps.
            moreInfo.movementMethod = LinkMovementMethod.getInstance()
            statsDescription.setHtmlText(description ?: "")
            moreInfo.setHtmlText(moreInfoText)
            moreInfo.stripUnderlines()
            // Each stat fills the pair of views for its level, matched by the strings "1" to "4".
            // Stats with any other level are skipped, and a later stat with the same level
            // overwrites an earlier one.
            stats?.forEach { partnerProgramStat ->
                when (partnerProgramStat.level) {
                    "1" -> setUserCountAndIncome(
                        binding.level1UserCount,
                        binding.level1Income,
                        partnerProgramStat
                    )

                    "2" -> setUserCountAndIncome(
                        binding.level2UserCount,
                        binding.level2Income,
                        partnerProgramStat
                    )

                    "3" -> setUserCountAndIncome(
                        binding.level3UserCount,
                        binding.level3Income,
                        partnerProgramStat
                    )

                    "4" -> setUserCountAndIncome(
                        binding.level4UserCount,
                        binding.level4Income,
                        partnerProgramStat
                    )
                }
            }
        }
    }

    private fun setUserCountAndIncome(
        userCount: TextView,
        income: TextView,
        stat: PartnerProgramStat
    ) {
        userCount.text = stat.referrals
        // The income is substituted into the ruble_sum_value string resource, while the referrals
        // value is shown as given.
        income.text = String.format(requireContext().resources.getString(R.string.ruble_sum_value, stat.income))
    }

    companion object {
        fun newInstance(stats: List<PartnerProgramStat>, domain: String, description: String?) =
            StatsLayoutFragment().apply {
                arguments = Bundle().apply {
                    // The stats list is cast to an ArrayList so it can be stored as a parcelable
                    // list under "stats", the key onCreate reads.
                    putParcelableArrayList("stats", stats as ArrayList<out Parcelable>)
                    putString("domain", domain)
                    putString("description", description)
                }
            }
    }
}
