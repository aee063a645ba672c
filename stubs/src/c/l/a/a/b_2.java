/*
 * Stand-in for a support library's interpolator: hands on to the framework's.
 */
package c.l.a.a;

import android.view.animation.AccelerateDecelerateInterpolator;

public class b_2 extends AccelerateDecelerateInterpolator {
}
