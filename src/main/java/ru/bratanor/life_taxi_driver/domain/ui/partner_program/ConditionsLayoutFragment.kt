/*
 * Shows partner-program conditions as an HTML description plus reward text for up to four levels,
 * all supplied through fragment arguments. newInstance packs the rules and description into a
 * Bundle, onCreate reads them back, and onCreateView inflates the binding before setupUI fills the
 * views, so the arguments are always read before any view is filled.
 */
package ru.bratanor.life_taxi_driver.domain.ui.partner_program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import ru.bratanor.life_taxi_driver.data.remote.models.PartnerProgramRule
import ru.bratanor.life_taxi_driver.databinding.FragmentConditionsLayoutBinding
import ru.bratanor.life_taxi_driver.utils.setHtmlText

class ConditionsLayoutFragment : Fragment() {
    private lateinit var binding: FragmentConditionsLayoutBinding
    private var rules: ArrayList<PartnerProgramRule>? = null
    private var description: String? = null

    companion object {
        private const val RULES_KEY = "rules"
        private const val DESCRIPTION_KEY = "description"

        fun newInstance(rules: List<PartnerProgramRule>, description: String?): ConditionsLayoutFragment {
            return ConditionsLayoutFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(RULES_KEY, rules as ArrayList<PartnerProgramRule>)
                    putString(DESCRIPTION_KEY, description)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments Bundle, both fields stay null and setupUI shows an empty description
        // and no rewards.
        arguments?.let {
            rules = it.getParcelableArrayList(RULES_KEY)
            description = it.getString(DESCRIPTION_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConditionsLayoutBinding.inflate(inflater, container, false)
        setupUI()
        return binding.root
    }

    private fun setupUI() {
        binding.conditionsDescription.setHtmlText(description ?: "")
        // Each rule fills the view for its level; levels other than "1" to "4" are ignored, and a
        // later rule with the same level overwrites an earlier one.
        rules?.forEach { rule ->
            when (rule.level) {
                "1" -> setRewardsDescription(binding.level1Description, rule.rewards)
                "2" -> setRewardsDescription(binding.level2Description, rule.rewards)
                "3" -> setRewardsDescription(binding.level3Description, rule.rewards)
                "4" -> setRewardsDescription(binding.level4Description, rule.rewards)
            }
        }
    }

    private fun setRewardsDescription(textView: TextView, rewards: String?) {
        // Null rewards leave that level's view untouched instead of clearing it.
        rewards?.let { textView.setHtmlText(it) }
    }
}
