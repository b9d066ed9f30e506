/*
 * Holds a session id and its start date as text. The string constants name keys for the session
 * id, local start time, start date and duration; this class itself never reads them.
 */
package com.veldavio.android.data.entity;

@SuppressWarnings("CheckTagEmptyBody")
public class Session {

    public static final String SESSION_ID = "session_id";
    public static final String SESSION_LOCAL_START_TIME_IN_MILLIS = "local_start_time_in_millis";
    public static final String SESSION_START_DATE = "session_start_date";
    public static final String SESSION_DURATION = "duration";

    private long id;
    private String startDate;

    public Session(long id, String startDate) {
        this.id = id;
        this.startDate = startDate;
    }

    public long getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
