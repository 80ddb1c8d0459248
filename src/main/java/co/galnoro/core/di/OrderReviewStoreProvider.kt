/*
 * Produces an OrderReviewStore wired with the review-submission use case and the user preference
 * store, both resolved from Kodein by class with no tag; a new store is built on each call.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.SubmitReviewUsecase
import co.galnoro.core.store.review.OrderReviewStore

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object OrderReviewStoreProvider : (NoArgBindingKodein<*>) -> OrderReviewStore {
    override fun invoke(provider: NoArgBindingKodein<*>) = OrderReviewStore(
        submitReviewUsecase = provider.dkodein.Instance(ClassTypeToken(SubmitReviewUsecase::class.java), null),
        userPreference = provider.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null)
    )
}
