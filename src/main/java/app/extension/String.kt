/*
 * String extension helpers for trimming place and area names, checking formats with anchored
 * regular expressions, copying to the clipboard, parsing date-times, pulling out the first number,
 * mapping MIME types to file extensions and comparing against the service name from MetricOptions.
 * Each function works only on its receiver and arguments, and no state is shared between them, so
 * they can be called in any order.
 */
package app.extension

import app.config.MetricOptions
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

/**
 * 取 "a/b" 中非空的一段（优先第二段），并去掉末尾的"市"
 * */
fun String.cleanArea(): String {
    // Input that does not split into exactly two parts is returned unchanged, with any trailing
    // "市" kept, so "a/b/c" stays as it is.
    var ret = this
    val list = this.split("/")
    if (list.size == 2) {
        val part1 = list[0].ifBlank { "" }
        val part2 = list[1]
        // The second part wins unless it is blank: "广东/深圳市" gives "深圳", while "广东/ " falls back to
        // "广东".
        ret = part2
            .ifBlank { part1 }
        // Only one trailing "市" is removed, and only in the two-part case.
        if (ret.endsWith("市")) {
            return ret.substring(0, ret.length-1)
        }
    }
    return ret
}

/**
 * 构造会议ID
 * */
fun String.toMeetId(): String {
    // For example, "123" becomes "yx123@meet".
    return "yx$this@meet"
}

/**
 * 复制字符串到粘贴板
 * @param context 需要具有是context
 * */
fun String.copyToClipboard(context: Context) {
    val clipboard =
        ContextCompat.getSystemService(context, ClipboardManager::class.java)
    val clip = ClipData.newPlainText("clipboard", this)
    // If the clipboard service lookup returns null, nothing is copied and no error is raised.
    clipboard?.setPrimaryClip(clip)
}

/**
 * 是不是字字母
 * */
fun String.isLetters(): Boolean {
    // The * quantifier lets an empty receiver match, so "" returns true here, as it also does in
    // isAlphanumeric and isDigits.
    val reg = "^[a-zA-Z]*\$"
    return this.matches(reg.toRegex())
}

/**
 * 是不是字字母或数字
 * */
fun String.isAlphanumeric(): Boolean {
    val reg = "^[a-zA-Z\\d]*\$"
    return this.matches(reg.toRegex())
}

/**
 * 是不是数字
 * */
fun String.isDigits(): Boolean {
    val reg = "^\\d*\$"
    return this.matches(reg.toRegex())
}

/**
 * 是不是邮箱
 * */
fun String.isEmail(): Boolean {
    val reg = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+\$"
    return this.matches(reg.toRegex())
}

/**
 * 是不是身份证号
 * */
fun String.isIdCard(): Boolean {
    // Checks the shape only: 18 characters with a non-zero first digit, a year starting 18, 19, 2
    // or 3, and a final digit or X/x; the check character is not verified.
    val reg =
        "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}(0\\d|1[012])(0\\d|[12]\\d|3[01])\\d{3}[0-9Xx]\$"
    return this.matches(reg.toRegex())
}

/**
 * 是不是密码
 * */
fun String.isPassword(): Boolean {
    // The + quantifier rejects an empty string, and no length limit is applied.
    val reg = "^[0-9a-zA-Z_!@#$%^&*]+\$"
    return this.matches(reg.toRegex())
}

/**
 * 是不是电话号码
 * */
fun String.isPhoneNumber(): Boolean {
    // Accepts exactly 11 digits starting with 1 and then a digit from 2 to 9, for example
    // "13812345678".
    val reg = "^1[2-9]\\d{9}$"
    return this.matches(reg.toRegex())
}

/**
 * 是不是视频地址
 * */
fun String.isVideoFile(): Boolean {
    // The comparison is case-sensitive, so "clip.MP4" returns false.
    return this.endsWith(".mp4") || this.endsWith(".flv") || this.endsWith(".avi")
}

/**
 * 去除所有空白字符
 * */
fun String.removeWhitespace(): String {
    val reg = "\\s+"
    return this.replace(reg.toRegex(), "")
}

/**
 * 是不是客服
 * */
fun String.isSupportName(): Boolean {
    return "示例客服" == this
}

/**
 * 处理地址
 * 1. 藏族自治州 正则表达式
 * 2. × × 族自治州
 * 3. XX:(地区) ---> XX
 */
fun String.handlePlaceStr(): String {
    // Patterns run in array order on the same builder, each rewriting the result of the ones
    // before it; for example, "甘孜藏族自治州" first matches the third pattern and becomes "甘孜", and
    // "深圳市" becomes "深圳" through the "市" rule.
    val sb = StringBuilder(this)
    val regexName = arrayOf(
        "(.*)[藏壮傣黎苗]族.{1,2}族自治州",
        "(.*)((.{2}族.{1,2}族)|蒙古|柯尔克孜|哈萨克)自治州",
        "(.*)[回藏黎彝傈白]族自治州",
        "(.*)(.{2}族)自治州",
        "(.{2,10})市",
        "(.{2,10})地区",
        "(.{2,10})自治州",
    )
    regexName.forEach { rexName ->
        val pattern = Pattern.compile(rexName)
        val matcher = pattern.matcher(
            sb
        )
        while (matcher.find()) {
            sb.replace(matcher.start(), matcher.end(), matcher.group(1))
        }
    }
    return sb.toString()
}

/**
 * 按 pattern 将字符串解析为 LocalDateTime
 */
fun String.parseDateTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): LocalDateTime? {
    // LocalDateTime.parse throws DateTimeParseException when the text does not fit the pattern, so
    // this function never returns null.
    return LocalDateTime.parse(this, DateTimeFormatter.ofPattern(pattern))
}

/**
 * Takes the first run of digits anywhere in the string, not only at the start: "ab12c34" gives 12,
 * and a string with no digits gives 0; a run too large for Int makes toInt throw.
 */
fun String.findLeadInt(): Int {
    val regex = "\\d+".toRegex()
    val matchResult = regex.find(this)

    return matchResult?.value?.toInt() ?: 0
}

/**
 * Matching is exact and case-sensitive, with parameters such as "; charset" left in place, so any
 * type not listed, including other image types, falls back to "jpg".
 */
fun String.mimeToExtension() = when (this) {
    "application/pdf" -> "pdf"
    "image/gif" -> "gif"
    "image/png" -> "png"
    "image/bmp" -> "bmp"
    "application/msword" -> "doc"
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> "docx"
    "image/tiff" -> "tiff"
    "application/vnd.ms-excel" -> "xls"
    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> "xlsx"
    "image/jpeg" -> "jpg"
    "video/mp4" -> "mp4"
    "audio/mpeg" -> "mp3"
    "application/zip" -> "zip"
    else -> "jpg"
}

/**
 * 服务名称
 * */
fun String.isServiceName(): Boolean {
    // The service name is read again on every call and compared by exact, case-sensitive equality.
    val cServiceName = MetricOptions.instance.serviceName()
    return cServiceName == this
}
