/*
 * Mutable pair of two objects with value-style equality, hashing and printing.
 */
package app.render;

import androidx.core.util.Pair;

public final class ObjectPair {
  public Object first;
  public Object second;

  @Override
  public final boolean equals(Object object) {
    boolean firstPart;
    // Only an androidx Pair can compare equal. Both its first and its second must match this
    // pair's fields, with null matching only null and other values compared by the Pair's own
    // equals.
    if (object instanceof Pair) {
      Pair obj = (Pair) object;
      boolean firstBool = false;
      if (obj.first == this.first || (obj.first != null && obj.first.equals(this.first))) {
        firstPart = true;
      } else {
        firstPart = false;
      }
      if (firstPart
          && (obj.second == this.second
              || (obj.second != null && obj.second.equals(this.second)))) {
        firstBool = true;
      }
      return firstBool;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hashCode;
    if (this.first == null) {
      hashCode = 0;
    } else {
      hashCode = this.first.hashCode();
    }
    int hashCode2;
    if (this.second == null) {
      hashCode2 = 0;
    } else {
      hashCode2 = this.second.hashCode();
    }
    // Null fields hash as 0 and the two hashes are xor-ed. Equal first and second give 0, and
    // swapping the fields keeps the same hash.
    return hashCode ^ hashCode2;
  }

  @Override
  public final String toString() {
    return androidx.compose.foundation.text.a.x(
        new StringBuilder("Pair{").append(this.first).append(" "), this.second, "}");
  }
}
