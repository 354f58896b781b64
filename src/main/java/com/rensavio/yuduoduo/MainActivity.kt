/*
 * Hosts the Flutter UI in an Android activity, adding nothing beyond what FlutterActivity
 * provides.
 */
package com.rensavio.yuduoduo

import io.flutter.embedding.android.FlutterActivity

class MainActivity: FlutterActivity() {
}
