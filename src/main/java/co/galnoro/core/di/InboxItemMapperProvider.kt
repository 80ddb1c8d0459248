/*
 * Produces an InboxItemMapperImpl that receives the UserPreference from the Kodein binding
 * context, building a new mapper on each invoke.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.store.inbox.InboxItemMapperImpl

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

@Suppress("FunctionName")
internal object InboxItemMapperProvider : Function1<NoArgBindingKodein<*>, InboxItemMapperImpl> {
    override operator fun invoke(provider: NoArgBindingKodein<*>): InboxItemMapperImpl = with(provider) {
        InboxItemMapperImpl(
            instance<UserPreference>()
        )
    }
}
