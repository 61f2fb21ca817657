package popup

/** Holds a popup's content while it shows; the dismiss listener lets it go. */
class PopupHolder {
    var content: Any? = null
}
