package co.galnoro.core.domain.usecase;

/**
 * The message text, whether it is new, and the id of the saved message it updates (null when new).
 */
public record UpdateSavedMessageUsecaseParams(String message, boolean isNew, String messageId) {
}
