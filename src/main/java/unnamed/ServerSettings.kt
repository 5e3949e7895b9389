package unnamed

/**
 * The one setting the app reads its servers' base address from (the game server and the
 * monetization server share it): the system property "dalrorix.serverUrl".
 */
object ServerSettings {
    val baseUrl: String
        get() = System.getProperty("dalrorix.serverUrl", "")
}
