/*
 * Collects the texts, listeners and cancel flags that a BaseDialog reads when it builds and
 * starts; each subclass's build() wraps it in its matching dialog.
 */
package app.dialog;

public abstract class BaseDialogBuilder {

    protected String confirmText;
    /**
     * Both cancel flags start true and have no setter here.
     */
    protected boolean cancelable = true;
    protected boolean canceledOnTouchOutside = true;
    protected ResultListener submitListener;
    protected String cancelText;
    protected ActionListener cancelListener;
    protected DismissCallback dismissCallback;
    protected String title;
    public abstract BaseDialog build();
    /**
     * These setters return BaseDialogBuilder, so subclass-specific setters must be chained before
     * them.
     */
    public BaseDialogBuilder setCancelButton(String cancelText, ActionListener cancelListener){
        this.cancelText = cancelText;
        this.cancelListener = cancelListener;
        return this;

    }
    public BaseDialogBuilder setConfirmButton(String confirmText, ResultListener submitListener){
        this.confirmText = confirmText;
        this.submitListener = submitListener;
        return this;
    }
    public BaseDialogBuilder setTitle(String title){
        this.title = title;
        return this;
    }
}
