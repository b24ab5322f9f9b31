package com.lanvolio.visitdoctor;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcV;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.health.connect.client.HealthConnectClient;

import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import io.branch.rnbranch.RNBranchModule;

import java.util.Arrays;
import java.util.Date;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {
  /**
   * Static so the values outlive this activity instance and NFCModule can read them without one;
   * null and 0 until the first read.
   */
  private static String lastHexString;
  private static int readCount;

  static void notifyHexString(MainActivity mainActivity, String hexString) {
    mainActivity.emitHexString(hexString);
  }

  static void notifyReadCount(MainActivity mainActivity, int count) {
    mainActivity.emitReadCount(count);
  }

  static  void setLastHexString(String hexString){
    lastHexString = hexString;
  }

  static void setReadCount(int count) {
    readCount = count;
  }

  /**
   * Gives two uppercase hex digits per byte, high nibble first; for example byte -1 becomes v =
   * 255, then "FF". The 0xFF mask keeps bytes of 0x80 and above from giving a negative index.
   */
  public static String bytesToHex(byte[] bytes) {
    char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    StringBuilder hexStringBuilder = new StringBuilder();

    for (byte b : bytes) {
      int v = b & 0xFF;
      hexStringBuilder.append(hexArray[v >>> 4]);
      hexStringBuilder.append(hexArray[v & 0x0F]);
    }

    return hexStringBuilder.toString();
  }

  public static String getLastHexString() {
    return lastHexString;
  }

  public static int getReadCount() {
    return readCount;
  }

  private class NfcReadTask extends AsyncTask {

    protected String readTag(Tag... tags) {
      String str = "";
      try {
        NfcV nfcvTag = NfcV.get(tags[0]);

        // The first connect attempt may fail; wait briefly and retry once.
        try {
          nfcvTag.connect();
        } catch (Exception e) {
          Thread.sleep(250);
          nfcvTag.connect();
        }

        // Blocks 3 to 40 are read, 38 in all, into rx[0] to rx[37]. rx[38] and rx[39] stay at
        // their initial eight zero bytes.
        byte[] tx = new byte[320], ty;
        byte[][] rx = new byte[40][8];
        int offset=0;
        String timestamp = new Date().toString();
        System.out.println("CGM : started scanning");
        boolean haveError = false;
        int i=3;

        while (i <= 40) {
          if(haveError){
            break;
          }
          try {
            System.out.println("CGM : reading block "+i);
            // Set before the request, so after a failure the count names the block that failed.
            setReadCount(i);
            byte[] cmd = new byte[]{(byte) 0x02, (byte) 0x20, (byte) i};
            byte[] buffer = nfcvTag.transceive(cmd);
            //drop the leading response flags byte, keep the block data
            ty = Arrays.copyOfRange(buffer, 1, buffer.length);
            for (int j = 0; j < ty.length; j++, offset++) {
              tx[offset] = ty[j];
            }
            rx[i - 3] = ty;  // notice index adjustment on destination!
            i++;
          } catch (Exception e) {
            e.printStackTrace();
            haveError = true;
          }
        };
        // Releases the tag once the blocks are read, so a later connect can take it.
        nfcvTag.close();
        System.out.println("CGM : after while block "+i);

        // Sends 41 after a full read, or otherwise the number of the block that failed.
        notifyReadCount(MainActivity.this, i);

        if (haveError) {
          System.out.println("Error occurred at block " + i);
        } else {
          System.out.println("All blocks have been read successfully");
        }

        str= "";
        String hexString = "";
        // With 8-byte blocks, hexString holds 40 × 16 = 640 hex characters.
        for (i = 0; i < 40; i++) {
          hexString += bytesToHex(rx[i]);
        }
        int current=Integer.parseInt(hexString.substring(4, 6) ,16);
        int nextRead=Integer.parseInt(hexString.substring(6, 8), 16);
        // Two bytes in low-byte-first order. Hex positions 584 to 588 are bytes 292 and 293, held
        // in rx[36], which is block 39. For example "3C00" is read as 0x003C = 60. If the read
        // stopped before block 39, these bytes are zero.
        int minutesSinceStart=Integer.parseInt(hexString.substring(586, 588) + hexString.substring(584, 586), 16);
        // Below 60, nothing is published, and the previous lastHexString is kept.
        if(minutesSinceStart >= 60){
          notifyHexString(MainActivity.this, hexString);
          setLastHexString(hexString);
        }

        System.out.println("CGM sensor current" + current);
        System.out.println("CGM sensor nextRead" + nextRead);
        System.out.println("CGM sensor minutesSinceStart" + minutesSinceStart);

      } catch (Exception e) {
        // On any failure, str becomes the exception message, which can be null. On success, str is
        // "".
        str = e.getMessage();
        System.out.println("error in read" + str);
        e.printStackTrace();

      }
      return str;
    }

    protected void handleResult(String str) {
      super.onPostExecute(str);
      System.out.println("str onPostExecute:nfc" + str);
      // A null result, which only comes from an exception without a message, reports a read count
      // of 1.
      if (str==null) {
        MainActivity.notifyReadCount(MainActivity.this, 1);
      }
    }

    @Override
    protected Object doInBackground(Object[] params) {
      return readTag((Tag[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
      handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();

    }
  }


  private void handleIntent(Intent intent) {
    //This must be checked since this method is called on resume also.
    System.out.println("hanle intent for nfc"+intent.getAction());
    if(intent.getAction() != null && intent.getAction().equals(NfcAdapter.ACTION_TECH_DISCOVERED) ){
      try {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Handled once: onResume passes the same intent in again.
        intent.setAction(null);
        // sendInitCommand has closed its connection before the block read connects on the
        // AsyncTask background thread, since a tag takes one connection at a time.
        sendInitCommand(tag, null, 0);

        new NfcReadTask().execute(new Tag[]{tag});



      } catch (Exception e) {
        System.out.println("error in  handle intent" + e);
      }
    }

  }
  private String sendInitCommand(Tag tag, byte[] params, int dataLen) {
    try {
      NfcV nfcv = NfcV.get(tag);
      byte[] target = new byte[] { (byte) 0x02, (byte) 0xa1, (byte) 0x07 };
      try{
        nfcv.connect();

      }catch(Exception e){
        Thread.sleep(250);
        nfcv.connect();

      }
      try {
        nfcv.transceive(target);
      } finally {
        nfcv.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }




  public static void resetData(){
    // -1 marks that nothing has been read since the reset. Any read in progress sets the count to
    // 3 or more.
    readCount = -1;
    lastHexString = "";
  }

  private void emitHexString(String hexString) {
    // If there is no React context, the event is dropped. setLastHexString still stores the value,
    // so JavaScript can fetch it through NFCModule.
    ReactContext reactContext = getReactInstanceManager().getCurrentReactContext();

    if (reactContext != null) {
      WritableMap params = Arguments.createMap();
      params.putString("hexString", hexString);

      reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit("HexStringReceived", params);
    }
  }

  private void emitReadCount(int count) {
    ReactContext reactContext =  getReactInstanceManager().getCurrentReactContext();
    if(reactContext != null) {
      WritableMap countMap = Arguments.createMap();
      // The count is sent as a string under "readcount". Listeners of "readCountReceived" must use
      // that key.
      countMap.putString("readcount",String.valueOf(count));
      reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("readCountReceived",countMap);
    }
  }

  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new DefaultReactActivityDelegate(
        this, getMainComponentName(), DefaultNewArchitectureEntryPoint.getFabricEnabled());
  }


  /**
   * Returns the name of the main component registered from JavaScript.
   */
  protected String getMainComponentName() {
    return "main";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Log.e("Splash in main activity", "test main activity");
    SplashScreen.show(this);
    // A null bundle means no saved instance state is passed to the superclass.
    super.onCreate(null);
    System.out.println("in oncreate for nfc");
    handleIntent(getIntent());
    RNBranchModule.initSession(getIntent().getData(), this);
    HealthConnectClient.Companion.isProviderAvailable(this,"com.google.android.apps.healthdata");
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent. handleIntent marks it handled, so the handleIntent in onResume
    // skips it.
    setIntent(intent);
    handleIntent(intent);
    RNBranchModule.onNewIntent(intent);
    CleverTapAPI cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(getApplicationContext());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      if (cleverTapDefaultInstance != null)
        cleverTapDefaultInstance.pushNotificationClickedEvent(intent.getExtras());
    }

  }

  @Override
  protected void onPause() {
    try {
      Log.w("onPause", "onPause Success");
      // If the first super.onPause throws, the call on getReactInstanceManager() is made and
      // super.onPause is tried once more. An exception from that retry is not caught.
      super.onPause();
    } catch (Exception e) {
      Log.w("onPause", "onPause error", e);
      getReactInstanceManager().onHostPause(this);
      super.onPause();
    }
  }

  @Override
  protected void onResume() {
    try {
      Log.w("onResume", "onResume Success");
      System.out.println("in resume for nfc");
      // When an exception is thrown anywhere in this block, super.onResume is also called from the
      // catch.
      super.onResume();
      handleIntent(getIntent());
      getReactInstanceManager().onHostResume(this);

    } catch (Exception e) {
      Log.w("onResume", "onResume error", e);
      super.onResume();
    }
  }
}
