package co.galnoro.core.domain.usecase;

/**
 * The order to reject.
 */
public record RejectOrderUsecaseParams(String orderId) {
}
