/*
 * Launches MainActivity through StartApp and inspects the React host: which native modules exist,
 * and which events reach JavaScript when a simulated NFC GlucoseSensor is read. The read helper
 * builds the sensor's block contents and returns the hex string the app is expected to send, so
 * tests compare events against it. NFCModule answers from the same last read through callbacks.
 * MainActivity keeps the read count and last hex string in static state, cleared before each test.
 */
package com.lanvolio.visitdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import sensor.GlucoseSensor;
import start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private static final String COUNT_41 = "readCountReceived {\"readcount\":\"41\"}";

  private ActivityController<MainActivity> app;
  private ReactInstanceManager host;

  @Before
  public void start() {
    MainActivity.resetData();
    app = StartApp.launch();
    host = ((MainApplication) RuntimeEnvironment.getApplication())
        .getReactNativeHost().getReactInstanceManager();
  }

  /** Holds to the phone a sensor of the given blocks, with block 39's minutes since start. */
  private String read(int blocks, String minutes) throws Exception {
    StringBuilder hex = new StringBuilder();
    for (int b = 0; b < blocks; b++) {
      // Block b is 16 hex digits: three zero bytes then five bytes of b, so block 2 is
      // 0000000202020202. Block 39 instead carries the minutes in bytes 4 and 5, low byte first,
      // so 3C00 means 60.
      hex.append(b == 39 ? "00000000" + minutes + "0000" : String.format("%016X", b * 0x0101010101L));
    }
    StartApp.deliver(app, new GlucoseSensor(hex.toString()).discovered());
    // What the app reads: blocks 3 to 40, then two blocks of zeros.
    return hex.substring(3 * 16, Math.min(hex.length(), 41 * 16)) + "0".repeat(32);
  }

  private List<String> events() {
    return host.getCurrentReactContext().getEmittedEvents();
  }

  @Test
  public void startCreatesTheNativeModulesOnResume() {
    List<String> names = new ArrayList<>();
    for (NativeModule module : host.getNativeModules()) {
      names.add(module.getName());
    }
    // The order matters: the NFC test takes NFCModule at index 1.
    assertEquals(Arrays.asList("SmitFitBridgeModule", "NFCModule"), names);
    assertSame(app.get(), host.getCurrentReactContext().getCurrentActivity());
  }

  @Test
  public void fullReadSendsCountAndHexString() throws Exception {
    String hex = read(41, "3C00");
    // 41 blocks give 38 blocks, 3 to 40, at 16 digits each, which is 608, plus 32 zero digits:
    // 640.
    assertEquals(640, hex.length());
    assertEquals(Arrays.asList(COUNT_41, "HexStringReceived {\"hexString\":\"" + hex + "\"}"), events());
  }

  @Test
  public void nfcModuleAnswersTheLastReadUntilReset() throws Exception {
    String hex = read(41, "3C00");
    NFCModule module = (NFCModule) host.getNativeModules().get(1);
    List<Object> answers = new ArrayList<>();
    Callback callback = args -> answers.add(args[0]);
    module.getHexString(callback);
    module.getlastBlockReadCount(callback);
    module.resetTagData();
    module.getHexString(callback);
    module.getlastBlockReadCount(callback);
    // The count is the last block asked for: 40 after a full read.
    assertEquals(Arrays.asList(hex, "40", "", "-1"), answers);
  }

  @Test
  public void sensorThatStopsAnsweringGivesThatBlockAndNoHexString() throws Exception {
    // With only blocks 0 to 38 on the sensor the read fails at block 39, which becomes the count,
    // and no hex string is sent.
    read(39, "3C00");
    assertEquals(Arrays.asList("readCountReceived {\"readcount\":\"39\"}"), events());
    assertEquals(39, MainActivity.getReadCount());
    assertEquals("", MainActivity.getLastHexString());
  }

  @Test
  public void underAnHourNoHexStringAndThePreviousIsKept() throws Exception {
    String hex = read(41, "3C00");
    // 0x003B = 59 minutes, low byte first.
    read(41, "3B00");
    // The second read sends only its count, so the events are count, hex, count, and the stored
    // hex is still the first read's.
    assertEquals(COUNT_41, events().get(2));
    assertEquals(3, events().size());
    assertEquals(hex, MainActivity.getLastHexString());
  }
}
