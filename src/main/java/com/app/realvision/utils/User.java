/*
 * Stores the signed-in member's name and username in the private "user" SharedPreferences file,
 * each read as an empty string when unset. Writes use commit, so each setter blocks until the
 * value is saved. DataViewModel sends the stored name as the user argument of its order and cart
 * requests.
 */
package com.app.realvision.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class User {
    private SharedPreferences sharedPreferences;

    public User(Context context) {
        sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getName() {
        return sharedPreferences.getString("name", "");
    }

    public void setName(String name) {
        sharedPreferences.edit().putString("name", name).commit();
    }

    public String getUsername() {
        return sharedPreferences.getString("username", "");
    }

    public void setUsername(String username) {
        sharedPreferences.edit().putString("username", username).commit();
    }

    public void remove() {
        // Clearing removes every key in the file, not just name and username.
        sharedPreferences.edit().clear().commit();
    }
}
