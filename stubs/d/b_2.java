package d;

import android.app.Activity;

/**
 * Stand-in for the support library's base activity: the framework Activity does the work.
 */
public class b_2 extends Activity {
}
