/*
 * Declares a store of list-valued configuration entries: blocked words and contact patterns, tax,
 * quotation, notification and solution-lead settings. Each list holds one ConfigValue variant per
 * country.
 */
package co.galnoro.core.data.preference

interface ConfigurationPreference {
    var blockedWords: List<ConfigValue.ValueList>

    var withHoldingTaxValue: List<ConfigValue.Text>

    var inbox_filter_all_sendbird_value: List<ConfigValue.Text>

    var blockedContactPatterns: List<ConfigValue.ValueList>

    var minimumQuotationPrice: List<ConfigValue.Number>

    var notificationTestUsers: List<ConfigValue.ValueList>

    var notificationWorkerOffsets: List<ConfigValue.Number>

    var initialNotificationWorkerTimes: List<ConfigValue.Text>

    var solutionLeadIds: List<ConfigValue.ValueList>
}
