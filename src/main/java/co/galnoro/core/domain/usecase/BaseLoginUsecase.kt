/*
 * Runs a login flow. A subclass supplies validateCredential, and the authorization code in its
 * result is exchanged through authApi for a token, using the client settings from appConfigs. The
 * token is saved to userPreference before the user profile is fetched from userApi. A profile with
 * a non-blank ban time causes a logout and a FwUserBannedException. Otherwise the profile, when
 * present, is saved too. The caller gets the validation result passed through
 * validateCredentialResponseMapper.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.AppConfigs
import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.RequestTokenQueryEntity
import co.galnoro.core.data.model.ValidateCredentialResponseEntity
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.preference.applyProfile
import co.galnoro.core.data.preference.applyToken
import co.galnoro.core.data.preference.logout
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapper
import co.galnoro.core.error.FwUserBannedException

abstract class BaseLoginUsecase : UseCase<@JvmSuppressWildcards Any?, @JvmSuppressWildcards Any?>() {

    protected abstract val authApi: @JvmSuppressWildcards AuthApi

    protected abstract val appConfigs: @JvmSuppressWildcards AppConfigs

    protected abstract val userApi: @JvmSuppressWildcards UserApi

    protected abstract val validateCredentialResponseMapper: @JvmSuppressWildcards ValidateCredentialResponseMapper

    protected abstract val userPreference: @JvmSuppressWildcards UserPreference

    /**
     * Implemented by subclasses to check the given input; the authorizationCode in its result
     * starts the token exchange in execute, and a null code is sent as an empty string.
     */
    abstract suspend fun validateCredential(input: @JvmSuppressWildcards Any?): @JvmSuppressWildcards ValidateCredentialResponseEntity

    public override suspend fun execute(input: @JvmSuppressWildcards Any?): @JvmSuppressWildcards Any? {
        val validateCredentialEntity: ValidateCredentialResponseEntity = validateCredential(input)
        val tokenQueryEntity = RequestTokenQueryEntity(
            code = validateCredentialEntity.authorizationCode ?: "",
            galnoroAuthCallbackUrl = appConfigs.getGalnoroAuthCallbackUrl(),
            galnoroClientId = appConfigs.getGalnoroClientId(),
            galnoroClientSecret = appConfigs.getGalnoroClientSecret(),
        )
        val loginToken = authApi.requestToken(tokenQueryEntity)
        userPreference.applyToken(loginToken)

        //check banned user

        //get user detail here
        val userProfile = userApi.getUserProfileGateway().data?.user
        // A blank ban value such as "" or "  " becomes null here, so it counts as not banned.
        val bannedAt = userProfile?.bannedAt?.takeIf {
            it.isNotBlank()
        }
        if (bannedAt != null) {
            //this user was banned
            userPreference.logout()
            throw FwUserBannedException(userProfile?.accountStatusNote ?: "")
        } else {
            //not banned, login
            if (userProfile != null) {
                userPreference.applyProfile(userProfile)
            }
        }

        return validateCredentialResponseMapper(validateCredentialEntity)

    }
}
