package helper

import android.view.View
import android.view.inputmethod.InputMethodManager

/** What the chat screen needs to hide the keyboard: the input service and the focused input. */
class ChatUiHelper {
    lateinit var inputMethodManager: InputMethodManager
    lateinit var view: View
}
