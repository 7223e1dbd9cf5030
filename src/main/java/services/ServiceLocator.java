/*
 * One shared instance, created when the class loads, holds one IntentLauncher.
 */
package services;

import common.IntentLauncher;

public class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    public final IntentLauncher intentLauncher = new IntentLauncher();
}
