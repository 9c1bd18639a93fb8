/*
 * Caches the user's points state. Score and level are written to preferences when they change and
 * read back lazily when empty, while max score and max level live only in memory. Each of those
 * four setters raises a changed flag, and refreshProgress uses it to rebuild the description text,
 * the progress string and the percentage once. Callers therefore set the values first and then
 * call refreshProgress.
 */
package com.valvalio.healthlady.manager;

import com.valvalio.healthlady.util.PrefsUtil;

public class IntegralInfo {

    private static volatile IntegralInfo instance;

    /**
     * These four fields start empty rather than null, so the equals checks in the setters work on
     * first use.
     */
    private String totalScore = "";
    private String integralLevel = "";
    private String maxScore = "";
    private String maxLevel = "";
    private String integralDesc;
    private String integralProgressDesc;
    private int progress;
    private Boolean changed = false;

    public static IntegralInfo getInstance() {
        synchronized (IntegralInfo.class) {
            if (instance == null) {
                instance = new IntegralInfo();
            }
        }
        return instance;
    }

    public String getTotalScore() {
        // An empty value falls back to the stored one, or to "0" when nothing was stored.
        if (totalScore == null || totalScore.isEmpty()) {
            totalScore = PrefsUtil.getString2("totalScore", "0");
        }
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        // Only a different value sets changed and writes to preferences, so setting the same score
        // again leaves refreshProgress with nothing to do.
        if (!this.totalScore.equals(totalScore)) {
            changed = true;
            this.totalScore = totalScore;
            PrefsUtil.putString("totalScore", totalScore);
        }
    }

    public String getIntegralLevel() {
        if (integralLevel == null || integralLevel.isEmpty()) {
            integralLevel = PrefsUtil.getString2("integralLevel", "1");
        }
        return integralLevel;
    }

    public void setIntegralLevel(String integralLevel) {
        if (!this.integralLevel.equals(integralLevel)) {
            changed = true;
            this.integralLevel = integralLevel;
            PrefsUtil.putString("integralLevel", integralLevel);
        }
    }

    public void setMaxScore(String maxScore) {
        if (!this.maxScore.equals(maxScore)) {
            changed = true;
            this.maxScore = maxScore;
        }
    }

    public void setMaxLevel(String maxLevel) {
        if (!this.maxLevel.equals(maxLevel)) {
            changed = true;
            this.maxLevel = maxLevel;
        }
    }

    public String getIntegralDesc() {
        // null here means not yet read. A stored empty string is kept as it is and is not read
        // again.
        if (integralDesc == null) {
            integralDesc = PrefsUtil.getString2("integralDesc", "");
        }
        return integralDesc;
    }

    public void setIntegralDesc(String integralDesc) {
        this.integralDesc = integralDesc;
        PrefsUtil.putString("integralDesc", integralDesc);
    }

    public String getIntegralProgressDesc() {
        if (integralProgressDesc == null) {
            integralProgressDesc = PrefsUtil.getString2("integralProgressDesc", "0/500");
        }
        return integralProgressDesc;
    }

    public void setIntegralProgressDesc(String integralProgressDesc) {
        this.integralProgressDesc = integralProgressDesc;
        PrefsUtil.putString("integralProgressDesc", integralProgressDesc);

    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void refreshProgress() {
        if (changed) {
            // The fields are parsed directly, not through the getters, so all four must hold
            // numbers in memory before a refresh.
            int totalScore = Integer.parseInt(this.totalScore);
            int maxScore = Integer.parseInt(this.maxScore);
            int integralLevel = Integer.parseInt(this.integralLevel);
            int maxLevel = Integer.parseInt(this.maxLevel);
            // Worked case: level 4 with max level 5 gives the top-level text. Level 2 with score
            // 320 and max score 500 gives the text for 180 points to level 3.
            if (integralLevel + 1 == maxLevel) {
                setIntegralDesc("已为最高等级");
            } else {
                setIntegralDesc("还差" + (maxScore - totalScore) + "分升级到"
                        + (integralLevel + 1) + "级会员");
            }
            setIntegralProgressDesc(this.totalScore + "/" + this.maxScore);
            // Float division keeps the fraction: 320/500 is 0.64, times 100 gives 64. A zero max
            // score gives 0 instead of dividing by zero.
            setProgress((int) (maxScore != 0 ? (totalScore / (float) maxScore) * 100
                    : 0));
            // Cleared last, so the next refresh does nothing until a setter sees a new value.
            changed = false;
        }
    }
}
