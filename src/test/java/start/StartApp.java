package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import com.lanvolio.visitdoctor.MainActivity;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import sensor.GlucoseSensor;

/**
 * Starts the app as a phone does: MainApplication, then MainActivity from the launcher intent.
 * With -Dsensor=FILE it then holds that sensor to the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    ShadowLog.stream = System.out;
    System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
    ActivityController<MainActivity> app = launch();
    String file = System.getProperty("sensor");
    if (file != null && !file.isEmpty()) {
      deliver(app, GlucoseSensor.fromFile(file).discovered());
    }
  }

  public static ActivityController<MainActivity> launch() {
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    return Robolectric.buildActivity(MainActivity.class, launcher).setup();
  }

  /**
   * Delivers the intent to the resumed singleTask activity as the phone does, pausing it around
   * onNewIntent, and lets the background read finish.
   */
  public static void deliver(ActivityController<MainActivity> app, Intent intent) throws Exception {
    app.pause().newIntent(intent).resume();
    FutureTask<Void> after = new FutureTask<>(() -> null);
    AsyncTask.SERIAL_EXECUTOR.execute(after);
    after.get();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
