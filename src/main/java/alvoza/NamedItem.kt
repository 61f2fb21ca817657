package alvoza

interface NamedItem {
    fun getName(): String
}
