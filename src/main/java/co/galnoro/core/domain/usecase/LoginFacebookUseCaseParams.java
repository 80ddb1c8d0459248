package co.galnoro.core.domain.usecase;

/**
 * The Facebook access token to log in with.
 */
public record LoginFacebookUseCaseParams(String accessToken) {
}
