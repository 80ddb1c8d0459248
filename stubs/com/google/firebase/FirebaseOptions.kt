/*
 * Stand-in for Firebase's com.google.firebase.FirebaseOptions (firebase-common needs
 * androidx.datastore:datastore-core-jvm, which is not served). As in Firebase, build() requires the
 * application id.
 */
package com.google.firebase

class FirebaseOptions private constructor(
    val apiKey: String?,
    val applicationId: String,
    val databaseUrl: String?,
    val gcmSenderId: String?,
    val projectId: String?
) {
    /**
     * This builder has no setters for the storage bucket or the Google Analytics tracking id, both
     * of which Firebase's builder offers.
     */
    class Builder {
        private var apiKey: String? = null
        private var applicationId: String? = null
        private var databaseUrl: String? = null
        private var gcmSenderId: String? = null
        private var projectId: String? = null

        fun setApiKey(apiKey: String?) = apply { this.apiKey = apiKey }
        fun setApplicationId(applicationId: String?) = apply { this.applicationId = applicationId }
        fun setDatabaseUrl(databaseUrl: String?) = apply { this.databaseUrl = databaseUrl }
        fun setGcmSenderId(gcmSenderId: String?) = apply { this.gcmSenderId = gcmSenderId }
        fun setProjectId(projectId: String?) = apply { this.projectId = projectId }

        fun build(): FirebaseOptions {
            require(!applicationId.isNullOrEmpty()) { "ApplicationId must be set." }
            return FirebaseOptions(apiKey, applicationId!!, databaseUrl, gcmSenderId, projectId)
        }
    }
}
