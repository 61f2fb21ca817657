/*
 * Four public fields, defaulting to null, zero and false until assigned.
 */
package zenvifen;

public final class MediaInfo
{
    public String path;
    public String mimeType;
    public long duration;
    public boolean enabled;
}
