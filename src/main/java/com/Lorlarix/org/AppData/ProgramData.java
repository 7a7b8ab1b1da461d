/*
 * Holds one program session's details in ten string fields that only the constructor sets and
 * getters read back; there are no setters, so a built object does not change. Being Serializable,
 * a whole session can be stored as a Serializable extra and read back as one object.
 */
package com.Lorlarix.org.AppData;

import java.io.Serializable;

/**
 * One program session as ProgramDetailFragment shows it. The five lists hold their entries joined
 * by "^", and "" when the session has none; an entry starting with "****" is highlighted.
 */
public class ProgramData implements Serializable {

    private String SessionName;
    private String Room;
    private String StartTime;
    private String EndTime;
    /** A colour Color.parseColor reads, such as "#1565C0". */
    private String Colour;
    /**
     * Each list stays one joined string. In Java, splitting "" on "^" yields one empty entry, not
     * none, so a reader must test for "" before splitting.
     */
    private String Chairlist;
    private String Co_chairlist;
    private String Diplaylist;
    private String Discussantslist;
    private String Panelistslist;

    /**
     * Arguments follow the field order: name, room, start, end, colour, then the five lists.
     */
    public ProgramData(String SessionName, String Room, String StartTime, String EndTime, String Colour,
                       String Chairlist, String Co_chairlist, String Diplaylist, String Discussantslist, String Panelistslist) {
        this.SessionName = SessionName;
        this.Room = Room;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.Colour = Colour;
        this.Chairlist = Chairlist;
        this.Co_chairlist = Co_chairlist;
        this.Diplaylist = Diplaylist;
        this.Discussantslist = Discussantslist;
        this.Panelistslist = Panelistslist;
    }

    public String getSessionName() {
        return SessionName;
    }

    public String getRoom() {
        return Room;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getColour() {
        return Colour;
    }

    public String getChairlist() {
        return Chairlist;
    }

    public String getCo_chairlist() {
        return Co_chairlist;
    }

    public String getDiplaylist() {
        return Diplaylist;
    }

    public String getDiscussantslist() {
        return Discussantslist;
    }

    public String getPanelistslist() {
        return Panelistslist;
    }
}
