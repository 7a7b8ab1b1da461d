/*
 * Carries two integer identifiers and three text values in private fields. They are filled either
 * all at once through the full constructor, or one by one through the setters after the empty
 * constructor.
 */
package com.Lorlarix.org.models;

public class BeaconNarrationModel {

    private int ID;
    private int BID;
    private String Direction;
    private String Point;
    private String Narration;

    /**
     * Leaves ID and BID at 0 and the three strings at null until their setters are called, so a
     * getter called first returns those defaults.
     */
    public BeaconNarrationModel() {
    }

    public BeaconNarrationModel(int ID, int BID, String Direction, String Point, String Narration) {
        this.ID = ID;
        this.BID = BID;
        this.Direction = Direction;
        this.Point = Point;
        this.Narration = Narration;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getBID() {
        return BID;
    }

    public void setBID(int BID) {
        this.BID = BID;
    }

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String Direction) {
        this.Direction = Direction;
    }

    public String getPoint() {
        return Point;
    }

    public void setPoint(String Point) {
        this.Point = Point;
    }

    public String getNarration() {
        return Narration;
    }

    public void setNarration(String Narration) {
        this.Narration = Narration;
    }
}
