package app.ui2;

/**
 * Implemented by views, so that a ViewRef can hold one.
 */
public interface ViewLike {

}
