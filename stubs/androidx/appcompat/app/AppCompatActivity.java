package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for the support library's base activity: the framework Activity does the work.
 */
public class AppCompatActivity extends Activity {
}
