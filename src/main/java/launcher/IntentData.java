/*
 * Fields are public and start as null or false; nothing here checks or combines them.
 */
package launcher;

import android.content.Intent;

/** What to launch: a prebuilt intent, or a URL with optional type, package, component and flags. */
public class IntentData {
    public Intent intent;
    public boolean useCustomTabs;
    public String url;
    public String mimeType;
    public String packageName;
    /** "package/class" */
    public String componentName;
    /** Intent flags in decimal. */
    public String intentFlags;
}
