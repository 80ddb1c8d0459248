/*
 * Converts a credential-validation response entity into the domain model used for validation
 * results.
 */
package co.galnoro.core.domain.mapper;

import co.galnoro.core.data.model.ValidateCredentialResponseEntity;
import co.galnoro.core.domain.model.ValidateCredentialModel;

public interface ValidateCredentialResponseMapper {
    ValidateCredentialModel invoke(ValidateCredentialResponseEntity validateCredentialResponseEntity);
}
