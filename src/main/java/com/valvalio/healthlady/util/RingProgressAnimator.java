/*
 * Animates a ColorfulRingProgressView and a counting TextView toward a progress value. setProgress
 * sets the final percent, then starts an ObjectAnimator that runs the ring from 0 to that percent
 * over 1000 ms. It also starts a background thread that counts currentValue up by one per tick.
 * That thread posts to a Handler created by setProgress, which updates the text on the thread that
 * called setProgress. The fields are shared between setProgress, the counting thread and the
 * handler.
 */
package com.valvalio.healthlady.util;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.valvalio.healthlady.views.ColorfulRingProgressView;

public class RingProgressAnimator {

    /**
     * Recreated on every setProgress call and bound to the calling thread's looper, so setProgress
     * must run on a looper thread such as the main thread.
     */
    Handler handler;

    private int targetValue = 0;

    private int currentValue = 0;

    private int intervalMs = 0;

    private boolean running;
    public void setProgress(final int progress,final ColorfulRingProgressView ring,
                            final TextView text){
        setProgress(progress, 100, ring, text);
    }

    public void setProgress(final int progress,int progressTotal,final ColorfulRingProgressView ring,
                            final TextView text){
        final int total = progressTotal;
        // Only message code 1 is handled; it shows the latest count in the text view.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        text.setText(currentValue + "");
                        break;
                }
                super.handleMessage(msg);
            }
        };
        final Runnable animationRun = new Runnable() {
            @Override
            public void run() {
                // The ring's percent has already been set at this point, so the animation runs
                // from 0 to the final value.
                ObjectAnimator anim =    ObjectAnimator.ofFloat(ring, "percent", 0F , ring.getPercent());//数字也可以像这样分开写
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(1000);
                anim.start();
            }
        };
        if(progress>0) {
            targetValue = progress;
            // The ring takes a 0–100 percent; for example, progress 30 of total 60 becomes 50.
            if(total==100) {
                ring.setPercent(progress);
            }else {
                ring.setPercent(((float) progress/total)*100);
            }
            // Shows the final number at once, but the counting thread soon overwrites it, starting
            // from 0.
            text.setText(progress+"");
            new Handler().postDelayed(animationRun, 100);
                currentValue = 0;
                // The tick length is chosen so the count lasts about as long as the 1000 ms ring
                // animation; for example, total 100 and progress 50 give 20 ms per step, and 50
                // steps take 1000 ms.
                intervalMs = total * 10 / progress;
                running = true;
                CountingRunnable countingRunnable = new CountingRunnable();
                new Thread(countingRunnable).start();
        }else{
            // A zero or negative progress only shows "0"; the ring and the counter are left
            // unchanged.
            text.setText("0");
        }
    }

    public class CountingRunnable implements Runnable {
        @Override
        public void run() {
            // Each pass sleeps for one tick and then adds 1 until the target is reached; after
            // that it stops the loop.
            while (running) {
                try {
                    Thread.sleep(intervalMs);
                    if(currentValue!=targetValue){
                        currentValue++;
                    }else{
                        running = false;
                    }
                    // A message is also posted on the final pass, so the text ends at exactly the
                    // target value.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
