/*
 * Exposes one shared coroutine dispatcher. It is set to Dispatchers.getMain() when the class loads
 * and returned unchanged by the getter.
 */
@file:JvmName("ApplicationDispatcherKt")
package co.galnoro.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@get:JvmName("applicationDispatcher")
val applicationDispatcher: CoroutineDispatcher = Dispatchers.Main

fun getApplicationDispatcher(): CoroutineDispatcher = applicationDispatcher
