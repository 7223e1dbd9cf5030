/*
 * Declares one call that returns a digest object for an algorithm and provider.
 */
package common;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface ComponentHook {
    Object getMessageDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
