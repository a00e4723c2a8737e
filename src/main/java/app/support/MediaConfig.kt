package app.support

/**
 * Where the chat kit saves received media, set at start-up.
 */
object MediaConfig {
    var videoDir: String = ""
    var audioDir: String = ""
    var photoDir: String = ""
    var fileDir: String = ""
    var audioAmplificationEnabled: Boolean = false
}
