package m0;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Stand-in for the support library's interpolator: a framework interpolator does the work.
 */
public class b_2 extends AccelerateDecelerateInterpolator {
}
