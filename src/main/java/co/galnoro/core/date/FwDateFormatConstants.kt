/*
 * Holds date format patterns in a single shared object whose constants are strings written in the
 * pattern letters of java.text.SimpleDateFormat and java.time.DateTimeFormatter.
 * RELATIVE and RELATIVE_INBOX are tag values, not patterns, so a caller must branch on them before
 * using a value as a format. The Dd_ getters return the dd_ patterns of the same names.
 */
package co.galnoro.core.date

object FwDateFormat {
    /**
     * The quoted 'T' and 'Z' are literals, so a formatter prints Z whatever its time zone. The
     * caller must set UTC for the suffix to be true; for example, 10:28:35.099 in UTC prints
     * 2022-03-02T10:28:35.099Z.
     */
    const val ISO_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    /**
     * Same layout without the .SSS field, for strings such as 2022-03-02T10:28:35Z. Parsing those
     * with ISO_DATE would fail on the missing fraction.
     */
    const val ISO_DATE_NO_MILLSECS = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /**
     * These carry no date fields, so they select a display mode rather than describe a layout.
     */
    const val RELATIVE = "RELATIVE"
    const val RELATIVE_INBOX = "RELATIVE_INBOX"

    /**
     * @example Sun, 28/02
     */
    const val EEE_dd_MM = "EEE, dd/MM"

    /**
     * @example Sun
     */
    const val EEE = "EEE"

    /**
     * @example 28 Feb
     */
    const val dd_MMM_DASH = "dd MMM"

    /**
     * @example 28/02/2020
     */
    const val dd_MM_yyyy = "dd/MM/yyyy"

    /**
     * @example 28-02-2020
     */
    const val dd_MM_yyyy_DASH = "dd-MM-yyyy"

    /**
     * @example 14:30
     */
    const val HH_mm = "HH:mm"

    /**
     * @example 28/02/2020 14:30
     */
    const val dd_MM_yyyy_HH_mm = "dd/MM/yyyy HH:mm"

    /**
     * @example 28 Feb 2020, 14:30
     */
    const val dd_MMM_yyyy_COMMA_HH_mm = "dd MMM yyyy, HH:mm"

    /**
     * @example 28/02/20
     */
    const val dd_MM_yy = "dd/MM/yy"

    /**
     * @example 01/2022
     */
    const val MM_YYYY = "MM/yyyy"

    /**
     * @example 2022-01
     */
    const val yyyy_MM = "yyyy-MM"

    /**
     * @example January 2022
     */
    const val MMMM_yyyy = "MMMM yyyy"

    /**
     * Example 28 Feb
     */
    val Dd_MMM_DASH: String
        // Despite the getter's name, the pattern separates day and month with a space, not a dash.
        get() = dd_MMM_DASH

    /**
     * Example 28/02/2020
     */
    val Dd_MM_yyyy: String
        get() = dd_MM_yyyy

    /**
     * Example 28-02-2020
     */
    val Dd_MM_yyyy_DASH: String
        get() = dd_MM_yyyy_DASH

    /**
     * Example 28/02/2020 14:30
     */
    val Dd_MM_yyyy_HH_mm: String
        get() = dd_MM_yyyy_HH_mm

    /**
     * Example 28 Feb 2020, 14:30
     */
    val Dd_MMM_yyyy_COMMA_HH_mm: String
        // MMM yields a locale-dependent short month name, so Feb appears only under an English
        // locale.
        get() = dd_MMM_yyyy_COMMA_HH_mm
}
