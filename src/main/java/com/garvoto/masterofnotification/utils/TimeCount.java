/*
 * Disables the given TextView for a countdown, showing seconds left on each tick, then restores
 * its prompt text and re-enables it when the timer finishes.
 */
package com.garvoto.masterofnotification.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {

    private TextView tv_time;

    // 参数 总时间 隔多长时间执行一次
    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        tv_time = view;
    }

    @Override
    public void onFinish() {
        tv_time.setText("获取验证码");
        tv_time.setEnabled(true);
        tv_time.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms left shows 59.
        tv_time.setText(millisUntilFinished / 1000 + "S后获取");
        tv_time.setClickable(false);
        tv_time.setEnabled(false);
    }
}
