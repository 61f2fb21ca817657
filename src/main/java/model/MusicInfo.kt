/*
 * Gives entity.LocalMusic the name MusicInfo here; both denote one class.
 */
package model

typealias MusicInfo = entity.LocalMusic
