/*
 * Error result for a code request refused by a time limit. Along with the message it carries the
 * given RemainTime, which getRemainTime returns unchanged.
 */
package com.mitato.lib_core.api.exception;

import unnamed.RemainTime;

public class AcquireCodeTimeLimitException extends ErrorResultException {
    private RemainTime mRemainTime;

    public AcquireCodeTimeLimitException(RemainTime remainTime, String message) {
        super(message);
        mRemainTime = remainTime;
    }

    public RemainTime getRemainTime() {
        return mRemainTime;
    }
}
