package co.galnoro.core.domain.usecase;

/**
 * The user and the chat peer whose stored draft message is removed.
 */
public record RemoveUserInputChatMessageUsecaseParams(String username, String peerUserSlug) {
}
