/*
 * Declares an empty abstract class that holds no state and no behavior.
 */
package co.galnoro.core.domain.model;

public abstract class OrderDetailOriginalInvoice$$ExternalSyntheticBackport0 {
}
