/*
 * Empty class: no fields, no methods, only the default constructor.
 */
package telnerio;

public class SlideAnimStyle
{
}
