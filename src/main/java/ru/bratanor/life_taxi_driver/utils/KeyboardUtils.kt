package ru.bratanor.life_taxi_driver.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard from the focused view, or from the window when nothing has focus.
 */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With nothing focused, the decor view's token is used, so the call still has a window to act
    // on.
    imm.hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, 0)
}

/**
 * Without the JvmName this would clash with the extension above, since both compile to static
 * hideKeyboard(Activity).
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

/**
 * Focuses the view and opens the keyboard for it; the request is posted so it runs once the view
 * is attached and focused.
 */
fun View.focusAndShowKeyboard() {
    requestFocus()
    // Posted so the keyboard is requested after the focus change has taken effect and the view has
    // a window.
    post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

@JvmName("focusAndShowKeyboardOf")
fun focusAndShowKeyboard(view: View) = view.focusAndShowKeyboard()
