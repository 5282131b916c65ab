package app.intro2;

import app.function.Function2Action;
import app.util.AppPrefs;

import app.coroutine.c0_2;
import app.coroutine.d0_2;
import m3.m_2;
import p3.f_2;
import r3.h_2;

/**
 * Stores the intro preference on each run and returns the unit value directly rather than
 * suspending.
 */
public final class FirstShowIntroAction extends h_2 implements Function2Action {

    public FirstShowIntroAction(f_2 completion) {
        super(2, completion);
    }

    /**
     * Creates a new instance bound to the given continuation.
     * @param completion the continuation that receives the result.
     */
    @Override
    public final f_2 create(Object obj, f_2 completion) {
        return new FirstShowIntroAction(completion);
    }

    /**
     * Creates a new instance and runs it.
     * @return the unit result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call keeps runs independent; the first argument must be a c0_2 or
        // the cast throws.
        return ((FirstShowIntroAction) create((c0_2) obj, (f_2) obj2)).invokeSuspend(m_2.a);
    }

    /**
     * Stores 3 under "KEY_FIRST_SHOW_INTRO".
     * @return the unit result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        d0_2.K(obj);
        AppPrefs.putInt(3, "KEY_FIRST_SHOW_INTRO");
        return m_2.a;
    }
}
