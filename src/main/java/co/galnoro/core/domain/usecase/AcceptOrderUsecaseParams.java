package co.galnoro.core.domain.usecase;

/**
 * The order to accept.
 */
public record AcceptOrderUsecaseParams(String orderId) {
}
