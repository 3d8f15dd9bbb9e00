package app.collect;

import java.util.ArrayList;

/**
 * Base of DefaultList: a plain resizable list.
 */
public class DefaultListBase<E> extends ArrayList<E> {

}
