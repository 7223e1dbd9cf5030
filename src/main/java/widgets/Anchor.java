/*
 * Mutable anchor holding a margin and its solver variable, which is null until one is assigned.
 */
package widgets;

import solver.ConstraintSystem;

public class Anchor {
    public int margin;
    public ConstraintSystem.Variable variable;
}
