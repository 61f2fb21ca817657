/*
 * Lets jsparam code refer to bralador's UpDownMicBean as UpDownMicParam.
 */
package jsparam

typealias UpDownMicParam = bralador.UpDownMicBean
