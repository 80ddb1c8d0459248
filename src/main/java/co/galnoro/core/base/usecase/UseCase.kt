/*
 * Suspending use case base; invoke suspends and returns execute's result.
 */
package co.galnoro.core.base.usecase

abstract class UseCase<in P, out R> {
    abstract suspend fun execute(params: P): R

    suspend operator fun invoke(params: P): R {
        return execute(params)
    }
}
