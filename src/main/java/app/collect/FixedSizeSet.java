package app.collect;

import java.util.AbstractSet;
import java.util.Set;

import markers.CollectionMarker;

public abstract class FixedSizeSet<E> extends AbstractSet<E> implements Set<E>, CollectionMarker {

  public abstract int count();

  /**
   * size() is final and comes from count(), so subclasses implement count().
   */
  @Override
  public final int size() {
    return count();
  }
}
