// Stand-in for the application base class the app's MainApplication extends: a plain Application.
package k6;

import android.app.Application;

public class a_2 extends Application {}
