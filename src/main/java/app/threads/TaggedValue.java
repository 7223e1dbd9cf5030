/*
 * Abstract AutoValue type pairing an a0 source with a string label.
 */
package app.threads;

import com.google.auto.value.AutoValue;

import g8.a0;

@AutoValue
public abstract class TaggedValue {
    public abstract a0 getSource();

    public abstract String getLabel();
}
