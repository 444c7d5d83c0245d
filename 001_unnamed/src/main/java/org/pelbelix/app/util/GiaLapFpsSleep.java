/*
 * Sleeps like Thread.sleep, but shortens waits of at most 100 ms when the published frame rate is
 * above 30. It waits by parking until a nanoTime deadline.
 */
package org.pelbelix.app.util;

import java.util.concurrent.locks.LockSupport;

public final class GiaLapFpsSleep {

    /**
     * Chờ ~millis mili-giây; khi fps > 30 và millis <= 100, thời gian chờ
     * được rút ngắn theo tỉ lệ 30/fps.
     */
    public static void sleep(long millis) throws InterruptedException {
        if (millis < 0) {
            throw new IllegalArgumentException("timeout value is negative");
        }

        Object v = System.getProperties().get("giaplap.fps");
        // A missing or non-Integer property falls back to 30, which disables the scaling.
        int fps = (v instanceof Integer) ? ((Integer) v).intValue() : 30;

        long waitNanos = millis * 1000000L;
        // For example, fps 120 and millis 20 give 20,000,000 ns × 30 / 120 = 5,000,000 ns, which
        // is 5 ms.
        if (fps > 30 && millis <= 100L) {
            waitNanos = waitNanos * 30L / (long) fps;
        }

        long deadline = System.nanoTime() + waitNanos;
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        long remaining;
        while ((remaining = deadline - System.nanoTime()) > 0L) {
            LockSupport.parkNanos(
                    remaining > 1000000L ? remaining - 500000L : 50000L);
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
        }
    }

    private GiaLapFpsSleep() {
    }
}
