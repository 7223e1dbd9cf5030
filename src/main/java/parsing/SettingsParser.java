/*
 * Contract for turning a settings JSON object into Settings with the help of a Clock, failing with
 * JSONException.
 */
package parsing;

import org.json.JSONException;
import org.json.JSONObject;

import settings.Settings;
import time.Clock;

public interface SettingsParser {
    Settings parseSettings(Clock clock, JSONObject settingsJson) throws JSONException;
}
