package compress

/** Marks PictureCallbackAdapter as the listener of an image compression, its compress role. */
interface ImportListener
