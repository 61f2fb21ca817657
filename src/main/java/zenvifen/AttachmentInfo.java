/*
 * Plain mutable holder of five public fields, with no methods or validation.
 */
package zenvifen;

public final class AttachmentInfo
{
    public boolean local;
    public String name;
    public String remotePath;
    public long size;
    public int width;
}
