/*
 * Runs a foreground service that holds an ongoing notification while a call-like session is
 * active, and on Android 11 and later declares it as microphone use. The companion helpers start
 * or stop it by sending intents with an action string, and onStartCommand routes on that action.
 * The companion flag isServiceRunning is shared by the helpers and the service, and it stops a
 * helper from sending a duplicate start or stop. When the app's task is removed, the service
 * destroys the Flutter engine that AudioServicePlugin returns, then stops itself.
 */
package com.galnoro.app.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.galnoro.app.MainActivity
import com.galnoro.app.R
import com.ryanheise.audioservice.AudioServicePlugin

class AgoraForegroundService : Service() {

    companion object {
        /**
         * Exposed as a plain static field so Java code can read it directly.
         */
        @JvmField
        var isServiceRunning = false

        /**
         * Does nothing while the flag is set; if startService throws, the stack trace is printed
         * and the flag stays false.
         */
        fun startAgoraService(context: Context, title: String) {
            if (!isServiceRunning) {
                try {
                    val serviceIntent = Intent(context, AgoraForegroundService::class.java)
                    serviceIntent.action = "ACTION_START_FOREGROUND_SERVICE"
                    serviceIntent.putExtras(Bundle())
                    serviceIntent.putExtra("title", title)
                    context.startService(serviceIntent)
                    // The flag is set as soon as startService returns. The stop helper and the
                    // service's own stop reset it.
                    isServiceRunning = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * The stop intent reaches onStartCommand and goes down its non-start path.
         */
        fun stopAgoraService(context: Context) {
            if (isServiceRunning) {
                try {
                    val serviceIntent = Intent(context, AgoraForegroundService::class.java)
                    serviceIntent.action = "ACTION_STOP_FOREGROUND_SERVICE"
                    context.startService(serviceIntent)
                    isServiceRunning = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    val binder by lazy {
        Binder()
    }

    /**
     * START_STICKY lets the system recreate the service; a recreated service can receive a null
     * intent, which falls through to the stop path below.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "ACTION_START_FOREGROUND_SERVICE") {
            val title = intent.getStringExtra("title")
            // A missing title becomes an empty string.
            startForegroundService(title ?: "")
            return START_STICKY
        }
        // Any other action (or a null intent) stops the service
        stopForegroundService()
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // The engine is destroyed before the service stops.
        destroyFlutterEngine()
        stopForegroundService()
        super.onTaskRemoved(rootIntent)
    }

    override fun onBind(intent: Intent): IBinder {
        return binder;
    }

    fun startForegroundService(title: String) {
        val notification: Notification =
            NotificationCompat.Builder(
                applicationContext,
                getString(R.string.agora_foreground_notification_channel)
            )
                .setSmallIcon(android.R.drawable.ic_menu_call)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setContentTitle(title)
                .setContentIntent(getContentIntent())
                .setAutoCancel(false)
                .build()

        // API 30 (R) and above get the microphone foreground type; older releases use the
        // two-argument overload. Both branches use the same notification id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startForeground(
                3116,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            )
        } else {
            startForeground(3116, notification)
        }
    }

    fun getContentIntent(): PendingIntent {
        val contentIntent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP clears any activities above an existing MainActivity instead of stacking a new
        // one.
        contentIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        return PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun stopForegroundService() {
        // Passing true removes the notification before stopSelf ends the service.
        stopForeground(true)
        stopSelf()
        isServiceRunning = false
    }

    fun destroyFlutterEngine() {
        val flutterEngine = AudioServicePlugin.getFlutterEngine(applicationContext)
        flutterEngine.destroy()
    }
}
