/*
 * Declares callbacks for rule entry and exit, terminal nodes and rule errors; onExitRule takes no
 * context.
 */
package app.parser;

import org.antlr.v4.runtime.RuleContext;

public interface ParseTreeListener {

  void onEnterRule(RuleContext ctx);

  void onVisitTerminal(TerminalNode node);

  void onExitRule();

  void onError(RuleContext ctx);
}
