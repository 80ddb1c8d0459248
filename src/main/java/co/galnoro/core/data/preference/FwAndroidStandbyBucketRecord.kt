/*
 * Serializable record pairing the Int b with a Long timestamp.
 */
package co.galnoro.core.data.preference

import kotlinx.serialization.Serializable

@Serializable
data class FwAndroidStandbyBucketRecord(
    val b: Int,
    val timestamp: Long
)
