/*
 * Coroutine body that either requests a native ad for the permission screen or hides its ad
 * container. An ad is requested only when Admob reports full ads enabled, the
 * IS_LOAD_NATIVE_PERMISSION_IN_APP preference is true (default true) and consent allows ad
 * requests; otherwise the binding's frameLayout is emptied and set to GONE. invoke builds a fresh
 * copy through create and runs its invokeSuspend once with Unit.
 */
package app.permission;

import android.view.View;
import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.ui.permissioninapp.PermissionInAppActivity;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.main.callbacks.NativeAdCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.AppPrefs;

public final class NativeAdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PermissionInAppActivity activity;

    public NativeAdLoader(PermissionInAppActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NativeAdLoader(activity, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        NativeAdLoader job = (NativeAdLoader) create((CoroutineScope) coroutineScope,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (Admob.getInstance().isLoadFullAds()) {
            int permissionType = PermissionInAppActivity.DEFAULT_PERMISSION_TYPE;
            this.activity.getClass();
            // The preference is checked first, so when it is false the && skips the ConsentHelper
            // query and the container is hidden.
            if (AppPrefs.getBooleanPref("IS_LOAD_NATIVE_PERMISSION_IN_APP", true)
                    && ConsentHelper.getInstance(this.activity).canRequestAds()) {
                // The ad unit id comes from the native_permission_in_app string resource; the
                // callback gets the activity and the value 6.
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this.activity,
                        this.activity.getString(R.string.native_permission_in_app),
                        new NativeAdCallback(this.activity, 6));
            } else {
                // Removing views before setting GONE drops any ad shown earlier rather than only
                // hiding it.
                this.activity.getBinding().frameLayout.removeAllViews();
                this.activity.getBinding().frameLayout.setVisibility(View.GONE);
            }
        } else {
            this.activity.getBinding().frameLayout.removeAllViews();
            this.activity.getBinding().frameLayout.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
