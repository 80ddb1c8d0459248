/*
 * Holds a mutable list of actions that starts empty; getActions returns that same list, so any
 * change made through it is seen by every holder.
 */
package co.galnoro.core.flutterchannel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FlutterStoreActionBuilder {
    private final List actions;

    public FlutterStoreActionBuilder() {
        actions = new ArrayList();
    }

    @NotNull
    public final List getActions() {
        return this.actions;
    }
}
