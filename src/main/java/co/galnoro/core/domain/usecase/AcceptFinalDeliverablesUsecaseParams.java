package co.galnoro.core.domain.usecase;

/**
 * The order whose final deliverables are accepted.
 */
public record AcceptFinalDeliverablesUsecaseParams(String orderId) {
}
