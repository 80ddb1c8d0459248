/*
 * Builds an OrderDetailStateComponentsMapperImpl from a QuotationReceiptUrlGenerator and a
 * UserPreference, both resolved untagged from the calling container. In AppCoreModule the
 * generator comes from QuotationReceiptUrlGeneratorProvider, so each mapper gets a freshly created
 * generator, which in turn resolves its own UserPreference.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.store.orderdetail.OrderDetailStateComponentsMapperImpl
import co.galnoro.core.store.orderdetail.QuotationReceiptUrlGenerator

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object OrderDetailStateComponentsMapperProvider : (NoArgBindingKodein<*>) -> OrderDetailStateComponentsMapperImpl {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): OrderDetailStateComponentsMapperImpl {
    return OrderDetailStateComponentsMapperImpl(
    bindingKodein.dkodein.Instance(
type = ClassTypeToken(QuotationReceiptUrlGenerator::class.java),
tag = null
),
    bindingKodein.dkodein.Instance(
type = ClassTypeToken(UserPreference::class.java),
tag = null
),
)
}

}
