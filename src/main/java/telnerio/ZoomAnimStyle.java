/*
 * No fields or methods; only the implicit no-argument constructor exists.
 */
package telnerio;

public class ZoomAnimStyle
{
}
