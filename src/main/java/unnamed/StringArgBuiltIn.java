/*
 * Evaluates an operand expression to a string in the current FreeMarker environment and passes
 * that string to the subclass, which computes the built-in's result from it.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

public abstract class StringArgBuiltIn extends BaseTemplateCondition {
  public static String evaluateOperand(TemplateValue expr, Environment env)
  throws TemplateException {
    return expr.evaluateToString(env);
  }

  @Override
  public TemplateModelValue evaluate(Environment env)
  throws TemplateException {
    // The operand is the inherited ExpressionHelper field.
    return evaluateWithString(evaluateOperand(ExpressionHelper, env), env);
  }

  public abstract TemplateModelValue evaluateWithString(String s, Environment env)
  throws TemplateException;
}
