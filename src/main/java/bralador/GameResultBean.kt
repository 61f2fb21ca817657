package bralador

/** A game's end result as the game page sends it; the result handler only reads that it parses. */
class GameResultBean
