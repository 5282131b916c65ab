package app.enums

/** The four intro page types, as ints 1..4; typeOf gives a type's zero-based index (its page). */
object AdTypeUtil {
    /**
     * For example, values(4) is [1, 2, 3, 4]. A count of 0 gives an empty array.
     */
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    /**
     * typeOf(3) is 2. There is no range check, so 0 gives -1.
     */
    fun typeOf(type: Int): Int = type - 1
}
