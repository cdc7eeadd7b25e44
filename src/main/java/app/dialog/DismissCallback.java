/*
 * Notification that ItemListDialog sends from onDestroy when it is torn down.
 */
package app.dialog;

public interface DismissCallback {
    void onDismiss();
}
