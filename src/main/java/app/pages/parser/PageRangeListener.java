/*
 * Walk callbacks for PageRangeParser's two rules, the range and the list. Each enter and exit call
 * receives that rule's context object from the parse tree.
 */
package app.pages.parser;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * Listener for the rules of PageRangeParser; each context calls its enter and exit method.
 */
public interface PageRangeListener extends ParseTreeListener {
	void enterPageRange(PageRangeParser.PageRangeContext ctx);
	void exitPageRange(PageRangeParser.PageRangeContext ctx);
	void enterPageList(PageRangeParser.PageListContext ctx);
	void exitPageList(PageRangeParser.PageListContext ctx);
}
