/*
 * Shows a driver's passport, driver's license and address from a ProfileSettingsData passed in the
 * arguments, and lets the user edit them unless the permissions forbid it. onCreate reads the
 * data. onCreateView fills the fields, saves a snapshot of the loaded values and then attaches the
 * listeners. Each text watcher or date-picker callback sets one flag in
 * ProfileDocumentsSettingsChange, recording whether that field now differs from the snapshot. It
 * then calls the parent ProfileSettingsFragment's setSaveButtonVisibility, and the parent can
 * query isThereAnyChanges.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.ProfileSettingsData
import ru.bratanor.life_taxi_driver.databinding.FragmentDocumentsLayoutBinding
import ru.bratanor.life_taxi_driver.utils.getDayMonthYearCalendar

class DocumentsLayoutFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments must hold the data under PARCELABLE_DATA, as newInstance puts it; the !!
            // throws if that key is missing. If there are no arguments at all, data stays
            // uninitialized and the first later read throws.
            data = it.getParcelable(PARCELABLE_DATA)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding is inflated each time the view is created, so the fields and listeners
        // below are set up again on the fresh views.
        binding = FragmentDocumentsLayoutBinding.inflate(inflater, container, false)

        // updateProfileFields must run before setupUI: its setText calls happen before the text
        // watchers exist, so loading values neither sets change flags nor calls the parent.
        updateProfileFields()
        setupUI()

        return binding.root
    }

    /**
     * Only the four free-text fields are disabled; the two date fields are locked by the
     * isEditable check in their click listeners instead.
     */
    private fun disableEditing() {
        binding.apply {
            passportNumberText.isEnabled = false
            issuedByText.isEnabled = false
            driverLicenseNumberText.isEnabled = false
            addressText.isEnabled = false
        }
    }

    private fun enableEditing() {
        binding.apply {
            passportNumberText.isEnabled = true
            issuedByText.isEnabled = true
            driverLicenseNumberText.isEnabled = true
            addressText.isEnabled = true
        }
    }

    private fun updateProfileFields() {
        // Dates are stored already formatted (a null date becomes the unspecified string), so they
        // can be compared directly with the formatted text from the date picker.
        originalSettings = ProfileDocumentsSettings(
            passportNumber = data.passport,
            passportIssue = formatDate(data.passport_issue),
            passportIssuedBy = data.passport_issued_by,
            driverLicenseNumber = data.driver_license,
            driverLicenseIssue = formatDate(data.driver_license_issue),
            address = data.address
        )
        // A fresh set of flags, all false, replaces any earlier one whenever the view is rebuilt.
        observeChanges = ProfileDocumentsSettingsChange()
        binding.apply {
            passportNumberText.setText(data.passport ?: "")
            issueDateText.setText(formatDate(data.passport_issue ?: ""))
            issuedByText.setText(data.passport_issued_by ?: "")
            driverLicenseNumberText.setText(data.driver_license ?: "")
            driverLicenseIssueDateText.setText(formatDate(data.driver_license_issue ?: ""))
            addressText.setText(data.address ?: "")
        }
    }

    private fun setupUI() {
        // If the "edit_itself" key is absent, the fields stay editable; only an explicit false
        // locks them.
        val isEditable = data.permissions["edit_itself"] ?: true
        binding.apply {
            // The container is visible only while editing is locked.
            disableEditingContainer.visibility = if (!isEditable) View.VISIBLE else View.GONE

            if (!isEditable) disableEditing() else enableEditing()

            // The parentFragment casts below throw ClassCastException if this fragment is hosted
            // by anything other than ProfileSettingsFragment.
            issueDateContainer.setOnClickListener {
                // The date containers stay clickable even when locked, so this guard is what stops
                // the picker from opening.
                if (!isEditable) return@setOnClickListener
                MaterialDialog(requireContext()).show {
                    cornerRadius(15f)
                    datePicker { _, date ->
                        issueDateText.setText(getDayMonthYearCalendar(date))
                        observeChanges?.run {
                            // The flag is recomputed on every pick. Choosing the original date
                            // again, for example "05.03.2020" against an original "05.03.2020",
                            // sets it back to false.
                            passportIssue = getDayMonthYearCalendar(date) != originalSettings?.passportIssue
                        }
                        (this@DocumentsLayoutFragment.parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
                    }
                }
            }
            driverLicenseIssueDateContainer.setOnClickListener {
                if (!isEditable) return@setOnClickListener
                MaterialDialog(requireContext()).show {
                    cornerRadius(15f)
                    datePicker { _, date ->
                        driverLicenseIssueDateText.setText(getDayMonthYearCalendar(date))
                        observeChanges?.run {
                            // Same rule as the passport date, checked against the license issue
                            // date in the snapshot.
                            driverLicenseIssue = getDayMonthYearCalendar(date) != originalSettings?.driverLicenseIssue
                        }
                        (this@DocumentsLayoutFragment.parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
                    }
                }
            }

            passportNumberText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // The whole current text is compared with the snapshot, so typing "12345" over an
                // original "1234" and then deleting the 5 clears the flag again.
                override fun afterTextChanged(s: Editable?) {
                    observeChanges?.run {
                        passportNumber = s.toString() != originalSettings?.passportNumber
                    }
                    (this@DocumentsLayoutFragment.parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
                }
            })
            issuedByText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    observeChanges?.run {
                        passportIssuedBy = s.toString() != originalSettings?.passportIssuedBy
                    }
                    (this@DocumentsLayoutFragment.parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
                }
            })
            driverLicenseNumberText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    observeChanges?.run {
                        driverLicenseNumber = s.toString() != originalSettings?.driverLicenseNumber
                    }
                    (this@DocumentsLayoutFragment.parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
                }
            })
            addressText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    observeChanges?.run {
                        address = s.toString() != originalSettings?.address
                    }
                    (this@DocumentsLayoutFragment.parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
                }
            })
        }
    }

    /**
     * Lets the parent check before it reads binding, since reading a lateinit property that was
     * never set throws.
     */
    fun isBindingInitialized(): Boolean {
        return ::binding.isInitialized
    }

    fun isThereAnyChanges(): Boolean {
        // Returns false before the view is created, because observeChanges is still null then.
        return observeChanges?.isThereAnyChanges() ?: false
    }

    // Turns "yyyy-mm-dd" into "dd.mm.yyyy"
    private fun formatDate(date: String?): String {
        // Both null and "" give the localized "unspecified" text instead of a date.
        return if (date.isNullOrEmpty()) {
            getString(R.string.f_profile_settings_date_unspecified)
        } else {
            // "2021-07-15" splits into ["2021", "07", "15"] and becomes "15.07.2021". Input with
            // fewer than three dash-separated parts throws IndexOutOfBoundsException.
            date.split("-").let {
                val yyyy = it[0]
                val mm = it[1]
                val dd = it[2]
                "$dd.$mm.$yyyy"
            }
        }
    }

    /**
     * Snapshot of the values as first shown, used as the baseline for every change check.
     */
    private data class ProfileDocumentsSettings(
        var passportNumber: String?,
        var passportIssue: String?,
        var passportIssuedBy: String?,
        var driverLicenseNumber: String?,
        var driverLicenseIssue: String?,
        var address: String?
    )

    /**
     * Holds one flag per editable field; a flag is true while that field's current value differs
     * from the snapshot.
     */
    private data class ProfileDocumentsSettingsChange(
        var passportNumber: Boolean = false,
        var passportIssue: Boolean = false,
        var passportIssuedBy: Boolean = false,
        var driverLicenseNumber: Boolean = false,
        var driverLicenseIssue: Boolean = false,
        var address: Boolean = false
    ) {
        /**
         * True as soon as any single field differs from the snapshot.
         */
        fun isThereAnyChanges(): Boolean {
            return passportNumber
                || passportIssue
                || passportIssuedBy
                || driverLicenseNumber
                || driverLicenseIssue
                || address
        }
    }

    /**
     * Public so the parent can read it, after checking isBindingInitialized.
     */
    lateinit var binding: FragmentDocumentsLayoutBinding
    private lateinit var data: ProfileSettingsData
    /**
     * Stays null until updateProfileFields runs; comparisons against null count any text as
     * changed.
     */
    private var originalSettings: ProfileDocumentsSettings? = null
    /**
     * Stays null until updateProfileFields runs; the listeners skip the flag update through ?.run
     * while it is null.
     */
    private var observeChanges: ProfileDocumentsSettingsChange? = null

    companion object {
        private const val PARCELABLE_DATA = "data"

        /**
         * Puts the data under the same key that onCreate reads, so it is restored when the
         * fragment is recreated from its arguments.
         */
        @JvmStatic
        fun newInstance(data: ProfileSettingsData) =
            DocumentsLayoutFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PARCELABLE_DATA, data)
                }
            }
    }

}
