// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here:
// only the members this app calls, with no ads fetched or shown.
package com.google.android.gms.ads;

public class LoadAdError {
}
