/*
 * Shows a driver's main profile fields from a ProfileSettingsData passed in the fragment
 * arguments, and tracks which of them the user has edited. newInstance puts the data in a Bundle,
 * onCreate reads it back, and onCreateView fills the views and then installs listeners. The fields
 * are formatted once into the originalSettings snapshot. Each edit listener compares the current
 * value to that snapshot, sets a flag in observeChanges and asks the parent
 * ProfileSettingsFragment to refresh its save button. The fragment must be hosted inside
 * ProfileSettingsFragment, because every listener casts parentFragment to that type.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import android.os.Bundle
import android.os.Parcelable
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
import ru.bratanor.life_taxi_driver.databinding.FragmentMainLayoutBinding
import ru.bratanor.life_taxi_driver.domain.ui.input_phone_number.InputPhoneNumberFragment
import ru.bratanor.life_taxi_driver.utils.getDayMonthYearCalendar

class MainLayoutFragment : Fragment() {

    /**
     * Public so the parent can reach the views; it is assigned only in onCreateView, so callers
     * should check isBindingInitialized first.
     */
    lateinit var binding: FragmentMainLayoutBinding

    private lateinit var data: ProfileSettingsData

    /**
     * Both stay null until updateProfileFields runs in onCreateView, which is why every access
     * goes through ?.
     */
    private var originalSettings: ProfileMainSettings? = null
    private var observeChanges: ProfileMainSettingsChange? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments are expected to come from newInstance; without them data stays
            // uninitialized and onCreateView throws when it reads it.
            data = it.getParcelable<Parcelable>(PARCELABLE_DATA) as ProfileSettingsData
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainLayoutBinding.inflate(inflater, container, false)
        // Fields are filled before setupUI adds the text watchers, so the initial setText calls
        // neither raise change flags nor call the parent.
        updateProfileFields()
        setupUI()

        return binding.root
    }

    private fun updateProfileFields() {
        // Values are stored in the same display form the views show, so watchers can compare raw
        // text; for example, phone "79001234567" is stored as "+7 (900) 123-45-67".
        originalSettings = ProfileMainSettings(
            firstName = data.first_name,
            secondName = data.last_name,
            thirdName = data.middle_name,
            email = data.email,
            phone = formatPhone(data.phone),
            birthDate = formatDate(data.birthday),
            gender = getGenderText(data.gender),
            profilePhoto = data.user_photo
        )

        // A fresh set of flags, all false, so nothing counts as changed right after the fields are
        // filled.
        observeChanges = ProfileMainSettingsChange()

        binding.surnameText.setText(originalSettings?.secondName.orEmpty())
        binding.nameText.setText(originalSettings?.firstName.orEmpty())
        binding.thirdNameText.setText(originalSettings?.thirdName.orEmpty())
        // Gender and birthdate are plain text views, so they are set through text and are not
        // toggled by the editing switches.
        binding.genderText.text = getGenderText(data.gender)
        binding.birthdateText.text = formatDate(data.birthday)
        binding.phoneNumberText.setText(formatPhone(data.phone))
        binding.emailText.setText(data.email)
    }

    private fun disableEditing() {
        binding.surnameText.isEnabled = false
        binding.nameText.isEnabled = false
        binding.thirdNameText.isEnabled = false
        binding.phoneNumberText.isEnabled = false
        binding.emailText.isEnabled = false
    }

    private fun enableEditing() {
        binding.surnameText.isEnabled = true
        binding.nameText.isEnabled = true
        binding.thirdNameText.isEnabled = true
        binding.phoneNumberText.isEnabled = true
        binding.emailText.isEnabled = true
    }

    private fun setupUI() {
        // A missing "edit_itself" entry is treated as permission to edit.
        val canEdit = data.permissions["edit_itself"] ?: true

        // The notice container is shown only when editing is forbidden.
        binding.disableEditingContainer.visibility = if (!canEdit) View.VISIBLE else View.GONE

        if (!canEdit) {
            disableEditing()
        } else {
            enableEditing()
        }

        // The mask produces the same "+7 (xxx) xxx-xx-xx" shape as formatPhone, so an unchanged
        // number typed back in compares equal to the snapshot.
        val mask = "+7 ([000]) [000]-[00]-[00]"
        val listener = InputPhoneNumberFragment.MyMaskChangeListener(
            mask,
            binding.phoneNumberText
        )
        binding.phoneNumberText.addTextChangedListener(listener)

        //обработчик изменения пола
        binding.genderContainer.setOnClickListener {
            // Gender taps only notify the parent; no gender flag is set here.
            if (!canEdit) return@setOnClickListener
            (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
        }

        //обработчик изменения даты рождения
        binding.birthdateContainer.setOnClickListener {
            if (!canEdit) return@setOnClickListener

            val dialog = MaterialDialog(requireContext())
            dialog.cornerRadius(15f)
            // The picked Calendar is formatted with getDayMonthYearCalendar, and the birthDate
            // flag is true whenever that text differs from the stored birthDate string.
            dialog.datePicker { _, datetime ->
                binding.birthdateText.text =
                    getDayMonthYearCalendar(datetime)

                observeChanges?.birthDate =
                    (getDayMonthYearCalendar(datetime) != originalSettings?.birthDate)
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()

            }
            dialog.show()
        }

        binding.surnameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The flag is recomputed on every edit, so typing the original text back resets it
                // to false.
                observeChanges?.secondName = s.toString() != originalSettings?.secondName
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }
        })
        binding.nameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.firstName = s.toString() != originalSettings?.firstName
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }
        })
        binding.thirdNameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.thirdName = s.toString() != originalSettings?.thirdName
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }
        })
        binding.emailText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.email = s.toString() != originalSettings?.email
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }
        })
        binding.phoneNumberText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.phone = s.toString() != originalSettings?.phone
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }
        })

    }

    /** Проверка на инициализацию binding **/
    fun isBindingInitialized(): Boolean {
        // Uses the property reference so the parent can check it without triggering the lateinit
        // access exception.
        return ::binding.isInitialized
    }

    /** Проверка на изменения **/
    fun isThereAnyChanges(): Boolean {
        // Returns false before the view is created, because observeChanges is still null then.
        return observeChanges?.isThereAnyChanges() ?: false
    }

    /** Форматирование и вывод пола**/
    private fun getGenderText(gender: String?): String {
        // "1" maps to male and "2" to female; anything else, including null, maps to unspecified.
        return when (gender) {
            "1" -> getString(R.string.f_profile_settings_gender_male)
            "2" -> getString(R.string.f_profile_settings_gender_female)
            else -> getString(R.string.f_profile_settings_gender_unspecified)
        }
    }

    /** Форматирование и вывод телефона**/
    private fun formatPhone(phone: String?): String {

        // Expects at least 11 characters: the first one is dropped and the remaining ten are
        // grouped 3-3-2-2, while a shorter string throws StringIndexOutOfBoundsException. Null
        // yields an empty string.
        if (phone != null) {
            val phone1 = phone.substring(1, 4)
            val phone2 = phone.substring(4, 7)
            val phone3 = phone.substring(7, 9)
            val phone4 = phone.substring(9, 11)

            return "+7 (${phone1}) $phone2-$phone3-$phone4"
        } else {
            return ""
        }
    }

    /** Форматирование и вывод даты рождения**/
    private fun formatDate(date: String?): String {
        // Expects three dash-separated parts and reverses them, so "1990-05-21" becomes
        // "21.05.1990"; fewer than three parts throws IndexOutOfBoundsException.
        return if (!date.isNullOrEmpty()) {
            val splitBirthday = date.split("-")
            "${splitBirthday[2]}.${splitBirthday[1]}.${splitBirthday[0]}"
        } else {
            getString(R.string.f_profile_settings_date_unspecified)
        }
    }

    companion object {
        /**
         * Key shared by newInstance and onCreate for the parcelable profile data.
         */
        private const val PARCELABLE_DATA = "data"

        @JvmStatic
        fun newInstance(data: ProfileSettingsData) =
            MainLayoutFragment().apply {
                // The data travels in the arguments Bundle, so it is available again when the
                // system recreates the fragment.
                arguments = Bundle().apply {
                    putParcelable(PARCELABLE_DATA, data)
                }
            }
    }

    /**
     * Snapshot of the values as first displayed, which the watchers compare against.
     */
    private data class ProfileMainSettings(
        var firstName: String?,
        var secondName: String?,
        var thirdName: String?,
        var email: String?,
        var phone: String?,
        var birthDate: String?,
        var gender: String?,
        var profilePhoto: String?
    )

    /**
     * One flag per field, each true while that field differs from the snapshot.
     */
    private data class ProfileMainSettingsChange(
        var firstName: Boolean = false,
        var secondName: Boolean = false,
        var thirdName: Boolean = false,
        var email: Boolean = false,
        var phone: Boolean = false,
        var birthDate: Boolean = false,
        var gender: Boolean = false,
        var profilePhoto: Boolean = false,
    ) {

        /**
         * True if at least one field flag is set; the parent uses this through isThereAnyChanges.
         */
        fun isThereAnyChanges(): Boolean {

            return this.firstName
                    || this.secondName
                    || this.thirdName
                    || this.email
                    || this.phone
                    || this.birthDate
                    || this.gender
                    || this.profilePhoto
        }

    }
}
