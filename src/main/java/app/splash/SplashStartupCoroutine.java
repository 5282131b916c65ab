/*
 * Splash startup coroutine body that receives a scope and passes two coroutine objects to `c_2.k`
 * with it, one for ad loading and one for loading progress, each bound to the same activity.
 * `create` builds a fresh instance carrying the scope, and `invoke` runs that instance's
 * `invokeSuspend`.
 */
package app.splash;

import com.torretia.whocalledme.number.announcer.ui.splash.SplashAct;

import app.coroutine.c0_2;
import app.coroutine.d0_2;

import i1.c_2;

import m3.m_2;

import p3.f_2;

import r3.h_2;

import v3.e_2;

public final class SplashStartupCoroutine extends h_2 implements e_2 {
    public Object scope;
    public final SplashAct activity;

    public SplashStartupCoroutine(SplashAct splashAct, f_2 continuation) {
        super(2, continuation);
        this.activity = splashAct;
    }

    @Override
    public final f_2 create(Object obj, f_2 continuation) {
        SplashStartupCoroutine startupCoroutine = new SplashStartupCoroutine(this.activity, continuation);
        // The scope arrives as `create`'s first argument and is read back in `invokeSuspend`, cast
        // to `c0_2`.
        startupCoroutine.scope = obj;
        return startupCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance, so every invocation has its own scope, and this object
        // is never reused.
        return ((SplashStartupCoroutine) create((c0_2) obj, (f_2) obj2)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d0_2.K(obj);
        c0_2 coroutineScope = (c0_2) this.scope;
        // Ad loading and progress run side by side in the same scope
        c_2.k(coroutineScope, null, 0, new SplashAdLoadCoroutine(this.activity, null), 3);
        c_2.k(coroutineScope, null, 0, new SplashProgressCoroutine(this.activity, null), 3);
        return m_2.a;
    }
}
