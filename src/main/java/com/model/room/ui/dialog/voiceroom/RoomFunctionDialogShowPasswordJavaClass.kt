/*
 * Function reference that returns the runtime Java class of whatever value it is given.
 */
package com.model.room.ui.dialog.voiceroom

internal val showPasswordJavaClass: (Any) -> Class<*> = Any::javaClass
