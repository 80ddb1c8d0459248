/*
 * Supplies one Kodein dependency-injection module for registering bindings.
 */
package co.galnoro.core.di;

import org.kodein.di.Kodein;

public interface FwModule { Kodein.Module get(); }
