/*
 * Builds the app-wide dependency container by merging four imported modules with bindings for
 * stores, mappers, validators and a Flutter channel, and offers factory
 * methods that pull core preferences, stores and mappers out of it. Every binding here is a
 * provider backed by a *Provider object, so each retrieval constructs a
 * fresh object, and nothing bound in this file is shared between callers. Each provider object
 * resolves its own dependencies from this same container, including the imported modules, at the
 * moment the object is requested, so one lookup can cascade through several providers. The
 * container is built lazily, so none of these blocks run until the kodein property is first read.
 * Most provide methods look up a single instance by its erased class with no tag, while
 * provideMainStore and provideInboxStore assemble their stores from many lookups.
 */
package co.galnoro.core.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.di.CoreDataModule
import co.galnoro.core.data.preference.ConfigurationPreference
import co.galnoro.core.data.preference.FeaturesPreference
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.config.FwFeatureConfig
import co.galnoro.core.domain.di.CommonCoreDomainModule
import co.galnoro.core.domain.di.OrderCoreDomainModule
import co.galnoro.core.domain.di.ProductCoreDomainModule
import co.galnoro.core.domain.usecase.AcceptUserPoliciesUseCase
import co.galnoro.core.domain.usecase.CheckSavedUserInputChatMessageUsecase
import co.galnoro.core.domain.usecase.CheckUserBannedStatusUsecase
import co.galnoro.core.domain.usecase.GetAppConfigUseCase
import co.galnoro.core.domain.usecase.GetTermsAndConditionUseCase
import co.galnoro.core.domain.usecase.GetUserProfileUseCase
import co.galnoro.core.domain.usecase.GetUserWalletUsecase
import co.galnoro.core.domain.usecase.LogoutUseCase
import co.galnoro.core.domain.usecase.RefreshTokenUsecase
import co.galnoro.core.domain.usecase.SearchLocalServedOrderUsecase
import co.galnoro.core.domain.usecase.UpdateSendbirdTokenUsecase
import co.galnoro.core.domain.usecase.UpdateUserLastOnlineUseCase
import co.galnoro.core.flutterchannel.CommonFlutterPlatformChannel
import co.galnoro.core.flutterchannel.CommonFlutterPlatformChannelImpl
import co.galnoro.core.sendbird.FwGroupChannelQuery
import co.galnoro.core.sendbird.FwSendBird
import co.galnoro.core.store.buyerreferral.BuyerReferralStore
import co.galnoro.core.store.chatroom.ChatRoomQuickActionsMapper
import co.galnoro.core.store.chatroom.validator.ChatRoomTextMessageValidator
import co.galnoro.core.store.couponpicker.CouponPickerStore
import co.galnoro.core.store.inbox.InboxStore
import co.galnoro.core.store.inbox.InboxStoreImpl
import co.galnoro.core.store.instanthire.InstantHireStore
import co.galnoro.core.store.main.MainAppDestinationResolver
import co.galnoro.core.store.main.MainAppDestinationResolverImpl
import co.galnoro.core.store.main.MainAppStore
import co.galnoro.core.store.orderdetail.OrderDetailStateComponentsMapper
import co.galnoro.core.store.orderdetail.QuotationReceiptUrlGenerator
import co.galnoro.core.store.payment.validator.PaymentCreditCardCardHolderValidator
import co.galnoro.core.store.payment.validator.PaymentCreditCardCardNumberValidator
import co.galnoro.core.store.payment.validator.PaymentCreditCardCvcValidator
import co.galnoro.core.store.payment.validator.PaymentCreditCardExpiredDateValidator
import co.galnoro.core.store.quotation.validator.QuotationFormEditWorkTimesValidator
import co.galnoro.core.store.quotation.validator.QuotationFormEditableThingsValidator
import co.galnoro.core.store.quotation.validator.QuotationFormPriceValidator
import co.galnoro.core.store.quotation.validator.QuotationFormRemarkValidator
import co.galnoro.core.store.quotation.validator.QuotationFormThingsCustomerReceivedValidator
import co.galnoro.core.store.quotation.validator.QuotationFormWorkDetailValidator
import co.galnoro.core.store.quotation.validator.QuotationFormWorkingStepValidator
import co.galnoro.core.store.search.SearchStore
import co.galnoro.core.store.search.trendingwordsprovider.SearchTrendingWordsProvider
import co.galnoro.core.store.worksubmission.validator.SubmitWorkValidator

import org.kodein.di.ClassTypeToken
import org.kodein.di.Kodein
import org.kodein.di.LazyKodein
import org.kodein.di.direct
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider

/**
 * provideX() all read the one container held by the companion object, so however many
 * AppCoreModule instances are made, the container is built once for the whole process.
 */
class AppCoreModule {
	/**
	 * Looks up by the raw Java class with a null tag, so it matches only an untagged binding for
	 * exactly UserPreference; the single-type provide methods below follow the same pattern.
	 */
	fun provideUserPreference(): UserPreference {
		return kodein.direct.dkodein.Instance(
				type = ClassTypeToken(UserPreference::class.java),
				tag = null
		)
	}



	fun provideSearchStore(): SearchStore {
		return kodein.direct.dkodein.Instance(
				type = ClassTypeToken(SearchStore::class.java),
				tag = null
		)
	}



    fun provideInstantHireStore(): InstantHireStore {
        return kodein.direct.dkodein.Instance(
                        type = ClassTypeToken(InstantHireStore::class.java),
                        tag = null
        )
    }



    fun provideCouponPickerStore(): CouponPickerStore {
        return kodein.direct.dkodein.Instance(
                        type = ClassTypeToken(CouponPickerStore::class.java),
                        tag = null
        )
    }



	fun provideCommonFlutterPlatformChannel(): CommonFlutterPlatformChannel {
		return kodein.direct.dkodein.Instance(
				type = ClassTypeToken(CommonFlutterPlatformChannel::class.java),
				tag = null
		)
	}



	fun provideAppConfigs(): AppConfigs {
		return kodein.direct.dkodein.Instance(
			type = ClassTypeToken(AppConfigs::class.java),
			tag = null
		)
	}



    fun provideBuyerReferralStore(): BuyerReferralStore {
        return kodein.direct.dkodein.Instance(
                        type = ClassTypeToken(BuyerReferralStore::class.java),
                        tag = null
        )
    }



	/**
	 * Creates a new MainAppStore on every call. The fifteen dependencies are resolved one by one
	 * and passed positionally, so their order must follow the MainAppStore constructor parameters.
	 * Any that come from provider bindings, such as the destination resolver, are new objects each
	 * time.
	 */
	fun provideMainStore(): MainAppStore {
		// Reads the direct view once and reuses it for every argument lookup below.
		val direct = kodein.direct
		return MainAppStore(
			direct.dkodein.Instance(
					type = ClassTypeToken(UserPreference::class.java),
					tag = null
			),
			direct.dkodein.Instance(
					type = ClassTypeToken(FwFeatureConfig::class.java),
					tag = null
			),
			direct.dkodein.Instance(
					type = ClassTypeToken(AppConfigs::class.java),
					tag = null
			),
			direct.dkodein.Instance(
					type = ClassTypeToken(FeaturesPreference::class.java),
					tag = null
			),
			direct.dkodein.Instance(
					type = ClassTypeToken(MainAppDestinationResolver::class.java),
					tag = null
			),
			direct.dkodein.Instance(
					type = ClassTypeToken(RefreshTokenUsecase::class.java),
					tag = null
			),
			direct.dkodein.Instance(
					type = ClassTypeToken(LogoutUseCase::class.java),
					tag = null
			),
			direct.dkodein.Instance(
					type = ClassTypeToken(GetUserProfileUseCase::class.java),
					tag = null
			),
			direct.dkodein.Instance(
					type = ClassTypeToken(GetUserWalletUsecase::class.java),
					tag = null
			),
			direct.dkodein.Instance(
					type = ClassTypeToken(GetAppConfigUseCase::class.java),
					tag = null
			),
			direct.dkodein.Instance(
					type = ClassTypeToken(GetTermsAndConditionUseCase::class.java),
					tag = null
			),
			direct.dkodein.Instance(
					type = ClassTypeToken(AcceptUserPoliciesUseCase::class.java),
					tag = null
			),
			direct.dkodein.Instance(
					type = ClassTypeToken(CheckUserBannedStatusUsecase::class.java),
					tag = null
			),
			direct.dkodein.Instance(
					type = ClassTypeToken(CheckSavedUserInputChatMessageUsecase::class.java),
					tag = null
			),
			direct.dkodein.Instance(
					type = ClassTypeToken(UpdateUserLastOnlineUseCase::class.java),
					tag = null
			),
		)
	}



	/**
	 * Mixes two sources of arguments. The chat client and channel query come from the caller and
	 * sit fourth and fifth in the positional list. The other six arguments are resolved from the
	 * container, and two of them are function types inferred from the InboxStoreImpl parameter
	 * types.
	 */
	fun provideInboxStore(
			sendBird: FwSendBird,
			channelQueryProvider: FwGroupChannelQuery): InboxStore {
		val direct = kodein.direct
		return InboxStoreImpl(
				direct.dkodein.Instance(
						type = ClassTypeToken(UserPreference::class.java),
						tag = null
				),
				direct.dkodein.Instance(
						type = ClassTypeToken(ConfigurationPreference::class.java),
						tag = null
				),
				// Function types are looked up by their erased class (Function1)
				direct.instance(),
				sendBird,
				channelQueryProvider,
				direct.dkodein.Instance(
						type = ClassTypeToken(UpdateSendbirdTokenUsecase::class.java),
						tag = null
				),
				// Looked up by its erased class (Function2)
				direct.instance(),
				direct.dkodein.Instance(
						type = ClassTypeToken(SearchLocalServedOrderUsecase::class.java),
						tag = null
				),
		)
	}

    companion object {
        /**
         * Kodein.lazy runs this block only on first access to kodein and returns the same container
         * afterwards. A binding that is missing or clashes therefore shows up on that first access or
         * on the first retrieval, not when the class loads.
         */
        val kodein: LazyKodein = Kodein.lazy {
            // The imported modules add their bindings to this container, so the provider objects below
            // can find types that this file never binds. If a type here were also bound by an imported
            // module, the two would clash, because none of these bindings asks to override.
            import_(CoreDataModule)
            import_(CommonCoreDomainModule)
            import_(OrderCoreDomainModule)
            import_(ProductCoreDomainModule)

            // Bound to the interface, so callers must ask for MainAppDestinationResolver. A request
            // for MainAppDestinationResolverImpl finds no binding.
            bind<MainAppDestinationResolver>() with provider(MainAppDestinationResolverProvider)
            // The untyped bind() from provider form takes its key from the type the provider returns, so
            // ChooseCountryStore is retrieved by its own class. The same holds for every other untyped
            // store binding in this block.
            bind() from provider(ChooseCountryStoreProvider)
            bind<BuyerReferralStore>() with provider(BuyerReferralStoreProvider)
            // Inbox mappers are bound by their function type
            bind<Function1<*, *>>() with provider(InboxItemMapperProvider)
            // These bindings come from the erased package, so generic arguments are not part of the
            // key. Any request for a two-argument function type, whatever its argument types, resolves
            // to this mapper, and its real parameter types are not checked when it is retrieved.
            bind<Function2<*, *, *>>() with provider(LocalServedOrderChannelMapperProvider)
            bind<QuotationReceiptUrlGenerator>() with provider(QuotationReceiptUrlGeneratorProvider)
            bind<OrderDetailStateComponentsMapper>() with provider(OrderDetailStateComponentsMapperProvider)
            bind<ChatRoomQuickActionsMapper>() with provider(ChatRoomQuickActionsMapperProvider)
            // Each validator from here down is keyed only by its interface, and a new one is built on
            // every request.
            bind<QuotationFormPriceValidator>() with provider(QuotationFormPriceValidatorProvider)
            bind<QuotationFormWorkDetailValidator>() with provider(QuotationFormWorkDetailValidatorProvider)
            bind<QuotationFormWorkingStepValidator>() with provider(QuotationFormWorkingStepValidatorProvider)
            bind<QuotationFormEditWorkTimesValidator>() with provider(QuotationFormEditWorkTimesValidatorProvider)
            bind<QuotationFormThingsCustomerReceivedValidator>() with provider(QuotationFormThingsCustomerReceivedValidatorProvider)
            bind<QuotationFormRemarkValidator>() with provider(QuotationFormRemarkValidatorProvider)
            bind<QuotationFormEditableThingsValidator>() with provider(QuotationFormEditableThingsValidatorProvider)
            bind<PaymentCreditCardCardHolderValidator>() with provider(PaymentCreditCardCardHolderValidatorProvider)
            bind<PaymentCreditCardCardNumberValidator>() with provider(PaymentCreditCardCardNumberValidatorProvider)
            bind<PaymentCreditCardCvcValidator>() with provider(PaymentCreditCardCvcValidatorProvider)
            bind<PaymentCreditCardExpiredDateValidator>() with provider(PaymentCreditCardExpiredDateValidatorProvider)
            bind<ChatRoomTextMessageValidator>() with provider(ChatRoomTextMessageValidatorProvider)
            bind() from provider(CredentialFormStoreProvider)
            // Keyed by the CouponPickerStore interface, unlike the untyped store bindings just above,
            // so this store can only be requested through that interface.
            bind<CouponPickerStore>() with provider(CouponPickerStoreProvider)
            bind<SubmitWorkValidator>() with provider(SubmitWorkValidatorProvider)
            // If nothing in the container or its imports matches a dependency, Kodein throws when
            // this store is requested, not when the container is built.
            bind<SearchTrendingWordsProvider>() with provider(SearchTrendingWordsProviderProvider)
            bind<SearchStore>() with provider(SearchStoreProvider)
            // Works the same way as the search store binding: each dependency is resolved every time
            // the store is provided.
            bind<InstantHireStore>() with provider(InstantHireStoreProvider)
            // Bound as a provider like everything else, so each requester gets its own
            // CommonFlutterPlatformChannelImpl rather than a shared channel object.
            bind<CommonFlutterPlatformChannel>() with provider(CommonFlutterPlatformChannelProvider)
        }
    }
}
