package app.di;

public abstract class TimeConstants {

    /**
     * Holds one boxed Long constant, 3600, the seconds in an hour.
     */
    public static final Long ONE_HOUR_SECONDS = 3600L;
}
