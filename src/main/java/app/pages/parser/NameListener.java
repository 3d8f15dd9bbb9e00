package app.pages.parser;

import app.parser.c_2;

/**
 * Listener for the rules of NameParser; each context calls its enter and exit method.
 */
public interface NameListener extends c_2 {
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
