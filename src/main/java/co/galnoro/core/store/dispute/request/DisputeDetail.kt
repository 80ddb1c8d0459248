/*
 * Form model for a dispute's reason and detail text. Each part pairs a nullable entered value with
 * a nullable FormError.
 */
package co.galnoro.core.store.dispute.request

import co.galnoro.core.form.FormError

data class DisputeDetail(
    val reason: Reason = Reason(),
    val detail: Detail = Detail()
) {
    data class Reason(
        val value: String? = null,
        val error: FormError? = null
    )

    data class Detail(
        val value: String? = null,
        val error: FormError? = null
    )
}
