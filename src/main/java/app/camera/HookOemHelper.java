package app.camera;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Works around input methods (on some vendors' builds) that keep the keyboard and the last
 * focused view of a screen after it is replaced: called when a fragment's view is created and
 * when the fragment is destroyed.
 */
public class HookOemHelper {

    /** Hides the soft keyboard and clears the focused view of the activity. */
    public static void apply(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }
}
