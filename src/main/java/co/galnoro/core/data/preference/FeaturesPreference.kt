/*
 * Declares stored lists of Feature for nine named features, one property each; set takes a string
 * key and a list instead.
 */
package co.galnoro.core.data.preference

interface FeaturesPreference {
    var compactVisualFilter: List<Feature>

    var englishPA: List<Feature>

    var incentiviseReviews: List<Feature>

    var industry: List<Feature>

    var jobBoard: List<Feature>

    var paForm: List<Feature>

    var responseTime: List<Feature>

    var sellerDashboard: List<Feature>

    var visualFilterLogic: List<Feature>

    fun set(key: String, value: List<Feature>)
}
