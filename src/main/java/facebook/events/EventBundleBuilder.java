/*
 * Builds the request Bundle for an app event upload and, as a ValueParser, reads a scaled PointF
 * from JSON. buildBundle stores a string derived from the event type together with the app id, and
 * for event type 2 only it adds a custom_events JSON array that buildCustomEventsJson builds from
 * the given events. Errors and shielded classes make either builder return null.
 */
package facebook.events;

import android.graphics.PointF;
import android.os.Bundle;

import com.facebook.internal.v_2;
import com.facebook.internal.x_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collections.ListHelpers;

import org.json.JSONArray;

import json.JsonParseException;
import json.JsonReader;
import parser.JsonUtils;
import parser.ValueParser;

import continuation.ContextKey;

import app.fensatix.FensaTix;
import app.analytics.events.DeprecatedEventFilter;

public final class EventBundleBuilder implements ContextKey, ValueParser {
    public static final EventBundleBuilder jsonBundler = new EventBundleBuilder();
    public static final EventBundleBuilder purchaseBundler = new EventBundleBuilder();
    public static final EventBundleBuilder customBundler = new EventBundleBuilder();

    public static final Bundle buildBundle(int eventType, String str, List events) {
        if (FensaTix.isShielded(EventBundleBuilder.class)) {
            return null;
        }
        try {
            com.google.android.gms.measurement.internal.a.j(eventType, "eventType");
            Bundle bundle = new Bundle();
            bundle.putString("event", com.google.android.gms.measurement.internal.a.c(eventType));
            bundle.putString("app_id", str);
            // For type 2, an empty array drops the whole bundle and returns null, rather than a
            // bundle without custom_events.
            if (2 == eventType) {
                JSONArray jSONArray = jsonBundler.buildCustomEventsJson(str, events);
                if (jSONArray.length() == 0) {
                    return null;
                }
                bundle.putString("custom_events", jSONArray.toString());
            }
            return bundle;
        } catch (Throwable throwable) {
            FensaTix.shieldException(EventBundleBuilder.class, throwable);
            return null;
        }
    }

    public JSONArray buildCustomEventsJson(String str, List list) {
        if (FensaTix.isShielded(this)) {
            return null;
        }
        try {
            JSONArray jSONArray = new JSONArray();
            ArrayList arrayList = ListHelpers.toMutableList(list);
            // DeprecatedEventFilter runs first, on the list from toMutableList, so events it
            // removes never reach the array.
            DeprecatedEventFilter.removeDeprecatedEvents(arrayList);
            boolean settingEnabled = false;
            if (!FensaTix.isShielded(this)) {
                try {
                    // settingEnabled stays false if the shield is on, the lookup throws, or no
                    // settings exist for this app id; a failure here only hides flagged events and
                    // does not fail the build.
                    v_2 settings = x_2.k(str, false);
                    if (settings != null) {
                        settingEnabled = settings.a;
                    }
                } catch (Throwable throwable) {
                    FensaTix.shieldException(this, throwable);
                }
            }
            // Flagged events are only sent when the app setting allows them.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                com.facebook.appevents.e_2 event = (com.facebook.appevents.e_2) it.next();
                // Same as !c || settingEnabled; for example, with settingEnabled false, events
                // with c true are skipped and the rest are added in list order.
                if (!event.c || (event.c && settingEnabled)) {
                    jSONArray.put(event.a_2);
                }
            }
            return jSONArray;
        } catch (Throwable throwable) {
            FensaTix.shieldException(this, throwable);
            return null;
        }
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws JsonParseException {
        // Tokens 1 and 3 both go to JsonUtils.jsonToPoint; any token other than 1, 3 or 7 throws
        // IllegalArgumentException.
        int token = reader.peek();
        if (token == 1) {
            return JsonUtils.jsonToPoint(reader, scale);
        }
        if (token == 3) {
            return JsonUtils.jsonToPoint(reader, scale);
        }
        if (token == 7) {
            // The first two numbers become x and y, the remaining values are skipped, and both are
            // scaled; for example, 2 and 3 with scale 1.5 give PointF(3.0, 4.5).
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return new PointF(x * scale, y * scale);
        } else {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is "
                    .concat(com.google.android.gms.measurement.internal.a.v(token)));
        }
    }
}
