/*
 * Puts a given text into the SMS customization view's tvNoteCustomization label as a one-shot
 * coroutine body. invoke builds a fresh copy through create, keeping the view and the text, and
 * invokeSuspend writes the text and returns Unit.
 */
package app.announce;

import com.torretia.whocalledme.number.announcer.ui.customview.CustomViewCustomizationSms;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SmsCustomizationTextJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomViewCustomizationSms view;
    /**
     * Written as given. Unlike the announce jobs, an empty string is still set, which clears the
     * label.
     */
    public final String text;

    public SmsCustomizationTextJob(CustomViewCustomizationSms customViewCustomizationSms, String str, Continuation continuation) {
        super(2, continuation);
        this.view = customViewCustomizationSms;
        this.text = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SmsCustomizationTextJob(this.view, this.text, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmsCustomizationTextJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows only for a Result failure; invoke resumes with Unit.
        ResultKt.throwOnFailure(result);
        view.binding.tvNoteCustomization.setText(this.text);
        return Unit.INSTANCE;
    }
}
