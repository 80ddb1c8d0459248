/*
 * Registers the shared domain use cases and the credential-response mapper in one named Kodein
 * module. Each type is bound with a provider object from this package. A provider binding builds a
 * new instance every time the type is retrieved. Each provider then looks up its own dependencies,
 * such as the API clients, UserPreference and AppConfigs, from the container at that moment. So
 * they are resolved at retrieval, not when the module is built.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.di.FwModule
import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapper
import co.galnoro.core.domain.usecase.CheckUserBannedStatusUsecase
import co.galnoro.core.domain.usecase.CreateOrderUsecase
import co.galnoro.core.domain.usecase.GetResetPasswordNecessaryFieldsUsecase
import co.galnoro.core.domain.usecase.LoginUseCase
import co.galnoro.core.domain.usecase.RefreshTokenUsecase
import co.galnoro.core.domain.usecase.RequestPhoneNumberOTPUsecase
import co.galnoro.core.domain.usecase.SearchLocalServedOrderUsecase
import co.galnoro.core.domain.usecase.UpdateUserLastOnlineUseCase
import co.galnoro.core.domain.usecase.UpdateUserProfileUseCase
import co.galnoro.core.domain.usecase.UploadFileUseCase
import co.galnoro.core.domain.usecase.VerifyPhoneNumberOTPUsecase
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.provider

object CommonCoreDomainModule : FwModule {
    /**
     * Each type is bound only once here, because Kodein refuses a second binding for the same type
     * in one container unless overriding is allowed.
     */
    override fun get(): Kodein.Module = Kodein.Module("commonCoreDomainModule") {
        bind<RequestPhoneNumberOTPUsecase>() with provider(RequestPhoneNumberOTPUsecaseProvider)
        bind<VerifyPhoneNumberOTPUsecase>() with provider(VerifyPhoneNumberOTPUsecaseProvider)
        bind<RefreshTokenUsecase>() with provider(RefreshTokenUsecaseProvider)
        bind<UpdateUserProfileUseCase>() with provider(UpdateUserProfileUseCaseProvider)
        bind<SearchLocalServedOrderUsecase>() with provider(SearchLocalServedOrderUsecaseProvider)
        bind<CheckUserBannedStatusUsecase>() with provider(CheckUserBannedStatusUsecaseProvider)
        bind<LoginUseCase>() with provider(LoginUseCaseProvider)
        bind<UploadFileUseCase>() with provider(UploadFileUseCaseProvider)
        // This is keyed by the interface, so consumers such as the login use case must ask for
        // ValidateCredentialResponseMapper, not the implementation class.
        bind<ValidateCredentialResponseMapper>() with provider(ValidateCredentialResponseMapperImplProvider)
        bind<CreateOrderUsecase>() with provider(CreateOrderUsecaseProvider)
        bind<GetResetPasswordNecessaryFieldsUsecase>() with provider(
            GetResetPasswordNecessaryFieldsUsecaseProvider
        )
        bind<UpdateUserLastOnlineUseCase>() with provider(UpdateUserLastOnlineUseCaseProvider)
    }
}
