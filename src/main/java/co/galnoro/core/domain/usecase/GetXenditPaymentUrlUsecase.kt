/*
 * Builds the in-app Xendit payment-options URL for an invoice. The payer details come from the
 * params and the host from the app configs. No network call is made.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.AppConfigs
import co.galnoro.core.base.usecase.UseCase
import io.ktor.http.encodeURLParameter

class GetXenditPaymentUrlUsecase(
    private val appConfigs: AppConfigs
) : UseCase<GetXenditPaymentUrlUsecaseParams, String?>() {
    override suspend fun execute(params: GetXenditPaymentUrlUsecaseParams): String? {
        // Each value is URL-encoded, so invoiceId "inv1" produces "...?invoice_id=inv1&first_name=..."
        // and "a+b@x.co" goes as "a%2Bb%40x.co". The link mode is always in_app and the language is
        // always en.
        return StringBuilder()
        .append("https://")
        .append(appConfigs.xenditUrl)
        .append("/payment-options-v2/?invoice_id=")
        .append(params.invoiceId.encodeURLParameter())
        .append("&first_name=")
        .append(params.firstName.encodeURLParameter())
        .append("&last_name=")
        .append(params.lastName.encodeURLParameter())
        .append("&email=")
        .append(params.email.encodeURLParameter())
        .append("&phone_number=")
        .append(params.phoneNumber.encodeURLParameter())
        .append("&desktop_redirect_url=")
        .append(params.desktopRedirectUrl.encodeURLParameter())
        .append("&link_mode=in_app")
        .append("&language=en")
        .toString()
    }
}
