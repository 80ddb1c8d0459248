/*
 * Labels an FwDate relative to now by comparing it with FwDate values built for now and for one
 * day earlier, falling back to formatDate patterns; FwDate.format picks these for its two relative
 * patterns.
 */
package co.galnoro.core.date

import co.galnoro.core.CommonFunctions
import co.galnoro.core.currentTimeMillis

internal fun FwDate.formatDateRelativeInbox(): String {
    val locale = CommonFunctions.getCurrentLocale()
    val today = FwDate(currentTimeMillis(), FwDateFormat.RELATIVE)
    // 24*60*60*1000 is 86,400,000 ms, one day before now, checked against by calendar day only.
    val yesterday = FwDate(currentTimeMillis() - 24*60*60*1000, FwDateFormat.RELATIVE)
    return when {
        isSameDayWith(today) -> formatDate(time, FwDateFormat.HH_mm, locale)
        isSameDayWith(yesterday) -> "Yesterday"
        // Within the current year, a date in the current calendar week shows its weekday, older
        // ones a day-month pattern.
        year == today.year -> when {
            weekOfYear == today.weekOfYear -> formatDate(time, FwDateFormat.EEE, locale)
            else -> formatDate(time, FwDateFormat.Dd_MMM_DASH, locale)
        }
        else -> formatDate(time, FwDateFormat.Dd_MM_yyyy, locale)
    }
}

internal fun FwDate.formatDateRelative(): String {
    val locale = CommonFunctions.getCurrentLocale()
    val today = FwDate(currentTimeMillis(), FwDateFormat.RELATIVE)
    val yesterday = FwDate(currentTimeMillis() - 24*60*60*1000, FwDateFormat.RELATIVE)
    return when {
        isSameDayWith(today) -> "Today"
        isSameDayWith(yesterday) -> "Yesterday"
        year == today.year -> formatDate(time, FwDateFormat.EEE_dd_MM, locale)
        else -> formatDate(time, FwDateFormat.Dd_MM_yyyy, locale)
    }
}
