/*
 * Inbox status filters; lowerCase turns SELLER into "seller".
 */
package co.galnoro.core.store.inbox

enum class StatusFilter{
    ACTIVE,SELLER, BUYER;

    /**
     * Name in lower case
     */
    val lowerCase: String
        get() = name.lowercase()
}
