package co.galnoro.core.date

import co.galnoro.core.CommonFunctions

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class FwDateHelper {

    /**
     * Parse a date string to [FwDate] with given [datePattern] and the time zone is GMT.
     */
    fun parseGMTDate(
        dateString: String,
        datePattern: String
    ): FwDate {
        val format: DateFormat =
            SimpleDateFormat(datePattern, Locale(CommonFunctions.getCurrentLocale().lang))
        // The string is read as GMT whatever the device zone is; the FwDate that is returned still
        // formats in the device zone.
        format.timeZone = TimeZone.getTimeZone("Etc/GMT0")
        // Throws ParseException when the start of the string does not match the pattern.
        val time = format.parse(dateString).time
        return FwDate(time, datePattern)
    }
}
