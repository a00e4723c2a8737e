package extension

/**
 * The app's message-content type registered with the chat kit's service at start-up.
 */
class ChatEventListener
