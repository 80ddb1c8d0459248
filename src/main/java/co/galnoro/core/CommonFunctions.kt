/*
 * Keeps replaceable function values that shared code calls to get the current date, locale and
 * country, or to create a file object. The date default reads currentTimeMillis, and the locale
 * and country defaults build a new UserPreferenceImpl on every call.
 */
package co.galnoro.core

import co.galnoro.core.country.FwCountry
import co.galnoro.core.data.preference.UserPreferenceImpl
import co.galnoro.core.date.FwDate
import co.galnoro.core.date.FwDateFormat
import co.galnoro.core.file.FwFile
import co.galnoro.core.locale.FwLocale

/**
 * Holds common functions as function values shared between common code and platform specific code
 */
object CommonFunctions {

    /**
     * Returns the current date with the dd_MM_yyyy format
     */
    var getCurrentDate: () -> FwDate = {
        FwDate(currentTimeMillis(), FwDateFormat.dd_MM_yyyy)
    }
        /**
         * Only code inside this object can assign a different function here.
         */
        private set

    /**
     * Reads the locale from a new UserPreferenceImpl on each call, not from a cached value.
     */
    var getCurrentLocale: () -> FwLocale = {
        UserPreferenceImpl().locale
    }
        private set

    var getCurrentCountry: () -> FwCountry = {
        UserPreferenceImpl().country
    }
        private set

    private var createFileObject: (String) -> FwFile = { path ->
        FwFile(path)
    }

}
