package dao;

import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList;

import java.util.concurrent.Callable;

/**
 * A black-list write run by {@code CoroutinesRoom.execute}: kind 0 inserts the entry and returns
 * its id, kind 1 deletes the rows of the number.
 */
public final class BlackListDaoCallable implements Callable<Object> {
  private final int kind;
  private final BlackListDao dao;
  private final Object arg;

  public BlackListDaoCallable(int kind, BlackListDao dao, Object arg) {
    this.kind = kind;
    this.dao = dao;
    this.arg = arg;
  }

  @Override
  public Object call() {
    if (kind == 0) {
      // insert returns a long, boxed to Long as the Object result.
      return dao.insert((ItemBlackList) arg);
    }
    // Any kind other than 0 deletes, so arg must then be a String or null, or the cast throws
    // ClassCastException.
    return dao.delete((String) arg);
  }
}
