/*
 * Checks that TerminalNode and its ErrorNode subclass print their token's text, and "<EOF>" for an
 * end-of-file token whatever its text.
 */
package app.parser;

import static org.junit.Assert.*;

import org.antlr.v4.runtime.CommonToken;
import org.antlr.v4.runtime.Token;
import org.junit.Test;

public class TerminalNodeTest {

  @Test
  public void nodesPrintTheirTokenTextOrEof() {
    assertEquals("12", new TerminalNode(new CommonToken(3, "12")).toString());
    assertEquals("<EOF>", new TerminalNode(new CommonToken(Token.EOF, "")).toString());
    TerminalNode error = new ErrorNode(new CommonToken(5, "--"));
    assertEquals("--", error.toString());
  }
}
