/*
 * Single-method callback through which AppLoader delivers its loaded list.
 */
package app.loader;

public interface SuccessCallback<T> {
    void onSuccess(T t);
}
