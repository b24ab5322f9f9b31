// Stand-in for React Native's context: holds the current activity and hands out the event
// emitter, which prints each event (the JS side can't run here) and records it.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
  private final List<String> emittedEvents = new CopyOnWriteArrayList<>();
  private Activity currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void setCurrentActivity(Activity activity) {
    currentActivity = activity;
  }

  /** Each event sent to JavaScript, as "NAME {params}", oldest first. */
  public List<String> getEmittedEvents() {
    return emittedEvents;
  }

  @SuppressWarnings("unchecked")
  public <T> T getJSModule(Class<T> moduleInterface) {
    if (moduleInterface != DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
      throw new IllegalArgumentException("No JS module " + moduleInterface.getName());
    }
    return (T) (DeviceEventManagerModule.RCTDeviceEventEmitter) (eventName, data) -> {
      String event = eventName + " " + data;
      emittedEvents.add(event);
      System.out.println("JS event " + event);
    };
  }
}
