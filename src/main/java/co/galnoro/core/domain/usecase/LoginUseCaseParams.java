package co.galnoro.core.domain.usecase;

/**
 * The email and password to log in with.
 */
public record LoginUseCaseParams(String email, String password) {
}
