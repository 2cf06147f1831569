package com.solvevel.platemate.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.solvevel.platemate.PlateMate;

/**
 * Desktop start. Escape and Enter stand for the Back and Menu keys that MainScreen.render reads.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("PlateMate");
		config.setWindowedMode(480, 800);
		new Lwjgl3Application(new PlateMate(new ShareStandIn()), config);
	}
}
