/*
 * Implements ChatRoomQuickActionsMapper with no members beyond a companion object.
 */
package co.galnoro.core.store.chatroom

class ChatRoomQuickActionsMapperImpl : ChatRoomQuickActionsMapper {

    companion object
}
