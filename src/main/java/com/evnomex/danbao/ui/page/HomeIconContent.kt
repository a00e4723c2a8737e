/*
 * Draws the home tab icon, choosing its image from the tab index read out of the shared
 * selectedTab state.
 */
package com.evnomex.danbao.ui.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnomex.danbao.R

class HomeIconContent(private val selectedTab: MutableIntState) {
    @Composable
    fun Content() {
        // An index of 1 shows home_large and any other index shows home_listing. With a null
        // content description, accessibility services treat the image as decorative.
        Image(
            painter = painterResource(
                id = if (getSelectedTabIndex(selectedTab) == 1)
                    R.mipmap.home_large
                else
                    R.mipmap.home_listing
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .size(18f.dp)
        )
    }
}
