package extension

/**
 * The app's event type registered with the chat kit's service at start-up.
 */
class DebugEvents
