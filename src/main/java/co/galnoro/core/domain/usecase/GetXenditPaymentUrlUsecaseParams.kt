package co.galnoro.core.domain.usecase;

/**
 * The invoice and the payer details that go into the Xendit payment-options URL.
 */
data class GetXenditPaymentUrlUsecaseParams(
    val invoiceId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val desktopRedirectUrl: String
)
