/*
 * Turns a Double amount into display text for the current country. Thailand gets the baht symbol
 * or unit; every other country gets the rupiah symbol or unit and Indonesian number formatting.
 * Each format overload passes down to the pattern-based one, which puts the symbol before the
 * number, the unit after it, or uses the shortened Indonesian form.
 */
package co.galnoro.core.price

import co.galnoro.core.CommonFunctions
import co.galnoro.core.country.FwCountry
import co.galnoro.core.formatter.formatDecimalIndoShorten
import co.galnoro.core.formatter.formatDecimalString
import co.galnoro.core.formatter.formatDecimalStringIndonesia
import java.io.IOException

data class FwPrice(val price: Double = 0.0) {
    private fun getCurrencySymbol(): String {
        return if (CommonFunctions.getCurrentCountry() == FwCountry.THAILAND) {
            "฿"
        } else {
            "Rp"
        }
    }

    private fun getCurrencyUnit(): String {
        return if (CommonFunctions.getCurrentCountry() == FwCountry.THAILAND) {
            "บาท"
        } else {
            "Rupiah"
        }
    }

    @Throws(IOException::class)
    fun format(): String {
        // Uses two fraction digits, with the symbol before the price.
        return format(2)
    }

    @Throws(IOException::class)
    fun format(minFraction: Int): String {
        return format(FwPriceFormatPattern.SYMBOL_PRICE, minFraction = minFraction)
    }

    @Throws(IOException::class)
    fun format(pattern: FwPriceFormatPattern, minFraction: Int): String {
        return when (pattern) {
            FwPriceFormatPattern.SYMBOL_PRICE -> {
                "${getCurrencySymbol()}${formatText(price, minFraction)}"
            }
            FwPriceFormatPattern.PRICE_UNIT -> {
                "${formatText(price, minFraction)} ${getCurrencyUnit()}"
            }
            // Skips the country check, so Thailand also gets the shortened Indonesian form.
            FwPriceFormatPattern.INDO_SHORTEN_PRICE -> {
                formatDecimalIndoShorten(price)
            }
        }
    }

    @Throws(IOException::class)
    private fun formatText(value: Double, minFraction: Int): String {
        return if (CommonFunctions.getCurrentCountry() == FwCountry.THAILAND) {
            // Min and max fraction digits are both minFraction, so Thai text always shows exactly
            // that many digits.
            formatDecimalString(value, minFraction, minFraction)
        } else {
            // minFraction is not passed here.
            formatDecimalStringIndonesia(value)
        }
    }
}
