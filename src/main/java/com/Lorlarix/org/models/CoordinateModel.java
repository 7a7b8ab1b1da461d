/*
 * Bundles an integer id with six text values; the only constructor takes all seven, and getters
 * and setters then read or replace them one at a time.
 */
package com.Lorlarix.org.models;

public class CoordinateModel {

    int id;
    String BID;
    String Point;
    String x;
    String y;
    /**
     * Held as text, so comparing two values orders them as strings: "10" sorts before "9" unless
     * both are parsed to numbers first.
     */
    String orderno;
    String narration;

    /**
     * The BeaconID argument is stored in the BID field and is what getBID returns.
     */
    public CoordinateModel(int id,String BeaconID, String Point, String x, String y, String orderno,String narration) {
        this.id = id;
        this.BID = BeaconID;
        this.Point = Point;
        this.x = x;
        this.y = y;
        this.orderno = orderno;
        this.narration = narration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBID() {
        return BID;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public String getPoint() {
        return Point;
    }

    public void setPoint(String point) {
        Point = point;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }
}
