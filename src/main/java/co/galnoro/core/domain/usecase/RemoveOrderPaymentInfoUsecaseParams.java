package co.galnoro.core.domain.usecase;

/**
 * The order whose stored payment info is removed.
 */
public record RemoveOrderPaymentInfoUsecaseParams(String orderId) {
}
