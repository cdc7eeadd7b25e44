package core.lock.app.util.analytics.firebase;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics events. Firebase Analytics is not part of the build, so events go to Flurry, which the
 * splash screen starts.
 */
public class FirebaseUtils {

    /**
     * Logs the event with one parameter, e.g. ("event_remove_ads", "action_remove_ads", "Purchased").
     */
    public static void logEvent(Context context, String eventName, String paramName, String paramValue) {
        Map<String, String> params = new HashMap<>();
        params.put(paramName, paramValue);
        FlurryAgent.logEvent(eventName, params);
    }
}
