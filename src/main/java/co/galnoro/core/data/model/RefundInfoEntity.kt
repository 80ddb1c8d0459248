/*
 * Holds bank account details that kotlinx.serialization maps from snake_case JSON keys.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding JSON that lacks a key gives null rather than failing.
 */
@Serializable
data class RefundInfoEntity(
    @SerialName("account_name")
    val accountName: String? = null,
    @SerialName("bank_account")
    val bankAccount: String? = null,
    @SerialName("bank_branch")
    val bankBranch: String? = null,
    @SerialName("bank_name")
    val bankName: String? = null
)
