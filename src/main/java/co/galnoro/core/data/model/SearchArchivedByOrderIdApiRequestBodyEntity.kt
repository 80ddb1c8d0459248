/*
 * JSON body that carries a GraphQL query text under the key query.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchArchivedByOrderIdApiRequestBodyEntity(
    val query: String
)
