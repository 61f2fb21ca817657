package provider

/** Gives a number to whoever holds the provider; the room's animation layer answers the id of its gift trajectory surface. */
interface CountProvider {
    fun getCount(): Int
}
