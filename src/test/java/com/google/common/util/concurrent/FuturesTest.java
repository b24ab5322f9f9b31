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

    /** Records what g_2.a delivers. */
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
        ListenableFuture length = g_2.d(g_2.c("four"), value -> ((String) value).length(), l_2.a());
        g_2.a(length, callback, l_2.a());

        assertEquals(4, g_2.b(length));
        assertEquals(List.of(4), callback.seen);
        assertSame(g_2.c(null), g_2.c(null));
        assertNull(g_2.b(g_2.c(null)));
    }

    @Test
    public void failingInputFailsTheTransformAndReachesTheFailureCallback() throws Exception {
        AbstractFuture input = pending();
        ListenableFuture output = g_2.d(input, value -> value, l_2.a());
        Recorder callback = new Recorder();
        g_2.a(output, callback, l_2.a());
        IllegalStateException cause = new IllegalStateException("sensor gone");

        input.setException(cause);

        assertEquals(List.of(cause), callback.seen);
        try {
            g_2.b(output);
            fail();
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void throwingFunctionFailsTheTransform() throws Exception {
        RuntimeException boom = new RuntimeException("boom");
        ListenableFuture output = g_2.d(g_2.c(1), value -> { throw boom; }, l_2.a());
        try {
            g_2.b(output);
            fail();
        } catch (ExecutionException e) {
            assertSame(boom, e.getCause());
        }
    }

    @Test
    public void cancellationCrossesTheTransformBothWays() {
        AbstractFuture input = pending();
        ListenableFuture output = g_2.d(input, value -> value, l_2.a());
        input.cancel(false);
        assertTrue(output.isCancelled());

        AbstractFuture input2 = pending();
        g_2.d(input2, value -> value, l_2.a()).cancel(false);
        assertTrue(input2.isCancelled());
    }

    @Test
    public void unfinishedFutureIsRefusedByGetDone() throws Exception {
        try {
            g_2.b(pending());
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void rejectedExecutorFailsTheTransform() throws Exception {
        RejectedExecutionException rejected = new RejectedExecutionException("full");
        AbstractFuture input = pending();
        ListenableFuture output = g_2.d(input, value -> value, command -> { throw rejected; });
        input.set("value");
        try {
            g_2.b(output);
            fail();
        } catch (ExecutionException e) {
            assertSame(rejected, e.getCause());
        }
    }
}
