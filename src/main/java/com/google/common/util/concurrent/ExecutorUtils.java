package com.google.common.util.concurrent;

import com.google.common.base.Preconditions;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class ExecutorUtils {

    /**
     * Returns the executor that runs each task directly in the calling thread.
     */
    public static Executor directExecutor() {
        return DirectExecutor.INSTANCE;
    }

    /**
     * Wraps an {@code Executor} so that a rejected task fails the given future instead of throwing.
     */
    static Executor rejectionPropagatingExecutor(final Executor executor, final AbstractFuture callback) {
        Preconditions.checkNotNull(executor);
        Preconditions.checkNotNull(callback);
        // The executor returned by directExecutor() is passed back unwrapped.
        if (executor == directExecutor()) {
            return executor;
        } else {
            return new Executor() {
                @Override
                public void execute(Runnable command) {
                    try {
                        executor.execute(command);
                    } catch (RejectedExecutionException e) {
                        // A rejected task fails the callback future instead of propagating to the
                        // code that called execute.
                        callback.setException(e);
                    }
                }
            };
        }
    }
}
