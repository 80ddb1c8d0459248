/*
 * Returns an FwDate of currentTimeMillis in dd/MM/yyyy HH:mm, like 28/02/2020 14:30.
 */
package co.galnoro.core.date

import co.galnoro.core.currentTimeMillis

fun defaultFwDate(): FwDate {
    return FwDate(currentTimeMillis(), FwDateFormat.Dd_MM_yyyy_HH_mm)
}
