/*
 * Reports JVM memory as free, total and maximum, each in bytes and in whole megabytes, as a single
 * string.
 */
package app.core;

public class MemoryUsageReport implements ResultCallable<String> {
	final CrashReport outer;

	MemoryUsageReport(CrashReport crashReport) {
		this.outer = crashReport;
	}

	@Override
	public String call() {
		Runtime runtime = Runtime.getRuntime();
		long max = runtime.maxMemory();
		long total = runtime.totalMemory();
		long free = runtime.freeMemory();
		// Integer division truncates, so 1,572,864 bytes shows as 1 MB.
		long maxMB = max / 1024L / 1024L;
		long totalMB = total / 1024L / 1024L;
		long freeMB = free / 1024L / 1024L;
		return free + " bytes (" + freeMB + " MB) / " + total + " bytes (" + totalMB + " MB) up to " + max + " bytes (" + maxMB + " MB)";
	}
}
