/*
 * Class with no members beyond its implicit default constructor.
 */
package telnerio;

public class ScaleAnimStyle
{
}
