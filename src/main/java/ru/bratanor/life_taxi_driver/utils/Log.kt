/*
 * Sends debug-level messages to Logcat under one fixed tag.
 */
package ru.bratanor.life_taxi_driver.utils

import android.util.Log

fun showLog(text: String) = Log.d("Redesign", text)
