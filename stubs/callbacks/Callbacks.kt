// Stand-in for the IM chat kit's callbacks (a UI kit module, not on Maven Central): what the kit hands the
// app's service provider (app.support.KitActions) to answer with.
package callbacks

/** Answers registerListener with the follow/block state of a user. */
interface AuthAction {
    fun onResult(state: FocusState)
}

data class FocusState(val focus: Boolean, val blacked: Boolean)

/** Answers fetchRemote (follow/unfollow) once done. */
interface FocusCallback {
    fun onSuccess()
}

/** Answers showNotice (block/unblock) once done. */
interface SuccessCallback {
    fun onSuccess()
}
