/*
 * Holds a mutable list of actions that starts empty; getActions returns that same list, so any
 * change made through it is seen by every holder.
 */
package co.galnoro.core.flutterchannel

import kotlin.reflect.KClass

class FlutterStoreActionBuilder {
    val actions = mutableListOf<Pair<KClass<*>, (String) -> Any>>()

    inline fun <reified T : Any> action(noinline creator: (String) -> T) {
        actions.add(T::class to creator)
    }
}
