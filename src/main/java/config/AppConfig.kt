package config

/** App-wide settings read at start-up. */
object AppConfig {
    /** Minimum interval between remote-config fetches, in seconds (the splash passes it to the fetch settings). */
    const val index: Long = 3600L
}
