/*
 * Creates a QuotationStore from thirteen container lookups: feature and remote configuration, four
 * use cases for user country, order detail, seller fee amount and quotation updates, and seven
 * form validators. Each dependency is looked up by its concrete class with a null tag, so the
 * container must hold an untagged binding registered under exactly that class rather than an
 * interface or supertype. The store receives everything through named constructor arguments, so
 * their order in the call does not affect how they are matched, only the order in which the
 * lookups run.
 */
package co.galnoro.core.di

import co.galnoro.core.domain.config.FwFeatureConfig
import co.galnoro.core.domain.config.FwRemoteConfig
import co.galnoro.core.domain.usecase.GetOrderDetailUsecase
import co.galnoro.core.domain.usecase.GetSellerFeeAmountUsecase
import co.galnoro.core.domain.usecase.GetUserCountryUsecase
import co.galnoro.core.domain.usecase.UpdateQuotationUsecase
import co.galnoro.core.store.quotation.QuotationStore
import co.galnoro.core.store.quotation.validator.QuotationFormEditWorkTimesValidator
import co.galnoro.core.store.quotation.validator.QuotationFormEditableThingsValidator
import co.galnoro.core.store.quotation.validator.QuotationFormPriceValidator
import co.galnoro.core.store.quotation.validator.QuotationFormRemarkValidator
import co.galnoro.core.store.quotation.validator.QuotationFormThingsCustomerReceivedValidator
import co.galnoro.core.store.quotation.validator.QuotationFormWorkDetailValidator
import co.galnoro.core.store.quotation.validator.QuotationFormWorkingStepValidator

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object QuotationStoreProvider : (NoArgBindingKodein<*>) -> QuotationStore {
    /**
     * Lookups run top to bottom on every call. If one binding is absent, the lookups before it
     * have already run and the store is never built.
     */
    override fun invoke(provider: NoArgBindingKodein<*>) = QuotationStore(
        featureConfig = provider.dkodein.Instance(ClassTypeToken(FwFeatureConfig::class.java), null),
        remoteConfig = provider.dkodein.Instance(ClassTypeToken(FwRemoteConfig::class.java), null),
        getUserCountryUsecase = provider.dkodein.Instance(ClassTypeToken(GetUserCountryUsecase::class.java), null),
        getOrderDetailUsecase = provider.dkodein.Instance(ClassTypeToken(GetOrderDetailUsecase::class.java), null),
        getSellerFeeAmountUsecase = provider.dkodein.Instance(ClassTypeToken(GetSellerFeeAmountUsecase::class.java), null),
        updateQuotationUsecase = provider.dkodein.Instance(ClassTypeToken(UpdateQuotationUsecase::class.java), null),
        priceValidator = provider.dkodein.Instance(ClassTypeToken(QuotationFormPriceValidator::class.java), null),
        workDetailValidator = provider.dkodein.Instance(ClassTypeToken(QuotationFormWorkDetailValidator::class.java), null),
        workingStepValidator = provider.dkodein.Instance(ClassTypeToken(QuotationFormWorkingStepValidator::class.java), null),
        thingsCustomerReceivedValidator = provider.dkodein.Instance(ClassTypeToken(QuotationFormThingsCustomerReceivedValidator::class.java), null),
        remarkValidator = provider.dkodein.Instance(ClassTypeToken(QuotationFormRemarkValidator::class.java), null),
        editWorkTimesValidator = provider.dkodein.Instance(ClassTypeToken(QuotationFormEditWorkTimesValidator::class.java), null),
        editableThingsValidator = provider.dkodein.Instance(ClassTypeToken(QuotationFormEditableThingsValidator::class.java), null)
    )
}
