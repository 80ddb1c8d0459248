/*
 * Declares no members, so it serves purely as a type to implement.
 */
package co.galnoro.core.store.chatroom;

public interface ChatRoomItemMapper {
}
