/*
 * Lets a use case that needs no input be called with only a continuation. invoke delegates to
 * execute, which passes Unit.INSTANCE as the parameter to UseCase's two-argument execute.
 */
package co.galnoro.core.base.usecase

abstract class NoParamsUseCase<out R> : UseCase<Unit, R>() {
  suspend operator fun invoke(): R {
    return this.execute()
  }

  suspend fun execute(): R {
    return this.execute(Unit)
  }

}
