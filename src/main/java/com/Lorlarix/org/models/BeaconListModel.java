/*
 * Holds six text values, all given to the constructor and later read or replaced one by one
 * through matching getters and setters; nothing is validated or parsed, so null or empty input
 * comes back unchanged.
 */
package com.Lorlarix.org.models;

public class BeaconListModel {
    /**
     * These fields have no access modifier, so code in the same package can read or write them
     * directly and skip the setters.
     */
    String Name;
    String UUID;
    String Major;
    String Minor;
    String x;
    String y;

    public BeaconListModel(String Name, String UUID, String Major, String Minor, String x,String y) {
        this.Name = Name;
        this.UUID = UUID;
        this.Major = Major;
        this.Minor = Minor;
        this.x = x;
        this.y = y;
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

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getMajor() {
        return Major;
    }

    public void setMajor(String Major) {
        this.Major = Major;
    }

    public String getMinor() {
        return Minor;
    }

    public void setMinor(String Minor) {
        this.Minor = Minor;
    }
}
