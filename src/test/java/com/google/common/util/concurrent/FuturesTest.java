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

/** g_2's callbacks, getDone, immediate futures and transform over l_2's executors. */
public class FuturesTest {

    /** Records what g_2.addCallback delivers. */
    private static final class Recorder implements FutureCallback {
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
        return new AbstractFuture() {};
    }

    @Test
    public void transformedValueReachesTheSuccessCallback() throws Exception {
        Recorder callback = new Recorder();
        ListenableFuture length = g_2.transform(g_2.immediateFuture("four"), value -> ((String) value).length(), l_2.directExecutor());
        g_2.addCallback(length, callback, l_2.directExecutor());

        assertEquals(4, g_2.getDone(length));
        assertEquals(List.of(4), callback.seen);
        assertSame(g_2.immediateFuture(null), g_2.immediateFuture(null));
        assertNull(g_2.getDone(g_2.immediateFuture(null)));
    }

    @Test
    public void failingInputFailsTheTransformAndReachesTheFailureCallback() throws Exception {
        AbstractFuture input = pending();
        ListenableFuture output = g_2.transform(input, value -> value, l_2.directExecutor());
        Recorder callback = new Recorder();
        g_2.addCallback(output, callback, l_2.directExecutor());
        IllegalStateException cause = new IllegalStateException("sensor gone");

        input.setException(cause);

        assertEquals(List.of(cause), callback.seen);
        try {
            g_2.getDone(output);
            fail();
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void throwingFunctionFailsTheTransform() throws Exception {
        RuntimeException boom = new RuntimeException("boom");
        ListenableFuture output = g_2.transform(g_2.immediateFuture(1), value -> { throw boom; }, l_2.directExecutor());
        try {
            g_2.getDone(output);
            fail();
        } catch (ExecutionException e) {
            assertSame(boom, e.getCause());
        }
    }

    @Test
    public void cancellationCrossesTheTransformBothWays() {
        AbstractFuture input = pending();
        ListenableFuture output = g_2.transform(input, value -> value, l_2.directExecutor());
        input.cancel(false);
        assertTrue(output.isCancelled());

        AbstractFuture input2 = pending();
        g_2.transform(input2, value -> value, l_2.directExecutor()).cancel(false);
        assertTrue(input2.isCancelled());
    }

    @Test
    public void unfinishedFutureIsRefusedByGetDone() throws Exception {
        try {
            g_2.getDone(pending());
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void rejectedExecutorFailsTheTransform() throws Exception {
        RejectedExecutionException rejected = new RejectedExecutionException("full");
        AbstractFuture input = pending();
        ListenableFuture output = g_2.transform(input, value -> value, command -> { throw rejected; });
        input.set("value");
        try {
            g_2.getDone(output);
            fail();
        } catch (ExecutionException e) {
            assertSame(rejected, e.getCause());
        }
    }
}
