/*
 * Builds the Compose pieces of one circle feed entry: a header with avatar, nickname, badges and
 * time, optional text, a single image or an image grid, and a like row. CircleListItemStateView
 * assembles them from a MutableState<DynamicItemData>, and CircleListItemUserView and
 * CircleListItemMineView preset its flags and callbacks. Data flows down from that state holder,
 * and clicks flow back up as callbacks that carry the item, the state holder itself, or the image
 * string with an index. Like state is kept either in the caller's state holder or in local
 * remembered state, depending on which like view is used. A single image is first loaded through
 * Coil so that its real size can decide the layout.
 */
package com.evnomex.danbao.ui.page.widget

import model.VerifyStatus
import model.RealPersonAuthStatus
import app.extension.parseDateTime
import app.extension.format2
import image.ImageRequestFactory
import app.ui.theme.AppColors
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil3.asDrawable
import coil3.asImage
import coil3.compose.AsyncImage
import coil3.imageLoader
import coil3.request.ImageRequest
import com.evnomex.danbao.R
import app.extension.clickableLimit
import com.evnomex.danbao.repo.model.response.DynamicItemData
import kotlin.math.ceil
import kotlinx.coroutines.launch

/**
 * Preview of the header with the follow button off and the mine icon on; the long nickname checks
 * that the name is cut off with an ellipsis.
 */
@Preview
@Composable
fun CircleItemUserInfoPreview(){
    CircleItemUserInfoView(dynamicItemData = DynamicItemData(null, null, null, null, null, 0, null, "MarleneMarleneMarleneMarleneMarleneMarlene", null, null, 0, null, null, false, null),false, true)
}
@Composable
fun CircleItemUserInfoView(
    dynamicItemData: DynamicItemData,
    enableFollow:Boolean = true,
    enableMine:Boolean = false,
    onAvatarClick: (DynamicItemData) -> Unit = {},
    onFollowClick: (DynamicItemData) -> Unit = {},
    onMoreClick:(DynamicItemData)-> Unit={},
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier) {
    // The avatar is centred vertically with a 20dp start margin. The name card starts 6dp after it
    // and stretches toward the right-hand control.
    ConstraintLayout(modifier = Modifier
        .background(Color.White)
        .fillMaxWidth()
        .padding(top = 8.dp, bottom = 4.dp)) {
        val (image, nameCard, button) = createRefs()
        AsyncImage(
            model = dynamicItemData.avatar?: R.mipmap.home_touxiang_pic,
            contentDescription = null,
            placeholder = painterResource(id = R.mipmap.home_touxiang_pic),
            error = painterResource(id = R.mipmap.home_touxiang_pic),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(40.dp)
                .clip(MaterialTheme.shapes.small)
                .constrainAs(ref = image) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, margin = 20.dp)
                }
                .clickableLimit {
                onAvatarClick(dynamicItemData)
            }
        )
        // The end link is added only when one of the two right-hand controls is shown. Without it,
        // the card has only a start constraint.
        CircleListItemNameCardView(data = dynamicItemData, modifier = Modifier.constrainAs(ref = nameCard) {
            start.linkTo(image.end, margin = 6.dp)
            top.linkTo(image.top)
            if (enableFollow || enableMine) {
                end.linkTo(button.start, 4.dp)
            }
            width = Dimension.fillToConstraints
        })
        // The follow button and the mine icon are both constrained to the same ref, button, and
        // each is drawn only when its flag is set.
        if (enableFollow) {
            IconButton(
                onClick = {
                    onFollowClick(dynamicItemData)
                }, modifier = Modifier.constrainAs(ref = button) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            ) {
                Text(
                    text = "关注",
                )
            }
        }
        if (enableMine) {
            // The mine icon is aligned to the top of the avatar rather than centred, and its click
            // reports the item through onMoreClick.
            Image(
                painter = painterResource(id = R.mipmap.home_accost), contentDescription = null,
                modifier = Modifier
                    .size(32.dp, 28.dp)
                    .constrainAs(ref = button) {
                        end.linkTo(parent.end, margin = 16.dp)
                        top.linkTo(image.top)
                    }
                    .clickableLimit {
                        onMoreClick(dynamicItemData)
                    })
        }
    }
}
/**
 * Preview of a short text and a long one, to check wrapping.
 */
@Preview
@Composable
fun CircleListItemDynamicTextPreview(){
    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        CircleListItemDynamicTextView(text = "哈哈")
        CircleListItemDynamicTextView(text = "\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8")
    }
}
/**
 * Shows the post text in full, with no line limit, using the theme's onPrimary colour and
 * bodyMedium style.
 */
@Composable
fun CircleListItemDynamicTextView(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.bodyMedium
    )
}
/**
 * Preview of three single-image entries, each a different remote picture, for checking the
 * portrait and landscape sizing paths.
 */
@Preview
@Composable
fun CircleListItemImagePreview(){
    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        CircleListItemImageView("https://wx3.sinaimg.cn/mw690/001lZJw4gy1hgphq3yrqhj62bc3h04qu02.jpg", { s, i -> })
        CircleListItemImageView("https://wx1.sinaimg.cn/mw690/006QluIXgy1hgqbhvqh6xj32dc35shdt.jpg", { s, i -> })
        CircleListItemImageView("https://wx4.sinaimg.cn/mw690/7449e44fly1hgqf5fgli5j256o3ggqv8.jpg", { s, i -> })
    }
}
/**
 * Treats dynamicImage as a comma-separated list of image addresses. One entry is drawn as a single
 * image sized by its own aspect ratio, and more than one is drawn as a three-column grid.
 * onImageClick always receives the whole comma-joined string together with the index that was
 * tapped.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CircleListItemImageView(dynamicImage:String,onImageClick: (String,Int) -> Unit={dynamicImage,index ->   }) {
    val context=  LocalContext.current
    val coroutineScope= rememberCoroutineScope()
    // With no comma, split returns a one-element list, so any string without a comma, including a
    // blank one, takes the single-image path.
    val images=dynamicImage.split(",")
    if(images.size==1){
        val request=ImageRequest.Builder(context).data(dynamicImage)
            .placeholder(context.resources.getDrawable(R.mipmap.homepage_pic).asImage()).build()
        // The state is keyed on dynamicImage, so a new image string starts from null again and
        // shows the placeholder box instead of the old picture.
        val drawableState=remember(dynamicImage) {
            mutableStateOf<Drawable?>(null)
        };
        // Load the single image up front so the view can be sized by its aspect ratio
        LaunchedEffect(dynamicImage, block = {
            coroutineScope.launch {
                // The effect is keyed on dynamicImage, so a different dynamicImage at the same
                // position starts a new load. When the result has no image, the state stays null.
                val result = context.imageLoader.execute(request)
                setDrawableState(drawableState, result.image?.asDrawable(context.resources))
            }
        })
        // Reading the state here subscribes this composition to it, so setting the drawable after
        // the load triggers a recomposition that takes the sized branch.
        val drawable= readDrawable(drawableState)
        if(drawable!=null){
            val intrinsicHeight = drawable.intrinsicHeight
            val intrinsicWidth = drawable.intrinsicWidth
            // Width divided by height. For example, a 600×900 picture gives 0.667, so it takes the
            // first branch: 300dp tall and 200dp wide. A 1200×600 picture gives 2.0, so it fills
            // the width and is half as tall.
            val aspectRatio = intrinsicWidth * 1.0f/intrinsicHeight
            val modifier = if (aspectRatio <= 1f) {
                Modifier
                    .height(300.dp)
                    .aspectRatio(aspectRatio, true)
            } else {
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio, false)
            }

            AsyncImage(
                model = ImageRequestFactory.create(url=readDrawable(drawableState), context=context,errorId = R.mipmap.homepage_pic),
                contentDescription = null,
                modifier = modifier
                    .clickableLimit {
                        onImageClick(dynamicImage, 0)
                    },
                contentScale = ContentScale.FillWidth
            )
        }else{
            // Keeps a fixed 188dp of full-width space until the drawable arrives, so the list does
            // not collapse to zero height for this entry.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(188.dp))
        }

    }else{
        FlowRow(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            maxItemsInEachRow =3
        ) {
            // row is the number of grid rows and remainder is the number of items in an incomplete
            // last row. For example, 5 images give row = 2 and remainder = 2.
            val row = ceil(images.size / 3.0)
            val remainder = images.size % 3
            images.forEachIndexed { index,value->
                val request=ImageRequestFactory.create(url=value,context=context,placeId = R.mipmap.circle_square, errorId = R.mipmap.circle_square)
                // Items of an incomplete last row are padded before the aspect ratio is applied
                val modifier= if(remainder!=0&& ((index.plus(1)) / 3f)> (row.minus(1))){
                    // 0.33333334f is one third, so maxItemsInEachRow = 3 and the widths agree and
                    // three cells fill each row.
                    Modifier.fillMaxWidth(0.33333334f).padding(end=2.dp).aspectRatio(1f,false)
                        .clickableLimit {
                            onImageClick(dynamicImage,index)
                        }
                }else{
                    Modifier.fillMaxWidth(0.33333334f).aspectRatio(1f,false).padding(end=2.dp)
                        .clickableLimit {
                            onImageClick(dynamicImage,index)
                        }
                }
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * Small helpers that read and write the drawable state. Reads made during composition subscribe
 * the caller to later writes.
 */
private fun readDrawable(state: MutableState<Drawable?>): Drawable?{
    return state.value;
}
private fun setDrawableState(state: MutableState<Drawable?>,value: Drawable?){
    state.value=value;
}
/**
 * Preview of the self-contained like row, starting unliked with a count of 5.
 */
@Preview
@Composable
fun CircleListItemLikePreview(){
    CircleListItemLikeView(initLikeCount = 5)
}
/**
 * Renders the like icon and count straight from the caller's state holder: upvote picks the icon
 * and colour, and clickCount gives the number. The click hands over the holder itself and changes
 * nothing here, so the row updates only when the callback assigns a new value to it.
 */
@Composable
fun  CircleListItemLikeStateView(dynamicItemDataState: MutableState<DynamicItemData>,onClick: (MutableState<DynamicItemData>) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().clickableLimit {
        onClick(dynamicItemDataState)
    }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(if (dynamicItemDataState.value.upvote) R.mipmap.homepage_like else R.mipmap.homepage_notliked),
            contentDescription = null,)
        Spacer(modifier = Modifier.padding(horizontal = 2.dp))
        Text(text=dynamicItemDataState.value.clickCount.toString(),
            color=if(dynamicItemDataState.value.upvote) AppColors.likeColor()else AppColors.grayColor(),
            style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Keeps its own like flag and count, starting from isLike and initLikeCount. Because both are
 * remembered without keys, later changes to those arguments do not reset them.
 */
@Composable
fun CircleListItemLikeView(isLike:Boolean=false,initLikeCount: Int,onLikeChange: (MutableIntState, MutableState<Boolean>) -> Unit={_,_-> }) {
    val likeCount= remember { mutableIntStateOf(initLikeCount) }
    val likeState= remember { mutableStateOf(isLike) }
    Row(modifier = Modifier.fillMaxWidth().clickableLimit {
        // The flag is flipped before the count changes, so the branch sees the new state. Liking
        // adds 1 and unliking subtracts 1, and in both cases onLikeChange receives the two live
        // state holders, so the caller can read or overwrite them.
        likeState.value=!likeState.value
        if(likeState.value){
            likeCount.intValue=likeCount.intValue+1
            onLikeChange(likeCount,likeState)
        }else{
            likeCount.intValue=likeCount.intValue-1
            onLikeChange(likeCount,likeState)
        }
    }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Image(
               painter = painterResource(
                   if (likeState.value) R.mipmap.homepage_like else R.mipmap.homepage_notliked),
                contentDescription = null,)
        Spacer(modifier = Modifier.padding(horizontal = 2.dp))
        Text(text=likeCount.intValue.toString(),
            color=if(likeState.value) AppColors.likeColor()else AppColors.grayColor(),
            style = MaterialTheme.typography.bodySmall)
    }
}
/**
 * Shows an item with the follow button on and the mine icon off. onClick is sent to the follow
 * button through onLikeClick, and the avatar click does nothing.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun CircleListItemMineView(
    dynamicItemData: DynamicItemData,
    onClick: (DynamicItemData) -> Unit = {},
    onImageClick: (String, Int) -> Unit={dynamicImage,index ->   }) {
    // The data is wrapped in a new state holder on every composition, so the entry always shows
    // whatever dynamicItemData the caller passes in this pass.
    val state= mutableStateOf(dynamicItemData)
    CircleListItemStateView(state,enableFollow = true, enableMine=false,onUserClick={

    },onLikeClick=onClick, onImageClick = onImageClick)
}
/**
 * Two lines: the nickname followed by badge icons, then the formatted post time.
 */
@Composable
private fun CircleListItemNameCardView(data: DynamicItemData,modifier: Modifier){
    Column(modifier = modifier.background(Color.White), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier,verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)){
            // The nickname takes up to 7/10 of the row. Because fill is false, it shrinks to fit
            // short names, and the badge row, which does fill, takes the rest.
            Text(text = data.nickname,
                color = AppColors.nicknameColor(),
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(7f, false))
            Row(modifier = Modifier.weight(3f,true), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)){
                // A null status string is treated as NOT_SUBMIT. Enum valueOf throws
                // IllegalArgumentException for a name that matches no constant, so only exact
                // constant names are accepted here. The real-person check on the next badge
                // follows the same rule.
                if(VerifyStatus.valueOf(data.realNameAuth?: "NOT_SUBMIT")==VerifyStatus.PASS) {
                    Image(
                        painter = painterResource(id = R.mipmap.home_name),
                        contentDescription = null,)
                }
                if(RealPersonAuthStatus.valueOf(data.realPersonAuth?: "NOT_SUBMIT")== RealPersonAuthStatus.PASS) {
                    Image(
                        painter = painterResource(id = R.mipmap.home_zrrz),
                        contentDescription = null,)
                }
                // The VIP badge appears only when isVip is exactly 1.
                if(data.isVip==1){
                    Image(
                        painter = painterResource(id = R.mipmap.home_vip),
                        contentDescription = null,)
                }
            }
        }
        Spacer(modifier= Modifier.padding(vertical=2.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ){
            // A null addTime, or a null result from either conversion, shows an empty label.
            Text(text =data.addTime?.parseDateTime()?.format2().orEmpty(),
                color = AppColors.grayColor(),
                style = MaterialTheme.typography.labelSmall)
        }
    }
}
/**
 * Builds a full entry from the state holder. It passes onUserClick to the avatar, onLikeClick to
 * the follow button and onCommentClick to the mine icon, in that positional order. It then adds
 * the text, images and like row, and a thin divider at the end.
 */
@Composable
fun CircleListItemStateView(
    dynamicItemDataState: MutableState<DynamicItemData>,
    enableFollow:Boolean = true,
    enableMine:Boolean = false,
    onUserClick: (DynamicItemData) -> Unit = {},
    onLikeClick: (DynamicItemData) -> Unit = {},
    onCommentClick:(DynamicItemData)->Unit={},
    onImageClick: (String,Int) -> Unit={dynamicImage,index ->   },
    onLikeChange: (MutableState<DynamicItemData>) -> Unit={_ -> }) {
    Column(modifier = Modifier
        .background(Color.White)
        .padding(vertical=0.dp),verticalArrangement=Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CircleItemUserInfoView(dynamicItemDataState.value,enableFollow,enableMine, onUserClick, onLikeClick,
            onCommentClick)
            // The 64dp start padding indents the body so it lines up past the 20dp margin and 40dp
            // avatar of the header above.
            Column(
                modifier = Modifier
                    .padding(start = 64.dp,end=24.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Both the null and empty cases skip the view, but the spacer that follows is
                // always added.
                dynamicItemDataState.value.dynamicTitle?.let {
                    if (it.isNotEmpty())
                        CircleListItemDynamicTextView(text = it)
                }
                    Spacer(modifier = Modifier.padding(top = 1.dp))

                // A null or empty image string skips image loading entirely, so no placeholder box
                // is shown.
                dynamicItemDataState.value.dynamicImages?.let {
                    if (it.isNotEmpty())
                        CircleListItemImageView(it, onImageClick = onImageClick)
                }
                    Spacer(modifier = Modifier.padding(top = 2.dp))
                    // The like row receives the same state holder, so a callback that replaces its
                    // value updates both the like row and the header.
                    CircleListItemLikeStateView(dynamicItemDataState,onLikeChange)

            }
        Spacer(modifier = Modifier.padding(top = 16.dp))
        Divider(
            color = AppColors.dividerColor(),
            thickness = 0.5.dp
        )
    }
}
/**
 * Presets the mine icon on and the follow button off. onUserFollowClick is passed as
 * onCommentClick, which the header delivers when the mine icon is tapped.
 */
@Composable
fun CircleListItemUserView(
    dynamicItemDataState: MutableState<DynamicItemData>,
    onUserClick: (DynamicItemData) -> Unit = {},
    onUserFollowClick:(DynamicItemData)->Unit={},
    onImageClick: (String,Int) -> Unit={dynamicImage,index ->  },
    onLikeChange: (MutableState<DynamicItemData>) -> Unit={_ -> }) {
        CircleListItemStateView(dynamicItemDataState,false,true, onUserClick,
            onCommentClick = onUserFollowClick,
            onImageClick = onImageClick,
            onLikeChange=onLikeChange)
}
