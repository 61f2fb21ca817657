/*
 * Empty class with no fields or methods, only the default constructor.
 */
package telnerio;

public class FadeAnimStyle
{
}
