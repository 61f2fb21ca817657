/*
 * Gives the room activity bean the name RocketActData in this package.
 */
package bean

typealias RocketActData = drarotia.RoomActivityBean
