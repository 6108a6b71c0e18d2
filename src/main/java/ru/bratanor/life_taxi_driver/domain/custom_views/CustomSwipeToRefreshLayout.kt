package ru.bratanor.life_taxi_driver.domain.custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The pull-to-refresh container the screens' layouts use around their content.
 */
class CustomSwipeToRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs)
