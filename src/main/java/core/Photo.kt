package core

/**
 * One item of the image viewer: its id (unique in the list), the item itself, and its type (1 a
 * photo, 2 a large image, 3 a video), which picks the page that shows it.
 */
interface Photo {
    fun id(): Long

    fun toPhoto(): Photo

    fun mediaType(): Int
}
