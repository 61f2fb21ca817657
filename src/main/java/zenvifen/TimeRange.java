/*
 * Four public fields; nothing here ties duration to endTime minus startTime.
 */
package zenvifen;

public final class TimeRange
{
    public String label;
    public long startTime;
    public long endTime;
    public long duration;
}
