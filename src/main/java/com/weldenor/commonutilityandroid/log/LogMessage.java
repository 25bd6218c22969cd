/*
 * Immutable log record holding a priority, a message, a throwable and a tag that
 * BaseTextUtils.getTag computes from clazz.
 */
package com.weldenor.commonutilityandroid.log;

import com.weldenor.commonutilityjava.utils.BaseTextUtils;

public class LogMessage {

    private final int priority;
    private final String msg;
    private final Throwable tr;
    private final String tag;

    public LogMessage(int priority, Object clazz, String msg, Throwable tr) {
        this.priority = priority;
        // A null message becomes "Exception" only when a throwable is given; with both null the
        // message stays null.
        this.msg = (msg != null || tr == null) ? msg : "Exception";
        this.tag = BaseTextUtils.getTag(clazz);
        this.tr = tr;
    }

    public int getPriority() {
        return priority;
    }

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }

    public Throwable getTr() {
        return tr;
    }
}
