/*
 * Walk callbacks for NameParser's rules, one enter and exit pair per rule. Unlike
 * PageRangeListener, these methods take no context argument, so they are not given the node.
 */
package app.pages.parser;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * Listener for the rules of NameParser; each context calls its enter and exit method.
 */
public interface NameListener extends ParseTreeListener {
	void enterRoot();
	void exitRoot();
	void enterStatement();
	void exitStatement();
	void enterWordList();
	void exitWordList();
	void enterWord();
	void exitWord();
	void enterExpr();
	void exitExpr();
	void enterName();
	void exitName();
	void enterItems();
	void exitItems();
	void enterTerm();
	void exitTerm();
}
