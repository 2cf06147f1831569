/*
 * Stand-in for the ad, share and rate services that the platform launcher hands in. Those
 * services are not rebuilt here: each call only prints one line.
 */
package com.solvevel.platemate.desktop;

import com.solvevel.platemate.ShareInterface;

public class ShareStandIn implements ShareInterface {
	public void share(int score) {
		System.out.println("share " + score);
	}

	public void showOrLoadInterstital() {
		System.out.println("interstitial");
	}

	public void rate() {
		System.out.println("rate");
	}

	public void adsOn() {
		System.out.println("ads on");
	}

	public void adsOff() {
		System.out.println("ads off");
	}

	public void adsOn(boolean b) {
		System.out.println("ads on " + b);
	}
}
