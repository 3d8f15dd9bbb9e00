package v1;

/**
 * org.antlr.v4.runtime.RuleContext as NameParser's sempred override names it; its contexts (o_2)
 * are q_2.
 */
public interface q_2 {
}
