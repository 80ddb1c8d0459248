package co.galnoro.core.domain.usecase;

/**
 * The order to pay for.
 */
public record PurchaseUsecaseParams(String orderId) {
}
