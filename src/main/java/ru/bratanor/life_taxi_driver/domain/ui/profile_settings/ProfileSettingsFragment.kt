/*
 * Shows a user's profile settings in a three-tab pager (main, documents, photos) and lets the user
 * edit and save them, upload photos, log out through the save response and open a chat.
 * onCreateView inflates the layout and reads the navigation arguments, and onActivityCreated then
 * builds the repository and view model, wires the tab and button listeners and subscribes to four
 * view-model LiveData streams. Each successful profile load builds a fresh pager adapter from the
 * returned data. The save button collects values from the tab fragments' views, or from the last
 * loaded data when a tab has no views yet, and sends them through the view model. The save
 * observer then either clears the stored login and leaves the screen, reloads the profile, or
 * highlights the field the server named.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.db.getDatabase
import ru.bratanor.life_taxi_driver.data.remote.ApiService
import ru.bratanor.life_taxi_driver.data.remote.models.ProfileSettingsData
import ru.bratanor.life_taxi_driver.data.repositories.UserRepository
import ru.bratanor.life_taxi_driver.databinding.FragmentProfileSettingsBinding
import ru.bratanor.life_taxi_driver.domain.models.ChatArgs
import ru.bratanor.life_taxi_driver.domain.models.ProfileSettingsArgs
import ru.bratanor.life_taxi_driver.utils.createChatDialog
import ru.bratanor.life_taxi_driver.utils.showOkDialog

class ProfileSettingsFragment : Fragment() {

    /**
     * Each tab fragment is created once, when the adapter is built, and then returned on every
     * request. The host fragment reaches them later through mainTabFragment and
     * documentsTabFragment, which return the pager's restored copy when the screen was recreated.
     */
    class ProfileSettingsAdapter(data: ProfileSettingsData, fragment: Fragment)
        : FragmentStateAdapter(fragment) {

        /**
         * This is the same manager that FragmentStateAdapter(fragment) uses to host the tab
         * fragments, so attachedTab can look up restored tabs here.
         */
        private val tabsFragmentManager = fragment.childFragmentManager

        companion object {
            /**
             * Must equal the number of cases in createFragment; any position from 3 up throws
             * there.
             */
            const val ITEMS_COUNT = 3
        }

        /**
         * These are built eagerly from the same data object, so every new adapter, made on each
         * successful load, starts with fresh tab fragments showing that data.
         */
        private val createdMainTabFragment = MainLayoutFragment.newInstance(data)
        private val createdDocumentsTabFragment = DocumentsLayoutFragment.newInstance(data)
        private val createdPhotosTabFragment = PhotosLayoutFragment.newInstance(data)

        /**
         * Positions here must match the createFragment cases: 0 is main, 1 is documents and 2 is
         * photos.
         */
        val mainTabFragment get() = attachedTab(createdMainTabFragment, 0)
        val documentsTabFragment get() = attachedTab(createdDocumentsTabFragment, 1)
        val photosTabFragment get() = attachedTab(createdPhotosTabFragment, 2)

        /**
         * Returns the instance this adapter created if it is attached. Otherwise it looks for a
         * child fragment tagged "f" plus the position, for example "f1" for documents, and falls
         * back to the unattached created copy if none is found or the type differs. A caller must
         * still check isBindingInitialized, because the fallback may have no views.
         */
        private inline fun <reified T : Fragment> attachedTab(created: T, position: Int): T {
            if (created.isAdded) return created
            return (tabsFragmentManager.findFragmentByTag("f$position") as? T) ?: created
        }

        /**
         * Hands out the pre-built instances instead of new ones, so the getters above return the
         * same objects the pager shows.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> createdMainTabFragment
                1 -> createdDocumentsTabFragment
                2 -> createdPhotosTabFragment
                else -> throw IllegalArgumentException("Unknown tab position")
            }
        }

        override fun getItemCount(): Int = ITEMS_COUNT

    }

    /**
     * Set in onCreateView; every method that touches views relies on it being set first.
     */
    lateinit var binding: FragmentProfileSettingsBinding
    lateinit var viewModel: ProfileSettingsViewModel
    /**
     * Filled from the navigation bundle in onCreateView and later supplies parkId and userId to
     * every view-model request.
     */
    private lateinit var args: ProfileSettingsArgs
    /**
     * Opened in onActivityCreated. It is shared with the repository and is also written directly
     * on logout.
     */
    private lateinit var sharedPrefs: SharedPreferences
    /**
     * Updated by the page callback in setupTabLayoutViewPager, so that when a reload installs a
     * new adapter, the pager is moved back to the page that was last selected.
     */
    private var currentViewPagerPosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileSettingsBinding.inflate(inflater, container, false)
        YandexMetrica.reportEvent(getString(R.string.metrica_screen_profile_settings))
        MyTracker.trackEvent(getString(R.string.metrica_screen_profile_settings))
        // Read here, before onActivityCreated builds the view-model factory from it.
        args = ProfileSettingsFragmentArgs.fromBundle(requireArguments()).profileSettingsArgs
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before the repository is built on the next lines, because the repository
        // receives these preferences.
        sharedPrefs = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE)
        val api = ApiService.retrofitApi
        val application = (activity as AppCompatActivity).application
        val repo = UserRepository.getRepository(api, application.getDatabase(), sharedPrefs)
        val viewModelFactory = ProfileSettingsViewModelFactory(repo, args)
        // Scoped to this fragment, so the same view model and its LiveData values survive a view
        // recreation while the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProfileSettingsViewModel::class.java)
        // Listeners are wired before the observers, so the tab and button handlers exist by the
        // time data arrives.
        setupUI()
        observeProfileSettingsChange()
        observeSaveSettingsChange()
        observeLoadingChange()
        observeCreateChatChange()
    }

    private fun observeSaveSettingsChange() {
        // Handles a single save result. The null check skips the value left behind by
        // resetSaveProfileSettings at the end of this block.
        viewModel.saveProfileSettings.observe(viewLifecycleOwner, { response ->
            response?.let {
                // Loading ends on any result, successful or not.
                viewModel.stopLoading()

                // Resets all field highlights first, so only the field named in this response is
                // marked.
                clearErrors()

                if (response.success) {
                    //если пользователь вышел из аккаунта
                    if (response.logout != null && response.logout) {
                        //удаляем все сохраненные данные о пользователе
                        sharedPrefs.edit().putString("token", "")
                                .putString("access_code", "")
                                .putString("phone_number", "").apply()

                        //переходим к экрану авторизации
                        MaterialDialog(requireContext()).show {
                            // The dialog cannot be dismissed by back press or an outside touch, so
                            // leaving the screen happens only through the OK button, after the
                            // stored token, access code and phone number have been blanked.
                            title(text = getString(R.string.f_profile_settings_logout_title))
                            message(text = getString(R.string.f_profile_settings_logout_message))
                            positiveButton(text = getString(R.string.ok_button)) {
                                findNavController().navigate(ProfileSettingsFragmentDirections.toInputPhoneNumberFragment())
                            }
                            cancelable(false)
                            cancelOnTouchOutside(false)
                        }
                    } else {
                        //если данные успешно сохранены, делаем повторный запрос, для получения данных для отображения
                        showOkDialog(
                            requireContext(),
                            message = getString(R.string.f_profile_settings_save_success),
                            okClickListener = {}, onCancelDialog = {}
                        )
                        // Reloads the profile, and a successful load rebuilds the pager adapter
                        // with the saved values.
                        viewModel.getProfileSettings(args.parkId, args.userId)
                    }
                } else {
                    //если данные не удалось сохранить
                    val mainTabFragment =
                        ((binding.profileSettingsViewPager.adapter) as ProfileSettingsAdapter).mainTabFragment
                    // Either tab may not have created its views yet, for example if it was never
                    // opened. Each highlight below is skipped for a tab whose binding is not
                    // initialized.
                    val documentsTabFragment =
                        ((binding.profileSettingsViewPager.adapter) as ProfileSettingsAdapter).documentsTabFragment
                    val isMainTabFragmentBindingInitialized = mainTabFragment.isBindingInitialized()
                    val isDocumentsTabFragmentBindingInitialized =
                        documentsTabFragment.isBindingInitialized()

                    showOkDialog(
                        requireContext(),
                        message = "Ошибка: ${response.message}",
                        okClickListener = {}, onCancelDialog = {}
                    )

                    //отображаем детали ошибки
                    response.error_form_id?.let {
                        // Maps the server's field id to one view. An unknown id, or a null
                        // error_form_id, leaves every field unhighlighted, and only the message
                        // dialog is shown.
                        when(it) {
                            "#first_name" -> {
                                if(isMainTabFragmentBindingInitialized) {
                                    mainTabFragment.binding.nameText.setBackgroundResource(R.drawable.f_profile_settings_fields_error_bg)
                                }
                            }
                            "#last_name" -> {
                                if(isMainTabFragmentBindingInitialized) {
                                    mainTabFragment.binding.surnameText.setBackgroundResource(R.drawable.f_profile_settings_fields_error_bg)
                                }
                            }
                            "#middle_name" -> {
                                if(isMainTabFragmentBindingInitialized) {
                                    mainTabFragment.binding.thirdNameText.setBackgroundResource(R.drawable.f_profile_settings_fields_error_bg)
                                }
                            }
                            "#gender" -> {
                                if(isMainTabFragmentBindingInitialized) {
                                    mainTabFragment.binding.genderContainer.setBackgroundResource(R.drawable.f_profile_settings_fields_error_bg)
                                }
                            }
                            "#birthday" -> {
                                if(isMainTabFragmentBindingInitialized) {
                                    mainTabFragment.binding.birthdateContainer.setBackgroundResource(R.drawable.f_profile_settings_fields_error_bg)
                                }
                            }
                            "#phone" -> {
                                if(isMainTabFragmentBindingInitialized) {
                                    mainTabFragment.binding.phoneNumberText.setBackgroundResource(R.drawable.f_profile_settings_fields_error_bg)
                                }
                            }
                            "#email" -> {
                                if(isMainTabFragmentBindingInitialized) {
                                    mainTabFragment.binding.emailText.setBackgroundResource(R.drawable.f_profile_settings_fields_error_bg)
                                }
                            }
                            "#driver_license" -> {
                                if(isDocumentsTabFragmentBindingInitialized) {
                                    documentsTabFragment.binding.driverLicenseNumberText.setBackgroundResource(R.drawable.f_profile_settings_fields_error_bg)
                                }
                            }
                            "#passport" -> {
                                if(isDocumentsTabFragmentBindingInitialized) {
                                    documentsTabFragment.binding.passportNumberText.setBackgroundResource(R.drawable.f_profile_settings_fields_error_bg)
                                }
                            }
                            "#passport_issue" -> {
                                if(isDocumentsTabFragmentBindingInitialized) {
                                    documentsTabFragment.binding.issueDateContainer.setBackgroundResource(R.drawable.f_profile_settings_fields_error_bg)
                                }
                            }
                            "#passport_issued_by" -> {
                                if(isDocumentsTabFragmentBindingInitialized) {
                                    documentsTabFragment.binding.issuedByText.setBackgroundResource(R.drawable.f_profile_settings_fields_error_bg)
                                }
                            }
                            "#driver_license_issue" -> {
                                if(isDocumentsTabFragmentBindingInitialized) {
                                    documentsTabFragment.binding.driverLicenseIssueDateContainer.setBackgroundResource(R.drawable.f_profile_settings_fields_error_bg)
                                }
                            }
                            "#address" -> {
                                if(isDocumentsTabFragmentBindingInitialized) {
                                    documentsTabFragment.binding.addressText.setBackgroundResource(R.drawable.f_profile_settings_fields_error_bg)
                                }
                            }
                        }
                    }
                }
                // Clears the stored response after it has been handled. The null check above then
                // ignores the cleared value, so the same result is not handled again.
                viewModel.resetSaveProfileSettings()
            }
        })
    }

    /**
     * Restores the normal background of every editable field in the main and documents tabs. Plain
     * text fields and clickable containers get different drawables, and any tab without views is
     * skipped.
     */
    internal fun clearErrors() {
        val mainTabFragment =
            ((binding.profileSettingsViewPager.adapter) as ProfileSettingsAdapter).mainTabFragment
        val documentsTabFragment =
            ((binding.profileSettingsViewPager.adapter) as ProfileSettingsAdapter).documentsTabFragment
        val isMainTabFragmentBindingInitialized = mainTabFragment.isBindingInitialized()
        val isDocumentsTabFragmentBindingInitialized = documentsTabFragment.isBindingInitialized()

        if (isMainTabFragmentBindingInitialized) {
            mainTabFragment.binding.surnameText.setBackgroundResource(R.drawable.f_profile_settings_main_fields_bg)
            mainTabFragment.binding.nameText.setBackgroundResource(R.drawable.f_profile_settings_main_fields_bg)
            mainTabFragment.binding.thirdNameText.setBackgroundResource(R.drawable.f_profile_settings_main_fields_bg)
            mainTabFragment.binding.genderContainer.setBackgroundResource(R.drawable.f_profile_settings_main_clickable_fields_bg)
            mainTabFragment.binding.birthdateContainer.setBackgroundResource(R.drawable.f_profile_settings_main_clickable_fields_bg)
            mainTabFragment.binding.phoneNumberText.setBackgroundResource(R.drawable.f_profile_settings_main_fields_bg)
            mainTabFragment.binding.emailText.setBackgroundResource(R.drawable.f_profile_settings_main_fields_bg)
        }

        if (isDocumentsTabFragmentBindingInitialized) {
            documentsTabFragment.binding.passportNumberText.setBackgroundResource(R.drawable.f_profile_settings_documents_fields_bg)
            documentsTabFragment.binding.issuedByText.setBackgroundResource(R.drawable.f_profile_settings_documents_fields_bg)
            documentsTabFragment.binding.issueDateContainer.setBackgroundResource(R.drawable.f_profile_settings_documents_clickable_fields_bg)
            documentsTabFragment.binding.driverLicenseNumberText.setBackgroundResource(R.drawable.f_profile_settings_documents_fields_bg)
            documentsTabFragment.binding.driverLicenseIssueDateContainer.setBackgroundResource(R.drawable.f_profile_settings_documents_clickable_fields_bg)
            documentsTabFragment.binding.addressText.setBackgroundResource(R.drawable.f_profile_settings_documents_fields_bg)
        }
    }

    /**
     * Called on each successful load. It installs a new adapter built from the loaded data and
     * registers a callback that records the selected page.
     */
    private fun setupTabLayoutViewPager(data: ProfileSettingsData) {
        binding.profileSettingsViewPager.adapter =
            ProfileSettingsAdapter(data, this)
        binding.profileSettingsViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentViewPagerPosition = position //запоминает текущую страницу пагер
            }
        })

        //выбираем текущую страницу пагер
        binding.profileSettingsViewPager.setCurrentItem(currentViewPagerPosition)
    }

    /**
     * A success needs both the success flag and non-null data. Anything else shows the error panel
     * in place of the content.
     */
    private fun observeProfileSettingsChange() {
        viewModel.profileSettings.observe(viewLifecycleOwner, { response ->
            response?.let {

                viewModel.stopLoading()
                if (response.success && response.data != null) {
                    // Freshly loaded data has no unsaved edits, so the save bar is hidden until a
                    // tab reports a change.
                    binding.saveChangesContainer.visibility = View.GONE //скрываем вьюшку с кнопкой сохранения изменений
                    binding.saveChangesContainerShadow.visibility = View.GONE //скрываем тень вьюшки с кнопкой сохранения изменений
                    binding.content.visibility = View.VISIBLE
                    binding.errorContainer.visibility = View.GONE
                    response.data?.let { response -> setupTabLayoutViewPager(response) }
                } else {
                    //ошибка при запросе данных
                    showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
                    binding.content.visibility = View.GONE
                    binding.errorContainer.visibility = View.VISIBLE
                    binding.errorText.text = response.message

                    // Clears the failed response so it is not handled again.
                    viewModel.resetProfileSettings()
                }
            }
        })
    }

    /**
     * Shows the save bar if either the main or documents tab reports changes. The safe casts make
     * a missing adapter or tab count as no changes, and the photos tab is not consulted.
     */
    fun setSaveButtonVisibility() {

        val hasMainTabChanges = (binding.profileSettingsViewPager.adapter as? ProfileSettingsAdapter)?.
                mainTabFragment?.isThereAnyChanges()
        val hasDocumentsTabChanges = (binding.profileSettingsViewPager.adapter as? ProfileSettingsAdapter)?.
                documentsTabFragment?.isThereAnyChanges()

        //показывать кнопку, если в любой из вкладок изменения
        if(hasMainTabChanges == true || hasDocumentsTabChanges == true) {
            binding.saveChangesContainer.visibility = View.VISIBLE
            binding.saveChangesContainerShadow.visibility = View.VISIBLE
        } else {
            //скрываем
            binding.saveChangesContainer.visibility = View.GONE
            binding.saveChangesContainerShadow.visibility = View.GONE

        }
    }

    /**
     * Requests photo data for the park and user given in the screen arguments.
     */
    fun getProfileSettingsPhotos() {
        viewModel.getProfileSettingsPhotos(parkId = args.parkId, userId = args.userId)
    }

    private fun observeCreateChatChange() {
        // On success the data is used as the chat id. The title comes from newChatTitle, which the
        // create-chat dialog callback stores.
        viewModel.createChat.observe(viewLifecycleOwner, {response ->
            response?.let {
                viewModel.stopLoading()

                if (response.success && response.data != null) {
                    //уведомляем, что диалог был создан
                    viewModel.resetCreateChat()

                    //переходим к чату
                    val chatArgs = ChatArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        chatId = response.data,
                        title = viewModel.newChatTitle
                    )
                    findNavController().navigate(ProfileSettingsFragmentDirections.toChatFragment(chatArgs))

                } else {
                    //не удалось создать диалог
                    showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
                    viewModel.resetCreateChat()
                }
            }
        })
    }

    private fun setupUI() {
        // Pull-to-refresh repeats the profile request; the loading observer drives the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getProfileSettings(args.parkId, args.userId)
        }
        binding.navigateBackMenu.setOnClickListener {findNavController().popBackStack()}
        binding.createChatMenu.setOnClickListener {
            // Titles come from the view model's parkChatTitles. Until they arrive the menu does
            // nothing, and that check is why the !! below cannot meet null here.
            if(viewModel.parkChatTitles.value?.data == null) return@setOnClickListener //если заголовок диалогов еще не получен, выходим

            createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value?.data!!) { chatTitle ->
                viewModel.createChat(args.parkId, args.userId, chatTitle)
                // Stored so the create-chat observer can title the chat screen it opens.
                viewModel.newChatTitle = chatTitle
            }
        }

        //изменяем таб при изменении страницы пагера сманипуляций свайпом
        binding.profileSettingsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                unselectAllTabs()
                selectTab(position)
            }
        })

        //tab listener
        binding.mainTab.setOnClickListener {
            // Clears all tabs before marking one, because selectTab only styles its own position.
            unselectAllTabs()
            selectTab(0)
            binding.profileSettingsViewPager.setCurrentItem(0, true)
        }
        binding.documentsTab.setOnClickListener {
            unselectAllTabs()
            selectTab(1)
            binding.profileSettingsViewPager.setCurrentItem(1, true)
        }
        binding.photosTab.setOnClickListener {
            unselectAllTabs()
            selectTab(2)
            binding.profileSettingsViewPager.setCurrentItem(2, true)
        }

        //сохранение изменений
        binding.saveChangesButton.setOnClickListener {
            //получаем фрагменты
            val mainTabFragment =
                ((binding.profileSettingsViewPager.adapter) as ProfileSettingsAdapter).mainTabFragment
            val documentsTabFragment =
                ((binding.profileSettingsViewPager.adapter) as ProfileSettingsAdapter).documentsTabFragment
            val isMainTabFragmentBindingInitialized =
                mainTabFragment.isBindingInitialized() //проверяем, инициилизированы ли вьшки
            val isDocumentsTabFragmentBindingInitialized =
                documentsTabFragment.isBindingInitialized()

            //получааем данные из полей
            val surname =
                if (isMainTabFragmentBindingInitialized) mainTabFragment.binding.surnameText.text.toString()
                else viewModel.profileSettings.value?.data?.last_name ?: ""
            val name =
                if (isMainTabFragmentBindingInitialized) mainTabFragment.binding.nameText.text.toString()
                else viewModel.profileSettings.value?.data?.first_name ?: ""
            val thirdName =
                if (isMainTabFragmentBindingInitialized) mainTabFragment.binding.thirdNameText.text.toString()
                else viewModel.profileSettings.value?.data?.middle_name ?: ""
            // The displayed gender text is compared with the localized strings: male gives "1",
            // female gives "2", and any other text, including an unset field, gives "NULL". The
            // fallback instead sends the stored gender value as loaded.
            val gender = if (isMainTabFragmentBindingInitialized) {
                val genderString = mainTabFragment.binding.genderText.text.toString()
                when {
                    genderString == getString(R.string.f_profile_settings_gender_male) -> {
                        "1"
                    }
                    genderString == getString(R.string.f_profile_settings_gender_female) -> {
                        "2"
                    }
                    else -> {
                        "NULL"
                    }
                }
            } else viewModel.profileSettings.value?.data?.gender ?: ""
            val birthdate =
                if (isMainTabFragmentBindingInitialized) {
                    // A date with anything other than digits and dots is sent as "". For example,
                    // "12.05.1990" passes, while "12/05/1990" or placeholder text becomes "".
                    val bithdateString = mainTabFragment.binding.birthdateText.text.toString()
                    if(isCorrectDate(bithdateString)) bithdateString else ""
                }
                else viewModel.profileSettings.value?.data?.birthday ?: ""

            val phone =
                if (isMainTabFragmentBindingInitialized) mainTabFragment.binding.phoneNumberText.text.toString()
                else viewModel.profileSettings.value?.data?.phone ?: ""
            val email =
                if (isMainTabFragmentBindingInitialized) mainTabFragment.binding.emailText.text.toString()
                else viewModel.profileSettings.value?.data?.email ?: ""
            val passportNumber =
                if (isDocumentsTabFragmentBindingInitialized) documentsTabFragment.binding.passportNumberText.text.toString()
                else viewModel.profileSettings.value?.data?.passport ?: ""
            // The two document dates go through the same digit-and-dot filter as the birth date.
            val passportIssue =
                if (isDocumentsTabFragmentBindingInitialized) {
                    val passportIssueString = documentsTabFragment.binding.issueDateText.text.toString()
                    if(isCorrectDate(passportIssueString)) passportIssueString else ""
                }
                else viewModel.profileSettings.value?.data?.passport_issue ?: ""
            val passportIssuedBy =
                if (isDocumentsTabFragmentBindingInitialized) documentsTabFragment.binding.issuedByText.text.toString()
                else viewModel.profileSettings.value?.data?.passport_issued_by ?: ""
            val driverLicenseNumber =
                if (isDocumentsTabFragmentBindingInitialized) documentsTabFragment.binding.driverLicenseNumberText.text.toString()
                else viewModel.profileSettings.value?.data?.driver_license ?: ""
            val driverLicenseIssue =
                if (isDocumentsTabFragmentBindingInitialized) {
                    val driverLicenseIssueString = documentsTabFragment.binding.driverLicenseIssueDateText.text.toString()
                    if(isCorrectDate(driverLicenseIssueString)) driverLicenseIssueString else ""
                }
                else viewModel.profileSettings.value?.data?.driver_license_issue ?: ""
            val address =
                if (isDocumentsTabFragmentBindingInitialized) documentsTabFragment.binding.addressText.text.toString()
                else viewModel.profileSettings.value?.data?.address ?: ""


            // The values are positional, and here phone and email come before birthdate, so this
            // order must match saveSettings and the view model's parameters.
            saveSettings(
                surname,
                name,
                thirdName,
                gender,
                phone,
                email,
                birthdate,
                passportNumber,
                passportIssue,
                passportIssuedBy,
                driverLicenseNumber,
                driverLicenseIssue,
                address
            )
        }
    }

    /**
     * Accepts a string only if each character is a dot or a digit from 0 to 9. The format is not
     * checked, so "1.2" and "..." pass, and an empty string passes because the loop never runs.
     */
    private fun isCorrectDate(data: String): Boolean {
        //проверяет, содержит ли строка только цифры и точки, если нет - то её нельзя отправить на сервер
        data.forEach {
            val symbol = it
            if(symbol != '.' && ('0' > symbol || '9' < symbol)) return false
        }
        return true
    }

    /**
     * Returns all three tabs to the unselected look: no background, plus the unselected colour on
     * both the text and the icon tint.
     */
    private fun unselectAllTabs() {
        binding.mainTab.background = null
        binding.mainTabText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_profile_settings_unselected_tab
            )
        )
        // The tint is applied to the wrapped icon drawable, and the same is done for every icon
        // here and in selectTab.
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.mainTabIcon.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_profile_settings_unselected_tab)
        )
        binding.documentsTab.background = null
        binding.documentsTabText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_profile_settings_unselected_tab
            )
        )
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.documentsTabIcon.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_profile_settings_unselected_tab)
        )
        binding.photosTab.background = null
        binding.photosTabText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_profile_settings_unselected_tab
            )
        )
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.photosTabIcon.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_profile_settings_unselected_tab)
        )
    }

    /**
     * Records the change event in both analytics trackers before passing the values, in the same
     * order, to the view model.
     */
    private fun saveSettings(
        surname: String,
        name: String,
        thirdName: String,
        gender: String,
        phone: String,
        email: String,
        birthdate: String,
        passportNumber: String,
        passportIssue: String,
        passportIssuedBy: String,
        driverLicenseNumber: String,
        driverLicenseIssue: String,
        address: String
    ) {
        YandexMetrica.reportEvent(getString(R.string.metrica_event_profile_settings_changed))
        MyTracker.trackEvent(getString(R.string.metrica_event_profile_settings_changed))
        viewModel.saveSettings(
            surname,
            name,
            thirdName,
            gender,
            phone,
            email,
            birthdate,
            passportNumber,
            passportIssue,
            passportIssuedBy,
            driverLicenseNumber,
            driverLicenseIssue,
            address
        )
    }

    /**
     * The photo string is passed on as photoBase64, so a caller is expected to supply Base64 text.
     */
    fun saveProfileSettingsPhoto(type: String, photo: String) {
        viewModel.saveProfileSettingsPhoto(
            parkId = args.parkId,
            userId = args.userId,
            type = type,
            photoBase64 = photo
        )
    }

    /**
     * Styles only the given tab as selected. Any position other than 0, 1 or 2 changes nothing,
     * and the caller is expected to call unselectAllTabs first.
     */
    private fun selectTab(position: Int) {
        when (position) {
            0 -> {
                binding.mainTab.setBackgroundResource(R.drawable.f_profile_settings_selected_tab)
                binding.mainTabText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.f_profile_settings_selected_tab
                    )
                )
                DrawableCompat.setTint(
                    DrawableCompat.wrap(binding.mainTabIcon.drawable),
                    ContextCompat.getColor(requireContext(), R.color.f_profile_settings_selected_tab)
                )
            }
            1 -> {
                binding.documentsTab.setBackgroundResource(R.drawable.f_profile_settings_selected_tab)
                binding.documentsTabText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.f_profile_settings_selected_tab
                    )
                )
                DrawableCompat.setTint(
                    DrawableCompat.wrap(binding.documentsTabIcon.drawable),
                    ContextCompat.getColor(requireContext(), R.color.f_profile_settings_selected_tab)
                )
            }
            2 -> {
                binding.photosTab.setBackgroundResource(R.drawable.f_profile_settings_selected_tab)
                binding.photosTabText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.f_profile_settings_selected_tab
                    )
                )
                DrawableCompat.setTint(
                    DrawableCompat.wrap(binding.photosTabIcon.drawable),
                    ContextCompat.getColor(requireContext(), R.color.f_profile_settings_selected_tab)
                )
            }
        }
    }

    /**
     * Binds the swipe-refresh spinner to the view model's loading flag; the stopLoading calls in
     * the other observers turn it off.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner, {
            it?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        })
    }

}
