package com.google.common.util.concurrent;

import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Note: This class only contains static methods
 */
public abstract class FutureUtils extends GwtFuturesCatchingSpecialization {

    /**
     * Registers separate success and failure callbacks to be run when the {@code Future}'s computation is {@linkplain ListenableFuture#isDone() complete}.
     *
     * @param future   The future attach the callback to.
     * @param callback The callback to invoke when {@code future} is completed.
     * @param executor The executor to run {@code callback} when the future completes.
     */
    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        // A null callback fails here, at registration, rather than later on the executor thread.
        Preconditions.checkNotNull(callback);
        future.addListener(new CallbackListener(future, callback), executor);
    }

    public static  Object getDone(Future future) throws ExecutionException {
        // Never waits: a future that is not yet done is refused by the check instead of being
        // read.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return Uninterruptibles.getUninterruptibly(future);
    }

    private static final class CallbackListener implements Runnable {
        final Future future;
        final FutureCallback callback;

        CallbackListener(Future future, FutureCallback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            Object value;
            Future future = this.future;
            // For this future type, a throwable reported by tryInternalFastPathGetFailure goes to
            // the failure callback without reading the result.
            if (future instanceof InternalFutureFailureAccess) {
                Throwable throwable =
                        InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future);
                if (throwable != null) {
                    callback.onFailure(throwable);
                    return;
                }
            }
            try {
                value = FutureUtils.getDone(this.future);
            } catch (ExecutionException e) {
                // The failure callback receives the cause, not the ExecutionException wrapper.
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                callback.onFailure(e);
                return;
            }

            // This call is outside the try, so an exception from onSuccess is not routed to the
            // failure callback.
            callback.onSuccess(value);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .addValue(callback)
                    .toString();
        }
    }

    public static ListenableFuture immediateFuture(Object f) {
        // A null value always maps to the shared instance ImmediateFuture.NULL, and any other value
        // to a new ImmediateFuture.
        if (f == null) {
            return ImmediateFuture.NULL;
        } else {
            return new ImmediateFuture(f);
        }
    }

    public static ListenableFuture transform(ListenableFuture input, Function function, Executor executor) {
        return AbstractTransformingFuture.create(input, function, executor);
    }
}
