@file:OptIn(ExperimentalPermissionsApi::class)

package app.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.extension.locationPermissions
import app.extension.storagePermission
import app.ui.theme.AppColors
import app.utils.DataStoreUtils
import com.evnomex.danbao.ui.widget.CBasePage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import ui.widget.CTopAppBarLayout

/**
 * 隐私设置页: the album, location and personalize rows of PrivacySettingContent.
 */
@Composable
fun NavControllerScreen(nav: NavController) {
    val context = LocalContext.current
    val permissionState = rememberPermissionState(context.storagePermission)
    val locationState = rememberMultiplePermissionsState(context.locationPermissions)
    val personalizeState = remember { mutableStateOf(!DataStoreUtils.getValue("is_personalize_closed", false)) }
    CBasePage(
        statusBarColor = AppColors.backgroundColor(),
        topBar = {
            CTopAppBarLayout("隐私设置", AppColors.backgroundColor(), navController = nav) { nav.popBackStack() }
        },
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .background(AppColors.backgroundColor())
                .verticalScroll(rememberScrollState())
        ) {
            WhiteCornerColumn { PrivacySettingContent(permissionState, context, locationState, personalizeState)() }
        }
    }
}

@Composable
internal fun PersonalizeItem(enabled: Boolean, onCheckedChange: (Boolean) -> Unit) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(horizontal = 16.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
) {
    Text("个性化服务", color = AppColors.titleColor(), style = MaterialTheme.typography.bodyMedium)
    Switch(checked = enabled, onCheckedChange = onCheckedChange)
}

internal fun isPersonalize(state: MutableState<Boolean>) = state.value

internal fun setPersonalize(state: MutableState<Boolean>, enabled: Boolean) {
    state.value = enabled
}
