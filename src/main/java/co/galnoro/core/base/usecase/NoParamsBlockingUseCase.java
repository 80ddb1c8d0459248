package co.galnoro.core.base.usecase;

/**
 * Marker subtype with no members of its own.
 */
public abstract class NoParamsBlockingUseCase extends BlockingUseCase {
}
