package ru.bratanor.life_taxi_driver.data.remote.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a banner can be passed between screens in a Bundle; Moshi fills is_gif with false
 * when the server omits it.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Banner(
    // ИД баннера
    val banner_id: String,
    // Ссылка на изображение
    val banner_url: String,
    // Ссылка на ресурс, ассоциируемый с баннером
    val destination_url: String,
    // Ссылка на обработчик завершения показа, чтобы счетчик на сервере увеличился
    val views_counter_url: String,
    // Файл относится гифке
    val is_gif: Boolean = false

): Parcelable
