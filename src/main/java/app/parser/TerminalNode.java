package app.parser;

import org.antlr.v4.runtime.Token;

public class TerminalNode implements ParseTreeNode {

  public final Token token;

  public TerminalNode(Token token) {
    this.token = token;
  }

  @Override
  public final String toString() {
    // The end-of-file token prints as "<EOF>"; any other token prints its text.
    Token current = this.token;
    return current.getType() == Token.EOF ? "<EOF>" : current.getText();
  }
}
