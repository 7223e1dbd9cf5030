/*
 * Declares one call that builds a component, as an Object, from a container.
 */
package components;

public interface ComponentFactory {
    Object createComponent(ComponentContainer container);
}
