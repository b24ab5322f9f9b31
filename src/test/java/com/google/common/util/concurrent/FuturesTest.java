/*
 * Exercises FutureUtils over futures built from AbstractFuture and executors from ExecutorUtils. A
 * value or failure flows from the input through transform's function to the output future and on
 * to callbacks registered with addCallback. Cancellation crosses a transform in both directions,
 * and getDone reads only completed futures. Every test but the last runs on directExecutor, so
 * completing an input finishes the output and runs callbacks before the completing call returns,
 * which lets the tests assert right after it.
 */
package com.google.common.util.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;

/**
 * FutureUtils' callbacks, getDone, immediate futures and transform over ExecutorUtils'
 * executors.
 */
public class FuturesTest {

    /** Records what FutureUtils.addCallback delivers. */
    private static final class Recorder implements FutureCallback {
        /**
         * Values and throwables share one list in delivery order, so a test checks both what
         * arrived and that nothing else did.
         */
        final List<Object> seen = new ArrayList<>();

        @Override
        public void onSuccess(Object value) {
            seen.add(value);
        }

        @Override
        public void onFailure(Throwable throwable) {
            seen.add(throwable);
        }
    }

    private static AbstractFuture pending() {
        // An empty subclass gives a future that stays pending until the test calls set,
        // setException or cancel.
        return new AbstractFuture() {};
    }

    @Test
    public void transformedValueReachesTheSuccessCallback() throws Exception {
        Recorder callback = new Recorder();
        // The input is already done, so with directExecutor the length is computed during
        // transform itself.
        ListenableFuture length = FutureUtils.transform(FutureUtils.immediateFuture("four"),
                value -> ((String) value).length(), ExecutorUtils.directExecutor());
        FutureUtils.addCallback(length, callback, ExecutorUtils.directExecutor());

        assertEquals(4, FutureUtils.getDone(length));
        assertEquals(List.of(4), callback.seen);
        // immediateFuture(null) hands back one shared instance each time.
        assertSame(FutureUtils.immediateFuture(null), FutureUtils.immediateFuture(null));
        assertNull(FutureUtils.getDone(FutureUtils.immediateFuture(null)));
    }

    @Test
    public void failingInputFailsTheTransformAndReachesTheFailureCallback() throws Exception {
        AbstractFuture input = pending();
        ListenableFuture output =
                FutureUtils.transform(input, value -> value, ExecutorUtils.directExecutor());
        Recorder callback = new Recorder();
        FutureUtils.addCallback(output, callback, ExecutorUtils.directExecutor());
        IllegalStateException cause = new IllegalStateException("sensor gone");

        // The failure passes to output and its callback during this call.
        input.setException(cause);

        assertEquals(List.of(cause), callback.seen);
        try {
            FutureUtils.getDone(output);
            fail();
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void throwingFunctionFailsTheTransform() throws Exception {
        RuntimeException boom = new RuntimeException("boom");
        // The function's exception becomes the output's failure, and getDone rethrows it as the
        // cause of an ExecutionException.
        ListenableFuture output = FutureUtils.transform(FutureUtils.immediateFuture(1),
                value -> { throw boom; }, ExecutorUtils.directExecutor());
        try {
            FutureUtils.getDone(output);
            fail();
        } catch (ExecutionException e) {
            assertSame(boom, e.getCause());
        }
    }

    @Test
    public void cancellationCrossesTheTransformBothWays() {
        AbstractFuture input = pending();
        ListenableFuture output =
                FutureUtils.transform(input, value -> value, ExecutorUtils.directExecutor());
        input.cancel(false);
        assertTrue(output.isCancelled());

        AbstractFuture input2 = pending();
        // Cancelling the output reaches back to the input it was built from.
        FutureUtils.transform(input2, value -> value, ExecutorUtils.directExecutor()).cancel(false);
        assertTrue(input2.isCancelled());
    }

    @Test
    public void unfinishedFutureIsRefusedByGetDone() throws Exception {
        try {
            // getDone throws IllegalStateException when the future is not done, instead of
            // blocking.
            FutureUtils.getDone(pending());
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void rejectedExecutorFailsTheTransform() throws Exception {
        RejectedExecutionException rejected = new RejectedExecutionException("full");
        AbstractFuture input = pending();
        ListenableFuture output =
                FutureUtils.transform(input, value -> value, command -> { throw rejected; });
        input.set("value");
        try {
            FutureUtils.getDone(output);
            fail();
        } catch (ExecutionException e) {
            assertSame(rejected, e.getCause());
        }
    }
}
