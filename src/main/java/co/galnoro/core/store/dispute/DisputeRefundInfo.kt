/*
 * Groups a refund's bank details, each field pairing an optional value with an optional validation
 * error, all empty by default.
 */
package co.galnoro.core.store.dispute

import co.galnoro.core.form.FormError

data class DisputeRefundInfo(
    val bankAccountNumber: BankAccountNumber = BankAccountNumber(),
    val bankAccountName: BankAccountName = BankAccountName(),
    val bankName: BankName = BankName()
) {
    /**
     * Each bank field has its own type, so account number, account name and bank name cannot be
     * swapped where they are passed.
     */
    data class BankAccountNumber constructor(
        val value: String? = null,
        val error: FormError? = null
    )

    data class BankAccountName constructor(
        val value: String? = null,
        val error: FormError? = null
    )

    data class BankName constructor(
        val value: String? = null,
        val error: FormError? = null
    )
}
