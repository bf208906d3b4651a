package com.miveren.buttocksapp;

/**
 * Pauses, resumes and cancels a screen's background loops. Each loop calls waitIfPaused and then
 * isCancelled before every step. One instance may be shared by several running loops, so every
 * method holds the lock, and cancel also wakes a paused loop so that it can end.
 */
public class ThreadControl {
    private boolean paused;
    private boolean cancelled;

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        notifyAll();
    }

    public synchronized void cancel() {
        cancelled = true;
        notifyAll();
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    // Blocks while paused, until resume or cancel.
    public synchronized void waitIfPaused() throws InterruptedException {
        while (paused && !cancelled) {
            wait();
        }
    }
}
