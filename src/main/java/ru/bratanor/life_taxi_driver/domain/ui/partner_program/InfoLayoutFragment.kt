/*
 * Shows a partner-program referral link with an HTML description and, when a promo code is
 * present, the code plus an app link, all taken from the arguments built by newInstance. onCreate
 * copies the arguments into fields. onCreateView inflates the binding and calls setupUI, which
 * fills the views, shows or hides the promo-code sections, builds the share text and wires the
 * share and copy buttons. Anchors in the HTML text become clickable spans that either switch the
 * parent PartnerProgramFragment's pager or open the link externally, so this fragment has to be
 * hosted as a child of PartnerProgramFragment.
 */
package ru.bratanor.life_taxi_driver.domain.ui.partner_program

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica

import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.FragmentInfoLayoutBinding
import ru.bratanor.life_taxi_driver.utils.stripUnderlines

class InfoLayoutFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so setupUI and every listener that reads it must run after
     * inflation.
     */
    private lateinit var binding: FragmentInfoLayoutBinding
    private var url: String? = null
    private var description: String? = null
    /**
     * All three fields come from the arguments in onCreate, and promocode being null or not
     * decides the whole layout chosen in setupUI.
     */
    private var promocode: String? = null

    companion object {
        private const val DESCRIPTION_KEY = "description"
        private const val PROMOCODE_KEY = "promocode"
        private const val URL_KEY = "url"

        /**
         * Values are stored in the arguments Bundle rather than in fields, so they are restored
         * when the system recreates the fragment; description and promocode may be null.
         */
        fun newInstance(
            url: String,
            description: String?,
            promocode: String?
        ): InfoLayoutFragment {
            return InfoLayoutFragment().apply {
                arguments = Bundle().apply {
                    putString(URL_KEY,  url)
                    putString(DESCRIPTION_KEY, description)
                    putString(PROMOCODE_KEY, promocode)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments all three fields stay null: the URL text is empty, the description
        // parses as empty text, and the promo-code sections are hidden.
        arguments?.let {
            description = it.getString(DESCRIPTION_KEY)
            url = it.getString(URL_KEY)
            promocode = it.getString(PROMOCODE_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInfoLayoutBinding.inflate(inflater, container, false)

        // setupUI writes into binding views, so it has to follow inflate.
        setupUI()

        return binding.root
    }

    private fun setupUI() {
        binding.referralURLText.text = url
        setTextViewHTML(binding.referralURLDescription, description)
        // The listener below captures this variable, so the share text is whatever the branch
        // below assigns.
        var shareText = ""
        // A null promocode hides all four code and app-link views and formats the share text from
        // a string resource with url as its argument; otherwise the same four views are made
        // visible.
        if (promocode == null) {
            binding.referralCodeDescription.visibility = View.GONE
            binding.referralCodeContainer.visibility = View.GONE
            binding.referralAppLinkDescription.visibility = View.GONE
            binding.referralAppLinkContainer.visibility = View.GONE
            shareText = getString(R.string.f_p_program_share_no_brand, url)
        } else {
            binding.referralCodeDescription.visibility = View.VISIBLE
            binding.referralCodeContainer.visibility = View.VISIBLE
            binding.referralAppLinkDescription.visibility = View.VISIBLE
            binding.referralAppLinkContainer.visibility = View.VISIBLE
            // The anchor's href is the link_to_app resource and its text is app_name; because the
            // href matches no tab key, tapping it opens the link externally.
            val referralCodeDescription = "Если они зарегистрируются через приложение <a href=\""+ resources.getString(R.string.link_to_app)+ "\">" + resources.getString(R.string.app_name)+ "</a>, пусть при регистрации введут ваш код: "
            binding.referralAppLinkText.text = resources.getString(R.string.link_to_app)
            binding.referralCodeText.text = promocode
            setTextViewHTML(binding.referralCodeDescription, referralCodeDescription)
            // The share text has three lines holding, in order, url, the link_to_app value and
            // promocode.
            shareText = "Зарегистрируйся в парке по моей ссылке: " + url +
                    "\nИли через приложение: " + resources.getString(R.string.link_to_app) +
                    "\nПри регистрации введи мой промокод: " + promocode
        }


        // Each tap reports the same event name to both analytics trackers before it opens the
        // chooser.
        binding.shareButton.setOnClickListener {
            YandexMetrica.reportEvent(getString(R.string.metrica_event_partner_program_share))
            MyTracker.trackEvent(getString(R.string.metrica_event_partner_program_share))
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
            intent.type = "text/plain"
            // A null title leaves the chooser with the system's default heading.
            val shareIntent = Intent.createChooser(intent, null)
            startActivity(shareIntent)
        }

        binding.referralURLCopyIcon.setOnClickListener {
            YandexMetrica.reportEvent(getString(R.string.metrica_event_partner_program_copy_share_url))
            MyTracker.trackEvent(getString(R.string.metrica_event_partner_program_copy_share_url))
            val clipboard: ClipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the text shown in the view, which setupUI set from url.
            val clip = ClipData.newPlainText("Copied Text", binding.referralURLText.text.toString())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                context,
                getString(R.string.f_p_program_info_copied_url),
                Toast.LENGTH_SHORT
            ).show()
        }

        binding.referralCodeCopyIcon.setOnClickListener {
            YandexMetrica.reportEvent(getString(R.string.metrica_event_partner_program_copy_code))
            MyTracker.trackEvent(getString(R.string.metrica_event_partner_program_copy_code))
            val clipboard: ClipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText("Copied Text", binding.referralCodeText.text.toString())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                context,
                getString(R.string.f_p_program_info_copied_code),
                Toast.LENGTH_SHORT
            ).show()
        }

        binding.referralAppLinkCopyIcon.setOnClickListener {
            val clipboard: ClipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText("Copied Text", binding.referralAppLinkText.text.toString())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                context,
                getString(R.string.f_p_program_info_copied_app_link),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Parses the HTML, swaps each URLSpan for a custom ClickableSpan, then installs
     * LinkMovementMethod so that taps reach the spans; stripUnderlines runs last, on the finished
     * text.
     */
    private fun setTextViewHTML(text: TextView, html: String?) {
        // A null description is parsed as empty text.
        val sequence = Html.fromHtml(html ?: "")
        // setSpan and removeSpan need mutable text, so the parsed result is copied into a builder.
        val strBuilder = SpannableStringBuilder(sequence)
        // Searching the whole length finds every anchor the HTML produced.
        val urls =
            strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        text.text = strBuilder
        text.movementMethod = LinkMovementMethod.getInstance()
        text.stripUnderlines()
    }

    // Tab links switch the parent's pager; any other link is opened externally.
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        // Start, end and flags are read before the URLSpan is removed so that the replacement
        // covers the same range with the same flags.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // The cast requires the parent to be a PartnerProgramFragment; any other parent
                // throws ClassCastException on the first tap.
                val partnerProgramFragment = parentFragment as PartnerProgramFragment
                var tabIndex = partnerProgramFragment.binding.partnerProgramViewPager.currentItem
                // The href acts as a command: show_info_tab goes to page 0, show_rules_tab to 1
                // and show_stat_tab to 2. For example, "show_stat_tab" smooth-scrolls to page 2
                // and starts no activity.
                when (span.url) {
                    "show_rules_tab" -> {
                        tabIndex = 1
                        partnerProgramFragment.binding.partnerProgramViewPager.setCurrentItem(tabIndex, true)
                        return
                    }
                    "show_info_tab" -> {
                        tabIndex = 0
                        partnerProgramFragment.binding.partnerProgramViewPager.setCurrentItem(tabIndex, true)
                        return
                    }
                    "show_stat_tab" -> {
                        tabIndex = 2
                        partnerProgramFragment.binding.partnerProgramViewPager.setCurrentItem(tabIndex, true)
                        return
                    }
                    else -> {
                        // Any other href is parsed as a Uri and opened with ACTION_VIEW, after
                        // which the pager is set to the page it was already on.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(span.url))
                        startActivity(intent)
                        partnerProgramFragment.binding.partnerProgramViewPager.setCurrentItem(tabIndex, true)
                    }
                }
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        // The URLSpan is removed so that only the custom span handles the tap and the default link
        // behaviour does not fire as well.
        strBuilder.removeSpan(span)
    }


}
