/*
 * Supplies the validator for the refund bank account number entered in a dispute, as a stateless
 * binding function.
 */
package co.galnoro.core.di

import co.galnoro.core.store.dispute.validator.DisputeRefundBankAccountNumberValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Provides a [DisputeRefundBankAccountNumberValidatorImpl].
 */
internal object DisputeRefundBankAccountNumberValidatorProvider : (NoArgBindingKodein<*>) -> DisputeRefundBankAccountNumberValidatorImpl {
    /**
     * Constructs the validator with no arguments, so nothing from the container is resolved here.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): DisputeRefundBankAccountNumberValidatorImpl =
        DisputeRefundBankAccountNumberValidatorImpl()
}
