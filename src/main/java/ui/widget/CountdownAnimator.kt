/*
 * Counts seconds down into a shared StateFlow with an Android CountDownTimer. Each start cancels
 * the earlier timer and resets the flow to the full duration before the new run begins.
 */
package ui.widget

import android.os.CountDownTimer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Counts totalDuration seconds down to 0 into countdownFlow, one step a second; start() restarts.
 */
class CountdownAnimator(private val totalDuration: Long, private val countdownFlow: MutableStateFlow<Long>) {
    private var timer: CountDownTimer? = null

    fun start() {
        timer?.cancel()
        countdownFlow.value = totalDuration
        timer = object : CountDownTimer(totalDuration * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 2500 ms left shows 3, not 2.
                countdownFlow.value = (millisUntilFinished + 999) / 1000
            }

            override fun onFinish() {
                countdownFlow.value = 0
            }
        }.start()
    }
}
