package ru.bratanor.life_taxi_driver.domain.models

/**
 * Only type may be null; every other field is required.
 */
data class PayoutSettingsItem(
	val id: String, // Идентификатор настройки
	val type: String?, // Тип способа выплаты
	val name: String, // Название
	val description: String, // Описание
	val selected: Boolean // Выбрана ли настройка
)
