/*
 * Sealed root for view events, with Default declared as a stateless singleton object.
 */
package app.state

sealed class ViewEvent {
    object Default : ViewEvent()
}
