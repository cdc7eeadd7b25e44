package c.d.b.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that also accepts a Runnable to run on the given Executor.
 */
public interface a<V> extends Future<V> {
    void e(Runnable r, Executor e);
}
