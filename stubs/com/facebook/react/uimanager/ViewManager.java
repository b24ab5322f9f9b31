// Stand-in for React Native's native view manager; this app ships none.
package com.facebook.react.uimanager;

public abstract class ViewManager {}
