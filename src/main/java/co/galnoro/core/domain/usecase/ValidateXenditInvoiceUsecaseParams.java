package co.galnoro.core.domain.usecase;

/**
 * The Xendit invoice id, external id and status to validate; a null one fails before the call.
 */
public record ValidateXenditInvoiceUsecaseParams(String id, String external_id, String status) {
}
