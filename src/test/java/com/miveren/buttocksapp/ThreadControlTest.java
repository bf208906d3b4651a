/*
 * Checks that ThreadControl's waitIfPaused blocks a thread while paused and releases it on resume
 * or cancel. loop starts a thread that ends once waitIfPaused returns, so whether it is still
 * alive after a bounded join shows whether it is still waiting.
 */
package com.miveren.buttocksapp;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The pause, resume and cancel that the timed screens' loops wait on. */
public class ThreadControlTest {

    Thread loop(final ThreadControl control) {
        Thread thread = new Thread(() -> {
            try {
                control.waitIfPaused();
            } catch (InterruptedException ignored) {
            }
        });
        thread.start();
        return thread;
    }

    @Test
    public void aPausedLoopWaitsUntilResumedOrCancelled() throws InterruptedException {
        ThreadControl control = new ThreadControl();
        control.pause();
        Thread resumed = loop(control);
        Thread cancelled = loop(control);
        // join(300) returns after the timeout even if the thread still runs, so alive means it
        // stayed blocked.
        resumed.join(300);
        assertTrue(resumed.isAlive());
        control.resume();
        resumed.join(1000);
        assertFalse(resumed.isAlive());

        control.pause();
        Thread second = loop(control);
        second.join(300);
        assertTrue(second.isAlive());
        control.cancel();
        second.join(1000);
        assertFalse(second.isAlive());
        assertTrue(control.isCancelled());
    }
}
