/*
 * Callback that a dialog's cancel button triggers, receiving the dialog itself.
 */
package app.dialog;

public interface ActionListener {
    void onAction(BaseDialog dialog);
}
