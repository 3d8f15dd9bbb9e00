/*
 * Defines a final TerminalNode subtype that keeps the given token and adds no behaviour.
 */
package app.parser;

import org.antlr.v4.runtime.Token;

public final class ErrorNode extends TerminalNode implements ParseTreeNode {

   public ErrorNode(Token token) {
     super(token);
   }
}
