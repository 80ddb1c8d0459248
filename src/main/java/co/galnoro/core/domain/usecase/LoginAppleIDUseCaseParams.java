package co.galnoro.core.domain.usecase;

/**
 * The Apple ID token to log in with.
 */
public record LoginAppleIDUseCaseParams(String accessToken) {
}
