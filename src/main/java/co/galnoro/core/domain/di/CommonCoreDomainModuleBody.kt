/*
 * Registers the domain layer's use cases, mappers, validators and feature and remote config
 * objects in a Kodein container. A caller hands this object a Kodein.Builder, and each binding is
 * recorded there. Nothing is built at that point: a provider lambda runs only when a consumer asks
 * the finished container for its type. Every binding here uses provider, so each request builds a
 * new object and resolves that object's constructor dependencies again from the same container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.config.FwFeatureConfig
import co.galnoro.core.domain.config.FwFeatureConfigImpl
import co.galnoro.core.domain.config.FwRemoteConfig
import co.galnoro.core.domain.config.FwRemoteConfigImpl
import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapper
import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapperImpl
import co.galnoro.core.domain.usecase.AcceptUserPoliciesUseCase
import co.galnoro.core.domain.usecase.AddSavedMessageUsecase
import co.galnoro.core.domain.usecase.CheckSavedUserInputChatMessageUsecase
import co.galnoro.core.domain.usecase.CheckUserBannedStatusUsecase
import co.galnoro.core.domain.usecase.CreateOrderUsecase
import co.galnoro.core.domain.usecase.DeleteSavedMessageUsecase
import co.galnoro.core.domain.usecase.GetAppConfigUseCase
import co.galnoro.core.domain.usecase.GetBuyerReferralUsecase
import co.galnoro.core.domain.usecase.GetResetPasswordNecessaryFieldsUsecase
import co.galnoro.core.domain.usecase.GetSavedMessagesCollectionsUsecase
import co.galnoro.core.domain.usecase.GetTermsAndConditionUseCase
import co.galnoro.core.domain.usecase.GetUserAvailablePurchaseOrderUsecase
import co.galnoro.core.domain.usecase.GetUserCountryUsecase
import co.galnoro.core.domain.usecase.GetUserProfileUseCase
import co.galnoro.core.domain.usecase.IsLoggedInUseCase
import co.galnoro.core.domain.usecase.LoginAppleIDUseCase
import co.galnoro.core.domain.usecase.LoginByAuthorizationCodeUseCase
import co.galnoro.core.domain.usecase.LoginFacebookUseCase
import co.galnoro.core.domain.usecase.LoginGoogleUseCase
import co.galnoro.core.domain.usecase.LoginUseCase
import co.galnoro.core.domain.usecase.LogoutUseCase
import co.galnoro.core.domain.usecase.RefreshTokenUsecase
import co.galnoro.core.domain.usecase.RegisterUsecase
import co.galnoro.core.domain.usecase.RequestPhoneNumberOTPUsecase
import co.galnoro.core.domain.usecase.RequestVerificationCodeUsecase
import co.galnoro.core.domain.usecase.ResetPasswordUsecase
import co.galnoro.core.domain.usecase.SearchLocalServedOrderUsecase
import co.galnoro.core.domain.usecase.UpdateSavedMessageUsecase
import co.galnoro.core.domain.usecase.UpdateSendbirdTokenUsecase
import co.galnoro.core.domain.usecase.UpdateUserLastOnlineUseCase
import co.galnoro.core.domain.usecase.UpdateUserProfileUseCase
import co.galnoro.core.domain.usecase.UploadFileUseCase
import co.galnoro.core.domain.usecase.ValidateSignUpFormInputUsecase
import co.galnoro.core.domain.usecase.VerifyPhoneNumberOTPUsecase
import co.galnoro.core.validator.CommonRequireFieldValidator
import co.galnoro.core.validator.CommonRequireFieldValidatorImpl
import co.galnoro.core.validator.ConfirmPasswordValidator
import co.galnoro.core.validator.ConfirmPasswordValidatorImpl
import co.galnoro.core.validator.EmailValidator
import co.galnoro.core.validator.EmailValidatorImpl
import co.galnoro.core.validator.PasswordValidator
import co.galnoro.core.validator.PasswordValidatorImpl
import co.galnoro.core.validator.PhoneNumberValidator
import co.galnoro.core.validator.PhoneNumberValidatorImpl
import co.galnoro.core.validator.UploadFileValidator
import co.galnoro.core.validator.UploadFileValidatorImpl
import co.galnoro.core.validator.UsernameValidator
import co.galnoro.core.validator.UsernameValidatorImpl
import co.galnoro.core.validator.VerificationCodeValidator
import co.galnoro.core.validator.VerificationCodeValidatorImpl

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider

/**
 * Because this object implements the function type (Kodein.Builder) -> Unit, it can be passed
 * anywhere that builder lambda is expected, such as a module's init block, and it keeps no state
 * between calls.
 */
internal object CommonCoreDomainModuleBody : (Kodein.Builder) -> Unit {
    /**
     * Each call adds the full set of bindings to the given builder. In Kodein, binding the same
     * type twice in one container fails unless overriding is allowed, so this should run at most
     * once per builder.
     */
    override operator fun invoke(builder: Kodein.Builder) {
        // with(builder) makes each bind call target the supplied builder, so all these bindings
        // end up in the container that builder produces.
        with(builder) {
            // The binding key is the interface, so consumers must ask for
            // ValidateCredentialResponseMapper. A request for ValidateCredentialResponseMapperImpl
            // itself finds no binding.
            bind<ValidateCredentialResponseMapper>() with provider { ValidateCredentialResponseMapperImpl() }
            // The untyped bind() takes its key from the lambda's return type, so each use case is
            // registered under its own concrete class. Each instance() infers its type from the
            // matching constructor parameter and is looked up when the provider runs, not when it
            // is registered.
            bind() from provider { LoginUseCase(instance(), instance(), instance()) }
            bind() from provider { LoginByAuthorizationCodeUseCase(instance(), instance(), instance()) }
            bind() from provider { LoginFacebookUseCase(instance(), instance(), instance()) }
            bind() from provider { LoginGoogleUseCase(instance(), instance(), instance()) }
            bind() from provider { LoginAppleIDUseCase(instance(), instance(), instance()) }
            // Since dependencies are resolved at retrieval time, the order of these lines does not
            // matter. A use case can rely on a validator bound further down, or on a type bound
            // elsewhere in the container, as long as that binding exists before the use case is
            // first requested.
            bind() from provider { IsLoggedInUseCase(instance(), instance()) }
            bind() from provider { LogoutUseCase(instance(), instance(), instance()) }
            bind() from provider { GetUserProfileUseCase(instance()) }
            bind() from provider { CheckUserBannedStatusUsecase(instance(), instance()) }
            bind() from provider { UpdateUserProfileUseCase(instance()) }
            bind() from provider { UploadFileUseCase(instance(), instance()) }
            bind() from provider { RefreshTokenUsecase(instance(), instance(), instance()) }
            bind() from provider { UpdateUserLastOnlineUseCase(instance(), instance()) }
            bind() from provider { CreateOrderUsecase(instance()) }
            bind() from provider { SearchLocalServedOrderUsecase(instance()) }
            bind() from provider { VerifyPhoneNumberOTPUsecase(instance()) }
            bind() from provider { RequestPhoneNumberOTPUsecase(instance()) }
            bind() from provider { GetResetPasswordNecessaryFieldsUsecase(instance(), instance(), instance()) }
            // With six constructor dependencies, each retrieval of RegisterUsecase resolves six
            // instances. Any of those that are provider-bound are themselves new objects, so two
            // retrievals produce two separate dependency graphs.
            bind() from provider { RegisterUsecase(instance(), instance(), instance(), instance(), instance(), instance()) }
            bind() from provider { RequestVerificationCodeUsecase(instance()) }
            // If two constructor parameters share a type, both instance() calls resolve to that
            // one binding, each getting its own new object when the binding is a provider.
            bind() from provider { ResetPasswordUsecase(instance(), instance(), instance(), instance(), instance()) }
            bind() from provider { GetUserCountryUsecase(instance(), instance()) }
            bind() from provider { ValidateSignUpFormInputUsecase(instance()) }
            bind() from provider { UpdateSendbirdTokenUsecase(instance(), instance()) }
            bind() from provider { GetAppConfigUseCase(instance(), instance()) }
            bind() from provider { GetSavedMessagesCollectionsUsecase(instance()) }
            bind() from provider { AddSavedMessageUsecase(instance()) }
            bind() from provider { UpdateSavedMessageUsecase(instance()) }
            bind() from provider { DeleteSavedMessageUsecase(instance()) }
            bind() from provider { GetBuyerReferralUsecase(instance()) }
            bind() from provider { GetUserAvailablePurchaseOrderUsecase(instance(), instance()) }
            bind() from provider { GetTermsAndConditionUseCase(instance()) }
            bind() from provider { AcceptUserPoliciesUseCase(instance()) }
            // The multi-line form is the same kind of binding as the lines above: two dependencies
            // are resolved positionally by parameter type.
            bind() from provider {
                CheckSavedUserInputChatMessageUsecase(
                    instance(),
                    instance()
                )
            }
            // Validators are bound under their interfaces, so consumers depend on the abstraction.
            // Because these are providers rather than singletons, two use cases that both need,
            // for example, an EmailValidator each receive a separate EmailValidatorImpl.
            bind<UploadFileValidator>() with provider { UploadFileValidatorImpl() }
            bind<PhoneNumberValidator>() with provider { PhoneNumberValidatorImpl() }
            bind<UsernameValidator>() with provider { UsernameValidatorImpl() }
            bind<EmailValidator>() with provider { EmailValidatorImpl() }
            bind<PasswordValidator>() with provider { PasswordValidatorImpl() }
            bind<VerificationCodeValidator>() with provider { VerificationCodeValidatorImpl() }
            bind<ConfirmPasswordValidator>() with provider { ConfirmPasswordValidatorImpl() }
            bind<CommonRequireFieldValidator>() with provider { CommonRequireFieldValidatorImpl() }
            // FwFeatureConfigImpl is built anew on every request, so any state it holds is not
            // shared between the objects that receive it.
            bind<FwFeatureConfig>() with provider { FwFeatureConfigImpl() }
            // FwRemoteConfig follows the same rule: each request gets a fresh FwRemoteConfigImpl,
            // and nothing is cached in the container.
            bind<FwRemoteConfig>() with provider { FwRemoteConfigImpl() }
        }
    }
}
