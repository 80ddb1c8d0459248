/*
 * Builds a SubmitWorkStore by pulling its four collaborators out of the Kodein container and
 * passing them positionally to the constructor: a SubmitWorkUsecase, an UploadFileUseCase, a
 * SubmitWorkValidator and an UploadFileValidator.
 */
package co.galnoro.core.di

import co.galnoro.core.domain.usecase.SubmitWorkUsecase
import co.galnoro.core.domain.usecase.UploadFileUseCase
import co.galnoro.core.store.worksubmission.SubmitWorkStore
import co.galnoro.core.store.worksubmission.validator.SubmitWorkValidator
import co.galnoro.core.validator.UploadFileValidator

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object SubmitWorkStoreProvider : (NoArgBindingKodein<*>) -> SubmitWorkStore {

	override fun invoke(provider: NoArgBindingKodein<*>): SubmitWorkStore {
		// Each lookup asks dkodein for the binding of this exact class, and the null second
		// argument means no tag.
		val usecase = provider.dkodein.Instance(ClassTypeToken(SubmitWorkUsecase::class.java), null)
		val uploadFileUseCase = provider.dkodein.Instance(ClassTypeToken(UploadFileUseCase::class.java), null)
		val validator = provider.dkodein.Instance(ClassTypeToken(SubmitWorkValidator::class.java), null)
		val uploadFileValidator = provider.dkodein.Instance(ClassTypeToken(UploadFileValidator::class.java), null)
		return SubmitWorkStore(
				usecase,
				uploadFileUseCase,
				validator,
				uploadFileValidator
		)
	}
}
