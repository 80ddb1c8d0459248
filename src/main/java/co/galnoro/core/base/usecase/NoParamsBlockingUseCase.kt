/*
 * Blocking use case without input; invoke() calls execute with Unit.
 */
package co.galnoro.core.base.usecase

abstract class NoParamsBlockingUseCase<out R> : BlockingUseCase<Unit, R>() {
    operator fun invoke(): R = execute(Unit)
}
