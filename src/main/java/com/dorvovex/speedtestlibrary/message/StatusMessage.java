/*
 * Mutable snapshot of a test's progress, filled by HttpUtils.parseStatusResponse or
 * JNIInterface.handleEvent and read through getters. Fields are boxed, so null means the source
 * did not supply that value: done events set only max and average speed, and an idle reply from
 * HttpUtils leaves every field null, including the status code.
 */
package com.dorvovex.speedtestlibrary.message;

import com.dorvovex.speedtestlibrary.enums.MessageType;
import com.dorvovex.speedtestlibrary.enums.StatusCode;
import com.dorvovex.speedtestlibrary.interfaces.BaseMessage;

public class StatusMessage implements BaseMessage {
    private StatusCode statusCode;
    /**
     * Progress and time remaining are set for every code except idle and the two done codes.
     */
    private Integer progress;
    private Integer timeRemaining;
    private String sourceIP;
    private String destinationIP;
    private Double currentValue;
    private Double maxSpeed;
    private Double avgSpeed;
    /**
     * Only HttpUtils sets this, for ping events; JNIInterface puts ping readings in currentValue
     * instead.
     */
    private Double ping;


    public void setStatusCode(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setTimeRemaining(Integer timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public void setSourceIP(String sourceIP) {
        this.sourceIP = sourceIP;
    }


    public void setDestinationIP(String destinationIP) {
        this.destinationIP = destinationIP;
    }

    public void setCurrentValue(Double currentValue) {
        this.currentValue = currentValue;
    }

    public void setMaxSpeed(Double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setAvgSpeed(Double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setPing(Double ping) {
        this.ping = ping;
    }


    @Override
    public MessageType getMessageType() {
        return MessageType.status;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public Integer getProgress() {
        return progress;
    }

    public Integer getTimeRemaining() {
        return timeRemaining;
    }

    public String getSourceIP() {
        return sourceIP;
    }

    public String getDestinationIP() {
        return destinationIP;
    }

    public Double getCurrentValue() {
        return currentValue;
    }

    public Double getMaxSpeed() {
        return maxSpeed;
    }

    public Double getAvgSpeed() {
        return avgSpeed;
    }

    public Double getPing() {
        return ping;
    }

    @Override
    public String toString() {
        // Prints only the status name and current value; a null code or value prints as null.
        return getClass().getSimpleName() + " " + (statusCode != null ? statusCode.name() : "null")
                + " " + currentValue;
    }
}
