package extension

import app.support.KitActions
import com.evnomex.danbao.AppServiceImpl

/**
 * What the chat kit is given to call the app back through (b_2.z): the app's one service provider.
 */
object AuthAction {
    fun getInstance(): KitActions = AppServiceImpl.getInstance()
}
