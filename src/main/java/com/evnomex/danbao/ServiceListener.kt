package com.evnomex.danbao

/**
 * Handed to the app's chat-kit service provider when the application starts.
 */
class ServiceListener
