/*
 * Builds a lazily created Kodein container and offers factory methods that pull core preferences,
 * stores and mappers out of it. The container registers six provider bindings. Each binding is
 * backed by an AppCoreModuleKodeinProvider object that resolves its own dependencies from the same
 * container, so one lookup can cascade through several providers. Most provide methods look up a
 * single instance by its erased class with no tag, while provideMainStore and provideInboxStore
 * assemble their stores from many lookups. Nothing is cached beyond the container itself, so every
 * call resolves again and provider bindings create new objects each time.
 */
package co.galnoro.core.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.ConfigurationPreference
import co.galnoro.core.data.preference.FeaturesPreference
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.config.FwFeatureConfig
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
import co.galnoro.core.sendbird.FwGroupChannelQuery
import co.galnoro.core.sendbird.FwSendBird
import co.galnoro.core.store.buyerreferral.BuyerReferralStore
import co.galnoro.core.store.couponpicker.CouponPickerStore
import co.galnoro.core.store.inbox.InboxStore
import co.galnoro.core.store.inbox.InboxStoreImpl
import co.galnoro.core.store.instanthire.InstantHireStore
import co.galnoro.core.store.main.MainAppDestinationResolver
import co.galnoro.core.store.main.MainAppStore
import co.galnoro.core.store.orderdetail.QuotationReceiptUrlGenerator
import co.galnoro.core.store.search.SearchStore

import org.kodein.di.ClassTypeToken
import org.kodein.di.Kodein
import org.kodein.di.LazyKodein
import org.kodein.di.direct
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider

/**
 * Holds only its own container, so two AppCoreModule instances build two separate, unrelated
 * containers.
 */
class AppCoreModule {
	/**
	 * Kodein.lazy defers running this binding block until a provide method first reads
	 * kodein.direct, so constructing the module does no wiring work.
	 */
	private val kodein: LazyKodein = Kodein.lazy {
		// Bound to the interface type, so lookups by MainAppDestinationResolver, as in
		// provideMainStore, reach AppCoreModuleKodeinProvider1; provider means a new resolver per
		// lookup.
		bind<MainAppDestinationResolver>() with provider(AppCoreModuleKodeinProvider1)
		// With no explicit type, bind() takes the type the provider creates, here
		// LocalServedOrderChannelMapperImpl, so the binding is found only when asked for by that
		// concrete class.
		bind() from provider(AppCoreModuleKodeinProvider10)
		bind() from provider(AppCoreModuleKodeinProvider11)
		// Provider13 looks up QuotationReceiptUrlGenerator, so every order detail mapper built
		// through this container receives its own fresh generator from Provider12.
		bind<QuotationReceiptUrlGenerator>() with provider(AppCoreModuleKodeinProvider12)
		bind() from provider(AppCoreModuleKodeinProvider13)
		bind() from provider(AppCoreModuleKodeinProvider14)
	}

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
}
