/*
 * Renders a profile page from PersonalDetailViewModel's uiState. The page stacks a scrolling
 * column (photo pager, name card, introduction, social circle, base and WeChat info) above a
 * pinned action button, with a transparent top bar laid over both. On its first composition for a
 * lifecycle owner, the screen marks the model ready and attaches a LocationEvent listener to a
 * FlowBus sticky bus, so each such event refreshes the model's user info. Clicks either dispatch
 * ViewActions to the model or post UiEvents on FlowBus from the composition's coroutine scope. An
 * image preview pager driven by the model's dialogState is composed after the page.
 */
package app.ui.page

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import model.Gender
import app.state.UiEvent
import app.ui.theme.AppColors
import app.ui.widget.BaseInfoView
import app.ui.widget.CPersonDetailActionButton
import app.ui.widget.NameCardView
import app.ui.widget.SelfIntroductionView
import app.ui.widget.SocialCircleSimpleView
import app.ui.widget.WeChatInfoView
import com.evnomex.danbao.ui.page.widget.ImagePreviewView as ImagePreviewPager
import com.evnomex.danbao.ui.page.widget.PersonPhotosPagerView
import com.evnomex.danbao.ui.widget.CBasePage
import com.evnomex.danbao.utils.FlowBus
import com.evnomex.danbao.viewmodel.PersonalDetailViewModel
import com.evnomex.danbao.viewmodel.ViewAction
import kotlinx.coroutines.launch
import ui.widget.CTopAppBar
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import java.util.WeakHashMap

/**
 * Backed by a WeakHashMap, so an owner is held only weakly and its entry disappears once the owner
 * is garbage collected, with no explicit removal.
 */
private val registeredOwners: MutableSet<LifecycleOwner> = Collections.newSetFromMap(WeakHashMap())

/**
 * Centers one fixed-width button on a white row; its background is the first color for Gender.male
 * and the second for every other value.
 */
@Composable
fun ActionButtonsMineView(
    sex:Gender,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
            content = {

                CPersonDetailActionButton(
                    text = "编辑个人资料",
                    onClick =onClick,
                    backgroundColor = Color(if (sex == Gender.male) 0xFFA6D4EE else 0xFFF3C8DA),
                    tintColor = AppColors.mainTextColor(),
                    modifier = Modifier.width(260.dp)
                )

            })

    }
}

/**
 * The screen's LaunchedEffect is keyed on the lifecycle owner, so the setup block reruns only when
 * that owner changes, not on recomposition.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun PersonDetailMineScreen(
    controller: NavController,
    model: PersonalDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The scope is tied to this composition and is cancelled when it leaves; the click tracking
    // and both FlowBus posts launch from it.
    val scope = rememberCoroutineScope()

    val lifecycle = LocalLifecycleOwner.current

    // The listener is registered once per lifecycle owner, so a recreated screen registers its
    // own (the previous one ended with the previous lifecycle) and a return to this screen does
    // not register a second one, so the event is not dispatched twice.
    LaunchedEffect(lifecycle) {
        // markReady is called only when isReady reports false.
        if(!model.isReady()){
            model.markReady()
        }
        // add returns false for an owner already in the set, which skips the whole registration.
        if (registeredOwners.add(lifecycle)) {
            // reuse the sticky bus registered for this event type, or create and register one
            val key = UiEvent.LocationEvent::class.qualifiedName!!
            // Buses are looked up by the event class's qualified name in FlowBus.stickyEventBuses,
            // so every screen shares a single bus per event type.
            var bus = FlowBus.stickyEventBuses[key] as FlowBus.StickEventBus<UiEvent.LocationEvent>?
            if (bus == null) {
                bus = FlowBus.StickEventBus(key)
                FlowBus.stickyEventBuses[key] = bus
            }
            // The handler runs against the given lifecycle and forwards each event's userInfo to
            // the model as RefreshUserInfo.
            bus.register(lifecycle){
                model.dispatch(
                    ViewAction.RefreshUserInfo(it.userInfo)
                )
            }
        }
    }

    CBasePage(
        Modifier,
        true,
        true,
        backgroundColor = Color.White,
        content = {
            val user = model.uiState.userInfo

            val personImages = user?.photoImages?.split(",")?.filter { it.isNotBlank() }.orEmpty()

            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // The weights split the height 88 to 8; on a 960dp column the scroll area fills up
                // to 880dp, and the bottom box, with fill false, takes at most 80dp.
                Column(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                            .weight(88f, fill = true)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // Back action pops the nav stack, the callback launches click tracking,
                        // and a page tap sends its index to the model.
                        PersonPhotosPagerView(
                            personImages,
                            onAction = { controller.popBackStack() },
                            onCallback = { scope.launch { clickTrackSuspend() } },
                            onPageClick = { index ->
                                model.dispatch(ViewAction.OnPhotoPagerItemClick(index))
                            }
                        )
                        Column(
                            modifier = Modifier
                                .background(Color.White)
                                .padding(horizontal = 12.dp, vertical = 12.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            NameCardView(user, Modifier.fillMaxWidth())
                        }
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(0.dp),
                            color = AppColors.dividerColor(),
                        )
                        Column(
                            modifier = Modifier
                                .background(Color.White)
                                .padding(horizontal = 18.dp, vertical = 16.dp)
                                .offset(0.dp, 0.dp),
                            verticalArrangement = Arrangement.spacedBy(14.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A null user or null sex is treated as "male" before conversion.
                            val sexValue = user?.sex ?: "male"
                             val selfIntroduction =  user?.selfIntroduction
                            // A blank or differently cased value falls back to male, as null does.
                            val sex = Gender.of(sexValue)
                            val data =model.uiState.circleImages

                            SelfIntroductionView( selfIntroduction)
                            // Tapping the circle posts an OpenRouteEvent for "social_circle_mine"
                            // with isSelf set to true.
                            SocialCircleSimpleView(true,sex,data){
                                FlowBus.postAnnotated(scope,
                                    UiEvent.OpenRouteEvent("social_circle_mine",bundleOf("isSelf" to true)))
                            }
                           BaseInfoView(info =  user)
                            WeChatInfoView( user, true)
                        }
                    }
                    Box(modifier =  Modifier.weight(8f,false).background(Color.White), contentAlignment = Alignment.Center){
                        // The raw, possibly null sex is passed here, and gender handles null, so
                        // the button color follows the same rule as the section above.
                        ActionButtonsMineView(sex = gender(user?.sex), onClick = {
                            FlowBus.postAnnotated(scope,
                                UiEvent.FansFocusEvent("introduction"))
                        })
                    }

                }

                // The bar is the later child of a TopStart Box, so it draws over the top of the
                // photo pager; systemBarsPadding keeps it clear of the system bars.
                CTopAppBar(
                    title = "",
                    modifier = Modifier.systemBarsPadding(),
                    containerColor = Color.Transparent,
                    controller = controller,
                    showBackIcon = false,
                    icon = com.evnomex.danbao.R.mipmap.homepage_more,
                )
            }
        },
    )

    // The list is rebuilt outside the page content using the same split-and-filter rule, so the
    // preview shows the same images as the pager.
    val images = model.uiState.userInfo?.photoImages?.split(",")?.filter { it.isNotBlank() }.orEmpty()

    // Being composed after CBasePage, the preview pager draws above the page; its visibility comes
    // from model.dialogState.
    ImagePreviewPager(images, model.dialogState)
}

/**
 * Same rule as above: null and any unknown string become male.
 */
private fun gender(sex: String?): Gender = Gender.of(sex)




@Preview
@Composable
fun ActionButtonsMinePreview() {
    ActionButtonsMineView(Gender.male, Modifier) {}
}

/**
 * Builds the full screen with a fresh NavController and the default hiltViewModel argument.
 */
@Preview
@Composable
fun PersonDetailMineScreenPreview() {
    PersonDetailMineScreen(rememberNavController())
}
