/*
 * Returns a method that picks one of its arguments by the current loop index, cycling through the
 * arguments.
 */
package unnamed;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModelException;

import java.util.List;

/**
 * 按循环索引返回参数列表中的元素
 */
public class IndexOfFunction extends LoopVariableBuiltIn {
    @Override
    public TemplateModelValue evaluateForLoopVar(LoopBlock.LoopContext args, Environment environment) throws TemplateException {
        return new IndexOfExecutor(args);
    }

    public class IndexOfExecutor implements MethodModel {
        public final LoopBlock.LoopContext args;

        public IndexOfExecutor(LoopBlock.LoopContext args) {
            this.args = args;
        }

        @Override
        public Object exec(List list) throws TemplateModelException {
            // At least one argument is required, which keeps the modulo below from dividing by
            // zero. With 3 arguments, loop index 4 picks the argument at index 1.
            IndexOfFunction.this.checkArgCountRange(list, 1, Integer.MAX_VALUE);
            //按索引循环取参数
            return list.get(args.getIndex() % list.size());
        }
    }

}
