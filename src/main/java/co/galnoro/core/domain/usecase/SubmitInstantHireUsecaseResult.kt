/*
 * Carries the id of the order that an instant hire submission created.
 */
package co.galnoro.core.domain.usecase

data class SubmitInstantHireUsecaseResult(
    val orderId: String
)
