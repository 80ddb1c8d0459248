/*
 * Turns Double amounts into display text: bounded decimals with comma grouping, whole units with
 * dot grouping, or a shortened value with a suffix and decimal comma. The first two pass the
 * number's text to the private String.format.
 */
package co.galnoro.core.formatter

fun formatDecimalString(
    amountToBeFormatted: Double,
    minLength: Int,
    maxLength: Int,
): String {
    val amount = amountToBeFormatted.toBigDecimal().toPlainString()
    // Example: 1234.5 with min and max 2 gives decimals "50" and integer "1,234", so "1,234.50".
    return amount.format(minLength, maxLength, ",")
}

fun formatDecimalStringIndonesia(amountToBeFormatted: Double): String {
    // Scaling by 100 and cutting two digits truncates toward zero: 1234567.89 gives 123456789,
    // then 1234567, shown as 1.234.567.
    var amount = (amountToBeFormatted * 100).toLong().toString()
    if (amount.length >= 2) {
        amount = amount.substring(0, amount.length - 2)
    }

    return amount.format(0, 0, ".")
}

fun formatDecimalIndoShorten(amountToBeFormatted: Double): String {

    var amount = (amountToBeFormatted * 100).toLong().toString()
    if (amount.length >= 2) {
        amount = amount.substring(0, amount.length - 2)
    }

    val price = amount.toDouble()

    val exp = 0

    var value = price / Math.pow(1000.0, exp.toDouble())

    var ind = 0

    // Divides by 1000 at most twice: 2500000 stops at ind 2 with 2.5, giving "2,5 Jt".
    while (value >= 1000 && ind < 2) {
        ind++
        value = price / Math.pow(1000.0, ind.toDouble())
    }

    //round to at most two decimal digits
    val number = value * 100
    // A whole value prints without decimals, so 3.0 shows as 3.
    var valueToConvert: String = if (number % 100 == 0.0) {
        value.toInt().toString()
    } else {
        (Math.rint(value * 100) / 100).toString()
    }
    val tail = when (ind) { 0 -> ""; 1 -> " Rb"; else -> " Jt" }

    valueToConvert = valueToConvert.plus(tail)

    return valueToConvert.replace(".", ",")

}

private fun String.format(minLength: Int, maxLength: Int, separator: String): String {
    val decimalPlace = this.substringAfter(".", "")
    var isNegative: Char? = null

    val reversedInteger = this.substringBefore(".").reversed()

    var str = StringBuilder(decimalPlace)

    //Make sure decimal place is at least [minLength] length
    if (str.length < minLength && minLength > 0) {
        val pos = minLength - decimalPlace.length
        for (k in 0 until pos) {
            str.append("0")
        }
    }

    //Make sure decimal place is at most [maxLength] length
    if (str.length > maxLength) {
        str = StringBuilder(str.subSequence(0, maxLength))
    }

    val split = StringBuilder()

    val parseValue = StringBuilder()
    reversedInteger.forEach { char ->
        if (char != '-') parseValue.append(char)
    }
    // Digits run reversed, so a separator before every third index groups from the units end: 4321
    // becomes 432,1, then 1,234 after reversing.
    parseValue.toString().forEachIndexed { index, ch ->
        if (index % 3 == 0 && index != 0) {
            split.append(separator)
        }
        split.append(ch)
    }

    //Add negative symbol after forming
    reversedInteger.forEach { char ->
        if (char == '-') {
            isNegative = char
            return@forEach
        }
    }
    // The sign goes on the end of the reversed buffer so it leads after the final reverse.
    isNegative?.let {
        split.append("-")
    }

    return if (str.isEmpty()) split.reverse().toString() else split.reverse().toString() + "." + str.toString()
}
