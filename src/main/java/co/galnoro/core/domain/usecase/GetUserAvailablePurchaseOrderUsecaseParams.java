package co.galnoro.core.domain.usecase;

/**
 * An abstract type with no state; only its subclasses can be created.
 */
public abstract class GetUserAvailablePurchaseOrderUsecaseParams {
}
