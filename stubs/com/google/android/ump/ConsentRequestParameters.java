// Stand-in for the User Messaging Platform (com.google.android.ump), which the registry does not serve.
// Parameters of a consent update; carries nothing the stand-in needs.
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static class Builder {
        /**
         * The flag is ignored in this stub.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
