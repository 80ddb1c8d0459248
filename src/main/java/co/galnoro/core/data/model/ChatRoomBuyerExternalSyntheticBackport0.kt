/*
 * Declares an empty abstract class with no members, state or behavior.
 */
package co.galnoro.core.data.model

abstract class ChatRoomBuyerExternalSyntheticBackport0
