/*
 * Gives read-only lists a base in which subclasses supply count, getItem and AbstractList's get.
 * size forwards to count, and removal by index is final and always throws
 * UnsupportedOperationException.
 */
package app.collect;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class FixedSizeList<E> extends AbstractList<E> implements List<E>, KMappedMarker {

  public abstract int count();

  public abstract E getItem(int index);

  @Override
  public final E remove(int index) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final int size() {
    return count();
  }
}
