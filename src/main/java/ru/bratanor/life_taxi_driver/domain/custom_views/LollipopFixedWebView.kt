package ru.bratanor.life_taxi_driver.domain.custom_views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView for layouts. On Android 5.0-5.1 a WebView inflated with an AppCompat context crashes on
 * its resources, so it is given the application context's configuration there.
 */
class LollipopFixedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(fixedContext(context), attrs, defStyleAttr)

private fun fixedContext(context: Context): Context =
    if (android.os.Build.VERSION.SDK_INT in 21..22) {
        /**
         * A context built from an empty Configuration carries its own resources rather than the
         * AppCompat-wrapped ones. 21..22 is Android 5.0-5.1.
         */
        context.createConfigurationContext(Configuration())
    } else {
        context
    }
