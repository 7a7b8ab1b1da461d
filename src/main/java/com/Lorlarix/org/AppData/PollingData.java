package com.Lorlarix.org.AppData;

/**
 * One shuttle route: the hall it serves and the contact mobile number.
 */
public class PollingData {

    private String Hall;
    private String Mobile;

    public PollingData(String Hall, String Mobile) {
        this.Hall = Hall;
        this.Mobile = Mobile;
    }

    public String getHall() {
        return Hall;
    }

    public String getMobile() {
        return Mobile;
    }
}
