/*
 * Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessaging (firebase-messaging needs
 * firebase-common, whose androidx.datastore dependency is not served). The token is made here, once
 * per app: its sender id and a random instance id. With no sender id the fetch fails as it does on a
 * device that cannot register.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import java.io.IOException
import java.util.UUID

class FirebaseMessaging internal constructor(private val app: FirebaseApp) {
    private val instanceId = UUID.randomUUID().toString().replace("-", "")

    val token: Task<String>
        get() {
            val senderId = app.options.gcmSenderId
            if (senderId.isNullOrEmpty()) return Task.forException(IOException("SERVICE_NOT_AVAILABLE"))
            return Task.forResult("$instanceId:$senderId")
        }
}
