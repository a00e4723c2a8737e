/*
 * Extensions on LocalDateTime render a Chinese relative-age label or a formatted string.
 */
package app.extension

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

inline fun LocalDateTime.timeAgo(compare: LocalDateTime = LocalDateTime.now()): String {
    // 计算时间差
    val diffInSeconds = ChronoUnit.SECONDS.between(this, compare)
    val diffInMinutes = ChronoUnit.MINUTES.between(this, compare)
    val diffInHours = ChronoUnit.HOURS.between(this, compare)
    val diffInDays = ChronoUnit.DAYS.between(this, compare)

    // Branches are tried in order on whole units truncated toward zero, e.g. 90 seconds gives 1
    // minute, so "1分钟前"; a compare time earlier than this gives a negative count and hits the
    // first branch.
    return when {
        diffInSeconds < 60 -> "${diffInSeconds}秒前"
        diffInMinutes < 60 -> "${diffInMinutes}分钟前"
        diffInHours < 24 -> "${diffInHours}小时前"
        diffInDays < 3 -> "${diffInDays}天前"
        diffInDays < 30 -> "${diffInDays}天前"
        else -> "1个月前"
    }
}

inline fun LocalDateTime.format2(format: String = "yyyy-MM-dd HH:mm:ss"): String {
    return this.format(DateTimeFormatter.ofPattern(format))
}
