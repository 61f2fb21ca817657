/*
 * Lets indicator code use the room widgets' MagicIndicatorPageListener as
 * IndicatorOnPageChangeListener.
 */
package indicator

typealias IndicatorOnPageChangeListener = com.model.room.widgets.MagicIndicatorPageListener
