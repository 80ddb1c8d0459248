/*
 * Supplies a new UploadFileValidatorImpl on each call. It takes no dependencies, so the provider
 * argument is ignored.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.validator.UploadFileValidatorImpl
import org.kodein.di.bindings.NoArgBindingKodein

internal object UploadFileValidatorImplProvider : (NoArgBindingKodein<*>) -> UploadFileValidatorImpl {
    override fun invoke(provider: NoArgBindingKodein<*>): UploadFileValidatorImpl =
        UploadFileValidatorImpl()
}
