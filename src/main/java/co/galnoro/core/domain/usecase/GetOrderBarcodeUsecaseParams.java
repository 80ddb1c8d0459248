package co.galnoro.core.domain.usecase;

/**
 * The order whose barcode is asked for.
 */
public record GetOrderBarcodeUsecaseParams(String orderId) {
}
