/*
 * Extension that gives an in-progress connection time to finish, then connects and suspends on the
 * returned job if the state is closed.
 */
package co.galnoro.core.sendbird

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

// Waits while a connection attempt is still in progress, then connects if the connection is closed.
suspend fun FwSendBird.guaranteeConnect(userId: String, accessToken: String) = coroutineScope {
    // Counting from 3 down past 0 allows at most four one-second polls.
    var i = 3
    while (i >= 0 && this@guaranteeConnect.connectionState == FwSendBirdConnectionState.CONNECTING) {
        i--
        delay(1000)
    }

    // A state still CONNECTING after the polls gets no connect call.
    if (this@guaranteeConnect.connectionState == FwSendBirdConnectionState.CLOSED) {
        val job = this@guaranteeConnect.connect(userId, accessToken)
        job.suspend()
    }
}
