/*
 * Declares no methods; ComponentImpl implements it and Registrar returns arrays of it.
 */
package ads;

public interface ComponentSpec {
}
