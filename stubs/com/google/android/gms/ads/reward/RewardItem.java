/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It shows no ad and calls
 * no server; it holds only the members this app calls.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
