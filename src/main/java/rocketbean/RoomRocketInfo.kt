/*
 * Names drarotia.RoomActivityBean RoomRocketInfo; it is the same class.
 */
package rocketbean

typealias RoomRocketInfo = drarotia.RoomActivityBean
