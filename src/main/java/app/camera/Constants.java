package app.camera;

import app.lock.core.model.AppMaskItem;
import app.model.AppItem;

import com.applock.lockpro.fingerprint.allapps.R;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed choices the settings screens offer.
 */
public class Constants {

    public static final String[] SECURITY_QUESTIONS = {
            "What is your favourite food?",
            "What was the name of your first pet?",
            "In which city were you born?",
            "What is your mother's maiden name?",
            "What was the name of your first school?"
    };

    /** Time-lock modes by id, as AppLockMonitor reads "setting value time lock". */
    public static final AppItem[] TIME_LOCK_ITEMS = {
            new AppItem(1, "Every time"),
            new AppItem(2, "Every 5 minutes"),
            new AppItem(3, "Until the screen turns off")
    };

    /** Wrong entries before an intruder selfie is taken; the id is the count. */
    public static final AppItem[] INCORRECT_ENTRY_OPTIONS = {
            new AppItem(1, "1 time"),
            new AppItem(2, "2 times"),
            new AppItem(3, "3 times"),
            new AppItem(4, "4 times"),
            new AppItem(5, "5 times")
    };

    /** Each mask's id is its index here, as "setting value app mask" stores it. */
    public static final AppMaskItem[] APP_MASKS = {
            new AppMaskItem(0, "App Lock", R.drawable.ic_mask_app_lock),
            new AppMaskItem(1, "Calculator", R.drawable.ic_mask_calculator),
            new AppMaskItem(2, "Calendar", R.drawable.ic_mask_calendar),
            new AppMaskItem(3, "Clock", R.drawable.ic_mask_clock),
            new AppMaskItem(4, "Weather", R.drawable.ic_mask_weather)
    };

    /** Lock-screen backgrounds as drawable ids; the default theme comes first. */
    public static List<Integer> getThemes() {
        return Arrays.asList(R.drawable.bg_theme_defatult, R.drawable.bg_theme_blur,
                R.drawable.bg_theme_1, R.drawable.bg_theme_2, R.drawable.bg_theme_3);
    }
}
