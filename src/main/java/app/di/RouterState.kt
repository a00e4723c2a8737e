/*
 * Models the status of a flow as a closed set: four stateless singletons plus one state that
 * carries a user id.
 */
package app.di

sealed class RouterState {
    object IdleState : RouterState()
    object LoadingState : RouterState()
    object SuccessState : RouterState()
    object ErrorState : RouterState()
    data class LoggedInState(val userid: String) : RouterState() {
        override fun toString(): String {
            // This overrides the data class default, so logs show this fixed label with the id.
            return "WildfireIMLogin(userid=$userid)"
        }
    }
}
