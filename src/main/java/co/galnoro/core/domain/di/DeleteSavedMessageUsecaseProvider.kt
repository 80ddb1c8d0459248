/*
 * Produces a DeleteSavedMessageUsecase from the container's untagged SavedMessageApi, creating a
 * new instance on each invoke call.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.SavedMessageApi
import co.galnoro.core.domain.usecase.DeleteSavedMessageUsecase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

object DeleteSavedMessageUsecaseProvider : Function1<NoArgBindingKodein<*>, DeleteSavedMessageUsecase> {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): DeleteSavedMessageUsecase {
        val savedMessageApi: SavedMessageApi = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(SavedMessageApi::class.java), null
        )
        // The named argument keeps this call tied to the savedMessageApi parameter regardless of
        // its position in the constructor.
        return DeleteSavedMessageUsecase(savedMessageApi = savedMessageApi)

    }
}
