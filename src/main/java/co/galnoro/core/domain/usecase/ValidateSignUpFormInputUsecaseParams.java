package co.galnoro.core.domain.usecase;

/**
 * The sign-up form fields sent for validation; a null field fails before any request.
 */
public record ValidateSignUpFormInputUsecaseParams(
    String username, String firstName, String lastName, String password, String confirmPassword
) {
}
