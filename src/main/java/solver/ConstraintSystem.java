/*
 * Keeps every created variable in creation order and fixes values by plain assignment; nothing
 * here solves or checks constraints.
 */
package solver;

import java.util.ArrayList;
import java.util.List;

import widgets.Anchor;

/** Records the variables created for anchors and the values they are fixed to. */
public class ConstraintSystem {
    public final List<Variable> variables = new ArrayList<>();

    public Variable createVariable(Anchor anchor) {
        Variable variable = new Variable(anchor);
        variables.add(variable);
        return variable;
    }

    public void addEquality(Variable variable, int value) {
        // A second call simply overwrites the earlier value; conflicting equalities go undetected.
        variable.value = value;
    }

    public static class Variable {
        /**
         * Points back to the anchor the variable was created for.
         */
        public final Anchor anchor;
        /** The fixed value, or null while free. */
        public Integer value;

        Variable(Anchor anchor) {
            this.anchor = anchor;
        }
    }
}
