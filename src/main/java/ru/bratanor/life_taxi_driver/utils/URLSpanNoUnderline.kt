package ru.bratanor.life_taxi_driver.utils

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link span drawn without the underline, otherwise like URLSpan.
 */
class URLSpanNoUnderline(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after super, because URLSpan's own updateDrawState turns the underline on.
        ds.isUnderlineText = false
    }
}
