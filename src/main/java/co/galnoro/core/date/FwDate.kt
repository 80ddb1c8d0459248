package co.galnoro.core.date

import co.galnoro.core.CommonFunctions

import java.util.Calendar
import java.util.Locale

data class FwDate(val time: Long, var datePattern: String) {
    /**
     * The locale and calendar are fixed when the object is built, so later locale changes do not
     * affect this instance.
     */
    private val locale = CommonFunctions.getCurrentLocale()
    private val calendar = Calendar.getInstance(Locale(locale.lang)).apply {
        timeInMillis = this@FwDate.time
    }

    /**
     * RELATIVE and RELATIVE_INBOX are routed to the relative formatters; any other string is used
     * as a SimpleDateFormat pattern.
     */
    fun format() = when(datePattern) {
        FwDateFormat.RELATIVE_INBOX -> this.formatDateRelativeInbox()
        FwDateFormat.RELATIVE -> this.formatDateRelative()
        else -> formatDate(time, datePattern, locale)
    }

    override fun toString(): String {
        return "FwDate(time=$time,datePattern=$datePattern,format=${format()})"
    }

    // Two dates are equal when they point to the same instant, whatever their pattern
    override fun equals(other: Any?): Boolean {
        val date = other as? FwDate
        return date != null && date.time == time
    }

    val dayOfMonth get() = calendar.get(Calendar.DATE)

    val month get() = calendar.get(Calendar.MONTH)

    val year get() = calendar.get(Calendar.YEAR)

    val weekOfYear get() = calendar.get(Calendar.WEEK_OF_YEAR)

    fun isSameDayWith(other: FwDate): Boolean =
        dayOfMonth == other.dayOfMonth && month == other.month && year == other.year

}
