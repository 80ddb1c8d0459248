/*
 * Lets a Kodein builder import the module from an FwModule, with its bindings allowed to override
 * earlier ones.
 */
package co.galnoro.core.di

import org.kodein.di.Kodein

fun Kodein.Builder.import_(module: FwModule) {
    import(module.get(), true)
}
