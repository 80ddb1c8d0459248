/*
 * Supplies a new CommonRequireFieldValidatorImpl on every call. The constructor takes nothing, so
 * the NoArgBindingKodein argument is ignored.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.validator.CommonRequireFieldValidatorImpl
import org.kodein.di.bindings.NoArgBindingKodein

internal object CommonRequireFieldValidatorImplProvider : (NoArgBindingKodein<*>) -> CommonRequireFieldValidatorImpl {
    override fun invoke(provider: NoArgBindingKodein<*>): CommonRequireFieldValidatorImpl =
        CommonRequireFieldValidatorImpl()
}
