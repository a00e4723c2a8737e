/*
 * Lays out a full-screen column with a colored background and splits its height by weight between
 * a top content area and a bottom area. The first overload takes any composable for the bottom
 * area. The second builds a full-width button there from text, color, an enabled flag and a click
 * callback. In both, the top area scrolls vertically when scrollable is true, and otherwise stays
 * fixed to its share of the height.
 */
package app.ui.widget

import app.ui.theme.AppColors
import ui.widget.CButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Generic-bottom variant: weights 88 and 12 give the content 88% of the height, e.g. 880 of 1000
 * px.
 */
@Composable
fun CBigBottomButtonLayout(
    backgroundColor: Color = Color.White,
    scrollable: Boolean = true,
    content: @Composable () -> Unit,
    contentBottom: @Composable () -> Unit,
){
    Column(
        Modifier
            .fillMaxSize()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight gives the content a bounded height, which verticalScroll needs so it scrolls
        // within that height.
        Column(
            if(scrollable){Modifier
                .weight(88f,true)
                .verticalScroll(rememberScrollState())
            }else{
                Modifier.weight(88f,true)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
        // With fill = false the bottom area may be shorter than its 12% share, so any space it
        // doesn't use is left empty rather than given to the content.
        Box(
            Modifier.weight(12f,false),
            contentAlignment = Alignment.Center
        ) {
            contentBottom()
        }
    }
}



@Composable
fun CBigBottomButtonLayout(
    backgroundColor: Color = Color.White,
    buttonText: String,
    onButtonClick: () -> Unit,
    scrollable: Boolean = true,
    enabled: Boolean = true,
    buttonColor: Color = AppColors.primary(),
    content: @Composable () -> Unit,
){
    Column(
        Modifier
            .fillMaxSize()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // Both areas use fill = true here, so a 1000 px screen always gives 840 px to content and
        // 160 px to the button area, whatever the button's height.
        Column(
            if(scrollable){Modifier
                .weight(84f,true)
                .verticalScroll(rememberScrollState())
             }else{
                Modifier.weight(84f,true)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
        Box(
            Modifier.weight(16f,true),
            contentAlignment = Alignment.Center
        ) {
            // The button is 54 dp tall with 32 dp side padding and is centered in its area. Its
            // text is always white, so readability depends on buttonColor.
            CButton(
                onClick = { onButtonClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .padding(horizontal = 32.dp),
                enabled = enabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonColor
                )
            ) {
                Text(
                    text = buttonText,
                    color = Color.White
                )
            }
        }

    }
}

/**
 * The preview keeps the default scrollable and enabled values and passes an empty content lambda.
 */
@Preview
@Composable
fun CBigBottomButtonLayoutPreview(){
    CBigBottomButtonLayout(
        backgroundColor = Color.White,
        buttonText = "马上认证",
        onButtonClick = {},
        ) {
    }
}
