/*
 * Declares an empty public abstract class with no members of its own.
 */
package co.galnoro.core.data.local.model

public abstract class UserInputChatMessageDataEntityExternalSyntheticBackport0 {
}
