// Stand-in for input-mask-android, which no registry here serves: a TextWatcher that formats the
// text of its EditText into a mask such as "+7 ([000]) [000]-[00]-[00]". Each 0 in brackets takes
// one digit, every other character stands as it is: it is put in where the typed text lacks it,
// and at the end of the typing the characters that follow the last digit are filled in (the
// library's autocomplete, off while deleting). Anything else typed is dropped, and the cursor
// stays after the last typed character.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class MaskedTextChangedListener(format: String, private val field: EditText) : TextWatcher {
    /** Another watcher, told of each change after the mask's own handling. */
    var listener: TextWatcher? = null

    // The mask, one slot a character: null takes a digit, a character stands for itself.
    private val slots: List<Char?> = mutableListOf<Char?>().apply {
        var inBrackets = false
        for (c in format) when {
            c == '[' -> inBrackets = true
            c == ']' -> inBrackets = false
            // Here every character in brackets takes a digit, while input-mask-android reads 9 as
            // an optional digit and A, a, _ and - as letters or alphanumerics.
            inBrackets -> add(null)
            else -> add(c)
        }
    }
    private var afterText = ""
    private var caretPosition = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val isDeletion = before > 0 && count == 0
        apply(s.toString(), if (isDeletion) start else start + count, !isDeletion)
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(edit: Editable?) {
        field.removeTextChangedListener(this)
        edit?.replace(0, edit.length, afterText)
        field.setSelection(caretPosition)
        field.addTextChangedListener(this)
        listener?.afterTextChanged(edit)
    }

    // Formats text into afterText, and puts caretPosition where the character before caret went.
    private fun apply(text: String, caret: Int, autocomplete: Boolean) {
        val out = StringBuilder()
        var i = 0
        var outCaret = 0
        for (slot in slots) {
            if (slot == null) {
                while (i < text.length && !text[i].isDigit()) {
                    i++
                    if (i <= caret) outCaret = out.length
                }
                if (i == text.length) break
                out.append(text[i++])
            } else {
                if (i == text.length && !(autocomplete && caret == text.length)) break
                out.append(slot)
                if (i < text.length && text[i] == slot) i++
            }
            if (i <= caret) outCaret = out.length
        }
        afterText = out.toString()
        caretPosition = outCaret
    }
}
