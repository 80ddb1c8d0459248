/*
 * Validates chat room text messages against a blocked list taken from remote config.
 */
package co.galnoro.core.store.chatroom.validator

import co.galnoro.core.domain.config.FwRemoteConfig

/**
 * The blocked list is read once, at construction, so later config changes miss existing instances.
 */
class ChatRoomTextMessageValidatorImpl(remoteConfig: FwRemoteConfig) :
    ChatRoomTextMessageValidator {

    // Blocked words followed by blocked contact patterns, both from remote config
    private val BLOCKED_WORDS =
        remoteConfig.getBlockedWords() + remoteConfig.getBlockedContactPatterns()


}
