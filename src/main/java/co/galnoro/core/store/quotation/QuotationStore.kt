/*
 * Sets up a store whose state starts as a default QuotationState, handed to BaseStore as its
 * initial value. The constructor gathers everything the quotation flow draws on: feature and
 * remote configuration, and use cases for the user's country, order detail, seller fee amount and
 * quotation update. It also takes one validator for each form part: price, work detail, working
 * steps, things the customer received, remark, edit work times and editable things.
 */
package co.galnoro.core.store.quotation

import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.domain.config.FwFeatureConfig
import co.galnoro.core.domain.config.FwRemoteConfig
import co.galnoro.core.domain.usecase.GetOrderDetailUsecase
import co.galnoro.core.domain.usecase.GetSellerFeeAmountUsecase
import co.galnoro.core.domain.usecase.GetUserCountryUsecase
import co.galnoro.core.domain.usecase.UpdateQuotationUsecase
import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.store.quotation.validator.QuotationFormEditWorkTimesValidator
import co.galnoro.core.store.quotation.validator.QuotationFormEditableThingsValidator
import co.galnoro.core.store.quotation.validator.QuotationFormPriceValidator
import co.galnoro.core.store.quotation.validator.QuotationFormRemarkValidator
import co.galnoro.core.store.quotation.validator.QuotationFormThingsCustomerReceivedValidator
import co.galnoro.core.store.quotation.validator.QuotationFormWorkDetailValidator
import co.galnoro.core.store.quotation.validator.QuotationFormWorkingStepValidator

/**
 * Every dependency arrives through the constructor and is kept private, so outside code reaches it
 * only through this store.
 */
class QuotationStore(
  private val featureConfig: FwFeatureConfig,
  private val remoteConfig: FwRemoteConfig,
  private val getUserCountryUsecase: GetUserCountryUsecase,
  private val getOrderDetailUsecase: GetOrderDetailUsecase,
  private val getSellerFeeAmountUsecase: GetSellerFeeAmountUsecase,
  private val updateQuotationUsecase: UpdateQuotationUsecase,
  private val priceValidator: QuotationFormPriceValidator,
  private val workDetailValidator: QuotationFormWorkDetailValidator,
  private val workingStepValidator: QuotationFormWorkingStepValidator,
  private val thingsCustomerReceivedValidator: QuotationFormThingsCustomerReceivedValidator,
  private val remarkValidator: QuotationFormRemarkValidator,
  private val editWorkTimesValidator: QuotationFormEditWorkTimesValidator,
  private val editableThingsValidator: QuotationFormEditableThingsValidator
) : BaseStore<QuotationState>(QuotationState()) {

  /**
   * Each store instance creates its own relay, and only this class can reach it.
   */
  private val submitQuotationComplete = FwSingleEventRelay<Any>()

}
