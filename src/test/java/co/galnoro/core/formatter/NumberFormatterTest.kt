/*
 * Checks two rules. Large values are grouped with two decimals instead of an exponent. Shortening
 * leaves 950 bare but turns 2,500,000 into "2,5 Jt", with a decimal comma.
 */
package co.galnoro.core.formatter

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberFormatterTest {
    @Test
    fun largeAmountsGroupWithoutExponentAndSmallShortenedAmountsTakeNoSuffix() {
        assertEquals("12,345,678.50", formatDecimalString(12345678.5, 2, 2))
        assertEquals("950", formatDecimalIndoShorten(950.0))
        assertEquals("2,5 Jt", formatDecimalIndoShorten(2500000.0))
    }
}
