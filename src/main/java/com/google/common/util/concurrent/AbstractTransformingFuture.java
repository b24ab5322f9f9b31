package com.google.common.util.concurrent;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Completes with the function applied to the input future's result, and is registered as the
 * input's listener so run fires once the input is done.
 */
abstract class AbstractTransformingFuture extends FluentFuture.TrustedFuture implements Runnable {

    ListenableFuture inputFuture;
    Object function;

    AbstractTransformingFuture(ListenableFuture inputFuture, Object function) {
        this.inputFuture = Preconditions.checkNotNull(inputFuture);
        this.function = Preconditions.checkNotNull(function);
    }

    /**
     * Creates a future that applies {@code function} to the result of {@code input}
     * once it completes, running on {@code executor}.
     */
    static ListenableFuture create(ListenableFuture input,
                                Function function, Executor executor) {
        Preconditions.checkNotNull(function);
        FunctionTransformingFuture output =
                new FunctionTransformingFuture(input, function);
        // The executor is wrapped so that a rejected listener task fails output instead of
        // throwing out of the registration call.
        input.addListener(output, ExecutorUtils.rejectionPropagatingExecutor(executor, output));
        return output;
    }

    /**
     * Applies the function to the input's result. Called only once the input future has completed successfully.
     *
     * @param function The underlying function to apply
     * @param value    The result of the input future
     * @return The result of the function
     */
    abstract Object doTransform(Object function, Object value);

    /**
     * Sets the transformed value as the result of this future.
     */
    abstract void setResult(Object value);

    @Override
    protected final void afterDone() {
        // Once this future is done, the input and function are dropped so neither is kept
        // reachable through it.
        maybePropagateCancellationTo(inputFuture);
        inputFuture = null;
        function = null;
    }

    @Override
    public final void run() {
        ListenableFuture localInputFuture = inputFuture;
        Object localFunction = function;
        // Returns early if this future is already cancelled, or if the input or function is
        // already cleared by an earlier run or by afterDone.
        if (isCancelled() | localInputFuture == null | localFunction == null) {
            return;
        }
        // Cleared before any work, so a second call to run stops at the null check above.
        inputFuture = null;
        if (localInputFuture.isCancelled()) {
            setFuture(localInputFuture);
            return;
        }

        Object inputResult;
        try {
            // The input is done at this point, so reading its result does not wait.
            inputResult = FutureUtils.getDone(localInputFuture);
        } catch (CancellationException e) {
            // The input was cancelled, so this future is cancelled as well
            cancel(false);
            return;
        } catch (ExecutionException e) {
            // The cause is unwrapped so this future fails with the input's original exception.
            setException(e.getCause());
            return;
        } catch (RuntimeException e) {
            setException(e);
            return;
        } catch (Error e) {
            setException(e);
            return;
        }

        Object result;
        try {
            result = doTransform(localFunction, inputResult);
        } catch (Throwable e) {
            // The function reference is cleared in finally, so it is released even if setException
            // throws.
            try {
                setException(e);
            } finally {
                function = null;
            }
            return;
        }
        function = null;
        setResult(result);
    }

    @Override
    protected String pendingToString() {
        // Builds a description such as "inputFuture=[X], function=[F]", and returns null when
        // neither the function nor the superclass description is present, even if the input is
        // still set.
        ListenableFuture localInputFuture = inputFuture;
        Object localFunction = function;
        String superResult = super.pendingToString();
        String delegateDescription = (localInputFuture != null) ? "inputFuture=[" + localInputFuture + "], " : "";
        if (localFunction != null) {
            return delegateDescription + "function=[" + localFunction + "]";
        } else if (superResult != null) {
            return delegateDescription + superResult;
        }
        return null;
    }

    private static final class FunctionTransformingFuture
            extends AbstractTransformingFuture {

        FunctionTransformingFuture(ListenableFuture inputFuture,
                                              Function function) {
            super(inputFuture, function);
        }

        @Override
        Object doTransform(Object function, Object value) {
            return applyFunction((Function) function, value);
        }

        @Override
        void setResult(Object value) {
            set(value);
        }

        Object applyFunction(Function function, Object value) {
            return function.apply(value);
        }
    }
}
