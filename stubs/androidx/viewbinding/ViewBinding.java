/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime is built by the Android
 * Gradle plugin, which this Maven build has not): the one-method interface the bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
