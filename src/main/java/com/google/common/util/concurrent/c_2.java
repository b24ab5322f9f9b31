package com.google.common.util.concurrent;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Completes with the function applied to the input future's result, and is registered as the
 * input's listener so run fires once the input is done.
 */
abstract class c_2 extends e_2.a_2 implements Runnable {

    k_2 q;
    Object r;

    c_2(k_2 inputFuture, Object function) {
        this.q = (k_2) pj.o_2.j(inputFuture);
        this.r = pj.o_2.j(function);
    }

    /**
     * Creates a future that applies {@code function} to the result of {@code input}
     * once it completes, running on {@code executor}.
     */
    static k_2 G(k_2 input,
                                pj.g_2 function, Executor executor) {
        pj.o_2.j(function);
        a_2 output =
                new a_2(input, function);
        // The executor is wrapped so that a rejected listener task fails output instead of
        // throwing out of the registration call.
        input.b(output, l_2.b(executor, output));
        return output;
    }

    /**
     * Applies the function to the input's result. Called only once the input future has completed successfully.
     *
     * @param function The underlying function to apply
     * @param value    The result of the input future
     * @return The result of the function
     */
    abstract Object H(Object function, Object value);

    /**
     * Sets the transformed value as the result of this future.
     */
    abstract void I(Object value);

    @Override
    protected final void n() {
        // Once this future is done, the input and function are dropped so neither is kept
        // reachable through it.
        y(q);
        q = null;
        r = null;
    }

    @Override
    public final void run() {
        k_2 localInputFuture = q;
        Object localFunction = r;
        // Returns early if this future is already cancelled, or if the input or function is
        // already cleared by an earlier run or by n.
        if (isCancelled() | localInputFuture == null | localFunction == null) {
            return;
        }
        // Cleared before any work, so a second call to run stops at the null check above.
        q = null;
        if (localInputFuture.isCancelled()) {
            E(localInputFuture);
            return;
        }

        Object inputResult;
        try {
            // The input is done at this point, so reading its result does not wait.
            inputResult = g_2.b(localInputFuture);
        } catch (CancellationException e) {
            // The input was cancelled, so this future is cancelled as well
            cancel(false);
            return;
        } catch (ExecutionException e) {
            // The cause is unwrapped so this future fails with the input's original exception.
            D(e.getCause());
            return;
        } catch (RuntimeException e) {
            D(e);
            return;
        } catch (Error e) {
            D(e);
            return;
        }

        Object result;
        try {
            result = H(localFunction, inputResult);
        } catch (Throwable e) {
            // The function reference is cleared in finally, so it is released even if D throws.
            try {
                D(e);
            } finally {
                r = null;
            }
            return;
        }
        r = null;
        I(result);
    }

    @Override
    protected String z() {
        // Builds a description such as "inputFuture=[X], function=[F]", and returns null when
        // neither the function nor the superclass description is present, even if the input is
        // still set.
        k_2 localInputFuture = q;
        Object localFunction = r;
        String superResult = super.z();
        String delegateDescription = (localInputFuture != null) ? "inputFuture=[" + localInputFuture + "], " : "";
        if (localFunction != null) {
            return delegateDescription + "function=[" + localFunction + "]";
        } else if (superResult != null) {
            return delegateDescription + superResult;
        }
        return null;
    }

    private static final class a_2
            extends c_2 {

        a_2(k_2 inputFuture,
                                              pj.g_2 function) {
            super(inputFuture, function);
        }

        @Override
        Object H(Object function, Object value) {
            return J((pj.g_2) function, value);
        }

        @Override
        void I(Object value) {
            C(value);
        }

        Object J(pj.g_2 function, Object value) {
            return function.apply(value);
        }
    }
}
