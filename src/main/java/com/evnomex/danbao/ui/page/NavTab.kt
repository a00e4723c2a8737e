/*
 * Defines the fixed set of bottom navigation tabs. Each tab pairs a label string with a
 * BottomItemData that holds its display text and its unselected and selected mipmap icons.
 */
package com.evnomex.danbao.ui.page

import app.ui.page.BottomItemData
import com.evnomex.danbao.R

/**
 * Because the class is sealed, the five objects below are the only tabs, so a when over NavTab
 * needs no else branch.
 */
sealed class NavTab(
    val label: String,
    val icon: BottomItemData
) {
    object ChatTab: NavTab(
        label = "chat",
        icon = BottomItemData(
            "消息",
            R.mipmap.message,
            R.mipmap.message_selected
        )
    )

    object HomeTab: NavTab(
        label = "home",
        icon = BottomItemData(
            "蛋堡",
            R.mipmap.home,
            R.mipmap.home_selected
        )
    )

    object ProfileTab: NavTab(
        label = "profile",
        icon = BottomItemData(
            "我的",
            R.mipmap.user,
            R.mipmap.user_selected
        )
    )

    object PublishTab: NavTab(
        label = "pub_dynamic",
        icon = BottomItemData(
            "发布",
            R.mipmap.release,
            R.mipmap.release_selected
        )
    )

    object SocialCircleTab: NavTab(
        label = "social_circle",
        icon = BottomItemData(
            "圈子",
            R.mipmap.shejiaoquan,
            R.mipmap.shejiaoquan_selected
        )
    )
}
