package contacts

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import billing.BillingStatus
import billing.EventLogger
import billing.LogClient
import billing.ProductDetails
import billing.ProductDetailsParams
import billing.ProductRequest
import bytes.ByteChunk
import bytes.ByteChunkSet
import bytes.ByteStream
import com.facebook.p_2
import com.facebook.q_2
import com.google.android.gms.internal.play_billing.zzbe
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzjz
import com.google.android.gms.internal.play_billing.zzkd
import com.google.android.gms.internal.play_billing.zzku
import com.google.android.gms.internal.play_billing.zzli
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.internal.play_billing.zzlq
import dao.BlackListDao
import json.Utf8JsonWriter
import model.BlackListEntry
import model.ContactEntry
import tasks.DeferredTask
import java.io.EOFException
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask

class ContactsManager : EventLogger {
    @JvmField
    var second: Any? = null

    @JvmField
    var first: Any? = null

    constructor(mode: Int)

    constructor(value: Any?)

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor(status: BillingStatus, items: ArrayList<*>) {
        first = items
        second = status
    }

    constructor(context: Context, clientInfo: zzku) {
        second = LogClient(context)
        first = clientInfo
    }

    constructor(blackListDao: BlackListDao) {
        first = blackListDao
        second = ArrayList<ContactEntry>()
    }

    /**
     * The latch starts at one and is left in first; the loader task runs on the executor and
     * receives this instance.
     */
    constructor(loader: p_2) {
        first = CountDownLatch(1)
        q_2.c().execute(FutureTask(DeferredTask(2, this, loader)))
    }

    fun buildProductDetailsParams(): ProductDetailsParams {
        zzbe.zzc(first, "ProductDetails is required for constructing ProductDetailsParams.")
        // Only subscription products need an offer token; one-time products pass with second left
        // empty.
        if ((first as ProductDetails).subscriptionOfferDetails != null) {
            zzbe.zzc(second, "offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }
        return ProductDetailsParams(this)
    }

    fun buildProduct(): ProductRequest {
        // A "first_party" product type is always rejected here, before the id and type checks.
        if ("first_party" == second) {
            throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
        }
        if (first == null) {
            throw IllegalArgumentException("Product id must be provided.")
        }
        if (second == null) {
            throw IllegalArgumentException("Product type must be provided.")
        }
        return ProductRequest(this)
    }

    // Appends a node to the queue held in first (head) and second (tail).
    @Synchronized
    fun enqueue(node: QueueNode) {
        val tail = second as QueueNode?
        if (tail != null) {
            tail.next = node
            second = node
        } else {
            // An empty tail must mean an empty queue; a head without a tail means the two fields
            // fell out of step.
            check(first == null) { "Head present, but no tail" }
            second = node
            first = node
        }
        (this as Object).notifyAll()
    }

    val blackList: ArrayList<BlackListEntry>
        get() {
            var _result: ArrayList<BlackListEntry>
            val _tmp: RoomSQLiteQuery
            // Reads the whole table with no bind arguments; the query is returned to Room's pool
            // in the finally block.
            _tmp = RoomSQLiteQuery.acquire("SELECT * FROM black_list", 0)
            val __db: RoomDatabase
            __db = (first as BlackListDao).database
            __db.assertNotSuspendingTransaction()
            val _cursor: Cursor
            _cursor = DBUtil.query(__db, _tmp, false, null)
            try {
                val _cursorIndexOfId: Int
                // Throws if the table lacks the column, so a schema mismatch fails fast instead of
                // reading the wrong index.
                _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfNumber: Int
                _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number")
                val _result2: ArrayList<BlackListEntry>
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
                    _item = BlackListEntry(_tmpId, _tmpNumber)
                    _result2.add(_item)
                }
                _result = _result2
            } finally {
                _cursor.close()
                _tmp.release()
            }
            return _result
        }

    @Suppress("UNCHECKED_CAST")
    fun loadContacts(context: Context) {
        // second must hold the contact list made by the dao constructor; clearing first means a
        // failed query leaves an empty list, not stale entries.
        val contacts = second as MutableList<ContactEntry>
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
        contactCursor?.use { cursor ->
            runCatching {
                // Any failure while reading stops the loop and is only printed, so the list keeps
                // the contacts read so far.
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
                        val hasPhone = hasPhoneNumber > 0
                        // The phone table is queried only for contacts flagged as having a number,
                        // one query per contact.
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
                                        // A failure on one phone row is printed and skipped, so
                                        // the contact's other numbers are still kept.
                                        runCatching {
                                            val phoneNumber: String = phoneCursor.getString(phoneNumberIndex)
                                            phoneNumbers.add(phoneNumber)
                                        }.exceptionOrNull()?.printStackTrace()
                                    }
                                }.exceptionOrNull()?.printStackTrace()
                            }
                        }
                        // Missing id or name becomes an empty string, so such contacts sort first
                        // by name.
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
        contacts.sortBy { it.displayName }
    }

    @Suppress("UNCHECKED_CAST")
    fun resolveDisplayName(number: String): String {
        // Numbers are matched with PhoneNumberUtils.compare, so differently formatted forms of one
        // number can match; the first matching contact in name order wins.
        val entry = (second as List<ContactEntry>).find { (_, _, phoneNumbers, _) ->
            phoneNumbers.any { phoneNumber -> PhoneNumberUtils.compare(number, phoneNumber) }
        }
        // Falls back to the number itself when no contact matches.
        return entry?.displayName ?: number
    }

    @Suppress("UNCHECKED_CAST")
    fun containsNumber(number: String): Boolean {
        val entry = (second as List<ContactEntry>).find { (_, _, phoneNumbers, _) ->
            phoneNumbers.any { phoneNumber -> PhoneNumberUtils.compare(number, phoneNumber) }
        }
        return entry != null
    }

    // Removes and returns the head of the queue, or null when it is empty.
    @Synchronized
    fun poll(): QueueNode? {
        val head = first as QueueNode?
        if (head != null) {
            first = head.next
            // Taking the last node also clears the tail, keeping head and tail both null or both
            // set.
            if (first == null) {
                second = null
            }
        }
        return head
    }

    // Waits up to one second for a node when the queue is empty.
    @Synchronized
    @Throws(InterruptedException::class)
    fun awaitNext(): QueueNode? {
        // Waits only when the queue looks empty; the one-second limit makes this return null if
        // nothing is enqueued in time, and enqueue's notifyAll ends the wait early.
        if (first == null) {
            (this as Object).wait(1000)
        }
        return poll()
    }

    override fun log(event: zzjz?) {
        // A null event is ignored without logging.
        if (event == null) {
            return
        }
        try {
            val builder: zzli = zzlk.zzc()
            // first must hold the client info and second the LogClient, as set by the Context
            // constructor.
            builder.zzo(first as zzku)
            builder.zza(event)
            (second as LogClient).log(builder.zzf() as zzlk)
        } catch (t: Throwable) {
            // Logging failures are reported and swallowed so they never reach the caller.
            zze.zzm("BillingLogger", "Unable to log.", t)
        }
    }

    override fun log(event: zzkd?) {
        if (event == null) {
            return
        }
        try {
            val builder: zzli = zzlk.zzc()
            builder.zzo(first as zzku)
            builder.zzm(event)
            (second as LogClient).log(builder.zzf() as zzlk)
        } catch (t: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", t)
        }
    }

    override fun log(event: zzlq) {
        try {
            val client = second as LogClient
            val builder: zzli = zzlk.zzc()
            builder.zzo(first as zzku)
            builder.zzp(event)
            client.log(builder.zzf() as zzlk)
        } catch (t: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", t)
        }
    }

    companion object {
        @JvmStatic
        fun getPhoneNumbers(context: Context, contactUri: Uri): ArrayList<String> {
            val phoneNumbers = ArrayList<String>()
            val contentResolver = context.getContentResolver()
            val cursor: Cursor? = contentResolver.query(contactUri, arrayOf("_id"), null, null, null)
            // An empty result or null cursor returns an empty list; numbers from every matching
            // contact are gathered into one list.
            if (cursor != null && cursor.moveToFirst()) {
                val idIndex = cursor.getColumnIndex("_id")
                do {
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
            }
            return phoneNumbers
        }

        // Encodes each name as a quoted JSON string and keeps the encoded bytes as a lookup set.
        @JvmStatic
        fun of(vararg names: String): ContactsManager {
            try {
                val chunks = arrayOfNulls<ByteChunk>(names.size)
                val buffer = ByteStream()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = Utf8JsonWriter.replacementChars
                    buffer.writeByte('"'.code)
                    val length = name.length
                    var last = 0
                    // Only ASCII characters with a replacement entry and the two line separators
                    // are rewritten; every other character is copied through unchanged in runs
                    // between replacements.
                    for (index in 0 until length) {
                        val c = name[index]
                        val replacement: String?
                        if (c < '\u0080') {
                            replacement = replacements[c.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else if (c == '\u2029') {
                            replacement = "\\u2029"
                        } else {
                            continue
                        }
                        // Flushes the unescaped run since the previous replacement before writing
                        // the escape, so "a\"b" becomes a, the escape for the quote, then b.
                        if (last < index) {
                            buffer.writeUtf8(name, last, index)
                        }
                        buffer.writeUtf8(replacement, 0, replacement.length)
                        // The next unescaped run starts after the replaced character; with no
                        // replacements, last stays 0 and the whole name is written once below.
                        last = index + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(name, last, length)
                    }
                    buffer.writeByte('"'.code)
                    // Drops the opening quote byte again, so each stored chunk starts at the first
                    // escaped character of the name and still ends with the closing quote.
                    buffer.readByte()
                    val bytes: ByteArray
                    try {
                        // Reading the full remaining size empties the buffer, so the next name
                        // starts from an empty stream.
                        bytes = buffer.readByteArray(buffer.size)
                    } catch (e: EOFException) {
                        throw AssertionError(e)
                    }
                    chunks[i] = ByteChunk(bytes)
                }
                // The array is cloned so later changes to the caller's vararg array do not reach
                // the stored names.
                val namesCopy = names.clone()
                val chunkSet = ByteChunkSet.of(chunks)
                return ContactsManager(namesCopy, chunkSet)
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }
}
