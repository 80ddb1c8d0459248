/*
 * Empty interface whose implementations need supply nothing, since it only marks a type.
 */
package co.galnoro.core.store.chatroom.validator;

public interface ChatRoomTextMessageValidator {
}
