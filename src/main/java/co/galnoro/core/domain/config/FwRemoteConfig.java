/*
 * Supplies lists of blocked contact patterns and blocked words as untyped Lists.
 */
package co.galnoro.core.domain.config;

import java.util.List;

public interface FwRemoteConfig {
    List getBlockedContactPatterns();

    List getBlockedWords();
}
