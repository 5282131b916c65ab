/*
 * Implements the black-list DAO with Room's statement helpers: insert writes one entry through an
 * insertion adapter, and delete runs a shared prepared DELETE by number. Each runs in its own
 * transaction on the database passed to the constructor, which the superclass keeps as database.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList;

/** Room's implementation of {@link BlackListDao}, written in the form Room generates. */
public final class BlackListDao_Impl extends BlackListDao {
  private final EntityInsertionAdapter<ItemBlackList> __insertionAdapterOfItemBlackList;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BlackListDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__insertionAdapterOfItemBlackList = new EntityInsertionAdapter<ItemBlackList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new id; any other id
        // replaces the row holding it.
        return "INSERT OR REPLACE INTO `black_list` (`id`,`number`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemBlackList value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getNumber());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM black_list WHERE number = ?";
      }
    };
  }

  @Override
  public long insert(ItemBlackList entry) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = __insertionAdapterOfItemBlackList.insertAndReturnId(entry);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int delete(String number) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null number binds NULL, and "number = NULL" matches no row, so the call deletes nothing
    // and returns 0.
    if (number == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, number);
    }
    database.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // The statement goes back to the shared holder for reuse after every call, even a failing
      // one.
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
