/*
 * Looks up a string resource by its name in the app package and fills in any given arguments as
 * format values.
 */
package co.galnoro.core.lokalise

import co.galnoro.core.AndroidAppContext

fun String.lokalise(vararg args: String): String {
    val app = AndroidAppContext.app
    val identifier = app.resources.getIdentifier(this, "string", app.packageName)
    return if (args.isEmpty()) {
        AndroidAppContext.app.resources.getString(identifier)
    } else {
        AndroidAppContext.app.resources.getString(identifier, *args)
    }
}
