/*
 * Callback passed to ImagePickerStorageCheck's permission check that hands that check's fragment
 * to chooseImage.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import ru.bratanor.life_taxi_driver.utils.chooseImage

internal class ChooseImageAction(private val storage: ImagePickerStorageCheck):()->Unit {
    override fun invoke() {
        chooseImage(storage.fragment)
    }
}
