/*
 * Registers the shared domain use cases, validators and feature and remote configs in one Kodein
 * module. Each type is bound with a provider object from this package. A provider binding builds a
 * new instance every time the type is retrieved. Each provider then looks up its own dependencies,
 * such as the API clients, UserPreference and AppConfigs, from the container at that moment. So
 * they are resolved at retrieval, not when the module is built.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.di.FwModule
import co.galnoro.core.domain.config.FwFeatureConfig
import co.galnoro.core.domain.config.FwRemoteConfig
import co.galnoro.core.domain.usecase.AcceptUserPoliciesUseCase
import co.galnoro.core.domain.usecase.CheckSavedUserInputChatMessageUsecase
import co.galnoro.core.domain.usecase.CheckUserBannedStatusUsecase
import co.galnoro.core.domain.usecase.GetAppConfigUseCase
import co.galnoro.core.domain.usecase.GetBuyerReferralUsecase
import co.galnoro.core.domain.usecase.GetSavedMessagesCollectionsUsecase
import co.galnoro.core.domain.usecase.GetTermsAndConditionUseCase
import co.galnoro.core.domain.usecase.GetUserCountryUsecase
import co.galnoro.core.domain.usecase.GetUserProfileUseCase
import co.galnoro.core.domain.usecase.IsLoggedInUseCase
import co.galnoro.core.domain.usecase.LogoutUseCase
import co.galnoro.core.domain.usecase.RefreshTokenUsecase
import co.galnoro.core.domain.usecase.SearchLocalServedOrderUsecase
import co.galnoro.core.domain.usecase.UpdateSendbirdTokenUsecase
import co.galnoro.core.domain.usecase.UpdateUserLastOnlineUseCase
import co.galnoro.core.domain.usecase.UploadFileUseCase
import co.galnoro.core.validator.CommonRequireFieldValidator
import co.galnoro.core.validator.ConfirmPasswordValidator
import co.galnoro.core.validator.EmailValidator
import co.galnoro.core.validator.PhoneNumberValidator
import co.galnoro.core.validator.UploadFileValidator
import co.galnoro.core.validator.UsernameValidator
import co.galnoro.core.validator.VerificationCodeValidator
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.provider

object CommonCoreDomainModule : FwModule {
    /**
     * Each type is bound only once here, because Kodein refuses a second binding for the same type
     * in one container unless overriding is allowed.
     */
    override fun get(): Kodein.Module = Kodein.Module("commonCoreDomainModule") {
        bind<RefreshTokenUsecase>() with provider(RefreshTokenUsecaseProvider)
        bind<SearchLocalServedOrderUsecase>() with provider(SearchLocalServedOrderUsecaseProvider)
        bind<CheckUserBannedStatusUsecase>() with provider(CheckUserBannedStatusUsecaseProvider)
        bind<UploadFileUseCase>() with provider(UploadFileUseCaseProvider)
        bind<UpdateUserLastOnlineUseCase>() with provider(UpdateUserLastOnlineUseCaseProvider)
        bind<LogoutUseCase>() with provider(LogoutUseCaseProvider)
        bind<GetUserProfileUseCase>() with provider(GetUserProfileUseCaseProvider)
        bind<GetAppConfigUseCase>() with provider(GetAppConfigUseCaseProvider)
        bind<GetTermsAndConditionUseCase>() with provider(GetTermsAndConditionUseCaseProvider)
        bind<AcceptUserPoliciesUseCase>() with provider(AcceptUserPoliciesUseCaseProvider)
        bind<CheckSavedUserInputChatMessageUsecase>() with provider(CheckSavedUserInputChatMessageUsecaseProvider)
        bind<UpdateSendbirdTokenUsecase>() with provider(UpdateSendbirdTokenUsecaseProvider)
        bind<GetBuyerReferralUsecase>() with provider(GetBuyerReferralUsecaseProvider)
        bind<IsLoggedInUseCase>() with provider(IsLoggedInUseCaseProvider)
        bind<GetUserCountryUsecase>() with provider(GetUserCountryUsecaseProvider)
        bind<GetSavedMessagesCollectionsUsecase>() with provider(GetSavedMessagesCollectionsUsecaseProvider)
        // Validators and configs are keyed by their interfaces, so consumers must ask for those.
        bind<UploadFileValidator>() with provider(UploadFileValidatorImplProvider)
        bind<PhoneNumberValidator>() with provider(PhoneNumberValidatorImplProvider)
        bind<UsernameValidator>() with provider(UsernameValidatorImplProvider)
        bind<EmailValidator>() with provider(EmailValidatorImplProvider)
        bind<VerificationCodeValidator>() with provider(VerificationCodeValidatorImplProvider)
        bind<ConfirmPasswordValidator>() with provider(ConfirmPasswordValidatorImplProvider)
        bind<CommonRequireFieldValidator>() with provider(CommonRequireFieldValidatorImplProvider)
        bind<FwFeatureConfig>() with provider(FwFeatureConfigImplProvider)
        bind<FwRemoteConfig>() with provider(FwRemoteConfigImplProvider)
    }
}
