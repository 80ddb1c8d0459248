/*
 * Creates an AddSavedMessageUsecase backed by the container's untagged SavedMessageApi binding.
 * Kodein throws during invoke if that binding is absent.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.SavedMessageApi
import co.galnoro.core.domain.usecase.AddSavedMessageUsecase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

object AddSavedMessageUsecaseProvider : Function1<NoArgBindingKodein<*>, AddSavedMessageUsecase> {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): AddSavedMessageUsecase {
        val savedMessageApi: SavedMessageApi = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(SavedMessageApi::class.java), null
        )
        // Because the argument is passed by name, reordering the constructor's parameters does not
        // affect this call.
        return AddSavedMessageUsecase(savedMessageApi = savedMessageApi)

    }
}
