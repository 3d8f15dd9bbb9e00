/*
 * Gives sets a base whose final size forwards to the abstract count that each subclass supplies.
 */
package app.collect;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class FixedSizeSet<E> extends AbstractSet<E> implements Set<E>, KMappedMarker {

  public abstract int count();

  @Override
  public final int size() {
    return count();
  }
}
