/*
 * Holds the Application, set once by MainApplication, for core code that needs Android resources
 * or preferences.
 */
package co.galnoro.core

import android.app.Application

object AndroidAppContext {
    lateinit var app: Application
}
