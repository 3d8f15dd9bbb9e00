package app.parser;

/**
 * org.antlr.v4.runtime.tree.ParseTreeListener as NameParser's contexts name it; NameListener is one.
 */
public interface c_2 extends org.antlr.v4.runtime.tree.ParseTreeListener {

}
