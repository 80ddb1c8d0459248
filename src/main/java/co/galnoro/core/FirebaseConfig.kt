/*
 * Carries Firebase settings; private fields still take part in equals, hashCode, copy and
 * toString.
 */
package co.galnoro.core

data class FirebaseConfig(
    val databaseUrl: String,
    val apiKey: String,
    val projectId: String,
    val appId: String,
    private val packageName: String,
    val senderId: String,
    private val clientId: String,
    private val storageBucket: String = ""
)
