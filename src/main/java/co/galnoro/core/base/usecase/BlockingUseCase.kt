/*
 * Synchronous use case base; invoke forwards params to execute unchanged.
 */
package co.galnoro.core.base.usecase

abstract class BlockingUseCase<in P, out R> {
    abstract fun execute(params: P): R

    operator fun invoke(params: P): R = execute(params)
}
