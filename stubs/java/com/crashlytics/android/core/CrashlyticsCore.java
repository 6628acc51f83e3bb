// Stand-in for com.crashlytics.android.core.CrashlyticsCore (crash reporting, not served here):
// only its builder, as the app configures it.
package com.crashlytics.android.core;

public class CrashlyticsCore {
    public static class Builder {
        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
