/*
 * Raw message body from the GPS and oil queues, with values in the device's scaled units. All
 * fields are wrapper types, so a key missing from the message stays null. The test messages show
 * this split: oil messages carry no coordinates, and GPS messages carry no type or depth.
 */
package com.valdanix.dispatch.czytj.dto;

/**
 * A message from queue hw_czytj (GPS) or hw_youhao (oil level): coordinates scaled by 1e6, speed
 * in tenths, status 0 to 3, oil type 0 (depth of a full scale of 3100) or 1 (depth in mm).
 */
public class CzjGpsOilData {
    private String deviceId;
    private String monitorTime;
    /**
     * Degrees times one million. For example, 120123456 is posted as gpsLongitude 120.123456.
     */
    private Integer longitude;
    private Integer latitude;
    private Integer speed;
    private Integer direction;
    private Integer altitude;
    /**
     * Values 0 and 2 post ignitionStatus false, and 1 and 3 post it true. Values 2 and 3 also post
     * gpsStatus true. Any value outside 0 to 3, such as 7, posts neither field.
     */
    private Integer status;
    private Integer type;
    private Float depth;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(String monitorTime) {
        this.monitorTime = monitorTime;
    }

    public Integer getLongitude() {
        return longitude;
    }

    public void setLongitude(Integer longitude) {
        this.longitude = longitude;
    }

    public Integer getLatitude() {
        return latitude;
    }

    public void setLatitude(Integer latitude) {
        this.latitude = latitude;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public Integer getAltitude() {
        return altitude;
    }

    public void setAltitude(Integer altitude) {
        this.altitude = altitude;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Float getDepth() {
        return depth;
    }

    public void setDepth(Float depth) {
        this.depth = depth;
    }
}
