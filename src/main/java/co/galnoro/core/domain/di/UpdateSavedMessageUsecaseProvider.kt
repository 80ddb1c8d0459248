/*
 * Wires UpdateSavedMessageUsecase to the SavedMessageApi that is bound without a tag in the Kodein
 * container, building a new use case on each invoke call.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.SavedMessageApi
import co.galnoro.core.domain.usecase.UpdateSavedMessageUsecase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

object UpdateSavedMessageUsecaseProvider : Function1<NoArgBindingKodein<*>, UpdateSavedMessageUsecase> {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): UpdateSavedMessageUsecase {
        // A missing binding throws here, before the use case is constructed.
        val savedMessageApi: SavedMessageApi = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(SavedMessageApi::class.java), null
        )
        return UpdateSavedMessageUsecase(savedMessageApi = savedMessageApi)

    }
}
