/*
 * Copies a credential validation response into the domain model field by field.
 */
package co.galnoro.core.domain.mapper

import co.galnoro.core.data.model.ValidateCredentialResponseEntity
import co.galnoro.core.domain.model.ValidateCredentialModel

class ValidateCredentialResponseMapperImpl: ValidateCredentialResponseMapper {
    override fun invoke(entity: ValidateCredentialResponseEntity): ValidateCredentialModel {
        return ValidateCredentialModel(
            id = entity.id,
            authorizationCode = entity.authorizationCode,
            userId = entity.userId,
            isSignup = entity.isSignup ?: false,
            expiredAt = entity.expiredAt
        )
    }
}
