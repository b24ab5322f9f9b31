package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Note: This class only contains static methods
 */
public abstract class g_2 extends i_2 {

    /**
     * Registers separate success and failure callbacks to be run when the {@code Future}'s computation is {@linkplain k_2#isDone() complete}.
     *
     * @param future   The future attach the callback to.
     * @param callback The callback to invoke when {@code future} is completed.
     * @param executor The executor to run {@code callback} when the future completes.
     */
    public static void a(k_2 future, f_2 callback, Executor executor) {
        // A null callback fails here, at registration, rather than later on the executor thread.
        pj.o_2.j(callback);
        future.b(new a_2(future, callback), executor);
    }

    public static  Object b(Future future) throws ExecutionException {
        // Never waits: a future that is not yet done is refused by the check instead of being
        // read.
        pj.o_2.q(future.isDone(), "Future was expected to be done: %s", future);
        return q_2.a(future);
    }

    private static final class a_2 implements Runnable {
        final Future a;
        final f_2 b;

        a_2(Future future, f_2 callback) {
            this.a = future;
            this.b = callback;
        }

        @Override
        public void run() {
            Object value;
            Future future = this.a;
            // For this future type, a throwable reported by sj.b_2.a goes to the failure callback
            // without reading the result.
            if (future instanceof sj.a_2) {
                Throwable throwable = sj.b_2.a((sj.a_2) future);
                if (throwable != null) {
                    b.a(throwable);
                    return;
                }
            }
            try {
                value = g_2.b(this.a);
            } catch (ExecutionException e) {
                // The failure callback receives the cause, not the ExecutionException wrapper.
                b.a(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                b.a(e);
                return;
            }

            // This call is outside the try, so an exception from onSuccess is not routed to the
            // failure callback.
            b.onSuccess(value);
        }

        @Override
        public String toString() {
            return pj.i_2.b(this)
                    .c(b)
                    .toString();
        }
    }

    public static k_2 c(Object f) {
        // A null value always maps to the shared instance j_2.b, and any other value to a new j_2.
        if (f == null) {
            return j_2.b;
        } else {
            return new j_2(f);
        }
    }

    public static k_2 d(k_2 input, pj.g_2 function, Executor executor) {
        return c_2.G(input, function, executor);
    }
}
