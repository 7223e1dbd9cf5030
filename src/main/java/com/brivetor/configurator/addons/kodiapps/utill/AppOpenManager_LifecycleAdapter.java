/*
 * Delivers process lifecycle events to AppOpenManager. Calls made with onAny true are ignored, and
 * ON_START calls onStart. When a MethodCallsLogger is given, onStart runs at most once for that
 * logger.
 */
package com.brivetor.configurator.addons.kodiapps.utill;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager mReceiver;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Record the call and skip it if onStart was already dispatched.
        Integer calls = (Integer) ((Map) logger.mCalledMethods).get("onStart");
        int mask;
        if (calls != null) {
          mask = calls;
        } else {
          mask = 0;
        }
        // Bit 1 records that onStart was already called. For example, no entry or a stored 0 lets
        // the call through and records 1, while a stored 1 returns early.
        boolean alreadyCalled = (mask & 1) != 0;
        ((Map) logger.mCalledMethods).put("onStart", mask | 1);
        if (alreadyCalled) {
          return;
        }
      }
      mReceiver.onStart();
      return;
    }
  }
}
