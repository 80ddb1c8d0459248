/*
 * Builds the login store from a single dependency resolved from Kodein.
 */
package co.galnoro.core.di

import co.galnoro.core.store.login.LoginStore

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

/**
 * Provides a [LoginStore] backed by the login use case.
 */
internal object LoginStoreProvider : (NoArgBindingKodein<*>) -> LoginStore {
    /**
     * The dependency's type comes from the constructor parameter; a missing binding stops
     * construction here.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): LoginStore =
        LoginStore(kodein.instance())
}
