/*
 * Shows one promotional banner inside a ParkUserDetailFragment, casting parentFragment to reach
 * its context, feedback holder, view model and navigation args. The banner arrives through the
 * arguments Bundle built by newInstance and read in onCreate. onCreateView then sizes an image
 * view and a web view, loads a static picture with Glide or an animated one as inline HTML, and
 * wires a debounced click handler. A click either opens the banner's destination URL or shows an
 * app rating dialog. Each onResume reports a shown event to two analytics services and pings the
 * banner's view counter through a Volley queue that onDestroy stops.
 */
package ru.bratanor.life_taxi_driver.domain.ui.park_user_detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.Banner
import ru.bratanor.life_taxi_driver.databinding.FragmentParkUserDetailBannerBinding
import ru.bratanor.life_taxi_driver.utils.createAppRatingDialog
import ru.bratanor.life_taxi_driver.utils.loadFromLocal
import ru.bratanor.life_taxi_driver.utils.screenWidthInPx

class ParkUserDetailBannerFragment : Fragment() {

    private lateinit var binding : FragmentParkUserDetailBannerBinding
    private var position = 0
    private var banner: Banner? = null
    /**
     * Time in milliseconds of the last accepted click. Starting at 0 lets the first click through.
     */
    private var lastClickedTime = 0L
    private var requestQueue: RequestQueue? = null

    companion object {
        /**
         * Packs position and banner into the arguments Bundle, which onCreate reads back; the
         * framework restores arguments when it recreates the fragment.
         */
        @JvmStatic
        fun newInstance(position: Int, banner: Banner) =
            ParkUserDetailBannerFragment().apply {
                arguments = Bundle().apply {
                    putInt(POSITION_KEY, position)
                    putParcelable(BANNER_KEY, banner)
                }
            }
        private const val POSITION_KEY = "position"
        private const val BANNER_KEY = "banner"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt(POSITION_KEY)
            // If arguments are missing, banner stays null, so onCreateView loads nothing and wires
            // no click, and bannerShown reports nothing.
            banner = it.getParcelable(BANNER_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentParkUserDetailBannerBinding.inflate(inflater, container, false)

        // Requires the parent to be a ParkUserDetailFragment; the cast throws ClassCastException
        // under any other host.
        val screenWidth = screenWidthInPx((parentFragment as ParkUserDetailFragment).requireContext())
        val lp = binding.banner.layoutParams as ConstraintLayout.LayoutParams
        lp.width = screenWidth
        // Keeps a 728:90 aspect ratio with integer division, e.g. width 1080 gives 97200 / 728 =
        // 133 px.
        lp.height = screenWidth * 90 / 728
        val height = lp.height

        binding.banner.layoutParams = lp
        val lpGif = binding.bannerGif.layoutParams as ConstraintLayout.LayoutParams
        lpGif.width = screenWidth
        // The web view gets the same box as the image, so the animated banner sits exactly over
        // the static one.
        lpGif.height = height
        binding.bannerGif.layoutParams = lpGif

        val metricaEventBannerClicked = getString(R.string.metrica_event_banner_clicked)
        val metricaEventAppRating = getString(R.string.metrica_event_app_rating)
        val metricaEventBadRating = getString(R.string.metrica_event_bad_rating_message)
        val feedbackTitle = getString(R.string.f_p_u_detail_feedback)

        val ratingText = (parentFragment as ParkUserDetailFragment).applicationFeedback
        val viewModel = (parentFragment as ParkUserDetailFragment).viewModel
        val args = (parentFragment as ParkUserDetailFragment).args

        banner?.let {
            if (!it.is_gif) {

                    Glide.with(this).load(it.banner_url)
                        .placeholder(R.mipmap.transparent_banner)
                        .error(R.mipmap.no_user)
                        .into(binding.banner)

                // Hiding the web view keeps it from covering the Glide image.
                binding.bannerGif.visibility = View.GONE
            } else {
                // The URL is HTML-escaped so quotes in it cannot break the src attribute. Zero
                // body margin plus a 100% img makes the picture fill the web view.
                val data = "<html><head></head><body  style=\"margin: 0px;\">" +
                        "<img style=\"width: 100%;height: 100%;\" src=\"" + TextUtils.htmlEncode(it.banner_url.toString()) + "\"></body></html>"

                // The image view gets a local placeholder here because the web view shows the
                // actual content.
                loadFromLocal(binding.banner, R.mipmap.transparent_banner)

                binding.bannerGif.loadDataWithBaseURL("", data, "text/html", "UTF-8", "")
                binding.bannerGif.visibility = View.VISIBLE
            }

            // Debounce: a click within 200 ms of the last accepted one is ignored. With an
            // accepted click at t=1000, a click at 1150 returns early, while one at 1200 passes
            // because 1200 > 1200 is false.
            binding.banner.setOnClickListener { _ ->
                if (lastClickedTime + 200 > System.currentTimeMillis()) {
                    return@setOnClickListener
                } else {
                    lastClickedTime = System.currentTimeMillis()
                    // The Yandex payload is a JSON string whose single value joins the banner id
                    // and a fixed suffix.
                    YandexMetrica.reportEvent(
                        metricaEventBannerClicked,
                        "{\"banner_app_id\":\"${it.banner_id}, lifetaxi\"}"
                    )
                    MyTracker.trackEvent(
                        metricaEventBannerClicked,
                        mapOf("banner_app_id" to "${it.banner_id}, lifetaxi")
                    )
                    // Only the id "banner_app_rating" opens the rating dialog; every other banner
                    // opens its destination_url in a viewer.
                    if (it.banner_id != "banner_app_rating") {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it.destination_url)
                        )
                        startActivity(intent)
                    } else {
                        // The first callback does nothing; the second receives the chosen star
                        // count and the typed feedback.
                        createAppRatingDialog(
                            (parentFragment as ParkUserDetailFragment).requireContext(),
                            layoutInflater,
                            {
                            },
                            { stars, feedback ->
                                YandexMetrica.reportEvent(
                                    metricaEventAppRating,
                                    "{\"Оценка\":\"${stars}\"}"
                                )
                                MyTracker.trackEvent(
                                    metricaEventAppRating,
                                    mapOf("Оценка" to stars.toString())
                                )
                                // Any value outside 0..3, such as 4 or 5, opens destination_url; 0
                                // to 3 count as a bad rating and lead to a feedback chat instead.
                                if (stars !in 0..3) {
                                    val intent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(it.destination_url)
                                    )
                                    startActivity(intent)
                                } else {
                                    // The feedback is stored in the parent's holder before
                                    // createChat runs, under the title from f_p_u_detail_feedback
                                    // and the id "app_rating_id".
                                    ratingText.value = feedback
                                    viewModel.createChat(
                                        args.parkId,
                                        args.userId,
                                        feedbackTitle,
                                        "app_rating_id"
                                    )
                                    YandexMetrica.reportEvent(
                                        metricaEventBadRating,
                                        "{\"Отзыв\":\"${feedback}\"}"
                                    )
                                    MyTracker.trackEvent(
                                        metricaEventBadRating,
                                        mapOf("Отзыв" to feedback)
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The event name is resolved through the parent's getString rather than this fragment's.
        val metricaEventBannerShown = (parentFragment as ParkUserDetailFragment).getString(R.string.metrica_event_banner_shown)
        // Runs on every resume, so the shown event and view-count ping repeat each time the banner
        // page becomes active again.
        bannerShown(metricaEventBannerShown)
    }

    override fun onDestroy() {
        // Stopping and clearing the queue ends any pending view-count requests along with the
        // fragment.
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    private fun bannerShown(metricaEventBannerShown: String) {
        banner?.let {
            YandexMetrica.reportEvent(
                metricaEventBannerShown,
                "{\"banner_app_id\":\"${it.banner_id}, lifetaxi\"}"
            )
            // Unlike the Yandex payload and the click events, this MyTracker map sends the raw
            // banner_id without the suffix.
            MyTracker.trackEvent(
                metricaEventBannerShown,
                mapOf("banner_app_id" to it.banner_id)
            )
            // One Volley queue is kept per fragment and reused; the response and error callbacks are empty,
            // so the view-count ping is fire-and-forget and failures are not reported.
            val queue = requestQueue ?: Volley.newRequestQueue((parentFragment as ParkUserDetailFragment).requireContext()).also { q -> requestQueue = q }
            // A plain GET to the banner's views_counter_url; the server is expected to count the
            // view from the request itself.
            val stringRequest = StringRequest(
                Request.Method.GET, it.views_counter_url,
                { response ->

                },
                { error ->

                }
            )
            queue.add(stringRequest)
        }
    }
}
