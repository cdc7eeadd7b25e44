package app.lock.core.util;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * Listens for a fingerprint through the platform fingerprint API while started; reports matches
 * and rejected fingers to the callback.
 */
public class FingerprintHelper {

    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    private final FingerprintManagerCompat fingerprintManager;
    private final Callback callback;
    private CancellationSignal cancellationSignal;

    public FingerprintHelper(Context context, Callback callback) {
        this.fingerprintManager = FingerprintManagerCompat.from(context);
        this.callback = callback;
    }

    /** Starts listening when the device has a sensor and an enrolled finger. */
    public void start() {
        if (!fingerprintManager.isHardwareDetected() || !fingerprintManager.hasEnrolledFingerprints()) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                callback.onSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onFailure();
            }
        }, null);
    }

    public void stop() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
