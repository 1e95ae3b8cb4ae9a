/*
 * Plain bean for one record posted to the czytj endpoints, with no logic of its own. GPS records
 * and oil records share the class. A GPS record fills the gps and status fields, an oil record
 * fills the measure fields, and both fill guid and gpsTime. Every field is a wrapper type, so a
 * field that is never set stays null. The DataListener tests expect such fields to be absent from
 * the posted record, as with the status fields for an out-of-range status or the measure fields
 * for an unknown oil type.
 */
package com.valdanix.data.dto;

/**
 * A GPS or oil-level record as the czytj endpoints take it, one element of the posted JSON array.
 */
public class GpsOilDto {
    private String guid;
    private String gpsTime;
    private Boolean gpsValid;
    private Double gpsLongitude;
    private Double gpsLatitude;
    private Float gpsSpeed;
    private Integer gpsDirection;
    private Integer gpsAltitude;
    private Boolean ignitionStatus;
    private Boolean gpsStatus;
    private String measureType;
    /**
     * Percent of full scale when measureType is '0': depth 1550 gives 50.0 with unit '%'. When
     * measureType is '1' it is the depth itself: 1550.0 with unit 'mm'.
     */
    private Float remainVal;
    private String remainUnit;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public Boolean getGpsValid() {
        return gpsValid;
    }

    public void setGpsValid(Boolean gpsValid) {
        this.gpsValid = gpsValid;
    }

    public Double getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(Double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public Double getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(Double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public Float getGpsSpeed() {
        return gpsSpeed;
    }

    public void setGpsSpeed(Float gpsSpeed) {
        this.gpsSpeed = gpsSpeed;
    }

    public Integer getGpsDirection() {
        return gpsDirection;
    }

    public void setGpsDirection(Integer gpsDirection) {
        this.gpsDirection = gpsDirection;
    }

    public Integer getGpsAltitude() {
        return gpsAltitude;
    }

    public void setGpsAltitude(Integer gpsAltitude) {
        this.gpsAltitude = gpsAltitude;
    }

    public Boolean getIgnitionStatus() {
        return ignitionStatus;
    }

    public void setIgnitionStatus(Boolean ignitionStatus) {
        this.ignitionStatus = ignitionStatus;
    }

    public Boolean getGpsStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(Boolean gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public String getMeasureType() {
        return measureType;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public Float getRemainVal() {
        return remainVal;
    }

    public void setRemainVal(Float remainVal) {
        this.remainVal = remainVal;
    }

    public String getRemainUnit() {
        return remainUnit;
    }

    public void setRemainUnit(String remainUnit) {
        this.remainUnit = remainUnit;
    }
}
