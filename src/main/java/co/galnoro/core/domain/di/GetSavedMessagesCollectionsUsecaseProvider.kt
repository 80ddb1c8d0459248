/*
 * Gives Kodein a factory that resolves the untagged SavedMessageApi and builds a
 * GetSavedMessagesCollectionsUsecase around it.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.SavedMessageApi
import co.galnoro.core.domain.usecase.GetSavedMessagesCollectionsUsecase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

object GetSavedMessagesCollectionsUsecaseProvider : Function1<NoArgBindingKodein<*>, GetSavedMessagesCollectionsUsecase> {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): GetSavedMessagesCollectionsUsecase {
        val savedMessageApi: SavedMessageApi = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(SavedMessageApi::class.java), null
        )

        // The named argument binds by parameter name, so this call stays correct if the
        // constructor's parameters are reordered.
        return GetSavedMessagesCollectionsUsecase(savedMessageApi = savedMessageApi)

    }
}
