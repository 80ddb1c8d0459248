/*
 * Packages commonCoreDataBindings as a named Kodein module that rejects silent overrides of
 * existing bindings.
 */
package co.galnoro.core.data.di

import co.galnoro.core.di.FwModule

import org.kodein.di.Kodein

object CoreDataModule : FwModule {
  override fun get(): Kodein.Module =
    Kodein.Module(
      name = "commonCoreDataModule",
      allowSilentOverride = false,
      init = commonCoreDataBindings
    )
}
