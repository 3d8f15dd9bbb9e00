package app.parser;

/**
 * A node of a parse tree.
 */
public interface ParseTreeNode {

}
