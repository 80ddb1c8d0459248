/*
 * Exposes the Kodein-bound AppConfigs as a property and as a Java-callable getter.
 */
package co.galnoro.core.extension

import co.galnoro.core.AppConfigs
import org.kodein.di.DKodeinAware
import org.kodein.di.erased

val DKodeinAware.appConfigs: AppConfigs
    get() = dkodein.Instance(erased())

@JvmName("appConfigsOf")
fun DKodeinAware.getAppConfigs(): AppConfigs = appConfigs
