/*
 * Sealed root for view actions, with Default declared as a stateless singleton object.
 */
package app.state

sealed class ViewAction {
    object Default : ViewAction()
}
