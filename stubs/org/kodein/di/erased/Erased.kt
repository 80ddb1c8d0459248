/*
 * Stand-in for kodein-di-erased-jvm, which is served at no 6.x version: bind, instance and
 * provider of package org.kodein.di.erased, built on kodein-di-core's erased<T>() type tokens,
 * so a binding is found by its raw class (function types by their FunctionN class).
 */
package org.kodein.di.erased

import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.Provider
import org.kodein.di.erased

inline fun <reified T : Any> Kodein.Builder.bind(tag: Any? = null, overrides: Boolean? = null): Kodein.Builder.TypeBinder<T> =
    Bind(erased<T>(), tag, overrides)

fun Kodein.Builder.bind(tag: Any? = null, overrides: Boolean? = null): Kodein.Builder.DirectBinder =
    Bind(tag, overrides)

inline fun <C, reified T : Any> Kodein.BindBuilder.WithContext<C>.provider(noinline creator: NoArgBindingKodein<C>.() -> T): Provider<C, T> =
    Provider(contextType, erased<T>(), creator)

inline fun <reified T : Any> DKodeinAware.instance(tag: Any? = null): T =
    dkodein.Instance(erased<T>(), tag)
