package app.ui.theme

import androidx.compose.ui.graphics.Color

// The app's colours, read as AppColors.x() by every screen and widget.
object AppColors {
    private val orange = Color(0xFFFF721E)
    private val dark = Color(0xFF333333)
    private val gray = Color(0xFF666666)
    private val light = Color(0xFF999999)
    private val line = Color(0xFFEEEEEE)
    private val page = Color(0xFFF5F5F5)

    fun primary() = orange
    fun primaryColor() = orange
    fun themeColor() = orange
    fun highlight() = orange
    fun highlightTextColor() = orange
    fun textHighlight() = orange
    fun enabledText() = orange
    fun actionTextColor() = orange
    fun selectedColor() = orange
    fun tabSelectedColor() = orange
    fun progressIndicatorColor() = orange
    fun confirmTextColor() = orange
    fun buttonColor() = orange
    fun checkedBorder() = orange
    fun checkedText() = orange
    fun likeColor() = Color(0xFFFF4D4F)
    fun warningTextColor() = Color(0xFFE53935)
    fun secondaryColor() = Color(0xFF3A7EB8)
    fun primaryContainer() = Color(0xFFFFE3D2)
    fun checkedBackground() = Color(0xFFFFF1E8)

    fun textColor() = dark
    fun textPrimary() = dark
    fun primaryText() = dark
    fun primaryTextColor() = dark
    fun mainTextColor() = dark
    fun titleColor() = dark
    fun titleText() = dark
    fun textTitle() = dark
    fun inputTextColor() = dark
    fun nicknameColor() = dark
    fun defaultTextColor() = dark
    fun onSurface() = dark
    fun bodyText() = gray
    fun bodyTextColor() = gray
    fun textSecondary() = gray
    fun secondaryTextColor() = gray
    fun textRegular() = gray
    fun labelColor() = gray
    fun valueColor() = gray
    fun cancelText() = gray
    fun cancelTextColor() = gray
    fun uncheckedText() = gray
    fun tabUnselectedColor() = gray
    fun hintColor() = light
    fun hintTextColor() = light
    fun tipColor() = light
    fun tipTextColor() = light
    fun disabledText() = light
    fun grayColor() = light
    fun fieldColor() = light

    fun buttonTextColor() = dark
    fun buttonContentColor() = Color.White
    fun dialogContainer() = Color.White
    fun sheetBackground() = Color.White
    fun surface() = Color.White
    fun tabBackground() = Color.White
    fun tabBarBackground() = Color.White
    fun headerBackground() = Color.White
    fun uncheckedBackground() = Color.White
    fun background() = page
    fun backgroundColor() = page
    fun backgroundSecondary() = page
    fun pageBackground() = page
    fun screenBackground() = page
    fun divider() = line
    fun dividerColor() = line
    fun borderColor() = Color(0xFFDDDDDD)
    fun outline() = Color(0xFFDDDDDD)
    fun uncheckedBorder() = Color(0xFFDDDDDD)
}

// Single colours the screens import by name.
val AppThemeColor = AppColors.primary()
val ColorPrimary = AppColors.primary()
val ButtonColor = AppColors.buttonColor()
val ButtonContainerColor = AppColors.buttonColor()
val accentColor = AppColors.primary()
val primaryColor = AppColors.primary()
val BackgroundColor = AppColors.background()
val BackgroundGray = AppColors.background()
val TextPrimary = AppColors.textPrimary()
val TitleTextColor = AppColors.titleColor()
val defaultTitleColor = AppColors.titleColor()
val textColor = AppColors.textColor()
val TextSecondary = AppColors.textSecondary()
val TextGray = AppColors.textSecondary()
val GrayNormal = AppColors.textSecondary()
val TextTertiary = AppColors.hintColor()
val borderColor = AppColors.borderColor()

fun pageBackgroundColor() = AppColors.pageBackground()
fun hintColor() = AppColors.hintColor()
fun linkColor() = AppColors.primary()
