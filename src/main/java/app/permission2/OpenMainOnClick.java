package app.permission2;

import android.content.Intent;

import app.function.Function2Action;
import app.util.AppPrefs;

import com.torretia.whocalledme.number.announcer.ui.main.MainAct;
import com.torretia.whocalledme.number.announcer.ui.permission.PermissionAct;

import app.coroutine.c0_2;
import app.coroutine.d0_2;
import m3.m_2;
import p3.f_2;
import r3.h_2;

/**
 * Same steps as StartMainAfterPermission with openMain true, but with no flag to check.
 */
public final class OpenMainOnClick extends h_2 implements Function2Action {
    public final PermissionAct activity;

    public OpenMainOnClick(PermissionAct activity, f_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    /**
     * Creates a new instance bound to the given continuation.
     * @param completion the continuation that receives the result.
     */
    @Override
    public final f_2 create(Object obj, f_2 completion) {
        return new OpenMainOnClick(this.activity, completion);
    }

    /**
     * Creates a new instance and runs it.
     * @return the unit result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenMainOnClick) create((c0_2) obj, (f_2) obj2)).invokeSuspend(m_2.a);
    }

    /**
     * Marks the first click and opens the main screen.
     * @return the unit result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        d0_2.K(obj);
        int i = PermissionAct.DEFAULT_POSITION;
        PermissionAct activity = this.activity;
        // Throws NullPointerException if activity is null, before any side effect.
        activity.getClass();
        // Written before navigating, so the flag persists even if starting MainAct throws.
        AppPrefs.putBoolean("KEY_OPEN_FIRST_CLICK3", true);
        this.activity.startActivity(new Intent(this.activity, MainAct.class));
        // Finishing after startActivity keeps the permission screen off the back stack.
        this.activity.finish();
        return m_2.a;
    }
}
