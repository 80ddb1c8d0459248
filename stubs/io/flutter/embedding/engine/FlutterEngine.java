/*
 * Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine (the Flutter embedding is not
 * served): no Dart VM runs; the engine holds the DartExecutor (the messenger whose Dart end a caller
 * plays) and the plugin registry. destroy() detaches every plugin.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding binding;
    private boolean destroyed;

    private final PluginRegistry registry = new PluginRegistry() {
        @Override
        public void add(FlutterPlugin plugin) {
            // As in Flutter, a second plugin of the same class is not attached again.
            if (plugins.containsKey(plugin.getClass())) return;
            plugins.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(binding);
        }
    };

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
        this.binding = new FlutterPlugin.FlutterPluginBinding(this.context, this, dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return registry;
    }

    /** Stand-in only: the application context the engine was made with. */
    public Context getContext() {
        return context;
    }

    /** Stand-in only: whether destroy() has run. */
    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        for (FlutterPlugin plugin : plugins.values()) plugin.onDetachedFromEngine(binding);
        plugins.clear();
        destroyed = true;
    }
}
