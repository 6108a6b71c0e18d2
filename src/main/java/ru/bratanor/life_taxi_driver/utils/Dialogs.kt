/*
 * Builds and shows this app's Material Dialogs: an image source picker, a star rating form, a chat
 * creation sheet with a nested topic list, a history filter sheet, and plain OK, OK/Cancel and
 * Yes/No alerts. Each dialog function inflates its layout binding, wraps it in a MaterialDialog
 * with a 15f corner radius, shows it, and wires listeners that pass the user's choice to caller
 * lambdas. Selection state lives in local variables captured by those listeners, so it lasts only
 * as long as one dialog. The filter sheet uses setSelectedChip and the two release helpers, always
 * calling release before select so each chip group keeps at most one highlighted chip.
 */
package ru.bratanor.life_taxi_driver.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.datetime.datePicker
import java.util.Calendar
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.databinding.LayoutAppRatingBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutCreateChatBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutFilterDateBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutImagePickerBinding
import ru.bratanor.life_taxi_driver.databinding.LayoutOneLineListBinding
import ru.bratanor.life_taxi_driver.domain.adapters.OneLineListAdapter
import ru.bratanor.life_taxi_driver.domain.adapters.OneLineListAdapterClickListener

/**
 * Shows a bottom sheet with camera, storage and, when isVisibleDocument is true, document rows.
 * Tapping a row runs its lambda and then dismisses the sheet. documentClick must be supplied even
 * when the document row is hidden; in that case it can never fire.
 */
fun createImagePickerDialog(
    context: Context,
    layoutInflater: LayoutInflater,
    isVisibleDocument: Boolean = false,
    title: String,
    cameraClick: () -> Unit,
    storageClick: () -> Unit,
    documentClick: () -> Unit
) {
    val binding: LayoutImagePickerBinding = LayoutImagePickerBinding.inflate(layoutInflater, null, false)

    // GONE rather than INVISIBLE, so the hidden row takes no space in the wrap-content sheet.
    binding.document.visibility = if (isVisibleDocument) View.VISIBLE else View.GONE

    binding.title.text = title

    val dialog =
        MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
    dialog.cornerRadius(15f)
    dialog.customView(view = binding.root)
    dialog.show()

    // The callback runs before dismiss, and the other two rows use the same order.
    binding.camera.setOnClickListener {
        cameraClick()
        dialog.dismiss()

    }

    binding.storage.setOnClickListener {
        storageClick()
        dialog.dismiss()
    }

    binding.document.setOnClickListener {
        documentClick()
        dialog.dismiss()
    }
}

/**
 * Shows a rating dialog in which tapping star N fills stars 1..N and records N. Apply reports the
 * count and the feedback text, and Cancel calls onCancelDialog; both then dismiss.
 */
fun createAppRatingDialog(
    context: Context,
    layoutInflater: LayoutInflater,
    onCancelDialog: () -> Unit,
    feedback: (Int, String?) -> Unit,
) {
    // This stays 0 if Apply is pressed before any star is tapped, so feedback can receive 0 as
    // well as 1 to 5.
    var starCount = 0

    val binding: LayoutAppRatingBinding = LayoutAppRatingBinding.inflate(layoutInflater, null, false)

    val dialog =
        MaterialDialog(context)
    dialog.cornerRadius(15f)
    dialog.customView(view = binding.root)
    // Both calls are needed: the first blocks taps outside the dialog and the second blocks the
    // back press. With both off, only the two buttons close the dialog.
    dialog.cancelOnTouchOutside(false)
    dialog.cancelable(false)

    dialog.show()

    // Each star handler repaints all five icons, not only the changed ones, so going from 4 stars
    // to 2 empties stars three and four.
    binding.oneStar.setOnClickListener {
        starCount = 1

        binding.oneStar.setImageResource(R.drawable.ic_star_filled)
        binding.twoStar.setImageResource(R.drawable.ic_start_empty)
        binding.threeStar.setImageResource(R.drawable.ic_start_empty)
        binding.fourStar.setImageResource(R.drawable.ic_start_empty)
        binding.fiveStar.setImageResource(R.drawable.ic_start_empty)

        // Ratings of 1 to 3 reveal the feedback field.
        binding.feedbackLabel.visibility = View.VISIBLE
        binding.feedbackContainer.visibility = View.VISIBLE
    }

    binding.twoStar.setOnClickListener {
        starCount = 2

        binding.oneStar.setImageResource(R.drawable.ic_star_filled)
        binding.twoStar.setImageResource(R.drawable.ic_star_filled)
        binding.threeStar.setImageResource(R.drawable.ic_start_empty)
        binding.fourStar.setImageResource(R.drawable.ic_start_empty)
        binding.fiveStar.setImageResource(R.drawable.ic_start_empty)

        binding.feedbackLabel.visibility = View.VISIBLE
        binding.feedbackContainer.visibility = View.VISIBLE
    }

    binding.threeStar.setOnClickListener {
        starCount = 3

        binding.oneStar.setImageResource(R.drawable.ic_star_filled)
        binding.twoStar.setImageResource(R.drawable.ic_star_filled)
        binding.threeStar.setImageResource(R.drawable.ic_star_filled)
        binding.fourStar.setImageResource(R.drawable.ic_start_empty)
        binding.fiveStar.setImageResource(R.drawable.ic_start_empty)

        binding.feedbackLabel.visibility = View.VISIBLE
        binding.feedbackContainer.visibility = View.VISIBLE
    }

    binding.fourStar.setOnClickListener {
        starCount = 4

        binding.oneStar.setImageResource(R.drawable.ic_star_filled)
        binding.twoStar.setImageResource(R.drawable.ic_star_filled)
        binding.threeStar.setImageResource(R.drawable.ic_star_filled)
        binding.fourStar.setImageResource(R.drawable.ic_star_filled)
        binding.fiveStar.setImageResource(R.drawable.ic_start_empty)

        // Ratings of 4 or 5 hide the feedback field, but text already typed stays in feedbackText
        // and is still sent on Apply, because Apply reads it whatever the field's visibility.
        binding.feedbackLabel.visibility = View.GONE
        binding.feedbackContainer.visibility = View.GONE
    }

    binding.fiveStar.setOnClickListener {
        starCount = 5

        binding.oneStar.setImageResource(R.drawable.ic_star_filled)
        binding.twoStar.setImageResource(R.drawable.ic_star_filled)
        binding.threeStar.setImageResource(R.drawable.ic_star_filled)
        binding.fourStar.setImageResource(R.drawable.ic_star_filled)
        binding.fiveStar.setImageResource(R.drawable.ic_star_filled)

        binding.feedbackLabel.visibility = View.GONE
        binding.feedbackContainer.visibility = View.GONE
    }

    binding.cancelButton.setOnClickListener {
        onCancelDialog()
        dialog.dismiss()
    }

    binding.applyButton.setOnClickListener {
        // toString always yields a String here, so the nullable second parameter never receives
        // null from this call. An untouched field gives an empty string.
        feedback(starCount, binding.feedbackText.text.toString())
        dialog.dismiss()
    }
}

/**
 * Shows a create-chat sheet plus a second sheet listing the caller's titles, and passes either the
 * picked title or free text to createChat. The "another topic" mode is detected only by comparing
 * the chooseTopic label with the layout_create_chat_another_topic string. A caller title equal to
 * that string therefore behaves as the free-text option.
 */
fun createChatDialog(
    context: Context,
    layoutInflater: LayoutInflater,
    titles: List<String>,
    createChat: (String) -> Unit
) {

    val createChatBinding: LayoutCreateChatBinding = LayoutCreateChatBinding.inflate(layoutInflater, null, false)

    val createChatDialog =
        MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
    createChatDialog.cornerRadius(15f)
    createChatDialog.customView(view = createChatBinding.root)
    createChatDialog.show()

    // The sheet opens in free-text mode because the label starts as the another-topic string.
    createChatBinding.chooseTopic.text = context.getString(R.string.layout_create_chat_another_topic)

    createChatBinding.cancelButton.setOnClickListener {
        createChatDialog.dismiss()
    }

    // Write starts disabled. It becomes enabled when at least 5 characters are typed in free-text
    // mode or when a listed title is picked.
    createChatBinding.writeButton.isEnabled = false

    createChatBinding.newTopicText.addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Typing changes the button only in free-text mode. Once a listed title is chosen, the
            // button stays enabled whatever the field holds. Example: "Help" (4 characters) keeps
            // it disabled and "Help!" (5) enables it; spaces count toward the length too.
            override fun afterTextChanged(s: Editable?) {
                val isNewTopic = context.getString(R.string.layout_create_chat_another_topic) == createChatBinding.chooseTopic.text.toString()
                if (isNewTopic) {
                    createChatBinding.writeButton.isEnabled = s.toString().length >= 5
                }
            }
        }
    )

    createChatBinding.writeButton.setOnClickListener {
        // In free-text mode the typed text is sent; otherwise the label text is sent, which is the
        // title the user picked.
        if (context.getString(R.string.layout_create_chat_another_topic) == createChatBinding.chooseTopic.text.toString()) {
            createChat(createChatBinding.newTopicText.text.toString())
        } else {
            createChat(createChatBinding.chooseTopic.text.toString())
        }
        createChatDialog.dismiss()
    }

    // The titles sheet is built once, before any tap, and shown on each tap of
    // chooseTopicContainer. It can therefore be reopened repeatedly with the same adapter and
    // list.
    val binding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)

    val titlesDialog =
        MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
    titlesDialog.cornerRadius(15f)
    titlesDialog.customView(view = binding.root)

    createChatBinding.chooseTopicContainer.setOnClickListener {
        titlesDialog.show()
    }

    binding.titlesRecycler.setHasFixedSize(true)
    binding.titlesRecycler.layoutManager = LinearLayoutManager(binding.root.context)
    // Picking an item writes it into chooseTopic. Choosing the another-topic entry shows the
    // free-text fields and recomputes the button from the text already typed, so switching back
    // keeps the earlier input. Any other title hides those fields and enables Write.
    val adapter =
        OneLineListAdapter(
            OneLineListAdapterClickListener(
                specialityClick = {
                    createChatBinding.chooseTopic.text = it

                    if (it == context.getString(R.string.layout_create_chat_another_topic)) {
                        createChatBinding.newTopicLabel.visibility = View.VISIBLE
                        createChatBinding.newTopicLayout.visibility = View.VISIBLE
                        createChatBinding.writeButton.isEnabled = createChatBinding.newTopicText.text.toString().length >= 5
                    } else {
                        createChatBinding.newTopicLabel.visibility = View.GONE
                        createChatBinding.newTopicLayout.visibility = View.GONE
                        createChatBinding.writeButton.isEnabled = true
                    }

                    titlesDialog.dismiss()
                }
            )
        )
    binding.titlesRecycler.adapter = adapter

    // The caller's list is shown as given. The another-topic entry appears in it only if the
    // caller includes it.
    adapter.submitList(titles)
}

/**
 * Shows the filter sheet for a date range, a quick-range chip, an optional payout method and
 * optional photo-control source and status, each seeded from the arguments. Apply reports the
 * values through applyFilter and then dismisses. Reset clears the date state, calls resetFilter
 * and dismisses.
 */
fun createFilterDialog(
    context: Context,
    layoutInflater: LayoutInflater,
    selectedChip: String? = null,
    startDate: String? = null,
    endDate: String? = null,
    selectedMethod: String? = null,
    photocontrolSource: String? = null,
    photocontrolStatus: String? = null,
    applyFilter: (String?, String?, String?, String?, String?, String?) -> Unit,
    resetFilter: () -> Unit
) {

    // These two vars are the only selection state kept outside the views. Dates, source and status
    // are read back from the label texts when Apply is pressed.
    var selectedDateChip: String? = selectedChip
    var selectedPayoutMethod: String? = selectedMethod

    val filterBinding: LayoutFilterDateBinding = LayoutFilterDateBinding.inflate(layoutInflater, null, false)

    val dialog =
        MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
    dialog.cornerRadius(15f)
    dialog.customView(view = filterBinding.root)
    dialog.show()

    // The status and source rows appear only when both codes are given; passing just one hides
    // both rows.
    if (photocontrolStatus != null && photocontrolSource != null) {
        // Each code maps to a label here, and applyButton maps labels back to codes. A known code
        // survives the round trip: status "6" becomes the cancelled label and returns as "6", and
        // source "rent" returns as "rent".
        val statusText = when(photocontrolStatus) {
            "FALSE" -> context.getString(R.string.layout_filter_date_status_any)
            "0" -> context.getString(R.string.layout_filter_date_status_not_passed)
            "1" -> context.getString(R.string.layout_filter_date_status_passed)
            "6" -> context.getString(R.string.layout_filter_date_status_cancelled)
            else -> context.getString(R.string.layout_filter_date_source_any)
        }

        val sourceText = when(photocontrolSource) {
            "FALSE" -> context.getString(R.string.layout_filter_date_source_any)
            "shift" -> context.getString(R.string.layout_filter_date_source_shift)
            "rent" -> context.getString(R.string.layout_filter_date_source_rent)
            "event" -> context.getString(R.string.layout_filter_date_source_event)
            else -> context.getString(R.string.layout_filter_date_source_any)
        }

        filterBinding.status.text = statusText
        filterBinding.source.text = sourceText

        filterBinding.statusLabel.visibility = View.VISIBLE
        filterBinding.statusLayout.visibility = View.VISIBLE
        filterBinding.sourceLabel.visibility = View.VISIBLE
        filterBinding.sourceLayout.visibility = View.VISIBLE
    } else {
        filterBinding.statusLabel.visibility = View.GONE
        filterBinding.statusLayout.visibility = View.GONE
        filterBinding.sourceLabel.visibility = View.GONE
        filterBinding.sourceLayout.visibility = View.GONE
    }

    // There are three cases. Null hides the payout row. An empty string shows the chips with none
    // highlighted. "card", "bank" or "qiwi" highlights that chip. Any other value shows
    // unhighlighted chips, yet selectedPayoutMethod still holds it and returns it on Apply unless
    // a chip is tapped.
    if (selectedMethod == null) {
        filterBinding.payoutMethodLabel.visibility = View.GONE
        filterBinding.chipCard.visibility = View.GONE
        filterBinding.chipBank.visibility = View.GONE
        filterBinding.chipQiwi.visibility = View.GONE
    } else {
        if (selectedMethod.isNotEmpty()) {
            when(selectedMethod) {
                "card" -> {
                    setSelectedChip(
                        context = context,
                        layout = filterBinding.chipCard,
                        textView = filterBinding.chipCardText
                    )
                }

                "bank" -> {
                    setSelectedChip(
                        context = context,
                        layout = filterBinding.chipBank,
                        textView = filterBinding.chipBankText
                    )
                }

                "qiwi" -> {
                    setSelectedChip(
                        context = context,
                        layout = filterBinding.chipQiwi,
                        textView = filterBinding.chipQiwiText
                    )
                }
            }
        }

        filterBinding.payoutMethodLabel.visibility = View.VISIBLE
        filterBinding.chipCard.visibility = View.VISIBLE
        filterBinding.chipBank.visibility = View.VISIBLE
        filterBinding.chipQiwi.visibility = View.VISIBLE
    }

    // The layout is freshly inflated, so no release is needed before highlighting. An unknown key
    // leaves every date chip plain, while selectedDateChip keeps that key.
    if (!selectedChip.isNullOrEmpty()) {
        when(selectedChip) {
            "today" -> {
                setSelectedChip(
                    context = context,
                    layout = filterBinding.chipToday,
                    textView = filterBinding.chipTodayText
                )
            }

            "yesterday" -> {
                setSelectedChip(
                    context = context,
                    layout = filterBinding.chipYesterday,
                    textView = filterBinding.chipYesterdayText
                )
            }

            "this_week" -> {
                setSelectedChip(
                    context = context,
                    layout = filterBinding.chipThisWeek,
                    textView = filterBinding.chipThisWeekText
                )
            }

            "last_week" -> {
                setSelectedChip(
                    context = context,
                    layout = filterBinding.chipLastWeek,
                    textView = filterBinding.chipLastWeekText
                )
            }

            "this_month" -> {
                setSelectedChip(
                    context = context,
                    layout = filterBinding.chipThisMonth,
                    textView = filterBinding.chipThisMonthText
                )
            }

            "last_month" -> {
                setSelectedChip(
                    context = context,
                    layout = filterBinding.chipLastMonth,
                    textView = filterBinding.chipLastMonthText
                )
            }
        }
    }

    // A null or empty date shows the choose placeholder text instead.
    filterBinding.dateFrom.text = if (startDate.isNullOrEmpty())
        context.getString(R.string.layout_filter_date_choose_text) else startDate
    filterBinding.dateTo.text = if (endDate.isNullOrEmpty())
        context.getString(R.string.layout_filter_date_choose_text) else endDate

    // Each tap builds a new one-line list sheet. Its local dialog shadows the filter dialog, so
    // the dismiss in the item callback closes only the list sheet. The picked label is stored in
    // status and mapped back to a code on Apply.
    filterBinding.statusLayout.setOnClickListener {
        val binding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)

        val dialog =
            MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.cornerRadius(15f)
        dialog.customView(view = binding.root)
        dialog.show()

        binding.titlesRecycler.setHasFixedSize(true)
        binding.titlesRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        val adapter =
            OneLineListAdapter(
                OneLineListAdapterClickListener(
                    specialityClick = {
                        filterBinding.status.text = it

                        dialog.dismiss()
                    }
                )
            )
        binding.titlesRecycler.adapter = adapter

        val list = listOf(
            context.getString(R.string.layout_filter_date_status_any),
            context.getString(R.string.layout_filter_date_status_passed),
            context.getString(R.string.layout_filter_date_status_not_passed),
            context.getString(R.string.layout_filter_date_status_cancelled),
        )

        adapter.submitList(list)
    }

    // Mirrors the status picker, but fills the source label from the four source strings.
    filterBinding.sourceLayout.setOnClickListener {
        val binding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)

        val dialog =
            MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.cornerRadius(15f)
        dialog.customView(view = binding.root)
        dialog.show()

        binding.titlesRecycler.setHasFixedSize(true)
        binding.titlesRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        val adapter =
            OneLineListAdapter(
                OneLineListAdapterClickListener(
                    specialityClick = {
                        filterBinding.source.text = it

                        dialog.dismiss()
                    }
                )
            )
        binding.titlesRecycler.adapter = adapter

        val list = listOf(
            context.getString(R.string.layout_filter_date_source_any),
            context.getString(R.string.layout_filter_date_source_shift),
            context.getString(R.string.layout_filter_date_source_rent),
            context.getString(R.string.layout_filter_date_source_event),
        )

        adapter.submitList(list)
    }

    // Reset clears the date chip highlight, selectedDateChip and both date labels. It leaves the
    // payout chip, selectedPayoutMethod, status and source as they are; none of these reach the
    // caller, because resetFilter takes no arguments.
    filterBinding.resetButton.setOnClickListener {
        releaseSelectedDateChip(filterBinding)
        selectedDateChip = null

        filterBinding.dateFrom.text = context.getString(R.string.layout_filter_date_choose_text)
        filterBinding.dateTo.text = context.getString(R.string.layout_filter_date_choose_text)

        resetFilter()
        dialog.dismiss()
    }

    filterBinding.applyButton.setOnClickListener {
        // A date label is sent only when isValidDate accepts its text, and null otherwise. An
        // unpicked side therefore comes back as null as long as the placeholder text fails that
        // check.
        val start = if (filterBinding.dateFrom.text.toString().isValidDate()) filterBinding.dateFrom.text.toString() else null
        val end = if (filterBinding.dateTo.text.toString().isValidDate()) filterBinding.dateTo.text.toString() else null
        // Label text is mapped back to the codes accepted at open time; text that matches none of
        // the four labels gives null.
        val photocontrolSource = when(filterBinding.source.text) {
            context.getString(R.string.layout_filter_date_source_any) -> "FALSE"
            context.getString(R.string.layout_filter_date_source_shift) -> "shift"
            context.getString(R.string.layout_filter_date_source_rent) -> "rent"
            context.getString(R.string.layout_filter_date_source_event) -> "event"
            else -> null
        }

        val photocontrolStatus = when(filterBinding.status.text) {
            context.getString(R.string.layout_filter_date_status_any) -> "FALSE"
            context.getString(R.string.layout_filter_date_status_passed) -> "1"
            context.getString(R.string.layout_filter_date_status_not_passed) -> "0"
            context.getString(R.string.layout_filter_date_status_cancelled) -> "6"
            else -> null
        }

        // The argument order is start, end, chip, method, source, status, which differs from this
        // function's parameter order (chip comes first there), so callers must unpack with care.
        applyFilter(start, end, selectedDateChip, selectedPayoutMethod, photocontrolSource, photocontrolStatus)
        dialog.dismiss()
    }

    // Picking a custom date clears any quick-range chip, since the range may no longer match it.
    // Only this side's label changes; the other keeps its text.
    filterBinding.dateFromLayout.setOnClickListener {
        val dialog =
            MaterialDialog(context)
        dialog.cornerRadius(15f)
        dialog.datePicker { _, datetime ->
            filterBinding.dateFrom.text = datetime.getDayMonthYearCalendar()

            releaseSelectedDateChip(filterBinding)
            selectedDateChip = null
        }

        dialog.show()
    }

    filterBinding.dateToLayout.setOnClickListener {
        val dialog =
            MaterialDialog(context)
        dialog.cornerRadius(15f)
        dialog.datePicker { _, datetime ->
            filterBinding.dateTo.text = datetime.getDayMonthYearCalendar()

            releaseSelectedDateChip(filterBinding)
            selectedDateChip = null
        }

        dialog.show()
    }

    // Each quick chip writes both dates, releases the date group, highlights itself and finally
    // records its key.
    filterBinding.chipToday.setOnClickListener {
        val calendar = Calendar.getInstance()

        filterBinding.dateTo.text = calendar.getDayMonthYearCalendar()
        filterBinding.dateFrom.text = calendar.getDayMonthYearCalendar()

        releaseSelectedDateChip(filterBinding)
        setSelectedChip(
            context = filterBinding.root.context,
            layout = filterBinding.chipToday,
            textView = filterBinding.chipTodayText
        )

        selectedDateChip = "today"
    }

    filterBinding.chipYesterday.setOnClickListener {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)

        filterBinding.dateTo.text = calendar.getDayMonthYearCalendar()
        filterBinding.dateFrom.text = calendar.getDayMonthYearCalendar()

        releaseSelectedDateChip(filterBinding)
        setSelectedChip(
            context = filterBinding.root.context,
            layout = filterBinding.chipYesterday,
            textView = filterBinding.chipYesterdayText
        )

        selectedDateChip = "yesterday"
    }

    filterBinding.chipThisWeek.setOnClickListener {
        val calendar = Calendar.getInstance()

        filterBinding.dateTo.text = calendar.getDayMonthYearCalendar()
        // dateTo is formatted before the calendar moves back to the start of the week. Swapping
        // these lines would show the week start in both labels. firstDayOfWeek depends on the
        // default locale.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        filterBinding.dateFrom.text = calendar.getDayMonthYearCalendar()

        releaseSelectedDateChip(filterBinding)
        setSelectedChip(
            context = filterBinding.root.context,
            layout = filterBinding.chipThisWeek,
            textView = filterBinding.chipThisWeekText
        )

        selectedDateChip = "this_week"
    }

    filterBinding.chipLastWeek.setOnClickListener {
        val calendar = Calendar.getInstance()
        // Moving to the start of the current week and then back one day lands on the last day of
        // the previous week, and six more days back lands on its first day. Example, Monday-first
        // week, today Wednesday the 10th: Monday 8th, so dateTo is Sunday 7th and dateFrom is
        // Monday 1st.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        filterBinding.dateTo.text = calendar.getDayMonthYearCalendar()
        calendar.add(Calendar.DAY_OF_MONTH, -6)
        filterBinding.dateFrom.text = calendar.getDayMonthYearCalendar()

        releaseSelectedDateChip(filterBinding)
        setSelectedChip(
            context = filterBinding.root.context,
            layout = filterBinding.chipLastWeek,
            textView = filterBinding.chipLastWeekText
        )

        selectedDateChip = "last_week"
    }

    filterBinding.chipThisMonth.setOnClickListener {
        val calendar = Calendar.getInstance()
        // replaceRange swaps the first two characters for "01". This gives the first of the month
        // only if the formatted text begins with a two-digit day.
        filterBinding.dateFrom.text = calendar.getDayMonthYearCalendar().replaceRange(0, 2, "01")
        filterBinding.dateTo.text = calendar.getDayMonthYearCalendar()

        releaseSelectedDateChip(filterBinding)
        setSelectedChip(
            context = filterBinding.root.context,
            layout = filterBinding.chipThisMonth,
            textView = filterBinding.chipThisMonthText
        )

        selectedDateChip = "this_month"
    }

    filterBinding.chipLastMonth.setOnClickListener {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        filterBinding.dateFrom.text = calendar.getDayMonthYearCalendar().replaceRange(0, 2, "01")
        // getActualMaximum reads the already shifted month, e.g. 31 for January or 28/29 for
        // February. The result is always two digits, so it replaces the day without changing the
        // text length. The day clamping done by add(MONTH, -1) on the 31st is irrelevant, because
        // both ends overwrite the day.
        filterBinding.dateTo.text = calendar.getDayMonthYearCalendar().replaceRange(0, 2, calendar.getActualMaximum(
            Calendar.DAY_OF_MONTH).toString())

        releaseSelectedDateChip(filterBinding)
        setSelectedChip(
            context = filterBinding.root.context,
            layout = filterBinding.chipLastMonth,
            textView = filterBinding.chipLastMonthText
        )

        selectedDateChip = "last_month"
    }

    // Payout chips release all three, then highlight the tapped one. No tap clears the method, so
    // once set it stays non-null for this dialog.
    filterBinding.chipCard.setOnClickListener {
        releaseSelectedPayoutMethodChip(filterBinding)
        setSelectedChip(
            context = filterBinding.root.context,
            layout = filterBinding.chipCard,
            textView = filterBinding.chipCardText
        )

        selectedPayoutMethod = "card"
    }

    filterBinding.chipBank.setOnClickListener {
        releaseSelectedPayoutMethodChip(filterBinding)
        setSelectedChip(
            context = filterBinding.root.context,
            layout = filterBinding.chipBank,
            textView = filterBinding.chipBankText
        )

        selectedPayoutMethod = "bank"
    }

    filterBinding.chipQiwi.setOnClickListener {
        releaseSelectedPayoutMethodChip(filterBinding)
        setSelectedChip(
            context = filterBinding.root.context,
            layout = filterBinding.chipQiwi,
            textView = filterBinding.chipQiwiText
        )

        selectedPayoutMethod = "qiwi"
    }
}

/**
 * Applies the selected background and text colour to one chip. It does not touch the other chips,
 * so callers release the group first.
 */
fun setSelectedChip(context: Context, layout: ConstraintLayout, textView: TextView) {
    layout.setBackgroundResource(R.drawable.layout_filter_date_chip_selected_bg)
    textView.setTextColor(
        ContextCompat.getColor(
            context,
            R.color.layout_filter_date_chip_selected_text
        )
    )
}

/**
 * Returns all three payout chips to the unselected background and text colour.
 */
fun releaseSelectedPayoutMethodChip(binding: LayoutFilterDateBinding) {
    binding.chipBank.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipBankText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )

    binding.chipCard.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipCardText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )

    binding.chipQiwi.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipQiwiText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )
}

/**
 * Returns all six date chips to the unselected look. It does not change selectedDateChip, which
 * each caller resets itself.
 */
fun releaseSelectedDateChip(binding: LayoutFilterDateBinding) {
    binding.chipToday.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipTodayText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )

    binding.chipYesterday.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipYesterdayText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )

    binding.chipThisWeek.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipThisWeekText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )

    binding.chipLastWeek.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipLastWeekText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )

    binding.chipThisMonth.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipThisMonthText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )

    binding.chipLastMonth.setBackgroundResource(R.drawable.layout_filter_date_chip_bg)
    binding.chipLastMonthText.setTextColor(
        ContextCompat.getColor(
            binding.root.context,
            R.color.layout_filter_date_chip_text
        )
    )
}

/**
 * Shows a message with one OK button. A null or empty title is skipped, isHtml makes the message
 * render as HTML, and cancelable = false blocks both outside taps and the back press.
 * okClickListener runs from the button, and onCancelDialog runs when the dialog is cancelled.
 */
fun showOkDialog(context: Context, title: String? = "", message: String, okClickListener: () -> Unit, onCancelDialog: () -> Unit, cancelable: Boolean = true, isHtml: Boolean = false) {
    val dialog =
        MaterialDialog(context)
    dialog.cornerRadius(15f)

    if (!title.isNullOrEmpty()) {
        dialog.title(text = title)
    }

    dialog.message(text = message) {
        if (isHtml) {
            html()
        }
    }

    dialog.positiveButton(text = context.getString(R.string.ok_button)) {
        okClickListener()
    }

    if (!cancelable) {
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(false)
    }

    dialog.show()

    // This is the Android Dialog cancel listener, attached after show. It fires for cancel
    // gestures, which never happen when cancelable is false.
    dialog.setOnCancelListener {
        onCancelDialog()
    }
}

/**
 * Shows OK and Cancel buttons. cancelClickListener serves both the Cancel button and cancel
 * gestures, so callers get a single path for "not confirmed".
 */
fun showOkCancelDialog(
    context: Context,
    title: String? = "",
    message: String,
    okClickListener: () -> Unit,
    cancelClickListener: () -> Unit
) {
    val dialog =
        MaterialDialog(context)
    dialog.cornerRadius(15f)

    if (!title.isNullOrEmpty()) {
        dialog.title(text = title)
    }

    dialog.message(text = message)

    dialog.positiveButton(text = context.getString(R.string.ok_button)) {
        okClickListener()
    }

    dialog.negativeButton(text = context.getString(R.string.cancel_button)) {
        cancelClickListener()
    }

    dialog.show()

    // This is the same callback as the negative button, so a back press or outside tap reads to
    // the caller as Cancel.
    dialog.setOnCancelListener {
        cancelClickListener()
    }
}

/**
 * Shows Yes and No buttons with separate No and cancel callbacks, so callers can tell an explicit
 * No from a dismissal gesture.
 */
fun showYesNoDialog(
    context: Context,
    title: String? = "",
    message: String,
    yesClickListener: () -> Unit,
    noClickListener: () -> Unit,
    onCancelDialog: () -> Unit
) {
    val dialog =
        MaterialDialog(context)
    dialog.cornerRadius(15f)

    if (!title.isNullOrEmpty()) {
        dialog.title(text = title)
    }

    dialog.message(text = message)

    dialog.positiveButton(text = context.getString(R.string.yes_button)) {
        yesClickListener()
    }

    dialog.negativeButton(text = context.getString(R.string.no_button)) {
        noClickListener()
    }

    dialog.show()

    dialog.setOnCancelListener {
        onCancelDialog()
    }
}
