package co.galnoro.core.base.usecase;

/**
 * Base type with no members, used to classify use cases.
 */
public abstract class BlockingUseCase {
}
