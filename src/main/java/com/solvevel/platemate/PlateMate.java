/*
 * Game entry point that keeps the platform callback, then on create loads stored preferences,
 * turns ads off and shows a new main screen.
 */
package com.solvevel.platemate;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PlateMate extends Game {

    /**
     * Stays null until create runs.
     */
    public static Preferences prefs;

    public static ShareInterface shareInterface;

    public PlateMate(ShareInterface share) {
        shareInterface = share;
    }

    MainScreen mainScreen;

    public void create() {
        prefs = Gdx.app.getPreferences("platePreferences");
        mainScreen = new MainScreen(this);

        shareInterface.adsOff();

        setScreen(mainScreen);

    }
}
