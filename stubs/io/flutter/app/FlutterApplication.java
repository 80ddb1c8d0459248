/*
 * Stand-in for Flutter's io.flutter.app.FlutterApplication (the Flutter embedding is not served). The
 * real one only starts Flutter's loader; no Dart VM runs here, so it is a plain Application.
 */
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
