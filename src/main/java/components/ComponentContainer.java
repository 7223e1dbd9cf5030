/*
 * Empty marker type handed to ComponentFactory.createComponent.
 */
package components;

public interface ComponentContainer {
}
