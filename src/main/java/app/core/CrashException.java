/*
 * Unchecked exception that carries a CrashReport and reads its cause and message from that report
 * on every call.
 */
package app.core;

public class CrashException extends RuntimeException
{
    private final CrashReport report;

    public CrashException(CrashReport report)
    {
        this.report = report;
    }

    public CrashReport getReport()
    {
        return this.report;
    }

    @Override
	public Throwable getCause()
    {
        return this.report.getCrashCause();
    }

    @Override
	public String getMessage()
    {
        return this.report.getDescription();
    }
}
