package co.galnoro.core.domain.usecase;

/**
 * The text of the new saved message.
 */
public record AddSavedMessageUsecaseParams(String text) {
}
