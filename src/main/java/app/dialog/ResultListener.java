/*
 * Callback for the confirm button, receiving the dialog and the data map that its subclass filled.
 */
package app.dialog;

import java.util.HashMap;

public interface ResultListener {
    void onResult(BaseDialog dialog, HashMap<String, Object> data);
}
