package co.galnoro.core.date

import co.galnoro.core.locale.FwLocale

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Format a time in millis to a readable date string with specific [pattern] and [locale]
 * using SimpleDateFormat in android.
 */
fun formatDate(time: Long, pattern: String, locale: FwLocale): String {
    // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
    // threads. Only the language part of the locale is used.
    return SimpleDateFormat(pattern, Locale(locale.lang)).format(Date(time))
}
