/*
 * Registers the order domain's mappers and use cases in a Kodein container, so that a caller can
 * ask the container for a use case and receive it with its collaborators already built. The object
 * is itself a function of a Kodein builder, so it runs while the container is being configured.
 * Every binding it adds is a provider, which creates a new object on each retrieval. Mappers are
 * bound first under their interface types and are assembled from concrete parts by direct
 * construction. Use cases are bound under their own class types and take their constructor
 * arguments from the container, looking them up only when a use case is requested, so each needed
 * type must be bound somewhere in the container by then.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.mapper.BuyerReviewExpectationsMapper
import co.galnoro.core.domain.mapper.BuyerReviewExpectationsMapperImpl
import co.galnoro.core.domain.mapper.BuyerReviewProductUsageCollectionsMapper
import co.galnoro.core.domain.mapper.BuyerReviewProductUsageCollectionsMapperImpl
import co.galnoro.core.domain.mapper.OrderDetailMapper
import co.galnoro.core.domain.mapper.OrderDetailMapperImpl
import co.galnoro.core.domain.mapper.OrderSummaryMapper
import co.galnoro.core.domain.mapper.OrderSummaryMapperImpl
import co.galnoro.core.domain.mapper.OrderTimelineEventStatusMapper
import co.galnoro.core.domain.mapper.OrderTimelineEventStatusMapperImpl
import co.galnoro.core.domain.usecase.AcceptFinalDeliverablesUsecase
import co.galnoro.core.domain.usecase.AcceptOrderUsecase
import co.galnoro.core.domain.usecase.AutoValidateAndRecreateInvoiceUsecase
import co.galnoro.core.domain.usecase.CancelDisputeUsecase
import co.galnoro.core.domain.usecase.CancelInvoiceUsecase
import co.galnoro.core.domain.usecase.CheckPaymentStatusUsecase
import co.galnoro.core.domain.usecase.CreateInvoiceUsecase
import co.galnoro.core.domain.usecase.GetAvailablePaymentMethodUseCase
import co.galnoro.core.domain.usecase.GetBuyerReviewExpectationsUsecase
import co.galnoro.core.domain.usecase.GetBuyerReviewProductUsageCollectionsUsecase
import co.galnoro.core.domain.usecase.GetOmiseTokenUsecase
import co.galnoro.core.domain.usecase.GetOrderBarcodeUsecase
import co.galnoro.core.domain.usecase.GetOrderDetailUsecase
import co.galnoro.core.domain.usecase.GetOrderPaymentMethodUsecase
import co.galnoro.core.domain.usecase.GetOrderPaymentSummaryUsecase
import co.galnoro.core.domain.usecase.GetOrderSummaryUsecase
import co.galnoro.core.domain.usecase.GetProductDetailWithPackagesUsecase
import co.galnoro.core.domain.usecase.GetSellerFeeAmountUsecase
import co.galnoro.core.domain.usecase.GetUserCouponCodesUsecase
import co.galnoro.core.domain.usecase.GetUserInputChatMessageUsecase
import co.galnoro.core.domain.usecase.GetUserWalletUsecase
import co.galnoro.core.domain.usecase.GetXenditPaymentUrlUsecase
import co.galnoro.core.domain.usecase.PurchaseUsecase
import co.galnoro.core.domain.usecase.RejectOrderUsecase
import co.galnoro.core.domain.usecase.RemoveOrderPaymentInfoUsecase
import co.galnoro.core.domain.usecase.RemoveUserInputChatMessageUsecase
import co.galnoro.core.domain.usecase.RequestChangePaymentMethodUsecase
import co.galnoro.core.domain.usecase.RequestDisputeUsecase
import co.galnoro.core.domain.usecase.RequestEditFinalDeliverablesUsecase
import co.galnoro.core.domain.usecase.RequestOrderInfoUsecase
import co.galnoro.core.domain.usecase.ResponseDisputeUsecase
import co.galnoro.core.domain.usecase.SetOrderPaymentMethodUsecase
import co.galnoro.core.domain.usecase.SetUserInputChatMessageUsecase
import co.galnoro.core.domain.usecase.SubmitBuyerReviewToSellerUsecase
import co.galnoro.core.domain.usecase.SubmitInstantHireUsecase
import co.galnoro.core.domain.usecase.SubmitOrderSlipImageUsecase
import co.galnoro.core.domain.usecase.SubmitReviewUsecase
import co.galnoro.core.domain.usecase.SubmitWorkUsecase
import co.galnoro.core.domain.usecase.UpdateQuotationUsecase
import co.galnoro.core.domain.usecase.ValidateInvoiceUsecase
import co.galnoro.core.domain.usecase.ValidateXenditInvoiceUsecase
import co.galnoro.core.store.buyerreview.host.mapper.BuyerReviewCommentQualityStatusMapper
import co.galnoro.core.store.buyerreview.host.mapper.BuyerReviewCommentQualityStatusMapperImpl
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider

/**
 * The object holds no state, so it registers the same bindings every time it is applied. Applying
 * it twice to one builder would bind each type twice, which Kodein rejects unless overriding is
 * allowed.
 */
internal object OrderCoreDomainModuleBody : (Kodein.Builder) -> Unit {

    /**
     * with(builder) makes the builder the receiver, so bind, provider and instance resolve as its
     * members. Calling this only records bindings; none of the provider lambdas below run here.
     */
    override fun invoke(builder: Kodein.Builder) { with(builder) {

        // The explicit type argument binds the interface, so lookups must ask for
        // OrderTimelineEventStatusMapper; asking for the Impl class finds no binding.
        bind<OrderTimelineEventStatusMapper>() with provider {
                OrderTimelineEventStatusMapperImpl()
            }

        // OrderDetailMapperImpl receives its sub-mappers and its price calculator (which wraps a
        // purchase-discount validator) as freshly constructed objects rather than through
        // instance(). Replacing any of them therefore means editing this list, and a whole new set
        // is built each time an OrderDetailMapper is requested. The arguments are positional, so
        // their order must follow the constructor's parameter order.
        bind<OrderDetailMapper>() with provider {
                OrderDetailMapperImpl(
                    OrderTimelineEventMapperImpl(),
                    OrderDateMapperImpl(),
                    OrderDisputeMapperImpl(),
                    OrderDisputeReasonsMapperImpl(), 
                    OrderDisputeDeadlinesMapperImpl(),
                    OrderDisputeChatMapperImpl(),
                    OrderDisputeContactAdminMapperImpl(),
                    OrderDisputeRequestInformationMapperImpl(),
                    OrderDisputeRequestedInformationMapperImpl(),
                    OrderDisputeAdminActionMapperImpl(),
                    CalculatePriceImpl(
                                            ValidateUserPurchaseDiscountUseCaseImpl()
                                        ),
                    ProductPackageMapperImpl(),
                    BuyerReviewMapperImpl(),
                    BuyerReviewSkillRatingsMapperImpl(),
                    BuyerReviewIsCommentLockedMapperImpl(),
                    BuyerReviewProductUsageDetailMapperImpl(),
                    OrderDetailRatingScoresMapperImpl(),
                    OrderDetailReviewReplyRepliedByTypeMapperImpl(),
                    OrderDetailReviewReplyStatusMapperImpl(),
                    OrderCancellationTermsMapperImpl(),
                ) 
            }

        // The expectations mapper is built as a three-level chain: the outer mapper is given a
        // section mapper, which is given a per-expectation mapper. Each retrieval builds the whole
        // chain anew.
        bind<BuyerReviewExpectationsMapper>() with provider {
                BuyerReviewExpectationsMapperImpl(
                    BuyerReviewExpectationSectionMapperImpl(
                        BuyerReviewExpectationMapperImpl()
                    )
                ) 
            }

        // The same three-level shape as the expectations chain: collections, then category, then a
        // single product usage, all rebuilt on each request.
        bind<BuyerReviewProductUsageCollectionsMapper>() with provider {
                BuyerReviewProductUsageCollectionsMapperImpl(
                    BuyerReviewProductUsageCategoryMapperImpl(
                        BuyerReviewProductUsageMapperImpl()
                    )
                ) 
            }

        // Binding this interface from the buyer-review store package lets any module in the same
        // container obtain it through instance(), including use-case bindings in this file.
        bind<BuyerReviewCommentQualityStatusMapper>() with provider {
                BuyerReviewCommentQualityStatusMapperImpl()
            }

        // This OrderDateMapperImpl is separate from the one built inside OrderDetailMapperImpl, so
        // the summary and detail mappers never share a date-mapper object.
        bind<OrderSummaryMapper>() with provider {
                OrderSummaryMapperImpl(
                    OrderDateMapperImpl(),
                    OrderUserMapperImpl()
                ) 
            }

        // bind() without a type argument takes the bound type from the lambda's result, here
        // GetOrderDetailUsecase itself, so callers request the concrete class. Each instance()
        // infers the type it requests from the matching constructor parameter. If a parameter type
        // has no binding, the failure happens when this provider runs, not when the module is
        // installed.
        bind() from provider {
                GetOrderDetailUsecase(
                    instance(), instance(), instance()
                )
            }

        // Like every use-case binding here, this creates a new AcceptOrderUsecase on each
        // retrieval, so any state the object keeps lasts only as long as the caller holds it.
        bind() from provider {
                AcceptOrderUsecase(
                    instance()
                )
            }

        bind() from provider {
                RejectOrderUsecase(
                    instance()
                )
            }

        bind() from provider {
                RequestOrderInfoUsecase(
                    instance()
                )
            }

        bind() from provider {
                AcceptFinalDeliverablesUsecase(
                    instance()
                )
            }

        bind() from provider {
                RequestEditFinalDeliverablesUsecase(
                    instance()
                )
            }

        bind() from provider {
                UpdateQuotationUsecase(
                    instance()
                )
            }

        // The four dependencies are resolved in parameter order, each by its own declared type.
        // The number of instance() calls must match the constructor, or this lambda stops
        // compiling.
        bind() from provider {
                ValidateInvoiceUsecase(
                    instance(), instance(), instance(), instance()
                )
            }

        bind() from provider {
                CreateInvoiceUsecase(
                    instance()
                )
            }

        // Where a requested type is itself provider-bound, such as the mappers above, the purchase
        // use case receives new objects for it as well, so nothing it holds is shared with other
        // use cases.
        bind() from provider {
                PurchaseUsecase(
                    instance(), instance(), instance(), instance()
                )
            }

        bind() from provider {
                GetOmiseTokenUsecase(
                    instance(), instance()
                )
            }

        bind() from provider {
                GetUserCouponCodesUsecase(
                    instance()
                )
            }

        bind() from provider {
                GetSellerFeeAmountUsecase(
                    instance()
                )
            }

        bind() from provider {
                SubmitWorkUsecase(
                    instance(), instance()
                )
            }

        bind() from provider {
                GetOrderBarcodeUsecase(
                    instance(), instance()
                )
            }

        bind() from provider {
                GetUserWalletUsecase(
                    instance(), instance()
                )
            }

        // Putting one argument per line changes nothing: the four lookups resolve exactly as in
        // the single-line bindings, in constructor order.
        bind() from provider {
                RequestDisputeUsecase(
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            }

        bind() from provider {
                ResponseDisputeUsecase(
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            }

        bind() from provider {
                CancelDisputeUsecase(
                    instance(), instance()
                )
            }

        bind() from provider {
                SubmitReviewUsecase(
                    instance(), instance()
                )
            }

        // The four dependencies are fetched afresh for every slip submission request, since the
        // provider runs its lambda on each retrieval.
        bind() from provider {
                SubmitOrderSlipImageUsecase(
                    instance(), instance(), instance(), instance()
                )
            }

        bind() from provider {
                RequestChangePaymentMethodUsecase(
                    instance()
                )
            }

        bind() from provider {
                GetOrderPaymentMethodUsecase(
                    instance()
                )
            }

        bind() from provider {
                GetAvailablePaymentMethodUseCase(
                    instance()
                )
            }

        bind() from provider {
                SetOrderPaymentMethodUsecase(
                    instance()
                )
            }

        bind() from provider {
                RemoveOrderPaymentInfoUsecase(
                    instance()
                )
            }

        bind() from provider {
                ValidateXenditInvoiceUsecase(
                    instance(), instance()
                )
            }

        bind() from provider {
                CancelInvoiceUsecase(
                    instance(), instance()
                )
            }

        bind() from provider {
                GetXenditPaymentUrlUsecase(
                    instance()
                )
            }

        bind() from provider {
                GetBuyerReviewExpectationsUsecase(
                    instance(), instance()
                )
            }

        bind() from provider {
                GetBuyerReviewProductUsageCollectionsUsecase(
                    instance(), instance()
                )
            }

        // The trailing comma after the fifth instance() adds no argument; the constructor still
        // receives exactly five dependencies.
        bind() from provider {
                SubmitBuyerReviewToSellerUsecase(
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                )
            }

        bind() from provider {
                GetOrderSummaryUsecase(
                    instance(), instance()
                )
            }

        bind() from provider {
                CheckPaymentStatusUsecase(
                    instance(), instance()
                )
            }

        bind() from provider {
                SubmitInstantHireUsecase(
                    instance(), instance()
                )
            }

        bind() from provider {
                GetProductDetailWithPackagesUsecase(
                    instance()
                )
            }

        bind() from provider {
                GetOrderPaymentSummaryUsecase(
                    instance()
                )
            }

        bind() from provider {
                AutoValidateAndRecreateInvoiceUsecase(
                    instance()
                )
            }

        bind() from provider {
                GetUserInputChatMessageUsecase(
                    instance(), instance()
                )
            }

        bind() from provider {
                SetUserInputChatMessageUsecase(
                    instance(), instance()
                )
            }

        // Get, Set and Remove for the chat input are separate bindings, each taking two
        // dependencies. Because every binding in this module is a provider, the three use cases
        // share state only through objects that some other binding hands out as a single shared
        // instance.
        bind() from provider {
                RemoveUserInputChatMessageUsecase(
                    instance(), instance()
                )
            }
    } }
}
