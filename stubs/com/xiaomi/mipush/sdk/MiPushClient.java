/*
 * Stand-in for the Xiaomi push client (com.xiaomi.mipush.sdk.MiPushClient), which no registry
 * serves. Only the members the app calls are here. There is no push server: registerPush records
 * the app id/key and marks the device registered, and the alias calls keep the device's aliases,
 * all in a private SharedPreferences file of the app, so they survive a restart as the real
 * client's state does.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {
    private static final String PREFS = "mipush_client";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_APP_KEY = "app_key";
    private static final String KEY_REGISTERED = "registered";
    private static final String KEY_ALIASES = "aliases";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Records appId/appKey and marks this device registered. Registering again with another
     * app id replaces the record and drops the aliases set under the old one.
     */
    public static synchronized void registerPush(Context context, String appId, String appKey) {
        SharedPreferences sp = prefs(context);
        SharedPreferences.Editor editor = sp.edit();
        String oldAppId = sp.getString(KEY_APP_ID, null);
        if (oldAppId != null && !oldAppId.equals(appId)) {
            editor.remove(KEY_ALIASES);
        }
        editor.putString(KEY_APP_ID, appId)
                .putString(KEY_APP_KEY, appKey)
                .putBoolean(KEY_REGISTERED, true)
                .apply();
    }

    /**
     * Adds alias to this device's aliases. category is accepted as the app passes it (null) and
     * not used. A null or empty alias is ignored.
     */
    public static synchronized void setAlias(Context context, String alias, String category) {
        if (alias == null || alias.isEmpty()) {
            return;
        }
        Set<String> aliases = new HashSet<>(prefs(context).getStringSet(KEY_ALIASES, new HashSet<String>()));
        aliases.add(alias);
        prefs(context).edit().putStringSet(KEY_ALIASES, aliases).apply();
    }

    /**
     * Removes alias from this device's aliases; category is not used.
     */
    public static synchronized void unsetAlias(Context context, String alias, String category) {
        Set<String> aliases = new HashSet<>(prefs(context).getStringSet(KEY_ALIASES, new HashSet<String>()));
        if (aliases.remove(alias)) {
            prefs(context).edit().putStringSet(KEY_ALIASES, aliases).apply();
        }
    }

    /**
     * This device's aliases, as a new list (never null), so a caller may unset while iterating.
     */
    public static synchronized List<String> getAllAlias(Context context) {
        return new ArrayList<>(prefs(context).getStringSet(KEY_ALIASES, new HashSet<String>()));
    }
}
