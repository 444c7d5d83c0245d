/*
 * Reports this JVM process's CPU load as a percentage and its used heap plus non-heap memory in
 * megabytes, each sampled at most once per second. Between samples, each getter returns the value
 * cached in its public static field, and the timestamp fields record when each one was last
 * refreshed.
 */
package org.pelbelix.app.ui.swing;

import com.sun.management.OperatingSystemMXBean;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;

public class SystemMetrics {

	private static final OperatingSystemMXBean osBean = 
            (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
    private static final MemoryMXBean memoryBean = 
            ManagementFactory.getMemoryMXBean();
    
    /**
     * A value of -1 means no CPU baseline exists yet; both fields hold the previous sample's
     * process CPU time and nanoTime.
     */
    private static long lastProcessCpuTime = -1;
    private static long lastNanoTime = -1;

    public static long last = System.currentTimeMillis();
	public static double lastD;
	
	public static long lastz = System.currentTimeMillis();
	public static double lastDz;

    public static double getCpuUsage() {
        synchronized (SystemMetrics.class) {
            long now = System.currentTimeMillis();
    		
            // Fewer than 1000 ms since the last sample returns the cached lastD, which starts at
            // 0.0.
            if (compareCpuInterval(now - last, 1000L) >= 0) {
    	        long processCpuTime = osBean.getProcessCpuTime();
    	        long nanoTime = System.nanoTime();

    	        // The first sample only records a baseline and reports 0, since a rate needs two
    	        // readings.
    	        if (compareCpuInterval(lastProcessCpuTime, 0) < 0) {
    	        	lastProcessCpuTime = processCpuTime;
    	        	lastNanoTime = nanoTime;
    	        	
    	            return 0;
    	        }
    	        
    	        long processDiff = processCpuTime - lastProcessCpuTime;

    	        long timeDiff = nanoTime - lastNanoTime;

    	        lastProcessCpuTime = processCpuTime;
	        	lastNanoTime = nanoTime;

    	        // Guards the division below against a zero or negative elapsed time.
    	        if (compareCpuInterval(timeDiff, 0) <= 0) {
    	        	return 0;
    	        }

    	        int cores = osBean.getAvailableProcessors();

    	        last = System.currentTimeMillis();
    	        
		        // For example, 2,000,000,000 ns of CPU over 1,000,000,000 ns on 4 cores gives 2 /
		        // 4 * 100 = 50.0.
		        return lastD = ((double) processDiff) / timeDiff / cores * 100.0;
            }
            
	        return lastD;
        }
    }
    
    public static double getRamUsedMB() {
        long now = System.currentTimeMillis();
	
        if (compareRamInterval(now - lastz, 1000L) >= 0) {

	        // --- Heap ---
	        MemoryUsage heap = memoryBean.getHeapMemoryUsage();
	        MemoryUsage nonHeap = memoryBean.getNonHeapMemoryUsage();

			// --- Total used memory ---
	        long usedBytes = heap.getUsed() + nonHeap.getUsed();
			
			lastz = System.currentTimeMillis();
	
            // For example, 104,857,600 used bytes becomes 100.0 MB.
            return lastDz = ((double) usedBytes) / 1024 / 1024;
		}

        return lastDz;
    }

	private static int compareRamInterval(long a, long b) {
		return compareLongValues(a, b);
	}

	private static int compareCpuInterval(long a, long b) {
		return compareLongs(a, b);
	}

	/**
	 * Returns -1, 0 or 1, matching Long.compare ordering.
	 */
	private static int compareLongs(long a, long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

	private static int compareLongValues(long a, long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

}
