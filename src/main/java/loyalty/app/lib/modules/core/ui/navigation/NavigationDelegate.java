/*
 * Lets a screen set its layout on the activity it is injected with; onResume is a hook with
 * nothing to do.
 */
package loyalty.app.lib.modules.core.ui.navigation;

import android.app.Activity;

import javax.inject.Inject;

/**
 * Sets a screen's content inside the app's navigation.
 */
public class NavigationDelegate {

    private final Activity activity;

    /**
     * Inside OffersComponent, this Activity is the one ActivityModule was built with.
     */
    @Inject
    public NavigationDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setContentView(int layoutRes) {
        activity.setContentView(layoutRes);
    }

    public void onResume() {
        // The app's main navigation is not part of this project, so there is nothing to refresh.
    }
}
