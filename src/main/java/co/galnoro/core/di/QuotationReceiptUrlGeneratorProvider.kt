/*
 * Builds a QuotationReceiptUrlGeneratorImpl for the QuotationReceiptUrlGenerator binding. On every
 * invocation it reads galnoroDocUrl through getAppConfigs and passes it first, ahead of the
 * UserPreference resolved from the container.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.extension.getAppConfigs
import co.galnoro.core.store.orderdetail.QuotationReceiptUrlGeneratorImpl

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object QuotationReceiptUrlGeneratorProvider : (NoArgBindingKodein<*>) -> QuotationReceiptUrlGeneratorImpl {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): QuotationReceiptUrlGeneratorImpl {
    return QuotationReceiptUrlGeneratorImpl(
    bindingKodein.getAppConfigs().galnoroDocUrl,
    bindingKodein.dkodein.Instance(
type = ClassTypeToken(UserPreference::class.java),
tag = null
),
)
}

}
