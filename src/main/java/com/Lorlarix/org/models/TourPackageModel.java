/*
 * Holds one record of an integer id and ten text values in private fields. It is built either with
 * every value at once through the eleven-argument constructor, or empty and then filled through
 * the setters; reads go through the matching getters. No value is checked, trimmed or converted.
 */
package com.Lorlarix.org.models;

public class TourPackageModel {

    /**
     * Stays 0 when the empty constructor is used, until setId is called.
     */
    private int id;
    private String CodeType;
    private String LongDescription;
    private String Created;
    /**
     * DisplayOrder, Points, Created and AreaNo are all kept as text, so any ordering or arithmetic
     * on them needs parsing first; compared as strings, "10" sorts before "2".
     */
    private String DisplayOrder;
    private String Points;
    private String Flag;
    private String MapImage;
    private String ShortDescription;
    private String AreaNo;
    private String Tradehall;

    /**
     * Ten of the eleven parameters are String, so two swapped arguments still compile and end up
     * in each other's fields.
     */
    public TourPackageModel(int id, String CodeType, String LongDescription, String Created, String DisplayOrder, String Points, String Flag, String MapImage, String ShortDescription, String AreaNo, String Tradehall) {
        this.id = id;
        this.CodeType = CodeType;
        this.LongDescription = LongDescription;
        this.Created = Created;
        this.DisplayOrder = DisplayOrder;
        this.Points = Points;
        this.Flag = Flag;
        this.MapImage = MapImage;
        this.ShortDescription = ShortDescription;
        this.AreaNo = AreaNo;
        this.Tradehall = Tradehall;
    }

    /**
     * Leaves every String field null, so a getter called before its setter returns null.
     */
    public TourPackageModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodeType() {
        return CodeType;
    }

    public void setCodeType(String CodeType) {
        this.CodeType = CodeType;
    }

    public String getLongDescription() {
        return LongDescription;
    }

    public void setLongDescription(String LongDescription) {
        this.LongDescription = LongDescription;
    }

    public String getCreated() {
        return Created;
    }

    public void setCreated(String Created) {
        this.Created = Created;
    }

    public String getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(String DisplayOrder) {
        this.DisplayOrder = DisplayOrder;
    }

    public String getPoints() {
        return Points;
    }

    public void setPoints(String Points) {
        this.Points = Points;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    public String getMapImage() {
        return MapImage;
    }

    public void setMapImage(String MapImage) {
        this.MapImage = MapImage;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String ShortDescription) {
        this.ShortDescription = ShortDescription;
    }

    public String getAreaNo() {
        return AreaNo;
    }

    public void setAreaNo(String AreaNo) {
        this.AreaNo = AreaNo;
    }

    public String getTradehall() {
        return Tradehall;
    }

    public void setTradehall(String Tradehall) {
        this.Tradehall = Tradehall;
    }
}
