package co.galnoro.core.domain.usecase;

/**
 * The Google ID token (named accessToken) to log in with.
 */
public record LoginGoogleUseCaseParams(String accessToken) {
}
