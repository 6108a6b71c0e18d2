/*
 * Formats and checks strings shown in the app: phone numbers, date-time strings cut at fixed
 * character offsets, Russian day-and-month text, car name and plate split on brackets, card
 * numbers, and HTML or link text in a TextView. Most date helpers read the time at offsets 11–16,
 * and timeWithDayAnotherFormat reorders a day-first string so dayText and timeText can read it.
 */
package ru.bratanor.life_taxi_driver.utils

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.URLSpan
import android.widget.TextView

import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year

import java.util.Calendar

/**
 * This is the length of the shape beautifyPhone produces: +7 (123) 456-78-90 has 18 characters.
 */
const val PHONE_NUMBER_LENGTH = 18

// Several helpers below have a second, extension form (JVM name ...Ext) for the callers that use
// them on their receiver; both forms do the same.

fun isValidPhoneNumber(phoneNumber: String): Boolean {
    return phoneNumber.length == PHONE_NUMBER_LENGTH
}

@JvmName("isValidPhoneNumberExt")
fun String.isValidPhoneNumber(): Boolean = isValidPhoneNumber(this)

fun setHtmlText(textView: TextView, htmlText: String) {
    // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices use the one-argument
    // form.
    textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
    } else {
        //noinspection deprecation
        Html.fromHtml(htmlText)
    }
}

@JvmName("setHtmlTextExt")
fun TextView.setHtmlText(htmlText: String) = setHtmlText(this, htmlText)

/**
 * Reads DD.MM.YYYY HH:MM at fixed offsets and returns HH:MM DD.MM.YYYY; input shorter than 16
 * characters throws.
 */
fun getDatetimeWithoutSeconds1(datetime: String): String {
    val day      = datetime.substring(0, 2);
    val month    = datetime.substring(3, 5);
    val year     = datetime.substring(6, 10)
    val time     = datetime.substring(11, 16)

    return "$time $day.$month.$year"
}

/**
 * Gives the same output as the variant above, but from a year-first YYYY-MM-DD HH:MM input.
 */
fun getDatetimeWithoutSeconds(datetime: String): String {
    val year     = datetime.substring(0, 4);
    val month    = datetime.substring(5, 7);
    val day      = datetime.substring(8, 10)
    val time     = datetime.substring(11, 16)

    return "$time $day.$month.$year"
}

fun beautifyPhone(phone: String?): String {
    if (phone == null) {
        return ""
    }

    // Each offset counts the characters already inserted: 71234567890 becomes +71234567890, then
    // +7 (1234567890, then +7 (123) 4567890, then +7 (123) 456-7890, and finally +7 (123)
    // 456-78-90.
    val result = StringBuilder(phone)
    result.insert(0, '+')
    result.insert(2, " (")
    result.insert(7, ") ")
    result.insert(12, '-');
    result.insert(15, '-');

    return result.toString();
}

fun stripUnderlines(textView: TextView) {
    // The text is copied, each URLSpan is swapped for a URLSpanNoUnderline with the same url over
    // the same range, and the copy is set back on the view.
    val s = SpannableString(textView.text)
    val spans = s.getSpans(0, s.length, URLSpan::class.java)
    for (span in spans) {
        val start = s.getSpanStart(span)
        val end = s.getSpanEnd(span)
        s.removeSpan(span)
        val urlSpan = URLSpanNoUnderline(span.url)
        s.setSpan(urlSpan, start, end, 0)
    }
    textView.text = s
}

@JvmName("stripUnderlinesExt")
fun TextView.stripUnderlines() = stripUnderlines(this)

fun getCarName(car: String): String {
    // Uses the last pair of brackets: "Model (A123BC)" gives "Model " with its trailing space, and
    // getCarNumber gives "A123BC". Without both brackets, the whole string comes back.
    val leftBracketIndex = car.lastIndexOf('(')
    val rightBracketIndex = car.lastIndexOf(')')

    return if (leftBracketIndex != -1 && rightBracketIndex != -1) {
        car.substring(0, leftBracketIndex)
    } else {
        car
    }
}

@JvmName("getCarNameExt")
fun String.getCarName(): String = getCarName(this)

fun getCarNumber(car: String): String {
    val leftBracketIndex = car.lastIndexOf('(')
    val rightBracketIndex = car.lastIndexOf(')')

    return if (leftBracketIndex != -1 && rightBracketIndex != -1) {
        car.substring(leftBracketIndex + 1, rightBracketIndex)
    } else {
        car
    }
}

@JvmName("getCarNumberExt")
fun String.getCarNumber(): String = getCarNumber(this)

fun timeText(datetime: String?): String {
    if (datetime == null) {
        return ""
    }

    return datetime.substring(11, 16);
}

fun timeWithDayAnotherFormat(datetime: String?): String {
    if (datetime == null) {
        return ""
    }

    val day      = datetime.substring(0, 2);
    val month    = datetime.substring(3, 5);
    val year     = datetime.substring(6, 10)
    val time     = datetime.substring(11, 16)

    // The string is rebuilt as YYYY.MM.DD HH:MM so that dayText finds the month at 5–7 and the day
    // at 8–10.
    return timeWithDayText("$year.$month.$day $time")
}

@JvmName("timeWithDayAnotherFormatExt")
fun String?.timeWithDayAnotherFormat(): String = timeWithDayAnotherFormat(this)

fun timeWithDayText(datetime: String?): String {
    // A null input gives a single space, because both parts return empty.
    return "${dayText(datetime)} ${timeText(datetime)}"
}

@JvmName("timeWithDayTextExt")
fun String?.timeWithDayText(): String = timeWithDayText(this)

fun dayText(datetime: String?): String {
    if (datetime == null) {
        return ""
    }

    // The day keeps its leading zero, so a month code of 03 with day 07 gives "07 марта".
    val dayOfMonth = datetime.substring(8, 10)
    val monthOfYear = datetime.substring(5, 7)
    val monthMap = mapOf(
        "01" to "января",
        "02" to "февраля",
        "03" to "марта",
        "04" to "апреля",
        "05" to "мая",
        "06" to "июня",
        "07" to "июля",
        "08" to "августа",
        "09" to "сентября",
        "10" to "октября",
        "11" to "ноября",
        "12" to "декабря"
    )
    // An unknown month code falls back to the first entry.
    return dayOfMonth + " " + (monthMap[monthOfYear] ?: "января")
}

@JvmName("dayTextExt")
fun String?.dayText(): String = dayText(this)

fun getDayMonthYearCalendar(datetime: Calendar): String {
    val year = datetime.year.toString()
    // The month is zero-based as in Calendar.MONTH, so 0 becomes 01. Both day and month are padded
    // to two digits.
    val month = if (datetime.month + 1 < 10) "0${datetime.month + 1}" else (datetime.month + 1).toString()
    val day = if (datetime.dayOfMonth < 10) "0${datetime.dayOfMonth}" else datetime.dayOfMonth.toString()

    return "$day.$month.$year"
}

@JvmName("getDayMonthYearCalendarExt")
fun Calendar.getDayMonthYearCalendar(): String = getDayMonthYearCalendar(this)

@JvmName("isValidDateExt")
fun String.isValidDate(): Boolean = isValidDate(this)

fun isValidDate(date: String): Boolean {
    // Only the shape is tested: three dot-separated, digit-only parts, with no check on day or
    // month ranges.
    if(date.split(".").size != 3){
        return false
    }

    val (day, month, year) = date.split(".")

    return if(TextUtils.isDigitsOnly(day) && TextUtils.isDigitsOnly(month) && TextUtils.isDigitsOnly(year)) {
        true
    }else {
        false
    }
}

fun formatCardNumber(cardNumber: String?): String {
    if(cardNumber.isNullOrEmpty()){
        return ""
    }

    // Splits into groups of 4, 4, 4 and the rest: 1234567812345678 gives 1234 5678 1234 5678.
    // Fewer than 12 characters throws.
    val first = cardNumber.substring(0, 4)
    val second = cardNumber.substring(4, 8)
    val third = cardNumber.substring(8, 12)
    val fourth = cardNumber.substring(12, cardNumber.length)

    return "$first $second $third $fourth"
}

fun isOnlyWhitespace(text: String): Boolean {
    // An empty string returns true, since no character fails the test.
    for(i in 0 until text.length) {
        if(!text[i].isWhitespace()) {
            return false
        }
    }

    return true
}

@JvmName("isOnlyWhitespaceExt")
fun String.isOnlyWhitespace(): Boolean = isOnlyWhitespace(this)
