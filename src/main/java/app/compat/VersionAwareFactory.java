package app.compat;

import app.random.e_2;

public class VersionAwareFactory extends t3.b {
    // Known SDK levels below 34 get z3.b; level 34 and above, or an unknown level, get a4.a.
    @Override
    public final e_2 b() {
        Integer sdkInt = AndroidVersion.sdkInt;
        // Null is tested first because unboxing a null Integer would throw.
        return sdkInt != null && sdkInt < 34 ? new z3.b() : new a4.a();
    }
}
