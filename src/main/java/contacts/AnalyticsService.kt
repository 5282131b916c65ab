/*
 * Keeps an in-memory copy of the device contacts and reads the black list from Room. loadContacts
 * fills the shared contact list held in second, and resolveDisplayName and containsNumber search
 * that list by number, so they only find contacts once loadContacts has run. The blackList getter
 * queries the database of the DAO held in first each time it is read, and getPhoneNumbers needs no
 * instance.
 */
package contacts

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import dao.BlackListDao
import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList as BlackListEntry
import model.ContactEntry

class AnalyticsService {
    /**
     * The contact list, typed Any but created here as an ArrayList of ContactEntry; loadContacts
     * clears and refills it, and the two lookups cast it back.
     */
    @JvmField
    var second: Any? = null

    @JvmField
    var first: Any? = null

    constructor(blackListDao: BlackListDao) {
        first = blackListDao
        second = ArrayList<ContactEntry>()
    }

    /**
     * Reads every black-list row into a new list on each access, on the calling thread, so writes
     * made through the DAO show up on the next read.
     */
    val blackList: ArrayList<BlackListEntry>
        get() {
            var _result: ArrayList<BlackListEntry>
            val _tmp: RoomSQLiteQuery
            // A query with no bind arguments, taken from Room's pool; the finally block closes the
            // cursor and hands it back even when mapping a row throws.
            _tmp = RoomSQLiteQuery.acquire("SELECT * FROM black_list", 0)
            val __db: RoomDatabase
            __db = (first as BlackListDao).database
            __db.assertNotSuspendingTransaction()
            val _cursor: Cursor
            _cursor = query(__db, _tmp, false, null)
            try {
                val _cursorIndexOfId: Int
                _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfNumber: Int
                _cursorIndexOfNumber = getColumnIndexOrThrow(_cursor, "number")
                val _result2: ArrayList<BlackListEntry>
                // Sized to the row count; an empty table gives an empty list.
                _result2 = ArrayList<BlackListEntry>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: BlackListEntry
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpNumber: String?
                    if (_cursor.isNull(_cursorIndexOfNumber)) {
                        _tmpNumber = null
                    } else {
                        _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                    }
                    // The entity takes a non-null number, so a null read here throws instead of
                    // producing an entry.
                    _item = BlackListEntry(_tmpId, _tmpNumber!!)
                    _result2.add(_item)
                }
                _result = _result2
            } finally {
                _cursor.close()
                _tmp.release()
            }
            return _result
        }

    /**
     * Rebuilds the contact list from the contacts provider: one ContactEntry per contact with all
     * its numbers, then sorted by name.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadContacts(context: Context) {
        val contacts = second as MutableList<ContactEntry>
        // Cleared first, so a null cursor or an empty provider leaves an empty list rather than
        // the previous contacts.
        contacts.clear()
        val contactCursor: Cursor? = context.getContentResolver().query(
            android.provider.ContactsContract.Contacts.CONTENT_URI,
            arrayOf(
                android.provider.ContactsContract.Contacts._ID,
                android.provider.ContactsContract.Contacts.DISPLAY_NAME,
                android.provider.ContactsContract.Contacts.HAS_PHONE_NUMBER,
                android.provider.ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP,
            ),
            null,
            null,
            null,
        )
        // The outer runCatching means an error part way through stops the reading, but the
        // contacts added so far stay and are still sorted below.
        contactCursor?.use { cursor ->
            runCatching {
                if (cursor.count > 0) {
                    val idIndex = cursor.getColumnIndex(android.provider.ContactsContract.Contacts._ID)
                    val contactLastUpdatedDateIndex = cursor.getColumnIndex(android.provider.ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP)
                    val displayNameIndex = cursor.getColumnIndex(android.provider.ContactsContract.Contacts.DISPLAY_NAME)
                    val hasPhoneNumberIndex = cursor.getColumnIndex(android.provider.ContactsContract.Contacts.HAS_PHONE_NUMBER)
                    while (cursor.moveToNext()) {
                        val id: String? = cursor.getString(idIndex)
                        val displayName: String? = cursor.getString(displayNameIndex)
                        val phoneNumbers: MutableList<String> = mutableListOf()
                        val hasPhoneNumber = cursor.getInt(hasPhoneNumberIndex)
                        // Contacts without a number still get an entry, with an empty number list,
                        // and no phone query is made for them.
                        val hasPhone = hasPhoneNumber > 0
                        if (hasPhone) {
                            context.getContentResolver().query(
                                android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                arrayOf(android.provider.ContactsContract.CommonDataKinds.Phone.CONTACT_ID, android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER),
                                "${android.provider.ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
                                arrayOf(id),
                                null,
                            )?.use { phoneCursor ->
                                runCatching {
                                    val phoneNumberIndex = phoneCursor.getColumnIndex(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER)
                                    while (phoneCursor.moveToNext()) {
                                        // Each number is read on its own: a null value fails the
                                        // non-null String and is skipped without dropping the
                                        // contact's other numbers.
                                        runCatching {
                                            val phoneNumber: String = phoneCursor.getString(phoneNumberIndex)
                                            phoneNumbers.add(phoneNumber)
                                        }.exceptionOrNull()?.printStackTrace()
                                    }
                                }.exceptionOrNull()?.printStackTrace()
                            }
                        }
                        // A null id or name is stored as an empty string.
                        val contact = ContactEntry(
                            id = id ?: "",
                            displayName = displayName ?: "",
                            phoneNumbers = phoneNumbers,
                            updatedDate = cursor.getLong(contactLastUpdatedDateIndex),
                        )
                        contacts.add(contact)
                    }
                }
            }.exceptionOrNull()?.printStackTrace()
        }
        // String order is case-sensitive: names "Bob" and "alice" sort as "Bob", "alice", because
        // upper-case letters come before lower-case ones.
        contacts.sortBy { it.displayName }
    }

    /**
     * Returns the name of the first loaded contact with a matching number; with no match, or
     * before loadContacts, it returns the number itself.
     */
    @Suppress("UNCHECKED_CAST")
    fun resolveDisplayName(number: String): String {
        // PhoneNumberUtils.compare matches numbers as phone numbers rather than as exact text, so
        // formatting such as spaces or dashes does not block a match.
        val entry = (second as List<ContactEntry>).find { (_, _, phoneNumbers, _) ->
            phoneNumbers.any { phoneNumber -> PhoneNumberUtils.compare(number, phoneNumber) }
        }
        // A contact stored with an empty name yields that empty string, not the number.
        return entry?.displayName ?: number
    }

    /**
     * Same matching as resolveDisplayName, reporting only whether any loaded contact has the
     * number; false before loadContacts has run.
     */
    @Suppress("UNCHECKED_CAST")
    fun containsNumber(number: String): Boolean {
        val entry = (second as List<ContactEntry>).find { (_, _, phoneNumbers, _) ->
            phoneNumbers.any { phoneNumber -> PhoneNumberUtils.compare(number, phoneNumber) }
        }
        return entry != null
    }

    companion object {
        /**
         * Collects the numbers of every contact row behind contactUri, in cursor order with
         * duplicates kept; a null or empty cursor gives an empty list.
         */
        @JvmStatic
        fun getPhoneNumbers(context: Context, contactUri: Uri): ArrayList<String> {
            val phoneNumbers = ArrayList<String>()
            val contentResolver = context.getContentResolver()
            val cursor: Cursor? = contentResolver.query(contactUri, arrayOf("_id"), null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val idIndex = cursor.getColumnIndex("_id")
                do {
                    // Each row's _id selects its rows in the phone table, whose data1 column holds
                    // the number.
                    val selectionArgs = arrayOf(cursor.getString(idIndex))
                    contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        arrayOf("data1"),
                        "contact_id = ?",
                        selectionArgs,
                        null,
                    )?.use { phoneCursor ->
                        if (phoneCursor.moveToFirst()) {
                            val numberIndex = phoneCursor.getColumnIndex("data1")
                            do {
                                val phoneNumber: String = phoneCursor.getString(numberIndex)
                                phoneNumbers.add(phoneNumber)
                            } while (phoneCursor.moveToNext())
                            phoneCursor.close()
                        }
                    }
                } while (cursor.moveToNext())
                cursor.close()
            } else cursor?.close()
            return phoneNumbers
        }
    }
}
