/*
 * Holds date format patterns behind a single shared instance whose getters return constant strings
 * written in the pattern letters of java.text.SimpleDateFormat and java.time.DateTimeFormatter.
 * RELATIVE and RELATIVE_INBOX are tag values, not patterns, so a caller must branch on them before
 * using a value as a format. EEE, dd/MM/yy, MM/yyyy, yyyy-MM and MMMM yyyy have no getter and
 * cannot be reached outside this class.
 */
package co.galnoro.core.date;

public final class FwDateFormat {
    /**
     * The only instance. The private constructor stops callers from making more, and the getters
     * are instance methods, so every caller goes through INSTANCE.
     */
    public static final FwDateFormat INSTANCE = new FwDateFormat();

    private FwDateFormat() {
    }

    /**
     * The quoted 'T' and 'Z' are literals, so a formatter prints Z whatever its time zone. The
     * caller must set UTC for the suffix to be true; for example, 10:28:35.099 in UTC prints
     * 2022-03-02T10:28:35.099Z.
     */
    private static final String ISO_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Same layout without the .SSS field, for strings such as 2022-03-02T10:28:35Z. Parsing those
     * with ISO_DATE would fail on the missing fraction.
     */
    private static final String ISO_DATE_NO_MILLSECS = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * These carry no date fields, so they select a display mode rather than describe a layout.
     */
    private static final String RELATIVE = "RELATIVE";
    private static final String RELATIVE_INBOX = "RELATIVE_INBOX";

    /**
     * @example Sun, 28/02
     */
    private static final String EEE_dd_MM = "EEE, dd/MM";

    /**
     * @example Sun
     */
    private static final String EEE = "EEE";

    /**
     * @example 28 Feb
     */
    private static final String dd_MMM_DASH = "dd MMM";

    /**
     * @example 28/02/2020
     */
    private static final String dd_MM_yyyy = "dd/MM/yyyy";

    /**
     * @example 28-02-2020
     */
    private static final String dd_MM_yyyy_DASH = "dd-MM-yyyy";

    /**
     * @example 14:30
     */
    private static final String HH_mm = "HH:mm";

    /**
     * @example 28/02/2020 14:30
     */
    private static final String dd_MM_yyyy_HH_mm = "dd/MM/yyyy HH:mm";

    /**
     * @example 28 Feb 2020, 14:30
     */
    private static final String dd_MMM_yyyy_COMMA_HH_mm = "dd MMM yyyy, HH:mm";

    /**
     * @example 28/02/20
     */
    private static final String dd_MM_yy = "dd/MM/yy";

    /**
     * @example 01/2022
     */
    private static final String MM_YYYY = "MM/yyyy";

    /**
     * @example 2022-01
     */
    private static final String yyyy_MM = "yyyy-MM";

    /**
     * @example January 2022
     */
    private static final String MMMM_yyyy = "MMMM yyyy";

    /**
     * Example 2022-03-02T10:28:35.099Z
     */
    public final String getISO_DATE() {
        return ISO_DATE;
    }

    /**
     * Example 2022-03-02T10:28:35Z
     */
    public final String getISO_DATE_NO_MILLSECS() {
        return ISO_DATE_NO_MILLSECS;
    }

    public final String getRELATIVE() {
        return RELATIVE;
    }

    public final String getRELATIVE_INBOX() {
        return RELATIVE_INBOX;
    }

    /**
     * Example Sun, 28/02
     */
    public final String getEEE_dd_MM() {
        return EEE_dd_MM;
    }

    /**
     * Example Sun
     */
    public final String getEEE() {
        return EEE;
    }

    /**
     * Example 28 Feb
     */
    public final String getDd_MMM_DASH() {
        // Despite the getter's name, the pattern separates day and month with a space, not a dash.
        return dd_MMM_DASH;
    }

    /**
     * Example 28/02/2020
     */
    public final String getDd_MM_yyyy() {
        return dd_MM_yyyy;
    }

    /**
     * Example 28-02-2020
     */
    public final String getDd_MM_yyyy_DASH() {
        return dd_MM_yyyy_DASH;
    }

    /**
     * Example 14:30
     */
    public final String getHH_mm() {
        return HH_mm;
    }

    /**
     * Example 28/02/2020 14:30
     */
    public final String getDd_MM_yyyy_HH_mm() {
        return dd_MM_yyyy_HH_mm;
    }

    /**
     * Example 28 Feb 2020, 14:30
     */
    public final String getDd_MMM_yyyy_COMMA_HH_mm() {
        // MMM yields a locale-dependent short month name, so Feb appears only under an English
        // locale.
        return dd_MMM_yyyy_COMMA_HH_mm;
    }
}
