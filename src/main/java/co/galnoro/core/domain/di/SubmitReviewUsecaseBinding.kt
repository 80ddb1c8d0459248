/*
 * Creates a SubmitReviewUsecase backed by the OrderApi instance that Kodein has bound without a
 * tag.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.SubmitReviewUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object SubmitReviewUsecaseBinding {
    /**
     * OrderApi is resolved on every call.
     */
    operator fun invoke(
        provider: NoArgBindingKodein<*>
    ) = SubmitReviewUsecase(
        provider.dkodein.Instance(ClassTypeToken(OrderApi::class.java), null)
    )
}
