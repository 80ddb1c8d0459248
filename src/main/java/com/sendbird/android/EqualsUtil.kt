/*
 * Equality where identical references match and a null first argument equals only null.
 */
package com.sendbird.android

object EqualsUtil {

    @JvmStatic
    fun equals(o1: Any?, o2: Any?): Boolean {
        if (o1 === o2) {
            return true
        }

        if (o1 == null) {
            return false
        }

        return o1 == o2
    }
}
