/*
 * Lists the restriction kinds, each with the string value it is stored under, and can look a kind
 * back up from that string.
 */
package com.sendbird.android

/**
 * Enumerates available types of restriction.
 *
 * @property value Value of Type.
 */
public enum class RestrictionType(public val value: String) {
    /** A mute restriction. */
    MUTED("muted"),

    /** A ban restriction. */
    BANNED("banned");

    public companion object {
        /**
         * Searches the values linearly for an exact, case-sensitive match and returns null for any
         * unknown string.
         */
        @JvmStatic
        @InternalSendBirdApi
        public fun from(value: String): RestrictionType? = values().find { it.value == value }
    }
}
