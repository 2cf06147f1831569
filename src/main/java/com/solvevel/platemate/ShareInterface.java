/*
 * Platform hooks the game calls to share a score, ask for a rating, or switch ads.
 */
package com.solvevel.platemate;

public interface ShareInterface {
    void share(int score);

    void showOrLoadInterstital();

    void rate();

    void adsOn();

    void adsOff();

    void adsOn(boolean b);
}
