/*
 * Answers whether a given feature is currently enabled.
 */
package co.galnoro.core.domain.config;

public interface FwFeatureConfig {
    boolean isEnabled(Feature feature);
}
