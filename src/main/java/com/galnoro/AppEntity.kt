/*
 * The entities the app can be built for; Env picks the one named in its build string.
 */
package com.galnoro

enum class AppEntity {
    GALNORO
}
