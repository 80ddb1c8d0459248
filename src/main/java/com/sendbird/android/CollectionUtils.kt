/*
 * Copies a nullable collection and joins non-null elements with commas.
 */
package com.sendbird.android

object CollectionUtils {

    @JvmStatic
    fun copiedListOrNull(collection: Collection<*>?): List<*>? {
        return collection?.let { ArrayList(it) }
    }

    @JvmStatic
    fun toCSV(collection: Collection<*>): String = collection.filterNotNull().joinToString(",")
}
