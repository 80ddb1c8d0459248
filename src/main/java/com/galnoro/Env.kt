/*
 * Returns the first AppEntity whose lowercase name appears in a fixed string.
 */
package com.galnoro

import java.util.Locale

object Env {
    val appEntity: AppEntity get() = AppEntity.values().first {
        "galnoroProduction".contains(it.name.toLowerCase(Locale.ROOT))
    }

}
