// Stand-in for React Native's factory of argument maps; the JS bridge itself can't run here.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

public final class Arguments {
  private Arguments() {}

  public static WritableMap createMap() {
    return new MapImpl();
  }

  private static final class MapImpl implements WritableMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public void putString(String key, String value) {
      values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
      values.put(key, value);
    }

    @Override
    public int getInt(String name) {
      Object value = values.get(name);
      if (!(value instanceof Number)) {
        throw new IllegalArgumentException("No int under key " + name);
      }
      return ((Number) value).intValue();
    }

    @Override
    public String getString(String name) {
      Object value = values.get(name);
      return value == null ? null : value.toString();
    }

    @Override
    public String toString() {
      return new JSONObject(values).toString();
    }
  }
}
