package co.galnoro.core.domain.usecase;

/**
 * The chat room whose stored draft message is loaded.
 */
public record GetUserInputChatMessageParams(String roomId) {
}
