/*
 * Stand-in for Firebase's com.google.firebase.FirebaseApp. firebase-common 23.0.0 is served, but it
 * needs androidx.datastore:datastore-core-jvm, which is not. Named apps live in the process; a new
 * Application (a new process under Robolectric) starts with none. get(FirebaseMessaging) gives the
 * app's messaging component.
 */
package com.google.firebase

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseApp private constructor(val applicationContext: Context, val name: String, val options: FirebaseOptions) {
    private val messaging by lazy { FirebaseMessaging(this) }

    fun <T> get(type: Class<T>): T = type.cast(messaging)

    companion object {
        private val apps = LinkedHashMap<String, FirebaseApp>()

        @JvmStatic
        fun initializeApp(context: Context, options: FirebaseOptions, name: String): FirebaseApp = synchronized(apps) {
            if (apps.values.any { it.applicationContext !== context.applicationContext }) apps.clear()
            check(name !in apps) { "FirebaseApp name $name already exists!" }
            FirebaseApp(context.applicationContext, name, options).also { apps[name] = it }
        }

        @JvmStatic
        fun getInstance(name: String): FirebaseApp = synchronized(apps) {
            apps[name] ?: throw IllegalStateException(
                "FirebaseApp with name $name doesn't exist. Available app names: ${apps.keys.joinToString()}"
            )
        }
    }
}
