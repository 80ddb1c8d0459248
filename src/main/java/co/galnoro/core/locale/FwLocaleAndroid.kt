/*
 * Gives the Android language code, where Indonesian yields "in" rather than "id".
 */
package co.galnoro.core.locale

fun getLocaleLang(fwLocale: FwLocale): String = when (fwLocale) {
    FwLocale.ENGLISH -> "en"
    FwLocale.THAI -> "th"
    FwLocale.INDONESIAN -> "in"
}
