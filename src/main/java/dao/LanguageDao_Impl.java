/*
 * Implements the language DAO: insertAll writes the whole list in one transaction through an
 * insertion adapter, and getAll reads every row of language_table into new LanguageUI objects.
 * Both run synchronously on the calling thread against the database given to the constructor.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torretia.whocalledme.number.announcer.data.model.LanguageUI;

import java.util.ArrayList;
import java.util.List;

/** Room's implementation of {@link LanguageDao}, written in the form Room generates. */
public final class LanguageDao_Impl implements LanguageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LanguageUI> __insertionAdapterOfLanguageUI;

  public LanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageUI = new EntityInsertionAdapter<LanguageUI>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so new languages get generated ids; a non-zero
        // id replaces the row holding it.
        return "INSERT OR REPLACE INTO `language_table` (`id`,`name`,`code`,`isSelected`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageUI value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        // SQLite has no boolean type, so isSelected is stored as 1 or 0 and read back as true for
        // any non-zero value.
        stmt.bindLong(4, value.isSelected() ? 1 : 0);
      }
    };
  }

  @Override
  public void insertAll(List<LanguageUI> languages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inside one transaction, so a failure part way through leaves none of the list written.
      __insertionAdapterOfLanguageUI.insert(languages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LanguageUI> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM language_table", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // Sized to the row count; an empty table gives an empty list.
      final List<LanguageUI> _result = new ArrayList<LanguageUI>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Null name or code columns become null fields rather than empty strings.
        _result.add(new LanguageUI(
            _cursor.getInt(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
            _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),
            _cursor.getInt(_cursorIndexOfIsSelected) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs even if reading fails, closing the cursor and returning the query to Room's pool.
      _statement.release();
    }
  }
}
