/*
 * Exposes configuration values as properties of ConfigurationPreference, each read and written
 * through a SettingListObjectDelegate over the one shared Settings instance. The list serializer
 * given to each delegate fixes that property's element type as the Number, Text or ValueList
 * variant of ConfigValue.
 */
package co.galnoro.core.data.preference

import co.galnoro.core.settings.SettingListObjectDelegate
import co.galnoro.core.settings.Settings
import kotlinx.serialization.builtins.ListSerializer

class ConfigurationPreferenceImpl(settings: Settings) : ConfigurationPreference {
    override var minimumQuotationPrice by SettingListObjectDelegate(
        settings, ListSerializer(ConfigValue.Number.serializer())
    )
    override var blockedWords by SettingListObjectDelegate(
        settings, ListSerializer(ConfigValue.ValueList.serializer())
    )
    override var blockedContactPatterns by SettingListObjectDelegate(
        settings, ListSerializer(ConfigValue.ValueList.serializer())
    )
    override var solutionLeadIds by SettingListObjectDelegate(
        settings, ListSerializer(ConfigValue.ValueList.serializer())
    )
    override var initialNotificationWorkerTimes by SettingListObjectDelegate(
        settings, ListSerializer(ConfigValue.Text.serializer())
    )
    override var notificationWorkerOffsets by SettingListObjectDelegate(
        settings, ListSerializer(ConfigValue.Number.serializer())
    )
    /**
     * Only this property passes an explicit storage key, so its list is stored under that fixed
     * name rather than under the key the delegate picks when none is given.
     */
    override var inbox_filter_all_sendbird_value by SettingListObjectDelegate(
        settings,
        ListSerializer(ConfigValue.Text.serializer()),
        key = "flutter.config.inbox_filter_all_sendbird_value"
    )
    override var notificationTestUsers by SettingListObjectDelegate(
        settings, ListSerializer(ConfigValue.ValueList.serializer())
    )
    override var withHoldingTaxValue by SettingListObjectDelegate(
        settings, ListSerializer(ConfigValue.Text.serializer())
    )
}
