package extensions

import android.content.Context
import app.util.AppPrefs
import com.torretia.whocalledme.number.announcer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the switch stored under this key, off the main thread. */
suspend fun String.getValueFromKeyiShared(defaultValue: Boolean): Boolean =
    withContext(Dispatchers.IO) { AppPrefs.getBooleanPref(this@getValueFromKeyiShared, defaultValue) }

/** Stores the switch under this key, off the main thread. */
suspend fun String.putValueToKeyiShared(value: Boolean) =
    withContext(Dispatchers.IO) { AppPrefs.setBooleanPref(this@putValueToKeyiShared, value) }

/** The name of the chosen sound notice; "Default" shows as the defaults text, nothing chosen as choose_sound_notice. */
suspend fun Context.getSoundNoticeName(): String = withContext(Dispatchers.IO) {
    val name = AppPrefs.getStringPref("KEY_SHARED_NAME_SOUND_CALL", getString(R.string.choose_sound_notice))
    if (name == "Default") getString(R.string.defaults) else name
}
