/*
 * Carries the authorize URI from a purchase, which may be null.
 */
package co.galnoro.core.domain.usecase

data class PurchaseUsecaseResult(
    val authorizeUri: String?
)
