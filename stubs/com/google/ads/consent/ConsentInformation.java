// Stand-in for the ad SDK's consent information, which no registry here serves: it holds no consent.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
	public static ConsentInformation getInstance(Context context) {
		return new ConsentInformation();
	}
}
