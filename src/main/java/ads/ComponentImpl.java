/*
 * Implements ComponentSpec without adding any members or behaviour.
 */
package ads;

public class ComponentImpl implements ComponentSpec {
}
