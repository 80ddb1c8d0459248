/*
 * Builds the app-wide dependency container by merging four imported modules with bindings for
 * stores, mappers, validators, an order-action delegate and a Flutter channel. Every binding here
 * is a provider, so each retrieval constructs a fresh object, and nothing bound in this file is
 * shared between callers. Constructor dependencies written as instance() are looked up in this
 * same container, including the imported modules, at the moment the object is requested. The
 * container is built lazily, so none of these blocks run until the kodein property is first read.
 */
package co.galnoro.core.di

import co.galnoro.core.data.di.CoreDataModule
import co.galnoro.core.delegate.orderaction.OrderActionDelegate
import co.galnoro.core.delegate.orderaction.OrderActionDelegateImpl
import co.galnoro.core.domain.di.CommonCoreDomainModule
import co.galnoro.core.domain.di.OrderCoreDomainModule
import co.galnoro.core.domain.di.ProductCoreDomainModule
import co.galnoro.core.flutterchannel.CommonFlutterPlatformChannel
import co.galnoro.core.flutterchannel.CommonFlutterPlatformChannelImpl
import co.galnoro.core.store.buyerreferral.BuyerReferralStore
import co.galnoro.core.store.buyerreferral.BuyerReferralStoreImpl
import co.galnoro.core.store.buyerreview.host.BuyerReviewHostStore
import co.galnoro.core.store.buyerreview.host.BuyerReviewHostStoreImpl
import co.galnoro.core.store.buyerreview.intro.BuyerReviewIntroStore
import co.galnoro.core.store.buyerreview.intro.BuyerReviewIntroStoreImpl
import co.galnoro.core.store.chatroom.ChatRoomItemMapper
import co.galnoro.core.store.chatroom.ChatRoomItemMapperImpl
import co.galnoro.core.store.chatroom.ChatRoomQuickActionsMapper
import co.galnoro.core.store.chatroom.ChatRoomQuickActionsMapperImpl
import co.galnoro.core.store.chatroom.validator.ChatRoomTextMessageValidator
import co.galnoro.core.store.chatroom.validator.ChatRoomTextMessageValidatorImpl
import co.galnoro.core.store.choosecountry.ChooseCountryStore
import co.galnoro.core.store.confirmcredential.ConfirmCredentialStore
import co.galnoro.core.store.couponpicker.CouponPickerStore
import co.galnoro.core.store.couponpicker.CouponPickerStoreImpl
import co.galnoro.core.store.credentialform.CredentialFormStore
import co.galnoro.core.store.dispute.accept.DisputeAcceptStore
import co.galnoro.core.store.dispute.accept.DisputeAcceptStoreImpl
import co.galnoro.core.store.dispute.request.DisputeRequestStore
import co.galnoro.core.store.dispute.request.DisputeRequestStoreImpl
import co.galnoro.core.store.dispute.validator.DisputeDetailValidator
import co.galnoro.core.store.dispute.validator.DisputeDetailValidatorImpl
import co.galnoro.core.store.dispute.validator.DisputeRefundBankAccountNumberValidator
import co.galnoro.core.store.dispute.validator.DisputeRefundBankAccountNumberValidatorImpl
import co.galnoro.core.store.inbox.InboxItemMapperImpl
import co.galnoro.core.store.inbox.LocalServedOrderChannelMapperImpl
import co.galnoro.core.store.instanthire.InstantHireStore
import co.galnoro.core.store.instanthire.InstantHireStoreImpl
import co.galnoro.core.store.login.LoginStore
import co.galnoro.core.store.main.MainAppDestinationResolver
import co.galnoro.core.store.main.MainAppDestinationResolverImpl
import co.galnoro.core.store.orderdetail.OrderDetailStateComponentsMapper
import co.galnoro.core.store.orderdetail.OrderDetailStateComponentsMapperImpl
import co.galnoro.core.store.orderdetail.QuotationReceiptUrlGenerator
import co.galnoro.core.store.orderdetail.QuotationReceiptUrlGeneratorImpl
import co.galnoro.core.store.orderstatus.OrderStatusStore
import co.galnoro.core.store.payment.validator.PaymentCreditCardCardHolderValidator
import co.galnoro.core.store.payment.validator.PaymentCreditCardCardHolderValidatorImpl
import co.galnoro.core.store.payment.validator.PaymentCreditCardCardNumberValidator
import co.galnoro.core.store.payment.validator.PaymentCreditCardCardNumberValidatorImpl
import co.galnoro.core.store.payment.validator.PaymentCreditCardCvcValidator
import co.galnoro.core.store.payment.validator.PaymentCreditCardCvcValidatorImpl
import co.galnoro.core.store.payment.validator.PaymentCreditCardExpiredDateValidator
import co.galnoro.core.store.payment.validator.PaymentCreditCardExpiredDateValidatorImpl
import co.galnoro.core.store.quotation.QuotationStore
import co.galnoro.core.store.quotation.validator.QuotationFormEditWorkTimesValidator
import co.galnoro.core.store.quotation.validator.QuotationFormEditWorkTimesValidatorImpl
import co.galnoro.core.store.quotation.validator.QuotationFormEditableThingsValidator
import co.galnoro.core.store.quotation.validator.QuotationFormEditableThingsValidatorImpl
import co.galnoro.core.store.quotation.validator.QuotationFormPriceValidator
import co.galnoro.core.store.quotation.validator.QuotationFormPriceValidatorImpl
import co.galnoro.core.store.quotation.validator.QuotationFormRemarkValidator
import co.galnoro.core.store.quotation.validator.QuotationFormRemarkValidatorImpl
import co.galnoro.core.store.quotation.validator.QuotationFormThingsCustomerReceivedValidator
import co.galnoro.core.store.quotation.validator.QuotationFormThingsCustomerReceivedValidatorImpl
import co.galnoro.core.store.quotation.validator.QuotationFormWorkDetailValidator
import co.galnoro.core.store.quotation.validator.QuotationFormWorkDetailValidatorImpl
import co.galnoro.core.store.quotation.validator.QuotationFormWorkingStepValidator
import co.galnoro.core.store.quotation.validator.QuotationFormWorkingStepValidatorImpl
import co.galnoro.core.store.resetpassword.ResetPasswordStore
import co.galnoro.core.store.review.OrderReviewStore
import co.galnoro.core.store.search.SearchStore
import co.galnoro.core.store.search.SearchStoreImpl
import co.galnoro.core.store.search.trendingwordsprovider.SearchTrendingWordsProvider
import co.galnoro.core.store.search.trendingwordsprovider.SearchTrendingWordsProviderImpl
import co.galnoro.core.store.signup.SignUpStore
import co.galnoro.core.store.signup.SignUpStoreImpl
import co.galnoro.core.store.verifycredential.VerifyCredentialStore
import co.galnoro.core.store.worksubmission.SubmitWorkStore
import co.galnoro.core.store.worksubmission.validator.SubmitWorkValidator
import co.galnoro.core.store.worksubmission.validator.SubmitWorkValidatorImpl

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider

/**
 * A Kotlin object, so kodein is one container for the whole process, and callers read it instead
 * of building their own.
 */
object AppCoreModule {

    /**
     * Kodein.lazy runs this block only on first access to kodein and returns the same container
     * afterwards. A binding that is missing or clashes therefore shows up on that first access or
     * on the first retrieval, not when the class loads.
     */
    val kodein = Kodein.lazy {
        // The imported modules add their bindings to this container, so the instance() calls below
        // can find types that this file never binds. If a type here were also bound by an imported
        // module, the two would clash, because none of these bindings asks to override.
        import_(CoreDataModule)
        import_(CommonCoreDomainModule)
        import_(OrderCoreDomainModule)
        import_(ProductCoreDomainModule)

        // Bound to the interface, so callers must ask for MainAppDestinationResolver. A request
        // for MainAppDestinationResolverImpl finds no binding.
        bind<MainAppDestinationResolver>() with provider { MainAppDestinationResolverImpl() }
        // The untyped bind() from provider form takes its key from the type the lambda returns, so
        // LoginStore is retrieved by its own class. The same holds for every other untyped store
        // binding in this block.
        bind() from provider { LoginStore() }
        bind() from provider { VerifyCredentialStore() }
        bind() from provider { ConfirmCredentialStore() }
        bind() from provider { ResetPasswordStore() }
        bind() from provider { ChooseCountryStore() }
        bind<SignUpStore>() with provider { SignUpStoreImpl() }
        bind<BuyerReferralStore>() with provider { BuyerReferralStoreImpl() }
        // Inbox mappers are bound by their function type
        bind<Function1<*, *>>() with provider { InboxItemMapperImpl() }
        // These bindings come from the erased package, so generic arguments are not part of the
        // key. Any request for a two-argument function type, whatever its argument types, resolves
        // to this mapper, and its real parameter types are not checked when it is retrieved.
        bind<Function2<*, *, *>>() with provider { LocalServedOrderChannelMapperImpl() }
        bind<ChatRoomItemMapper>() with provider { ChatRoomItemMapperImpl() }
        bind<QuotationReceiptUrlGenerator>() with provider { QuotationReceiptUrlGeneratorImpl() }
        bind<OrderDetailStateComponentsMapper>() with provider { OrderDetailStateComponentsMapperImpl() }
        bind<ChatRoomQuickActionsMapper>() with provider { ChatRoomQuickActionsMapperImpl() }
        // Each instance() takes its type from the matching OrderActionDelegateImpl constructor
        // parameter. It is resolved every time this provider runs, so each delegate gets whatever
        // those bindings hand out at that moment.
        bind<OrderActionDelegate>() with provider { OrderActionDelegateImpl(instance(), instance()) }
        // The quotation, payment, dispute and chat validators from here down all take no
        // constructor arguments, so they have no injected dependencies. Each is keyed only by its
        // interface, and a new one is built on every request.
        bind<QuotationFormPriceValidator>() with provider { QuotationFormPriceValidatorImpl() }
        bind<QuotationFormWorkDetailValidator>() with provider { QuotationFormWorkDetailValidatorImpl() }
        bind<QuotationFormWorkingStepValidator>() with provider { QuotationFormWorkingStepValidatorImpl() }
        bind<QuotationFormEditWorkTimesValidator>() with provider { QuotationFormEditWorkTimesValidatorImpl() }
        bind<QuotationFormThingsCustomerReceivedValidator>() with provider { QuotationFormThingsCustomerReceivedValidatorImpl() }
        bind<QuotationFormRemarkValidator>() with provider { QuotationFormRemarkValidatorImpl() }
        bind<QuotationFormEditableThingsValidator>() with provider { QuotationFormEditableThingsValidatorImpl() }
        bind<PaymentCreditCardCardHolderValidator>() with provider { PaymentCreditCardCardHolderValidatorImpl() }
        bind<PaymentCreditCardCardNumberValidator>() with provider { PaymentCreditCardCardNumberValidatorImpl() }
        bind<PaymentCreditCardCvcValidator>() with provider { PaymentCreditCardCvcValidatorImpl() }
        bind<PaymentCreditCardExpiredDateValidator>() with provider { PaymentCreditCardExpiredDateValidatorImpl() }
        bind<DisputeDetailValidator>() with provider { DisputeDetailValidatorImpl() }
        bind<DisputeRefundBankAccountNumberValidator>() with provider {
            DisputeRefundBankAccountNumberValidatorImpl()
        }
        bind<ChatRoomTextMessageValidator>() with provider { ChatRoomTextMessageValidatorImpl() }
        bind() from provider { CredentialFormStore() }
        bind() from provider { OrderStatusStore() }
        bind() from provider { QuotationStore() }
        bind() from provider { OrderReviewStore() }
        // Keyed by the CouponPickerStore interface, unlike the untyped store bindings just above,
        // so this store can only be requested through that interface.
        bind<CouponPickerStore>() with provider { CouponPickerStoreImpl() }
        bind<SubmitWorkValidator>() with provider { SubmitWorkValidatorImpl() }
        bind() from provider { SubmitWorkStore() }
        bind<DisputeAcceptStore>() with provider { DisputeAcceptStoreImpl() }
        bind<DisputeRequestStore>() with provider { DisputeRequestStoreImpl() }
        // The single constructor dependency is resolved by parameter type. If nothing in the
        // container or its imports matches, Kodein throws when this store is requested, not when
        // the container is built.
        bind<BuyerReviewHostStore>() with provider { BuyerReviewHostStoreImpl(instance()) }
        bind<BuyerReviewIntroStore>() with provider { BuyerReviewIntroStoreImpl(instance()) }
        bind<SearchTrendingWordsProvider>() with provider { SearchTrendingWordsProviderImpl() }
        // The three dependencies are matched to SearchStoreImpl's constructor parameters by
        // position and type. If a parameter is added to that constructor, it needs another
        // instance() here and a matching binding somewhere in the container.
        bind<SearchStore>() with provider { SearchStoreImpl(instance(), instance(), instance()) }
        // Works the same way as the search store binding: two dependencies, each resolved by
        // constructor parameter type every time the store is provided.
        bind<InstantHireStore>() with provider { InstantHireStoreImpl(instance(), instance()) }
        // Bound as a provider like everything else, so each requester gets its own
        // CommonFlutterPlatformChannelImpl rather than a shared channel object.
        bind<CommonFlutterPlatformChannel>() with provider { CommonFlutterPlatformChannelImpl() }
    }
}
