/*
 * Holds a progress snapshot: a current amount, its maximum and a finished flag, all set and read
 * through plain accessors.
 */
package com.valvalio.healthlady.api.progress;

public class ProgressInfo {
    private long pro;
    /**
     * maxPro starts at 0, so any ratio of pro to maxPro needs a zero check first.
     */
    private long maxPro;
    private boolean done;

    public long getPro() {
        return pro;
    }

    public void setPro(long pro) {
        this.pro = pro;
    }

    public long getMaxPro() {
        return maxPro;
    }

    public void setMaxPro(long maxPro) {
        this.maxPro = maxPro;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
