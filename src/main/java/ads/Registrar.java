/*
 * Supplies ComponentSpec objects as an array through its single method.
 */
package ads;

public interface Registrar {
    ComponentSpec[] getComponents();
}
