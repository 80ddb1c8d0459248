/*
 * Stand-in shim for Kodein 6.5.5, whose ClassTypeToken class is internal: this public function of
 * the same name returns the same type token through the public TT(Class), so the project's
 * ClassTypeToken(X::class.java) lookups compile as written.
 */
package org.kodein.di

fun <T : Any> ClassTypeToken(type: Class<T>): TypeToken<T> = TT(type)
