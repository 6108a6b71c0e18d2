package ru.bratanor.life_taxi_driver.domain.ui.chat

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

// Scrolls to the last message when the chat view shrinks (e.g. the keyboard opens)
internal class ChatLayoutChangeListener(private val fragment: ChatFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Only a shrinking bottom edge triggers the scroll; growing or unchanged layouts leave the
        // position alone.
        if (bottom < oldBottom) {
            // Posted so the scroll runs after the new layout pass; with an empty adapter the
            // target index is -1.
            fragment.binding.chatRecycler.post {
                (fragment.binding.chatRecycler.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(fragment.chatAdapter.itemCount - 1, 0)
            }
        }
    }
}
