// Stand-in for the StfalconImageViewer library, which no registry here serves: it shows the given
// images full screen in a dialog, one at a time, each loaded through the given ImageLoader. A
// swipe to the left or a tap on the right half turns to the next image, a swipe to the right or
// a tap on the left half to the previous one; Back closes the viewer.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import com.stfalcon.imageviewer.loader.ImageLoader
import kotlin.math.abs

class StfalconImageViewer<T> private constructor(
    context: Context,
    private val images: List<T>,
    private val imageLoader: ImageLoader<T>,
    startPosition: Int,
    hiddenStatusBar: Boolean
) {
    private val imageView = ImageView(context)
    private val dialog = Dialog(
        context,
        if (hiddenStatusBar) android.R.style.Theme_Black_NoTitleBar_Fullscreen
        else android.R.style.Theme_Black_NoTitleBar
    )
    private var position = -1
    private var downX = 0f

    init {
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // There is no pinch zoom or swipe-down to dismiss here, unlike StfalconImageViewer.
        imageView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> downX = event.x
                MotionEvent.ACTION_UP -> {
                    val dx = event.x - downX
                    val forward = if (abs(dx) > view.width / 8) dx < 0 else event.x > view.width / 2
                    turnTo(if (forward) position + 1 else position - 1)
                }
            }
            true
        }
        dialog.setContentView(
            imageView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // A start position outside the list (such as -1) opens the nearest image.
        turnTo(startPosition.coerceIn(0, maxOf(images.size - 1, 0)))
    }

    // Past either end the image stays as it is.
    private fun turnTo(newPosition: Int) {
        if (newPosition !in images.indices) return
        position = newPosition
        imageView.setImageDrawable(null)
        imageLoader.loadImage(imageView, images[newPosition])
    }

    class Builder<T>(
        private val context: Context,
        private val images: List<T>,
        private val imageLoader: ImageLoader<T>
    ) {
        private var startPosition = 0
        private var hiddenStatusBar = true

        fun withStartPosition(position: Int): Builder<T> {
            startPosition = position
            return this
        }

        fun withHiddenStatusBar(value: Boolean): Builder<T> {
            hiddenStatusBar = value
            return this
        }

        fun show(): StfalconImageViewer<T> {
            val viewer = StfalconImageViewer(context, images, imageLoader, startPosition, hiddenStatusBar)
            viewer.dialog.show()
            return viewer
        }
    }
}
