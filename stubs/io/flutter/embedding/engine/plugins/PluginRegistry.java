/*
 * Stand-in for Flutter's io.flutter.embedding.engine.plugins.PluginRegistry (the Flutter embedding is
 * not served): add() attaches a plugin to its engine.
 */
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
