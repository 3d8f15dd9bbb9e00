/*
 * Declares a non-abstract list type that adds nothing to DefaultListBase.
 */
package app.collect;

public class DefaultList extends DefaultListBase {

}
