package co.galnoro.core.domain.usecase;

/**
 * The authorization code to log in with.
 */
public record LoginByAuthorizationCodeUseCaseParams(String authorizationCode) {
}
