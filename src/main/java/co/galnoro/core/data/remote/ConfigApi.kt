package co.galnoro.core.data.remote

import co.galnoro.core.data.model.GetAppConfigResponseEntity

/**
 * getAppConfig takes no input.
 */
interface ConfigApi {
    suspend fun getAppConfig(): GetAppConfigResponseEntity
}
