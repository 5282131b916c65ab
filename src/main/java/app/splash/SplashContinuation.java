/*
 * Holds the suspended state of `SplashAct.runLoadingProgress` between resumptions: `label`, the
 * saved activity, `progress` and the last `result`. On resumption it records the incoming result
 * and re-enters that method with itself.
 */
package app.splash;

import com.torretia.whocalledme.number.announcer.ui.splash.SplashAct;

import p3.f_2;

import r3.c_2;

public final class SplashContinuation extends c_2 {
    public final SplashAct activity;
    public int label;
    public SplashAct savedActivity;
    public int progress;
    public Object result;

    public SplashContinuation(SplashAct splashAct, f_2 continuation) {
        super(continuation);
        this.activity = splashAct;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of `label` with Integer.MIN_VALUE, leaving the lower bits
        // unchanged, before handing this object back to `runLoadingProgress`.
        this.label |= Integer.MIN_VALUE;
        return SplashAct.runLoadingProgress(this.activity, this);
    }
}
